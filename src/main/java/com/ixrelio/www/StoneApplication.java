/*
 * Application class that owns app-wide state and startup. attachBaseContext runs first: outside
 * the ":mini" process it compares the APK's classes2.dex digest with one saved in shared
 * preferences, and if they differ it launches LoadResActivity and blocks until the digest is saved
 * or a timeout passes, then installs MultiDex. onCreate then initializes networking,
 * ActiveAndroid, analytics, the chat helper, default contacts and ads only in the main process,
 * while push setup runs in every process except ":mini". Activities register in an ordered list
 * and web pages in a SparseArray keyed by web view id, which the finish, logout and JavaScript
 * helpers walk.
 */
package com.ixrelio.www;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.support.multidex.MultiDex;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;
import com.activeandroid.query.Delete;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.db.UserDao;
import com.easemob.chatuidemo.domain.User;
import com.hyphenate.EMCallBack;
import com.ixrelio.contentobj.StoneBlockCheckList;
import com.ixrelio.contentobj.StoneBlockInStoreMainList;
import com.ixrelio.contentobj.StoneBlockOutStoreMainList;
import com.ixrelio.contentobj.StoneBlockStock;
import com.ixrelio.contentobj.StonePlateCheckList;
import com.ixrelio.contentobj.StonePlateInStoreMainList;
import com.ixrelio.contentobj.StonePlateOutStoreMainList;
import com.ixrelio.contentobj.StonePlatestock;
import com.ixrelio.www.activity.HomeActivity;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.AdvertiseHelper;
import com.ixrelio.www.webkit.HtmlParentActivity;
import com.ixrelio.www.webkit.WebHost;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarFile;
import java.util.jar.Manifest;

import dortevo.framework.net.HttpManager;
import dortevo.framework.util.AppLog;
import dortevo.framework.util.PrefsUtil;

public class StoneApplication extends Application {
    /**
     * Set to the instance only in main-process onCreate, so it stays null in other processes.
     */
    public static Context context;
    /**
     * Activities in registration order, with the last entry the most recently added; it stays
     * accurate only if each activity calls addActivity and removeActivity itself.
     */
    private List<Activity> activities = new ArrayList<Activity>();

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every registered activity in registration order without clearing the list.
     */
    public void finishAllActivities() {
        for (int i = 0; i < activities.size(); ++i) {
            activities.get(i).finish();
        }
    }
    @Override
    public void onCreate() {
        super.onCreate();

        // The ":mini" process returns here, so it skips all initialization, including the push
        // setup at the end.
        if (isMiniProcess()) {
            return;
        }
        AppLog.enabled = false;

        // 取到当前进程名称，确保只在主进程中才会初始化
        String currentProcessName = getProcessName(this);
        // start is reset before each step so each log shows that step's milliseconds; in the main
        // process the final push log also includes the ad fetch, because start was last reset just
        // before fetchAdvertise.
        long start = System.currentTimeMillis();
        if (isMainProcess(currentProcessName)) {
            AppLog.info("AppInitStart", "" + (System.currentTimeMillis() - start));
            // 初始化Volley
            dortevo.framework.net.VolleyCompat.init(getApplicationContext());
            AppLog.info("VolleyCompat.init", "" + (System.currentTimeMillis() - start));
            // 初始化ActiveAndroid
            start = System.currentTimeMillis();

            // ActiveAndroid initializes on its own thread, so the time logged below covers only
            // starting the thread, not the initialization itself.
            new ActiveAndroidInitThread(this).start();

            AppLog.info("ActiveAndroid.initialize", "" + (System.currentTimeMillis() - start));
            // 初始化Api
            start = System.currentTimeMillis();
            // Every HttpManager request after this point gets headers built by HeadersProvider.
            HttpManager.getInstance().setHeaderProvider(new HeadersProvider(this));
            AppLog.info("HttpApi", "" + (System.currentTimeMillis() - start));

            start = System.currentTimeMillis();
            ServerApi.getInstance().init(getApplicationContext());

            AppLog.info("StoneApi", "" + (System.currentTimeMillis() - start));
            // 友盟统计
            start = System.currentTimeMillis();
            com.umeng.analytics.MobclickAgent.updateOnlineConfig(this);
            AppLog.info("MobclickAgent", "" + (System.currentTimeMillis() - start));
            start = System.currentTimeMillis();
            com.umeng.analytics.AnalyticsConfig.enableEncrypt(true);
            AppLog.info("AnalyticsConfig", "" + (System.currentTimeMillis() - start));
            // 初始化环信聊天
            start = System.currentTimeMillis();
            // instance and context are set here, before hxHelper.onInit uses context; until then,
            // and in every non-main process, getInstance returns null.
            instance = this;
            context = instance;
            hxHelper.onInit(context);
            AppLog.info("hxSDKHelper.onInit", "" + (System.currentTimeMillis() - start));
            start = System.currentTimeMillis();
            initContacts();
            AppLog.info("AppInitOver", "" + (System.currentTimeMillis() - start));
            start = System.currentTimeMillis();
            AdvertiseHelper.fetchAdvertise(this);
        }

        // 初始化极光推送
        // 极光推送调式模式
        JPushInterface.setDebugMode(false);
        // 初始化极光推送
        JPushInterface.init(this);
        AppLog.info("JPushInterface.init", "" + (System.currentTimeMillis() - start));
    }

