// Part of the stand-in for the app's backend web service (see StandInServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Basic data of a company: storehouses (WH) and their storages (LOC), materials (items), the data
 * dictionary, fee types (freight terms), business partners (CRM contacts) and the safety-stock
 * parameters.
 */
final class BasicDataHandlers implements Handlers {

    private final Store store;

    BasicDataHandlers(Store store) {
        this.store = store;
    }

    @Override
    public JsonObject handle(Request r) {
        switch (r.path) {
            case "/apis/bw/getbwl":
                return storehouses(r);
            case "/apis/bw/creatbw":
                return createStorehouse(r);
            case "/apis/bw/editbw":
                return editStorehouse(r);
            case "/apis/bw/deletebw":
                return delete(r, "storehouses", "WH_CODE");
            case "/apis/bw/creatbl":
                return createStorage(r);
            case "/apis/bw/editbl":
                return editStorage(r);
            case "/apis/bw/deletebl":
                return delete(r, "storages", "LOC_CODE");
            case "/apis/bi/getbis":
                return Reply.list(store.mine("materials", r.user), r);
            case "/apis/bi/creatbi":
                return saveMaterial(r, null);
            case "/apis/bi/editbi":
                return editMaterial(r);
            case "/apis/bi/deletebi":
                return delete(r, "materials", "ITEM_CODE");
            case "/apis/bi/getstoneinfos":
                return stoneInfos(r);
            case "/apis/bctdata/getbct":
                return dictionary(r);
            case "/apis/bctdata/creatbcddata":
                return createValue(r);
            case "/apis/bctdata/editbcddata":
                return editValue(r);
            case "/apis/bctdata/deletebcddata":
                return deleteValue(r);
            case "/apis/bft/getbfts":
                return Reply.ok(Reply.array(store.mine("fees", r.user)));
            case "/apis/bft/creatbft":
                return createFee(r);
            case "/apis/bft/editbft":
                return editFee(r);
            case "/apis/bft/deletebft":
                return delete(r, "fees", "FRT_CODE");
            case "/apis/crm/getcrmpartners":
                return Reply.ok(Reply.page(store.mine("contacts", r.user), r));
            case "/apis/crm/createcrmpartner":
                return saveContact(r, null);
            case "/apis/crm/editcrmpartner":
                return editContact(r);
            case "/apis/crm/uploadcrmpartnerlogo":
                return contactLogo(r);
            case "/apis/crm/delcrmcontact":
                return delete(r, "contacts", "CRM_CUST_CONTACT_ID");
            case "/apis/par/getwarning":
                return warningParameters(r);
            case "/apis/par/setwarning":
                return setWarning(r);
            default:
                return null;
        }
    }

    /** Marks the company's record with that code as deleted. */
    private JsonObject delete(Request r, String table, String key) {
        JsonObject row = store.mine(table, r.user, key, r.str(key));
        if (row == null) {
            return Reply.fail("NO_DATA");
        }
        row.addProperty("IS_DEL", true);
        store.touch(row, r.user);
        return Reply.done();
    }

    // ---- storehouses and storages

    /** The storehouses, each with its storages in CHILD. */
    private JsonObject storehouses(Request r) {
        JsonArray all = new JsonArray();
        for (JsonObject house : store.mine("storehouses", r.user)) {
            all.add(withStorages(house, r.user));
        }
        return Reply.ok(all);
    }

    private JsonObject withStorages(JsonObject house, JsonObject user) {
        JsonObject v = house.deepCopy();
        JsonArray child = new JsonArray();
        for (JsonObject loc : store.mine("storages", user)) {
            if (Store.s(loc, "WH_CODE").equals(Store.s(house, "WH_CODE"))) {
                child.add(loc);
            }
        }
        v.add("CHILD", child);
        return v;
    }

    private JsonObject createStorehouse(Request r) {
        if (!r.has("WH_NAME")) {
            return Reply.fail("U_INCOMPLETE_DATA");
        }
        JsonObject house = new JsonObject();
        store.stamp(house, r.user);
        house.addProperty("WH_CODE", store.code("WH"));
        house.addProperty("WH_NAME", r.str("WH_NAME"));
        house.addProperty("WH_WORKER", r.str("WH_WORKER"));
        house.addProperty("WH_WORKER_TEL", r.str("WH_WORKER_TEL"));
        house.addProperty("WH_LOCATION", r.str("WH_LOCATION"));
        store.table("storehouses").add(house);
        return Reply.ok(withStorages(house, r.user));
    }

