// Part of the stand-in for the app's backend web service (see StandInServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Fees (CPS freight records) of a company: income (RP_ID true) or cost (RP_ID false) with a
 * partner, tied to an order by BUSSINESS_NO and its kind by BUSSINESS_TYPE (入库单, 出库单, 加工单).
 */
final class Fees {

    static final String INBOUND = "入库单";
    static final String OUTBOUND = "出库单";
    static final String MACHINING = "加工单";

    private static final String[] KEYS = {"CUST_CODE", "CUST_NAME", "FRT_CODE", "FRT_NAME", "REMARK",
            "MEASURE_METHOD"};

    private Fees() {
    }

    /** Adds the FEE array of an order; entries are the app's fee maps. */
    static void addAll(Store store, JsonObject user, JsonElement fees, String businessNo, String type) {
        if (fees != null && fees.isJsonArray()) {
            for (JsonElement e : fees.getAsJsonArray()) {
                create(store, user, e.getAsJsonObject(), businessNo, type);
            }
        }
    }

    static JsonObject create(Store store, JsonObject user, JsonObject fields, String businessNo, String type) {
        JsonObject fee = new JsonObject();
        store.stamp(fee, user);
        fee.addProperty("CPS_FREIGHT_ID", store.code("CPS"));
        fee.addProperty("BLOCK_NO", "");
        set(fee, fields, businessNo, type);
        store.table("fees_cps").add(fee);
        return fee;
    }

    static void set(JsonObject fee, JsonObject fields, String businessNo, String type) {
        for (String k : KEYS) {
            fee.addProperty(k, Store.s(fields, k));
        }
        fee.addProperty("RP_ID", Store.b(fields, "RP_ID"));
        fee.addProperty("PRICE_UNIT", Store.d(fields, "PRICE_UNIT"));
        fee.addProperty("SETTLE_QTY", Store.d(fields, "SETTLE_QTY"));
        fee.addProperty("AMOUNT", Store.d(fields, "AMOUNT"));
        fee.addProperty("BUSSINESS_NO", businessNo);
        fee.addProperty("BUSSINESS_TYPE", type);
    }

    static List<JsonObject> of(Store store, JsonObject user, String businessNo) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject fee : store.mine("fees_cps", user)) {
            if (Store.s(fee, "BUSSINESS_NO").equals(businessNo)) {
                found.add(fee);
            }
        }
        return found;
    }

    static JsonArray array(Store store, JsonObject user, String businessNo) {
        return Reply.array(of(store, user, businessNo));
    }

    static void removeAll(Store store, JsonObject user, String businessNo) {
        for (JsonObject fee : of(store, user, businessNo)) {
            fee.addProperty("IS_DEL", true);
        }
    }

    /** The kind of order a business number belongs to, or "" when it is none of the company's. */
    static String typeOf(Store store, JsonObject user, String businessNo) {
        if (store.mine("blInbounds", user, "INBOUND_ORDER_NO", businessNo) != null
                || store.mine("slInbounds", user, "INBOUND_ORDER_NO", businessNo) != null) {
            return INBOUND;
        }
        if (store.mine("blOutbounds", user, "OUTBOUND_ORDER_NO", businessNo) != null
                || store.mine("slOutbounds", user, "OUTBOUND_ORDER_NO", businessNo) != null) {
            return OUTBOUND;
        }
        if (store.mine("machinings", user, "MACHINING_ORDER_NO", businessNo) != null) {
            return MACHINING;
        }
        return "";
    }
}
