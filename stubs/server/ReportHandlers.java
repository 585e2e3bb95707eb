// Part of the stand-in for the app's backend web service (see StandInServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fees (income and cost) and the reports computed from the stored records: day list, in-store
 * and out-store counts, partner income/cost, sales, the home screen's stock summary, the
 * safety-stock warning and the stock search; also clearing a company's whole stock.
 */
final class ReportHandlers implements Handlers {

    static final String BLOCK = "荒料";
    static final String PLATE = "大板";

    private final Store store;

    ReportHandlers(Store store) {
        this.store = store;
    }

    @Override
    public JsonObject handle(Request r) {
        switch (r.path) {
            case "/apis/cps/getcps":
                return fees(r);
            case "/apis/cps/createcps":
                return createFee(r);
            case "/apis/cps/updatecps":
                return updateFee(r);
            case "/apis/cps/delcps":
                return deleteFee(r);
            case "/apis/report/getdayreport":
                return dayReport(r);
            case "/apis/report/getstorageinreport":
                return inReport(r);
            case "/apis/report/getstorageoutreport":
                return outReport(r);
            case "/apis/report/getbpcpsreport":
                return partnerReport(r);
            case "/apis/report/getsalesreport":
                return salesReport(r);
            case "/apis/report/getindexreport":
                return indexReport(r);
            case "/apis/report/getinvwarning":
                return warnings(r);
            case "/apis/report/getinvbycode":
                return stockSearch(r);
            case "/apis/stocktake/cleartotalstock":
                return clearStock(r);
            default:
                return null;
        }
    }

    // ---- fees

