/*
 * Shows two SupplyInfoFragment pages in a ViewPager, supply at index 0 and purchase at index 1,
 * with tabs, a collapsible search bar and hot-search suggestions. The launching intent's TYPE
 * picks the starting page, and its SEARCH_TEXT opens the search bar already filled in. A search
 * saves the keyword, refills the suggestions and asks only the selected page's fragment to load
 * from the first page. supplyTabSelected decides which fragment searches, whose popup the back key
 * closes and which kind of entry the add button creates.
 */
package com.ixrelio.www.supply;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.MaterialNameAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.model.StoneSearchTable;
import com.ixrelio.www.utils.VerifyUtils;

import java.util.ArrayList;
import java.util.List;

import com.ixrelio.www.api.AppSettings;

/**
 * 汇总的活动界面
 */
public class SupplyAndPurchaseActivity extends BasicActivity implements
        View.OnClickListener {

    /**
     * True when the supply page is the active one; performSearch, onBackPressed and openAddPage
     * all branch on it.
     */
    boolean supplyTabSelected = true;
    /**
     * Set by showSearchBar and cleared by hideSearchBar; onBackPressed checks it so back closes
     * the bar before leaving the activity.
     */
    public boolean searchBarVisible;
    private ViewPager pager;
    View purchaseTab;
    View supplyTab;
    ImageView clearButton;
    public AutoCompleteTextView searchInput;

    /**
     * Both pages use the same fragment class; only the index passed to newInstance tells them
     * apart.
     */
    SupplyInfoFragment supplyFragment;
    SupplyInfoFragment purchaseFragment;
    private View searchBar;
    private View searchContainer;
    private ImageView backButton;
    private ImageView searchIcon;
    private MaterialNameAdapter suggestAdapter;
    /**
     * Holds the suggestion texts for suggestAdapter; loadHotSearches refills it in place rather
     * than replacing it.
     */
    private ArrayList<String> suggestions = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_and_purchase);
        AppSettings.getInstance().showGuide(this, "app_setting_share_path",
                "supply_and_purchase_guid", false, new int[]{R.drawable.guide_supply_and_purchase});
        initViews();
        bindListeners();
        com.umeng.analytics.MobclickAgent.openActivityDurationTrack(false);
    }

    /**
     * Must run after initViews, because every view reference used here is assigned there.
     */
    private void bindListeners() {
        backButton.setOnClickListener(this);
        supplyTab.setOnClickListener(this);
        purchaseTab.setOnClickListener(this);
        searchIcon.setOnClickListener(this);
        pager.addOnPageChangeListener(new SupplyPageListener(this));

        findViewById(R.id.search).setOnClickListener(new SupplyActivityClickListener(this));

        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        clearButton.setOnClickListener(this);
        setupSearchView();
    }

    /**
     * Suggestions are filled before the adapter is built, so the first drop-down already has the
     * stored hot searches.
     */
    private void setupSearchView() {
        loadHotSearches();
        suggestAdapter = new MaterialNameAdapter(this, suggestions, 5);
        // -2 is ViewGroup.LayoutParams.WRAP_CONTENT, so the drop-down is sized to its content.
        searchInput.setDropDownWidth(-2);
        // The drop-down opens after a single typed character.
        searchInput.setThreshold(1);
        searchInput.setAdapter(suggestAdapter);
        searchInput
                .setOnItemClickListener(new SupplyItemClickListener(this));
    }

    /**
     * Clears first, so repeated calls after each search do not duplicate entries.
     */
    private void loadHotSearches() {
        suggestions.clear();
        List<StoneSearchTable> keywords = StoneSearchTable
                .getHotSearch("供求", this);
        for (int i = 0; i < keywords.size(); i++) {
            suggestions.add(keywords.get(i).getSearchText());
        }
    }

    /**
     * Hides the keyboard and drop-down, shows progress, stores the trimmed text as a search, then
     * sends it to the active page's fragment as the keyword.
     */
    protected void performSearch() {
        String searchText = searchInput.getText().toString().trim();

        AppSettings.getInstance().hideSoftInput(this);
        searchInput.dismissDropDown();
        showProgressView();
        StoneSearchTable.saveSearch(searchText, "供求", this);

        // Reloaded after saving so the new keyword can show up in the drop-down;
        // notifyDataSetChanged is needed because the list was changed in place.
        loadHotSearches();
        suggestAdapter.notifyDataSetChanged();

        // Only the active page is asked to reload; the other fragment gets no request.
        if (supplyTabSelected) {
            supplyFragment.loadSupplies(searchText, "", "",
                    ServerApi.defaultStartIndex, ServerApi.pageSize);
        } else {
            purchaseFragment.loadSupplies(searchText, "", "",
                    ServerApi.defaultStartIndex, ServerApi.pageSize);
        }

    }

    /**
     * Finds the views, builds both fragments with the launch keyword and selects the starting page
     * from the intent.
     */
    private void initViews() {
        searchBar = findViewById(R.id.action_search_bar);
        searchContainer = findViewById(R.id.search);
        searchInput = (AutoCompleteTextView) findViewById(R.id.search_keyword);
        clearButton = (ImageView) findViewById(R.id.clear_keyword);
        findViewById(R.id.add_item).setOnClickListener(this);
        backButton = (ImageView) findViewById(R.id.back);
        searchIcon = (ImageView) findViewById(R.id.search_icon);
        searchIcon.setVisibility(View.VISIBLE);
        supplyTab = findViewById(R.id.supply);
        purchaseTab = findViewById(R.id.purchase);
        pager = (ViewPager) findViewById(R.id.pager);
        Intent intent = getIntent();

        String keyword = intent.getStringExtra("SEARCH_TEXT");
        // A missing TYPE gives 0, so the activity opens on the supply page; 1 opens on purchase.
        int _type = intent.getIntExtra("TYPE", 0);

        // Both fragments get the same keyword, which is null when SEARCH_TEXT was not supplied.
        supplyFragment = SupplyInfoFragment.newInstance(0,
                keyword);
        purchaseFragment = SupplyInfoFragment.newInstance(1,
                keyword);

        SupplyPagerAdapter adapter = new SupplyPagerAdapter(this,
                getSupportFragmentManager());
        // One page is kept on each side of the current one, so with two pages both fragments stay
        // created.
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(adapter);
        pager.setCurrentItem(_type);

        // A TYPE other than 0 or 1 leaves both tabs unselected and supplyTabSelected false.
        supplyTabSelected = _type == 0;
        supplyTab.setSelected(_type == 0);
        purchaseTab.setSelected(_type == 1 ? true : false);

        // A launch keyword opens the search bar without the keyboard and puts the cursor after the
        // text.
        if (!TextUtils.isEmpty(keyword)) {
            showSearchBar(false);
            searchInput.setText(keyword);
            searchInput.setSelection(searchInput.length());
        }

    }

    /**
     * Each press does at most one thing, in order: close the active page's praise popup, then
     * close the search bar, then leave the activity.
     */
    @Override
    public void onBackPressed() {

        if (supplyTabSelected) {
            if (supplyFragment.praisePopup != null && supplyFragment.praisePopup.isShowing()) {
                supplyFragment.praisePopup.dismiss();
                return;
            }
        }
        if (!supplyTabSelected) {
            if (purchaseFragment.praisePopup != null && purchaseFragment.praisePopup.isShowing()) {
                purchaseFragment.praisePopup.dismiss();
                return;
            }
        }
        if (searchBarVisible) {
            hideSearchBar();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search_icon:
                showSearchBar(true);
                break;
            // Switching tabs hides the keyboard and closes the other page's popup before moving
            // the pager, and the pager is moved only when it is not already there.
            case R.id.supply:
                if (AppSettings.getInstance().isSoftInputShowing(this)) {
                    AppSettings.getInstance().hideSoftInput(this);
                }
                if (purchaseFragment != null
                        && purchaseFragment.praisePopup != null
                        && purchaseFragment.praisePopup.isShowing()) {
                    purchaseFragment.praisePopup.dismiss();
                }
                if (pager.getCurrentItem() != 0) {
                    pager.setCurrentItem(0);
                }
                break;
            case R.id.purchase:
                if (AppSettings.getInstance().isSoftInputShowing(this)) {
                    AppSettings.getInstance().hideSoftInput(this);
                }
                if (supplyFragment != null && supplyFragment.praisePopup != null
                        && supplyFragment.praisePopup.isShowing()) {
                    supplyFragment.praisePopup.dismiss();
                }

                if (pager.getCurrentItem() != 1) {
                    pager.setCurrentItem(1);
                }
                break;
            case R.id.add_item:
                openAddPage();
                break;
            case R.id.clear_keyword:
                searchInput.setText("");
                break;
        }
    }

    /**
     * The add screen opens only when the verification check passes. is_supply is taken from the
     * active page, and the screen slides in from the bottom.
     */
    private void openAddPage() {
        if (VerifyUtils.checkVerifyList(VerifyUtils.getAllVerifyList(), this)) {
            if (supplyTabSelected) {
                startActivity(new Intent(this, AddSupplyOrPurchaseActivity.class)
                        .putExtra("is_supply", true));
            } else {
                startActivity(new Intent(this, AddSupplyOrPurchaseActivity.class)
                        .putExtra("is_supply", false));
            }

            overridePendingTransition(R.anim.tran_from_bottom, 0);
        }

    }

    /**
     * keyboard is false when the bar is opened for a launch keyword, so the keyboard then stays
     * hidden.
     */
    private void showSearchBar(boolean keyboard) {
        searchBarVisible = true;
        searchBar.setVisibility(View.VISIBLE);
        searchContainer.setVisibility(View.VISIBLE);
        searchInput.requestFocus();
        if (keyboard) {
            AppSettings.getInstance().showKeyboard(this);
        }
    }

    /**
     * Leaves the typed text as it is; only the bar, the flag and the keyboard change.
     */
    final void hideSearchBar() {
        searchBarVisible = false;
        searchBar.setVisibility(View.GONE);
        searchContainer.setVisibility(View.GONE);
        AppSettings.getInstance().hideSoftInput(this);
    }

}
