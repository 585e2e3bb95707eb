/*
 * Lets the user move stone plates of one tie, read from the host activity's intent, to a
 * storehouse and an optional storage location. On first view creation it reads the tie and fills
 * the header views. It then preselects the first locally stored storehouse and that storehouse's
 * first storage, and requests all pieces of the tie from the server. The checked list holds one
 * flag per piece, by position, and drives the selection count, the select-all label and the submit
 * path. When every piece is checked the whole tie is relocated; otherwise only the checked pieces
 * are moved.
 */
package com.ixrelio.www.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.contentobj.StonePlateByPiece;
import com.ixrelio.contentobj.StonePlateByTie;
import com.ixrelio.contentobj.StoneStorage;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.AsyncLoader;
import com.ixrelio.www.utils.ImageLoader;

import java.util.ArrayList;

public class MoveTiePlateFragment extends BasiceFragment {

    private TextView titleView;
    private ListView listView;
    private TextView selectAllView;
    private View rootView;
    ArrayList<StonePlateByPiece> pieces = new ArrayList<>();
    PieceListAdapter adapter;
    ArrayList<StoneStorage> storages = new ArrayList<>();
    ArrayList<StoneStorehouse> storehouses = new ArrayList<>();
    /**
     * Read index-for-index with pieces, as collectCheckedIds shows: flag i belongs to
     * pieces.get(i), so checked must never be longer than pieces and both must keep the same
     * order.
     */
    ArrayList<Boolean> checked = new ArrayList<>();
    private StonePlateByTie plateTie;
    private String tieId;
    private ImageView materialImageView;
    TextView storehouseView;
    TextView storageView;
    private EditText remarkEdit;
    /**
     * -1 means nothing selected; loadStorehouses sets 0 when a first storehouse exists, and
     * storageIndex indexes storages, which holds only the selected storehouse's storages.
     */
    int storehouseIndex = -1;
    int storageIndex = -1;
    TextView selectedCountView;

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The root is cached across view recreation, so setup and the server request run once per
        // fragment instance. The order matters because initViews reads plateTie and the later
        // steps write into views that initViews looks up.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_move_plate, null);
            readIntentData();
            initViews();
            showTitle();
            loadStorehouses();
            loadPieces();
            bindListeners();
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The cached root is detached from its old parent so the next onCreateView can return it
        // again, since an Android view may have only one parent.
        super.onDestroyView();
        ((ViewGroup) rootView.getParent()).removeView(rootView);
    }

    private void loadStorehouses() {
        // Empty selection and arguments query every stored storehouse; with none, both indexes
        // stay -1 and the labels keep their inflated text.
        storehouses = ActiveRecordHelper.getInstance().queryList(StoneStorehouse
                        .class,
                "", "");
        if (storehouses.size() > 0) {
            storehouseIndex = 0;
            storehouseView.setText(storehouses.get(0).getStoreName());
            // Storages are loaded only for the first storehouse, matched by its store code.
            storages = ActiveRecordHelper.getInstance().queryList(StoneStorage
                            .class,
                    "storeCode=?",
                    storehouses.get(0).getStoreCode());
            if (storages.size() > 0) {
                storageView.setText(storages.get(0).getStorageName());
                storageIndex = 0;
            }
        }
    }

    private void bindListeners() {
        selectAllView.setOnClickListener(new MoveTiePlateSelectAllClickListener(this));
        listView.setOnItemClickListener(new MoveTiePlateItemClickListener(this));
        rootView.findViewById(R.id.submit_button).setOnClickListener(new MoveTiePlateSubmitClickListener(this));
        rootView.findViewById(R.id.choose_storage).setOnClickListener(new
                MoveTiePlateSelectStorageClickListener(this));
        rootView.findViewById(R.id.add_storage).setOnClickListener(new
                MoveTiePlateAddStorageClickListener(this));
        rootView.findViewById(R.id.add_storehouse).setOnClickListener(new
                MoveTiePlateStorehouseClickListener(this));
        rootView.findViewById(R.id.choose_storehouse).setOnClickListener(new
                MoveTiePlateSelectStorehouseClickListener(this));
    }

    /**
     * Starts creating a new storage inside the selected storehouse, with the callback receiving
     * the outcome; without a selected storehouse it only shows a toast.
     */
    protected void openStorehouse() {
        if (storehouseIndex == -1)
            showToast("请先选择仓库");
        else
            addStorage(new MoveTiePlateStorageCreatedCallback(this),
                    storehouses.get(storehouseIndex));
    }

    protected void chooseStorehouse() {
        if (storehouses.size() == 0) {
            showToast("当前没有任何仓库，请先创建");
            return;
        }
        // The current index goes along with the list so the chooser knows the present choice, and
        // the listener receives the new one.
        getBasicActivity().chooseItem("选择仓库", storehouses, storehouseIndex, new MoveTiePlateStorehouseItemSelectListener(this));
    }

    /**
     * Linear search for the first storage whose name equals name exactly, returning -1 when
     * storages is null or nothing matches; each storage name must be non-null because equals is
     * called on it.
     */
    final int findStorageIndex(String name) {
        if (storages != null)
            for (int i = 0; i < storages.size(); i++)
                if (storages.get(i).getStorageName().equals(name))
                    return i;
        return -1;
    }

    protected void chooseStorage() {
        if (storehouseIndex == -1) {
            showToast("请先选择仓库");
            return;
        }

        if (storages.size() == 0) {
            showToast("当前仓库没有任何库位，请先创建");
            return;
        }

        getBasicActivity().chooseItem("选择库位", storages, storageIndex, new MoveTiePlateStorageItemSelectListener(this));
    }

    /**
     * Needs a storehouse and at least one checked piece, while the storage stays optional.
     * Example: with 4 pieces all checked the tie moves as one unit with its version; with 2 of
     * them checked only those 2 move.
     */
    protected void submitMove() {
        if (storehouseIndex == -1)
            showToast("请选择目标仓库");
        else if (isNoneChecked())
            showToast("请至少选择一片进行操作！");
        else {
            getBasicActivity().showProgressView();
            if (isAllChecked()) {
                moveWholeTie();
            }
            else
                movePieces();
        }
    }

    /**
     * Sends the tie's system id and version; storage code and name stay empty strings when no
     * storage is chosen.
     */
    private void moveWholeTie() {
        String remarks = remarkEdit.getText().toString().trim();
        String storageCode = "";
        String storageName = "";
        String storehouseCode = storehouses.get(storehouseIndex).getStoreCode();
        String storehouseName = storehouses.get(storehouseIndex).getStoreName();
        if (storageIndex != -1) {
            StoneStorage storage = storages.get(storageIndex);
            storageCode = storage.getStorageCode();
            storageName = storage.getStorageName();
        }
        ServerApi.getInstance().relocSlTie(plateTie.getSystemTieId(), storehouseCode, storehouseName, storageCode, storageName, remarks, plateTie.getVersion(), new MoveTiePlateResponseListener(this));
    }

    private void movePieces() {
        // ids[0] holds the piece ids and ids[1] their versions, both comma-joined in the same
        // order so the nth version belongs to the nth id.
        String[] ids = collectCheckedIds();
        String remarks = remarkEdit.getText().toString().trim();
        String storageCode = "";
        String storageName = "";
        String storehouseCode = storehouses.get(storehouseIndex).getStoreCode();
        String storehouseName = storehouses.get(storehouseIndex).getStoreName();
        if (storageIndex != -1) {
            StoneStorage storage = storages.get(storageIndex);
            storageCode = storage.getStorageCode();
            storageName = storage.getStorageName();
        }
        ServerApi.getInstance().relocSl(ids[0], storehouseCode, storehouseName, storageCode, storageName, remarks, ids[1], new MoveTiePlateResponseBroadcastListener(this));
    }

    // Returns the comma-joined ids and versions of the checked pieces.
    private String[] collectCheckedIds() {
        String result = "";
        String versions = "";
        for (int i = 0; i < checked.size(); i++)
            if (checked.get(i)) {
                result += pieces.get(i).getSystemPieceId();
                versions += pieces.get(i).getVersion();
                result += ",";
                versions += ",";
            }
        // Each checked piece adds a trailing comma that substring drops. For example, flags
        // true,false,true over ids A,B,C with versions 1,2,3 give "A,C" and "1,3". With nothing
        // checked substring(0, -1) would throw, which submitMove prevents by testing isNoneChecked
        // first.
        return new String[]{result.substring(0, result.length() - 1), versions.substring(0, versions.length() - 1)};
    }

    /**
     * Returns true for an empty list, but submitMove never gets here then because isNoneChecked is
     * also true.
     */
    private boolean isAllChecked() {
        for (int i = 0; i < checked.size(); i++)
            if (!checked.get(i))
                return false;
        return true;
    }

    private boolean isNoneChecked() {
        for (int i = 0; i < checked.size(); i++)
            if (checked.get(i))
                return false;
        return true;
    }

    final int countChecked() {
        int result = 0;
        for (int i = 0; i < checked.size(); i++) {
            if (checked.get(i))
                result++;
        }
        return result;
    }

    protected void toggleSelectAll() {
        if (checked.size() == 0)
            return;
        // refreshSelectAllButton reports whether any piece is checked, so a partial selection is
        // cleared rather than completed. For example, 1 of 3 checked becomes (0/3), while none
        // checked becomes (3/3).
        if (refreshSelectAllButton()) {
            for (int i = 0; i < checked.size(); i++)
                checked.set(i, false);
            selectedCountView.setText("已选(0/" + checked.size() + ")");
            selectAllView.setText("选中全部");
        } else {
            for (int i = 0; i < checked.size(); i++)
                checked.set(i, true);
            selectedCountView.setText("已选(" + checked.size() + "/" + checked.size
                    () + ")");
            selectAllView.setText("取消选中");
        }
        // Redraws the rows so their check state follows the flags.
        adapter.notifyDataSetChanged();
    }

    /**
     * Sets the select-all label from the flags, using the clearing label when any piece is checked
     * and the selecting label otherwise, and returns which case held.
     */
    final boolean refreshSelectAllButton() {
        for (int i = 0; i < checked.size(); i++)
            if (checked.get(i)) {
                selectAllView.setText("取消选中");
                return true;
            }
        selectAllView.setText("选中全部");
        return false;
    }

    private void readIntentData() {
        // Precondition: the host intent carries the tie under this key, since every later setup
        // step dereferences plateTie.
        plateTie = (StonePlateByTie) getActivity().getIntent().getParcelableExtra("plate_tie_data");
        tieId = plateTie.getSystemTieId();
    }

    private void showTitle() {
        titleView.setText(plateTie.getStoreName() + "-" + plateTie.getStorageName());
    }

    private void loadPieces() {
        // Offset 0 with Integer.MAX_VALUE asks for every piece in one page; no request is made
        // when the tie has no system id.
        if (tieId != null) {
            getBasicActivity().showProgressView();
            ServerApi.getInstance().getInvStorSls(plateTie.getMainListId(), tieId, 0
                    , Integer.MAX_VALUE, new MoveTiePlateQueryResponseListener(this));
        }
    }

    protected void fetchPieces(String result) {
        // Parses the raw response into StonePlateByPiece objects and hands them to the load
        // callback.
        AsyncLoader.fetch(result, new MoveTiePlateListLoadCallback(this),
                StonePlateByPiece.class);
    }

    private void initViews() {
        materialImageView = (ImageView) rootView.findViewById(R.id.material_image);
        String url = plateTie.getUrl();
        // The tie's own image URL gives way to the material's image when it is empty or the
        // literal text null; if no material matches, the original value is kept.
        if (url.equals("") || url.equals("null")) {
            StoneMaterial stoneMaterial = ActiveRecordHelper.getInstance().queryFirst
                    (StoneMaterial.class, "materialCode=?", plateTie
                            .getMaterielCode());
            if (stoneMaterial != null)
                url = stoneMaterial.getImageUrl();
        }
        // The loader draws the raw URL at 84 by 84, while the click listener gets both the raw URL
        // and this 126 by 126 variant.
        String newUrl = "http://appapi.media-host.example/img/getimg?url=" + url +
                "&width=126&height=126&type=2";
        ImageLoader.with(this).setUrl(url)
                .placeholder(R.drawable.stone_placeholder)
                .size(84, 84)
                .into(materialImageView);
        // A user tie id stored as the literal text null is shown as a placeholder label instead.
        materialImageView.setOnClickListener(new MoveTiePlateImageClickListener(this,
                url, newUrl));
        ((TextView) rootView.findViewById(R.id.allotTieId)).setText(plateTie
                .getUserTieId().equals("null") ? "未填写" : plateTie.getUserTieId());
        remarkEdit = (EditText) rootView.findViewById(R.id.remarks);
        ((TextView) rootView.findViewById(R.id.matertttt)).setText(plateTie.getMaterielName());
        titleView = (TextView) rootView.findViewById(R.id.title);
        selectAllView = (TextView) rootView.findViewById(R.id.select_all);
        storageView = (TextView) rootView.findViewById(R.id.choosed_storage);
        storehouseView = (TextView) rootView.findViewById(R.id.choosed_storehouse);
        selectedCountView = (TextView) rootView.findViewById(R.id
                .selected_count);
        listView = (ListView) rootView.findViewById(R.id.list);
        adapter = new PieceListAdapter(this);
        listView.setAdapter(adapter);
    }
}
