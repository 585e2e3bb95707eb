package com.ixrelio.www.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.Collections;

/**
 * The goods search page (PromptGoodsSearchDateilActivity), which hands the keyword back to the
 * screen that opens it: the hot words, the typed keyword, and the history of past keywords.
 */
public class GoodsSearchTest extends AppTestBase {

    @Test
    public void aKeywordIsHandedBackAndKeptOnceInTheHistory() {
        com.ixrelio.www.activity.HomeActivity home = TestSession.startApp();
        PromptGoodsSearchDateilActivity search = open(home);
        waitWithClock("the hot words", () -> rowTexts(grid(search)).containsAll(Arrays.asList("大理石", "雪花白")));
        clickRow(grid(search), "雪花白");
        assertEquals("雪花白", keyword(search));

        // A typed keyword goes back too; typed twice it stays once in the history.
        for (int i = 0; i < 2; i++) {
            PromptGoodsSearchDateilActivity typed = open(home);
            ((AutoCompleteTextView) visibleView(typed.getWindow().getDecorView(), R.id.searchEdit)).setText("黑金沙");
            ((AutoCompleteTextView) visibleView(typed.getWindow().getDecorView(), R.id.searchEdit))
                    .onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            assertEquals("黑金沙", keyword(typed));
        }
        PromptGoodsSearchDateilActivity history = open(home);
        TestSession.click(history, R.id.recent_tab);
        assertEquals(1, Collections.frequency(rowTexts(grid(history)), "黑金沙"));
        assertTrue(rowTexts(grid(history)).contains("雪花白"));

        // 清空记录 (the history's last entry) clears it after a confirmation.
        clickRow(grid(history), "清空记录");
        clickText(latestDialog(), "确定");
        assertTrue(rowTexts(grid(history)).isEmpty());
        history.finish();
        PromptGoodsSearchDateilActivity cleared = open(home);
        TestSession.click(cleared, R.id.recent_tab);
        assertTrue(rowTexts(grid(cleared)).isEmpty());
    }

    /** The search page as a screen opens it for a keyword. */
    private static PromptGoodsSearchDateilActivity open(android.app.Activity caller) {
        return Robolectric.buildActivity(PromptGoodsSearchDateilActivity.class,
                new Intent(caller, PromptGoodsSearchDateilActivity.class)).setup().get();
    }

    private static AdapterView<?> grid(PromptGoodsSearchDateilActivity search) {
        return (AdapterView<?>) visibleView(search.getWindow().getDecorView(), R.id.searchHistoryGrid);
    }

    /** The keyword that the closed page hands back. */
    private static String keyword(PromptGoodsSearchDateilActivity search) {
        assertTrue(search.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(search).getResultCode());
        return shadowOf(search).getResultIntent().getStringExtra("promptGoodsSearch");
    }
}
