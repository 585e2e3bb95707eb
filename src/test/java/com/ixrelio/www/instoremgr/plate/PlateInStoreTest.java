package com.ixrelio.www.instoremgr.plate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;
import android.widget.EditText;

import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.storeoption.plate.PlateListActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/** Plate in-store by tie and by piece (大板管理 - 大板入库 - 新建). */
public class PlateInStoreTest extends PlateTestBase {

    @Test
    public void aTieInStoreRaisesThePlateStock() {
        PlateData data = newCompanyWithBasicData();

        PlateInStoreListContentActivity saved = inStoreTie(data, 5, "2400", "1200");
        AdapterView<?> ties = (AdapterView<?>) saved.findViewById(R.id.piece_list5);
        waitUntil("the tie of the saved list", () -> ties.getCount() == 1);
        assertTrue(rowTexts(ties).toString(), rowTexts(ties).containsAll(Arrays.asList(data.material, "5片", "14.4m²")));

        openPlateMenu(data.account.home, "大板库存");
        PlateListActivity stock = followStartedActivity(PlateListActivity.class);
        AdapterView<?> rows = pullList(stock, R.id.lv_plate_list);
        waitUntil("the plates in stock", () -> rowTexts(rows).contains(data.material));
        assertTrue(rowTexts(rows).toString(), rowTexts(rows).contains("5片") && rowTexts(rows).contains("14.4m²"));
    }

    @Test
    public void piecesAreAddedOneByOne() {
        PlateData data = newCompanyWithBasicData();
        PlateInStoreActivity inStore = openNewInStore(data);
        TestSession.click(inStore, R.id.plate_in_store_more);
        chooseInDialog(data.store);

        for (String length : new String[]{"3000", "2000"}) {
            TestSession.click(inStore, R.id.plate_in_store_add_new_piece);
            AddPlateMaterielByPieceActivity piece = followStartedActivity(AddPlateMaterielByPieceActivity.class);
            type(piece, R.id.materiel_name_input_text_view, data.material);
            type(piece, R.id.length_input_text_view, length);
            type(piece, R.id.width_input_text_view, "1500");
            type(piece, R.id.height_input_text_view, "20");
            TestSession.click(piece, R.id.right_text_view);
            returnResult(piece, inStore);
        }
        List<String> form = visibleTexts(inStore.getWindow().getDecorView());
        assertTrue(form.toString(), form.contains("2片") && form.contains("2垛") && form.contains("7.5m²"));

        TestSession.click(inStore, R.id.title_bar_action);
        PlateInStoreListContentActivity saved = awaitStartedActivity(PlateInStoreListContentActivity.class);
        AdapterView<?> ties = (AdapterView<?>) saved.findViewById(R.id.piece_list5);
        waitUntil("the ties of the saved list", () -> ties.getCount() == 2);
        assertTrue(rowTexts(ties).toString(), rowTexts(ties).containsAll(Arrays.asList("3000×1500(mm)", "2000×1500(mm)", "4.5m²", "3m²")));
        List<String> shown = visibleTexts(saved.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("2匝") && shown.contains("7.5m²"));
    }

    @Test
    public void incompleteFormsAreRefused() {
        PlateData data = newCompanyWithBasicData();
        PlateInStoreActivity inStore = openNewInStore(data);

        TestSession.click(inStore, R.id.title_bar_action);
        assertEquals("未添加物料,无法保存！", latestToast());
        TestSession.click(inStore, R.id.plate_instore_tie_btn_u);
        assertEquals("请选择入库仓库！", latestToast());

        TestSession.click(inStore, R.id.plate_in_store_more);
        chooseInDialog(data.store);
        TestSession.click(inStore, R.id.plate_instore_tie_btn_u);
        AddPlateMaterielByTieActivity tie = followStartedActivity(AddPlateMaterielByTieActivity.class);
        TestSession.click(tie, R.id.tv_add_title_ok);
        assertEquals("请选择物料", latestToast());
        type(tie, R.id.actv_add_plate_materiel_name, data.material);
        type(tie, R.id.et_add_plate_piece_num, "0");
        TestSession.click(tie, R.id.tv_add_title_ok);
        assertEquals("片数不能为0", latestToast());
        type(tie, R.id.et_add_plate_piece_num, "100");
        assertEquals("片数最多只能99片", latestToast());
        assertEquals("", ((EditText) tie.findViewById(R.id.et_add_plate_piece_num)).getText().toString());
        type(tie, R.id.et_add_plate_piece_num, "3");
        type(tie, R.id.et_add_plate_length, "2400");
        type(tie, R.id.et_add_plate_width, "1200");
        TestSession.click(tie, R.id.tv_add_title_ok);
        assertEquals("请输入厚度", latestToast());
        assertTrue(!tie.isFinishing());
    }
}
