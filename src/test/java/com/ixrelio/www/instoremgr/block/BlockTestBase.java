package com.ixrelio.www.instoremgr.block;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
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
import com.ixrelio.www.outstoremgr.block.BlockOutStoreActivity;
import com.ixrelio.www.outstoremgr.block.BlockOutStoreListActivity;
import com.ixrelio.www.outstoremgr.block.BlockOutStoreListDetailActivity;
import com.ixrelio.www.outstoremgr.block.BlockSearchListActivity;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DataSync;


import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * What the block tests share: a logged-in company admin with the stock trial, and the basic data
 * that the block screens read (dictionary values, a storehouse with a storage, a block material),
 * made with the requests of the basic-data screens and taken into the app by its own data sync.
 */
public abstract class BlockTestBase extends AppTestBase {

    /** The account and the names of the basic data made for one test. */
    public static final class BlockData {
        public final TestSession.Account account;
        public final String store;
        public final String storage;
        public final String material;

        BlockData(TestSession.Account account, String store, String storage, String material) {
            this.account = account;
            this.store = store;
            this.storage = storage;
            this.material = material;
        }
    }

    /** A new admin with the stock trial and the basic data of the block screens. */
    protected static BlockData newCompanyWithBasicData() {
        TestSession.Account account = TestSession.registerAndLogIn();
        TestSession.startStockTrial(account.home);
        long n = TestSession.unique();
        final ServerApi api = ServerApi.getInstance();
        final String weight = dictionaryValue("BCT_ITEM_WEIGHT_UNIT", "吨");
        final String color = dictionaryValue("BCT_ITEM_COLOR", "白色");
        final String line = dictionaryValue("BCT_ITEM_LINE", "直纹");
        final String type = dictionaryValue("BCT_ITEM_TYPE", "大理石");
        final String qty = dictionaryValue("BCT_ITEM_QTY_UNIT", "颗");
        final String store = "荒料仓" + n;
        final String storage = "A区" + n;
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
        final String material = "雪花白" + n;
        answer(new Reply() {
            protected void send() {
                api.createBi("", material, type, "SYSBCTITEM0079,荒料", color, line, "SYSBCTITEM0081,毫米", qty,
                        weight, "SYSBCTITEM0083,立方米", "SYSBCTITEM0082,平方米", this);
            }
        });
        syncBasicData(account.home);
        if (ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialName=?", material) == null
                || ActiveRecordHelper.getInstance().queryFirst(StoneStorage.class, "storageName=?", storage) == null) {
            throw new AssertionError("the data sync did not bring the basic data");
        }
        return new BlockData(account, store, storage, material);
    }

    /** A further storehouse (with a storage), made and synced as the basic data is. */
    protected static String createStorehouse(BlockData data) {
        final String store = "二号仓" + TestSession.unique();
        final String storeCode = field(answer(new Reply() {
            protected void send() {
                ServerApi.getInstance().createWarehouse(store, "", "", "", this);
            }
        }), "WH_CODE");
        answer(new Reply() {
            protected void send() {
                ServerApi.getInstance().createLocation(storeCode, store, "B区", this);
            }
        });
        syncBasicData(data.account.home);
        return store;
    }

