/*
 * Sets up the screen that starts a slab stock check. The check can be narrowed by storehouse,
 * storage location and material, and the result opens after a short delay. On creation it binds
 * the views, reads storehouses, their storages and all materials from the local store into object
 * lists with matching name lists, and wires three auto-complete inputs to adapters over those name
 * lists. A typed or picked name becomes an object by finding its position in a name list and
 * reading the same position in the object list, so each pair of lists must stay index-aligned.
 * Submitting sends the codes of whatever is selected to the server and shows the loading view.
 */
package com.ixrelio.www.checkstore;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StonePlateCheckList;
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
import com.ixrelio.www.api.AppSettings;

import java.util.ArrayList;

/**
 * 大板盘点
 */
public class PlateCheckActivity extends BasicActivity {

    /**
     * Storehouse input; when its text resolves to a storehouse, the storage list is reloaded for
     * that storehouse.
     */
    AutoCompleteTextView storehouseInput2;

    AutoCompleteTextView materialInput;

    AutoCompleteTextView storageInput;
    View loadingView;
    TextView loadingText;

    /**
     * Positions in storehouses and storages, with -1 meaning none. Each becomes 0 after loading if
     * its list is non-empty, and each is passed to chooseItem as the preselected row.
     */
    int storehouseIndex = -1;
    int storageIndex = -1;
    ArrayList<StoneStorehouse> storehouses;
    ArrayList<StoneStorage> storages;
    /**
     * The resolve methods set these, and submitCheck sends a code for each one that is non-null,
     * so at least one of the three must be set before submitting.
     */
    StoneStorehouse selectedStorehouse;
    StoneStorage selectedStorage;
    ArrayList<StoneMaterial> materials;
    StoneMaterial selectedMaterial;

    /**
     * Name lists index-aligned with materials, storehouses and storages; the adapters and the
     * resolve lookups read positions from them.
     */
    private ArrayList<String> materialNames = new ArrayList<>();
    private ArrayList<String> storehouseNames = new ArrayList<>();
    ArrayList<String> storageNames = new ArrayList<>();

    private int pageIndex = 0;

