package com.ixrelio.www.storeoption.plate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.instoremgr.plate.PlateTestBase;

import org.junit.Test;

import java.util.Arrays;

/** Moving plates in stock, a whole tie or chosen pieces (大板库存移库). */
public class PlateMoveTest extends PlateTestBase {

    @Test
    public void aWholeTieMovesToANewStorage() {
        PlateData data = newCompanyWithBasicData();
        inStoreTie(data, 4, "3000", "1500");
        PlateListByTieActivity byTie = PlateStockTest.openTies(data);
        AdapterView<?> ties = pullList(byTie, R.id.pull_to_refresh_list);

        PlateStockTest.longPressRow(ties, "总数:4片");
        visibleInWindows(R.id.tv_detail_cancel).performClick();
        idle();
        PlateMoveActivity move = followStartedActivity(PlateMoveActivity.class);
        waitUntil("the tie's pieces", () -> visibleTexts(move.getWindow().getDecorView()).contains("已选(4/4)"));
        TestSession.click(move, R.id.choose_storehouse);
        chooseInDialog(data.store);
        addStorageInDialog(move, R.id.add_storage, R.id.choosed_storage, "C区" + data.material);
        TestSession.click(move, R.id.submit_button);
        waitUntil("the move", move::isFinishing);

        AdapterView<?> moved = pullList(PlateStockTest.openTies(data), R.id.pull_to_refresh_list);
        assertTrue(rowTexts(moved).toString(), rowTexts(moved).containsAll(Arrays.asList("存放货位:C区" + data.material, "总数:4片")));
        assertTrue(!rowTexts(moved).contains("存放货位:" + data.storage));
    }

    @Test
    public void onePieceMovesAsANewTie() {
        PlateData data = newCompanyWithBasicData();
        inStoreTie(data, 4, "3000", "1500");
        PlateListByTieActivity byTie = PlateStockTest.openTies(data);
        AdapterView<?> ties = pullList(byTie, R.id.pull_to_refresh_list);
        PlateStockTest.longPressRow(ties, "总数:4片");
        visibleInWindows(R.id.tv_detail_confirm).performClick();
        idle();
        PlateListByPieceActivity byPiece = followStartedActivity(PlateListByPieceActivity.class);
        AdapterView<?> pieces = pullList(byPiece, R.id.lv_plate_list);
        waitUntil("the pieces of the tie", () -> rowTexts(pieces).contains("片号:4"));

        PlateStockTest.longPressRow(pieces, "片号:4");
        visibleInWindows(R.id.tv_menu_act1).performClick();
        idle();
        PlateMoveActivity move = followStartedActivity(PlateMoveActivity.class);
        assertEquals("大板库存移库(按片)", visibleTexts(move.getWindow().getDecorView()).get(0));
        addStorageInDialog(move, R.id.move_block_storage_create, R.id.old_storage, "D区" + data.material);
        TestSession.click(move, R.id.move_block_F);
        waitUntil("the move", move::isFinishing);

        AdapterView<?> after = pullList(PlateStockTest.openTies(data), R.id.pull_to_refresh_list);
        assertTrue(rowTexts(after).toString(), rowTexts(after).containsAll(Arrays.asList(
                "存放货位:" + data.storage, "总数:3片", "存放货位:D区" + data.material, "总数:1片")));
    }

    @Test
    public void aMoveNeedsAPiece() {
        PlateData data = newCompanyWithBasicData();
        inStoreTie(data, 2, "3000", "1500");
        PlateListByTieActivity byTie = PlateStockTest.openTies(data);
        PlateStockTest.longPressRow(pullList(byTie, R.id.pull_to_refresh_list), "总数:2片");
        visibleInWindows(R.id.tv_detail_cancel).performClick();
        idle();
        PlateMoveActivity move = followStartedActivity(PlateMoveActivity.class);
        waitUntil("the tie's pieces", () -> visibleTexts(move.getWindow().getDecorView()).contains("已选(2/2)"));

        TestSession.click(move, R.id.select_all);
        assertTrue(visibleTexts(move.getWindow().getDecorView()).contains("已选(0/2)"));
        TestSession.click(move, R.id.submit_button);
        assertEquals("请至少选择一片进行操作！", latestToast());
        assertTrue(!move.isFinishing());
    }

    /** Presses the add-storage button, names the new storage in the dialog; it becomes the target. */
    private static void addStorageInDialog(PlateMoveActivity move, int button, int target, String name) {
        TestSession.click(move, button);
        android.view.View dialog = latestDialog();
        ((EditText) dialog.findViewById(R.id.et_edit)).setText(name);
        dialog.findViewById(R.id.tv_btn_night).performClick();
        waitUntil("the new storage", () -> name.equals(((TextView) move.findViewById(target)).getText().toString()));
    }
}
