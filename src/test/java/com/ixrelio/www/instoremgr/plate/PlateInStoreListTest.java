package com.ixrelio.www.instoremgr.plate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.storeoption.plate.PlateListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The plate in-store lists (大板入库单): list, detail, its ties and pieces, edit, delete. */
public class PlateInStoreListTest extends PlateTestBase {

    @Test
    public void theSavedListIsListedWithItsTiesAndPieces() {
        PlateData data = newCompanyWithBasicData();
        String no = orderNo(inStoreTie(data, 3, "2000", "1000"));

        PlateInStoreListContentActivity content = loaded(openFromList(data, no));
        AdapterView<?> ties = (AdapterView<?>) content.findViewById(R.id.piece_list5);
        clickRow(ties, data.material);
        PlateMaterielDetailByTieActivity tie = followStartedActivity(PlateMaterielDetailByTieActivity.class);
        AdapterView<?> pieces = (AdapterView<?>) tie.findViewById(R.id.listview);
        waitUntil("its pieces", () -> pieces.getAdapter() != null && pieces.getAdapter().getCount() == 4);
        assertTrue(rowTexts(pieces).toString(), rowTexts(pieces).containsAll(Arrays.asList("3片", "2m²")));

        pieces.performItemClick(pieces.getAdapter().getView(1, null, pieces), 1, 1);
        idle();
        PlateMaterielDetailByPieceActivity piece = followStartedActivity(PlateMaterielDetailByPieceActivity.class);
        assertEquals("2000毫米", ((TextView) piece.findViewById(R.id.length_content)).getText().toString());
        assertEquals("1000毫米", ((TextView) piece.findViewById(R.id.width_content)).getText().toString());
    }

    @Test
    public void anEditedListReplacesItsTiesInStock() {
        PlateData data = newCompanyWithBasicData();
        PlateInStoreListContentActivity content = inStoreTie(data, 3, "2000", "1000");
        String no = orderNo(content);

        PlateInStoreEditActivity edit = tapUntilOpened(content, R.id.open_edit_activity_button, PlateInStoreEditActivity.class);
        AdapterView<?> items = (AdapterView<?>) edit.findViewById(R.id.lv_detailed_item);
        clickRow(items, data.material);
        AddPlateMaterielByTieActivity tie = followStartedActivity(AddPlateMaterielByTieActivity.class);
        type(tie, R.id.et_add_plate_piece_num, "7");
        TestSession.click(tie, R.id.tv_add_title_ok);
        returnResult(tie, edit);
        type(edit, R.id.et_instore_remark, "补录七片");
        TestSession.click(edit, R.id.tv_save);

        PlateInStoreListContentActivity saved = awaitStartedActivity(PlateInStoreListContentActivity.class);
        assertEquals(no, orderNo(saved));
        assertTrue(visibleTexts(saved.getWindow().getDecorView()).containsAll(Arrays.asList("7片", "14m²", "补录七片")));
        PlateListActivity stock = openStock(data);
        AdapterView<?> rows = pullList(stock, R.id.lv_plate_list);
        waitUntil("the stock", () -> rowTexts(rows).contains(data.material));
        assertTrue(rowTexts(rows).toString(), rowTexts(rows).contains("7片"));
    }

    @Test
    public void aListIsDeletedOnlyWhileAllItsPlatesAreInStock() {
        PlateData data = newCompanyWithBasicData();
        PlateInStoreListContentActivity first = inStoreTie(data, 2, "2000", "1000");
        tapAndConfirm(first, R.id.delete_button, "确定删除该入库单？");
        waitUntil("the list to be deleted", first::isFinishing);
        assertEquals("删除成功", latestToast());
        PlateListActivity stock = openStock(data);
        waitUntil("the stock to load", () -> ShadowToast.showedToast("找不到符合条件的库存"));
        assertTrue(!rowTexts(pullList(stock, R.id.lv_plate_list)).contains(data.material));

        String no = orderNo(inStoreTie(data, 2, "2000", "1000"));
        outStoreTie(data);
        PlateInStoreListContentActivity second = loaded(openFromList(data, no));
        waitUntil("the refusal", () -> {
            TestSession.click(second, R.id.delete_button);
            return latestToast().startsWith("您下手慢了");
        });
        assertEquals("您下手慢了," + data.material + "已经被出库！", latestToast());
        assertTrue(!second.isFinishing());
    }

    /** Opens the in-store list of that number from 大板入库, after checking its row. */
    private static PlateInStoreListContentActivity openFromList(PlateData data, String no) {
        openPlateMenu(data.account.home, "大板入库");
        PlateInStoreListActivity list = followStartedActivity(PlateInStoreListActivity.class);
        AdapterView<?> rows = pullList(list, R.id.pull_refresh_list);
        waitUntil("the in-store list", () -> rowTexts(rows).contains(no));
        assertTrue(rowTexts(rows).toString(), rowTexts(rows).containsAll(Arrays.asList("采购入库", data.store, "1匝")));
        clickRow(rows, no);
        return followStartedActivity(PlateInStoreListContentActivity.class);
    }

    private static String orderNo(PlateInStoreListContentActivity content) {
        return ((TextView) content.findViewById(R.id.plateInStoreId_content5)).getText().toString();
    }

    private static PlateListActivity openStock(PlateData data) {
        openPlateMenu(data.account.home, "大板库存");
        return followStartedActivity(PlateListActivity.class);
    }
}
