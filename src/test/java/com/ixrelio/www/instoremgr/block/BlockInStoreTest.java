package com.ixrelio.www.instoremgr.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.instoremgr.AttributeSetByBlockActivity;
import com.ixrelio.www.storeoption.block.BlockListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** 荒料入库: the in-store screen with its block editors, and the stock it raises. */
public class BlockInStoreTest extends BlockTestBase {

    @Test
    public void inStoreOfABlockRaisesTheStock() {
        BlockData data = newCompanyWithBasicData();
        BlockInStoreActivity inStore = openNewInStore(data);
        TestSession.click(inStore, R.id.in_store_type_production);
        TestSession.click(inStore, R.id.choose_store);
        chooseInDialog(data.store);
        addBlock(inStore, data, "2000", "1000", "1500", "8");
        assertEquals("1颗", text(inStore, R.id.countValueView));
        assertEquals("3m³", text(inStore, R.id.tv_totalVolum));
        assertEquals("8吨", text(inStore, R.id.tv_totalWeight));

        TestSession.click(inStore, R.id.title_bar_right_text);
        BlockInStoreListContentActivity content = awaitStartedActivity(BlockInStoreListContentActivity.class);
        assertTrue(text(content, R.id.tv_instore_no).startsWith("BLRK"));
        assertEquals("生产入库", text(content, R.id.tv_instore_type));
        assertEquals(data.store, text(content, R.id.tv_instore_store));

        openBlockMenu(data.account.home, "荒料库存");
        BlockListActivity stock = followStartedActivity(BlockListActivity.class);
        ListView rows = ((PullToRefreshListView) stock.findViewById(R.id.list_view)).getRefreshableView();
        waitUntil("the stock list", () -> rowTexts(rows).contains(data.material));
        assertEquals(Arrays.asList(data.material, "大理石", data.store, "1颗", "3m³"), rowTexts(rows));
    }

