// Part of the stand-in for the app's backend web service (see StandInServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Everything else the app calls: chat users and groups (the easemob registry of the app's server),
 * the home and personal pages, the company card, news, adverts, version checks, feedback, push
 * registration, shares, image uploads and matching a stone photo against the materials' pictures.
 * News and adverts are published by the operator, not by the app, so they start empty (a test
 * publishes news with StandInServer.publishNews).
 */
final class MiscHandlers implements Handlers {

    private final Store store;

    MiscHandlers(Store store) {
        this.store = store;
    }

    @Override
    public JsonObject handle(Request r) {
        switch (r.path) {
            case "/apis/home/getnews":
                return Reply.list(store.table("news"), r);
            case "/apis/home/getadvertising":
                return Reply.ok(JsonNull.INSTANCE);
            case "/apis/par/getversions":
                return version(r);
            case "/apis/par/uploadmsg":
                return keep(r, "feedback");
            case "/apis/jpush/uploadjpushinfo":
                r.user.addProperty("REGISTER_ID", r.str("REGISTER_ID"));
                return Reply.done();
            case "/apis/report/addshare":
                return Reply.ok(Store.s(keep(r, "shares").getAsJsonObject("Data"), "ID"));
            case "/apis/company/getcompany":
                return Reply.ok(company(store.first("offices", "OFFICE_CODE", Store.s(r.user, "OFFICE_CODE"))));
            case "/apis/home/getnewindex":
                return homeIndex();
            case "/apis/home/getpersonalcenter":
                return personalCenter();
            case "/apis/image/uploadimg":
            case "/apis/bi/uploadfindstone":
                return r.fileBytes == null ? Reply.fail("UPLOAD_FAIL") : Reply.ok(store.saveFile(r.fileBytes, r.fileName));
            case "/apis/bi/getsamestones":
                return sameStones(r);
            case "/apis/easemob/finduser":
                return findUsers(r);
            case "/apis/easemob/getuserbyemid":
                return userByChatId(r);
            case "/apis/easemob/getusersbyemid":
                return usersByChatIds(r);
            case "/apis/easemob/createchatgroup":
                return createGroup(r);
            case "/apis/easemob/getallchatgroups":
                return myGroups(r);
            case "/apis/easemob/getemchatgroup":
                return group(r);
            case "/apis/easemob/findchatgroups":
                return findGroups(r);
            case "/apis/easemob/addchatgroupmembers":
                return changeMembers(r, true);
            case "/apis/easemob/delchatgroupmembers":
                return changeMembers(r, false);
            case "/apis/easemob/updatechatgroup":
                return renameGroup(r);
            case "/apis/easemob/delchatgroup":
                return deleteGroup(r);
            default:
                return null;
        }
    }

    /** Keeps the request's parameters as a record (feedback, shares); Data = the record. */
    private JsonObject keep(Request r, String table) {
        JsonObject row = new JsonObject();
        Store.copy(r.params, row);
        store.stamp(row, r.user);
        row.addProperty("ID", String.valueOf(store.next(table)));
        store.table(table).add(row);
        return Reply.ok(row);
    }

    /**
     * The newest version the server knows of: the highest VERSION_CODE any app has reported. No
     * download is offered (URL empty), so an app is told of no newer version than its own.
     */
    private JsonObject version(Request r) {
        JsonObject newest = null;
        for (JsonObject v : store.table("versions")) {
            if (newest == null || Store.i(v, "VERSION_CODE") > Store.i(newest, "VERSION_CODE")) {
                newest = v;
            }
        }
        if (newest == null || r.integer("VERSION_CODE") > Store.i(newest, "VERSION_CODE")) {
            newest = new JsonObject();
            newest.addProperty("VERSION_CODE", String.valueOf(r.integer("VERSION_CODE")));
            newest.addProperty("VERSION", r.str("VERSION"));
            newest.addProperty("URL", "");
            newest.addProperty("UPDATE_MODE", 0);
            newest.addProperty("LENGTH", 0);
            newest.addProperty("REMARK", "");
            store.table("versions").add(newest);
        }
        return Reply.ok(newest);
    }

    /** A company as the app's company card reads it. */
    private static JsonObject company(JsonObject office) {
        JsonObject c = new JsonObject();
        c.addProperty("ABOUT_ID", Store.i(office, "ABOUT_ID"));
        c.addProperty("COMPANY_NAME", Store.s(office, "OFFICE_NAME"));
        c.addProperty("MAIN_BUSINESS", Store.s(office, "MAIN_BUSINESS"));
        c.addProperty("COMPANY_LOGO", Store.s(office, "IMG_PATH"));
        c.addProperty("WEBSITE_URL", "");
        c.addProperty("OFFICE_CODE", Store.s(office, "OFFICE_CODE"));
        c.addProperty("USER_CODE", Store.s(office, "CREATE_USER"));
        return c;
    }