    private JsonObject editStorehouse(Request r) {
        JsonObject house = store.mine("storehouses", r.user, "WH_CODE", r.str("WH_CODE"));
        if (house == null) {
            return Reply.fail("NO_DATA");
        }
        house.addProperty("WH_NAME", r.str("WH_NAME"));
        house.addProperty("WH_WORKER", r.str("WH_WORKER"));
        house.addProperty("WH_WORKER_TEL", r.str("WH_WORKER_TEL"));
        house.addProperty("WH_LOCATION", r.str("WH_LOCATION"));
        store.touch(house, r.user);
        for (JsonObject loc : store.mine("storages", r.user)) {
            if (Store.s(loc, "WH_CODE").equals(Store.s(house, "WH_CODE"))) {
                loc.addProperty("WH_NAME", r.str("WH_NAME"));
            }
        }
        return Reply.ok(withStorages(house, r.user));
    }

    private JsonObject createStorage(Request r) {
        JsonObject house = store.mine("storehouses", r.user, "WH_CODE", r.str("WH_CODE"));
        if (house == null) {
            return Reply.fail("NO_DATA");
        }
        if (!r.has("LOC_NAME")) {
            return Reply.fail("U_INCOMPLETE_DATA");
        }
        JsonObject loc = new JsonObject();
        store.stamp(loc, r.user);
        loc.addProperty("LOC_CODE", store.code("LOC"));
        loc.addProperty("LOC_NAME", r.str("LOC_NAME"));
        loc.addProperty("WH_CODE", Store.s(house, "WH_CODE"));
        loc.addProperty("WH_NAME", Store.s(house, "WH_NAME"));
        store.table("storages").add(loc);
        return Reply.ok(loc);
    }

    private JsonObject editStorage(Request r) {
        JsonObject loc = store.mine("storages", r.user, "LOC_CODE", r.str("LOC_CODE"));
        if (loc == null) {
            return Reply.fail("NO_DATA");
        }
        loc.addProperty("LOC_NAME", r.str("LOC_NAME"));
        store.touch(loc, r.user);
        return Reply.ok(loc);
    }

    // ---- materials

    private static final String[] MATERIAL_KEYS = {"ITEM_NAME", "ITEM_TYPE", "ITEM_PRO", "COLOR",
            "LINE", "LENGTH_UNIT", "QTY_UNIT", "WEIGHT_UNIT", "VOLUME_UNIT", "AREA_UNIT"};

    /** Creates (material null) or updates a material; an uploaded file becomes its PATH. */
    private JsonObject saveMaterial(Request r, JsonObject material) {
        if (!r.has("ITEM_NAME")) {
            return Reply.fail("U_INCOMPLETE_DATA");
        }
        if (material == null) {
            material = new JsonObject();
            store.stamp(material, r.user);
            material.addProperty("ITEM_CODE", store.code("BI"));
            material.addProperty("PATH", "");
            store.table("materials").add(material);
        } else {
            store.touch(material, r.user);
        }
        for (String k : MATERIAL_KEYS) {
            material.addProperty(k, r.str(k));
        }
        if (r.fileBytes != null) {
            material.addProperty("PATH", store.saveFile(r.fileBytes, r.fileName));
        } else if (r.params.has("PATH")) {
            material.addProperty("PATH", r.str("PATH"));
        }
        return Reply.ok(material);
    }

    private JsonObject editMaterial(Request r) {
        JsonObject material = store.mine("materials", r.user, "ITEM_CODE", r.str("ITEM_CODE"));
        return material == null ? Reply.fail("NO_DATA") : saveMaterial(r, material);
    }

    /**
     * Stone names known from every company's materials (the material name hint): Data = [{stone_id,
     * stone_name, stone_type, color, texture, img_path}], names containing STONE_NAME, COUNT at most.
     */
    private JsonObject stoneInfos(Request r) {
        JsonArray found = new JsonArray();
        Set<String> names = new HashSet<String>();
        int count = r.has("COUNT") ? r.integer("COUNT") : Integer.MAX_VALUE;
        for (JsonObject m : store.table("materials")) {
            String name = Store.s(m, "ITEM_NAME");
            if (found.size() < count && !Store.b(m, "IS_DEL") && name.contains(r.str("STONE_NAME"))
                    && names.add(name)) {
                JsonObject info = new JsonObject();
                info.addProperty("stone_id", found.size() + 1);
                info.addProperty("stone_name", name);
                info.addProperty("stone_type", valueOf(Store.s(m, "ITEM_TYPE")));
                info.addProperty("color", valueOf(Store.s(m, "COLOR")));
                info.addProperty("texture", valueOf(Store.s(m, "LINE")));
                info.addProperty("img_path", Store.s(m, "PATH"));
                found.add(info);
            }
        }
        return Reply.ok(found);
    }

