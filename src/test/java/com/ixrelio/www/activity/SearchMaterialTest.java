package com.ixrelio.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;

import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.instoremgr.block.BlockTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The stock search of the stock tab's title (a material's blocks in stock). */
public class SearchMaterialTest extends BlockTestBase {

    @Test
    public void stockIsFoundByItsMaterial() {
        BlockData data = newCompanyWithBasicData();
        inStoreBlocks(data, "2000");
        TestSession.click(data.account.home, R.id.home_manager_title);
        waitWithClock("the search screen", () -> org.robolectric.Shadows.shadowOf(
                org.robolectric.RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        SearchMaterialActivity search = followStartedActivity(SearchMaterialActivity.class);
        EditText input = (EditText) search.findViewById(R.id.EditTextSearch);
        AdapterView<?> results = search.resultListView;

        input.setText("没有的石材");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the empty answer", () -> ShadowToast.showedToast("找不到相关记录！"));

        input.setText(data.material);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Whenever the list may draw, its rows are the ones it was told of.
        waitWithClock("the block", () -> {
            assertEquals(results.getCount(), results.getAdapter().getCount());
            return ShadowToast.showedToast("找到1条记录");
        });
        assertTrue(rowTexts(results).toString(), rowTexts(results).toString().contains(data.material));
        assertEquals(1, search.results.size());
    }
}
