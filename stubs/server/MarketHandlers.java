// Part of the stand-in for the app's backend web service (see StandInServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * The market: supply and purchase posts with their pictures, comments and praise, setting a post
 * to the top and its rank, spot goods published from stock, favourites (attentions) and
 * inquiries.
 */
final class MarketHandlers implements Handlers {

    private final Store store;

    MarketHandlers(Store store) {
        this.store = store;
    }

    @Override
    public JsonObject handle(Request r) {
        switch (r.path) {
            case "/apis/supply/addsupply":
                return addPost(r, "supplies", "SUPPLY_ID", "0");
            case "/apis/purchase/addpurchase":
                return addPost(r, "purchases", "PURCHASE_ID", "1");
            case "/apis/supply/getsupply":
                return posts(r, "supplies");
            case "/apis/purchase/getpurchase":
                return posts(r, "purchases");
            case "/apis/supply/getsupplybyid":
                return post(r, "supplies", "SUPPLY_ID");
            case "/apis/purchase/getpurchasebyid":
                return post(r, "purchases", "PURCHASE_ID");
            case "/apis/supply/delsupplybyid":
                return deletePost(r, "supplies", "SUPPLY_ID");
            case "/apis/purchase/delpurchasebyid":
                return deletePost(r, "purchases", "PURCHASE_ID");
            case "/apis/supply/addcomment":
                return addComment(r);
            case "/apis/supply/delcomment":
                return deleteComment(r);
            case "/apis/supply/praiseinfo":
                return praise(r);
            case "/apis/supply/delpraiseinfo":
                return unpraise(r);
            case "/apis/supply/getsupplyrank":
                return rank(r, "supplies");
            case "/apis/purchase/getpurchaserank":
                return rank(r, "purchases");
            case "/apis/supply/setsupplytotop":
                return toTop(r, "supplies");
            case "/apis/purchase/setpurchasetotop":
                return toTop(r, "purchases");
            case "/apis/spotgoods/addblspotgoods":
                return addSpotGoods(r, false);
            case "/apis/spotgoods/addslspotgoods":
                return addSpotGoods(r, true);
            case "/apis/spotgoods/delspotgood":
                return deleteSpotGood(r);
            case "/apis/prompt/getpromptnotes":
                return spotGoods(r);
            case "/apis/home/addattention":
                return addAttention(r);
            case "/apis/home/cancelattention":
                return cancelAttention(r);
            case "/apis/home/existattention":
                return Reply.ok(attention(r) != null);
            case "/apis/home/getattentions":
                return attentions(r);
            case "/apis/crm/createinquiry":
                return saveInquiry(r, null);
            case "/apis/crm/editinquiry":
                return editInquiry(r);
            case "/apis/crm/delinquiry":
                return deleteInquiry(r);
            case "/apis/crm/getinquirys":
                return inquiries(r);
            default:
                return null;
        }
    }

    // ---- posts

