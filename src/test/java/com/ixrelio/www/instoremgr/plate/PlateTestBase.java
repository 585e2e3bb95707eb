package com.ixrelio.www.instoremgr.plate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.ixrelio.contentobj.StoneDataDictionaryValue;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.activity.BecomeCompanyActivity;
import com.ixrelio.www.activity.HomeActivity;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.LoginSuccessEvent;
import com.ixrelio.www.outstoremgr.plate.PlateByTieSearchListActivity;
import com.ixrelio.www.outstoremgr.plate.PlateOutStoreActivity;
import com.ixrelio.www.outstoremgr.plate.PlateOutStoreListActivity;
import com.ixrelio.www.outstoremgr.plate.PlateOutStoreListDetailActivity;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DataSync;


import java.util.Date;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * What the plate tests share: a logged-in company admin with the stock trial, the basic data the
 * plate screens read (dictionary values, a storehouse with a storage, a plate material) made with
 * the requests of the basic-data screens and taken into the app by its own data sync, and the
 * in-store of one tie through the plate in-store screens.
 */
public abstract class PlateTestBase extends AppTestBase {

    /** The account and the names of the basic data made for one test. */
    public static final class PlateData {
        public final TestSession.Account account;
        public final String store;
        public final String storage;
        public final String material;

        PlateData(TestSession.Account account, String store, String storage, String material) {
            this.account = account;
            this.store = store;
            this.storage = storage;
            this.material = material;
        }
    }

    /** A new admin with the stock trial and the basic data of the plate screens. */
    protected static PlateData newCompanyWithBasicData() {
        TestSession.Account account = TestSession.registerAndLogIn();
        TestSession.startStockTrial(account.home);
        long n = TestSession.unique();
        final ServerApi api = ServerApi.getInstance();
        final String color = dictionaryValue("BCT_ITEM_COLOR", "黑色");
        final String line = dictionaryValue("BCT_ITEM_LINE", "山纹");
        final String type = dictionaryValue("BCT_ITEM_TYPE", "花岗岩");
        final String qty = dictionaryValue("BCT_ITEM_QTY_UNIT", "片");
        final String weight = dictionaryValue("BCT_ITEM_WEIGHT_UNIT", "吨");
        final String store = "大板仓" + n;
        final String storage = "B区" + n;
        final String storeCode = field(answer(new Reply() {
            protected void send() {
                api.createWarehouse(store, "", "", "", this);
            }
        }), "WH_CODE");
        answer(new Reply() {
            protected void send() {
                api.createLocation(storeCode, store, storage, this);
            }
        });
        final String material = "黑金沙" + n;
        answer(new Reply() {
            protected void send() {
                api.createBi("", material, type, "SYSBCTITEM0080,大板", color, line, "SYSBCTITEM0081,毫米", qty,
                        weight, "SYSBCTITEM0083,立方米", "SYSBCTITEM0082,平方米", this);
            }
        });
        syncData(account.home);
        if (ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialName=?", material) == null
                || ActiveRecordHelper.getInstance().queryFirst(StoneStorage.class, "storageName=?", storage) == null
                || ActiveRecordHelper.getInstance().queryFirst(StoneDataDictionaryValue.class, "codeValue=?", "山纹") == null) {
            throw new AssertionError("the data sync did not bring the basic data");
        }
        return new PlateData(account, store, storage, material);
    }

