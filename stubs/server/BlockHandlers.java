// Part of the stand-in for the app's backend web service (see StandInServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Blocks (荒料): in-store lists and their items and fees, out-store lists, the block stock (each
 * block with its quantity, less what went out, locked while in processing, moved between
 * storehouses, edited or deleted), block stock checks and block processing (machining into plate
 * ties).
 */
final class BlockHandlers implements Handlers {

    static final String PROCESSING = "加工中";

    private static final String[] ITEM_TEXT = {"ITEM_CODE", "ITEM_NAME", "ITEM_PRO", "ITEM_TYPE",
            "ITEM_STATUS", "CUST_BLOCK_NO", "COLOR", "LINE", "MINING", "CARGO_VALUE", "URL"};
    private static final String[] ITEM_NUMBERS = {"LENGHT", "WIDTH", "HEIGHT", "QTY", "WEIGHT",
            "VOLUME", "PRICE", "AMOUNT"};
    private static final String[] INBOUND_TEXT = {"INBOUND_TYPE", "BUYER", "BUYER_NAME", "CONTRACT",
            "MOBILE_PHONE", "TEL", "EMAIL", "FAX", "BP_CODE", "BP_NAME", "WH_CODE", "WH_NAME", "STATUS", "REMARK"};
    private static final String[] ORDER_NUMBERS = {"QTY", "WEIGHT", "VOLUME", "INCOME", "COST"};
    static final String[] OUTBOUND_TEXT = {"OUTBOUND_TYPE", "CUSTOMER_CODE", "CUSTOMER_NAME",
            "CUSTOMER_CONTRACT", "CUSTOMER_MOBILE_PHONE", "CUSTOMER_TEL", "CUSTOMER_EMAIL", "CUSTOMER_FAX",
            "VENDER_CODE", "VENDER_NAME", "VENDER_CONTRACT", "VENDER_MOBILE_PHONE", "VENDER_TEL",
            "VENDER_EMAIL", "VENDER_FAX", "BP_CODE", "BP_NAME", "WH_CODE", "WH_NAME", "STATUS", "REMARK",
            "INQUIRY_NO"};

    private final Store store;

    BlockHandlers(Store store) {
        this.store = store;
    }

    @Override
    public JsonObject handle(Request r) {
        switch (r.path) {
            case "/apis/storagein/createblinbound":
                return createInbound(r);
            case "/apis/storagein/editblinbound":
                return editInbound(r);
            case "/apis/storagein/getblinboundlist":
                return inboundList(r);
            case "/apis/storagein/getblinbound":
                return inbound(r);
            case "/apis/storagein/checkblinbound":
                return checkInbound(r);
            case "/apis/storagein/delblinbound":
                return deleteInbound(r);
            case "/apis/storageout/createbloutbound":
                return createOutbound(r);
            case "/apis/storageout/getbloutboundlist":
                return outboundList(r);
            case "/apis/storageout/getblinbound":
                return outbound(r);
            case "/apis/storageout/reovkebloutbound":
                return revokeOutbound(r);
            case "/apis/invbl/getinvitembls":
                return itemStock(r);
            case "/apis/invbl/getinvstorbls":
                return Reply.list(blocks(r, false), r);
            case "/apis/stocktake/getinvstorblsfilter":
                return Reply.list(blocks(r, true), r);
            case "/apis/invbl/relocbl":
                return move(r);
            case "/apis/invbl/editinvstorbl":
                return editBlock(r);
            case "/apis/invbl/delinvstorbl":
                return deleteBlock(r);
            case "/apis/image/uploadblinvimg":
                return uploadImage(r);
            case "/apis/stocktake/getandcreateblstocktake":
                return createStocktake(r);
            case "/apis/stocktake/getblstocktakes":
                return stocktakes(r);
            case "/apis/stocktake/getblstocktake":
                return stocktake(r);
            case "/apis/stocktake/updateqty":
                return countBlock(r);
            case "/apis/stocktake/getblmachinings":
                return machinings(r);
            case "/apis/stocktake/createblmachiningbl":
                return addMachiningBlocks(r);
            case "/apis/stocktake/delblmachiningbl":
                return removeMachiningBlock(r);
            case "/apis/stocktake/getblmachiningbldet":
                return machiningBlocks(r);
            case "/apis/stocktake/getblmachiningexprod":
                return machiningBlock(r);
            case "/apis/stocktake/createblmachiningsltie":
                return saveMachiningTie(r, null);
            case "/apis/stocktake/editblmachiningsltie":
                return editMachiningTie(r);
            case "/apis/stocktake/delblmachiningsltie":
                return deleteMachiningTie(r);
            case "/apis/stocktake/getblmachiningsteps":
                return machiningSteps(r);
            case "/apis/stocktake/createblmachiningstep":
                return saveStep(r, null);
            case "/apis/stocktake/editblmachiningstep":
                return editStep(r);
            case "/apis/stocktake/delblmachiningstep":
                return deleteStep(r);
            case "/apis/stocktake/getblmachiningfre":
                return Reply.list(Fees.of(store, r.user, r.str("MACHINING_ORDER_CODE")), r);
            case "/apis/stocktake/blmachiningcomplete":
                return completeMachining(r);
            case "/apis/stocktake/blmachiningcancel":
                return cancelMachining(r);
            default:
                return null;
        }
    }

    // ---- the block stock

