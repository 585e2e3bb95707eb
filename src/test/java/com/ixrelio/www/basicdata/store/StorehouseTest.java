package com.ixrelio.www.basicdata.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;

import org.junit.Test;

/** Job 9: the storehouses and their storages of basic data (基础数据 - 仓库管理). */
public class StorehouseTest extends AppTestBase {

    @Test
    public void adminAddsAStorehouseAndAStorageInIt() {
        StorehouseActivity screen = openStorehouses();
        long n = TestSession.unique();

        addInDialog(screen, R.id.btn_addStore, "成品仓" + n);
        waitUntil("the storehouse in the list", () -> rowTexts(list(screen, R.id.lv_storehouse)).contains("成品仓" + n));
        addInDialog(screen, R.id.btn_addStorage, "A区" + n);
        waitUntil("the storage in the list", () -> rowTexts(list(screen, R.id.lv_storage)).contains("A区" + n));
    }

    @Test
    public void emptyAndRepeatedNamesAreRefused() {
        StorehouseActivity screen = openStorehouses();
        long n = TestSession.unique();

        screen.findViewById(R.id.btn_addStorage).performClick();
        assertEquals("请先创建仓库！", latestToast());

        addInDialog(screen, R.id.btn_addStore, "");
        assertEquals("仓库名称不能为空", latestToast());
        assertTrue(latestDialog().isShown());

        addInDialog(screen, R.id.btn_addStore, "原料仓" + n);
        waitUntil("the storehouse in the list", () -> rowTexts(list(screen, R.id.lv_storehouse)).contains("原料仓" + n));
        addInDialog(screen, R.id.btn_addStore, "原料仓" + n);
        assertEquals("该仓库已经存在，请重新创建", latestToast());
        assertEquals(1, list(screen, R.id.lv_storehouse).getCount());

        addInDialog(screen, R.id.btn_addStorage, "B区" + n);
        waitUntil("the storage in the list", () -> rowTexts(list(screen, R.id.lv_storage)).contains("B区" + n));
        addInDialog(screen, R.id.btn_addStorage, "B区" + n);
        assertEquals("该库位已经存在，请重新创建", latestToast());
        assertEquals(1, list(screen, R.id.lv_storage).getCount());
        assertFalse(rowTexts(list(screen, R.id.lv_storage)).isEmpty());
    }

    private static StorehouseActivity openStorehouses() {
        TestSession.Account account = TestSession.registerAndLogIn();
        TestSession.startStockTrial(account.home);
        openMenu(account.home, "基础数据", "仓库管理");
        return followStartedActivity(StorehouseActivity.class);
    }

    /** Presses the add button, types the name into the dialog and confirms. */
    private static void addInDialog(StorehouseActivity screen, int button, String name) {
        screen.findViewById(button).performClick();
        idle();
        View dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.et_edit)).setText(name);
        dialog.findViewById(R.id.tv_btn_night).performClick();
        idle();
    }

    private static AdapterView<?> list(StorehouseActivity screen, int id) {
        return (AdapterView<?>) screen.findViewById(id);
    }
}
