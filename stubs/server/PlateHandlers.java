// Part of the stand-in for the app's backend web service (see StandInServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Plates (大板): in-store lists of ties (匝) and their pieces, out-store lists by tie or by piece,
 * the plate stock (pieces in stock, grouped into ties and stock items), moving ties and pieces,
 * editing and deleting ties, and plate stock checks. A tie's quantity, area and the like are
 * summed from its pieces.
 */
final class PlateHandlers implements Handlers {

    private static final String[] TIE_TEXT = {"ITEM_CODE", "ITEM_NAME", "ITEM_PRO", "ITEM_TYPE", "ITEM_STATUS",
            "CUST_TIE_NO", "CUST_BLOCK_NO", "COLOR", "LINE", "MINING", "CARGO_VALUE", "URL"};
    private static final String[] TIE_NUMBERS = {"LENGHT", "WIDTH", "HEIGHT", "WEIGHT", "VOLUME", "AREA",
            "QTY", "PRICE", "AMOUNT", "DEDUCTION_LENGHT", "DEDUCTION_WIDTH", "DEDUCTION_LENGHT_ND",
            "DEDUCTION_WIDTH_ND", "DEDUCTION_LENGHT_RD", "DEDUCTION_WIDTH_RD"};
    private static final String[] INBOUND_TEXT = {"INBOUND_TYPE", "BUYER", "BUYER_NAME", "CONTRACT",
            "MOBILE_PHONE", "TEL", "EMAIL", "FAX", "BP_CODE", "BP_NAME", "WH_CODE", "WH_NAME", "STATUS", "REMARK"};
    private static final String[] ORDER_NUMBERS = {"QTY", "TIE_QTY", "WEIGHT", "VOLUME", "AREA", "INCOME", "COST"};

    private final Store store;

    PlateHandlers(Store store) {
        this.store = store;
    }

    @Override
    public JsonObject handle(Request r) {
        switch (r.path) {
            case "/apis/storagein/createslinbound":
                return createInbound(r);
            case "/apis/storagein/editslinbound":
                return editInbound(r);
            case "/apis/storagein/getslinboundlist":
                return inboundList(r);
            case "/apis/storagein/getslinbound":
                return inbound(r);
            case "/apis/storagein/checkslinbound":
                return checkInbound(r);
            case "/apis/storagein/delslinbound":
                return deleteInbound(r);
            case "/apis/storageout/createslinbound":
                return createOutbound(r);
            case "/apis/storageout/getsloutboundlist":
                return outboundList(r);
            case "/apis/storageout/getsloutbound":
                return outbound(r);
            case "/apis/storageout/reovkesloutbound":
                return revokeOutbound(r);
            case "/apis/invsl/getinvitemsls":
                return itemStock(r);
            case "/apis/invsl/getinvstorslties":
                return Reply.list(ties(r), r);
            case "/apis/invsl/getinvstorsls":
                return Reply.list(pieces(r), r);
            case "/apis/invsl/relocsltie":
                return moveTie(r);
            case "/apis/invsl/relocsl":
                return movePieces(r);
            case "/apis/invsl/editinvstorsltie":
                return editTie(r);
            case "/apis/invsl/delinvstorsltie":
                return deleteTie(r);
            case "/apis/image/uploadsltieinvimg":
                return uploadImage(r);
            case "/apis/stocktake/getandcreateslstocktake":
                return createStocktake(r);
            case "/apis/stocktake/getslstocktakes":
                return stocktakes(r);
            case "/apis/stocktake/getslstocktake":
                return stocktake(r);
            case "/apis/stocktake/updateqtysl":
                return countTie(r);
            default:
                return null;
        }
    }

    // ---- the plate stock

    private static String itemCode(Store store, JsonObject user, JsonObject source) {
        for (JsonObject item : store.mine("slItems", user)) {
            if (Store.s(item, "WH_CODE").equals(Store.s(source, "WH_CODE"))
                    && Store.s(item, "BP_CODE").equals(Store.s(source, "BP_CODE"))
                    && Store.s(item, "ITEM_CODE").equals(Store.s(source, "ITEM_CODE"))) {
                return Store.s(item, "WMS_INV_ITEM_SL_CODE");
            }
        }
        JsonObject item = new JsonObject();
        store.stamp(item, user);
        item.addProperty("WMS_INV_ITEM_SL_ID", store.next("WMS_INV_ITEM_SL_ID"));
        item.addProperty("WMS_INV_ITEM_SL_CODE", store.code("ISL"));
        Store.take(source, item, "WH_CODE", "WH_NAME", "BP_CODE", "BP_NAME", "ITEM_CODE", "ITEM_NAME",
                "ITEM_TYPE", "ITEM_PRO");
        store.table("slItems").add(item);
        return Store.s(item, "WMS_INV_ITEM_SL_CODE");
    }