    /** The name part of a "code,name" dictionary reference. */
    static String valueOf(String codeAndValue) {
        int comma = codeAndValue.indexOf(',');
        return comma < 0 ? codeAndValue : codeAndValue.substring(comma + 1);
    }

    // ---- data dictionary

    /** The dictionary types, each with the shared values and the company's values in CHILD. */
    private JsonObject dictionary(Request r) {
        JsonArray types = new JsonArray();
        for (JsonObject type : store.table("codeTypes")) {
            JsonObject v = type.deepCopy();
            JsonArray child = new JsonArray();
            for (JsonObject value : values(r.user)) {
                if (Store.s(value, "BAS_CODE_TYPE_CODE").equals(Store.s(type, "CODE_TYPE"))) {
                    child.add(value);
                }
            }
            v.add("CHILD", child);
            types.add(v);
        }
        return Reply.ok(types);
    }

    private List<JsonObject> values(JsonObject user) {
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (JsonObject value : store.table("codeValues")) {
            String office = Store.s(value, "OFFICE_CODE");
            if (!Store.b(value, "IS_DEL")
                    && (office.isEmpty() || office.equals(Store.s(user, "OFFICE_CODE")))) {
                all.add(value);
            }
        }
        return all;
    }

    private JsonObject createValue(Request r) {
        String type = r.str("BAS_CODE_TYPE_CODE");
        if (store.first("codeTypes", "CODE_TYPE", type) == null || !r.has("VALUE")) {
            return Reply.fail("U_INCOMPLETE_DATA");
        }
        for (JsonObject other : values(r.user)) {
            if (Store.s(other, "BAS_CODE_TYPE_CODE").equals(type) && Store.s(other, "VALUE").equals(r.str("VALUE"))) {
                return Reply.fail("REPETITIVE_OPERATION");
            }
        }
        JsonObject value = new JsonObject();
        store.stamp(value, r.user);
        value.addProperty("BAS_CODE_DEF_ID", store.next("BAS_CODE_DEF_ID"));
        value.addProperty("BAS_CODE_TYPE_CODE", type);
        value.addProperty("CODE", store.code("BCD"));
        value.addProperty("VALUE", r.str("VALUE"));
        value.addProperty("REMARK", r.str("REMARK"));
        value.addProperty("IS_DEFAULT", false);
        store.table("codeValues").add(value);
        setDefault(value, r.bool("IS_DEFAULT"), r.user);
        return Reply.ok(value);
    }

    /** At most one default value per type and company. */
    private void setDefault(JsonObject value, boolean isDefault, JsonObject user) {
        if (isDefault) {
            for (JsonObject other : store.mine("codeValues", user)) {
                if (Store.s(other, "BAS_CODE_TYPE_CODE").equals(Store.s(value, "BAS_CODE_TYPE_CODE"))) {
                    other.addProperty("IS_DEFAULT", false);
                }
            }
        }
        value.addProperty("IS_DEFAULT", isDefault);
    }

    private JsonObject editValue(Request r) {
        JsonObject value = store.first("codeValues", "CODE", r.str("CODE"));
        if (value == null) {
            return Reply.fail("NO_DATA");
        }
        if (!Store.s(value, "OFFICE_CODE").equals(Store.s(r.user, "OFFICE_CODE"))) {
            return Reply.fail("OPERATION_PROHIBITED");
        }
        value.addProperty("VALUE", r.str("VALUE"));
        value.addProperty("REMARK", r.str("REMARK"));
        setDefault(value, r.bool("IS_DEFAULT"), r.user);
        store.touch(value, r.user);
        return Reply.ok(value);
    }

    private JsonObject deleteValue(Request r) {
        JsonObject value = store.first("codeValues", "CODE", r.str("CODE"));
        if (value == null) {
            return Reply.fail("NO_DATA");
        }
        if (!Store.s(value, "OFFICE_CODE").equals(Store.s(r.user, "OFFICE_CODE"))) {
            return Reply.fail("OPERATION_PROHIBITED");
        }
        value.addProperty("IS_DEL", true);
        store.touch(value, r.user);
        return Reply.done();
    }