    /** Runs the app's data sync, which takes the company's basic data into the local tables. */
    private static void syncBasicData(Activity home) {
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

    /** From the home screen's stock tab: 荒料管理, then its menu item of that name. */
    protected static void openBlockMenu(HomeActivity home, String item) {
        openMenu(home, "荒料管理", item);
    }

    /** From the home screen: 荒料入库, then 新建 on the in-store list. */
    protected static BlockInStoreActivity openNewInStore(BlockData data) {
        openBlockMenu(data.account.home, "荒料入库");
        BlockInstoreListActivity list = followStartedActivity(BlockInstoreListActivity.class);
        TestSession.click(list, R.id.button_action);
        return followStartedActivity(BlockInStoreActivity.class);
    }

    /** On the in-store screen: 添加荒料, the block's material, size, weight and storage, 确定. */
    protected static void addBlock(BlockInStoreActivity inStore, BlockData data, String length, String width,
            String height, String weight) {
        TestSession.click(inStore, R.id.rl_add_materiel);
        AddBlockMaterielActivity add = followStartedActivity(AddBlockMaterielActivity.class);
        type(add, R.id.add_block_materiel_materiel, data.material);
        type(add, R.id.add_block_materiel_length_value, length);
        type(add, R.id.add_block_materiel_width_value, width);
        type(add, R.id.add_block_materiel_height_value, height);
        type(add, R.id.add_block_materiel_weight_value, weight);
        TestSession.click(add, R.id.add_block_materiel_storage_layout);
        chooseInDialog(data.storage);
        TestSession.click(add, R.id.button_common_function);
        returnResult(add, inStore);
    }

    /**
     * Puts blocks of the test's material into stock through the in-store screens (production
     * type), one of length x 1000 x 1500 mm and 8 t for each length given; returns the order no.
     */
    protected static String inStoreBlocks(BlockData data, String... lengths) {
        BlockInStoreActivity inStore = openNewInStore(data);
        TestSession.click(inStore, R.id.in_store_type_production);
        TestSession.click(inStore, R.id.choose_store);
        chooseInDialog(data.store);
        for (String length : lengths) {
            addBlock(inStore, data, length, "1000", "1500", "8");
        }
        TestSession.click(inStore, R.id.title_bar_right_text);
        BlockInStoreListContentActivity content = awaitStartedActivity(BlockInStoreListContentActivity.class);
        // a second screen of the same order would store its fees while this one still loads
        ListView blocks = (ListView) content.findViewById(R.id.listView1);
        waitUntil("the order's blocks", () -> blocks.getAdapter().getCount() == lengths.length);
        return text(content, R.id.tv_instore_no);
    }

    /** From the home screen: 荒料出库, then 新建 on the out-store list. */
    protected static BlockOutStoreActivity openNewOutStore(BlockData data) {
        openBlockMenu(data.account.home, "荒料出库");
        BlockOutStoreListActivity list = followStartedActivity(BlockOutStoreListActivity.class);
        TestSession.click(list, R.id.tv_right);
        return followStartedActivity(BlockOutStoreActivity.class);
    }

    /**
     * On the out-store screen: 选择荒料, ticks the blocks of the store whose rows show these
     * texts (their size, e.g. "2*1*1.5(m)"), 确定.
     */
    protected static void chooseBlocks(BlockOutStoreActivity outStore, String... rowTexts) {
        TestSession.click(outStore, R.id.tv_select_block);
        BlockSearchListActivity search = followStartedActivity(BlockSearchListActivity.class);
        ListView rows = listOf(search, R.id.refresh_list);
        waitUntil("the store's blocks " + Arrays.asList(rowTexts), () -> rowTexts(rows).containsAll(Arrays.asList(rowTexts)));
        for (String text : rowTexts) {
            checkRow(rows, text);
        }
        TestSession.click(search, R.id.right_button_id);
        returnResult(search, outStore);
    }

    /** Sells the blocks whose rows show these texts, from the store; returns the out-store no. */
    protected static String outStoreBlocks(BlockData data, String... rowTexts) {
        BlockOutStoreActivity outStore = openNewOutStore(data);
        TestSession.click(outStore, R.id.store_select_icon);
        chooseInDialog(data.store);
        chooseBlocks(outStore, rowTexts);
        TestSession.click(outStore, R.id.save_button);
        BlockOutStoreListDetailActivity detail = awaitStartedActivity(BlockOutStoreListDetailActivity.class);
        ListView blocks = (ListView) detail.findViewById(R.id.mt_os_items);
        waitUntil("the order's blocks", () -> blocks.getAdapter().getCount() == rowTexts.length);
        return text(detail, R.id.tv_os_id);
    }

    /** Ticks the check box of the first row of the list that shows this text. */
    protected static void checkRow(ListView list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (visibleTexts(row).contains(text)) {
                ((CheckBox) row.findViewById(R.id.plate_checkbox)).setChecked(true);
                idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + rowTexts(list));
    }

    /** The list inside the pull-to-refresh view with this id. */
    protected static ListView listOf(Activity activity, int id) {
        return ((PullToRefreshListView) activity.findViewById(id)).getRefreshableView();
    }

    /** The text of the visible TextView with this id. */
    protected static String text(Activity activity, int id) {
        View view = visibleView(activity.getWindow().getDecorView(), id);
        if (view == null) {
            throw new AssertionError("no visible view " + activity.getResources().getResourceEntryName(id));
        }
        return ((TextView) view).getText().toString();
    }

    /** Picks the row with that text in the choice dialog that the app shows last. */
    protected static void chooseInDialog(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no choice dialog is showing");
        }
        clickRow((ListView) dialog.findViewById(R.id.common_list), label);
    }

    /** Hands the result of a finished screen back to the screen that started it for a result. */
    protected static void returnResult(Activity finished, Activity caller) {
        if (!finished.isFinishing()) {
            throw new AssertionError(finished.getClass().getSimpleName() + " did not close");
        }
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        idle();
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
