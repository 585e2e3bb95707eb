// Part of the stand-in for the app's backend web service (see StandInServer).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.UUID;

/**
 * Users, registration and login, SMS verify codes, WeChat/QQ binding, the company (office), roles
 * and their menu items, user habits, VIP state, sign-in points and joining a company.
 * Passwords arrive as the app's MD5 hex text and are kept that way.
 */
final class UserHandlers implements Handlers {

    /** The role every company's first user (its administrator) holds. */
    static final String ADMIN_ROLE = "ROSYSTEM001";
    /** The password of accounts made from a WeChat/QQ sign-in, as the app tells the user. */
    private static final String INITIAL_PASSWORD = "123456";

    private final Store store;
    private final Random random = new Random();

    UserHandlers(Store store) {
        this.store = store;
    }

    @Override
    public JsonObject handle(Request r) {
        switch (r.path) {
            case "/apis/users/getsystime":
                return Reply.ok(Store.now());
            case "/apis/users/login":
                return login(r);
            case "/apis/users/getuserinfo":
                return userInfo(r);
            case "/apis/users/getofficeinfo":
                return Reply.ok(office(r.user));
            case "/apis/users/updateoffice":
                return updateOffice(r);
            case "/apis/users/uploadofficelogo":
                return uploadOfficeLogo(r);
            case "/apis/users/uploadportrait":
                return uploadPortrait(r);
            case "/apis/users/createadmin":
                return createAdmin(r);
            case "/apis/users/createuser":
                return createUser(r);
            case "/apis/users/getusers":
                return users(r);
            case "/apis/users/delete":
                return deleteUser(r);
            case "/apis/users/existsusercode":
                return Reply.ok(store.user(r.str("USER_CODE")) != null);
            case "/apis/users/existsmobilephone":
                return Reply.ok(byMobile(r.str("MOBILEPHONE")) != null);
            case "/apis/users/updateuserinfo":
                return updateUserInfo(r);
            case "/apis/users/changepassword":
                return changePassword(r);
            case "/apis/users/resetuserpassword":
                return resetPassword(r);
            case "/apis/users/getmsgkeybyphone":
                issueCode(r.str("MOBILEPHONE"), null);
                return Reply.done();
            case "/apis/users/checkmsgkeybyphone":
                return checkCode(r.str("MOBILEPHONE"), r.str("KEY"));
            case "/apis/users/getmsgkey":
                return msgKeyForUser(r);
            case "/apis/users/checkmsgkey":
                return checkCode(r.str("USER_CODE"), r.str("KEY"));
            case "/apis/users/findpassword":
                return findPassword(r);
            case "/apis/users/rebindmobilephone":
                return rebindMobile(r);
            case "/apis/users/existwcuidandlogin":
                return loginBy("WC_UID", r.str("WC_UID"));
            case "/apis/users/existqqopenidandlogin":
                return loginBy("QQ_OPENID", r.str("QQ_OPENID"));
            case "/apis/users/createuserbywid":
                return createUserByWid(r);
            case "/apis/users/userattachwid":
                return attachWid(r);
            case "/apis/users/usersetwid":
                return setOpenId(r, "WC_UID");
            case "/apis/users/usersetqqopenid":
                return setOpenId(r, "QQ_OPENID");
            case "/apis/users/registerbywcqq":
                return registerByWcQq(r);
            case "/apis/users/getusermenuitems":
                return userMenuItems(r);
            case "/apis/users/uploaduserhabit":
                return uploadHabit(r);
            case "/apis/users/getuserhabit":
                return habits(r);
            case "/apis/users/getvipinfo":
                return vipInfo(r);
            case "/apis/users/starttryjinxiaocun":
                return startTrial(r);
            case "/apis/users/getcommodities":
                // The operator's catalogue: empty unless a test offered commodities.
                return Reply.ok(Reply.array(store.table("commodities")));
            case "/apis/users/creatememberorder":
                return memberOrder(r);
            case "/apis/users/getuserintegral":
                return integral(r);
            case "/apis/users/adddailyintegral":
                return signIn(r);
            case "/apis/users/invitejoinep":
                return invite(r);
            case "/apis/users/setinvitejoin":
                return answerInvite(r);
            case "/apis/users/setapplyjoin":
                return answerApply(r);
            case "/apis/role/getroles":
                return Reply.ok(Reply.array(store.mine("roles", r.user)));
            case "/apis/role/createrole":
                return createRole(r);
            case "/apis/role/editrole":
                return editRole(r);
            case "/apis/role/editrolemenu":
                return editRoleMenu(r);
            case "/apis/role/delete":
                return deleteRole(r);
            case "/apis/role/getmenuitems":
                return Reply.ok(Reply.array(store.table("menuItems")));
            default:
                return null;
        }
    }

