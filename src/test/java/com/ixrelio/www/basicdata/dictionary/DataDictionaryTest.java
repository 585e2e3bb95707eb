package com.ixrelio.www.basicdata.dictionary;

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

/** The data dictionary of basic data (基础数据 - 数据字典). */
public class DataDictionaryTest extends AppTestBase {

    @Test
    public void adminAddsEditsAndDeletesAColour() {
        DataDictionaryActivity screen = openDictionary();
        long n = TestSession.unique();
        clickRow(list(screen, R.id.lv_tapes), "物料颜色");

        screen.findViewById(R.id.imageview_appbar_right).performClick();
        confirmInput("白色" + n);
        waitUntil("the new colour", () -> rowTexts(list(screen, R.id.lv_values)).contains("白色" + n));

        openValueMenu(screen, "白色" + n).findViewById(R.id.tv_edit).performClick();
        confirmInput("米白" + n);
        waitUntil("the renamed colour", () -> rowTexts(list(screen, R.id.lv_values)).contains("米白" + n));

        openValueMenu(screen, "米白" + n).findViewById(R.id.tv_delete).performClick();
        latestDialog().findViewById(R.id.confirm_btn).performClick();
        waitUntil("the colour to go", () -> !rowTexts(list(screen, R.id.lv_values)).contains("米白" + n));
    }

    @Test
    public void valuesNeedATypeANewNameAndAnOwnCompany() {
        DataDictionaryActivity screen = openDictionary();
        long n = TestSession.unique();
        screen.findViewById(R.id.imageview_appbar_right).performClick();
        assertEquals("请先选择一项类型", latestToast());

        clickRow(list(screen, R.id.lv_tapes), "物料属性");
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.imageview_appbar_right).getVisibility());

        clickRow(list(screen, R.id.lv_tapes), "物料纹理");
        screen.findViewById(R.id.imageview_appbar_right).performClick();
        confirmInput("直纹" + n);
        waitUntil("the new line", () -> rowTexts(list(screen, R.id.lv_values)).contains("直纹" + n));
        screen.findViewById(R.id.imageview_appbar_right).performClick();
        confirmInput("直纹" + n);
        assertEquals("已经存在该字典值", latestToast());

        // The system's own units may be neither renamed nor deleted.
        clickRow(list(screen, R.id.lv_tapes), "长度单位");
        openValueMenu(screen, "毫米").findViewById(R.id.tv_edit).performClick();
        assertFalse(latestDialog().findViewById(R.id.input_text).isEnabled());
        latestDialog().findViewById(R.id.left_btn).performClick();
        openValueMenu(screen, "毫米").findViewById(R.id.tv_delete).performClick();
        latestDialog().findViewById(R.id.confirm_btn).performClick();
        assertEquals("系统类型不能删除", latestToast());
        assertTrue(rowTexts(list(screen, R.id.lv_values)).contains("毫米"));
    }

    private static DataDictionaryActivity openDictionary() {
        TestSession.Account account = TestSession.registerAndLogIn();
        TestSession.startStockTrial(account.home);
        openMenu(account.home, "基础数据", "数据字典");
        return followStartedActivity(DataDictionaryActivity.class);
    }

    /** Types the text into the input dialog shown last and confirms it. */
    private static void confirmInput(String text) {
        View dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.input_text)).setText(text);
        dialog.findViewById(R.id.confirm_btn).performClick();
        idle();
    }

    /** Long-presses the value's row; returns the edit/delete menu that pops up. */
    private static View openValueMenu(DataDictionaryActivity screen, String value) {
        AdapterView<?> values = list(screen, R.id.lv_values);
        idle();
        for (int i = 0; i < values.getChildCount(); i++) {
            View name = values.getChildAt(i).findViewById(R.id.tv_item_value);
            if (visibleTexts(name).contains(value)) {
                name.performLongClick();
                idle();
                return screen.popupWindow.getContentView();
            }
        }
        throw new AssertionError("no value " + value + " in " + rowTexts(values));
    }

    private static AdapterView<?> list(DataDictionaryActivity screen, int id) {
        return (AdapterView<?>) screen.findViewById(id);
    }
}
