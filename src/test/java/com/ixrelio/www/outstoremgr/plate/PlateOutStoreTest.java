package com.ixrelio.www.outstoremgr.plate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.instoremgr.plate.PlateTestBase;
import com.ixrelio.www.storeoption.plate.PlateListActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** Plate out-store by whole tie and by piece (大板管理 - 大板出库 - 新建). */
public class PlateOutStoreTest extends PlateTestBase {

    @Test
    public void aWholeTieOutStoreLowersThePlateStock() {
        PlateData data = newCompanyWithBasicData();
        inStoreTie(data, 5, "2400", "1200");

        PlateOutStoreListDetailActivity saved = outStoreTie(data);
        List<String> shown = visibleTexts(saved.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("销售出库", data.store, "5片", "1匝", "14.4m²")));

        PlateListActivity stock = openStock(data);
        waitUntil("the stock to load", () -> ShadowToast.showedToast("找不到符合条件的库存"));
        assertTrue(!rowTexts(pullList(stock, R.id.lv_plate_list)).contains(data.material));
    }

    @Test
    public void chosenPiecesGoOutAndTheRestStays() {
        PlateData data = newCompanyWithBasicData();
        inStoreTie(data, 5, "2400", "1200");
        PlateOutStoreActivity out = openNewOutStore(data);
        TestSession.click(out, R.id.plate_in_store_up_image);
        chooseInDialog(data.store);

        TestSession.click(out, R.id.addShortCutView);
        PlateByPieceSearchListActivity search = followStartedActivity(PlateByPieceSearchListActivity.class);
        AdapterView<?> ties = pullList(search, R.id.pull_refresh_list);
        waitUntil("the ties in stock", () -> rowTexts(ties).contains("物料名:" + data.material));
        clickRow(ties, "物料名:" + data.material);
        PlateSelectByPieceActivity select = followStartedActivity(PlateSelectByPieceActivity.class);
        AdapterView<?> pieces = (AdapterView<?>) select.findViewById(R.id.list);
        waitUntil("the pieces of the tie", () -> pieces.getCount() == 5);

        clickRow(pieces, "3");
        PlateSelectByPieceDetailActivity piece = followStartedActivity(PlateSelectByPieceDetailActivity.class);
        assertEquals(data.material, ((TextView) piece.findViewById(R.id.text_material_name)).getText().toString());
        assertTrue(visibleTexts(piece.getWindow().getDecorView()).contains("2.88"));

        tickRow(pieces, "1", R.id.fragment_plate_select_check_box);
        tickRow(pieces, "2", R.id.fragment_plate_select_check_box);
        TestSession.click(select, R.id.button_submit);
        returnResult(select, search);
        returnResult(search, out);
        List<String> form = visibleTexts(out.getWindow().getDecorView());
        assertTrue(form.toString(), form.containsAll(Arrays.asList("2片", "1匝", "5.76m²")));

        TestSession.click(out, R.id.save_textview);
        PlateOutStoreListDetailActivity saved = awaitStartedActivity(PlateOutStoreListDetailActivity.class);
        assertTrue(visibleTexts(saved.getWindow().getDecorView()).contains("2片"));
        PlateListActivity stock = openStock(data);
        AdapterView<?> rows = pullList(stock, R.id.lv_plate_list);
        waitUntil("the stock", () -> rowTexts(rows).contains(data.material));
        assertTrue(rowTexts(rows).toString(), rowTexts(rows).containsAll(Arrays.asList("3片", "8.64m²")));
    }

    @Test
    public void theTieSearchShowsATieAndNeedsAChoice() {
        PlateData data = newCompanyWithBasicData();
        inStoreTie(data, 2, "2400", "1200");
        PlateOutStoreActivity out = openNewOutStore(data);

        TestSession.click(out, R.id.save_textview);
        assertEquals("请先添加物料", latestToast());
        TestSession.click(out, R.id.exportView);
        assertEquals("请选择仓库！", latestToast());

        TestSession.click(out, R.id.plate_in_store_up_image);
        chooseInDialog(data.store);
        TestSession.click(out, R.id.exportView);
        PlateByTieSearchListActivity ties = followStartedActivity(PlateByTieSearchListActivity.class);
        waitUntil("the ties in stock", () -> ShadowToast.showedToast("找到了1匝大板"));
        TestSession.click(ties, R.id.btn_confirm);
        assertEquals("没有选择物料", latestToast());
        assertTrue(!ties.isFinishing());

        clickRow(pullList(ties, R.id.pull_refresh_list), "物料名:" + data.material);
        PlateOutStoreByTieDetailActivity tie = followStartedActivity(PlateOutStoreByTieDetailActivity.class);
        assertEquals(data.material, text(tie, R.id.plate_in_store_bytie_detail_header_name_view));
        assertEquals("2400", text(tie, R.id.plate_in_detail_length_text_view));
        assertEquals("2", text(tie, R.id.plate_out_byTie_detail_piece_number_textview));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static PlateListActivity openStock(PlateData data) {
        openPlateMenu(data.account.home, "大板库存");
        return followStartedActivity(PlateListActivity.class);
    }
}