    // ---- users and login

    /** The user as the app reads it: no password, ROLES as [{ROLE_CODE, ROLE_NAME}]. */
    JsonObject userView(JsonObject user) {
        JsonObject v = user.deepCopy();
        v.remove("USER_PASSWORD");
        v.remove("HABITS");
        JsonArray roles = new JsonArray();
        for (String code : Store.s(user, "ROLE_CODES").split(",")) {
            JsonObject role = code.trim().length() == 0 ? null
                    : store.mine("roles", user, "ROLE_CODE", code.trim());
            if (role != null) {
                JsonObject ref = new JsonObject();
                ref.addProperty("ROLE_CODE", Store.s(role, "ROLE_CODE"));
                ref.addProperty("ROLE_NAME", Store.s(role, "ROLE_NAME"));
                roles.add(ref);
            }
        }
        v.add("ROLES", roles);
        JsonObject office = office(user);
        v.addProperty("OFFICE_NAME", Store.s(office, "OFFICE_NAME"));
        v.addProperty("NICK_NAME", Store.s(user, "USER_NAME"));
        v.addProperty("USER_PORTRAIT", Store.s(user, "USER_IMG"));
        v.addProperty("INTACT_RATE", intactRate(office));
        return v;
    }

    private JsonObject byMobile(String mobile) {
        return mobile.length() == 0 ? null : store.first("users", "MOBILEPHONE", mobile);
    }

    private JsonObject login(Request r) {
        String code = r.str("USER_CODE");
        JsonObject user = store.user(code);
        if (user == null) {
            user = byMobile(code);
        }
        if (user == null) {
            return Reply.fail("U_NOT_EXIST");
        }
        if (!Store.s(user, "USER_PASSWORD").equals(r.str("USER_PASSWORD"))) {
            return Reply.fail("U_CHECK_VERIFY_FAIL");
        }
        return Reply.ok(session(user));
    }

    /** Opens a session: Data {VERIFYKEY, USER_CODE}. */
    private JsonObject session(JsonObject user) {
        String key = UUID.randomUUID().toString().replace("-", "");
        store.sessions.put(key, Store.s(user, "USER_CODE"));
        JsonObject data = new JsonObject();
        data.addProperty("VERIFYKEY", key);
        data.addProperty("USER_CODE", Store.s(user, "USER_CODE"));
        return data;
    }

    private JsonObject loginBy(String key, String value) {
        JsonObject user = value.length() == 0 ? null : store.first("users", key, value);
        return user == null ? Reply.fail("U_NOT_EXIST") : Reply.ok(session(user));
    }

    private JsonObject userInfo(Request r) {
        JsonObject user = r.has("USER_CODE") ? store.user(r.str("USER_CODE")) : r.user;
        return user == null ? Reply.fail("U_NOT_EXIST") : Reply.ok(userView(user));
    }

    /** A new user record; the caller adds it to the table. */
    private JsonObject newUser(String code, String password, String name, String mobile,
                               String officeCode, String roleCodes, JsonObject creator) {
        JsonObject user = new JsonObject();
        store.stamp(user, creator);
        user.addProperty("USER_CODE", code);
        user.addProperty("USER_PASSWORD", password);
        user.addProperty("USER_NAME", name);
        user.addProperty("MOBILEPHONE", mobile);
        user.addProperty("OFFICE_CODE", officeCode);
        user.addProperty("ROLE_CODES", roleCodes);
        user.addProperty("EM_UID", code);
        Store.blanks(user, "EMAIL", "USER_IMG", "REMARK", "WC_UID", "QQ_OPENID", "ENT_STATE",
                "BUSINESS_CARD_URL", "USER_TYPE");
        user.addProperty("INTEGRAL", 0);
        store.table("users").add(user);
        return user;
    }