    // ---- fee types

    private JsonObject createFee(Request r) {
        if (!r.has("FRT_NAME")) {
            return Reply.fail("U_INCOMPLETE_DATA");
        }
        JsonObject fee = new JsonObject();
        store.stamp(fee, r.user);
        fee.addProperty("FRT_CODE", store.code("FRT"));
        fee.addProperty("FRT_NAME", r.str("FRT_NAME"));
        store.table("fees").add(fee);
        return Reply.ok(fee);
    }

    private JsonObject editFee(Request r) {
        JsonObject fee = store.mine("fees", r.user, "FRT_CODE", r.str("FRT_CODE"));
        if (fee == null) {
            return Reply.fail("NO_DATA");
        }
        fee.addProperty("FRT_NAME", r.str("FRT_NAME"));
        store.touch(fee, r.user);
        return Reply.ok(fee);
    }

    // ---- business partners

    private static final String[] CONTACT_KEYS = {"CUST_NAME", "CORPORATE", "TEL", "MOBILEPHONE",
            "ADDRESS", "REMARK"};

    /** Creates (contact null) or updates a partner; an uploaded file becomes its CUST_LOGO. */
    private JsonObject saveContact(Request r, JsonObject contact) {
        if (!r.has("CUST_NAME")) {
            return Reply.fail("U_INCOMPLETE_DATA");
        }
        if (contact == null) {
            contact = new JsonObject();
            store.stamp(contact, r.user);
            contact.addProperty("CRM_CUST_CONTACT_ID", store.code("CC"));
            contact.addProperty("CUST_CODE", store.code("CU"));
            Store.blanks(contact, "EMAIL", "IDCARD", "FAX", "CUST_LOGO");
            contact.addProperty("IS_DEFAULT", false);
            store.table("contacts").add(contact);
        } else {
            store.touch(contact, r.user);
        }
        for (String k : CONTACT_KEYS) {
            contact.addProperty(k, r.str(k));
        }
        if (r.params.has("CUST_LOGO")) {
            contact.addProperty("CUST_LOGO", r.str("CUST_LOGO"));
        }
        if (r.fileBytes != null) {
            contact.addProperty("CUST_LOGO", store.saveFile(r.fileBytes, r.fileName));
        }
        return Reply.ok(contact);
    }

    private JsonObject editContact(Request r) {
        JsonObject contact = store.mine("contacts", r.user, "CRM_CUST_CONTACT_ID", r.str("CRM_CUST_CONTACT_ID"));
        return contact == null ? Reply.fail("NO_DATA") : saveContact(r, contact);
    }

    private JsonObject contactLogo(Request r) {
        JsonObject contact = store.mine("contacts", r.user, "CRM_CUST_CONTACT_ID", r.str("CRM_CUST_CONTACT_ID"));
        if (contact == null) {
            return Reply.fail("NO_DATA");
        }
        if (r.fileBytes == null) {
            return Reply.fail("UPLOAD_FAIL");
        }
        contact.addProperty("CUST_LOGO", store.saveFile(r.fileBytes, r.fileName));
        store.touch(contact, r.user);
        return Reply.ok(contact);
    }

    // ---- safety stock

    /** [{PARAMETER_VALUE of blocks (volume)}, {PARAMETER_VALUE of plates (area)}]. */
    private JsonObject warningParameters(Request r) {
        JsonObject office = store.first("offices", "OFFICE_CODE", Store.s(r.user, "OFFICE_CODE"));
        JsonArray values = new JsonArray();
        values.add(parameter("BL", Store.d(office, "PARAMETER_VALUE_BL")));
        values.add(parameter("SL", Store.d(office, "PARAMETER_VALUE_SL")));
        return Reply.ok(values);
    }

    private static JsonObject parameter(String code, double value) {
        JsonObject p = new JsonObject();
        p.addProperty("PARAMETER_CODE", code);
        p.addProperty("PARAMETER_VALUE", value);
        return p;
    }

    private JsonObject setWarning(Request r) {
        JsonObject office = store.first("offices", "OFFICE_CODE", Store.s(r.user, "OFFICE_CODE"));
        office.addProperty("PARAMETER_VALUE_BL", r.num("PARAMETER_VALUE_BL"));
        office.addProperty("PARAMETER_VALUE_SL", r.num("PARAMETER_VALUE_SL"));
        return Reply.done();
    }
}