    private JsonObject fees(Request r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject fee : store.mine("fees_cps", r.user)) {
            if (Store.eq(fee, "CUST_CODE", r.str("CUST_CODE")) && Store.eq(fee, "FRT_CODE", r.str("FRT_CODE"))
                    && Store.eq(fee, "BUSSINESS_TYPE", r.str("BUSSINESS_TYPE"))
                    && Store.eq(fee, "BUSSINESS_NO", r.str("BUSSINESS_NO"))
                    && (!r.has("RP_ID") || Store.b(fee, "RP_ID") == r.bool("RP_ID"))
                    && Store.inDates(Store.s(fee, "CREATE_TIME"), r.str("START_DATE"), r.str("STOP_DATE"))) {
                rows.add(0, fee);
            }
        }
        return Reply.list(rows, r);
    }

    private JsonObject createFee(Request r) {
        if (!r.has("FRT_CODE")) {
            return Reply.fail("U_INCOMPLETE_DATA");
        }
        String no = r.str("BUSSINESS_NO");
        String type = r.has("BUSSINESS_TYPE") ? r.str("BUSSINESS_TYPE") : Fees.typeOf(store, r.user, no);
        return Reply.ok(Fees.create(store, r.user, r.params, no, type));
    }

    private JsonObject updateFee(Request r) {
        JsonObject fee = store.mine("fees_cps", r.user, "CPS_FREIGHT_ID", r.str("CPS_FREIGHT_ID"));
        if (fee == null) {
            return Reply.fail("NO_DATA");
        }
        String no = r.params.has("BUSSINESS_NO") ? r.str("BUSSINESS_NO") : Store.s(fee, "BUSSINESS_NO");
        String type = r.has("BUSSINESS_TYPE") ? r.str("BUSSINESS_TYPE") : Store.s(fee, "BUSSINESS_TYPE");
        Fees.set(fee, r.params, no, type);
        store.touch(fee, r.user);
        return Reply.ok(fee);
    }

    private JsonObject deleteFee(Request r) {
        JsonObject fee = store.mine("fees_cps", r.user, "CPS_FREIGHT_ID", r.str("CPS_FREIGHT_ID"));
        if (fee == null) {
            return Reply.fail("NO_DATA");
        }
        fee.addProperty("IS_DEL", true);
        store.touch(fee, r.user);
        return Reply.done();
    }

    // ---- day list: income (RP_ID true) and cost of fees per period

    private JsonObject dayReport(Request r) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = Calendar.getInstance();
        String today = day.format(c.getTime());
        c.add(Calendar.DATE, -1);
        String yesterday = day.format(c.getTime());
        c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        if (c.getTime().after(new Date())) {
            c.add(Calendar.DATE, -7);
        }
        String weekStart = day.format(c.getTime());
        c.add(Calendar.DATE, -7);
        String prevWeekStart = day.format(c.getTime());
        c.add(Calendar.DATE, 6);
        String prevWeekEnd = day.format(c.getTime());
        c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, 1);
        String monthStart = day.format(c.getTime());
        c.add(Calendar.DATE, -1);
        String prevMonthEnd = day.format(c.getTime());
        c.set(Calendar.DAY_OF_MONTH, 1);
        String prevMonthStart = day.format(c.getTime());
        JsonArray data = new JsonArray();
        data.add(period(r.user, "DAY", today, today));
        data.add(period(r.user, "YESTERDAY", yesterday, yesterday));
        data.add(period(r.user, "WEEK", weekStart, today));
        data.add(period(r.user, "PREVWEEK", prevWeekStart, prevWeekEnd));
        data.add(period(r.user, "MONTH", monthStart, today));
        data.add(period(r.user, "PREVMONTH", prevMonthStart, prevMonthEnd));
        return Reply.ok(data);
    }

    private JsonObject period(JsonObject user, String name, String start, String stop) {
        double in = 0;
        double out = 0;
        for (JsonObject fee : store.mine("fees_cps", user)) {
            if (Store.inDates(Store.s(fee, "CREATE_TIME"), start, stop)) {
                if (Store.b(fee, "RP_ID")) {
                    in += Store.d(fee, "AMOUNT");
                } else {
                    out += Store.d(fee, "AMOUNT");
                }
            }
        }
        JsonObject p = new JsonObject();
        p.addProperty("INTERVAL", name);
        p.addProperty("IN", in);
        p.addProperty("OUT", out);
        return p;
    }

    // ---- in-store and out-store counts

    /** One report row per (TYPE, ITEM_NAME); amounts are volumes for blocks, areas for plates. */
    private static JsonObject row(Map<String, JsonObject> rows, String type, String name, String[] keys) {
        JsonObject row = rows.get(type + "\n" + name);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("TYPE", type);
            row.addProperty("ITEM_NAME", name);
            for (String k : keys) {
                row.addProperty(k + "_QTY", 0);
                row.addProperty(k + "_VOLUME", 0);
            }
            rows.put(type + "\n" + name, row);
        }
        return row;
    }

    private static void add(JsonObject row, String key, double qty, double amount) {
        row.addProperty(key + "_QTY", Store.d(row, key + "_QTY") + qty);
        row.addProperty(key + "_VOLUME", Store.d(row, key + "_VOLUME") + amount);
    }

    /** P = 采购入库, M = 生产入库 (including plates from finished processing), S = 盘盈入库. */
    private JsonObject inReport(Request r) {
        String[] keys = {"P", "M", "S"};
        Map<String, JsonObject> rows = new LinkedHashMap<String, JsonObject>();
        String start = r.str("START_DATE");
        String stop = r.str("STOP_DATE");
        for (JsonObject order : store.mine("blInbounds", r.user)) {
            if (Store.inDates(Store.s(order, "INBOUND_DATE"), start, stop)) {
                String key = inKey(Store.s(order, "INBOUND_TYPE"));
                for (JsonObject line : store.mine("blInboundItems", r.user)) {
                    if (Store.s(line, "WMS_BL_INBOUND_CODE").equals(Store.s(order, "INBOUND_ORDER_NO"))) {
                        add(row(rows, BLOCK, Store.s(line, "ITEM_NAME"), keys), key,
                                Math.max(1, Store.i(line, "QTY")), Store.d(line, "VOLUME"));
                    }
                }
            }
        }
        for (JsonObject order : store.mine("slInbounds", r.user)) {
            if (Store.inDates(Store.s(order, "INBOUND_DATE"), start, stop)) {
                String key = inKey(Store.s(order, "INBOUND_TYPE"));
                for (JsonObject line : store.mine("slInboundTies", r.user)) {
                    if (Store.s(line, "WMS_SL_INBOUND_CODE").equals(Store.s(order, "INBOUND_ORDER_NO"))) {
                        add(row(rows, PLATE, Store.s(line, "ITEM_NAME"), keys), key,
                                Store.i(line, "QTY"), Store.d(line, "AREA"));
                    }
                }
            }
        }
        for (JsonObject order : store.mine("machinings", r.user)) {
            if (Store.b(order, "IS_COMPLETE") && Store.inDates(Store.s(order, "UPDATE_TIME"), start, stop)) {
                for (JsonObject piece : store.mine("pieces", r.user)) {
                    if (Store.s(piece, "INBOUND_NO").equals(Store.s(order, "MACHINING_ORDER_NO"))) {
                        add(row(rows, PLATE, Store.s(piece, "ITEM_NAME"), keys), "M", 1, Store.d(piece, "AREA"));
                    }
                }
            }
        }
        return Reply.ok(Reply.array(new ArrayList<JsonObject>(rows.values())));
    }

    private static String inKey(String type) {
        return type.startsWith("采购") ? "P" : type.startsWith("生产") ? "M" : "S";
    }

    /** S = 销售出库, P = 盘亏出库. */
    private JsonObject outReport(Request r) {
        String[] keys = {"P", "S"};
        Map<String, JsonObject> rows = new LinkedHashMap<String, JsonObject>();
        String start = r.str("START_DATE");
        String stop = r.str("STOP_DATE");
        for (JsonObject order : store.mine("blOutbounds", r.user)) {
            if (Store.inDates(Store.s(order, "OUTBOUND_DATE"), start, stop)) {
                String key = Store.s(order, "OUTBOUND_TYPE").startsWith("销售") ? "S" : "P";
                for (JsonObject line : store.mine("blOutboundItems", r.user)) {
                    if (Store.s(line, "WMS_BL_OUTBOUND_NO").equals(Store.s(order, "OUTBOUND_ORDER_NO"))) {
                        add(row(rows, BLOCK, Store.s(line, "ITEM_NAME"), keys), key,
                                Store.i(line, "QTY"), Store.d(line, "VOLUME"));
                    }
                }
            }
        }
        for (JsonObject order : store.mine("slOutbounds", r.user)) {
            if (Store.inDates(Store.s(order, "OUTBOUND_DATE"), start, stop)) {
                String key = Store.s(order, "OUTBOUND_TYPE").startsWith("销售") ? "S" : "P";
                for (JsonObject line : store.mine("slOutboundTies", r.user)) {
                    if (Store.s(line, "OUTBOUND_ORDER_NO").equals(Store.s(order, "OUTBOUND_ORDER_NO"))) {
                        add(row(rows, PLATE, Store.s(line, "ITEM_NAME"), keys), key,
                                Store.i(line, "QTY"), Store.d(line, "AREA"));
                    }
                }
            }
        }
        return Reply.ok(Reply.array(new ArrayList<JsonObject>(rows.values())));
    }

    // ---- partners, sales

    /** Fees by partner and direction, each with its fee types in CHILD_ITEM. */
    private JsonObject partnerReport(Request r) {
        Map<String, JsonObject> rows = new LinkedHashMap<String, JsonObject>();
        for (JsonObject fee : store.mine("fees_cps", r.user)) {
            if (!Store.inDates(Store.s(fee, "CREATE_TIME"), r.str("START_DATE"), r.str("STOP_DATE"))) {
                continue;
            }
            String key = Store.s(fee, "CUST_CODE") + "\n" + Store.b(fee, "RP_ID");
            JsonObject row = rows.get(key);
            if (row == null) {
                row = new JsonObject();
                row.addProperty("RP_ID", Store.b(fee, "RP_ID"));
                row.addProperty("CUST_CODE", Store.s(fee, "CUST_CODE"));
                row.addProperty("CUST_NAME", Store.s(fee, "CUST_NAME"));
                row.addProperty("AMOUNT", 0);
                row.add("CHILD_ITEM", new JsonArray());
                rows.put(key, row);
            }
            row.addProperty("AMOUNT", Store.d(row, "AMOUNT") + Store.d(fee, "AMOUNT"));
            JsonObject child = null;
            for (int i = 0; i < row.getAsJsonArray("CHILD_ITEM").size(); i++) {
                JsonObject c = row.getAsJsonArray("CHILD_ITEM").get(i).getAsJsonObject();
                if (Store.s(c, "FRT_CODE").equals(Store.s(fee, "FRT_CODE"))) {
                    child = c;
                }
            }
            if (child == null) {
                child = new JsonObject();
                child.addProperty("FRT_CODE", Store.s(fee, "FRT_CODE"));
                child.addProperty("FRT_NAME", Store.s(fee, "FRT_NAME"));
                child.addProperty("AMOUNT", 0);
                row.getAsJsonArray("CHILD_ITEM").add(child);
            }
            child.addProperty("AMOUNT", Store.d(child, "AMOUNT") + Store.d(fee, "AMOUNT"));
        }
        return Reply.ok(Reply.array(new ArrayList<JsonObject>(rows.values())));
    }

    /**
     * Sales out-store lists by customer and material: TOTAL_NUM the volume (blocks) or area
     * (plates), TOTAL_INCOME the lines' amounts, or the list's income shared by volume/area.
     * TYPE 荒料 or 大板 limits it to blocks or plates.
     */
    private JsonObject salesReport(Request r) {
        Map<String, JsonObject> rows = new LinkedHashMap<String, JsonObject>();
        String type = r.str("TYPE");
        if (!type.equals(PLATE)) {
            sales(r, rows, "blOutbounds", "blOutboundItems", "WMS_BL_OUTBOUND_NO", "VOLUME");
        }
        if (!type.equals(BLOCK)) {
            sales(r, rows, "slOutbounds", "slOutboundTies", "OUTBOUND_ORDER_NO", "AREA");
        }
        return Reply.ok(Reply.array(new ArrayList<JsonObject>(rows.values())));
    }

    private void sales(Request r, Map<String, JsonObject> rows, String orders, String lines, String noKey,
                       String amountKey) {
        for (JsonObject order : store.mine(orders, r.user)) {
            if (!Store.s(order, "OUTBOUND_TYPE").startsWith("销售")
                    || !Store.inDates(Store.s(order, "OUTBOUND_DATE"), r.str("START_DATE"), r.str("STOP_DATE"))
                    || !Store.matches(order, r.str("CUSTOMER_NAME"), "CUSTOMER_NAME")) {
                continue;
            }
            List<JsonObject> mine = new ArrayList<JsonObject>();
            double total = 0;
            for (JsonObject line : store.mine(lines, r.user)) {
                if (Store.s(line, noKey).equals(Store.s(order, "OUTBOUND_ORDER_NO"))) {
                    mine.add(line);
                    total += Store.d(line, amountKey);
                }
            }
            for (JsonObject line : mine) {
                if (!Store.matches(line, r.str("ITEM_NAME"), "ITEM_NAME")) {
                    continue;
                }
                String key = Store.s(order, "CUSTOMER_NAME") + "\n" + Store.s(line, "ITEM_NAME");
                JsonObject row = rows.get(key);
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("CUSTOMER_NAME", Store.s(order, "CUSTOMER_NAME"));
                    row.addProperty("ITEM_NAME", Store.s(line, "ITEM_NAME"));
                    row.addProperty("TOTAL_NUM", 0);
                    row.addProperty("TOTAL_INCOME", 0);
                    rows.put(key, row);
                }
                double income = Store.d(line, "AMOUNT") > 0 ? Store.d(line, "AMOUNT")
                        : total > 0 ? Store.d(order, "INCOME") * Store.d(line, amountKey) / total : 0;
                row.addProperty("TOTAL_NUM", Store.d(row, "TOTAL_NUM") + Store.d(line, amountKey));
                row.addProperty("TOTAL_INCOME", Store.d(row, "TOTAL_INCOME") + income);
            }
        }
    }

    // ---- home summary, warnings, stock search

    /**
     * Today's block volume and plate area in and out, and the three materials that went out most
     * this month (blocks, plates; finished products are not kept and stay empty).
     */
    private JsonObject indexReport(Request r) {
        String today = Store.today();
        String monthStart = today.substring(0, 8) + "01";
        JsonObject data = new JsonObject();
        data.addProperty("BL_QTY_IN", sum(r.user, "blInbounds", "INBOUND_DATE", "blInboundItems",
                "WMS_BL_INBOUND_CODE", "INBOUND_ORDER_NO", "VOLUME", today, null));
        data.addProperty("SL_AREA_IN", sum(r.user, "slInbounds", "INBOUND_DATE", "slInboundTies",
                "WMS_SL_INBOUND_CODE", "INBOUND_ORDER_NO", "AREA", today, null));
        data.addProperty("CL_AREA_IN", 0);
        data.addProperty("BL_QTY_OUT", sum(r.user, "blOutbounds", "OUTBOUND_DATE", "blOutboundItems",
                "WMS_BL_OUTBOUND_NO", "OUTBOUND_ORDER_NO", "VOLUME", today, null));
        data.addProperty("SL_AREA_OUT", sum(r.user, "slOutbounds", "OUTBOUND_DATE", "slOutboundTies",
                "OUTBOUND_ORDER_NO", "OUTBOUND_ORDER_NO", "AREA", today, null));
        data.addProperty("CL_AREA_OUT", 0);
        Map<String, Double> blocks = new LinkedHashMap<String, Double>();
        sum(r.user, "blOutbounds", "OUTBOUND_DATE", "blOutboundItems", "WMS_BL_OUTBOUND_NO",
                "OUTBOUND_ORDER_NO", "VOLUME", monthStart, blocks);
        Map<String, Double> plates = new LinkedHashMap<String, Double>();
        sum(r.user, "slOutbounds", "OUTBOUND_DATE", "slOutboundTies", "OUTBOUND_ORDER_NO",
                "OUTBOUND_ORDER_NO", "AREA", monthStart, plates);
        data.add("BL_HOT", top3(blocks));
        data.add("SL_HOT", top3(plates));
        data.add("CL_HOT", top3(new LinkedHashMap<String, Double>()));
        return Reply.ok(data);
    }

    /** Sums the lines' amounts of the orders dated from since; per material into byName if given. */
    private double sum(JsonObject user, String orders, String dateKey, String lines, String lineNoKey,
                       String noKey, String amountKey, String since, Map<String, Double> byName) {
        double total = 0;
        for (JsonObject order : store.mine(orders, user)) {
            if (!Store.inDates(Store.s(order, dateKey), since, null)) {
                continue;
            }
            for (JsonObject line : store.mine(lines, user)) {
                if (Store.s(line, lineNoKey).equals(Store.s(order, noKey))) {
                    total += Store.d(line, amountKey);
                    if (byName != null) {
                        Double old = byName.get(Store.s(line, "ITEM_NAME"));
                        byName.put(Store.s(line, "ITEM_NAME"), (old == null ? 0 : old) + Store.d(line, amountKey));
                    }
                }
            }
        }
        return total;
    }

    /** The three largest names, padded to three with "暂无" (none), the app's empty mark. */
    private static JsonArray top3(Map<String, Double> amounts) {
        List<Map.Entry<String, Double>> entries = new ArrayList<Map.Entry<String, Double>>(amounts.entrySet());
        JsonArray top = new JsonArray();
        for (int n = 0; n < 3; n++) {
            Map.Entry<String, Double> best = null;
            for (Map.Entry<String, Double> e : entries) {
                if (best == null || e.getValue() > best.getValue()) {
                    best = e;
                }
            }
            if (best != null) {
                entries.remove(best);
                top.add(best.getKey());
            } else {
                top.add("暂无");
            }
        }
        return top;
    }

    /**
     * Materials of ITEM_PRO ("code,name") whose stock (block volume or plate area, over all
     * storehouses) is below the company's safety stock: [{ITEM_CODE, ITEM_NAME, ITEM_PRO, SURPLUS}].
     */
    private JsonObject warnings(Request r) {
        JsonObject office = store.first("offices", "OFFICE_CODE", Store.s(r.user, "OFFICE_CODE"));
        boolean plates = r.str("ITEM_PRO").contains(PLATE);
        double limit = Store.d(office, plates ? "PARAMETER_VALUE_SL" : "PARAMETER_VALUE_BL");
        Map<String, JsonObject> items = new LinkedHashMap<String, JsonObject>();
        for (JsonObject item : store.mine(plates ? "slItems" : "blItems", r.user)) {
            JsonObject w = items.get(Store.s(item, "ITEM_CODE"));
            if (w == null) {
                w = new JsonObject();
                Store.take(item, w, "ITEM_CODE", "ITEM_NAME");
                w.addProperty("ITEM_PRO", r.str("ITEM_PRO"));
                w.addProperty("SURPLUS", 0);
                items.put(Store.s(item, "ITEM_CODE"), w);
            }
        }
        if (plates) {
            for (JsonObject tie : PlateHandlers.stockTies(store, r.user)) {
                JsonObject w = items.get(Store.s(tie, "ITEM_CODE"));
                if (w != null) {
                    w.addProperty("SURPLUS", Store.d(w, "SURPLUS") + Store.d(tie, "AREA"));
                }
            }
        } else {
            for (JsonObject b : store.mine("blocks", r.user)) {
                JsonObject w = items.get(Store.s(b, "ITEM_CODE"));
                if (w != null) {
                    w.addProperty("SURPLUS", Store.d(w, "SURPLUS") + Store.d(b, "VOLUME"));
                }
            }
        }
        List<JsonObject> low = new ArrayList<JsonObject>();
        for (JsonObject w : items.values()) {
            if (limit > 0 && Store.d(w, "SURPLUS") < limit) {
                low.add(w);
            }
        }
        return Reply.ok(Reply.array(low));
    }

    /**
     * Blocks and plate ties in stock whose numbers or material match SEARCH_TXT, in one list:
     * TYPE "0" block, "1" tie; CODE the system number, CUST_CODE the company's own number.
     */
    private JsonObject stockSearch(Request r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        String text = r.str("SEARCH_TXT");
        for (JsonObject b : store.mine("blocks", r.user)) {
            if (Store.i(b, "QTY") > 0 && Store.matches(b, text, "BLOCK_NO", "CUST_BLOCK_NO", "ITEM_NAME")) {
                JsonObject v = b.deepCopy();
                v.addProperty("ID", Store.i(b, "WMS_INV_STOR_BL_ID"));
                v.addProperty("TYPE", "0");
                v.addProperty("CODE", Store.s(b, "BLOCK_NO"));
                v.addProperty("CUST_CODE", Store.s(b, "CUST_BLOCK_NO"));
                v.addProperty("INV_ITEM_CODE", Store.s(b, "WMS_INV_ITEM_BL_CODE"));
                Store.zeros(v, "AREA", "DEDUCTION_LENGHT", "DEDUCTION_WIDTH", "DEDUCTION_LENGHT_ND",
                        "DEDUCTION_WIDTH_ND", "DEDUCTION_LENGHT_RD", "DEDUCTION_WIDTH_RD");
                rows.add(v);
            }
        }
        for (JsonObject tie : PlateHandlers.stockTies(store, r.user)) {
            if (Store.matches(tie, text, "TIE_NO", "CUST_TIE_NO", "ITEM_NAME")) {
                JsonObject v = tie.deepCopy();
                v.addProperty("ID", Store.i(tie, "WMS_INV_STOR_SL_TIE_ID"));
                v.addProperty("TYPE", "1");
                v.addProperty("CODE", Store.s(tie, "TIE_NO"));
                v.addProperty("CUST_CODE", Store.s(tie, "CUST_TIE_NO"));
                v.addProperty("INV_ITEM_CODE", Store.s(tie, "WMS_INV_ITEM_SL_CODE"));
                rows.add(v);
            }
        }
        return Reply.ok(Reply.page(rows, r));
    }

    /** Empties the company's stock and its in/out-store, check and processing records. */
    private JsonObject clearStock(Request r) {
        if (!Store.s(r.user, "USER_PASSWORD").equals(r.str("USER_PASSWORD"))) {
            return Reply.fail("U_CHECK_VERIFY_FAIL");
        }
        String[] tables = {"blocks", "blItems", "blInbounds", "blInboundItems", "blOutbounds", "blOutboundItems",
                "blStocktakes", "blStocktakeItems", "machinings", "machiningBlocks", "machiningTies",
                "machiningSteps", "ties", "pieces", "slItems", "slInbounds", "slInboundTies", "slOutbounds",
                "slOutboundTies", "slOutboundPieces", "slStocktakes", "slStocktakeItems"};
        for (String t : tables) {
            for (JsonObject row : store.mine(t, r.user)) {
                row.addProperty("IS_DEL", true);
            }
        }
        return Reply.done();
    }
}
