package com.ixrelio.www.basicdata.materiel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.EditText;

import com.ixrelio.contentobj.StoneDataDictionaryValue;
import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DataSync;

import dortevo.framework.net.ResponseData;

import org.junit.Test;

/** The materials of basic data (基础数据 - 物料列表). */
public class MaterialTest extends AppTestBase {

    @Test
    public void adminAddsAMaterialAndRenamesIt() {
        MaterialListActivity materials = openMaterials();
        long n = TestSession.unique();

        add(materials, "雪花白" + n);
        assertTrue(rowTexts(list(materials)).contains("雪花白" + n));

        clickRow(list(materials), "雪花白" + n);
        MaterialInfoActivity info = followStartedActivity(MaterialInfoActivity.class);
        assertEquals("雪花白" + n, ((EditText) info.findViewById(R.id.edt_material_info_material_name)).getText().toString());
        info.findViewById(R.id.txt_actionbar_right_button).performClick();
        ((EditText) info.findViewById(R.id.edt_material_info_material_name)).setText("鱼肚白" + n);
        info.findViewById(R.id.img_actionbar_save).performClick();
        waitUntil("the material to be saved", info::isFinishing);
        returnResult(info, materials);
        assertTrue(rowTexts(list(materials)).contains("鱼肚白" + n));
        assertFalse(rowTexts(list(materials)).contains("雪花白" + n));
    }

    @Test
    public void namesAreRequiredUniqueSearchableAndDeletable() {
        MaterialListActivity materials = openMaterials();
        long n = TestSession.unique();
        materials.findViewById(R.id.right_button).performClick();
        AddMaterialActivity add = followStartedActivity(AddMaterialActivity.class);
        add.findViewById(R.id.tvOperation).performClick();
        assertEquals("物料名称不能为空", latestToast());

        add(materials, "黑金沙" + n);
        add(materials, "中国黑" + n);
        materials.findViewById(R.id.right_button).performClick();
        AddMaterialActivity again = followStartedActivity(AddMaterialActivity.class);
        ((EditText) again.findViewById(R.id.etName)).setText("黑金沙" + n);
        again.findViewById(R.id.tvOperation).performClick();
        assertEquals("已经存在同个名称的物料", latestToast());
        assertFalse(again.isFinishing());

        ((EditText) materials.findViewById(R.id.et_search)).setText("金沙");
        assertTrue(rowTexts(list(materials)).contains("黑金沙" + n));
        assertFalse(rowTexts(list(materials)).contains("中国黑" + n));
        materials.findViewById(R.id.clear_button).performClick();
        assertTrue(rowTexts(list(materials)).contains("中国黑" + n));

        longClickRow(list(materials), "中国黑" + n);
        latestDialog().findViewById(R.id.confirm_btn).performClick();
        waitUntil("the material to go", () -> !rowTexts(list(materials)).contains("中国黑" + n));
        assertTrue(rowTexts(list(materials)).contains("黑金沙" + n));
    }

    /**
     * A new company's dictionary has no stone types, colours, lines, counting or weight units yet:
     * they are added (as the dictionary screen does) and taken in by the app's data sync.
     */
    private static MaterialListActivity openMaterials() {
        TestSession.Account account = TestSession.registerAndLogIn();
        TestSession.startStockTrial(account.home);
        addValue("BCT_ITEM_TYPE", "大理石");
        addValue("BCT_ITEM_COLOR", "白色");
        addValue("BCT_ITEM_LINE", "直纹");
        addValue("BCT_ITEM_QTY_UNIT", "颗");
        addValue("BCT_ITEM_WEIGHT_UNIT", "吨");
        DataSync.getInstance().syncAll(account.home, AppSettings.getInstance().getLoginUser(account.home));
        waitUntil("the dictionary in the app", () -> ActiveRecordHelper.getInstance()
                .queryFirst(StoneDataDictionaryValue.class, "codeValue=?", "吨") != null);
        openMenu(account.home, "基础数据", "物料列表");
        return followStartedActivity(MaterialListActivity.class);
    }

    private static void addValue(String type, String value) {
        final ResponseData[] reply = new ResponseData[1];
        ServerApi.getInstance().createBctData(type, value, "", true, data -> reply[0] = data);
        waitUntil("the dictionary value", () -> reply[0] != null);
        assertTrue(reply[0].error, reply[0].success);
    }

    /** Adds a material with the name on the add screen and takes the result into the list. */
    private static void add(MaterialListActivity materials, String name) {
        materials.findViewById(R.id.right_button).performClick();
        AddMaterialActivity add = followStartedActivity(AddMaterialActivity.class);
        ((EditText) add.findViewById(R.id.etName)).setText(name);
        add.findViewById(R.id.tvOperation).performClick();
        waitUntil("the material to be added", add::isFinishing);
        returnResult(add, materials);
    }

    private static AdapterView<?> list(MaterialListActivity materials) {
        return ((com.handmark.pulltorefresh.library.PullToRefreshListView) materials.findViewById(R.id.materiallist))
                .getRefreshableView();
    }
}