    /** Runs the app's data sync, which takes the server's basic data into the app. */
    protected static void syncData(Activity home) {
        SyncWatcher sync = new SyncWatcher();
        EventBus.getDefault().register(sync);
        DataSync.getInstance().syncAll(home, AppSettings.getInstance().getLoginUser(home));
        waitUntil("the data sync", () -> sync.done);
        EventBus.getDefault().unregister(sync);
        // The register screen, finished but not destroyed under Robolectric, still hears the sync's
        // end and asks for the company offer again; on a device it is gone.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        if (next != null && next.getComponent().getClassName().equals(BecomeCompanyActivity.class.getName())) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    /** Hears the end of the app's data sync. */
    public static final class SyncWatcher {
        volatile boolean done;

        @Subscribe
        public void onEventMainThread(LoginSuccessEvent event) {
            done = true;
        }
    }

    /**
     * Puts one tie of the material into the storehouse through the plate in-store screens: 大板入库,
     * 新建, the storehouse, a tie of that many pieces and size (mm, 18 thick), 保存. Returns the in-store
     * list's detail screen that the app opens after saving.
     */
    protected static PlateInStoreListContentActivity inStoreTie(PlateData data, int pieces, String length, String width) {
        PlateInStoreActivity inStore = openNewInStore(data);
        TestSession.click(inStore, R.id.plate_in_store_more);
        chooseInDialog(data.store);
        TestSession.click(inStore, R.id.plate_instore_tie_btn_u);
        AddPlateMaterielByTieActivity tie = followStartedActivity(AddPlateMaterielByTieActivity.class);
        type(tie, R.id.actv_add_plate_materiel_name, data.material);
        type(tie, R.id.et_add_plate_piece_num, String.valueOf(pieces));
        type(tie, R.id.et_add_plate_length, length);
        type(tie, R.id.et_add_plate_width, width);
        type(tie, R.id.et_add_plate_height, "18");
        TestSession.click(tie, R.id.tv_add_title_ok);
        returnResult(tie, inStore);
        TestSession.click(inStore, R.id.title_bar_action);
        return loaded(awaitStartedActivity(PlateInStoreListContentActivity.class));
    }

    /**
     * Waits until the in-store list's screen shows its tie and has stored its ties and pieces (its
     * progress goes then): a second screen of the same list would store them at the same time.
     */
    protected static PlateInStoreListContentActivity loaded(PlateInStoreListContentActivity content) {
        AdapterView<?> ties = (AdapterView<?>) content.findViewById(R.id.piece_list5);
        waitUntil("the list's tie", () -> ties.getCount() == 1
                && content.findViewById(R.id.layout_pagecount5).getVisibility() == View.GONE);
        return content;
    }

    /**
     * Takes the whole tie of the material out through the plate out-store screens: 大板出库, 新建, the
     * storehouse, 按匝选择, the material's tie, 确定, 保存. Returns the out-store list's detail screen
     * that the app opens after saving.
     */
    protected static PlateOutStoreListDetailActivity outStoreTie(PlateData data) {
        PlateOutStoreActivity out = openNewOutStore(data);
        TestSession.click(out, R.id.plate_in_store_up_image);
        chooseInDialog(data.store);
        TestSession.click(out, R.id.exportView);
        PlateByTieSearchListActivity search = followStartedActivity(PlateByTieSearchListActivity.class);
        AdapterView<?> ties = pullList(search, R.id.pull_refresh_list);
        waitUntil("the ties in stock", () -> ties.getCount() > 1);
        tickRow(ties, "物料名:" + data.material, R.id.select_tie_item);
        TestSession.click(search, R.id.btn_confirm);
        returnResult(search, out);
        TestSession.click(out, R.id.save_textview);
        return loaded(awaitStartedActivity(PlateOutStoreListDetailActivity.class), data);
    }

    /** Waits until the out-store list's screen shows the list's tie: its cancel buttons wait for it too. */
    protected static PlateOutStoreListDetailActivity loaded(PlateOutStoreListDetailActivity detail, PlateData data) {
        AdapterView<?> ties = (AdapterView<?>) detail.findViewById(R.id.detail_list_view);
        waitUntil("the list's tie", () -> rowTexts(ties).contains(data.material));
        return detail;
    }

    /** The new plate out-store form: 大板出库, then 新建. */
    protected static PlateOutStoreActivity openNewOutStore(PlateData data) {
        openPlateMenu(data.account.home, "大板出库");
        PlateOutStoreListActivity list = followStartedActivity(PlateOutStoreListActivity.class);
        TestSession.click(list, R.id.btn_right_text);
        return followStartedActivity(PlateOutStoreActivity.class);
    }

    /**
     * Taps the view until the app opens that screen: the plate lists check the stock first and
     * ask the user to tap again once the check has come back.
     */
    protected static <T extends Activity> T tapUntilOpened(Activity activity, int id, Class<T> expected) {
        waitUntil("the app to open " + expected.getSimpleName(), () -> {
            TestSession.click(activity, id);
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });
        return followStartedActivity(expected);
    }

    /** Taps the view until the app asks to confirm with this message; confirms. */
    protected static void tapAndConfirm(Activity activity, int id, String message) {
        waitUntil("the question " + message, () -> {
            TestSession.click(activity, id);
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing()
                    && visibleTexts(dialog.getWindow().getDecorView()).contains(message);
        });
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        idle();
    }

    /** The time, to the second, at which the last in-store form had opened. */
    private static String lastFormOpened;

    /**
     * The new plate in-store form: 大板入库, then 新建. The form names its draft ties by the second
     * it opens in (Date.toString) and saving keeps them, so a second form waits for a new second:
     * in the same second it would take the first form's ties too.
     */
    protected static PlateInStoreActivity openNewInStore(PlateData data) {
        waitUntil("a new second", () -> !new Date().toString().equals(lastFormOpened));
        ShadowToast.reset();
        openPlateMenu(data.account.home, "大板入库");
        PlateInStoreListActivity list = followStartedActivity(PlateInStoreListActivity.class);
        // the list toasts its answer: waiting for it keeps that toast from coming over the form's own
        waitUntil("the in-store list's answer", () -> latestToast() != null && latestToast().endsWith("大板入库单"));
        TestSession.click(list, R.id.img_title_add_middle);
        PlateInStoreActivity form = followStartedActivity(PlateInStoreActivity.class);
        lastFormOpened = new Date().toString();
        return form;
    }

    /** From the home screen's stock tab: 大板管理, then its menu item of that name. */
    protected static void openPlateMenu(HomeActivity home, String item) {
        openMenu(home, "大板管理", item);
    }

    /** Picks the row with that text in the choice dialog that the app shows last. */
    protected static void chooseInDialog(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no choice dialog is showing");
        }
        clickRow((ListView) dialog.findViewById(R.id.common_list), label);
    }

    /** The list inside the pull-to-refresh list with this id. */
    protected static AdapterView<?> pullList(Activity activity, int id) {
        return (AdapterView<?>) activity.findViewById(id).findViewById(android.R.id.list);
    }

    /** Ticks the check box (by its id) of the row of the list that shows this text. */
    protected static void tickRow(AdapterView<?> list, String text, int boxId) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (visibleTexts(row).contains(text)) {
                row.findViewById(boxId).performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + rowTexts(list));
    }

    /** Types into the EditText with this id on the activity's screen. */
    protected static void type(Activity activity, int id, String text) {
        ((EditText) visibleView(activity.getWindow().getDecorView(), id)).setText(text);
        idle();
    }

    /** Adds a value to a dictionary type; returns it as a material stores it: "code,value". */
    private static String dictionaryValue(final String type, final String value) {
        String json = answer(new Reply() {
            protected void send() {
                ServerApi.getInstance().createBctData(type, value, "", true, this);
            }
        });
        return field(json, "CODE") + "," + value;
    }
}