    /** The code of the stock item (storehouse, owner, material) that a block counts under. */
    private String itemCode(JsonObject user, JsonObject source) {
        for (JsonObject item : store.mine("blItems", user)) {
            if (Store.s(item, "WH_CODE").equals(Store.s(source, "WH_CODE"))
                    && Store.s(item, "BP_CODE").equals(Store.s(source, "BP_CODE"))
                    && Store.s(item, "ITEM_CODE").equals(Store.s(source, "ITEM_CODE"))) {
                return Store.s(item, "WMS_INV_ITEM_BL_CODE");
            }
        }
        JsonObject item = new JsonObject();
        store.stamp(item, user);
        item.addProperty("WMS_INV_ITEM_BL_ID", store.next("WMS_INV_ITEM_BL_ID"));
        item.addProperty("WMS_INV_ITEM_BL_CODE", store.code("IBL"));
        Store.take(source, item, "WH_CODE", "WH_NAME", "BP_CODE", "BP_NAME", "ITEM_CODE", "ITEM_NAME",
                "ITEM_TYPE", "ITEM_PRO");
        store.table("blItems").add(item);
        return Store.s(item, "WMS_INV_ITEM_BL_CODE");
    }

    /** Puts a block of an in-store item into stock. */
    private JsonObject newBlock(JsonObject order, JsonObject it, JsonObject user, String orderNo) {
        JsonObject b = new JsonObject();
        store.stamp(b, user);
        b.addProperty("WMS_INV_STOR_BL_ID", store.next("WMS_INV_STOR_BL_ID"));
        b.addProperty("BLOCK_NO", store.code("BL"));
        Store.take(it, b, ITEM_TEXT);
        Store.take(it, b, ITEM_NUMBERS);
        Store.zeros(b, ITEM_NUMBERS);
        int qty = Math.max(1, Store.i(it, "QTY"));
        b.addProperty("UNIT_VOLUME", Store.d(it, "VOLUME") / qty);
        b.addProperty("UNIT_WEIGHT", Store.d(it, "WEIGHT") / qty);
        b.addProperty("LOC_CODE", Store.s(it, "WH_LOC"));
        b.addProperty("LOC_NAME", Store.s(it, "WH_LOC_NAME"));
        Store.take(order, b, "WH_CODE", "WH_NAME", "BP_CODE", "BP_NAME");
        b.addProperty("INBOUND_NO", orderNo);
        b.addProperty("INBOUND_DATE", Store.now());
        b.addProperty("LOCK_QTY", 0);
        b.addProperty("REMARK", "");
        setQty(b, qty);
        b.addProperty("WMS_INV_ITEM_BL_CODE", itemCode(user, b));
        store.table("blocks").add(b);
        return b;
    }

    /** Sets how many of a block are in stock; volume and weight follow. */
    static void setQty(JsonObject b, int qty) {
        b.addProperty("QTY", qty);
        b.addProperty("VOLUME", Store.d(b, "UNIT_VOLUME") * qty);
        b.addProperty("WEIGHT", Store.d(b, "UNIT_WEIGHT") * qty);
        b.addProperty("USE_QTY", qty - Store.i(b, "LOCK_QTY"));
    }

    private static void lock(JsonObject b, boolean locked) {
        b.addProperty("LOCK_QTY", locked ? Store.i(b, "QTY") : 0);
        b.addProperty("USE_QTY", locked ? 0 : Store.i(b, "QTY"));
        b.addProperty("REMARK", locked ? PROCESSING : "");
    }