    private TextView historyLabel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plate_check);
        setupTitleBar();
        // Views must be bound before loadData because loadStorages clears storageInput. Data must
        // load before setupInputs so the name lists are filled when the adapters receive them.
        bindViews();
        loadData();
        setupInputs();
        // setupTitleBar assigned historyLabel earlier, which this step needs.
        setClickListeners();
    }

    private void setupInputs() {
        setupStorehouseInput();
        setupStorageInput();
        setupMaterialInput();
        // Loading indicators start hidden; only submitCheck shows them.
        loadingView.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
    }

    private void setupMaterialInput() {
        MaterialNameAdapter adapter = new MaterialNameAdapter(this, materialNames, 5);
        materialInput.setDropDownWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // With threshold 1, suggestions appear after the first typed character.
        materialInput.setThreshold(1);
        materialInput.setAdapter(adapter);
        materialInput.setOnItemClickListener(new PlateCheckItemClickListener(this));
    }

    /**
     * Finds the typed name's position in materialNames and takes the material at that position;
     * with no match the previous selection is kept.
     */
    protected void resolveMaterial() {
        String name = materialInput.getText().toString();
        int i = AppSettings.getInstance().indexOf(materialNames, name);
        if (i != -1) {
            selectedMaterial = materials.get(i);
        }
    }

    private void setupStorageInput() {
        MaterialNameAdapter adapter = new MaterialNameAdapter(this, storageNames, 5);
        storageInput.setDropDownWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        storageInput.setThreshold(1);
        storageInput.setAdapter(adapter);
        storageInput.setOnItemClickListener(new PlateCheckItemClickOneListener(this));
    }

    /**
     * Same lookup for storage, except storageIndex becomes -1 on no match while selectedStorage
     * keeps its previous value.
     */
    protected void resolveStorage() {
        String name = storageInput.getText().toString();
        int i = AppSettings.getInstance().indexOf(storageNames, name);
        storageIndex = i;
        if (i != -1) {
            selectedStorage = storages.get(i);
        }
    }

    private void setupStorehouseInput() {
        storehouseAdapter = new MaterialNameAdapter(this, storehouseNames, 5);
        storehouseInput2.setDropDownWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        storehouseInput2.setThreshold(1);
        storehouseInput2.setAdapter(storehouseAdapter);
        storehouseInput2.setOnItemClickListener(new PlateCheckItemClickTwoListener(this));
    }

    /**
     * On a match, storehouseIndex points at the chosen storehouse, so the following loadStorages
     * queries that storehouse's storages. With no match, selectedStorehouse and the storage list
     * stay as they were.
     */
    protected void resolveStorehouse() {
        String name = storehouseInput2.getText().toString();
        int i = AppSettings.getInstance().indexOf(storehouseNames, name);
        storehouseIndex = i;
        if (i != -1) {
            selectedStorehouse = storehouses.get(i);
            loadStorages();
        }
    }

    /**
     * Linear search for the first exact name match, or -1 if none; s must not be null because
     * equals is called on it.
     */
    protected int indexOfStorehouse(String s) {
        for (int i = 0; i < storehouseNames.size(); i++) {
            if (s.equals(storehouseNames.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Same search over storageNames.
     */
    protected int indexOfStorage(String s) {
        for (int i = 0; i < storageNames.size(); i++) {
            if (s.equals(storageNames.get(i))) {
                return i;
            }
        }
        return -1;
    }
    /**
     * Same search over materialNames.
     */
    protected int indexOfMaterial(String s) {
        for (int i = 0; i < materialNames.size(); i++) {
            if (s.equals(materialNames.get(i))) {
                return i;
            }
        }
        return -1;
    }
    private void bindViews() {
        loadingView = findViewById(R.id.load_view);
        loadingText = (TextView) findViewById(R.id.loading_text);

        submitButton = findViewById(R.id.start_check);
        storehouseInput2 = (AutoCompleteTextView) findViewById(R.id.storehouse_f_4);
        storageInput = (AutoCompleteTextView) findViewById(R.id.storage_f_5);
        materialInput = (AutoCompleteTextView) findViewById(R.id.material_f_2);

        storehouseClearView = findViewById(R.id.storehouse_clear_view_4);
        storageClearView = findViewById(R.id.storage_clear_view_5);
        materialClearView = findViewById(R.id.clear_5);

        // Each input gets a clear button plus a watcher that receives this activity.
        InputFieldHelper.getInstance().bindClearButtonWithCallback(storehouseInput2,
                storehouseClearView, new StorehouseTextWatcher(this));
        InputFieldHelper.getInstance().bindClearButtonWithCallback(storageInput,
                storageClearView, new StorageTextWatcher(this));
        InputFieldHelper.getInstance().bindClearButtonWithCallback(materialInput,
                materialClearView, new MaterialTextWatcher(this));
    }

    private void loadData() {
        loadStorehouseData();
        loadMaterials();
    }

    private void loadMaterials() {
        // The order of this list fixes the positions that materialNames mirrors and
        // resolveMaterial relies on.
        materials = ActiveRecordHelper.getInstance()
                .queryList(StoneMaterial.class, "", new Object[]{""});
        materialNames.clear();
        for (int i = 0; i < materials.size(); i++) {
            materialNames.add(materials.get(i).getMaterialName());
        }
    }

    private void loadStorehouseData() {
        loadStorehouses();
        loadStorages();
    }

    private void loadStorehouses() {
        storehouses = ActiveRecordHelper.getInstance().queryList(StoneStorehouse.class,
                "", new Object[]{""});
        storehouseNames.clear();
        // storehouseIndex stays -1 when no storehouse exists. Otherwise the first storehouse is
        // the default, and loadStorages loads its storages.
        if (storehouses.size() > 0) {
            for (int i = 0; i < storehouses.size(); i++) {
                storehouseNames.add(storehouses.get(i).getStoreName());
            }
            storehouseIndex = 0;
        }
    }

    /**
     * Clears the storage text, then queries storages by the store code of
     * storehouses[storehouseIndex]. For example, with storehouseIndex 2 the query uses the third
     * storehouse's code, and storageIndex resets to 0 if that storehouse has any storages.
     */
    final void loadStorages() {
        storageInput.setText("");
        // With no storehouses there is no store code to query by, so storages becomes an empty
        // list.
        if (storehouses.size() == 0) {
            storages = new ArrayList<>();
        } else {
            storages = ActiveRecordHelper.getInstance().queryList(StoneStorage.class,
                    "storeCode=?", new Object[]{storehouses.get(storehouseIndex).getStoreCode()});
            storageNames.clear();
            if (storages.size() > 0) {
                for (int i = 0; i < storages.size(); i++) {
                    storageNames.add(storages.get(i).getStorageName());
                }
                storageIndex = 0;
            }
        }
    }

    private void setClickListeners() {
        findViewById(R.id.back).setOnClickListener(new PlateCheckCloseListener(this));
        submitButton.setOnClickListener(new PlateCheckSubmitListener(this));
        findViewById(R.id.submit).setOnClickListener(new PlateCheckChooseStorehouseListener(this));
        findViewById(R.id.storage_select_view).setOnClickListener(new PlateCheckFirstActionListener(this));
        findViewById(R.id.material_select_view).setOnClickListener(
                new PlateCheckSecondActionListener(this));
        historyLabel.setOnClickListener(new PlateCheckOpenListListener(this));
    }

    private View storehouseClearView;
    private View storageClearView;
    private View materialClearView;
    View submitButton;


    protected void openMaterialList() {
        Intent intent = new Intent(this, MaterialListActivity.class);
        intent.putExtra("IS_INSTORE", true);
        // The chosen material comes back through onActivityResult under requestCode 1.
        startActivityForResult(intent, requestCode);
    }

    private int requestCode = 1;

    @Override
    protected void onActivityResult(int requestCode, int rCode, Intent data) {
        // Only the request code is checked, not rCode. A missing materiel_code extra leaves the
        // current selection unchanged.
        if (data != null && requestCode == this.requestCode) {
            String code = data.getStringExtra("materiel_code");
            if (code != null) {
                selectedMaterial = ActiveRecordHelper.getInstance()
                        .queryFirst(StoneMaterial.class, "materialCode=?", new Object[]{code});
                // The picked material's name is written into the input, and any open suggestion
                // dropdown is closed.
                materialInput.setText(selectedMaterial.getMaterialName());
                materialInput.dismissDropDown();
            }
        }
    }

    /**
     * Storages are offered only after a storehouse is selected and only if it has storages;
     * storageIndex preselects the current row.
     */
    protected void chooseStorage() {
        if (selectedStorehouse == null) {
            toast("请先选择仓库！");
        } else if (storages.size() == 0) {
            toast("当前仓库没有任何库位，请先创建！");
        } else {
            chooseItem("选择库位", storages, storageIndex, new StoneStorageSelectListener(this));
        }
    }

    private MaterialNameAdapter storehouseAdapter;

    /**
     * Needs at least one storehouse; storehouseIndex preselects the current one.
     */
    protected void chooseStorehouse() {
        if (storehouses.size() == 0) {
            toast("当前无任何仓库，请先创建！");
        } else {
            chooseItem("选择仓库", storehouses, storehouseIndex, new StoneStorehouseSelectListener(this));
        }
    }

    protected void submitCheck() {
        // The check is rejected only when all three criteria are empty; any one is enough.
        if (selectedStorehouse == null && selectedStorage == null && selectedMaterial == null) {
            toast("请输入至少一项盘点条件！");
        } else {
            // Disabled to block duplicate submits; re-enabled when the result opens or fails.
            submitButton.setEnabled(false);
            // Unselected criteria are sent as empty strings, and customerCode is always empty from
            // this screen.
            String storehouseCode = "";
            if (selectedStorehouse != null) {
                storehouseCode = selectedStorehouse.getStoreCode();
            }
            String storageCode = "";
            if (selectedStorage != null) {
                storageCode = selectedStorage.getStorageCode();
            }
            String customerCode = "";
            String materialCode = "";
            if (selectedMaterial != null) {
                materialCode = selectedMaterial.getMaterialCode();
            }
            // The loading view is shown before the server request and stays visible until a
            // callback changes it.
            loadingView.setVisibility(View.VISIBLE);
            loadingText.setVisibility(View.VISIBLE);
            ServerApi.getInstance().getAndCreateSlStocktake(storehouseCode, storageCode,
                    customerCode, materialCode, new PlateCheckSearchCallback(this, this));
        }
    }

    protected void fetchPlateChecks(String url) {
        // Loads the record at this url as StonePlateCheckList and hands it to the load callback.
        AsyncLoader.fetch(url, new PlateCheckLoadCallback(this), 0, StonePlateCheckList.class);
    }

    void showResultDelayed(final StonePlateCheckList plateCheckList) {
        // The runnable is posted on loadingText, so it runs on the UI thread after 500 ms.
        loadingText.postDelayed(new PlateCheckOpenDetailRunnable(this, plateCheckList), 500);
    }

    /**
     * Adapts the shared title bar: hides its search field, shows a cancel icon on back, and shows
     * the add_text label as the history link that setClickListeners wires up.
     */
    private void setupTitleBar() {
        ((TextView) findViewById(R.id.base_title)).setText("大板盘点");
        findViewById(R.id.searchInput).setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.back)).setImageResource(R.drawable.cancel);
        historyLabel = (TextView) findViewById(R.id.add_text);
        historyLabel.setVisibility(View.VISIBLE);
        historyLabel.setText("历史");
    }

}