    /**
     * Puts a tie into stock with QTY pieces sharing its area, weight and volume. The storehouse
     * and owner come from the order, or from the tie itself when order is null (processing).
     * Returns the stock tie.
     */
    static JsonObject putTie(Store store, JsonObject user, JsonObject src, String inboundNo, JsonObject order) {
        JsonObject tie = new JsonObject();
        store.stamp(tie, user);
        tie.addProperty("WMS_INV_STOR_SL_TIE_ID", store.next("WMS_INV_STOR_SL_TIE_ID"));
        tie.addProperty("TIE_NO", src.has("TIE_NO") && order == null ? Store.s(src, "TIE_NO") : store.code("TIE"));
        Store.take(src, tie, TIE_TEXT);
        Store.take(src, tie, TIE_NUMBERS);
        Store.zeros(tie, TIE_NUMBERS);
        Store.take(order != null ? order : src, tie, "WH_CODE", "WH_NAME", "BP_CODE", "BP_NAME");
        tie.addProperty("LOC_CODE", Store.s(src, "WH_LOC"));
        tie.addProperty("LOC_NAME", Store.s(src, "WH_LOC_NAME"));
        tie.addProperty("INBOUND_NO", inboundNo);
        tie.addProperty("INBOUND_DATE", Store.now());
        tie.addProperty("REMARK", "");
        tie.addProperty("WMS_INV_ITEM_SL_CODE", itemCode(store, user, tie));
        store.table("ties").add(tie);
        int n = Math.max(1, Store.i(src, "QTY"));
        for (int i = 1; i <= n; i++) {
            JsonObject piece = new JsonObject();
            Store.copy(tie, piece);
            store.stamp(piece, user);
            piece.addProperty("WMS_INV_STOR_SL_ID", store.next("WMS_INV_STOR_SL_ID"));
            piece.addProperty("SHEET_NO", store.code("SL"));
            piece.addProperty("CUST_SHEET_NO", String.valueOf(i));
            piece.addProperty("QTY", 1);
            piece.addProperty("LOCK_QTY", 0);
            piece.addProperty("USE_QTY", 1);
            piece.addProperty("AREA", Store.d(tie, "AREA") / n);
            piece.addProperty("WEIGHT", Store.d(tie, "WEIGHT") / n);
            piece.addProperty("VOLUME", Store.d(tie, "VOLUME") / n);
            piece.remove("AMOUNT");
            store.table("pieces").add(piece);
        }
        return tie;
    }

