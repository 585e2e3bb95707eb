/*
 * Builds a list of stone blocks of one chosen material for a temporary in-store record, and saves
 * them all together. onCreate runs a fixed sequence: material list, intent extras, views, recycler
 * (which needs the intent data and views), material display, then click listeners. Each block is
 * created or edited in AddBlockDialogFragment, which returns it through onClick. onClick adds it
 * to or replaces it in items, which is the list the adapter displays. Nothing is persisted until
 * saveItems, which saves every item, sets the OK result and finishes.
 */
package com.ixrelio.www.instoremgr.block;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneBlockTemporaryInStoreItem;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.MaterialNameAdapter;
import com.ixrelio.www.basicdata.materiel.AddMaterialActivity;
import com.ixrelio.www.basicdata.materiel.MaterialListActivity;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;

import java.util.ArrayList;

public class AddMutilBlockMaterielActivity extends BasicActivity implements TemporaryItemClickCallback, TemporaryItemActionCallback, TemporaryItemSelectCallback {
    TextView codeText;
    private TextView tapeText;
    private String tempId;
    private StoneBlockTemporaryInStoreItem temporaryItem;
    private RecyclerView itemList;
    TemporaryItemAdapter adapter;
    /**
     * Shared with TemporaryItemAdapter, which receives this same list, so any change here must be
     * followed by the matching notify call on the adapter.
     */
    private ArrayList<String[]> pendingRows = new ArrayList<>();
    /**
     * Position in storages of the storage given to new and synced items; it is only meaningful
     * when storages is non-empty.
     */
    int storageIndex = 0;
    StoneMaterial material;
    AutoCompleteTextView materialNameInput;
    ArrayList<StoneMaterial> materials = new ArrayList<StoneMaterial>();
    private ArrayList<String> materialNames = new ArrayList<String>();
    ArrayList<StoneBlockTemporaryInStoreItem> items = new ArrayList<>();
    StoneStorehouse storehouse;
    ArrayList<StoneStorage> storages;
    String[] storageNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_mutil_block_material);
        loadMaterials();
        loadIntentData();
        bindViews();
        setupRecycler();
        showMaterial();
        bindClickListeners();
    }

    private void bindClickListeners() {
        findViewById(R.id.btn_clear).setOnClickListener(new AddMutilBlockClearClickListener(this));
        findViewById(R.id.btn_pick).setOnClickListener(new AddMutilBlockPickClickListener(this));
        findViewById(R.id.btn_primary_data).setOnClickListener(new AddMutilBlockPrimaryClickListener(this));
        findViewById(R.id.btn_submit).setOnClickListener(new AddMutilBlockSubmitClickListener(this));
        findViewById(R.id.btn_finish).setOnClickListener(new AddMutilBlockFinishClickListener(this));
        findViewById(R.id.btn_add).setOnClickListener(new AddMutilBlockActionClickListener(this));
        findViewById(R.id.container_storage).setOnClickListener(new StorageSelectClickListener(this));
    }

    final void openBlockDialog() {
        // A material is required because the new item copies its code, name, tape, color, line and
        // image URL.
        if (this.material == null) {
            toast("请选择物料");
            return;
        }
        String batchNo = this.material.getMaterialSpecies();
        String materielName = this.material.getMaterialName();
        String materielCode = this.material.getMaterialCode();
        String materielTape = this.material.getMaterialTape();
        String storageCode = "";
        String storageName = "";
        // With no storages the block keeps empty storage code and name instead of failing on get.
        if (this.storages != null && this.storages.size() > 0) {
            StoneStorage storage = this.storages.get(this.storageIndex);
            storageCode = storage.getStorageCode();
            storageName = storage.getStorageName();
        }
        String stoneColor = this.material.getColor();
        String stoneLine = this.material.getLine();
        String url = this.material.getImageUrl();
        // A fresh temporary code from generateTempCode makes onClick treat the returned item as
        // new and append it, rather than replacing an existing one.
        StoneBlockTemporaryInStoreItem item = new StoneBlockTemporaryInStoreItem(this.tempId, generateTempCode(), materielCode, materielName, batchNo, "", materielTape, "良品", storageCode, storageName, 0.0d, 0.0d, 0.0d, 1, 0.0d, 0.0d, stoneColor, stoneLine, "", "", url, 0.0d, 0.0d);
        Bundle args = new Bundle();
        args.putParcelable("MATERIAL", this.material);
        args.putParcelable("DATA", item);
        AddBlockDialogFragment dialog = AddBlockDialogFragment.newInstance(args);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "addBlock");
    }

    /**
     * Gives every item in the list the storage at storageIndex; it calls get without a size check,
     * so storages must be non-empty.
     */
    final void syncStorage() {
        StoneStorage storage = this.storages.get(this.storageIndex);
        for (int i = 0; i < this.items.size(); i++) {
            StoneBlockTemporaryInStoreItem item = this.items.get(i);
            item.setStorageCode(storage.getStorageCode());
            item.setStorageName(storage.getStorageName());
        }
    }

    protected void saveItems() {
        // An empty list only shows a toast, so the screen stays open.
        if (this.items.size() == 0) {
            toast("请添加荒料");
            return;
        }
        int i = 0;
        while (i < this.items.size()) {
            StoneBlockTemporaryInStoreItem item = this.items.get(i);
            // Items are saved one at a time in list order; the result is only set after the loop
            // finishes.
            item.save();
            i++;
        }
        // -1 equals Activity.RESULT_OK; the Intent it returns has no extras.
        setResult(-1, new Intent());
        finish();
    }

    /**
     * The code starts from the list size and moves past any code already held by an item in the
     * list, so a new item never takes the code of a remaining one.
     */
    private String generateTempCode() {
        // Example: two items hold codes ending in 0 and 2, so the size gives 2. That is taken, so
        // the loop moves to 3 and returns the code ending in 3.
        int n = this.items.size();
        while (true) {
            String code = "TEM_BT_CODE_MUTIL" + n;
            boolean used = false;
            for (int i = 0; i < this.items.size(); i++) {
                if (code.equals(this.items.get(i).getTemporaryCode())) {
                    used = true;
                    break;
                }
            }
            if (!used) {
                return code;
            }
            n++;
        }
    }

    protected void openAddMaterial() {
        // Request code 1 marks a newly created material and 0 a picked one; onActivityResult
        // handles both the same way.
        startActivityForResult(new Intent(this, AddMaterialActivity.class), 1);
    }

    protected void openMaterialList() {
        Intent intent = new Intent(this, MaterialListActivity.class);
        intent.putExtra("IS_INSTORE", true);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code is not checked; a material is taken whenever the returned data has
        // "materiel_code".
        if (data != null) {
            String materielCode = data.getStringExtra("materiel_code");
            if (materielCode != null) {
                if (requestCode == 0) {
                    this.material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", new Object[]{materielCode});
                    // The material list is reloaded because a material added in
                    // AddMaterialActivity must appear among the suggestions.
                    loadMaterials();
                    showMaterial();
                    return;
                }
                if (requestCode == 1) {
                    this.material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", new Object[]{materielCode});
                    loadMaterials();
                    showMaterial();
                    return;
                }
            }
        }
    }

    protected void chooseStorage() {
        // Uses storages without a null check; loadIntentData always assigns it from queryList
        // before this can run.
        if (this.storages.size() == 0) {
            toast("当前仓库没有任何库位，请先创建！");
        } else {
            chooseItem("选择库位", this.storages, this.storageIndex, new StorageItemSelectedCallback(this));
        }
    }

    private void setupRecycler() {
        // Editing an existing temporary item fixes the material to the one with that item's
        // material code.
        if (this.temporaryItem != null) {
            this.material = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", new Object[]{this.temporaryItem.getMaterielCode()});
            showMaterial();
        }
        setupMaterialInput();
        this.itemList.setItemAnimator(new DefaultItemAnimator());
        this.itemList.setLayoutManager(new LinearLayoutManager(this));
        this.adapter = new TemporaryItemAdapter(this.items, this);
        this.adapter.setActionListener((TemporaryItemActionCallback) this);
        this.adapter.setClickListener((TemporaryItemClickCallback) this);
        this.itemList.setAdapter(this.adapter);
    }

    private void setupMaterialInput() {
        MaterialNameAdapter adapter = new MaterialNameAdapter(this, this.materialNames, 5);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the dropdown is as wide as its content. A
        // threshold of 1 shows suggestions after the first typed character.
        this.materialNameInput.setDropDownWidth(-2);
        this.materialNameInput.setThreshold(1);
        this.materialNameInput.setAdapter(adapter);
        this.materialNameInput.setOnItemClickListener(new MaterielSuggestItemClickListener(this));
        this.materialNameInput.addTextChangedListener(new MaterielNameWatcher(this));
    }

    /**
     * Returns the first exact, case-sensitive match, or -1. The index matches materials because
     * loadMaterials fills both lists in the same order. The name must not be null.
     */
    protected int indexOfMaterial(String name) {
        for (int i = 0; i < this.materialNames.size(); i++) {
            if (name.equals(this.materialNames.get(i))) {
                return i;
            }
        }
        return -1;
    }

    private void loadMaterials() {
        this.materials = ActiveRecordHelper.getInstance().queryList(StoneMaterial.class, "", new Object[]{""});
        // materialNames is cleared and refilled in place, not replaced, so it stays the same list
        // object that was passed to MaterialNameAdapter.
        this.materialNames.clear();
        for (int i = 0; i < this.materials.size(); i++) {
            this.materialNames.add(this.materials.get(i).getMaterialName());
        }
    }

    private void bindViews() {
        this.codeText = (TextView) findViewById(R.id.jiaofu_code);
        this.tapeText = (TextView) findViewById(R.id.tape_textview);
        this.materialNameInput = (AutoCompleteTextView) findViewById(R.id.materiel_name_textview);
        this.itemList = (RecyclerView) findViewById(R.id.block_list);
    }

    final void showMaterial() {
        if (this.material == null) {
            this.materialNameInput.setText("");
            this.tapeText.setText("");
            return;
        }
        this.tapeText.setText(this.material.getMaterialTapeValue());
        this.materialNameInput.setText(this.material.getMaterialName());
        // Puts the cursor at the end of the name. Setting the text can start suggestion filtering,
        // which is why the dropdown is dismissed afterwards.
        this.materialNameInput.setSelection(this.materialNameInput.length());
        this.materialNameInput.dismissDropDown();
    }

    /**
     * Updates only the tape label and leaves the name field as it is.
     */
    final void refreshTape() {
        if (this.material == null) {
            this.tapeText.setText("");
        } else {
            this.tapeText.setText(this.material.getMaterialTapeValue());
        }
    }

    private void loadIntentData() {
        Intent startIntent = getIntent();
        String storeCode = startIntent.getStringExtra("store_code");
        this.storehouse = ActiveRecordHelper.getInstance().queryFirst(StoneStorehouse.class, "storeCode=?", new Object[]{storeCode});
        String temporaryItemCode = startIntent.getStringExtra("temporary_item");
        if (temporaryItemCode != null) {
            this.temporaryItem = ActiveRecordHelper.getInstance().queryFirst(StoneBlockTemporaryInStoreItem.class, "temporaryCode=?", new Object[]{temporaryItemCode});
        }
        this.tempId = startIntent.getStringExtra("temporary_id");
        this.storages = ActiveRecordHelper.getInstance().queryList(StoneStorage.class, "storeCode=?", new Object[]{storeCode});
        // storageNames is only built when the storehouse has storages; otherwise it stays null.
        if (this.storages.size() > 0) {
            this.storageNames = new String[this.storages.size()];
            for (int i = 0; i < this.storages.size(); i++) {
                this.storageNames[i] = this.storages.get(i).getStorageName();
            }
            this.storageIndex = 0;
        }
    }

    @Override
    public void onClick(StoneBlockTemporaryInStoreItem item) {
        boolean isNew = true;
        int index = -1;
        for (int i = 0; i < this.items.size(); i++) {
            if (this.items.get(i).getTemporaryCode().equals(item.getTemporaryCode())) {
                index = i;
                isNew = false;
                break;
            }
        }
        if (isNew) {
            this.items.add(item);
            this.adapter.notifyItemInserted(this.items.size() - 1);
        } else {
            this.items.set(index, item);
            this.adapter.notifyItemChanged(index);
        }
        updateButtons();
    }

    @Override
    public void onItemAction(TemporaryItemViewHolder holder, int position) {
        // Reopens the dialog on the existing item, which keeps its temporary code, so the save
        // comes back through onClick as a replacement. The dialog uses the current material's
        // units.
        StoneBlockTemporaryInStoreItem item = this.items.get(position);
        Bundle args = new Bundle();
        args.putParcelable("MATERIAL", this.material);
        args.putParcelable("DATA", item);
        AddBlockDialogFragment dialog = AddBlockDialogFragment.newInstance(args);
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "addBlock");
    }

    @Override
    public void onItemViewClick(View view, int position) {
        // Removal is not immediate; RemoveMaterielClickListener receives the position and runs
        // only after the user answers the confirmation.
        DialogUtils.getInstance().showMessage(this, "提示", "是否删除该颗荒料", new RemoveMaterielClickListener(this, position));
    }

    /**
     * The material input and the primary-data and submit buttons are enabled only while the list
     * is empty, so the material cannot be changed once blocks have been added for it.
     */
    final void updateButtons() {
        boolean doEnabled;
        if (this.items.size() == 0) {
            doEnabled = true;
        } else {
            doEnabled = false;
        }
        if (doEnabled) {
            this.materialNameInput.setEnabled(true);
            findViewById(R.id.btn_primary_data).setEnabled(true);
            findViewById(R.id.btn_submit).setEnabled(true);
            return;
        }
        this.materialNameInput.setEnabled(false);
        findViewById(R.id.btn_primary_data).setEnabled(false);
        findViewById(R.id.btn_submit).setEnabled(false);
    }

}