    /**
     * Only the process named exactly after the package counts as main; an unmatched pid gives ""
     * and so false.
     */
    private boolean isMainProcess(String currentProcessName) {
        return currentProcessName.equals("com.ixrelio.www");
    }

    /**
     * Finds this process's name by matching its pid against the running app processes, and returns
     * "" when no entry matches.
     */
    private String getProcessName(Context context) {
        String result = "";
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : list) {
            if (info.pid == pid) {
                result = info.processName;
                break;
            }
        }
        return result;
    }

    @Override
    public void onTerminate() {
        // 程序终止的时候执行
        super.onTerminate();
        // Releases the database and server API, finishes all registered activities and then kills
        // the process; Android calls onTerminate only in emulated environments, not on production
        // devices.
        ActiveAndroid.dispose();
        ServerApi.getInstance().release();
        for (Activity activity : activities) {
            activity.finish();
        }
        System.exit(0);
    }

    /**
     * Singleton reference assigned in main-process onCreate.
     */
    private static StoneApplication instance = null;

    public static StoneApplication getInstance() {
        return instance;
    }

    /**
     * Ten opaque colors with alpha 255, indexed 0 to 9.
     */
    public static final int[] colors = new int[]{
            Color.argb(255, 160, 236, 250),
            Color.argb(255, 69, 213, 162),
            Color.argb(255, 38, 187, 230),
            Color.argb(255, 253, 225, 126),
            Color.argb(255, 73, 195, 86),
            Color.argb(255, 160, 28, 250),
            Color.argb(255, 96, 138, 240),
            Color.argb(255, 110, 221, 183),
            Color.argb(255, 29, 185, 174),
            Color.argb(255, 106, 166, 166)};

    /**
     * 31 module titles; mainModuleNames holds the same seven titles as indices 0 to 6 here, in the
     * same order.
     */
    public static final String[] moduleNames = new String[]{"系统管理", "基础数据", "荒料管理", "大板管理", "结算中心", "报表中心", "客户管理",
            "用户管理", "角色管理", "权限管理", "数据字典", "物料列表", "仓库管理", "费用类型", "荒料入库", "荒料出库", "荒料库存", "荒料盘点", "荒料加工", "大板入库", "大板出库", "大板库存", "大板盘点", "新增费用", "费用查询", "资金往来", "入库统计", "出库统计", "每日报表", "商业伙伴", "询价管理"};

    public static final String[] mainModuleNames = new String[]{"系统管理", "基础数据", "荒料管理", "大板管理", "结算中心", "报表中心", "客户管理"};
    // 当前用户名称，用作环信昵称
    public static String currentUserName = "";
    // 环信sdk一个Helper

    public static DemoHXSDKHelper hxHelper = new DemoHXSDKHelper();

    /**
     * The contact map and the HX id are both kept by hxHelper; this class stores no copy of its
     * own.
     */
    public Map<String, User> getContactList() {
        return hxHelper.getContactList();
    }

    public void setContactList(Map<String, User> contactList) {

        hxHelper.setContactList(contactList);
    }

    /**
     * 获取hxid
     */
    public String getHXId() {
        return hxHelper.getHXId();
    }

    public void setHXId(String hxId) {
        hxHelper.setHXId(hxId);
        // another chat user has a contact database of its own, which gets the default entries too
        initContacts();
    }

    /**
     * 设置密码
     *
     * @param password
     */

    public void setPassword(String password) {
        hxHelper.setPassword(password);
    }

    /**
     * Only signs out of chat through hxHelper, passing the callback on; unlike logout() it
     * finishes no activities.
     */
    public void logout(final EMCallBack emCallBack) {
        hxHelper.logout(emCallBack);
    }

    /**
     * 缺少默认联系人条目时保存它们
     */
    private void initContacts() {
        // The contact map is read once, and each of the three fixed ids is checked against it and
        // saved only when missing; for example, if only item_workmate exists, the other two are
        // saved. Only the first entry is saved without a setHeader call.
        UserDao dao = new UserDao(this);
        Map<String, User> userlist = dao.getContactList();
        if (userlist.get("item_new_friends") == null) {
            User user = new User("item_new_friends");
            user.setNick(getResources().getString(R.string.Application_and_notify));
            dao.saveContact(user);
        }

        if (userlist.get("item_workmate") == null) {
            User user = new User("item_workmate");
            user.setNick(getResources().getString(R.string.workspace));
            user.setHeader("");
            dao.saveContact(user);
        }

        if (userlist.get("item_business_card") == null) {
            User user = new User("item_business_card");
            user.setNick(getResources().getString(R.string.businessCard));
            user.setHeader("");
            dao.saveContact(user);
        }

    }

    /**
     * ActiveAndroid model classes whose tables clearAllTables empties; a table not listed here
     * keeps its rows.
     */
    Class<?>[] activeRecordClasses = new Class<?>[]{StoneBlockOutStoreMainList.class, StoneBlockInStoreMainList.class,
            StoneBlockCheckList.class, StoneBlockStock.class, StonePlateOutStoreMainList.class, StonePlateInStoreMainList.class, StonePlateCheckList.class, StonePlatestock.class};

    /**
     * Runs an unconditioned Delete on each listed table in array order, removing every row.
     */
    public void clearAllTables() {
        for (int i = 0; i < activeRecordClasses.length; i++) {
            new Delete().from((Class<? extends Model>) activeRecordClasses[i]).execute();
        }
    }

    /**
     * True when no registered activity remains.
     */
    public boolean noActivities() {
        return this.activities.size() == 0;
    }

    /**
     * Web pages keyed by web view id; SparseArray keeps its keys sorted ascending, so index order
     * is id order, which finishHtmlActivitiesAbove relies on.
     */
    private SparseArray<HtmlParentActivity> htmlActivities = new SparseArray<>();

    /**
     * Putting an id that already exists replaces its activity.
     */
    public void putHtmlActivity(int webViewId, HtmlParentActivity activity) {
        htmlActivities.put(webViewId, activity);
    }

    public void removeHtmlActivity(int webViewId) {
        htmlActivities.remove(webViewId);
    }

    public void finishHtmlActivity(int webViewId) {
        HtmlParentActivity activity = htmlActivities.get(webViewId);
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Joins the ids in ascending order with "|" inside single quotes: ids 3, 5 and 8 give '3|5|8',
     * and an empty map gives ''.
     */
    public String getHtmlActivityKeys() {
        StringBuffer sb = new StringBuffer();
        sb.append("'");
        int size = htmlActivities.size();
        for (int i = 0; i < size; i++) {
            sb.append(htmlActivities.keyAt(i));
            if (i != size - 1) {
                sb.append("|");
            }
        }
        sb.append("'");

        return sb.toString();
    }

    /**
     * Starts from 0, so an empty map, or one holding only negative ids, returns 0.
     */
    public int getMaxHtmlActivityKey() {
        int max = 0;
        int size = htmlActivities.size();
        for (int i = 0; i < size; i++) {
            int key = htmlActivities.keyAt(i);
            if (key > max) {
                max = key;
            }
        }
        return max;

    }

    /**
     * Finishes every page whose id sorts after webViewId, without a transition animation; with ids
     * 3, 5 and 8, a call with 5 finishes only 8. An unknown id finishes nothing, and no entries
     * are removed here.
     */
    public void finishHtmlActivitiesAbove(int webViewId) {
        int index = htmlActivities.indexOfKey(webViewId);
        if (index >= 0) {
            int size = htmlActivities.size();
            for (int i = index + 1; i < size; i++) {
                HtmlParentActivity activity = htmlActivities.get(htmlActivities.keyAt(i));
                if (activity != null) {
                    activity.finish();
                    activity.overridePendingTransition(0, 0);
                }
            }
        }
    }

    /**
     * An unregistered id is ignored; a registered one has its web view reloaded.
     */
    public void refreshHtmlActivity(int webViewId) {
        int index = htmlActivities.indexOfKey(webViewId);
        if (index >= 0) {
            HtmlParentActivity activity = htmlActivities.get(htmlActivities.keyAt(index));
            activity.reloadWebView();
        }
    }

    /**
     * Preference key under which the digest of the installed classes2.dex is saved and later
     * compared by needsDexLoad.
     */
    private static String dex2Sha1Key = "KEY_DEX2_SHA1";

    @Override
    protected void attachBaseContext(Context base) {
        // super.attachBaseContext must run first, because isMiniProcess and the preference reads
        // below need a working base context.
        super.attachBaseContext(base);
        AppLog.debug("loadDex", "App attachBaseContext ");
        // Outside ":mini", MultiDex.install runs after any wait, including one that ended by
        // timeout.
        if (!isMiniProcess()) {
            if (needsDexLoad(base)) {
                waitForDexLoad(base);
            }

            MultiDex.install(this);
        }
    }

    public boolean isMiniProcess() {
        boolean isMini = getProcessName(this).contains(":mini");
        if (isMini) {
            AppLog.debug("loadDex", ":mini start!");
        }
        return isMini;
    }

    private boolean needsDexLoad(Context base) {
        String spName = PrefsUtil.getPrefsName(this);
        String dex2Sha1 = getDexSha1(base);
        AppLog.debug("loadDex", "dex2-sha1 " + dex2Sha1);
        // MODE_MULTI_PROCESS lets this process see the value written by the ":mini" process while
        // it waits. A null digest means there is no second dex to install, so nothing to wait for.
        return dex2Sha1 != null && !dex2Sha1.equals(base.getSharedPreferences(spName, Context.MODE_MULTI_PROCESS).getString(dex2Sha1Key, ""));
    }

    /**
     * Reads the APK at sourceDir as a jar and returns the SHA1-Digest attribute of the
     * classes2.dex manifest entry; any failure, including a missing manifest or entry, is caught
     * and yields null.
     */
    private String getDexSha1(Context context) {
        String dex2Sha1 = null;
        String sourceDir = context.getApplicationInfo().sourceDir;
        try {
            JarFile jarFile = new JarFile(sourceDir);
            Manifest manifest = jarFile.getManifest();
            Map<String, Attributes> map = manifest.getEntries();
            Attributes attributes = map.get("classes2.dex");
            dex2Sha1 = attributes.getValue("SHA1-Digest");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dex2Sha1;

    }

    /**
     * commit writes synchronously, so the digest is stored before LoadDexThread goes on to exit
     * its process; an unreadable digest saves null.
     */
    public void saveDexSha1(Context base) {
        String sha1 = getDexSha1(base);
        String spName = PrefsUtil.getPrefsName(this);
        base.getSharedPreferences(spName, Context.MODE_MULTI_PROCESS).edit().putString(dex2Sha1Key, sha1).commit();
    }

    /**
     * Starts LoadResActivity in a new task, which a non-activity context requires, then blocks the
     * calling thread and rechecks needsDexLoad every 200 ms until the saved digest matches or the
     * limit passes: 10 s, or 20 s below API 12, so at most about 50 checks on newer devices. An
     * interrupt is only logged and polling continues.
     */
    public void waitForDexLoad(Context base) {
        Intent intent = new Intent();
        ComponentName comp = new ComponentName("com.ixrelio.www", LoadResActivity.class.getName());
        intent.setComponent(comp);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        base.startActivity(intent);
        long startTime = System.currentTimeMillis();
        long waitTime = 10 * 1000;//10 seconds
        if (Build.VERSION.SDK_INT < 12) {
            waitTime = 20 * 1000;
        }//用户等待的时间，超出后直接进入
        while (needsDexLoad(base)) {
            try {
                long spentTime = System.currentTimeMillis() - startTime;
                AppLog.debug("loadDex", "wait ms :" + spentTime);
                if (spentTime >= waitTime) {
                    break;
                }
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Walks activities from the newest, skips the first WebHost it finds and returns the page
     * state of the second; with [home, web A state 2, web B state 4] it returns 2. Fewer than two
     * WebHost activities give -1.
     */
    public int getTopWebViewId() {
        boolean flag = false;
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity instanceof WebHost) {
                if (!flag) {
                    flag = true;
                } else {
                    return ((WebHost) activity).getPageState();
                }
            }
        }
        return -1;
    }

    /**
     * Runs js, prefixed with "javascript:", in the page registered under stateId; an unknown id is
     * ignored.
     */
    public void evaluateJsInActivity(int stateId, String js) {
        HtmlParentActivity activity = htmlActivities.get(stateId);
        if (activity != null) {
            activity.runJavascript("javascript:" + js);
        }
    }

    /**
     * Uses the id from getTopWebViewId, so the JavaScript goes to the page of the second-newest
     * WebHost, looked up in the html map.
     */
    public void evaluateJsInTop(String js) {
        int webViewId = getTopWebViewId();
        if (webViewId != -1) {
            HtmlParentActivity activity = htmlActivities.get(webViewId);
            activity.runJavascript("javascript:" + js);
        }
    }

    /**
     * HomeActivity instances run their own logout; every other registered activity is finished.
     */
    public void logout() {
        for (int i = 0; i < activities.size(); ++i) {
            Activity activity = activities.get(i);
            if (activity instanceof HomeActivity) {
                ((HomeActivity) activity).logout();
            } else {
                activity.finish();
            }
        }
    }

    /**
     * Leaves HomeActivity instances open and finishes every other registered activity.
     */
    public void finishNonHomeActivities() {
        for (int i = 0; i < activities.size(); ++i) {
            Activity activity = activities.get(i);
            if (!(activity instanceof HomeActivity)) {
                activity.finish();
            }
        }
    }
}
