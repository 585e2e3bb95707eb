package com.ixrelio.www.outstoremgr.plate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.instoremgr.plate.PlateTestBase;
import com.ixrelio.www.push.PlateOutStoreListNotifyDetailActivity;
import com.ixrelio.www.storeoption.plate.PlateListActivity;
import com.ixrelio.www.utils.ActiveRecordHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** The plate out-store lists (大板出库单): list, detail, its ties and pieces, cancel, edit. */
public class PlateOutStoreListTest extends PlateTestBase {

    @Test
    public void theSavedListIsListedWithItsTiesAndPieces() {
        PlateData data = newCompanyWithBasicData();
        inStoreTie(data, 3, "2000", "1000");
        // The material is given a picture (the material screen's edit request) after the plates
        // came in without one.
        StoneMaterial m = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialName=?", data.material);
        answer(new Reply() {
            protected void send() {
                ServerApi.getInstance().updateBi(m.getMaterialCode(), m.getMaterialName(), m.getMaterialTape(),
                        m.getMaterialSpecies(), "upload/stone.jpg", m.getColor(), m.getLine(), m.getLength(),
                        m.getNumber(), m.getWeight(), m.getVolume(), m.getArea(), m.getVersion(), this);
            }
        });
        syncData(data.account.home);
        String no = orderNo(outStoreTie(data));

        openPlateMenu(data.account.home, "大板出库");
        PlateOutStoreListActivity list = followStartedActivity(PlateOutStoreListActivity.class);
        AdapterView<?> rows = pullList(list, R.id.listview);
        waitUntil("the out-store list", () -> rowTexts(rows).contains(no));
        assertTrue(rowTexts(rows).toString(), rowTexts(rows).containsAll(Arrays.asList(data.store, "1匝")));
        clickRow(rows, no);
        PlateOutStoreListDetailActivity detail = followStartedActivity(PlateOutStoreListDetailActivity.class);
        AdapterView<?> ties = (AdapterView<?>) loaded(detail, data).findViewById(R.id.detail_list_view);
        clickRow(ties, data.material);
        PlateOutStoreFinishByTieActivity tie = followStartedActivity(PlateOutStoreFinishByTieActivity.class);
        AdapterView<?> pieces = (AdapterView<?>) tie.findViewById(R.id.piece_listview);
        waitUntil("its pieces", () -> pieces.getAdapter() != null && pieces.getAdapter().getCount() == 4);
        assertTrue(rowTexts(pieces).toString(), rowTexts(pieces).containsAll(Arrays.asList(no, "3片")));
        pieces.performItemClick(pieces.getAdapter().getView(1, null, pieces), 1, 1);
        idle();
        PlateOutStoreFinishByPieceActivity piece = followStartedActivity(PlateOutStoreFinishByPieceActivity.class);
        assertEquals(no, ((TextView) piece.findViewById(R.id.plate_piece_related_outorder_num)).getText().toString());
        assertEquals("2000毫米", ((TextView) piece.findViewById(R.id.plate_piece_length)).getText().toString());
        // Its picture, tapped, opens the material's picture that it shows.
        piece.findViewById(R.id.plate_piece_image).performClick();
        idle();
        assertEquals(Arrays.asList("upload/stone.jpg"), piece.getSupportFragmentManager()
                .findFragmentByTag("imageBrowser").getArguments().getStringArrayList("urls"));
    }

    @Test
    public void aCancelledOutStorePutsThePlatesBack() {
        PlateData data = newCompanyWithBasicData();
        inStoreTie(data, 3, "2000", "1000");
        PlateOutStoreListDetailActivity detail = outStoreTie(data);

        tapAndConfirm(detail, R.id.btn_filter_off, "确定要取消该单据？");
        waitUntil("the list to be cancelled", detail::isFinishing);
        assertTrue(stockRows(data).containsAll(Arrays.asList(data.material, "3片", "6m²")));
    }

    @Test
    public void aCancelledListIsEditedIntoANewOutStore() {
        PlateData data = newCompanyWithBasicData();
        inStoreTie(data, 3, "2000", "1000");
        PlateOutStoreListDetailActivity detail = outStoreTie(data);
        String no = orderNo(detail);

        tapAndConfirm(detail, R.id.btn_filter_on, "确定要取消该单据？");
        PlateOutStoreListEditActivity edit = awaitStartedActivity(PlateOutStoreListEditActivity.class);
        AdapterView<?> items = (AdapterView<?>) edit.findViewById(R.id.lv_added_items);
        assertTrue(rowTexts(items).toString(), rowTexts(items).containsAll(Arrays.asList(data.material, "3片")));
        assertEquals(data.store, ((TextView) edit.findViewById(R.id.item_store)).getText().toString());
        TestSession.click(edit, R.id.rb_panyuchuku);
        TestSession.click(edit, R.id.save_text);

        PlateOutStoreListDetailActivity again = awaitStartedActivity(PlateOutStoreListDetailActivity.class);
        List<String> shown = visibleTexts(again.getWindow().getDecorView());
        assertTrue(shown.toString(), !orderNo(again).equals(no) && shown.containsAll(Arrays.asList("盘亏出库", "3片")));
        assertTrue(!stockRows(data).contains(data.material));
    }

    @Test
    public void aPushedOutStoreOpensItsDetail() {
        PlateData data = newCompanyWithBasicData();
        inStoreTie(data, 5, "2400", "1200");
        String no = orderNo(outStoreTie(data));

        // The intent that the message list builds for a "plate_outbound" notification.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlateOutStoreListNotifyDetailActivity.class);
        intent.putExtra("LIST_ID", no);
        PlateOutStoreListNotifyDetailActivity notify = Robolectric.buildActivity(PlateOutStoreListNotifyDetailActivity.class, intent).setup().get();
        waitUntil("the out-store list", () -> visibleTexts(notify.getWindow().getDecorView()).contains(no));
        List<String> shown = visibleTexts(notify.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("销售出库", data.store, "5片", "1匝", "14.4m²")));
        AdapterView<?> ties = (AdapterView<?>) notify.findViewById(R.id.materiel_item_list);
        assertTrue(rowTexts(ties).toString(), rowTexts(ties).contains(data.material));
    }

    private static String orderNo(PlateOutStoreListDetailActivity detail) {
        return ((TextView) detail.findViewById(R.id.tv_list_id)).getText().toString();
    }

    /** The rows that the plate stock screen shows once it has loaded. */
    private static List<String> stockRows(PlateData data) {
        openPlateMenu(data.account.home, "大板库存");
        PlateListActivity stock = followStartedActivity(PlateListActivity.class);
        waitUntil("the stock to load", () -> latestToast() != null && latestToast().contains("库存"));
        return rowTexts(pullList(stock, R.id.lv_plate_list));
    }
}