    /**
     * The home page: companies (hotEnterprise) and the newest supply and purchase posts from the
     * stored records; adverts, news and cases are the operator's and stay empty.
     */
    private JsonObject homeIndex() {
        JsonObject data = new JsonObject();
        JsonArray companies = new JsonArray();
        for (JsonObject office : store.table("offices")) {
            companies.add(company(office));
        }
        JsonArray posts = new JsonArray();
        String[][] kinds = {{"supplies", "SUPPLY_ID", "0"}, {"purchases", "PURCHASE_ID", "1"}};
        List<JsonObject> all = new ArrayList<JsonObject>();
        for (String[] kind : kinds) {
            for (JsonObject post : store.table(kind[0])) {
                if (!Store.b(post, "IS_DEL")) {
                    JsonObject p = new JsonObject();
                    p.addProperty("ID", Store.i(post, kind[1]));
                    p.addProperty("TYPE", kind[2]);
                    Store.take(post, p, "MESSAGES", "CREATE_TIME", "LOCATION");
                    int i = 0;
                    while (i < all.size() && Store.millis(Store.s(all.get(i), "CREATE_TIME")) >= Store.millis(Store.s(p, "CREATE_TIME"))) {
                        i++;
                    }
                    all.add(i, p);
                }
            }
        }
        for (JsonObject p : all) {
            posts.add(p);
        }
        data.add("topAdvertising", new JsonArray());
        data.add("indexInfos", new JsonArray());
        data.add("hotEnterprise", companies);
        data.add("newSupplyPurchase", posts);
        data.add("hotStoneAndMatria", new JsonArray());
        data.add("stoneProject", new JsonArray());
        data.add("newNews", new JsonArray());
        // No operator menus are configured: left out, the app shows its built-in menu grid.
        return Reply.ok(data);
    }

    /**
     * The personal page's server part (operator menus and banner): nothing is configured; the
     * menus are left out, so the app shows its built-in menu.
     */
    private static JsonObject personalCenter() {
        JsonObject data = new JsonObject();
        data.addProperty("topBarBG", "");
        data.add("pushEnterprise", new JsonArray());
        return Reply.ok(data);
    }

