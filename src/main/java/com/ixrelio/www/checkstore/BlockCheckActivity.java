/*
 * Lets the user choose a storehouse, a storage inside it and a material from locally stored
 * records, then asks the server to get or create a block stocktake for that choice. Each choice
 * comes from typing into an autocomplete input that is matched against a name list, or from a
 * picker or a separate material screen. Name lists are filled in the same order as their record
 * lists, so the index of a name selects its record. The chosen storehouse decides which storages
 * load, through storehouseIndex. The search starts in performSearch, and loadCheckList and
 * showCheckResult fetch a check list and open it after a short delay.
 */
package com.ixrelio.www.checkstore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneBlockCheckList;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.MaterialNameAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.basicdata.materiel.MaterialListActivity;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.AsyncLoader;
import com.ixrelio.www.utils.InputFieldHelper;
import dortevo.framework.util.ListSearchHelper;

import java.util.ArrayList;

public class BlockCheckActivity extends BasicActivity {

    private TextView       historyButton;
    AutoCompleteTextView       materialInput;
    AutoCompleteTextView       storehouseInput;
    AutoCompleteTextView       storageInput;
    /**
     * Parallel to materialNames, storehouseNames and storageNames: index i in a record list and
     * index i in its name list describe the same record.
     */
    ArrayList<StoneMaterial>   materials;
    ArrayList<StoneStorehouse> storehouses;
    ArrayList<StoneStorage>    storages;
    StoneMaterial     selectedMaterial;
    StoneStorehouse   selectedStorehouse;
    StoneStorage      selectedStorage;
    /**
     * Is -1 while no storehouse exists or after a typed name fails to match; it also sets the
     * preselected row in the storehouse picker.
     */
    int storehouseIndex = -1;
    int storageIndex    = -1;
    private MaterialNameAdapter storehouseAdapter;
    private ArrayList<String> materialNames   = new ArrayList<>();
    private ArrayList<String> storehouseNames = new ArrayList<>();
    ArrayList<String> storageNames   = new ArrayList<>();
    View loadingLayout;
    TextView loadingText;
    View searchButton;
    private View storehouseClearButton;
    private View storageClearButton;
    private View materialClearButton;
    private int  initialIndex      = 0;
    /**
     * Request code for the material picker; onActivityResult ignores replies with any other code.
     */
    private int      materialRequestCode = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stone_block_check_c);
        initTitleBar();
        findViews();
        // loadData must follow findViews because loadStorages clears storageInput. bindListeners
        // must follow initTitleBar, which assigns historyButton.
        loadData();
        setupInputs();
        bindListeners();
    }


    private void setupInputs() {
        setupStorehouseInput();
        setupStorageInput();
        setupMaterialInput();
        loadingLayout.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
    }


    private void setupMaterialInput() {
        MaterialNameAdapter adapter = new MaterialNameAdapter(this, materialNames, 5);
        materialInput.setDropDownWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A threshold of 1 shows suggestions from the first typed character.
        materialInput.setThreshold(1);
        materialInput.setAdapter(adapter);
        materialInput.setOnItemClickListener(new BlockCheckActivityItemClickListener(this));
    }

    /**
     * Looks up the typed text's position in materialNames, which loadMaterials fills in the same
     * order as materials. When the lookup returns -1, selectedMaterial keeps whatever value it
     * already had.
     */
    protected void resolveMaterial() {
        String materialName = materialInput.getText().toString();
        int index = ListSearchHelper.getInstance().indexOf(materialNames, materialName);
        if (index != -1) {
            selectedMaterial = materials.get(index);
        }
    }

    private void setupStorageInput() {
        MaterialNameAdapter adapter = new MaterialNameAdapter(this, storageNames, 5);
        storageInput.setDropDownWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        storageInput.setThreshold(1);
        storageInput.setAdapter(adapter);
        storageInput.setOnItemClickListener(new StorehouseItemClickListener(this));
    }

    protected void resolveStorage() {
        String storageName = storageInput.getText().toString();
        int index = ListSearchHelper.getInstance().indexOf(storageNames, storageName);
        // storageIndex keeps the raw lookup result, so it is -1 after a miss, and
        // showStoragePicker passes it as the preselected row.
        storageIndex = index;
        if (index != -1) {
            selectedStorage = storages.get(index);
        }
    }


    private void setupStorehouseInput() {
        storehouseAdapter = new MaterialNameAdapter(this, storehouseNames, 5);
        storehouseInput.setDropDownWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        storehouseInput.setThreshold(1);
        storehouseInput.setAdapter(storehouseAdapter);
        storehouseInput.setOnItemClickListener(new StorageItemClickListener(this));
    }


    protected void resolveStorehouse() {
        String storehouseName = storehouseInput.getText().toString();
        int index = ListSearchHelper.getInstance().indexOf(storehouseNames, storehouseName);
        // storehouseIndex is set before loadStorages because loadStorages queries by the
        // storehouse at that index. A match enables the storage input and reloads its storages,
        // which also clears its text; a miss disables storage entry.
        storehouseIndex = index;
        if (index != -1) {
            selectedStorehouse = storehouses.get(index);
            storageInput.setEnabled(true);
            loadStorages();
        } else {
            storageInput.setEnabled(false);
        }
    }


    private void findViews() {
        loadingLayout = findViewById(R.id.layout_loading);
        loadingText = (TextView) findViewById(R.id.tv_loading_des);

        searchButton = findViewById(R.id.btn_blockcheck_search);

        storehouseInput = (AutoCompleteTextView) findViewById(R.id.et_blockcheck_storehouse_name);
        storageInput = (AutoCompleteTextView) findViewById(R.id.et_blockcheck_stock_name);
        materialInput = (AutoCompleteTextView) findViewById(R.id.et_blockcheck_material_name);
        storehouseClearButton = findViewById(R.id.btn_blockcheck_storehouse_clear);
        storageClearButton = findViewById(R.id.btn_blockcheck_stock_clear);
        materialClearButton = findViewById(R.id.btn_blockcheck_material_clear);
        // InputFieldHelper pairs each input with its clear button and a callback object.
        InputFieldHelper.getInstance().bindClearButtonWithCallback(storehouseInput,storehouseClearButton,new BlockCheckStorehouseTextWatcher(this));
        InputFieldHelper.getInstance().bindClearButtonWithCallback(storageInput,storageClearButton,new BlockCheckStorageTextWatcher(this));
        InputFieldHelper.getInstance().bindClearButtonWithCallback(materialInput,materialClearButton,new MaterialSearchCallback(this));
    }

    /**
     * Scans linearly for the first exact match and returns -1 if there is none. The argument must
     * be non-null because equals is called on it. With names [North, South], "South" gives 1.
     */
    protected int indexOfStorehouse(String storehouseName) {
        int index = -1;
        for(int i=0; i<storehouseNames.size(); i++) {
            if (storehouseName.equals(storehouseNames.get(i))) {
                index = i;
                break;
            }
        }
        return index;
    }


    /**
     * Same exact-match scan as indexOfStorehouse, over storageNames.
     */
    protected int indexOfStorage(String storageName) {
        int index = -1;
        for(int i=0; i<storageNames.size(); i++) {
            if (storageName.equals(storageNames.get(i))) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Same exact-match scan as indexOfStorehouse, over materialNames.
     */
    protected int indexOfMaterial(String materialName) {
        int index = -1;
        for(int i=0; i<materialNames.size(); i++) {
            if (materialName.equals(materialNames.get(i))) {
                index = i;
                break;
            }
        }
        return index;
    }

    private void loadData() {
        loadStoreData();
        loadMaterials();
    }

    private void loadMaterials() {
        // materialNames is rebuilt in query order, so resolveMaterial can map a name's index back
        // to the same material.
        materials = ActiveRecordHelper.getInstance().queryList(StoneMaterial.class, "", new Object[]{""});
        materialNames.clear();
        for(int i=0; i<materials.size(); i++) {
            materialNames.add(materials.get(i).getMaterialName());
        }
    }

    private void loadStoreData() {
        loadStorehouses();
        loadStorages();
    }

    private void loadStorehouses() {
        storehouses = ActiveRecordHelper.getInstance().queryList(StoneStorehouse.class, "", new Object[]{""});
        storehouseNames.clear();
        // storehouseIndex becomes 0 only when at least one storehouse exists, so the first
        // loadStorages call reads the first storehouse. With none, it stays -1.
        if (storehouses.size() > 0) {
            for(int i=0; i<storehouses.size(); i++) {
                storehouseNames.add(storehouses.get(i).getStoreName());
            }
            storehouseIndex = 0;
        }
    }

    final void loadStorages() {
        storageInput.setText("");
        // Returning here when there are no storehouses means get is never called with
        // storehouseIndex -1. storages and storageNames are then left as they were.
        if(storehouses.size()==0){
            return;
        }
        // Only storages whose storeCode equals the code of the storehouse at storehouseIndex are
        // loaded.
        storages = ActiveRecordHelper.getInstance().queryList(StoneStorage.class, "storeCode=?", new Object[]{storehouses.get(storehouseIndex).getStoreCode()});
        storageNames.clear();
        if (storages.size() > 0) {
            for(int i=0; i<storages.size(); i++) {
                storageNames.add(storages.get(i).getStorageName());
            }
            // The first storage becomes the picker's preselected row when any exist.
            storageIndex = 0;
        }
    }

    private void bindListeners() {
        findViewById(R.id.head_back).setOnClickListener(new BlockCheckBackClickListener(this));
        searchButton.setOnClickListener(new ActionClickListener(this));
        findViewById(R.id.btn_search).setOnClickListener(new SubmitClickListener(this));
        findViewById(R.id.btn_blockcheck_refresh).setOnClickListener(new BlockCheckRefreshClickListener(this));
        findViewById(R.id.btn_blockcheck_back).setOnClickListener(new BlockCheckBackListener(this));
        historyButton.setOnClickListener(new BlockCheckAddListener(this));
    }

    protected void openMaterialPicker() {
        Intent intent = new Intent(this, MaterialListActivity.class);
        // The picked material's code comes back under "materiel_code" and is handled in
        // onActivityResult.
        intent.putExtra("IS_INSTORE",true);
        startActivityForResult(intent, materialRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A reply counts only when it carries an intent and matches materialRequestCode. A
        // returned code is looked up in the local material records and its name is shown in the
        // input.
        if (data != null && requestCode == this.materialRequestCode) {
            String materialCode = data.getStringExtra("materiel_code");
            if(materialCode != null){
                selectedMaterial = ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class,"materialCode=?",new Object[]{materialCode});
                materialInput.setText(selectedMaterial.getMaterialName());
                // Closes any suggestion list that setting the text may have opened.
                materialInput.dismissDropDown();
            }
        }
    }

    protected void showStoragePicker() {
        // Picking a storage needs a chosen storehouse and at least one storage in it. Each failed
        // check shows a toast and returns.
        if(selectedStorehouse == null){
            toast("请先选择仓库！");
            return;
        }
        if(storages.size() == 0){
            toast("当前仓库没有任何库位，请先创建！");
            return;
        }
        chooseItem("选择库位",storages,storageIndex,new BlockCheckStorageSelectListener(this));
    }

    protected void showStorehousePicker() {
        // With no storehouses there is nothing to pick, so a toast is shown instead.
        if(storehouses.size() == 0){
            toast("当前无任何仓库，请先创建！");
            return;
        }
        chooseItem("选择仓库",storehouses,storehouseIndex,new BlockCheckStorehouseSelectListener(this));
    }

    protected void performSearch() {
        // At least one of storehouse, storage or material must be chosen, and unchosen ones are
        // sent as empty codes. With only a material chosen, the call receives "", "", "" and that
        // material's code.
        if(selectedStorehouse == null && selectedStorage == null && selectedMaterial == null) {
            toast("请输入至少一项盘点条件！");
            return;
        }

        // Disabling the button means further taps cannot start a second request while this one is
        // outstanding.
        searchButton.setEnabled(false);
        String storehouseCode = "";
        if (selectedStorehouse != null) {
            storehouseCode = selectedStorehouse.getStoreCode();
        }
        String blockCode = "";
        if (selectedStorage != null) {
            blockCode = selectedStorage.getStorageCode();
        }
        String matCode = "";
        if (selectedMaterial != null) {
            matCode = selectedMaterial.getMaterialCode();
        }

        loadingLayout.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.VISIBLE);
        ServerApi.getInstance().getAndCreateBlStocktake(storehouseCode, blockCode, "", matCode, new StorehouseQueryCallback(this,this));
    }

    protected void loadCheckList(String checkCode) {
        // Fetches the check list for checkCode as a StoneBlockCheckList and hands it to
        // BlockCheckQueryCallback.
        AsyncLoader.fetch(checkCode, new BlockCheckQueryCallback(this), 0, StoneBlockCheckList.class);
    }

    void showCheckResult(StoneBlockCheckList info) {
        // Posting on loadingText's queue runs OpenBlockCheckListRunnable on the main thread 500 ms
        // later, with the loaded list.
        loadingText.postDelayed(new OpenBlockCheckListRunnable(this,info), 500);
    }

    private void initTitleBar() {
        TextView textView = (TextView) findViewById(R.id.head_title);
        textView.setText("荒料盘点");
        findViewById(R.id.head_action).setVisibility(View.GONE);
        ImageView backButton = (ImageView) findViewById(R.id.head_back);
        backButton.setImageResource(R.drawable.actionbar_back);
        // The header's text view becomes the 历史 button. bindListeners attaches its click listener,
        // so this method must run first.
        historyButton = (TextView) findViewById(R.id.head_text);
        historyButton.setVisibility(View.VISIBLE);
        historyButton.setText("历史");
    }

}