    @Test
    public void anOrderNeedsAStoreAndBlocksOfAKnownMaterialWithTheirSize() {
        BlockData data = newCompanyWithBasicData();
        BlockInStoreActivity inStore = openNewInStore(data);
        TestSession.click(inStore, R.id.title_bar_right_text);
        assertEquals("未添加物料,无法保存！", latestToast());
        TestSession.click(inStore, R.id.rl_add_materiel);
        assertEquals("请选择入库仓库！", latestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        TestSession.click(inStore, R.id.choose_store);
        chooseInDialog(data.store);
        TestSession.click(inStore, R.id.rl_add_materiel);
        AddBlockMaterielActivity add = followStartedActivity(AddBlockMaterielActivity.class);
        type(add, R.id.add_block_materiel_materiel, "没有这种物料");
        TestSession.click(add, R.id.button_common_function);
        assertEquals("请选择物料", latestToast());
        type(add, R.id.add_block_materiel_materiel, data.material);
        assertEquals("大理石", text(add, R.id.add_block_materiel_type_value));
        TestSession.click(add, R.id.button_common_function);
        assertEquals("请输入长度", latestToast());
        type(add, R.id.add_block_materiel_length_value, "2000");
        TestSession.click(add, R.id.button_common_function);
        assertEquals("请输入高度", latestToast());
        type(add, R.id.add_block_materiel_height_value, "1500");
        TestSession.click(add, R.id.button_common_function);
        assertEquals("请输入宽度", latestToast());
        assertFalse(add.isFinishing());
        type(add, R.id.add_block_materiel_width_value, "1000");
        assertEquals("3", text(add, R.id.add_block_materiel_volume_value));
        TestSession.click(add, R.id.button_common_function);
        returnResult(add, inStore);
        assertEquals("1颗", text(inStore, R.id.countValueView));

        TestSession.click(inStore, R.id.choose_store);
        assertEquals("一张入库单只能入同一个仓库！", latestToast());
    }

    @Test
    public void severalBlocksOfOneMaterialAreAddedTogether() {
        BlockData data = newCompanyWithBasicData();
        BlockInStoreActivity inStore = openNewInStore(data);
        TestSession.click(inStore, R.id.choose_store);
        chooseInDialog(data.store);
        TestSession.click(inStore, R.id.rl_add_mutil_materiel);
        AddMutilBlockMaterielActivity multi = followStartedActivity(AddMutilBlockMaterielActivity.class);
        TestSession.click(multi, R.id.btn_pick);
        assertEquals("请选择物料", latestToast());
        type(multi, R.id.materiel_name_textview, data.material);
        TestSession.click(multi, R.id.btn_clear);
        chooseInDialog(data.storage);
        assertEquals(data.storage, text(multi, R.id.jiaofu_code));

        addInDialog(multi, "", "1000", "1500");
        assertEquals("请输入长度！", latestToast());
        addInDialog(multi, "2000", "1000", "1500");
        addInDialog(multi, "3000", "1000", "1500");
        addInDialog(multi, "4000", "1000", "1500");
        RecyclerView blocks = (RecyclerView) multi.findViewById(R.id.block_list);
        assertFalse(multi.findViewById(R.id.materiel_name_textview).isEnabled());

        // a block added after a delete comes beside the remaining ones
        ((TemporaryItemViewHolder) blocks.findViewHolderForAdapterPosition(0)).thumbnailView.performClick();
        clickText(latestDialog(), "确定");
        addInDialog(multi, "5000", "1000", "1500");
        List<String> rows = rowTexts(blocks);
        assertEquals(rows.toString(), 3, blocks.getAdapter().getItemCount());
        assertTrue(rows.toString(), rows.containsAll(Arrays.asList(
                "3000.0×1000.0×1500.0(mm)", "4000.0×1000.0×1500.0(mm)", "5000.0×1000.0×1500.0(mm)")));

        TestSession.click(multi, R.id.btn_add);
        returnResult(multi, inStore);
        assertEquals("3颗", text(inStore, R.id.countValueView));
        assertEquals("18m³", text(inStore, R.id.tv_totalVolum));
    }

    @Test
    public void aBlockAddedAfterADeleteOpensAsItselfInTheEditor() {
        BlockData data = newCompanyWithBasicData();
        BlockInStoreActivity inStore = openNewInStore(data);
        TestSession.click(inStore, R.id.in_store_type_production);
        TestSession.click(inStore, R.id.choose_store);
        chooseInDialog(data.store);
        addBlock(inStore, data, "2000", "1000", "1500", "8");
        addBlock(inStore, data, "3000", "1000", "1500", "8");
        ListView blocks = inStore.pieceListView;
        rowShowing(blocks, "2000×1000×1500(mm)").findViewById(R.id.iv_delete).performClick();
        idle();
        addBlock(inStore, data, "4000", "1000", "1500", "8");

        clickRow(blocks, "4000×1000×1500(mm)");
        AddBlockMaterielActivity edit = followStartedActivity(AddBlockMaterielActivity.class);
        assertEquals("4000", text(edit, R.id.add_block_materiel_length_value));
    }

    @Test
    public void fieldsLeftOutInTheAttributeSettingsAreHidden() {
        BlockData data = newCompanyWithBasicData();
        BlockInStoreActivity inStore = openNewInStore(data);
        TestSession.click(inStore, R.id.choose_store);
        chooseInDialog(data.store);
        TestSession.click(inStore, R.id.rl_add_materiel);
        AddBlockMaterielActivity add = followStartedActivity(AddBlockMaterielActivity.class);
        assertEquals(View.VISIBLE, add.findViewById(R.id.preference_user_block_id).getVisibility());

        TestSession.click(add, R.id.button_common_right);
        AttributeSetByBlockActivity settings = followStartedActivity(AttributeSetByBlockActivity.class);
        ListView unselected = (ListView) settings.findViewById(R.id.unselected_items);
        clickRow(unselected, "长度");
        clickRow(unselected, "高度");
        assertEquals(Arrays.asList("长度", "高度"), rowTexts((ListView) settings.findViewById(R.id.selected_items)));
        TestSession.click(settings, R.id.delete);
        waitUntil("the settings to be saved", settings::isFinishing);
        returnResult(settings, add);

        assertEquals(View.GONE, add.findViewById(R.id.preference_user_block_id).getVisibility());
        assertEquals(View.GONE, add.findViewById(R.id.layout_weight_volume).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.preference_length).getVisibility());
        assertEquals(View.VISIBLE, add.findViewById(R.id.preference_height).getVisibility());
    }

    /** In the batch screen: 添加荒料, the size in the block dialog, 确定. */
    private static void addInDialog(AddMutilBlockMaterielActivity multi, String length, String width, String height) {
        TestSession.click(multi, R.id.btn_pick);
        View dialog = latestDialog();
        setText(dialog, R.id.length_edittext, length);
        setText(dialog, R.id.width_edittext, width);
        setText(dialog, R.id.height_edittext, height);
        dialog.findViewById(R.id.btn_confirm).performClick();
        idle();
    }

    private static void setText(View root, int id, String text) {
        ((android.widget.EditText) root.findViewById(id)).setText(text);
        idle();
    }
}
