package com.ixrelio.www.checkstore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.instoremgr.block.BlockTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** 荒料盘点: a new check of a store lists the store's blocks, each counted as in stock. */
public class BlockCheckTest extends BlockTestBase {

    @Test
    public void aCheckOfAStoreListsItsBlocks() {
        BlockData data = newCompanyWithBasicData();
        String emptyStore = createStorehouse(data);
        inStoreBlocks(data, "2000", "3000");
        openBlockMenu(data.account.home, "荒料盘点");
        BlockCheckListActivity list = followStartedActivity(BlockCheckListActivity.class);
        TestSession.click(list, R.id.header_right_text);
        BlockCheckActivity check = followStartedActivity(BlockCheckActivity.class);
        TestSession.click(check, R.id.btn_blockcheck_search);
        assertTrue(ShadowToast.showedToast("请输入至少一项盘点条件！"));

        TestSession.click(check, R.id.btn_search);
        chooseInDialog(emptyStore);
        TestSession.click(check, R.id.btn_blockcheck_search);
        waitUntil("the refusal", () -> ShadowToast.showedToast("找不到相对应的库存，请重新选择盘点条件！"));

        TestSession.click(check, R.id.btn_search);
        chooseInDialog(data.store);
        TestSession.click(check, R.id.btn_blockcheck_search);
        // the app opens the check, and shows its blocks, a moment after the server's answers
        waitWithClock("the new check", () -> isNextStarted(BlockCheckListDetailActivity.class));
        BlockCheckListDetailActivity detail = followStartedActivity(BlockCheckListDetailActivity.class);
        assertTrue(text(detail, R.id.check_list_code).startsWith("BLPD"));
        assertEquals(data.store, text(detail, R.id.storehouse_name));
        ListView items = (ListView) detail.findViewById(R.id.pull_list_block_check);
        waitWithClock("the check's blocks", () -> rowTexts(items).contains("3000×1000×1500(mm)"));
        List<String> rows = rowTexts(items);
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList(data.material, "2000×1000×1500(mm)", "正常")));

        // a count that is no number is refused, and the dialog stays open to correct it; nothing is
        // sent: once the server has answered a later request, the row still shows its count
        rowShowing(items, "2000×1000×1500(mm)").findViewById(R.id.action).performClick();
        idle();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.edit_number)).setText("12a");
        edit.findViewById(R.id.reset_filters).performClick();
        assertEquals("请输入正确数量", latestToast());
        String checkNo = text(detail, R.id.check_list_code);
        answer(new Reply() {
            protected void send() {
                ServerApi.getInstance().getBlStocktake(checkNo, 0, 20, this);
            }
        });
        View row = rowShowing(items, "2000×1000×1500(mm)");
        assertEquals("1", ((TextView) row.findViewById(R.id.check_num)).getText().toString());
        assertTrue(edit.isShowing());
    }

    private static boolean isNextStarted(Class<?> screen) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        return next != null && screen.getName().equals(next.getComponent().getClassName());
    }
}
