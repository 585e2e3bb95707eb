/*
 * Shows a dialog where the user enters the sizes, weight, volume and code of one stone block, and
 * writes them back into the item it was given. The material and item come from the arguments or
 * saved state under "MATERIAL" and "DATA". The material sets the unit labels and the factors
 * between entered and stored values. Stored values are divided by these factors to fill the
 * fields, and entered values are multiplied by them on save. The volume field is recomputed from
 * the three dimensions, and a valid save passes the item to the listener and closes the dialog.
 */
package com.ixrelio.www.instoremgr.block;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrelio.contentobj.StoneBlockTemporaryInStoreItem;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.InputFieldHelper;
import com.ixrelio.www.utils.NumberFormatUtil;
import com.ixrelio.www.api.AppSettings;
import dortevo.framework.util.ToastUtils;

public class AddBlockDialogFragment extends DialogFragment {

    private StoneMaterial material;
    private StoneBlockTemporaryInStoreItem item;
    /**
     * Set only through setListener and not kept in the saved state, so it may be null; saveItem
     * checks for that before calling it.
     */
    TemporaryItemSelectCallback listener;

    EditText lengthEditText;
    EditText widthEditText;
    EditText heightEditText;
    EditText weightEditText;
    EditText volumeEditText;

    private View confirmButton;
    private View cancelButton;
    private EditText blockIdEditText;

    /**
     * Unit label strings read from the material; showUnitLabels puts lengthValue on all three
     * dimension labels.
     */
    private String lengthValue;
    private String weightValue;
    private String volumeValue;

    // Conversion factors between the material's display units and stored values
    private double pieceFactor = 1;
    private double lengthFactor = 1;
    private double volumeFactor = 1;
    private double weightFactor = 1;


    public AddBlockDialogFragment() {
        // The dialog is shown without a title bar, so any title comes from the inflated layout.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
    }

    public void setListener(TemporaryItemSelectCallback listener) {
        this.listener = listener;
    }

    /**
     * The bundle must hold a StoneMaterial under "MATERIAL", because onCreateView calls
     * loadMaterial on it without a null check; "DATA" may be absent, which leaves fillFields with
     * nothing to fill.
     */
    public static AddBlockDialogFragment newInstance(Bundle bundle){
        AddBlockDialogFragment fragment=new AddBlockDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Saved state comes first, so a recreated dialog keeps the item written by
        // onSaveInstanceState under the same keys instead of the original arguments.
        if(savedInstanceState!=null){
            material= savedInstanceState.getParcelable("MATERIAL");
            item=savedInstanceState.getParcelable("DATA");
        }
        else {
            Bundle bundle=getArguments();
            material=bundle.getParcelable("MATERIAL");
            item=bundle.getParcelable("DATA");
        }
        // Has to run here, before onViewCreated, because showUnitLabels reads the label strings
        // and fillFields reads the factors this sets.
        loadMaterial(material);
        // The pan mode and hidden initial keyboard keep the dialog from resizing or opening the
        // keyboard on show; fillFields later gives focus to the block id field.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return inflater.inflate(R.layout.dialog_add_block_layout, null);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("MATERIAL",material);
        outState.putParcelable("DATA",item);
    }

    private void loadMaterial(StoneMaterial material) {
        lengthValue = material.getLengthValue();
        weightValue = material.getWeightValue();
        volumeValue = material.getVolumeValue();
        pieceFactor = AppSettings.getInstance().getVolumeFactor(material.getLengthValue(), material.getVolumeValue());
        lengthFactor = AppSettings.getInstance().getLengthFactor(material.getLengthValue());
        volumeFactor = AppSettings.getInstance().getVolumeFactor(material.getVolumeValue());
        weightFactor = AppSettings.getInstance().getWeightFactor(material.getWeightValue());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        lengthEditText = (EditText) view.findViewById(R.id.length_edittext);
        widthEditText = (EditText) view.findViewById(R.id.width_edittext);
        heightEditText = (EditText) view.findViewById(R.id.height_edittext);
        volumeEditText = (EditText) view.findViewById(R.id.volume_input);
        weightEditText = (EditText) view.findViewById(R.id.weight_input);
        blockIdEditText = (EditText) view.findViewById(R.id.original_code_input);

        confirmButton = view.findViewById(R.id.btn_confirm);
        cancelButton = view.findViewById(R.id.btn_cancel);

        showUnitLabels(view);
        InputFieldHelper.setTextWatcher(blockIdEditText, "\n");

        fillFields();
        bindListeners();
    }

    private void showUnitLabels(View view) {
        ((TextView)view.findViewById(R.id.label_length)).setText(lengthValue);
        ((TextView)view.findViewById(R.id.label_width)).setText(lengthValue);
        ((TextView)view.findViewById(R.id.label_height)).setText(lengthValue);
        ((TextView)view.findViewById(R.id.label_volume)).setText(volumeValue);
        ((TextView)view.findViewById(R.id.label_weight)).setText(weightValue);
    }