    /** The pieces of a tie (in stock only, or all that ever were). */
    static List<JsonObject> piecesOf(Store store, JsonObject user, String tieNo, boolean inStockOnly) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject p : store.mine("pieces", user)) {
            if (Store.s(p, "TIE_NO").equals(tieNo) && (!inStockOnly || Store.i(p, "QTY") > 0)) {
                rows.add(p);
            }
        }
        return rows;
    }

    /** A tie with its quantity, area, weight, volume and locks summed from its pieces in stock. */
    static JsonObject tieView(Store store, JsonObject user, JsonObject tie) {
        JsonObject v = tie.deepCopy();
        int qty = 0;
        int locked = 0;
        double area = 0;
        double weight = 0;
        double volume = 0;
        for (JsonObject p : piecesOf(store, user, Store.s(tie, "TIE_NO"), true)) {
            qty++;
            locked += Store.i(p, "LOCK_QTY");
            area += Store.d(p, "AREA");
            weight += Store.d(p, "WEIGHT");
            volume += Store.d(p, "VOLUME");
        }
        v.addProperty("QTY", qty);
        v.addProperty("LOCK_QTY", locked);
        v.addProperty("USE_QTY", qty - locked);
        v.addProperty("AREA", area);
        v.addProperty("WEIGHT", weight);
        v.addProperty("VOLUME", volume);
        return v;
    }

    /** The ties with pieces in stock. */
    static List<JsonObject> stockTies(Store store, JsonObject user) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject tie : store.mine("ties", user)) {
            JsonObject v = tieView(store, user, tie);
            if (Store.i(v, "QTY") > 0) {
                rows.add(v);
            }
        }
        return rows;
    }

    /**
     * Takes the plates an order put into stock back out (processing undone); false, and nothing
     * changed, when some of them are no longer in stock.
     */
    static boolean takeBack(Store store, JsonObject user, String inboundNo) {
        List<JsonObject> ties = new ArrayList<JsonObject>();
        for (JsonObject tie : store.mine("ties", user)) {
            if (Store.s(tie, "INBOUND_NO").equals(inboundNo)) {
                for (JsonObject p : piecesOf(store, user, Store.s(tie, "TIE_NO"), false)) {
                    if (Store.i(p, "QTY") <= 0 || !Store.s(p, "INBOUND_NO").equals(inboundNo)) {
                        return false;
                    }
                }
                ties.add(tie);
            }
        }
        for (JsonObject tie : ties) {
            for (JsonObject p : piecesOf(store, user, Store.s(tie, "TIE_NO"), false)) {
                p.addProperty("IS_DEL", true);
            }
            tie.addProperty("IS_DEL", true);
        }
        return true;
    }

    private List<JsonObject> ties(Request r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject tie : stockTies(store, r.user)) {
            if (Store.eq(tie, "ITEM_CODE", r.str("ITEM_CODE")) && Store.eq(tie, "WH_CODE", r.str("WH_CODE"))
                    && Store.eq(tie, "LOC_CODE", r.str("WL_CODE")) && Store.eq(tie, "BP_CODE", r.str("BP_CODE"))
                    && Store.eq(tie, "WMS_INV_ITEM_SL_CODE", r.str("WMS_INV_ITEM_SL_CODE"))
                    && BlockHandlers.matchesAny(tie, r.str("SEARCH_TXT"), "TIE_NO", "CUST_TIE_NO", "ITEM_NAME",
                    "CUST_BLOCK_NO")
                    && Store.inDates(Store.s(tie, "INBOUND_DATE"), r.str("START_DATE"), r.str("STOP_DATE"))) {
                rows.add(tie);
            }
        }
        return rows;
    }

    private List<JsonObject> pieces(Request r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject p : store.mine("pieces", r.user)) {
            if (Store.i(p, "QTY") > 0 && Store.eq(p, "TIE_NO", r.str("WMS_INV_STOR_SL_TIE_CODE"))
                    && Store.eq(p, "WMS_INV_ITEM_SL_CODE", r.str("WMS_INV_ITEM_SL_CODE"))) {
                rows.add(p);
            }
        }
        return rows;
    }

    private JsonObject itemStock(Request r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject item : store.mine("slItems", r.user)) {
            if (!Store.eq(item, "ITEM_CODE", r.str("ITEM_CODE")) || !Store.eq(item, "WH_CODE", r.str("WH_CODE"))
                    || !Store.eq(item, "BP_CODE", r.str("BP_CODE"))
                    || !Store.matches(item, r.str("SEARCH_TEXT"), "ITEM_NAME")) {
                continue;
            }
            JsonObject row = item.deepCopy();
            int qty = 0;
            int locked = 0;
            double area = 0;
            double weight = 0;
            double volume = 0;
            for (JsonObject tie : stockTies(store, r.user)) {
                if (Store.s(tie, "WMS_INV_ITEM_SL_CODE").equals(Store.s(item, "WMS_INV_ITEM_SL_CODE"))) {
                    qty += Store.i(tie, "QTY");
                    locked += Store.i(tie, "LOCK_QTY");
                    area += Store.d(tie, "AREA");
                    weight += Store.d(tie, "WEIGHT");
                    volume += Store.d(tie, "VOLUME");
                }
            }
            if (qty > 0) {
                row.addProperty("QTY", qty);
                row.addProperty("LOCK_QTY", locked);
                row.addProperty("USE_QTY", qty - locked);
                row.addProperty("AREA", area);
                row.addProperty("WEIGHT", weight);
                row.addProperty("VOLUME", volume);
                rows.add(row);
            }
        }
        return Reply.list(rows, r);
    }

    /** Puts pieces into the target storehouse and storage, as (part of) a tie there. */
    private JsonObject moveTo(Request r, JsonObject tie, List<JsonObject> moving) {
        JsonObject house = store.mine("storehouses", r.user, "WH_CODE", r.str("TARGET_WL_CODE"));
        if (house == null) {
            return Reply.fail("NO_DATA");
        }
        JsonObject target = tie;
        if (moving.size() < piecesOf(store, r.user, Store.s(tie, "TIE_NO"), true).size()) {
            target = tie.deepCopy();
            store.stamp(target, r.user);
            target.addProperty("WMS_INV_STOR_SL_TIE_ID", store.next("WMS_INV_STOR_SL_TIE_ID"));
            target.addProperty("TIE_NO", store.code("TIE"));
            store.table("ties").add(target);
        }
        target.addProperty("WH_CODE", Store.s(house, "WH_CODE"));
        target.addProperty("WH_NAME", Store.s(house, "WH_NAME"));
        target.addProperty("LOC_CODE", r.str("TARGET_LOC_CODE"));
        target.addProperty("LOC_NAME", r.str("TARGET_LOC_NAME"));
        target.addProperty("WMS_INV_ITEM_SL_CODE", itemCode(store, r.user, target));
        store.touch(target, r.user);
        for (JsonObject p : moving) {
            Store.take(target, p, "TIE_NO", "WH_CODE", "WH_NAME", "LOC_CODE", "LOC_NAME", "WMS_INV_ITEM_SL_CODE");
            store.touch(p, r.user);
        }
        return Reply.ok(tieView(store, r.user, target));
    }

    private JsonObject moveTie(Request r) {
        JsonObject tie = store.mine("ties", r.user, "TIE_NO", r.str("TIE_NO"));
        if (tie == null) {
            return Reply.fail("NO_DATA");
        }
        return moveTo(r, tie, piecesOf(store, r.user, r.str("TIE_NO"), true));
    }

    /** Moves the pieces SHEET_NOS (comma separated, all of one tie). */
    private JsonObject movePieces(Request r) {
        List<JsonObject> moving = new ArrayList<JsonObject>();
        JsonObject tie = null;
        for (String no : r.str("SHEET_NOS").split(",")) {
            JsonObject p = store.mine("pieces", r.user, "SHEET_NO", no.trim());
            if (p == null || Store.i(p, "QTY") <= 0) {
                return Reply.fail("NO_DATA");
            }
            tie = store.mine("ties", r.user, "TIE_NO", Store.s(p, "TIE_NO"));
            moving.add(p);
        }
        if (tie == null) {
            return Reply.fail("U_INCOMPLETE_DATA");
        }
        return moveTo(r, tie, moving);
    }

    /**
     * Changes a tie in stock and its pieces in stock: their numbers, sizes and quality; pieces are
     * added or taken out to make QTY, and share AREA.
     */
    private JsonObject editTie(Request r) {
        JsonObject tie = store.mine("ties", r.user, "WMS_INV_STOR_SL_TIE_ID", r.str("WMS_INV_STOR_SL_TIE_ID"));
        List<JsonObject> pieces = tie == null ? null : piecesOf(store, r.user, Store.s(tie, "TIE_NO"), true);
        int n = r.integer("QTY");
        if (pieces == null || pieces.isEmpty()) {
            return Reply.fail("NO_DATA");
        }
        if (n < 1) {
            return Reply.fail("U_INCOMPLETE_DATA");
        }
        while (pieces.size() < n) {
            JsonObject p = pieces.get(0).deepCopy();
            store.stamp(p, r.user);
            p.addProperty("WMS_INV_STOR_SL_ID", store.next("WMS_INV_STOR_SL_ID"));
            p.addProperty("SHEET_NO", store.code("SL"));
            p.addProperty("CUST_SHEET_NO", String.valueOf(pieces.size() + 1));
            store.table("pieces").add(p);
            pieces.add(p);
        }
        while (pieces.size() > n) {
            pieces.remove(pieces.size() - 1).addProperty("IS_DEL", true);
        }
        pieces.add(tie);
        for (JsonObject p : pieces) {
            Store.take(r.params, p, "CUST_TIE_NO", "CARGO_VALUE", "MINING", "ITEM_STATUS");
            for (String k : new String[]{"LENGHT", "WIDTH", "HEIGHT", "DEDUCTION_LENGHT", "DEDUCTION_WIDTH"}) {
                p.addProperty(k, r.num(k));
            }
            p.addProperty("AREA", r.num("AREA") / (p == tie ? 1 : n));
            store.touch(p, r.user);
        }
        return Reply.ok(tieView(store, r.user, tie));
    }

    /** Takes a tie and its pieces out of stock. */
    private JsonObject deleteTie(Request r) {
        JsonObject tie = store.mine("ties", r.user, "WMS_INV_STOR_SL_TIE_ID", r.str("WMS_INV_STOR_SL_TIE_ID"));
        if (tie == null) {
            return Reply.fail("NO_DATA");
        }
        for (JsonObject p : piecesOf(store, r.user, Store.s(tie, "TIE_NO"), false)) {
            p.addProperty("IS_DEL", true);
        }
        tie.addProperty("IS_DEL", true);
        store.touch(tie, r.user);
        return Reply.done();
    }

    private JsonObject uploadImage(Request r) {
        JsonObject tie = store.mine("ties", r.user, "TIE_NO", r.str("TIE_NO"));
        if (tie == null) {
            return Reply.fail("NO_DATA");
        }
        if (r.fileBytes == null) {
            return Reply.fail("UPLOAD_FAIL");
        }
        String path = store.saveFile(r.fileBytes, r.fileName);
        tie.addProperty("URL", path);
        for (JsonObject p : piecesOf(store, r.user, r.str("TIE_NO"), false)) {
            p.addProperty("URL", path);
        }
        store.touch(tie, r.user);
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
        order.addProperty("WMS_SL_INBOUND_ID", store.next("WMS_SL_INBOUND_ID"));
        order.addProperty("INBOUND_ORDER_NO", store.code("SLRK"));
        order.addProperty("INBOUND_DATE", Store.now());
        fillInbound(r, order);
        store.table("slInbounds").add(order);
        return Reply.ok(order);
    }

    private void fillInbound(Request r, JsonObject order) {
        Store.take(r.params, order, INBOUND_TEXT);
        Store.take(r.params, order, ORDER_NUMBERS);
        Store.zeros(order, ORDER_NUMBERS);
        String no = Store.s(order, "INBOUND_ORDER_NO");
        for (JsonElement e : items(r)) {
            JsonObject it = e.getAsJsonObject();
            JsonObject tie = putTie(store, r.user, it, no, order);
            JsonObject line = tie.deepCopy();
            store.stamp(line, r.user);
            line.addProperty("WMS_SL_INBOUND_TIE_ID", store.next("WMS_SL_INBOUND_TIE_ID"));
            line.addProperty("WMS_SL_INBOUND_CODE", no);
            Store.take(it, line, "WH_LOC", "WH_LOC_NAME", "AMOUNT");
            store.table("slInboundTies").add(line);
        }
        Fees.addAll(store, r.user, r.params.get("FEE"), no, Fees.INBOUND);
    }

    private List<JsonObject> inboundTies(JsonObject user, String no) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject line : store.mine("slInboundTies", user)) {
            if (Store.s(line, "WMS_SL_INBOUND_CODE").equals(no)) {
                rows.add(line);
            }
        }
        return rows;
    }

    /** The ties of an in-store list that no longer have all their pieces in stock. */
    private JsonArray goneTies(JsonObject user, String no) {
        JsonArray gone = new JsonArray();
        for (JsonObject line : inboundTies(user, no)) {
            String tieNo = Store.s(line, "TIE_NO");
            List<JsonObject> all = piecesOf(store, user, tieNo, false);
            if (piecesOf(store, user, tieNo, true).size() < Math.max(1, Store.i(line, "QTY")) || all.isEmpty()) {
                gone.add(tieNo);
            }
        }
        return gone;
    }

    private JsonObject checkInbound(Request r) {
        if (store.mine("slInbounds", r.user, "INBOUND_ORDER_NO", r.str("INBOUND_ORDER_NO")) == null) {
            return Reply.fail("NO_DATA");
        }
        return Reply.ok(goneTies(r.user, r.str("INBOUND_ORDER_NO")));
    }

    private void clearInbound(JsonObject user, String no) {
        for (JsonObject line : inboundTies(user, no)) {
            for (JsonObject p : piecesOf(store, user, Store.s(line, "TIE_NO"), false)) {
                p.addProperty("IS_DEL", true);
            }
            JsonObject tie = store.mine("ties", user, "TIE_NO", Store.s(line, "TIE_NO"));
            if (tie != null) {
                tie.addProperty("IS_DEL", true);
            }
            line.addProperty("IS_DEL", true);
        }
        Fees.removeAll(store, user, no);
    }

    private JsonObject editInbound(Request r) {
        String no = r.str("OLD_INBOUND_ORDER_NO");
        JsonObject order = store.mine("slInbounds", r.user, "INBOUND_ORDER_NO", no);
        if (order == null) {
            return Reply.fail("NO_DATA");
        }
        if (goneTies(r.user, no).size() > 0) {
            return Reply.fail("OPERATION_PROHIBITED");
        }
        clearInbound(r.user, no);
        fillInbound(r, order);
        store.touch(order, r.user);
        return Reply.ok(order);
    }

    private JsonObject deleteInbound(Request r) {
        String no = r.str("DEL_INBOUND_ORDER_NO");
        JsonObject order = store.mine("slInbounds", r.user, "INBOUND_ORDER_NO", no);
        if (order == null) {
            return Reply.fail("NO_DATA");
        }
        if (goneTies(r.user, no).size() > 0) {
            return Reply.fail("OPERATION_PROHIBITED");
        }
        clearInbound(r.user, no);
        order.addProperty("IS_DEL", true);
        store.touch(order, r.user);
        return Reply.done();
    }

    private JsonObject inboundList(Request r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject order : store.mine("slInbounds", r.user)) {
            if (Store.eq(order, "WH_CODE", r.str("WH_CODE")) && Store.eq(order, "BUYER", r.str("BUYER"))
                    && Store.inDates(Store.s(order, "INBOUND_DATE"), r.str("START_DATE"), r.str("STOP_DATE"))) {
                rows.add(0, order);
            }
        }
        return Reply.list(rows, r);
    }

    /** The list with its ties (MATERIEL, each with its pieces in ITEM_PIECE) and fees (FEE). */
    private JsonObject inbound(Request r) {
        JsonObject order = store.mine("slInbounds", r.user, "INBOUND_ORDER_NO", r.str("INBOUND_ORDER_NO"));
        if (order == null) {
            return Reply.fail("NO_DATA");
        }
        String no = Store.s(order, "INBOUND_ORDER_NO");
        JsonArray ties = new JsonArray();
        for (JsonObject line : inboundTies(r.user, no)) {
            JsonObject v = line.deepCopy();
            JsonArray pieces = new JsonArray();
            for (JsonObject p : piecesOf(store, r.user, Store.s(line, "TIE_NO"), false)) {
                JsonObject pv = p.deepCopy();
                pv.addProperty("WMS_SL_INBOUND_DET_ID", Store.s(p, "WMS_INV_STOR_SL_ID"));
                pv.addProperty("WMS_SL_INBOUND_TIE_CODE", Store.s(line, "WMS_SL_INBOUND_TIE_ID"));
                pv.addProperty("WMS_SL_INBOUND_CODE", no);
                pv.addProperty("WH_LOC", Store.s(line, "WH_LOC"));
                pv.addProperty("WH_LOC_NAME", Store.s(line, "WH_LOC_NAME"));
                pv.addProperty("AMOUNT", Store.d(line, "AMOUNT") / Math.max(1, Store.i(line, "QTY")));
                pieces.add(pv);
            }
            v.add("ITEM_PIECE", pieces);
            ties.add(v);
        }
        JsonObject v = order.deepCopy();
        v.add("MATERIEL", ties);
        v.add("FEE", Fees.array(store, r.user, no));
        return Reply.ok(v);
    }

    // ---- out-store lists

    /**
     * Out-stores ties: a tie without ITEM_PIECE goes out whole (all its pieces in stock), else the
     * listed pieces (SHEET_NO) go.
     */
    private JsonObject createOutbound(Request r) {
        JsonArray items = items(r);
        if (items.size() == 0) {
            return Reply.fail("U_INCOMPLETE_DATA");
        }
        List<List<JsonObject>> going = new ArrayList<List<JsonObject>>();
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            List<JsonObject> pieces = new ArrayList<JsonObject>();
            JsonElement listed = it.get("ITEM_PIECE");
            if (listed != null && listed.isJsonArray() && listed.getAsJsonArray().size() > 0) {
                for (JsonElement pe : listed.getAsJsonArray()) {
                    JsonObject p = store.mine("pieces", r.user, "SHEET_NO", Store.s(pe.getAsJsonObject(), "SHEET_NO"));
                    if (p == null || Store.i(p, "USE_QTY") <= 0 || Store.i(p, "QTY") <= 0) {
                        return Reply.fail("NO_DATA");
                    }
                    pieces.add(p);
                }
            } else {
                pieces = piecesOf(store, r.user, Store.s(it, "TIE_NO"), true);
                if (pieces.isEmpty()) {
                    return Reply.fail("NO_DATA");
                }
            }
            going.add(pieces);
        }
        JsonObject order = new JsonObject();
        store.stamp(order, r.user);
        order.addProperty("WMS_SL_OUTBOUND_ID", store.next("WMS_SL_OUTBOUND_ID"));
        String no = store.code("SLCK");
        order.addProperty("OUTBOUND_ORDER_NO", no);
        order.addProperty("OUTBOUND_DATE", Store.now());
        Store.take(r.params, order, BlockHandlers.OUTBOUND_TEXT);
        Store.take(r.params, order, ORDER_NUMBERS);
        Store.zeros(order, ORDER_NUMBERS);
        for (int i = 0; i < items.size(); i++) {
            JsonObject it = items.get(i).getAsJsonObject();
            List<JsonObject> pieces = going.get(i);
            JsonObject tie = store.mine("ties", r.user, "TIE_NO", Store.s(pieces.get(0), "TIE_NO"));
            boolean whole = pieces.size() == piecesOf(store, r.user, Store.s(tie, "TIE_NO"), true).size();
            JsonObject line = tieView(store, r.user, tie);
            store.stamp(line, r.user);
            line.addProperty("WMS_SL_OUTBOUND_TIE_ID", store.next("WMS_SL_OUTBOUND_TIE_ID"));
            line.addProperty("OUTBOUND_ORDER_NO", no);
            line.addProperty("SELECT_TYPE", whole ? "1" : "0");
            line.addProperty("WH_LOC", Store.s(tie, "LOC_CODE"));
            line.addProperty("WH_LOC_NAME", Store.s(tie, "LOC_NAME"));
            line.addProperty("PRICE", Store.d(it, "PRICE"));
            line.addProperty("AMOUNT", Store.d(it, "AMOUNT"));
            double area = 0;
            for (JsonObject p : pieces) {
                JsonObject pl = p.deepCopy();
                store.stamp(pl, r.user);
                pl.addProperty("WMS_SL_OUTBOUND_DET_ID", store.next("WMS_SL_OUTBOUND_DET_ID"));
                pl.addProperty("OUTBOUND_ORDER_NO", no);
                pl.addProperty("WH_LOC", Store.s(p, "LOC_CODE"));
                pl.addProperty("WH_LOC_NAME", Store.s(p, "LOC_NAME"));
                pl.addProperty("PRICE", Store.d(it, "PRICE"));
                store.table("slOutboundPieces").add(pl);
                area += Store.d(p, "AREA");
                p.addProperty("QTY", 0);
                p.addProperty("USE_QTY", 0);
                store.touch(p, r.user);
            }
            line.addProperty("QTY", pieces.size());
            line.addProperty("AREA", area);
            store.table("slOutboundTies").add(line);
        }
        Fees.addAll(store, r.user, r.params.get("FEE"), no, Fees.OUTBOUND);
        MarketHandlers.linkInquiry(store, r.user, r.str("INQUIRY_NO"), no, Store.s(order, "STATUS"));
        store.table("slOutbounds").add(order);
        return Reply.ok(order);
    }

    private List<JsonObject> rowsOf(String table, JsonObject user, String no) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject row : store.mine(table, user)) {
            if (Store.s(row, "OUTBOUND_ORDER_NO").equals(no)) {
                rows.add(row);
            }
        }
        return rows;
    }

    private JsonObject outboundList(Request r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject order : store.mine("slOutbounds", r.user)) {
            if (Store.eq(order, "WH_CODE", r.str("WH_CODE")) && Store.eq(order, "CUSTOMER_CODE", r.str("CUSTOMER_CODE"))
                    && Store.inDates(Store.s(order, "OUTBOUND_DATE"), r.str("START_DATE"), r.str("STOP_DATE"))) {
                rows.add(0, order);
            }
        }
        return Reply.list(rows, r);
    }

    private JsonObject outbound(Request r) {
        JsonObject order = store.mine("slOutbounds", r.user, "OUTBOUND_ORDER_NO", r.str("OUTBOUND_ORDER_NO"));
        if (order == null) {
            return Reply.fail("NO_DATA");
        }
        String no = Store.s(order, "OUTBOUND_ORDER_NO");
        JsonArray ties = new JsonArray();
        for (JsonObject line : rowsOf("slOutboundTies", r.user, no)) {
            JsonObject v = line.deepCopy();
            JsonArray pieces = new JsonArray();
            for (JsonObject p : rowsOf("slOutboundPieces", r.user, no)) {
                if (Store.s(p, "TIE_NO").equals(Store.s(line, "TIE_NO"))) {
                    pieces.add(p);
                }
            }
            v.add("ITEM_PIECE", pieces);
            ties.add(v);
        }
        JsonObject v = order.deepCopy();
        v.add("MATERIEL", ties);
        v.add("FEE", Fees.array(store, r.user, no));
        return Reply.ok(v);
    }

    /** Cancels an out-store list: its pieces come back into stock, its fees go. */
    private JsonObject revokeOutbound(Request r) {
        String no = r.str("OUTBOUND_ORDER_NO");
        JsonObject order = store.mine("slOutbounds", r.user, "OUTBOUND_ORDER_NO", no);
        if (order == null) {
            return Reply.fail("NO_DATA");
        }
        for (JsonObject pl : rowsOf("slOutboundPieces", r.user, no)) {
            JsonObject p = store.mine("pieces", r.user, "SHEET_NO", Store.s(pl, "SHEET_NO"));
            if (p != null) {
                p.addProperty("QTY", 1);
                p.addProperty("USE_QTY", 1 - Store.i(p, "LOCK_QTY"));
                store.touch(p, r.user);
            }
            pl.addProperty("IS_DEL", true);
        }
        for (JsonObject line : rowsOf("slOutboundTies", r.user, no)) {
            line.addProperty("IS_DEL", true);
        }
        Fees.removeAll(store, r.user, no);
        MarketHandlers.linkInquiry(store, r.user, Store.s(order, "INQUIRY_NO"), "", "");
        order.addProperty("IS_DEL", true);
        store.touch(order, r.user);
        return Reply.done();
    }

    // ---- stock checks

    /** Starts a check of the ties in stock matching WH_CODE, WL_CODE, BP_CODE and ITEM_CODE. */
    private JsonObject createStocktake(Request r) {
        List<JsonObject> ties = ties(r);
        if (ties.isEmpty()) {
            // The code the app's check screen reads for "no stock to check".
            return Reply.fail("NO_INV");
        }
        JsonObject house = store.mine("storehouses", r.user, "WH_CODE", r.str("WH_CODE"));
        JsonObject head = new JsonObject();
        store.stamp(head, r.user);
        head.addProperty("WMS_INV_STOCKTAKE_SL_ID", store.next("WMS_INV_STOCKTAKE_SL_ID"));
        String no = store.code("SLPD");
        head.addProperty("STOCKTAKE_NO", no);
        head.addProperty("STATUS", "盘点中");
        head.addProperty("WH_CODE", r.str("WH_CODE"));
        head.addProperty("WH_NAME", Store.s(house, "WH_NAME"));
        head.addProperty("BP_CODE", r.str("BP_CODE"));
        head.addProperty("BP_NAME", "");
        head.addProperty("REMARK", "");
        for (JsonObject tie : ties) {
            JsonObject item = tie.deepCopy();
            store.stamp(item, r.user);
            int id = store.next("WMS_INV_STOCKTAKE_SL_TIE_ID");
            item.addProperty("WMS_INV_STOCKTAKE_SL_TIE_ID", id);
            item.addProperty("WMS_INV_STOCKTAKE_DET_ID", id);
            item.addProperty("STOCKTAKE_NO", no);
            item.addProperty("STOCKTAKE_QTY", Store.i(tie, "QTY"));
            store.table("slStocktakeItems").add(item);
        }
        sumStocktake(r.user, head);
        store.table("slStocktakes").add(head);
        return Reply.ok(head);
    }

    private List<JsonObject> stocktakeItems(JsonObject user, String no) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject item : store.mine("slStocktakeItems", user)) {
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
        for (JsonObject head : store.mine("slStocktakes", r.user)) {
            if (Store.eq(head, "WH_CODE", r.str("WH_CODE")) && Store.eq(head, "BP_CODE", r.str("BP_CODE"))
                    && Store.inDates(Store.s(head, "CREATE_TIME"), r.str("START_DATE"), r.str("STOP_DATE"))) {
                rows.add(0, head);
            }
        }
        return Reply.list(rows, r);
    }

    private JsonObject stocktake(Request r) {
        JsonObject head = store.mine("slStocktakes", r.user, "STOCKTAKE_NO", r.str("STOCKTAKE_NO"));
        if (head == null) {
            return Reply.fail("NO_DATA");
        }
        JsonObject v = head.deepCopy();
        v.add("CHECK_ITEM", Reply.page(stocktakeItems(r.user, r.str("STOCKTAKE_NO")), r));
        return Reply.ok(v);
    }

    private JsonObject countTie(Request r) {
        String id = r.has("WMS_INV_STOCKTAKE_SL_TIE_ID") ? r.str("WMS_INV_STOCKTAKE_SL_TIE_ID")
                : r.str("WMS_INV_STOCKTAKE_DET_ID");
        JsonObject item = store.mine("slStocktakeItems", r.user, "WMS_INV_STOCKTAKE_SL_TIE_ID", id);
        if (item == null) {
            return Reply.fail("NO_DATA");
        }
        item.addProperty("STOCKTAKE_QTY", r.integer("STOCKTAKE_QTY"));
        store.touch(item, r.user);
        sumStocktake(r.user, store.mine("slStocktakes", r.user, "STOCKTAKE_NO", Store.s(item, "STOCKTAKE_NO")));
        return Reply.ok(item);
    }
}