    /** A post with its uploaded pictures; the poster's name, portrait, company and phone go with it. */
    private JsonObject addPost(Request r, String table, String idKey, String type) {
        if (!r.has("MESSAGES")) {
            return Reply.fail("U_INCOMPLETE_DATA");
        }
        JsonObject office = store.first("offices", "OFFICE_CODE", Store.s(r.user, "OFFICE_CODE"));
        JsonObject post = new JsonObject();
        store.stamp(post, r.user);
        post.addProperty(idKey, String.valueOf(store.next(idKey)));
        post.addProperty("IDENTITY_ID", store.code("ID"));
        post.addProperty("TYPE", type);
        post.addProperty("MESSAGES", r.str("MESSAGES"));
        post.addProperty("LOCATION", r.str("LOCATION"));
        post.addProperty("ITEM_NAME", r.str("ITEM_NAME"));
        post.addProperty("ITEM_TYPE", r.str("ITEM_NAME"));
        post.addProperty("ITEM_PRO", "");
        post.addProperty("STATUS", "");
        post.addProperty("SOURCE", r.has("SOURCE") ? r.str("SOURCE") : "APP_ANDROID");
        post.addProperty("MESSAGES_DATE", Store.now());
        post.addProperty("SORT_TIME", Store.now());
        post.addProperty("TOP_DAY", "");
        post.addProperty("MOBILEPHONE", Store.s(r.user, "MOBILEPHONE"));
        post.addProperty("USER_NAME", Store.s(r.user, "USER_NAME"));
        post.addProperty("USER_IMG", Store.s(r.user, "USER_IMG"));
        post.addProperty("OFFICE_NAME", Store.s(office, "OFFICE_NAME"));
        post.addProperty("LOGO_IMG", Store.s(office, "IMG_PATH"));
        for (int i = 0; i < r.files.size(); i++) {
            String path = store.saveFile(r.files.get(i), r.fileNames.get(i));
            int slash = path.lastIndexOf('/') + 1;
            JsonObject picture = new JsonObject();
            store.stamp(picture, r.user);
            picture.addProperty("PICTURE_ID", store.code("PIC"));
            picture.addProperty("IDENTITY_ID", Store.s(post, "IDENTITY_ID"));
            picture.addProperty("PATH", path.substring(0, slash));
            picture.addProperty("FILE_NAME", path.substring(slash));
            picture.addProperty("TYPE", type);
            store.table("pictures").add(picture);
        }
        store.table(table).add(post);
        return Reply.ok(postView(post));
    }