    /** A new company with its administrator role; returns the office code. */
    private String newOffice(String name, String userCode, String mobile, String email) {
        JsonObject office = new JsonObject();
        String officeCode = store.code("OF");
        store.stamp(office, null);
        office.addProperty("OFFICE_CODE", officeCode);
        Store.madeBy(office, userCode);
        office.addProperty("OFFICE_NAME", name);
        office.addProperty("MOBILEPHONE", mobile);
        office.addProperty("EMAIL", email);
        Store.blanks(office, "REMARK", "CUST_CODE", "CUST_NAME", "IMG_PATH", "MAIN_BUSINESS",
                "ADDRESS", "JXC_STOP_TIME");
        office.addProperty("IS_WECHATWEB", "0");
        office.addProperty("ABOUT_ID", store.next("ABOUT_ID"));
        store.table("offices").add(office);

        JsonObject role = new JsonObject();
        store.stamp(role, null);
        role.addProperty("OFFICE_CODE", officeCode);
        Store.madeBy(role, userCode);
        role.addProperty("SYS_ROLE_ID", store.next("SYS_ROLE_ID"));
        role.addProperty("ROLE_CODE", ADMIN_ROLE);
        role.addProperty("ROLE_NAME", "管理员");
        role.addProperty("PARENT_ROLE", "");
        role.addProperty("PARENT_ROLE_NAME", "");
        role.addProperty("STATUS", "1");
        role.addProperty("REMARK", "");
        StringBuilder menus = new StringBuilder();
        for (JsonObject item : store.table("menuItems")) {
            menus.append(Store.s(item, "MENU_ITEM_CODE")).append(',');
        }
        role.addProperty("MENU_ITEM_CODES", menus.toString());
        store.table("roles").add(role);
        return officeCode;
    }

    JsonObject office(JsonObject user) {
        return store.first("offices", "OFFICE_CODE", Store.s(user, "OFFICE_CODE"));
    }

    /** How complete the company's profile is, in percent. */
    private static int intactRate(JsonObject office) {
        String[] keys = {"OFFICE_NAME", "MOBILEPHONE", "EMAIL", "IMG_PATH", "MAIN_BUSINESS", "ADDRESS"};
        int filled = 0;
        for (String k : keys) {
            if (Store.s(office, k).length() > 0) {
                filled++;
            }
        }
        return filled * 100 / keys.length;
    }

    private JsonObject createAdmin(Request r) {
        if (!r.has("USER_CODE") || !r.has("USER_PASSWORD")) {
            return Reply.fail("U_INCOMPLETE_DATA");
        }
        String code = r.str("USER_CODE");
        if (store.user(code) != null) {
            return Reply.fail("U_USER_CODE_REPEAT");
        }
        if (byMobile(r.str("MOBILEPHONE")) != null) {
            return Reply.fail("U_PHONE_REPEAT");
        }
        String officeName = r.has("OFFICE_NAME") ? r.str("OFFICE_NAME") : r.str("USER_NAME");
        String officeCode = newOffice(officeName, code, r.str("MOBILEPHONE"), r.str("EMAIL"));
        JsonObject user = newUser(code, r.str("USER_PASSWORD"), r.str("USER_NAME"),
                r.str("MOBILEPHONE"), officeCode, ADMIN_ROLE, null);
        user.addProperty("EMAIL", r.str("EMAIL"));
        user.addProperty("REMARK", r.str("REMARK"));
        Store.madeBy(user, code);
        return Reply.ok(userView(user));
    }

    private JsonObject createUser(Request r) {
        if (!r.has("USER_CODE") || !r.has("USER_PASSWORD")) {
            return Reply.fail("U_INCOMPLETE_DATA");
        }
        if (store.user(r.str("USER_CODE")) != null) {
            return Reply.fail("U_USER_CODE_REPEAT");
        }
        if (byMobile(r.str("MOBILEPHONE")) != null) {
            return Reply.fail("U_PHONE_REPEAT");
        }
        JsonObject user = newUser(r.str("USER_CODE"), r.str("USER_PASSWORD"), r.str("USER_NAME"),
                r.str("MOBILEPHONE"), Store.s(r.user, "OFFICE_CODE"), r.str("ROLE_CODES"), r.user);
        user.addProperty("EMAIL", r.str("EMAIL"));
        user.addProperty("REMARK", r.str("REMARK"));
        return Reply.ok(userView(user));
    }

