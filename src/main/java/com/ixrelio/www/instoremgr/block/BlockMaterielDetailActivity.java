/*
 * Shows one block detail record passed in the launching Intent, with dimensions, volume and weight
 * converted to the units of the matching local material. The material is looked up by code. When
 * it is missing, fixed unit names are used, and their factors come from AppSettings. Each stored
 * value is divided by its factor and formatted with 3 as the digits argument. Fields holding the
 * literal text "null" show a placeholder, and the image falls back to the material's image when
 * the record has none.
 */
package com.ixrelio.www.instoremgr.block;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneBlockInStoreDetailList;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.NumberFormatUtil;
import com.ixrelio.www.api.AppSettings;

public class BlockMaterielDetailActivity extends BasicActivity {

    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130968640);

        // bindViews must run before bindDetails, because bindDetails sets the title through
        // titleView.
        bindViews();
        bindDetails();
        bindBackClick();
    }

    private void bindDetails() {
        // The launching Intent must carry this Parcelable under block_list, since every following
        // line reads from it.
        StoneBlockInStoreDetailList detail = getIntent().getParcelableExtra("block_list");
        titleView.setText(detail.getMaterielName());

        // The lookup runs against the local database by material code. With no match, fixed
        // default unit names are used and the image fallback below keeps the record's own URL.
        StoneMaterial material = ActiveRecordHelper.getInstance()
                .queryFirst(StoneMaterial.class, "materialCode=?", new Object[]{detail.getMaterielCode()});
        String unitLength = material == null ? "毫米" : material.getLengthValue();
        String unitVolume = material == null ? "立方米" : material.getVolumeValue();
        String unitWeight = material == null ? "吨" : material.getWeightValue();
        // Each factor divides the stored value. For example, a stored length of 2500 with a factor
        // of 1000 is 2.5 before formatting.
        double rateLength = AppSettings.getInstance().getLengthFactor(unitLength);
        double rateVolume = AppSettings.getInstance().getVolumeFactor(unitVolume);
        double rateWeight = AppSettings.getInstance().getWeightFactor(unitWeight);

        ImageView materielImage = (ImageView)findViewById(R.id.image_materiel);
        String imgUrl = detail.getUrl();
        // The record's own URL is used unless it is empty or the literal "null". Only then is the
        // material image tried, and only if a material was found.
        if (imgUrl.equals("") || imgUrl.equals("null")) {
            imgUrl = material != null ? material.getImageUrl() : imgUrl;
        }
        ImageLoader.with(this)
                .setUrl(imgUrl)
                .size(84, 84)
                .placeholder(2130837854)
                .into(materielImage);

        // The enlarged-image URL embeds imgUrl as a query parameter with fixed width and height of
        // 126. The click listener receives both URLs.
        String bigImageUrl = "http://appapi.example/img/getimg?url="+imgUrl+"&width=126&height=126&type=2";
        materielImage.setOnClickListener(new MaterielImageClickListener(this, imgUrl, bigImageUrl));

        TextView materielNameView = (TextView)findViewById(R.id.text_materiel_name);
        materielNameView.setText(detail.getMaterielName());

        TextView materielTypeView = (TextView)findViewById(R.id.text_materiel_type);
        materielTypeView.setText(detail.getMaterielTypeValue());

        TextView statusView = (TextView)findViewById(R.id.text_block_status);
        statusView.setText(detail.getMaterielStatus());

        TextView mainListIdView = (TextView)findViewById(R.id.text_main_list_id);
        mainListIdView.setText(detail.getMainListId());

        TextView storageView = (TextView)findViewById(R.id.text_storage);
        storageView.setText(detail.getStorageName());

        TextView systemBlockIdView = (TextView)findViewById(R.id.text_system_block_identity);
        systemBlockIdView.setText(detail.getSystemBlockId());

        TextView userBlockIdView = (TextView)findViewById(R.id.text_user_block_identity);
        // A literal "null" string shows a placeholder text. getUserBlockId must not return a Java
        // null, because equals is called on it, and the same holds for getMining and getCargoValue
        // below.
        userBlockIdView.setText(detail.getUserBlockId().equals("null") ? "未填写" : detail.getUserBlockId());

        String valueString = NumberFormatUtil.getInstance().formatNumber(detail.getLength() / rateLength, 3);
        TextView lengthView = (TextView)findViewById(R.id.text_materiel_length);
        lengthView.setText(valueString + unitLength);

        // Width and height use the same length unit and factor as length.
        valueString = NumberFormatUtil.getInstance().formatNumber(detail.getWidth() / rateLength, 3);
        TextView widthView = (TextView)findViewById(R.id.text_materiel_width);
        widthView.setText(valueString + unitLength);

        valueString = NumberFormatUtil.getInstance().formatNumber(detail.getHeight() / rateLength, 3);
        TextView heightView = (TextView)findViewById(R.id.text_materiel_height);
        heightView.setText(valueString + unitLength);

        valueString = NumberFormatUtil.getInstance().formatNumber(detail.getVolume() / rateVolume, 3);
        TextView volumeView = (TextView)findViewById(R.id.text_materiel_volume);
        volumeView.setText(valueString + unitVolume);

        valueString = NumberFormatUtil.getInstance().formatNumber(detail.getWeight() / rateWeight, 3);
        TextView weightView = (TextView)findViewById(R.id.text_materiel_weight);
        weightView.setText(valueString + unitWeight);

        TextView colorView = (TextView)findViewById(R.id.text_materiel_color);
        colorView.setText(detail.getColorValue());

        TextView lineView = (TextView)findViewById(R.id.text_materiel_line);
        lineView.setText(detail.getLineValue());

        TextView miningView = (TextView)findViewById(R.id.text_materiel_mining);
        miningView.setText(detail.getMining().equals("null") ? "未填写" : detail.getMining());

        TextView cargoView = (TextView)findViewById(R.id.text_materiel_cargo);
        cargoView.setText(detail.getCargoValue().equals("null") ? "未填写" : detail.getCargoValue());

        TextView priceView = (TextView)findViewById(R.id.text_materiel_price);
        // Price is shown without conversion, followed by a fixed currency suffix.
        priceView.setText(detail.getPrice() + "元");

        TextView createUserView = (TextView)findViewById(R.id.text_create_user);
        createUserView.setText(detail.getCreateUser());

        TextView createDateView = (TextView)findViewById(R.id.text_create_date);
        createDateView.setText(detail.getCreateDate());
    }

    private void bindBackClick() {
        findViewById(R.id.button_back).setOnClickListener(new MaterielDetailFinishListener(this));
    }

    private void bindViews() {
        titleView = (TextView)findViewById(R.id.title_text);
        findViewById(R.id.button_more).setVisibility(View.GONE);
        ((ImageView)findViewById(R.id.button_back)).setImageResource(2130839511);
    }

}