    /**
     * Converts stored values back to display units by dividing by the factor. With lengthFactor 10
     * a stored length of 1234 shows as 123.4, to at most 3 decimals. Zero values leave a field
     * empty, so the user sees a blank field rather than "0".
     */
    private void fillFields() {
        if (item != null) {
            if(item.getLength()!=0){
                double num=(1/lengthFactor)* item.getLength();
                lengthEditText.setText(NumberFormatUtil.getInstance().formatNumber(num,3));
            }
            if(item.getWidth()!=0){
                double num=(1/lengthFactor)* item.getWidth();
                widthEditText.setText(NumberFormatUtil.getInstance().formatNumber(num,3));
            }
            if(item.getHeight()!=0){
                double num=(1/lengthFactor)* item.getHeight();
                heightEditText.setText(NumberFormatUtil.getInstance().formatNumber(num,3));
            }
            if(item.getVolume()!=0){
                double num=(1/volumeFactor)* item.getVolume();
                volumeEditText.setText(NumberFormatUtil.getInstance().formatNumber(num,3));
            }
            if(item.getWeight()!=0){
                double num=(1/weightFactor)* item.getWeight();
                weightEditText.setText(NumberFormatUtil.getInstance().formatNumber(num,3));
            }
            blockIdEditText.setText(item.getUserBlockId());
            // Moves the cursor to the end of the existing code so typing appends to it.
            blockIdEditText.setSelection(blockIdEditText.length());
            blockIdEditText.requestFocus();
        }
    }

    /**
     * The confirm button gets the submit listener and the cancel button gets the dismiss listener.
     * Which one saves depends on what those classes do, not on the field names.
     */
    private void bindListeners() {
        confirmButton.setOnClickListener(new AddBlockSubmitClickListener(this));
        cancelButton.setOnClickListener(new DialogDismissClickListener(this));

        weightEditText.addTextChangedListener(new AddBlockWeightWatcher(this));
        lengthEditText.addTextChangedListener(new AddBlockLengthWatcher(this));
        widthEditText.addTextChangedListener(new AddBlockWidthWatcher(this));
        heightEditText.addTextChangedListener(new AddBlockHeightWatcher(this));
        volumeEditText.addTextChangedListener(new AddBlockVolumeWatcher(this));
    }

    /**
     * Needs length, width and height; weight and volume may stay empty and are then stored as 0,
     * which fillFields later shows as a blank field.
     */
    final void saveItem() {
        if(lengthEditText.length()==0){
            showToast("请输入长度！");
            return;
        }
        if(widthEditText.length()==0){
            showToast("请输入宽度！");
            return;
        }
        if(heightEditText.length()==0){
            showToast("请输入高度！");
            return;
        }
        // Display to stored: with lengthFactor 10, an entry of 123.4 becomes 1234, the reverse of
        // fillFields.
        double length = Double.valueOf(lengthEditText.getText().toString())*lengthFactor;
        double width = Double.valueOf(widthEditText.getText().toString())*lengthFactor;
        double height = Double.valueOf(heightEditText.getText().toString())*lengthFactor;

        // The zero checks run after scaling, so an entry such as "0" or "0.0" passes the empty
        // check but is rejected here.
        if (length==0) {
            showToast("长度不能为0");
            return;
        }
        if (width==0) {
            showToast("宽度不能为0");
            return;
        }
        if (height==0) {
            showToast("高度不能为0");
            return;
        }
        String oriCode = blockIdEditText.getText().toString().trim();
        double weight = Double.valueOf(weightEditText.getText().toString().equals("")?"0":weightEditText.getText().toString())*weightFactor;
        double volume = Double.valueOf(volumeEditText.getText().toString().equals("")?"0":volumeEditText.getText().toString())*volumeFactor;
        // Writes into the same item object that came from the arguments or saved state, then hands
        // it to the listener, so the caller receives the updated instance.
        item.setUserBlockId(oriCode);
        item.setLength(length);
        item.setWidth(width);
        item.setHeight(height);
        item.setWeight(weight);
        item.setVolume(volume);
        if(listener!=null)
            listener.onClick(item);
        dismiss();
    }

    private void showToast(String message) {
        ToastUtils.show(getActivity(),
                message, Toast.LENGTH_SHORT);
    }

    /**
     * Clears the volume whenever a dimension is empty, so the field never shows a volume from
     * incomplete sizes.
     */
    final void refreshVolume() {
        if (lengthEditText.length() != 0 && widthEditText.length() != 0 && heightEditText.length() != 0) {
            calculateVolume();
            return;
        }
        volumeEditText.setText("");
    }

    /**
     * Works on the displayed values, not the stored ones. Entries of 2, 1.5 and 1 with pieceFactor
     * p give 3·p, formatted to 3 decimals. saveItem later multiplies this figure by volumeFactor.
     */
    protected void calculateVolume() {
        double length=Double.valueOf(lengthEditText.getText().toString());
        double height=Double.valueOf(heightEditText.getText().toString());
        double width=Double.valueOf(widthEditText.getText().toString());
        double volumeValue=length*height*width*pieceFactor;
        volumeEditText.setText(NumberFormatUtil.getInstance().formatNumber(volumeValue,3));
    }
}