    /** The company's users; SEARCH_TYPE 1 searches the user codes, 2 the names, 3 the roles, else all. */
    private JsonObject users(Request r) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        String text = r.str("SEARCH_TXT");
        int type = r.has("SEARCH_TYPE") ? r.integer("SEARCH_TYPE") : 0;
        String[] fields = type == 1 ? new String[]{"USER_CODE"} : type == 2 ? new String[]{"USER_NAME"}
                : type == 3 ? new String[]{"ROLE_CODES"} : new String[]{"USER_CODE", "USER_NAME", "MOBILEPHONE", "ROLE_CODES"};
        for (JsonObject user : store.mine("users", r.user)) {
            if (Store.matches(user, text, fields)) {
                found.add(userView(user));
            }
        }
        return Reply.list(found, r);
    }

    private JsonObject deleteUser(Request r) {
        JsonObject user = store.mine("users", r.user, "USER_CODE", r.str("USER_CODE"));
        if (user == null) {
            return Reply.fail("U_NOT_EXIST");
        }
        user.addProperty("IS_DEL", true);
        store.touch(user, r.user);
        store.sessions.values().removeAll(Collections.singleton(Store.s(user, "USER_CODE")));
        return Reply.done();
    }

    private JsonObject updateUserInfo(Request r) {
        JsonObject user = r.has("USER_CODE") ? store.mine("users", r.user, "USER_CODE", r.str("USER_CODE")) : r.user;
        if (user == null) {
            return Reply.fail("U_NOT_EXIST");
        }
        JsonObject other = byMobile(r.str("MOBILEPHONE"));
        if (other != null && other != user) {
            return Reply.fail("U_PHONE_REPEAT");
        }
        user.addProperty("ROLE_CODES", r.str("USER_ROLES"));
        user.addProperty("USER_NAME", r.str("USER_NAME"));
        user.addProperty("MOBILEPHONE", r.str("MOBILEPHONE"));
        user.addProperty("EMAIL", r.str("EMAIL"));
        user.addProperty("REMARK", r.str("REMARK"));
        store.touch(user, r.user);
        return Reply.ok(userView(user));
    }

    private JsonObject changePassword(Request r) {
        JsonObject user = r.has("USER_CODE") ? store.user(r.str("USER_CODE")) : r.user;
        if (user == null) {
            return Reply.fail("U_NOT_EXIST");
        }
        if (!Store.s(user, "USER_PASSWORD").equals(r.str("OLDPASSWORD"))) {
            return Reply.fail("U_CHECK_VERIFY_FAIL");
        }
        user.addProperty("USER_PASSWORD", r.str("NEWPASSWORD"));
        store.touch(user, r.user);
        return Reply.done();
    }

    /** Gives a user of the company a new random password: Data {NEW_PASSWORD}. */
    private JsonObject resetPassword(Request r) {
        JsonObject user = store.mine("users", r.user, "USER_CODE", r.str("USER_CODE"));
        if (user == null) {
            return Reply.fail("U_NOT_EXIST");
        }
        String password = String.format("%06d", random.nextInt(1000000));
        user.addProperty("USER_PASSWORD", md5(password));
        store.touch(user, r.user);
        JsonObject data = new JsonObject();
        data.addProperty("NEW_PASSWORD", password);
        return Reply.ok(data);
    }

    private JsonObject updateOffice(Request r) {
        JsonObject office = office(r.user);
        office.addProperty("OFFICE_NAME", r.str("OFFICE_NAME"));
        office.addProperty("MAIN_BUSINESS", r.str("MAIN_BUSINESS"));
        store.touch(office, r.user);
        return Reply.ok(office);
    }

    private JsonObject uploadOfficeLogo(Request r) {
        if (r.fileBytes == null) {
            return Reply.fail("UPLOAD_FAIL");
        }
        JsonObject office = office(r.user);
        String path = store.saveFile(r.fileBytes, r.fileName);
        office.addProperty("IMG_PATH", path);
        store.touch(office, r.user);
        return Reply.ok(path);
    }

    private JsonObject uploadPortrait(Request r) {
        if (r.fileBytes == null) {
            return Reply.fail("UPLOAD_FAIL");
        }
        JsonObject user = r.has("USER_CODE") ? store.mine("users", r.user, "USER_CODE", r.str("USER_CODE")) : r.user;
        if (user == null) {
            return Reply.fail("U_NOT_EXIST");
        }
        String path = store.saveFile(r.fileBytes, r.fileName);
        user.addProperty("USER_IMG", path);
        store.touch(user, r.user);
        return Reply.ok(path);
    }

    // ---- SMS verify codes

    /** Issues a new 6-digit code for the key (and for the user's code and phone, if given). */
    private String issueCode(String key, JsonObject user) {
        String code = String.format("%06d", random.nextInt(1000000));
        store.verifyCodes.put(key, code);
        if (user != null) {
            store.verifyCodes.put(Store.s(user, "USER_CODE"), code);
            store.verifyCodes.put(Store.s(user, "MOBILEPHONE"), code);
        }
        return code;
    }

    /** Null when the code is the one issued for the key, else the error reply. */
    private JsonObject codeError(String key, String code) {
        String issued = store.verifyCodes.get(key);
        if (issued == null) {
            return Reply.fail("TIME_OUT");
        }
        return issued.equals(code) ? null : Reply.fail("INVALID");
    }

    private JsonObject checkCode(String key, String code) {
        JsonObject error = codeError(key, code);
        return error != null ? error : Reply.done();
    }

    private JsonObject msgKeyForUser(Request r) {
        String key = r.str("USER_CODE");
        JsonObject user = store.user(key);
        if (user == null) {
            user = byMobile(key);
        }
        if (user == null) {
            return Reply.fail("U_NOT_EXIST");
        }
        issueCode(key, user);
        return Reply.done();
    }

    private JsonObject findPassword(Request r) {
        String key = r.str("USER_CODE");
        JsonObject user = store.user(key);
        if (user == null) {
            user = byMobile(key);
        }
        if (user == null) {
            return Reply.fail("U_NOT_EXIST");
        }
        JsonObject error = codeError(key, r.str("KEY"));
        if (error != null) {
            return error;
        }
        user.addProperty("USER_PASSWORD", r.str("USER_PASSWORD"));
        store.touch(user, user);
        return Reply.done();
    }

    private JsonObject rebindMobile(Request r) {
        if (!Store.s(r.user, "USER_PASSWORD").equals(r.str("PASSWORD"))) {
            return Reply.fail("U_CHECK_VERIFY_FAIL");
        }
        String mobile = r.str("MOBILEPHONE");
        JsonObject error = codeError(mobile, r.str("KEY"));
        if (error != null) {
            return error;
        }
        JsonObject other = byMobile(mobile);
        if (other != null && other != r.user) {
            return Reply.fail("U_PHONE_REPEAT");
        }
        r.user.addProperty("MOBILEPHONE", mobile);
        store.touch(r.user, r.user);
        return Reply.done();
    }

    // ---- WeChat and QQ

    private JsonObject createUserByWid(Request r) {
        String mobile = r.str("MOBILEPHONE");
        JsonObject error = codeError(mobile, r.str("KEY"));
        if (error != null) {
            return error;
        }
        if (byMobile(mobile) != null) {
            return Reply.fail("U_PHONE_REPEAT");
        }
        if (r.has("WC_UID") && store.first("users", "WC_UID", r.str("WC_UID")) != null) {
            return Reply.fail("REPETITIVE_ATTACH");
        }
        JsonObject user = openIdUser(mobile, r.str("USER_NAME"), r.str("OFFICE_NAME"), r.str("EMAIL"));
        user.addProperty("WC_UID", r.str("WC_UID"));
        user.addProperty("USER_IMG", r.str("IMG_URL"));
        return Reply.ok(session(user));
    }

    /** A new user (and company) for a WeChat/QQ sign-in, with the initial password; code = phone. */
    private JsonObject openIdUser(String mobile, String name, String officeName, String email) {
        String code = mobile;
        while (store.user(code) != null) {
            code = mobile + "_" + store.next("USER_SUFFIX");
        }
        String officeCode = newOffice(officeName.length() > 0 ? officeName : name, code, mobile, email);
        JsonObject user = newUser(code, md5(INITIAL_PASSWORD), name, mobile, officeCode, ADMIN_ROLE, null);
        user.addProperty("EMAIL", email);
        Store.madeBy(user, code);
        return user;
    }

    private JsonObject attachWid(Request r) {
        JsonObject user = store.user(r.str("USER_CODE"));
        if (user == null) {
            return Reply.fail("U_NOT_EXIST");
        }
        if (!Store.s(user, "USER_PASSWORD").equals(r.str("PASSWORD"))) {
            return Reply.fail("U_CHECK_VERIFY_FAIL");
        }
        JsonObject other = store.first("users", "WC_UID", r.str("WC_UID"));
        if (other != null && other != user) {
            return Reply.fail("REPETITIVE_ATTACH");
        }
        user.addProperty("WC_UID", r.str("WC_UID"));
        store.touch(user, user);
        return Reply.ok(session(user));
    }

    /** Binds (or, with an empty id, unbinds) the WeChat or QQ id of a user. */
    private JsonObject setOpenId(Request r, String key) {
        JsonObject user = r.has("USER_CODE") ? store.user(r.str("USER_CODE")) : r.user;
        if (user == null) {
            return Reply.fail("U_NOT_EXIST");
        }
        String id = r.str(key);
        JsonObject other = id.length() == 0 ? null : store.first("users", key, id);
        if (other != null && other != user) {
            return Reply.fail("REPETITIVE_ATTACH");
        }
        user.addProperty(key, id);
        store.touch(user, r.user);
        return Reply.done();
    }

    /**
     * Registers a WeChat/QQ sign-in with a verified phone: binds it to the user of that phone
     * (MSG_CODE ATTACH_OK) or makes a new user (OK). Data {loginResult, currentUser}.
     */
    private JsonObject registerByWcQq(Request r) {
        String mobile = r.str("MOBILEPHONE");
        JsonObject error = codeError(mobile, r.str("MSG_KEY"));
        if (error != null) {
            return error;
        }
        JsonObject user = byMobile(mobile);
        String msg = "ATTACH_OK";
        if (user == null) {
            user = openIdUser(mobile, r.str("NICKNAME"), r.str("NICKNAME"), "");
            user.addProperty("USER_IMG", r.str("USER_LOGO"));
            msg = "OK";
        }
        if (r.has("WC_UID")) {
            user.addProperty("WC_UID", r.str("WC_UID"));
        }
        if (r.has("QQ_OPENID")) {
            user.addProperty("QQ_OPENID", r.str("QQ_OPENID"));
        }
        JsonObject data = new JsonObject();
        data.add("loginResult", session(user));
        data.add("currentUser", userView(user));
        JsonObject reply = Reply.ok(data);
        reply.addProperty("MSG_CODE", msg);
        return reply;
    }

    // ---- roles and menu items

    private JsonObject userMenuItems(Request r) {
        JsonObject user = r.has("USER_CODE") ? store.user(r.str("USER_CODE")) : r.user;
        if (user == null) {
            return Reply.fail("U_NOT_EXIST");
        }
        StringBuilder granted = new StringBuilder(",");
        for (String code : Store.s(user, "ROLE_CODES").split(",")) {
            JsonObject role = store.mine("roles", user, "ROLE_CODE", code.trim());
            if (role != null) {
                granted.append(Store.s(role, "MENU_ITEM_CODES")).append(',');
            }
        }
        // The rights screen stores a module's own code only with all its rights: a module comes
        // with any one right under it.
        for (JsonObject item : store.table("menuItems")) {
            if (granted.indexOf("," + Store.s(item, "MENU_ITEM_CODE") + ",") >= 0) {
                granted.append(Store.s(item, "PARENT_CODE")).append(',');
            }
        }
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonObject item : store.table("menuItems")) {
            if (granted.indexOf("," + Store.s(item, "MENU_ITEM_CODE") + ",") >= 0) {
                items.add(item);
            }
        }
        return Reply.ok(Reply.array(items));
    }

    private JsonObject createRole(Request r) {
        if (!r.has("ROLE_NAME")) {
            return Reply.fail("U_INCOMPLETE_DATA");
        }
        JsonObject role = new JsonObject();
        store.stamp(role, r.user);
        role.addProperty("SYS_ROLE_ID", store.next("SYS_ROLE_ID"));
        role.addProperty("ROLE_CODE", store.code("RO"));
        role.addProperty("ROLE_NAME", r.str("ROLE_NAME"));
        role.addProperty("PARENT_ROLE", r.str("PARENT_ROLE"));
        role.addProperty("PARENT_ROLE_NAME", r.str("PARENT_ROLE_NAME"));
        role.addProperty("STATUS", "1");
        role.addProperty("REMARK", r.str("REMARK"));
        role.addProperty("MENU_ITEM_CODES", "");
        store.table("roles").add(role);
        return Reply.ok(role);
    }

    private JsonObject editRole(Request r) {
        JsonObject role = store.mine("roles", r.user, "ROLE_CODE", r.str("ROLE_CODE"));
        if (role == null) {
            return Reply.fail("NO_DATA");
        }
        role.addProperty("ROLE_NAME", r.str("ROLE_NAME"));
        role.addProperty("PARENT_ROLE", r.str("PARENT_ROLE"));
        role.addProperty("PARENT_ROLE_NAME", r.str("PARENT_ROLE_NAME"));
        role.addProperty("REMARK", r.str("REMARK"));
        store.touch(role, r.user);
        return Reply.ok(role);
    }

    private JsonObject editRoleMenu(Request r) {
        JsonObject role = store.mine("roles", r.user, "ROLE_CODE", r.str("ROLE_CODE"));
        if (role == null) {
            return Reply.fail("NO_DATA");
        }
        role.addProperty("MENU_ITEM_CODES", r.str("MENU_ITEM_CODES"));
        store.touch(role, r.user);
        return Reply.ok(role);
    }

    private JsonObject deleteRole(Request r) {
        JsonObject role = store.mine("roles", r.user, "ROLE_CODE", r.str("ROLE_CODE"));
        if (role == null) {
            return Reply.fail("NO_DATA");
        }
        if (ADMIN_ROLE.equals(Store.s(role, "ROLE_CODE"))) {
            return Reply.fail("OPERATION_PROHIBITED");
        }
        role.addProperty("IS_DEL", true);
        store.touch(role, r.user);
        return Reply.done();
    }

    // ---- habits, VIP, sign-in points

    /** Data = {HABIT_TYPE, CODE_VALUES: [{HABIT_CODE, HABIT_VALUE}]}; replaces that type's values. */
    private JsonObject uploadHabit(Request r) {
        JsonArray habits = r.user.has("HABITS") ? r.user.getAsJsonArray("HABITS") : new JsonArray();
        String type = r.str("HABIT_TYPE");
        JsonArray kept = new JsonArray();
        for (JsonElement e : habits) {
            if (!type.equals(Store.s(e.getAsJsonObject(), "HABIT_TYPE"))) {
                kept.add(e);
            }
        }
        JsonElement values = r.params.get("CODE_VALUES");
        if (values != null && values.isJsonArray()) {
            for (JsonElement e : values.getAsJsonArray()) {
                JsonObject habit = new JsonObject();
                habit.addProperty("HABIT_TYPE", type);
                habit.addProperty("HABIT_CODE", Store.s(e.getAsJsonObject(), "HABIT_CODE"));
                habit.addProperty("HABIT_VALUE", Store.s(e.getAsJsonObject(), "HABIT_VALUE"));
                kept.add(habit);
            }
        }
        r.user.add("HABITS", kept);
        return Reply.done();
    }

    private JsonObject habits(Request r) {
        JsonArray habits = r.user.has("HABITS") ? r.user.getAsJsonArray("HABITS") : new JsonArray();
        return Reply.ok(habits.deepCopy());
    }

    /** The stock module (进销存) state of the user's company; paid membership is never set. */
    private JsonObject vipInfo(Request r) {
        JsonObject office = office(r.user);
        JsonObject data = new JsonObject();
        data.addProperty("usercode", Store.s(r.user, "USER_CODE"));
        data.addProperty("isRst", 0);
        data.addProperty("rstStopTime", "");
        data.addProperty("isJxc", 0);
        data.addProperty("isJxcTry", Store.s(office, "JXC_STOP_TIME").length() > 0 ? 1 : 0);
        data.addProperty("isJxcHasTry", Store.s(office, "JXC_STOP_TIME").length() > 0 ? 1 : 0);
        data.addProperty("jxcStopTime", Store.s(office, "JXC_STOP_TIME"));
        return Reply.ok(data);
    }

    /**
     * An unpaid order for a commodity of the catalogue, with the text the pay SDK takes; nothing
     * changes until a payment is confirmed, which this stand-in never receives.
     */
    private JsonObject memberOrder(Request r) {
        JsonObject commodity = store.first("commodities", "commodityID", r.str("COMMODITY_ID"));
        if (commodity == null) {
            return Reply.fail("NO_DATA");
        }
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", store.code("VIP"));
        order.addProperty("orderInfo", "out_trade_no=\"" + Store.s(order, "orderNo") + "\"&subject=\""
                + Store.s(commodity, "commodityName") + "\"&total_fee=\"" + Store.d(commodity, "commodityPrice") + "\"");
        order.addProperty("sign", Integer.toHexString(Store.s(order, "orderInfo").hashCode()));
        order.addProperty("COMMODITY_ID", Store.s(commodity, "commodityID"));
        order.addProperty("PAID", false);
        store.stamp(order, r.user);
        store.table("memberOrders").add(order);
        return Reply.ok(order);
    }

    /** The one-month trial of the stock module, once per company. */
    private JsonObject startTrial(Request r) {
        JsonObject office = office(r.user);
        if (Store.s(office, "JXC_STOP_TIME").length() > 0) {
            return Reply.fail("REPETITIVE_OPERATION");
        }
        Calendar end = Calendar.getInstance();
        end.add(Calendar.MONTH, 1);
        office.addProperty("JXC_STOP_TIME", Store.time(end.getTimeInMillis()));
        return Reply.done();
    }

    private JsonObject integral(Request r) {
        JsonObject data = new JsonObject();
        data.addProperty("isDailySign", Store.today().equals(Store.s(r.user, "SIGN_DAY")));
        data.addProperty("currentTotalIntegral", Store.i(r.user, "INTEGRAL"));
        return Reply.ok(data);
    }

    /** The daily sign-in: one point a day; Data = the new total. */
    private JsonObject signIn(Request r) {
        if (Store.today().equals(Store.s(r.user, "SIGN_DAY"))) {
            return Reply.fail("REPETITIVE_OPERATION");
        }
        r.user.addProperty("SIGN_DAY", Store.today());
        r.user.addProperty("INTEGRAL", Store.i(r.user, "INTEGRAL") + 1);
        return Reply.ok(new com.google.gson.JsonPrimitive(Store.i(r.user, "INTEGRAL")));
    }

    // ---- joining a company

    /** Invites users (codes or chat ids, comma separated) into the inviter's company. */
    private JsonObject invite(Request r) {
        for (String code : r.str("INVITE_CODE").split(",")) {
            JsonObject user = store.first("users", "EM_UID", code.trim());
            if (user == null) {
                user = store.user(code.trim());
            }
            if (user != null) {
                JsonObject invitation = new JsonObject();
                store.stamp(invitation, r.user);
                invitation.addProperty("FROM_USER", Store.s(r.user, "USER_CODE"));
                invitation.addProperty("TO_USER", Store.s(user, "USER_CODE"));
                store.table("invitations").add(invitation);
            }
        }
        return Reply.done();
    }

    /** The invited user agrees to (or refuses) the invitation of SENDED_CODE. */
    private JsonObject answerInvite(Request r) {
        JsonObject invitation = null;
        for (JsonObject i : store.table("invitations")) {
            if (Store.s(i, "FROM_USER").equals(r.str("SENDED_CODE"))
                    && Store.s(i, "TO_USER").equals(Store.s(r.user, "USER_CODE")) && !Store.b(i, "IS_DEL")) {
                invitation = i;
            }
        }
        if (invitation == null) {
            return Reply.fail("NO_DATA");
        }
        invitation.addProperty("IS_DEL", true);
        if ("Agree".equals(r.str("CMD"))) {
            return join(r.user, Store.s(invitation, "OFFICE_CODE"));
        }
        return Reply.done();
    }

    /** The company's user agrees to (or refuses) the application of the user SENDED_CODE. */
    private JsonObject answerApply(Request r) {
        JsonObject applicant = store.user(r.str("SENDED_CODE"));
        if (applicant == null) {
            return Reply.fail("U_NOT_EXIST");
        }
        if ("Agree".equals(r.str("CMD"))) {
            return join(applicant, Store.s(r.user, "OFFICE_CODE"));
        }
        return Reply.done();
    }

    private JsonObject join(JsonObject user, String officeCode) {
        for (JsonObject other : store.table("users")) {
            if (other != user && !Store.b(other, "IS_DEL")
                    && Store.s(other, "OFFICE_CODE").equals(Store.s(user, "OFFICE_CODE"))) {
                return Reply.fail("USER_NUMBER_OVER");
            }
        }
        user.addProperty("OFFICE_CODE", officeCode);
        user.addProperty("ROLE_CODES", "");
        store.touch(user, user);
        return Reply.done();
    }

    static String md5(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
