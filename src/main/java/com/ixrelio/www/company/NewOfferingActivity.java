/*
 * Search screen that hosts a WebFragment and drives it through JavaScript functions named in the
 * SearchStyle passed in the intent under "Style". onCreate reads the style before initViews,
 * because the hint, right text, icons and open mode all come from it. It then commits the web
 * fragment, binds listeners and creates a handler. The trimmed search text becomes the fragment's
 * initial data and, on search, a quoted argument to the page's search function. A touch-down below
 * the header band hides the keyboard.
 */
package com.ixrelio.www.company;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.SearchStyle;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.webkit.HtmlParentActivity;
import com.ixrelio.www.webkit.WebFragment;
import dortevo.framework.util.AppLog;
import com.ixrelio.www.api.AppSettings;
import dortevo.framework.util.DensityUtils;

public class NewOfferingActivity extends HtmlParentActivity implements View.OnClickListener {

    private EditText searchEdit;
    ImageView clearImage;
    private ImageView backImage, closeIcon, searchIcon;
    private TextView rightText;

    /**
     * Must be non-null, because initViews and the click paths dereference it; a missing "Style"
     * extra fails in initViews.
     */
    SearchStyle searchStyle;
    Handler handler;
    /**
     * Screen Y below which a touch-down hides the keyboard; 0 means not yet measured.
     */
    int keyboardThreshold = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_offering);


        searchStyle = getIntent().getParcelableExtra("Style");
        initViews();
        initWebFragment();
        bindListeners();
        handler = new RefreshHandler(this);
    }

    private void initViews() {
        searchEdit = (EditText) findViewById(R.id.ala_etSearchEdit);
        clearImage = (ImageView) findViewById(R.id.ala_btnCancleInput);
        searchIcon = (ImageView) findViewById(2131624805);
        rightText = (TextView) findViewById(R.id.tv_headerRightText);
        backImage = (ImageView) findViewById(R.id.iv_cityback);
        closeIcon = (ImageView) findViewById(R.id.ala_btnClose);


        searchEdit.setHint(searchStyle.searchHint);

        // The right text button, with its listener, appears only when the style supplies text.
        if (!TextUtils.isEmpty(searchStyle.rightText)) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(searchStyle.rightText);
            rightText.setOnClickListener(new RightButtonClickListener(this));
        }
        // EDIT mode shows the search field immediately and swaps in the back icon; onRefreshStart
        // also opens the keyboard in this mode.
        if (searchStyle.openMode == SearchStyle.EDIT) {
            searchEdit.setVisibility(View.VISIBLE);
            backImage.setImageResource(R.drawable.ruishi_back);
        }

        // The search icon is visible only for the hint 找石种; equals throws on a null searchHint.
        if (searchStyle.searchHint.equals("找石种")){
            searchIcon.setVisibility(View.VISIBLE);
        }else
            searchIcon.setVisibility(View.INVISIBLE);

        // A right image URL loads into searchIcon, replacing its drawable regardless of the
        // visibility chosen above.
        if (!TextUtils.isEmpty(searchStyle.rightImageUrl)) {
            ImageLoader.with(this).setUrl(searchStyle.rightImageUrl).into(searchIcon);
        }

        searchEdit.setOnFocusChangeListener(new SearchFocusChangeListener(this));
        searchEdit.setOnClickListener(new SearchLabelClickListener(this));
        closeIcon.setOnClickListener(new MapOpenClickListener(this));
        searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
    }

    @Override
    public void onRefreshStart() {
        super.onRefreshStart();
        if (searchStyle.openMode == SearchStyle.EDIT) {
            AppSettings.getInstance().showKeyboard(this);
            searchEdit.requestFocus();
        }
    }

    private void initWebFragment() {
        // webFragment and refreshable are inherited; the fragment gets the URL, the refresh
        // setting and the current trimmed text before it is committed into the refresh container.
        webFragment = new WebFragment();
        webFragment.setUrl(searchStyle.url);
        webFragment.setRefreshEnabled(refreshable);
        webFragment.setData(getSearchText());
        getSupportFragmentManager().beginTransaction().replace(R.id.lrc_rotateRefreshContainer, webFragment).commit();
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        // Measured on the first touch rather than in onCreate, once the header has a screen
        // position.
        if (keyboardThreshold==0){
            keyboardThreshold =computeKeyboardThreshold();
        }
        // Example: with the back icon's top at Y 60 and 50dp equal to 150px, touch-downs below raw
        // Y 210 hide the keyboard; every event is still dispatched.
        boolean valid = ev.getRawY()>keyboardThreshold;
        if (action == MotionEvent.ACTION_DOWN&&valid)
            AppSettings.getInstance().hideKeyboard(this);
        return super.dispatchTouchEvent(ev);
    }

    private int computeKeyboardThreshold(){
        int location[] =new int[2];
        backImage.getLocationOnScreen(location);
        // The back icon's top on screen plus 50dp converted to pixels.
        return location[1]+ DensityUtils.dipToPx(this,50.0F);

    }

    private void bindListeners() {
        backImage.setOnClickListener(this);
        clearImage.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_cityback:
                reloadPage();
                onBackPressed();
                break;
            case R.id.ala_btnCancleInput:
                searchEdit.setText("");
                break;
            case 2131624805:
                // Calls the style's rightBtnJs function when it is set, otherwise the page's
                // ChangeStonelist function.
                if (TextUtils.isEmpty(searchStyle.rightBtnJs))
                    webFragment.getWebView().loadUrl("javascript:ChangeStonelist()");
                else
                    webFragment.getWebView().loadUrl("javascript:" + searchStyle.rightBtnJs + "()");
                break;

            case R.id.sse_searchLabel:
                showSearchInput();
                break;
        }
    }

    private void showSearchInput() {
        searchEdit.setVisibility(View.VISIBLE);
        // Shows the field, tells the page through searchLabelJsMethod, then focuses the field and
        // opens the keyboard.
        webFragment.getWebView().loadUrl("javascript:" + searchStyle.searchLabelJsMethod + "()");
        searchEdit.requestFocus();
        AppSettings.getInstance().showKeyboard(this);
    }

    /**
     * Hides the field and keyboard without calling into the page.
     */
    final void hideSearchInput() {
        searchEdit.setVisibility(View.GONE);
        AppSettings.getInstance().hideKeyboard(this);
    }

    public void performSearch(){
        // Does nothing until the fragment and its WebView exist.
        if (webFragment != null && webFragment.getWebView() != null) {
            AppLog.log(getSearchText());
            // escape backslashes and quotes so the text stays inside the JS string literal
            String jsText = getSearchText().replace("\\", "\\\\").replace("'", "\\'");
            // Example: with method name m and input it's, the loaded URL is javascript:m('it\'s').
            webFragment.getWebView().loadUrl("javascript:" + searchStyle.searachBtnJsMethod + "('" + jsText + "')");
        }
    }


    @Override
    public void setTitleText(String titile) {
        // Setting only differing text avoids firing the text watcher again for identical text.
        if (!searchEdit.getText().toString().equals(titile)) {
            searchEdit.setText(titile);
        }
    }

    @Override
    public SwipeRefreshLayout getRefreshLayout() {
        // Delegates to the fragment, so it must not be called before initWebFragment has run.
        return webFragment.getRefreshLayout();
    }

    private String getSearchText() {
        // Trimmed, so leading and trailing spaces never reach the page.
        String searchText = searchEdit.getText().toString().trim();
        return searchText;
    }



}