    /** The company's blocks in stock (quantity above 0). */
    List<JsonObject> stock(JsonObject user) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject b : store.mine("blocks", user)) {
            if (Store.i(b, "QTY") > 0) {
                rows.add(b);
            }
        }
        return rows;
    }

    private JsonObject block(JsonObject user, String blockNo) {
        return store.mine("blocks", user, "BLOCK_NO", blockNo);
    }

    /** The blocks in stock matching the filters; usable ones only when asked. */
    private List<JsonObject> blocks(Request r, boolean usableOnly) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject b : stock(r.user)) {
            if (Store.eq(b, "ITEM_CODE", r.str("ITEM_CODE")) && Store.eq(b, "WH_CODE", r.str("WH_CODE"))
                    && Store.eq(b, "LOC_CODE", r.str("WL_CODE")) && Store.eq(b, "BP_CODE", r.str("BP_CODE"))
                    && Store.eq(b, "WMS_INV_ITEM_BL_CODE", r.str("WMS_INV_ITEM_BL_CODE"))
                    && matchesAny(b, r.str("SEARCH_TXT"), "BLOCK_NO", "CUST_BLOCK_NO", "ITEM_NAME")
                    && (!usableOnly || Store.i(b, "USE_QTY") > 0)) {
                rows.add(b);
            }
        }
        return rows;
    }

    /** Like Store.matches, but a comma-separated text matches when any of its parts does. */
    static boolean matchesAny(JsonObject row, String text, String... keys) {
        for (String part : text.split(",")) {
            if (Store.matches(row, part, keys)) {
                return true;
            }
        }
        return false;
    }

    /** The stock by storehouse, owner and material, summed over the blocks in stock. */
    private JsonObject itemStock(Request r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject item : store.mine("blItems", r.user)) {
            if (!Store.eq(item, "ITEM_CODE", r.str("ITEM_CODE")) || !Store.eq(item, "WH_CODE", r.str("WH_CODE"))
                    || !Store.eq(item, "BP_CODE", r.str("BP_CODE"))
                    || !Store.matches(item, r.str("SEARCH_TEXT"), "ITEM_NAME")) {
                continue;
            }
            JsonObject row = item.deepCopy();
            int qty = 0;
            int locked = 0;
            double weight = 0;
            double volume = 0;
            for (JsonObject b : stock(r.user)) {
                if (Store.s(b, "WMS_INV_ITEM_BL_CODE").equals(Store.s(item, "WMS_INV_ITEM_BL_CODE"))) {
                    qty += Store.i(b, "QTY");
                    locked += Store.i(b, "LOCK_QTY");
                    weight += Store.d(b, "WEIGHT");
                    volume += Store.d(b, "VOLUME");
                }
            }
            if (qty > 0) {
                row.addProperty("QTY", qty);
                row.addProperty("LOCK_QTY", locked);
                row.addProperty("USE_QTY", qty - locked);
                row.addProperty("WEIGHT", weight);
                row.addProperty("VOLUME", volume);
                rows.add(row);
            }
        }
        return Reply.list(rows, r);
    }

    /** Moves a block to another storehouse and storage. */
    private JsonObject move(Request r) {
        JsonObject b = block(r.user, r.str("BLOCK_NO"));
        if (b == null || Store.i(b, "QTY") <= 0) {
            return Reply.fail("BLOCK_DATA_MISSING");
        }
        JsonObject house = store.mine("storehouses", r.user, "WH_CODE", r.str("TARGET_WL_CODE"));
        if (house == null) {
            return Reply.fail("NO_DATA");
        }
        b.addProperty("WH_CODE", Store.s(house, "WH_CODE"));
        b.addProperty("WH_NAME", Store.s(house, "WH_NAME"));
        b.addProperty("LOC_CODE", r.str("TARGET_LOC_CODE"));
        b.addProperty("LOC_NAME", r.str("TARGET_LOC_NAME"));
        b.addProperty("WMS_INV_ITEM_BL_CODE", itemCode(r.user, b));
        store.touch(b, r.user);
        return Reply.ok(b);
    }

    /** Changes a block in stock: its numbers, quality, sizes, weight and volume. */
    private JsonObject editBlock(Request r) {
        JsonObject b = store.mine("blocks", r.user, "WMS_INV_STOR_BL_ID", r.str("WMS_INV_STOR_BL_ID"));
        if (b == null || Store.i(b, "QTY") <= 0) {
            return Reply.fail("BLOCK_DATA_MISSING");
        }
        Store.take(r.params, b, "CUST_BLOCK_NO", "CARGO_VALUE", "MINING", "ITEM_STATUS");
        for (String k : new String[]{"LENGHT", "WIDTH", "HEIGHT", "WEIGHT", "VOLUME"}) {
            b.addProperty(k, r.num(k));
        }
        b.addProperty("UNIT_VOLUME", Store.d(b, "VOLUME") / Store.i(b, "QTY"));
        b.addProperty("UNIT_WEIGHT", Store.d(b, "WEIGHT") / Store.i(b, "QTY"));
        store.touch(b, r.user);
        return Reply.ok(b);
    }

    /** Takes a block out of stock; a block in processing stays. */
    private JsonObject deleteBlock(Request r) {
        JsonObject b = store.mine("blocks", r.user, "WMS_INV_STOR_BL_ID", r.str("WMS_INV_STOR_BL_ID"));
        if (b == null || Store.i(b, "QTY") <= 0) {
            return Reply.fail("BLOCK_DATA_MISSING");
        }
        if (Store.i(b, "LOCK_QTY") > 0) {
            return Reply.fail("OPERATION_PROHIBITED");
        }
        b.addProperty("IS_DEL", true);
        store.touch(b, r.user);
        return Reply.done();
    }

    private JsonObject uploadImage(Request r) {
        JsonObject b = block(r.user, r.str("BLOCK_NO"));
        if (b == null) {
            return Reply.fail("NO_DATA");
        }
        if (r.fileBytes == null) {
            return Reply.fail("UPLOAD_FAIL");
        }
        String path = store.saveFile(r.fileBytes, r.fileName);
        b.addProperty("URL", path);
        store.touch(b, r.user);
        return Reply.ok(path);
    }

    // ---- in-store lists

    private static JsonArray items(Request r) {
        JsonElement e = r.params.get("MATERIEL");
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private JsonObject createInbound(Request r) {
        if (!r.has("WH_CODE") || items(r).size() == 0) {
            return Reply.fail("U_INCOMPLETE_DATA");
        }
        JsonObject order = new JsonObject();
        store.stamp(order, r.user);
        order.addProperty("WMS_BL_INBOUND_ID", store.next("WMS_BL_INBOUND_ID"));
        order.addProperty("INBOUND_ORDER_NO", store.code("BLRK"));
        order.addProperty("INBOUND_DATE", Store.now());
        fillInbound(r, order);
        store.table("blInbounds").add(order);
        return Reply.ok(order);
    }

    /** Sets the order's fields and puts its items, their blocks and its fees in. */
    private void fillInbound(Request r, JsonObject order) {
        Store.take(r.params, order, INBOUND_TEXT);
        Store.take(r.params, order, ORDER_NUMBERS);
        Store.zeros(order, ORDER_NUMBERS);
        String no = Store.s(order, "INBOUND_ORDER_NO");
        for (JsonElement e : items(r)) {
            JsonObject it = e.getAsJsonObject();
            JsonObject b = newBlock(order, it, r.user, no);
            JsonObject line = new JsonObject();
            store.stamp(line, r.user);
            line.addProperty("WMS_BL_INBOUND_DET_ID", store.next("WMS_BL_INBOUND_DET_ID"));
            line.addProperty("WMS_BL_INBOUND_CODE", no);
            line.addProperty("BLOCK_NO", Store.s(b, "BLOCK_NO"));
            Store.take(it, line, ITEM_TEXT);
            Store.take(it, line, ITEM_NUMBERS);
            Store.zeros(line, ITEM_NUMBERS);
            Store.take(it, line, "WH_LOC", "WH_LOC_NAME");
            store.table("blInboundItems").add(line);
        }
        Fees.addAll(store, r.user, r.params.get("FEE"), no, Fees.INBOUND);
    }

    private List<JsonObject> inboundItems(JsonObject user, String no) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject line : store.mine("blInboundItems", user)) {
            if (Store.s(line, "WMS_BL_INBOUND_CODE").equals(no)) {
                rows.add(line);
            }
        }
        return rows;
    }

    /**
     * The blocks of an in-store list that are no longer all in stock, or the error when one is
     * locked by processing; an edit or a delete is refused in either case.
     */
    private JsonObject lockState(JsonObject user, String no) {
        JsonArray gone = new JsonArray();
        for (JsonObject line : inboundItems(user, no)) {
            JsonObject b = block(user, Store.s(line, "BLOCK_NO"));
            if (b != null && Store.i(b, "LOCK_QTY") > 0) {
                return Reply.fail("BLOCK_LOCKED");
            }
            if (b == null || Store.i(b, "QTY") < Math.max(1, Store.i(line, "QTY"))) {
                gone.add(Store.s(line, "BLOCK_NO"));
            }
        }
        return Reply.ok(gone);
    }

    private JsonObject checkInbound(Request r) {
        if (store.mine("blInbounds", r.user, "INBOUND_ORDER_NO", r.str("INBOUND_ORDER_NO")) == null) {
            return Reply.fail("NO_DATA");
        }
        return lockState(r.user, r.str("INBOUND_ORDER_NO"));
    }

    /** Null when the list's blocks may be taken back, else the refusal. */
    private JsonObject refuseChange(JsonObject user, String no) {
        JsonObject state = lockState(user, no);
        if (!state.get("Result").getAsBoolean()) {
            return state;
        }
        return state.getAsJsonArray("Data").size() > 0 ? Reply.fail("OPERATION_PROHIBITED") : null;
    }

    /** Takes an in-store list's blocks, items and fees back out. */
    private void clearInbound(JsonObject user, String no) {
        for (JsonObject line : inboundItems(user, no)) {
            JsonObject b = block(user, Store.s(line, "BLOCK_NO"));
            if (b != null) {
                b.addProperty("IS_DEL", true);
            }
            line.addProperty("IS_DEL", true);
        }
        Fees.removeAll(store, user, no);
    }

    private JsonObject editInbound(Request r) {
        String no = r.str("OLD_INBOUND_ORDER_NO");
        JsonObject order = store.mine("blInbounds", r.user, "INBOUND_ORDER_NO", no);
        if (order == null) {
            return Reply.fail("NO_DATA");
        }
        JsonObject refusal = refuseChange(r.user, no);
        if (refusal != null) {
            return refusal;
        }
        clearInbound(r.user, no);
        fillInbound(r, order);
        store.touch(order, r.user);
        return Reply.ok(order);
    }

    private JsonObject deleteInbound(Request r) {
        String no = r.str("DEL_INBOUND_ORDER_NO");
        JsonObject order = store.mine("blInbounds", r.user, "INBOUND_ORDER_NO", no);
        if (order == null) {
            return Reply.fail("NO_DATA");
        }
        JsonObject refusal = refuseChange(r.user, no);
        if (refusal != null) {
            return refusal;
        }
        clearInbound(r.user, no);
        order.addProperty("IS_DEL", true);
        store.touch(order, r.user);
        return Reply.done();
    }

    private JsonObject inboundList(Request r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject order : store.mine("blInbounds", r.user)) {
            if (Store.eq(order, "WH_CODE", r.str("WH_CODE")) && Store.eq(order, "BUYER", r.str("BUYER"))
                    && Store.inDates(Store.s(order, "INBOUND_DATE"), r.str("START_DATE"), r.str("STOP_DATE"))) {
                rows.add(0, order);
            }
        }
        return Reply.list(rows, r);
    }

    /** The list with its items (MATERIEL) and fees (FEE). */
    private JsonObject inbound(Request r) {
        JsonObject order = store.mine("blInbounds", r.user, "INBOUND_ORDER_NO", r.str("INBOUND_ORDER_NO"));
        if (order == null) {
            return Reply.fail("NO_DATA");
        }
        JsonObject v = order.deepCopy();
        v.add("MATERIEL", Reply.array(inboundItems(r.user, Store.s(order, "INBOUND_ORDER_NO"))));
        v.add("FEE", Fees.array(store, r.user, Store.s(order, "INBOUND_ORDER_NO")));
        return Reply.ok(v);
    }

    // ---- out-store lists

    private JsonObject createOutbound(Request r) {
        JsonArray items = items(r);
        if (items.size() == 0) {
            return Reply.fail("U_INCOMPLETE_DATA");
        }
        for (JsonElement e : items) {
            JsonObject b = block(r.user, Store.s(e.getAsJsonObject(), "BLOCK_NO"));
            if (b == null || Store.i(b, "USE_QTY") < Math.max(1, Store.i(e.getAsJsonObject(), "QTY"))) {
                return Reply.fail("BLOCK_DATA_MISSING");
            }
        }
        JsonObject order = new JsonObject();
        store.stamp(order, r.user);
        order.addProperty("WMS_BL_OUTBOUND_ID", store.next("WMS_BL_OUTBOUND_ID"));
        String no = store.code("BLCK");
        order.addProperty("OUTBOUND_ORDER_NO", no);
        order.addProperty("OUTBOUND_DATE", Store.now());
        Store.take(r.params, order, OUTBOUND_TEXT);
        Store.take(r.params, order, ORDER_NUMBERS);
        Store.zeros(order, ORDER_NUMBERS);
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            JsonObject b = block(r.user, Store.s(it, "BLOCK_NO"));
            int qty = Math.max(1, Store.i(it, "QTY"));
            JsonObject line = new JsonObject();
            store.stamp(line, r.user);
            line.addProperty("WMS_BL_OUTBOUND_DET_ID", store.next("WMS_BL_OUTBOUND_DET_ID"));
            line.addProperty("WMS_BL_OUTBOUND_NO", no);
            Store.take(b, line, ITEM_TEXT);
            Store.take(b, line, "BLOCK_NO", "LENGHT", "WIDTH", "HEIGHT", "PRICE");
            line.addProperty("QTY", qty);
            line.addProperty("VOLUME", Store.d(b, "UNIT_VOLUME") * qty);
            line.addProperty("WEIGHT", Store.d(b, "UNIT_WEIGHT") * qty);
            line.addProperty("AMOUNT", Store.d(it, "AMOUNT"));
            line.addProperty("WH_LOC", Store.s(b, "LOC_CODE"));
            line.addProperty("WH_LOC_NAME", Store.s(b, "LOC_NAME"));
            store.table("blOutboundItems").add(line);
            setQty(b, Store.i(b, "QTY") - qty);
            store.touch(b, r.user);
        }
        Fees.addAll(store, r.user, r.params.get("FEE"), no, Fees.OUTBOUND);
        MarketHandlers.linkInquiry(store, r.user, r.str("INQUIRY_NO"), no, Store.s(order, "STATUS"));
        store.table("blOutbounds").add(order);
        return Reply.ok(order);
    }

    private List<JsonObject> outboundItems(JsonObject user, String no) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject line : store.mine("blOutboundItems", user)) {
            if (Store.s(line, "WMS_BL_OUTBOUND_NO").equals(no)) {
                rows.add(line);
            }
        }
        return rows;
    }

    private JsonObject outboundList(Request r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject order : store.mine("blOutbounds", r.user)) {
            if (Store.eq(order, "WH_CODE", r.str("WH_CODE")) && Store.eq(order, "CUSTOMER_CODE", r.str("CUSTOMER_CODE"))
                    && Store.inDates(Store.s(order, "OUTBOUND_DATE"), r.str("START_DATE"), r.str("STOP_DATE"))) {
                rows.add(0, order);
            }
        }
        return Reply.list(rows, r);
    }

    private JsonObject outbound(Request r) {
        JsonObject order = store.mine("blOutbounds", r.user, "OUTBOUND_ORDER_NO", r.str("OUTBOUND_ORDER_NO"));
        if (order == null) {
            return Reply.fail("NO_DATA");
        }
        JsonObject v = order.deepCopy();
        v.add("MATERIEL", Reply.array(outboundItems(r.user, Store.s(order, "OUTBOUND_ORDER_NO"))));
        v.add("FEE", Fees.array(store, r.user, Store.s(order, "OUTBOUND_ORDER_NO")));
        return Reply.ok(v);
    }

    /** Cancels an out-store list: its blocks come back into stock, its fees go. */
    private JsonObject revokeOutbound(Request r) {
        String no = r.str("OUTBOUND_ORDER_NO");
        JsonObject order = store.mine("blOutbounds", r.user, "OUTBOUND_ORDER_NO", no);
        if (order == null) {
            return Reply.fail("NO_DATA");
        }
        for (JsonObject line : outboundItems(r.user, no)) {
            JsonObject b = block(r.user, Store.s(line, "BLOCK_NO"));
            if (b != null) {
                setQty(b, Store.i(b, "QTY") + Store.i(line, "QTY"));
                store.touch(b, r.user);
            }
            line.addProperty("IS_DEL", true);
        }
        Fees.removeAll(store, r.user, no);
        MarketHandlers.linkInquiry(store, r.user, Store.s(order, "INQUIRY_NO"), "", "");
        order.addProperty("IS_DEL", true);
        store.touch(order, r.user);
        return Reply.done();
    }

    // ---- stock checks

    private JsonObject createStocktake(Request r) {
        List<JsonObject> blocks = blocks(r, false);
        JsonObject house = store.mine("storehouses", r.user, "WH_CODE", r.str("WH_CODE"));
        if (blocks.isEmpty()) {
            // the code that the block check screen reads for "no stock to check"
            return Reply.fail("NO_INV");
        }
        JsonObject head = new JsonObject();
        store.stamp(head, r.user);
        head.addProperty("WMS_INV_STOCKTAKE_BL_ID", store.next("WMS_INV_STOCKTAKE_BL_ID"));
        String no = store.code("BLPD");
        head.addProperty("STOCKTAKE_NO", no);
        head.addProperty("STATUS", "盘点中");
        head.addProperty("WH_CODE", r.str("WH_CODE"));
        head.addProperty("WH_NAME", Store.s(house, "WH_NAME"));
        head.addProperty("BP_CODE", r.str("BP_CODE"));
        head.addProperty("BP_NAME", "");
        head.addProperty("REMARK", "");
        for (JsonObject b : blocks) {
            JsonObject item = new JsonObject();
            Store.copy(b, item);
            store.stamp(item, r.user);
            item.addProperty("WMS_INV_STOCKTAKE_DET_ID", store.next("WMS_INV_STOCKTAKE_DET_ID"));
            item.addProperty("STOCKTAKE_NO", no);
            item.addProperty("STOCKTAKE_QTY", Store.i(b, "QTY"));
            store.table("blStocktakeItems").add(item);
        }
        sumStocktake(r.user, head);
        store.table("blStocktakes").add(head);
        return Reply.ok(head);
    }

    private List<JsonObject> stocktakeItems(JsonObject user, String no) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject item : store.mine("blStocktakeItems", user)) {
            if (Store.s(item, "STOCKTAKE_NO").equals(no)) {
                rows.add(item);
            }
        }
        return rows;
    }

    private void sumStocktake(JsonObject user, JsonObject head) {
        int qty = 0;
        int counted = 0;
        double weight = 0;
        double volume = 0;
        for (JsonObject item : stocktakeItems(user, Store.s(head, "STOCKTAKE_NO"))) {
            qty += Store.i(item, "QTY");
            counted += Store.i(item, "STOCKTAKE_QTY");
            weight += Store.d(item, "WEIGHT");
            volume += Store.d(item, "VOLUME");
        }
        head.addProperty("QTY", qty);
        head.addProperty("STOCKTAKE_QTY", counted);
        head.addProperty("WEIGHT", weight);
        head.addProperty("VOLUME", volume);
    }

    private JsonObject stocktakes(Request r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject head : store.mine("blStocktakes", r.user)) {
            if (Store.eq(head, "WH_CODE", r.str("WH_CODE")) && Store.eq(head, "BP_CODE", r.str("BP_CODE"))
                    && Store.inDates(Store.s(head, "CREATE_TIME"), r.str("START_DATE"), r.str("STOP_DATE"))) {
                rows.add(0, head);
            }
        }
        return Reply.list(rows, r);
    }

    /** The items of a check: Data {CHECK_ITEM: [...]} plus the check's own fields. */
    private JsonObject stocktake(Request r) {
        JsonObject head = store.mine("blStocktakes", r.user, "STOCKTAKE_NO", r.str("STOCKTAKE_NO"));
        if (head == null) {
            return Reply.fail("NO_DATA");
        }
        JsonObject v = head.deepCopy();
        v.add("CHECK_ITEM", Reply.page(stocktakeItems(r.user, r.str("STOCKTAKE_NO")), r));
        return Reply.ok(v);
    }

    private JsonObject countBlock(Request r) {
        JsonObject item = store.mine("blStocktakeItems", r.user, "WMS_INV_STOCKTAKE_DET_ID",
                r.str("WMS_INV_STOCKTAKE_DET_ID"));
        if (item == null) {
            return Reply.fail("NO_DATA");
        }
        item.addProperty("STOCKTAKE_QTY", r.integer("STOCKTAKE_QTY"));
        store.touch(item, r.user);
        sumStocktake(r.user, store.mine("blStocktakes", r.user, "STOCKTAKE_NO", Store.s(item, "STOCKTAKE_NO")));
        return Reply.ok(item);
    }

    // ---- processing (machining)

    private JsonObject order(JsonObject user, String no) {
        return store.mine("machinings", user, "MACHINING_ORDER_NO", no);
    }

    private List<JsonObject> rowsOf(String table, JsonObject user, String no) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject row : store.mine(table, user)) {
            if (Store.s(row, "MACHINING_ORDER_NO").equals(no)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** Recounts the order's blocks and material names. */
    private JsonObject summary(JsonObject user, JsonObject order) {
        Set<String> names = new LinkedHashSet<String>();
        List<JsonObject> blocks = rowsOf("machiningBlocks", user, Store.s(order, "MACHINING_ORDER_NO"));
        for (JsonObject b : blocks) {
            names.add(Store.s(b, "ITEM_NAME"));
        }
        StringBuilder sb = new StringBuilder();
        for (String n : names) {
            sb.append(sb.length() > 0 ? "," : "").append(n);
        }
        order.addProperty("QTY", String.valueOf(blocks.size()));
        order.addProperty("ITEM_NAMES", sb.toString());
        return order;
    }

    private JsonObject machinings(Request r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject order : store.mine("machinings", r.user)) {
            if (Store.eq(order, "WH_CODE", r.str("WH_CODE")) && Store.matches(order, r.str("ITEM_NAME"), "ITEM_NAMES")
                    && Store.inDates(Store.s(order, "MACHINING_DATE"), r.str("START_DATE"), r.str("STOP_DATE"))) {
                rows.add(0, order);
            }
        }
        return Reply.list(rows, r);
    }

    /**
     * Puts blocks (WMS_INV_STOR_BL_IDS, ids or block numbers, comma separated) into processing,
     * in the order MACHINING_CODE or in a new order; the blocks are locked. Data = the order.
     */
    private JsonObject addMachiningBlocks(Request r) {
        List<JsonObject> blocks = new ArrayList<JsonObject>();
        for (String id : r.str("WMS_INV_STOR_BL_IDS").split(",")) {
            if (id.trim().length() == 0) {
                continue;
            }
            JsonObject b = store.mine("blocks", r.user, "WMS_INV_STOR_BL_ID", id.trim());
            if (b == null) {
                b = block(r.user, id.trim());
            }
            if (b == null || Store.i(b, "USE_QTY") <= 0) {
                return Reply.fail("BLOCK_DATA_MISSING");
            }
            blocks.add(b);
        }
        if (blocks.isEmpty()) {
            return Reply.fail("U_INCOMPLETE_DATA");
        }
        JsonObject order = r.has("MACHINING_CODE") ? order(r.user, r.str("MACHINING_CODE")) : null;
        if (order == null) {
            order = new JsonObject();
            store.stamp(order, r.user);
            order.addProperty("MACHINING_ORDER_NO", store.code("JG"));
            order.addProperty("MACHINING_DATE", Store.now());
            order.addProperty("IS_COMPLETE", false);
            order.addProperty("WH_CODE", Store.s(blocks.get(0), "WH_CODE"));
            store.table("machinings").add(order);
        } else if (Store.b(order, "IS_COMPLETE")) {
            return Reply.fail("O_STATUS_ERROR");
        }
        for (JsonObject b : blocks) {
            JsonObject line = new JsonObject();
            store.stamp(line, r.user);
            line.addProperty("WMS_BL_MACHINING_BL_DET_ID", store.next("WMS_BL_MACHINING_BL_DET_ID"));
            line.addProperty("MACHINING_ORDER_NO", Store.s(order, "MACHINING_ORDER_NO"));
            Store.take(b, line, "ITEM_CODE", "ITEM_NAME", "ITEM_TYPE", "ITEM_PRO", "ITEM_STATUS", "LINE", "COLOR",
                    "BLOCK_NO", "CUST_BLOCK_NO", "LENGHT", "WIDTH", "HEIGHT", "VOLUME", "WEIGHT", "MINING",
                    "WH_CODE", "WH_NAME", "CARGO_VALUE", "QTY");
            line.addProperty("WH_LOC", Store.s(b, "LOC_CODE"));
            line.addProperty("WH_LOC_NAME", Store.s(b, "LOC_NAME"));
            line.addProperty("LOGO", Store.s(b, "URL"));
            store.table("machiningBlocks").add(line);
            lock(b, true);
            store.touch(b, r.user);
        }
        return Reply.ok(summary(r.user, order));
    }

    private JsonObject removeMachiningBlock(Request r) {
        JsonObject order = order(r.user, r.str("MACHINING_ORDER_CODE"));
        if (order == null) {
            return Reply.fail("NO_DATA");
        }
        if (Store.b(order, "IS_COMPLETE")) {
            return Reply.fail("O_STATUS_ERROR");
        }
        for (JsonObject line : rowsOf("machiningBlocks", r.user, Store.s(order, "MACHINING_ORDER_NO"))) {
            if (Store.s(line, "BLOCK_NO").equals(r.str("BLOCK_NO"))) {
                line.addProperty("IS_DEL", true);
                for (JsonObject tie : rowsOf("machiningTies", r.user, Store.s(order, "MACHINING_ORDER_NO"))) {
                    if (Store.s(tie, "BLOCK_NO").equals(r.str("BLOCK_NO"))) {
                        tie.addProperty("IS_DEL", true);
                    }
                }
                JsonObject b = block(r.user, r.str("BLOCK_NO"));
                if (b != null) {
                    lock(b, false);
                    store.touch(b, r.user);
                }
            }
        }
        store.touch(order, r.user);
        return Reply.ok(summary(r.user, order));
    }

    /** A processed block with its plate ties (TIE_DATA) and their totals. */
    private JsonObject blockView(JsonObject user, JsonObject line) {
        JsonObject v = line.deepCopy();
        JsonArray ties = new JsonArray();
        double area = 0;
        int sheets = 0;
        for (JsonObject tie : rowsOf("machiningTies", user, Store.s(line, "MACHINING_ORDER_NO"))) {
            if (Store.s(tie, "BLOCK_NO").equals(Store.s(line, "BLOCK_NO"))) {
                ties.add(tie);
                area += Store.d(tie, "AREA");
                sheets += Store.i(tie, "QTY");
            }
        }
        v.add("TIE_DATA", ties);
        v.addProperty("AREA", area);
        v.addProperty("TIE_QTY", ties.size());
        v.addProperty("SHEET_QTY", sheets);
        return v;
    }

    private JsonObject machiningBlocks(Request r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject line : rowsOf("machiningBlocks", r.user, r.str("MACHINING_ORDER_CODE"))) {
            rows.add(blockView(r.user, line));
        }
        return Reply.ok(Reply.page(rows, r));
    }

    private JsonObject machiningBlock(Request r) {
        for (JsonObject line : rowsOf("machiningBlocks", r.user, r.str("MACHINING_ORDER_CODE"))) {
            if (Store.s(line, "BLOCK_NO").equals(r.str("BLOCK_NO"))) {
                return Reply.ok(blockView(r.user, line));
            }
        }
        return Reply.fail("NO_DATA");
    }

    private static final String[] TIE_TEXT = {"CUST_TIE_NO", "ITEM_STATUS", "WH_CODE", "WH_NAME", "WH_LOC",
            "WH_LOC_NAME", "CARGO_VALUE"};
    private static final String[] TIE_NUMBERS = {"LENGHT", "WIDTH", "HEIGHT", "QTY", "DEDUCTION_LENGHT",
            "DEDUCTION_WIDTH", "DEDUCTION_LENGHT_ND", "DEDUCTION_WIDTH_ND", "DEDUCTION_LENGHT_RD",
            "DEDUCTION_WIDTH_RD"};

    /** Adds (tie null) or changes a plate tie cut from a block of the order. */
    private JsonObject saveMachiningTie(Request r, JsonObject tie) {
        JsonObject order = order(r.user, r.str("MACHINING_ORDER_CODE"));
        if (order == null) {
            return Reply.fail("NO_DATA");
        }
        if (Store.b(order, "IS_COMPLETE")) {
            return Reply.fail("O_STATUS_ERROR");
        }
        if (tie == null) {
            JsonObject line = null;
            for (JsonObject l : rowsOf("machiningBlocks", r.user, Store.s(order, "MACHINING_ORDER_NO"))) {
                if (Store.s(l, "BLOCK_NO").equals(r.str("BLOCK_NO"))) {
                    line = l;
                }
            }
            if (line == null) {
                return Reply.fail("BLOCK_DATA_MISSING");
            }
            tie = new JsonObject();
            store.stamp(tie, r.user);
            tie.addProperty("WMS_BL_MACHINING_SL_TIE_ID", store.next("WMS_BL_MACHINING_SL_TIE_ID"));
            tie.addProperty("MACHINING_ORDER_NO", Store.s(order, "MACHINING_ORDER_NO"));
            tie.addProperty("TIE_NO", store.code("TIE"));
            Store.take(line, tie, "ITEM_CODE", "ITEM_NAME", "ITEM_TYPE", "COLOR", "LINE", "BLOCK_NO",
                    "CUST_BLOCK_NO", "MINING");
            tie.addProperty("ITEM_IMG", Store.s(line, "LOGO"));
            tie.addProperty("PRICE", 0);
            tie.addProperty("WEIGHT", 0);
            store.table("machiningTies").add(tie);
        } else {
            store.touch(tie, r.user);
        }
        Store.take(r.params, tie, TIE_TEXT);
        Store.take(r.params, tie, TIE_NUMBERS);
        Store.zeros(tie, TIE_NUMBERS);
        tie.addProperty("AREA", r.num("TOTAL_AREA"));
        return Reply.ok(tie);
    }

    private JsonObject machiningTie(Request r) {
        for (JsonObject tie : rowsOf("machiningTies", r.user, r.str("MACHINING_ORDER_CODE"))) {
            if (Store.s(tie, "TIE_NO").equals(r.str("TIE_NO"))) {
                return tie;
            }
        }
        return null;
    }

    private JsonObject editMachiningTie(Request r) {
        JsonObject tie = machiningTie(r);
        return tie == null ? Reply.fail("NO_DATA") : saveMachiningTie(r, tie);
    }

    private JsonObject deleteMachiningTie(Request r) {
        JsonObject tie = machiningTie(r);
        if (tie == null) {
            return Reply.fail("NO_DATA");
        }
        if (Store.b(order(r.user, r.str("MACHINING_ORDER_CODE")), "IS_COMPLETE")) {
            return Reply.fail("O_STATUS_ERROR");
        }
        tie.addProperty("IS_DEL", true);
        return Reply.done();
    }

    private JsonObject machiningSteps(Request r) {
        return Reply.ok(Reply.page(rowsOf("machiningSteps", r.user, r.str("MACHINING_ORDER_CODE")), r));
    }

    private static final String[] STEP_KEYS = {"STEP_NAME", "NUMBER", "AMOUNT", "START_TIME", "STOP_TIME",
            "IMPLE_PEOPLE", "MACHINE_NAME", "CHECK_PEOPLE"};

    /** Adds (step null) or changes a processing step; an uploaded file becomes its STEP_IMG. */
    private JsonObject saveStep(Request r, JsonObject step) {
        if (order(r.user, r.str("MACHINING_ORDER_CODE")) == null) {
            return Reply.fail("NO_DATA");
        }
        if (step == null) {
            step = new JsonObject();
            store.stamp(step, r.user);
            step.addProperty("STEP_CODE", store.code("STEP"));
            step.addProperty("MACHINING_ORDER_NO", r.str("MACHINING_ORDER_CODE"));
            step.addProperty("STEP_IMG", "");
            store.table("machiningSteps").add(step);
        } else {
            store.touch(step, r.user);
        }
        Store.take(r.params, step, STEP_KEYS);
        // the app sends its "yyyy-MM-dd HH:mm" text and reads the times back as "/Date(ms)/"
        step.addProperty("START_TIME", Store.timeOf(r.str("START_TIME")));
        step.addProperty("STOP_TIME", Store.timeOf(r.str("STOP_TIME")));
        if (r.fileBytes != null) {
            step.addProperty("STEP_IMG", store.saveFile(r.fileBytes, r.fileName));
        }
        return Reply.ok(step);
    }

    private JsonObject step(Request r) {
        for (JsonObject step : rowsOf("machiningSteps", r.user, r.str("MACHINING_ORDER_CODE"))) {
            if (Store.s(step, "STEP_CODE").equals(r.str("STEP_CODE"))) {
                return step;
            }
        }
        return null;
    }

    private JsonObject editStep(Request r) {
        JsonObject step = step(r);
        return step == null ? Reply.fail("NO_DATA") : saveStep(r, step);
    }

    private JsonObject deleteStep(Request r) {
        JsonObject step = step(r);
        if (step == null) {
            return Reply.fail("NO_DATA");
        }
        step.addProperty("IS_DEL", true);
        return Reply.done();
    }

    /** Finishes an order: its blocks leave the block stock, its ties enter the plate stock. */
    private JsonObject completeMachining(Request r) {
        JsonObject order = order(r.user, r.str("MACHINING_ORDER_CODE"));
        if (order == null) {
            return Reply.fail("NO_DATA");
        }
        if (Store.b(order, "IS_COMPLETE")) {
            return Reply.fail("O_STATUS_ERROR");
        }
        String no = Store.s(order, "MACHINING_ORDER_NO");
        for (JsonObject line : rowsOf("machiningBlocks", r.user, no)) {
            JsonObject b = block(r.user, Store.s(line, "BLOCK_NO"));
            if (b != null) {
                lock(b, false);
                setQty(b, 0);
                store.touch(b, r.user);
            }
        }
        for (JsonObject tie : rowsOf("machiningTies", r.user, no)) {
            JsonObject plate = tie.deepCopy();
            plate.addProperty("ITEM_PRO", "SYSBCTITEM0080,大板");
            plate.addProperty("URL", Store.s(tie, "ITEM_IMG"));
            PlateHandlers.putTie(store, r.user, plate, no, null);
        }
        order.addProperty("IS_COMPLETE", true);
        store.touch(order, r.user);
        return Reply.ok(summary(r.user, order));
    }

    /** Undoes a finished order, unless some of its plates already went out. */
    private JsonObject cancelMachining(Request r) {
        JsonObject order = order(r.user, r.str("MACHINING_ORDER_CODE"));
        if (order == null) {
            return Reply.fail("NO_DATA");
        }
        if (!Store.b(order, "IS_COMPLETE")) {
            return Reply.fail("O_STATUS_ERROR");
        }
        String no = Store.s(order, "MACHINING_ORDER_NO");
        if (!PlateHandlers.takeBack(store, r.user, no)) {
            return Reply.fail("PLATE_DATA_MISSING");
        }
        for (JsonObject line : rowsOf("machiningBlocks", r.user, no)) {
            JsonObject b = block(r.user, Store.s(line, "BLOCK_NO"));
            if (b != null) {
                setQty(b, Math.max(1, Store.i(line, "QTY")));
                lock(b, true);
                store.touch(b, r.user);
            }
        }
        order.addProperty("IS_COMPLETE", false);
        store.touch(order, r.user);
        return Reply.ok(summary(r.user, order));
    }
}
