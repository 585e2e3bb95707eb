package com.ixrelio.www.storeoption.plate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.instoremgr.plate.PlateTestBase;

import org.junit.Test;

import java.util.Arrays;

/** The plate stock (大板库存): by material, by tie, by piece, and their details. */
public class PlateStockTest extends PlateTestBase {

    @Test
    public void theStockIsBrowsedByMaterialTieAndPiece() {
        PlateData data = newCompanyWithBasicData();
        inStoreTie(data, 4, "3000", "1500");

        PlateListByTieActivity byTie = openTies(data);
        AdapterView<?> ties = pullList(byTie, R.id.pull_to_refresh_list);
        assertTrue(rowTexts(ties).toString(), rowTexts(ties).containsAll(Arrays.asList("存放货位:" + data.storage, "总数:4片", "总面积:18m²")));
        clickRow(ties, "总数:4片");
        PlateByTieDetailActivity tie = followStartedActivity(PlateByTieDetailActivity.class);
        assertEquals("3000", ((TextView) tie.findViewById(R.id.length)).getText().toString());
        assertEquals("4", ((TextView) tie.findViewById(R.id.number)).getText().toString());

        longPressRow(ties, "总数:4片");
        visibleInWindows(R.id.tv_detail_confirm).performClick();
        idle();
        PlateListByPieceActivity byPiece = followStartedActivity(PlateListByPieceActivity.class);
        AdapterView<?> pieces = pullList(byPiece, R.id.lv_plate_list);
        waitUntil("the pieces of the tie", () -> rowTexts(pieces).contains("片号:4"));
        assertTrue(rowTexts(pieces).toString(), rowTexts(pieces).containsAll(Arrays.asList("片号:1", "面积:4.5m²", "长宽:3000×1500mm")));
        clickRow(pieces, "片号:2");
        PlateByPieceDetailActivity piece = followStartedActivity(PlateByPieceDetailActivity.class);
        assertEquals("2", ((TextView) piece.findViewById(R.id.user_piece_id)).getText().toString());
        assertEquals("4.5", ((TextView) piece.findViewById(R.id.plate_detail_area)).getText().toString());
    }

    @Test
    public void aTieIsEditedAndDeletedFromItsDetail() {
        PlateData data = newCompanyWithBasicData();
        inStoreTie(data, 4, "3000", "1500");
        clickRow(pullList(openTies(data), R.id.pull_to_refresh_list), "总数:4片");
        PlateByTieDetailActivity tie = followStartedActivity(PlateByTieDetailActivity.class);
        TestSession.click(tie, R.id.edit);
        // ".5" begun in the length, then in the deductions (the 0 deleted first): not a number
        // yet, so the area waits for the rest.
        ((TextView) tie.findViewById(R.id.length)).setText(".");
        ((TextView) tie.findViewById(R.id.deduction_length_1)).setText("");
        ((TextView) tie.findViewById(R.id.deduction_length_1)).setText(".");
        ((TextView) tie.findViewById(R.id.deduction_width_1)).setText(".");
        assertEquals("18", ((TextView) tie.findViewById(R.id.area)).getText().toString());
        ((TextView) tie.findViewById(R.id.deduction_length_1)).setText("0");
        ((TextView) tie.findViewById(R.id.deduction_width_1)).setText("0");
        ((TextView) tie.findViewById(R.id.length)).setText("2800");
        TestSession.click(tie, R.id.header_image);
        waitUntil("the edit's answer", () -> "修改成功".equals(latestToast()));
        AdapterView<?> ties = pullList(openTies(data), R.id.pull_to_refresh_list);
        assertTrue(rowTexts(ties).toString(), rowTexts(ties).containsAll(Arrays.asList("总数:4片", "总面积:16.8m²")));

        TestSession.click(tie, R.id.barcode_icon);
        waitUntil("the delete's answer", tie::isFinishing);
        assertEquals("删除成功", latestToast());
        openPlateMenu(data.account.home, "大板库存");
        AdapterView<?> stock = pullList(followStartedActivity(PlateListActivity.class), R.id.lv_plate_list);
        waitUntil("the empty stock", () -> "找不到符合条件的库存".equals(latestToast()));
        assertTrue(rowTexts(stock).toString(), !rowTexts(stock).contains(data.material));
    }

    /** 大板库存, then the material's row: its ties. */
    static PlateListByTieActivity openTies(PlateData data) {
        openPlateMenu(data.account.home, "大板库存");
        PlateListActivity stock = followStartedActivity(PlateListActivity.class);
        AdapterView<?> rows = pullList(stock, R.id.lv_plate_list);
        waitUntil("the plates in stock", () -> rowTexts(rows).contains(data.material));
        clickRow(rows, data.material);
        PlateListByTieActivity byTie = followStartedActivity(PlateListByTieActivity.class);
        AdapterView<?> ties = pullList(byTie, R.id.pull_to_refresh_list);
        waitUntil("the ties", () -> ties.getAdapter().getCount() > 1);
        return byTie;
    }

    /** Long-presses the row of the list that shows this text, as a user opens its menu. */
    static void longPressRow(AdapterView<?> list, String text) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            android.view.View row = list.getAdapter().getView(i, null, list);
            if (visibleTexts(row).contains(text)) {
                list.getOnItemLongClickListener().onItemLongClick(list, row, i, list.getAdapter().getItemId(i));
                idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + rowTexts(list));
    }
}
