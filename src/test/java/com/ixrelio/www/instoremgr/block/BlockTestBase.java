package com.ixrelio.www.instoremgr.block;

import android.app.Activity;
import android.app.Dialog;
import android.widget.GridView;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.ixrelio.contentobj.StoneDataDictionaryValue;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.activity.HomeActivity;
import com.ixrelio.www.channelmgr.ParentDetailActivity;
import com.ixrelio.www.model.StoneChannel;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DataSync;

import dortevo.framework.net.ResponseData;
import dortevo.framework.net.ResponseListener;
import dortevo.framework.net.VolleyCallback;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

/**
 * What the block tests share: the basic data that the block screens need, made with the requests
 * of the basic-data screens (dictionary values, a storehouse with a storage, a block material) and
 * taken into the app's local tables by its own data sync.
 */
public abstract class BlockTestBase extends AppTestBase {

    /** The names of the basic data made for one test. */
    public static final class BlockData {
        public final String store;
        public final String storage;
        public final String material;

        BlockData(String store, String storage, String material) {
            this.store = store;
            this.storage = storage;
            this.material = material;
        }
    }

    protected static BlockData createBasicData(Activity activity) {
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
            void send() {
                api.createWarehouse(store, "", "", "", this);
            }
        }), "WH_CODE");
        answer(new Reply() {
            void send() {
                api.createLocation(storeCode, store, storage, this);
            }
        });
        final String material = "雪花白" + n;
        answer(new Reply() {
            void send() {
                api.createBi("", material, type, "SYSBCTITEM0079,荒料", color, line, "SYSBCTITEM0081,毫米", qty,
                        weight, "SYSBCTITEM0083,立方米", "SYSBCTITEM0082,平方米", this);
            }
        });
        DataSync.getInstance().syncAll(activity, AppSettings.getInstance().getLoginUser(activity));
        waitUntil("the basic data in the app", () ->
                ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialName=?", material) != null
                        && ActiveRecordHelper.getInstance().queryFirst(StoneStorage.class, "storageName=?", storage) != null
                        && ActiveRecordHelper.getInstance().queryFirst(StoneDataDictionaryValue.class, "codeValue=?", "直纹") != null);
        return new BlockData(store, storage, material);
    }

    /** Clicks the tile of that name in the grid, as a user opens a menu item. */
    protected static void clickTile(Activity activity, int gridId, String name) {
        GridView grid = (GridView) visibleView(activity.getWindow().getDecorView(), gridId);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((StoneChannel) grid.getAdapter().getItem(i)).getChannel_tv().equals(name)) {
                grid.performItemClick(grid.getChildAt(i), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    /** Picks the row with that text in the choice dialog that the app shows last. */
    protected static void chooseInDialog(String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog == null || !dialog.isShowing()) {
            throw new AssertionError("no choice dialog is showing");
        }
        ListView list = (ListView) dialog.findViewById(R.id.common_list);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(String.valueOf(list.getAdapter().getItem(i)))) {
                list.performItemClick(list.getChildAt(i), i, i);
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + label + " in the dialog");
    }

    /** From the home screen's stock tab: 荒料管理, then its menu item of that name. */
    protected static void openBlockMenu(HomeActivity home, String name) {
        clickTile(home, R.id.home_manager_gridview, "荒料管理");
        ParentDetailActivity parent = followStartedActivity(ParentDetailActivity.class);
        clickTile(parent, R.id.gv, name);
    }

    /** Adds a value to a dictionary type; returns it as a material stores it: "code,value". */
    private static String dictionaryValue(final String type, final String value) {
        String json = answer(new Reply() {
            void send() {
                ServerApi.getInstance().createBctData(type, value, "", true, this);
            }
        });
        return field(json, "CODE") + "," + value;
    }

    static String field(String json, String name) {
        try {
            return new JSONObject(json).getString(name);
        } catch (Exception e) {
            throw new AssertionError(name + " in " + json);
        }
    }

    /** Sends the request and returns the reply's Data; fails on a refused request. */
    static String answer(final Reply reply) {
        reply.send();
        waitUntil("the server's answer", () -> reply.result != null);
        if (!reply.result.success) {
            throw new AssertionError("refused: " + reply.result.error);
        }
        return reply.result.data;
    }

    /** A request sent by a test, and its reply. */
    abstract static class Reply implements ResponseListener, VolleyCallback {
        ResponseData result;

        abstract void send();

        @Override
        public void onResponse(ResponseData data) {
            result = data;
        }

        @Override
        public void onResponse(Object text) {
            ResponseData data = new ResponseData();
            try {
                JSONObject reply = new JSONObject(text.toString());
                data.success = reply.getBoolean("Result");
                data.data = reply.isNull("Data") ? null : reply.get("Data").toString();
                data.error = reply.optString("MSG_CODE");
            } catch (Exception e) {
                data.error = text.toString();
            }
            result = data;
        }

        @Override
        public void onErrorResponse(VolleyError error) {
            ResponseData data = new ResponseData();
            data.error = String.valueOf(error);
            result = data;
        }
    }
}