    /**
     * Materials whose picture looks like the uploaded photo IMG_PATH: the likeness of the byte
     * histograms of the two files, best first, at most ten.
     */
    private JsonObject sameStones(Request r) {
        byte[] photo = store.files.get(r.str("IMG_PATH").toLowerCase());
        if (photo == null) {
            return Reply.fail("NO_DATA");
        }
        double[] mine = histogram(photo);
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject m : store.table("materials")) {
            byte[] picture = store.files.get(Store.s(m, "PATH").toLowerCase());
            if (Store.b(m, "IS_DEL") || picture == null) {
                continue;
            }
            double[] theirs = histogram(picture);
            double distance = 0;
            for (int i = 0; i < 256; i++) {
                distance += Math.abs(mine[i] - theirs[i]);
            }
            JsonObject match = new JsonObject();
            match.addProperty("stoneId", Store.s(m, "ITEM_CODE"));
            match.addProperty("stoneName", Store.s(m, "ITEM_NAME"));
            match.addProperty("imgUrl", Store.s(m, "PATH"));
            match.addProperty("sameRate", 1 - distance / 2);
            int i = 0;
            while (i < found.size() && Store.d(found.get(i), "sameRate") >= Store.d(match, "sameRate")) {
                i++;
            }
            found.add(i, match);
        }
        return Reply.ok(Reply.array(found.size() > 10 ? found.subList(0, 10) : found));
    }

    private static double[] histogram(byte[] bytes) {
        double[] h = new double[256];
        for (byte b : bytes) {
            h[b & 0xff]++;
        }
        for (int i = 0; i < 256; i++) {
            h[i] /= Math.max(1, bytes.length);
        }
        return h;
    }

    // ---- chat users

    private JsonObject findUsers(Request r) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        UserHandlers users = new UserHandlers(store);
        for (JsonObject user : store.table("users")) {
            if (!Store.b(user, "IS_DEL") && r.has("SEARCH_TEXT")
                    && Store.matches(user, r.str("SEARCH_TEXT"), "USER_CODE", "USER_NAME", "MOBILEPHONE", "EM_UID")) {
                found.add(users.userView(user));
            }
        }
        return Reply.list(found, r);
    }

    private JsonObject userByChatId(Request r) {
        JsonObject user = store.first("users", "EM_UID", r.str("EM_USER_CODE"));
        return user == null ? Reply.fail("U_NOT_EXIST") : Reply.ok(new UserHandlers(store).userView(user));
    }

    private JsonObject usersByChatIds(Request r) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (String id : r.str("LIST_EM_UID").split(",")) {
            JsonObject user = store.first("users", "EM_UID", id.trim());
            if (user != null) {
                found.add(new UserHandlers(store).userView(user));
            }
        }
        return Reply.ok(Reply.array(found));
    }

    // ---- chat groups

    /** The group as the app reads it; MEMBERS_ID and MEMBERS_NICK list the members but the owner. */
    private JsonObject groupView(JsonObject group) {
        JsonObject v = group.deepCopy();
        StringBuilder nicks = new StringBuilder();
        String[] members = members(group);
        for (String id : members) {
            JsonObject user = store.first("users", "EM_UID", id);
            nicks.append(nicks.length() > 0 ? "," : "").append(user == null ? id : Store.s(user, "USER_NAME"));
        }
        v.addProperty("MEMBERS_NICK", nicks.toString());
        v.addProperty("NOW_MEMBER_COUNT", members.length + 1);
        return v;
    }

    private static String[] members(JsonObject group) {
        String ids = Store.s(group, "MEMBERS_ID");
        return ids.length() == 0 ? new String[0] : ids.split(",");
    }

    private JsonObject createGroup(Request r) {
        String owner = r.has("OWNER") ? r.str("OWNER") : Store.s(r.user, "EM_UID");
        JsonObject ownerUser = store.first("users", "EM_UID", owner);
        StringBuilder ids = new StringBuilder();
        for (String id : r.str("MEMBERS").split(",")) {
            id = id.trim();
            if (id.length() > 0 && !id.equals(owner) && ids.indexOf(id) < 0) {
                ids.append(ids.length() > 0 ? "," : "").append(id);
            }
        }
        JsonObject group = new JsonObject();
        store.stamp(group, r.user);
        group.addProperty("GROUP_CODE", String.valueOf(100000 + store.next("GROUP_CODE")));
        group.addProperty("GROUP_NAME", r.str("GROUP_NAME"));
        group.addProperty("GROUP_DESC", r.str("GROUP_DESC"));
        group.addProperty("GROUP_LOGO", "");
        group.addProperty("MAX_COUNT", r.has("MAX_USER_COUNT") ? r.integer("MAX_USER_COUNT") : 2000);
        group.addProperty("IS_PUBLIC", r.bool("IS_PUBLIC"));
        group.addProperty("OWNER_CODE", owner);
        group.addProperty("OWNER_NAME", ownerUser == null ? owner : Store.s(ownerUser, "USER_NAME"));
        group.addProperty("MEMBERS_ID", ids.toString());
        store.table("groups").add(group);
        return Reply.ok(groupView(group));
    }

    private JsonObject group(String code) {
        return store.first("groups", "GROUP_CODE", code);
    }

    /** The groups the user owns or is a member of. */
    private JsonObject myGroups(Request r) {
        JsonArray mine = new JsonArray();
        String me = Store.s(r.user, "EM_UID");
        for (JsonObject group : store.table("groups")) {
            boolean member = Store.s(group, "OWNER_CODE").equals(me);
            for (String id : members(group)) {
                member |= id.equals(me);
            }
            if (!Store.b(group, "IS_DEL") && member) {
                mine.add(groupView(group));
            }
        }
        return Reply.ok(mine);
    }

    private JsonObject group(Request r) {
        JsonObject group = group(r.str("GROUP_CODE"));
        return group == null ? Reply.fail("CHAT_GROUP_NOT_EXIST") : Reply.ok(groupView(group));
    }

    private JsonObject findGroups(Request r) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject group : store.table("groups")) {
            if (!Store.b(group, "IS_DEL") && Store.b(group, "IS_PUBLIC")
                    && Store.matches(group, r.str("SEARCH_TEXT"), "GROUP_NAME", "GROUP_CODE")) {
                found.add(groupView(group));
            }
        }
        return Reply.list(found, r);
    }

    private JsonObject changeMembers(Request r, boolean add) {
        JsonObject group = group(r.str("GROUP_CODE"));
        if (group == null) {
            return Reply.fail("CHAT_GROUP_NOT_EXIST");
        }
        List<String> ids = new ArrayList<String>();
        for (String id : members(group)) {
            ids.add(id);
        }
        for (String id : r.str("LIST_EM_UID").split(",")) {
            id = id.trim();
            if (add && id.length() > 0 && !ids.contains(id) && !id.equals(Store.s(group, "OWNER_CODE"))) {
                ids.add(id);
            } else if (!add) {
                ids.remove(id);
            }
        }
        StringBuilder sb = new StringBuilder();
        for (String id : ids) {
            sb.append(sb.length() > 0 ? "," : "").append(id);
        }
        group.addProperty("MEMBERS_ID", sb.toString());
        store.touch(group, r.user);
        return Reply.ok(groupView(group));
    }

    private JsonObject renameGroup(Request r) {
        JsonObject group = group(r.str("GROUP_CODE"));
        if (group == null) {
            return Reply.fail("CHAT_GROUP_NOT_EXIST");
        }
        group.addProperty("GROUP_NAME", r.str("GROUP_NAME"));
        if (r.params.has("GROUP_DESC")) {
            group.addProperty("GROUP_DESC", r.str("GROUP_DESC"));
        }
        store.touch(group, r.user);
        return Reply.ok(groupView(group));
    }

    private JsonObject deleteGroup(Request r) {
        JsonObject group = group(r.str("GROUP_CODE"));
        if (group == null) {
            return Reply.fail("CHAT_GROUP_NOT_EXIST");
        }
        if (!Store.s(group, "OWNER_CODE").equals(Store.s(r.user, "EM_UID"))) {
            return Reply.fail("HAVE_NO_RIGHT");
        }
        group.addProperty("IS_DEL", true);
        return Reply.done();
    }
}
