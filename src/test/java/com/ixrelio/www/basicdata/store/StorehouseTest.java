package com.ixrelio.www.basicdata.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;

import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The storehouses and their storages of basic data (基础数据 - 仓库管理). */
public class StorehouseTest extends AppTestBase {

    @Test
    public void adminAddsAStorehouseAndAStorageInIt() {
        StorehouseActivity screen = openStorehouses();
        long n = TestSession.unique();

        addInDialog(screen, R.id.btn_addStore, "成品仓" + n);
        waitUntil("the storehouse in the list", () -> rowTexts(list(screen, R.id.lv_storehouse)).contains("成品仓" + n));
        addInDialog(screen, R.id.btn_addStorage, "A区" + n);
        waitUntil("the storage in the list", () -> rowTexts(list(screen, R.id.lv_storage)).contains("A区" + n));

        // The storage detail page (no screen of the app opens it yet) shows its layout.
        StorageDetailActivity detail = Robolectric.buildActivity(StorageDetailActivity.class,
                new Intent(screen, StorageDetailActivity.class)).setup().get();
        assertTrue(((ViewGroup) detail.findViewById(android.R.id.content)).getChildCount() > 0);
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

        // Another storehouse may not be renamed to the first one's name, but to a new one.
        addInDialog(screen, R.id.btn_addStore, "辅料仓" + n);
        waitUntil("the storehouse in the list", () -> rowTexts(list(screen, R.id.lv_storehouse)).contains("辅料仓" + n));
        menuOf(screen, "辅料仓" + n).findViewById(R.id.tv_edit).performClick();
        confirmInput("原料仓" + n);
        assertEquals("不可以和另外一个仓库重名！", latestToast());
        confirmInput("五金仓" + n);
        waitUntil("the new name", () -> rowTexts(list(screen, R.id.lv_storehouse)).contains("五金仓" + n));
        assertFalse(rowTexts(list(screen, R.id.lv_storehouse)).contains("辅料仓" + n));

        // Deleting a storehouse that still holds storages is asked twice.
        menuOf(screen, "原料仓" + n).findViewById(R.id.tv_delete).performClick();
        assertTrue(visibleTexts(latestDialog()).contains("确定删除该条记录？"));
        latestDialog().findViewById(R.id.confirm_btn).performClick();
        idle();
        assertTrue(visibleTexts(latestDialog()).contains("该仓库中存在库位，确定删除？"));
        latestDialog().findViewById(R.id.confirm_btn).performClick();
        waitUntil("the storehouse to go", () -> !rowTexts(list(screen, R.id.lv_storehouse)).contains("原料仓" + n));
    }

    /** Long-presses the storehouse's row; returns the edit/delete menu that pops up. */
    private static View menuOf(StorehouseActivity screen, String name) {
        longClickRow(list(screen, R.id.lv_storehouse), name);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Types the text into the input dialog shown last and confirms it. */
    private static void confirmInput(String text) {
        View dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.input_text)).setText(text);
        dialog.findViewById(R.id.confirm_btn).performClick();
        idle();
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