    private List<JsonObject> byIdentity(String table, String identity) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject row : store.table(table)) {
            if (!Store.b(row, "IS_DEL") && Store.s(row, "IDENTITY_ID").equals(identity)) {
                rows.add(row);
            }
        }
        return rows;
    }

    /** The post with IMGS, COMMENT and PRAISE_USERS, and whether it is on top today. */
    private JsonObject postView(JsonObject post) {
        JsonObject v = post.deepCopy();
        String identity = Store.s(post, "IDENTITY_ID");
        v.add("IMGS", Reply.array(byIdentity("pictures", identity)));
        v.add("COMMENT", Reply.array(byIdentity("comments", identity)));
        v.add("PRAISE_USERS", Reply.array(byIdentity("praises", identity)));
        v.addProperty("IS_TOP", Store.today().equals(Store.s(post, "TOP_DAY")));
        return v;
    }

    /** Live posts, newest (or most recently set to top) first. */
    private List<JsonObject> ordered(String table) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject post : store.table(table)) {
            if (!Store.b(post, "IS_DEL")) {
                int i = 0;
                while (i < rows.size() && Store.millis(Store.s(rows.get(i), "SORT_TIME")) >= Store.millis(Store.s(post, "SORT_TIME"))) {
                    i++;
                }
                rows.add(i, post);
            }
        }
        return rows;
    }

    private JsonObject posts(Request r, String table) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject post : ordered(table)) {
            if (Store.matches(post, r.str("SEARCH_TXT"), "MESSAGES", "ITEM_NAME", "OFFICE_NAME", "USER_NAME")
                    && Store.matches(post, r.str("LOCATION"), "LOCATION")
                    && Store.eq(post, "SOURCE", r.str("SOURCE"))
                    && Store.eq(post, "CREATE_USER", r.str("CREATE_USER"))) {
                rows.add(postView(post));
            }
        }
        return Reply.list(rows, r);
    }

    private JsonObject post(Request r, String table, String idKey) {
        JsonObject post = store.first(table, idKey, r.str(idKey));
        return post == null ? Reply.fail("NO_DATA") : Reply.ok(postView(post));
    }

    private JsonObject deletePost(Request r, String table, String idKey) {
        JsonObject post = store.first(table, idKey, r.str(idKey));
        if (post == null) {
            return Reply.fail("NO_DATA");
        }
        if (!Store.s(post, "CREATE_USER").equals(Store.s(r.user, "USER_CODE"))) {
            return Reply.fail("HAVE_NO_RIGHT");
        }
        post.addProperty("IS_DEL", true);
        store.touch(post, r.user);
        return Reply.done();
    }

    private JsonObject addComment(Request r) {
        String identity = r.str("IDENTITY_ID");
        if (!r.has("MESSAGES") || byIdentity("supplies", identity).isEmpty() && byIdentity("purchases", identity).isEmpty()) {
            return Reply.fail("U_INCOMPLETE_DATA");
        }
        JsonObject office = store.first("offices", "OFFICE_CODE", Store.s(r.user, "OFFICE_CODE"));
        JsonObject comment = new JsonObject();
        store.stamp(comment, r.user);
        comment.addProperty("COMMENT_ID", store.code("CM"));
        comment.addProperty("IDENTITY_ID", identity);
        comment.addProperty("PARENT_ID", r.str("PARENT_ID"));
        comment.addProperty("COMMENT", r.str("MESSAGES"));
        comment.addProperty("OFFICE_NAME", Store.s(office, "OFFICE_NAME"));
        comment.addProperty("USER_NAME", Store.s(r.user, "USER_NAME"));
        comment.addProperty("USER_PORTRAIT", Store.s(r.user, "USER_IMG"));
        JsonObject parent = r.has("PARENT_ID") ? store.first("comments", "COMMENT_ID", r.str("PARENT_ID")) : null;
        JsonObject parentUser = parent == null ? null : store.user(Store.s(parent, "CREATE_USER"));
        comment.addProperty("PARENT_USER_CODE", Store.s(parentUser, "USER_CODE"));
        comment.addProperty("PARENT_USER_NAME", Store.s(parentUser, "USER_NAME"));
        comment.addProperty("PARENT_USER_PORTRAIT", Store.s(parentUser, "USER_IMG"));
        store.table("comments").add(comment);
        return Reply.ok(comment);
    }

    private JsonObject deleteComment(Request r) {
        JsonObject comment = store.first("comments", "COMMENT_ID", r.str("COMMENT_ID"));
        if (comment == null) {
            return Reply.fail("NO_DATA");
        }
        comment.addProperty("IS_DEL", true);
        store.touch(comment, r.user);
        return Reply.done();
    }

    /** The post a praise names: MESSAGE_ID is the post's id, MESSAGE_TYPE supply or purchase. */
    private JsonObject praisedPost(Request r) {
        boolean supply = r.str("MESSAGE_TYPE").toUpperCase().startsWith("SUPPLY");
        return store.first(supply ? "supplies" : "purchases", supply ? "SUPPLY_ID" : "PURCHASE_ID",
                r.str("MESSAGE_ID"));
    }

    private JsonObject praiseOf(JsonObject post, JsonObject user) {
        for (JsonObject p : byIdentity("praises", Store.s(post, "IDENTITY_ID"))) {
            if (Store.s(p, "USER_CODE").equals(Store.s(user, "USER_CODE"))) {
                return p;
            }
        }
        return null;
    }

    private JsonObject praise(Request r) {
        JsonObject post = praisedPost(r);
        if (post == null) {
            return Reply.fail("NO_DATA");
        }
        if (praiseOf(post, r.user) != null) {
            return Reply.fail("REPETITIVE_OPERATION");
        }
        JsonObject praise = new JsonObject();
        store.stamp(praise, r.user);
        praise.addProperty("MESSAGE_ID", r.str("MESSAGE_ID"));
        praise.addProperty("MESSAGE_TYPE", r.str("MESSAGE_TYPE"));
        praise.addProperty("IDENTITY_ID", Store.s(post, "IDENTITY_ID"));
        praise.addProperty("USER_CODE", Store.s(r.user, "USER_CODE"));
        praise.addProperty("USER_NAME", Store.s(r.user, "USER_NAME"));
        praise.addProperty("USER_TYPE", Store.s(r.user, "USER_TYPE"));
        praise.addProperty("USER_IMG", Store.s(r.user, "USER_IMG"));
        store.table("praises").add(praise);
        return Reply.ok(praise);
    }

    private JsonObject unpraise(Request r) {
        JsonObject post = praisedPost(r);
        JsonObject praise = post == null ? null : praiseOf(post, r.user);
        if (praise == null) {
            return Reply.fail("NO_DATA");
        }
        praise.addProperty("IS_DEL", true);
        return Reply.done();
    }

    /** The user's newest post's place in the list (-1 without a post), and whether it was set to top today. */
    private JsonObject rank(Request r, String table) {
        List<JsonObject> all = ordered(table);
        int rank = -1;
        boolean todaySet = false;
        for (int i = 0; i < all.size() && rank == -1; i++) {
            if (Store.s(all.get(i), "CREATE_USER").equals(Store.s(r.user, "USER_CODE"))) {
                rank = i + 1;
                todaySet = Store.today().equals(Store.s(all.get(i), "TOP_DAY"));
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("RANK", rank);
        data.addProperty("TODAY_IS_SET", todaySet);
        return Reply.ok(data);
    }

    /** Puts the user's newest post on top, once a day. */
    private JsonObject toTop(Request r, String table) {
        for (JsonObject post : ordered(table)) {
            if (Store.s(post, "CREATE_USER").equals(Store.s(r.user, "USER_CODE"))) {
                if (Store.today().equals(Store.s(post, "TOP_DAY"))) {
                    return Reply.fail("REPETITIVE_OPERATION");
                }
                post.addProperty("TOP_DAY", Store.today());
                post.addProperty("SORT_TIME", Store.now());
                return Reply.done();
            }
        }
        return Reply.fail("NO_DATA");
    }

    // ---- spot goods

    /**
     * Publishes stock as spot goods: INV_ITEM_CODES are stock item codes (or block/tie numbers),
     * comma separated; NUMBER is the volume (blocks, m³) or area (plates, m²) in stock, as text
     * with its unit.
     */
    private JsonObject addSpotGoods(Request r, boolean plates) {
        JsonObject office = store.first("offices", "OFFICE_CODE", Store.s(r.user, "OFFICE_CODE"));
        JsonArray added = new JsonArray();
        for (String code : r.str("INV_ITEM_CODES").split(",")) {
            code = code.trim();
            double number = 0;
            JsonObject source = null;
            if (plates) {
                for (JsonObject tie : PlateHandlers.stockTies(store, r.user)) {
                    if (code.equals(Store.s(tie, "WMS_INV_ITEM_SL_CODE")) || code.equals(Store.s(tie, "TIE_NO"))) {
                        number += Store.d(tie, "AREA");
                        source = tie;
                    }
                }
            } else {
                for (JsonObject b : store.mine("blocks", r.user)) {
                    if (Store.i(b, "QTY") > 0 && (code.equals(Store.s(b, "WMS_INV_ITEM_BL_CODE"))
                            || code.equals(Store.s(b, "BLOCK_NO")))) {
                        number += Store.d(b, "VOLUME");
                        source = b;
                    }
                }
            }
            if (source == null) {
                continue;
            }
            JsonObject material = store.mine("materials", r.user, "ITEM_CODE", Store.s(source, "ITEM_CODE"));
            JsonObject goods = new JsonObject();
            store.stamp(goods, r.user);
            goods.addProperty("SPOT_GOODS_ID", store.code("SG"));
            goods.addProperty("INV_ITEM_CODE", code);
            Store.take(source, goods, "ITEM_CODE", "ITEM_NAME", "ITEM_TYPE", "ITEM_PRO", "COLOR", "LINE");
            goods.addProperty("LOGO_IMG", Store.s(source, "URL").length() > 0 ? Store.s(source, "URL")
                    : Store.s(material, "PATH"));
            goods.addProperty("SURFACE", "");
            BigDecimal amount = BigDecimal.valueOf(number / (plates ? 1e6 : 1e9))
                    .setScale(plates ? 2 : 3, RoundingMode.HALF_UP);
            goods.addProperty("NUMBER", amount.stripTrailingZeros().toPlainString() + (plates ? "m²" : "m³"));
            goods.addProperty("LOCATION", r.str("LOCATION"));
            goods.addProperty("TEL", Store.s(r.user, "MOBILEPHONE"));
            goods.addProperty("SOURE", r.str("SOURCE"));
            goods.addProperty("COMPANY_NANME", Store.s(office, "OFFICE_NAME"));
            goods.addProperty("WEBSITE_URL", "");
            goods.addProperty("PRICE", 0);
            goods.addProperty("SUMMARY", "");
            store.table("spotGoods").add(goods);
            added.add(goods);
        }
        return added.size() == 0 ? Reply.fail("NO_DATA") : Reply.ok(added);
    }

    private JsonObject deleteSpotGood(Request r) {
        JsonObject goods = store.mine("spotGoods", r.user, "SPOT_GOODS_ID", r.str("SPOT_GOODS_ID"));
        if (goods == null) {
            return Reply.fail("NO_DATA");
        }
        goods.addProperty("IS_DEL", true);
        store.touch(goods, r.user);
        return Reply.done();
    }

    /** The spot goods of the company OFFICE_CODE (the user's own by default), newest first. */
    private JsonObject spotGoods(Request r) {
        String office = r.has("OFFICE_CODE") ? r.str("OFFICE_CODE") : Store.s(r.user, "OFFICE_CODE");
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject goods : store.table("spotGoods")) {
            if (!Store.b(goods, "IS_DEL") && Store.s(goods, "OFFICE_CODE").equals(office)) {
                rows.add(0, goods);
            }
        }
        return Reply.ok(Reply.page(rows, r));
    }

    // ---- favourites

    private JsonObject attention(Request r) {
        for (JsonObject a : store.table("attentions")) {
            if (!Store.b(a, "IS_DEL") && Store.s(a, "CREATE_USER").equals(Store.s(r.user, "USER_CODE"))
                    && Store.s(a, "ATTENTION_TYPE").equals(r.str("ATTENTION_TYPE"))
                    && Store.s(a, "CODE").equals(r.str("CODE"))) {
                return a;
            }
        }
        return null;
    }

    private JsonObject addAttention(Request r) {
        if (!r.has("ATTENTION_TYPE") || !r.has("CODE")) {
            return Reply.fail("U_INCOMPLETE_DATA");
        }
        if (attention(r) != null) {
            return Reply.fail("REPETITIVE_OPERATION");
        }
        JsonObject a = new JsonObject();
        store.stamp(a, r.user);
        a.addProperty("ATTENTION_TYPE", r.str("ATTENTION_TYPE"));
        a.addProperty("CODE", r.str("CODE"));
        store.table("attentions").add(a);
        return Reply.done();
    }

    private JsonObject cancelAttention(Request r) {
        JsonObject a = attention(r);
        if (a == null) {
            return Reply.fail("NO_DATA");
        }
        a.addProperty("IS_DEL", true);
        return Reply.done();
    }

    /**
     * The user's favourites of a type, newest first, as the app's favourite or business-card rows;
     * "SupplyAndPurchase" (the favourites' market tab) lists the Supply and Purchase ones together.
     */
    private JsonObject attentions(Request r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        String type = r.str("ATTENTION_TYPE");
        for (JsonObject a : store.table("attentions")) {
            String kind = Store.s(a, "ATTENTION_TYPE");
            if (!Store.b(a, "IS_DEL") && Store.s(a, "CREATE_USER").equals(Store.s(r.user, "USER_CODE"))
                    && (kind.equals(type) || type.equals("SupplyAndPurchase")
                    && (kind.equalsIgnoreCase("Supply") || kind.equalsIgnoreCase("Purchase")))) {
                JsonObject v = favorite(kind, Store.s(a, "CODE"));
                if (v != null) {
                    v.addProperty("CREATE_TIME", Store.s(a, "CREATE_TIME"));
                    rows.add(0, v);
                }
            }
        }
        return Reply.ok(Reply.page(rows, r));
    }

    private JsonObject favorite(String type, String code) {
        JsonObject v = new JsonObject();
        v.addProperty("ID", code);
        v.addProperty("CODE", code);
        v.addProperty("TYPE", type);
        if (type.equalsIgnoreCase("BusinessCard")) {
            JsonObject user = store.user(code);
            if (user == null) {
                return null;
            }
            JsonObject office = store.first("offices", "OFFICE_CODE", Store.s(user, "OFFICE_CODE"));
            v.addProperty("CARD_NAME", Store.s(user, "USER_NAME"));
            v.addProperty("CARD_JOB", Store.s(user, "REMARK"));
            v.addProperty("MOBILEPHONE", Store.s(user, "MOBILEPHONE"));
            v.addProperty("COMPANY_NAME", Store.s(office, "OFFICE_NAME"));
            v.addProperty("REMARK", Store.s(user, "REMARK"));
            v.addProperty("CARD_URL", Store.s(user, "BUSINESS_CARD_URL"));
            v.addProperty("HEADER_URL", Store.s(user, "USER_IMG"));
            return v;
        }
        boolean supply = type.equalsIgnoreCase("Supply");
        if (supply || type.equalsIgnoreCase("Purchase")) {
            JsonObject post = store.first(supply ? "supplies" : "purchases", supply ? "SUPPLY_ID" : "PURCHASE_ID", code);
            if (post == null || Store.b(post, "IS_DEL")) {
                return null;
            }
            JsonObject view = postView(post);
            // The market rows carry the post's kind as the app names it elsewhere: SUPPLY or PURCHASE.
            v.addProperty("TYPE", supply ? "SUPPLY" : "PURCHASE");
            Store.take(post, v, "MESSAGES", "USER_NAME", "OFFICE_CODE", "OFFICE_NAME");
            v.addProperty("USER_CODE", Store.s(post, "CREATE_USER"));
            JsonArray imgs = view.getAsJsonArray("IMGS");
            v.addProperty("IMG", imgs.size() == 0 ? "" : Store.s(imgs.get(0).getAsJsonObject(), "PATH")
                    + Store.s(imgs.get(0).getAsJsonObject(), "FILE_NAME"));
            v.addProperty("TOTAL_COMMENT_COUNT", view.getAsJsonArray("COMMENT").size());
            v.addProperty("TOTAL_PRAISE_COUNT", view.getAsJsonArray("PRAISE_USERS").size());
            return v;
        }
        JsonObject office = store.first("offices", "OFFICE_CODE", code);
        if (office == null) {
            office = store.first("offices", "ABOUT_ID", code);
        }
        if (office != null) {
            v.addProperty("USER_CODE", Store.s(office, "CREATE_USER"));
            v.addProperty("OFFICE_CODE", Store.s(office, "OFFICE_CODE"));
            v.addProperty("ENT_NAME", Store.s(office, "OFFICE_NAME"));
            v.addProperty("DESCRIPTION", Store.s(office, "MAIN_BUSINESS"));
            v.addProperty("ENT_LOG", Store.s(office, "IMG_PATH"));
            v.addProperty("WEBSITE_URL", "");
            return v;
        }
        JsonObject material = store.first("materials", "ITEM_CODE", code);
        if (material != null) {
            v.addProperty("STONE_ID", code);
            v.addProperty("STONE_NAME", Store.s(material, "ITEM_NAME"));
            v.addProperty("COVER_IMG", Store.s(material, "PATH"));
            v.addProperty("OFFICE_CODE", Store.s(material, "OFFICE_CODE"));
            return v;
        }
        return v;
    }

    // ---- inquiries

    private static final String[] INQUIRY_KEYS = {"CUST_CODE", "CUST_NAME", "ITEM_CODE", "ITEM_NAME", "TIE_NOS",
            "SHEET_NOS", "BLOCK_NOS", "PRICE", "TYPE", "NUMBER"};

    /** Creates (inquiry null) or changes an inquiry. */
    private JsonObject saveInquiry(Request r, JsonObject inquiry) {
        if (!r.has("CUST_CODE") || !r.has("ITEM_CODE")) {
            return Reply.fail("U_INCOMPLETE_DATA");
        }
        if (inquiry == null) {
            inquiry = new JsonObject();
            store.stamp(inquiry, r.user);
            inquiry.addProperty("INQUIRY_ID", store.next("INQUIRY_ID"));
            inquiry.addProperty("INQUIRY_NO", store.code("XJ"));
            inquiry.addProperty("FINAL_PRICE", "");
            inquiry.addProperty("OUTBOUND_ORDER_NO", "");
            inquiry.addProperty("OUTBOUND_STATUS", "");
            store.table("inquiries").add(inquiry);
        } else {
            store.touch(inquiry, r.user);
            if (r.params.has("FINAL_PRICE")) {
                inquiry.addProperty("FINAL_PRICE", r.str("FINAL_PRICE"));
            }
        }
        Store.take(r.params, inquiry, INQUIRY_KEYS);
        inquiry.addProperty("IS_COMPLETE", r.bool("IS_COMPLETE"));
        JsonObject contact = store.mine("contacts", r.user, "CUST_CODE", r.str("CUST_CODE"));
        inquiry.addProperty("CUST_LOGO", Store.s(contact, "CUST_LOGO"));
        return Reply.ok(inquiryView(r.user, inquiry));
    }

    /** The inquiry with the ties, pieces and blocks its numbers name, from stock. */
    private JsonObject inquiryView(JsonObject user, JsonObject inquiry) {
        JsonObject v = inquiry.deepCopy();
        JsonArray ties = new JsonArray();
        for (String no : Store.s(inquiry, "TIE_NOS").split(",")) {
            JsonObject tie = store.mine("ties", user, "TIE_NO", no.trim());
            if (tie != null) {
                ties.add(PlateHandlers.tieView(store, user, tie));
            }
        }
        JsonArray sheets = new JsonArray();
        for (String no : Store.s(inquiry, "SHEET_NOS").split(",")) {
            JsonObject piece = store.mine("pieces", user, "SHEET_NO", no.trim());
            if (piece != null) {
                sheets.add(piece);
            }
        }
        JsonArray blocks = new JsonArray();
        for (String no : Store.s(inquiry, "BLOCK_NOS").split(",")) {
            JsonObject block = store.mine("blocks", user, "BLOCK_NO", no.trim());
            if (block != null) {
                blocks.add(block);
            }
        }
        v.add("TIES", ties);
        v.add("SHEETS", sheets);
        v.add("BLOCKS", blocks);
        return v;
    }

    private JsonObject editInquiry(Request r) {
        JsonObject inquiry = store.mine("inquiries", r.user, "INQUIRY_NO", r.str("INQUIRY_CODE"));
        return inquiry == null ? Reply.fail("NO_DATA") : saveInquiry(r, inquiry);
    }

    private JsonObject deleteInquiry(Request r) {
        JsonObject inquiry = store.mine("inquiries", r.user, "INQUIRY_NO", r.str("INQUIRY_CODE"));
        if (inquiry == null) {
            return Reply.fail("NO_DATA");
        }
        inquiry.addProperty("IS_DEL", true);
        store.touch(inquiry, r.user);
        return Reply.done();
    }

    private JsonObject inquiries(Request r) {
        List<JsonObject> rows = new ArrayList<JsonObject>();
        for (JsonObject inquiry : store.mine("inquiries", r.user)) {
            rows.add(0, inquiryView(r.user, inquiry));
        }
        return Reply.ok(Reply.page(rows, r));
    }

    /** Records (or, with an empty number, clears) the out-store list made for an inquiry. */
    static void linkInquiry(Store store, JsonObject user, String inquiryNo, String outboundNo, String status) {
        JsonObject inquiry = inquiryNo.length() == 0 ? null : store.mine("inquiries", user, "INQUIRY_NO", inquiryNo);
        if (inquiry != null) {
            inquiry.addProperty("OUTBOUND_ORDER_NO", outboundNo);
            inquiry.addProperty("OUTBOUND_STATUS", status);
        }
    }
}
