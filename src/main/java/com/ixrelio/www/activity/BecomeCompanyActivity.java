/*
 * Shows the introduction page for signing up or certifying a company, shaped by two intent flags.
 * IS_FROM_REGISTER swaps the header image for an extra view and a next-step button. ISOFFICEAUTHEN
 * picks the other header image, rewrites the feature and title texts, and hides the bottom title
 * row. Clicks go to helper listener objects that receive this activity. openInfoPage replaces this
 * screen with an HtmlBasicActivity page whose URL and title bar depend on the certification flag.
 */
package com.ixrelio.www.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.model.TitleBarStyleCompat;
import com.ixrelio.www.webkit.HtmlBasicActivity;

public class BecomeCompanyActivity extends BasicActivity {
    boolean isFromRegister;
    private ImageView imgHead;
    private View viewOne;
    private View btnNextStep;
    private TextView txtUploadCard;
    private boolean isOfficeAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_become_company);
        initViews();
        setListeners();
    }

    @SuppressLint("InflateParams")
    private void initViews() {
        Intent intent = getIntent();
        // Both flags default to false when the extra is missing, which gives the non-register,
        // non-certification layout.
        isFromRegister = intent.getBooleanExtra("IS_FROM_REGISTER", false);
        isOfficeAuth = intent.getBooleanExtra("ISOFFICEAUTHEN", false);
        imgHead = (ImageView) findViewById(R.id.imgHead);
        viewOne = findViewById(R.id.viewOne);
        btnNextStep = findViewById(R.id.btnNextStep);

        if (isFromRegister) {
            imgHead.setVisibility(View.GONE);
            viewOne.setVisibility(View.VISIBLE);
            btnNextStep.setVisibility(View.VISIBLE);
        } else {
            imgHead.setVisibility(View.VISIBLE);
            viewOne.setVisibility(View.GONE);
            btnNextStep.setVisibility(View.GONE);
        }
        TextView prAlone1 = (TextView) findViewById(R.id.prAlone1);
        TextView prAlone2 = (TextView) findViewById(R.id.prAlone2);
        TextView prAlone3 = (TextView) findViewById(R.id.prAlone3);
        TextView txtBottomTitle1 = (TextView) findViewById(R.id.txtBottomTitle1);
        TextView txtBottomTitle2 = (TextView) findViewById(R.id.txtBottomTitle2);
        LinearLayout lytBottomTitle = (LinearLayout) findViewById(R.id.lytBottomTitle);
        txtUploadCard = (TextView) findViewById(R.id.txtUploadCard);
        TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
        // A true certification flag gives company_sign_up, and false gives company_sign_up_2.
        imgHead.setImageResource(isOfficeAuth ? R.drawable.company_sign_up : R.drawable.company_sign_up_2);
        // Only certification mode overrides the texts; otherwise the layout's own texts stay.
        if (isOfficeAuth) {
            prAlone1.setText("将获得频道推荐位");
            prAlone2.setText("本类企业排名提升");
            prAlone3.setText("企业诚信大幅提升");
            txtBottomTitle1.setText("石材案例匹配优先");
            txtBottomTitle2.setText("微信短信企业推送");
            txtUploadCard.setText("上传企业证件");
            lytBottomTitle.setVisibility(View.GONE);
            txtTitle.setText("企业证件认证");
        }

    }

    /**
     * Must run after initViews, because txtUploadCard and btnNextStep are assigned there and would
     * still be null.
     */
    private void setListeners() {
        findViewById(R.id.back).setOnClickListener(new CompanyDoneClickListener(this));
        txtUploadCard.setOnClickListener(new CompanyActionClickListener(this));
        btnNextStep.setOnClickListener(new HomeNavClickListener(this));
    }
    protected void openInfoPage(){
        // The certification flag picks between the verification page and the company info page.
        String url = isOfficeAuth ? "http://appapi.vendor-site.example/company/manageverify" : "http://appapi.vendor-site.example/company/manageabout";
        TitleBarStyleCompat titleBarStyleCompat = new TitleBarStyleCompat();
        // Only the button label and title differ by mode; both modes pass the same rightBtnJs
        // value.
        titleBarStyleCompat.rightText = isOfficeAuth ? "下一步" : "保存";
        titleBarStyleCompat.rightBtnJs = "savefunc";
        titleBarStyleCompat.title = isOfficeAuth ? "企业认证" : "公司信息";
        Intent intent = new Intent(BecomeCompanyActivity.this, HtmlBasicActivity.class);
        // The animation name, page URL and title bar settings travel to the web activity as intent
        // extras.
        intent.putExtra("animation", "right_in_left_out");
        intent.putExtra("content_url", url);
        intent.putExtra("title_style_compat", titleBarStyleCompat);
        startActivity(intent);
        // Finishing right after starting the web page removes this screen from the back stack. The
        // transition override is placed immediately after, as Android requires, so it applies to
        // this switch.
        finish();
        overridePendingTransition(R.anim.show_from_high, R.anim.hide_from_high);
    }

}
