/*
 * Shows one user's supply records in a pull-to-refresh list whose header holds the avatar, profile
 * area and contact buttons. onCreate reads the user code, name and avatar address from the intent
 * and requests the first page. When the viewed user is not the stored user, it also requests their
 * profile, and onResume binds the header whenever user is set. Scroll callbacks drive
 * computeScrollOffset, which rebuilds the total scroll distance from cached row heights and passes
 * it to updateHeaderScale to shrink the avatar. EventBus deletion events remove the matching
 * record from both pairs of parallel lists.
 */
package com.ixrelio.www.supply;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.domain.User;
import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.contentobj.StoneSupplyInfo;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.adapter.SupplyListAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.NameHolder;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.PreferencesHelper;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

import dortevo.framework.util.DensityUtils;

public class SupplyNotesActivity extends BasicActivity {

    private String userNickname;
    private View headerLayout;
    private ListView listView;
    String userHeadUrl;
    ImageView avatarView;
    SupplyListAdapter noteAdapter;
    PullToRefreshListView refreshList;
    private String userCode;
    protected boolean isLoading;
    boolean isInitialized;
    boolean isRefreshing = true;
    boolean isLoadingMore;
    ArrayList<StoneSupplyInfo> pendingSupplies = new ArrayList<StoneSupplyInfo>();
    ArrayList<StoneSupplyInfo> supplies = new ArrayList<StoneSupplyInfo>();
    ArrayList<String> supplyIds = new ArrayList<String>();
    ArrayList<String> supplyImages = new ArrayList<String>();
    StoneUser user;
    View emptyView;
    /**
     * Height of the row that was first visible at the previous computation. It is added to
     * totalScrollOffset once that row scrolls past. It starts at -1, and every computation leaves
     * it at zero or more.
     */
    private int pendingOffset = -1;
    /**
     * Estimated total height of the rows above the current first visible one.
     */
    private int totalScrollOffset;
    /**
     * Scroll distance at which the avatar starts to shrink, and the distance over which it
     * shrinks; used only once headerScaleEnabled is true.
     */
    int headerTop, headerHeight;
    /**
     * First visible position at the previous computation; comparing it with the current one gives
     * the direction and size of the jump.
     */
    private int lastFirstVisible;
    private int currentScroll;
    private boolean scrollPending;
    protected boolean headerScaleEnabled;
    /**
     * Row heights keyed by adapter position, taken from whichever rows have been visible.
     */
    private SparseIntArray itemHeights = new SparseIntArray();
    private View addContactButton;
    private View chatButton;
    private View businessCardButton;
    private View profileView;
    private AbsListView.OnScrollListener scrollListener = new NotesScrollListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supply_notes);
        // 获取userCode
        userCode = getIntent().getStringExtra("userCode");
        userHeadUrl = getIntent().getStringExtra("userHead");
        userNickname = getIntent().getStringExtra("userName");

        bindBackButton();
        initViews();
        setupAdapter();
        bindListeners();
        showProgressView();
        loadSupplyPage(ServerApi.defaultStartIndex, ServerApi.pageSize);

        // 判断所看用户是否时本人
        if (!PreferencesHelper.getInstance()
                .getUserCode(getApplicationContext()).equals(userCode)) {
            // Only when the viewed user differs from the stored one is their profile fetched;
            // their avatar then gets a 20dp top margin, against 40dp when viewing oneself.
            requestUserInfo();
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) avatarView
                    .getLayoutParams();
            param.topMargin = DensityUtils.dip2px(getApplicationContext(), 20.0F);
            avatarView.setLayoutParams(param);
        } else {
            RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) avatarView
                    .getLayoutParams();
            param.topMargin = DensityUtils.dip2px(getApplicationContext(), 40.0F);
            avatarView.setLayoutParams(param);
        }
        // Registered here and unregistered in onDestroy, so deletion events reach the activity
        // only while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void requestUserInfo() {
        ServerApi.getInstance().getUserInfo(userCode,
                new UserInfoResponseListener(this));
    }

    /**
     * Requires user to be set. The add-contact button and its divider show only when the viewed
     * user is missing from the chat contact list and is not the id held in the user_emuid
     * resource.
     */
    protected void bindUserInfo() {
        User contact = (User) StoneApplication.getInstance().getContactList()
                .get(user.getEmUid());
        if (contact == null && !(user.getEmUid().equals(getResources().getString(R.string.user_emuid)))) {
            headerLayout.findViewById(R.id.line).setVisibility(View.VISIBLE);
            addContactButton.setVisibility(View.VISIBLE);
        } else {
            addContactButton.setVisibility(View.GONE);
            headerLayout.findViewById(R.id.line).setVisibility(View.GONE);
        }
        // 当商务名片为空时，不显示商务名片
        if (TextUtils.isEmpty(user.businessCardUrl)
                || user.businessCardUrl.equals("null")) {
            // The literal text "null" is treated the same as an empty address.
            businessCardButton.setVisibility(View.GONE);
            headerLayout.findViewById(R.id.line_card).setVisibility(View.GONE);
        } else {
            businessCardButton.setVisibility(View.VISIBLE);
            headerLayout.findViewById(R.id.line_card).setVisibility(View.VISIBLE);
        }

        // Fades the profile area to full opacity over 500 ms. The button listeners are recreated
        // on every call, replacing the earlier ones.
        profileView.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(profileView, "alpha", 1.0f)
                .setDuration(500).start();
        addContactButton.setOnClickListener(new AddContactClickListener(this));
        chatButton.setOnClickListener(new ChatOpenListener(this));
        businessCardButton.setOnClickListener(new BusinessCardListener(this));

    }

    /**
     * False when nobody is logged in; otherwise compares the logged-in user's code with the viewed
     * one.
     */
    public boolean isCurrentUser() {
        StoneUser currentUser = getCurrentLoginUser();
        return currentUser != null && currentUser.getUserCode().equals(userCode);
    }

    /**
     * Hides the empty view before every request, whether it is the first load, a refresh or a
     * load-more, then asks for this user's records in the given index range.
     */
    private void loadSupplyPage(int startIndex, int endIndex) {
        emptyView.setVisibility(View.GONE);
        ServerApi.getInstance().getSupply("", "", "", startIndex, endIndex,
                userCode, new SupplyNotesLoadCallback(this, this));
    }

    /**
     * Each response is parsed on a newly started SupplyNotesParseThread instead of the calling
     * thread.
     */
    protected void loadInBackground(final String response) {
        new SupplyNotesParseThread(this, response).start();
    }

    private void bindBackButton() {
        findViewById(R.id.back_button).setOnClickListener(
                new FinishClickListener(this));
    }

    private void bindListeners() {
        refreshList.setOnRefreshListener(new SupplyNotesPullRefreshListener(this));
        refreshList.setOnItemClickListener(new ItemClickOpenListener(this));
        listView.setOnScrollListener(scrollListener);
        avatarView.setOnClickListener(new SupplyNotesImageBrowseClickListener(this));
    }

    /**
     * Estimates how far the list has scrolled, because ListView only reports the visible rows.
     * Scrolling down adds the skipped rows' heights plus pendingOffset. Scrolling up subtracts the
     * skipped heights plus the new first row's height. Example: the first position moves from 2 to
     * 5, rows 3 and 4 are cached at 100 each, and pendingOffset is 100, so the total grows by 200
     * + 100 = 300.
     */
    protected void computeScrollOffset() {
        if (listView.getChildCount() <= 0) {
            return;
        }
        int firstVisiblePosition = listView.getFirstVisiblePosition();

        // cache the heights of the currently visible rows
        for (int i = listView.getFirstVisiblePosition(), j = 0; i <= listView
                .getLastVisiblePosition(); i++, j++) {
            // i walks adapter positions while j walks child views. A height is written only when
            // it is new or has changed.
            if (itemHeights.indexOfKey(i) < 0 || listView.getChildAt(j).getHeight() != itemHeights.get(i)) {
                itemHeights.put(i, listView.getChildAt(j).getHeight());
            }
        }

        View firstVisibleChild = listView.getChildAt(0);
        int skippedScroll;
        if (firstVisibleChild == null) {
            return;
        }
        if (lastFirstVisible < firstVisiblePosition) {
            skippedScroll = 0;
            // A jump of exactly one row skips nothing, so only pendingOffset is added.
            if ((firstVisiblePosition - lastFirstVisible) != 1) {
                for (int i = firstVisiblePosition - 1; i > lastFirstVisible; i--) {
                    if (itemHeights.indexOfKey(i) > 0) {
                        skippedScroll += itemHeights.get(i);
                    } else {
                        // A row never measured is assumed to be as tall as the current first row.
                        skippedScroll += firstVisibleChild.getHeight();
                    }
                }
            }
            totalScrollOffset += skippedScroll + pendingOffset;
            pendingOffset = firstVisibleChild.getHeight();
        } else if (firstVisiblePosition < lastFirstVisible) {
            skippedScroll = 0;
            if ((lastFirstVisible - firstVisiblePosition) != 1) {
                for (int i = lastFirstVisible - 1; i > firstVisiblePosition; i--) {
                    if (itemHeights.indexOfKey(i) > 0) {
                        skippedScroll += itemHeights.get(i);
                    } else {
                        skippedScroll += firstVisibleChild.getHeight();
                    }
                }
            }
            totalScrollOffset -= skippedScroll + firstVisibleChild.getHeight();
            pendingOffset = firstVisibleChild.getHeight();
        } else if (firstVisiblePosition == 0) {
            pendingOffset = firstVisibleChild.getHeight();
        }
        if (pendingOffset < 0) {
            pendingOffset = 0;
        }
        // getTop is zero or negative for a row partly scrolled off, so subtracting it adds the
        // hidden part; for example, a total of 300 and a top of -30 give 330.
        currentScroll = totalScrollOffset - firstVisibleChild.getTop();
        lastFirstVisible = firstVisiblePosition;
        if (scrollPending) {
            scrollPending = false;
        }
        updateHeaderScale(currentScroll, scrollPending);
    }

    /**
     * Does nothing until the avatar has been measured. Up to headerTop the avatar stays full size.
     * Beyond it, the scale falls linearly: with headerTop 50, headerHeight 100 and scroll 80, it
     * is 1 - 30/100 = 0.7.
     */
    private void updateHeaderScale(int currentScroll, boolean animateChange) {
        if (!headerScaleEnabled) {
            return;
        }
        if (currentScroll > headerTop) {
            int avatarScaleRange = currentScroll - headerTop;
            avatarView.setScaleX(1.0f - (float) avatarScaleRange / headerHeight);
            avatarView.setScaleY(1.0f - (float) avatarScaleRange / headerHeight);
        } else if (currentScroll > (headerTop + headerHeight)) {
            avatarView.setScaleX(0.0f);
            avatarView.setScaleY(0.0f);
        } else {
            avatarView.setScaleX(1.0f);
            avatarView.setScaleY(1.0f);
        }
    }

    /**
     * Asks for the next 20 records after those held; with 40 held, that is indices 41 to 60. It
     * first sets the flags to the load-more state.
     */
    protected void loadMore() {
        isLoadingMore = true;
        isRefreshing = false;
        isLoading = true;
        loadSupplyPage(supplies.size() + 1, supplies.size() + 20);
    }

    /**
     * Reloads from the start index as many records as are now held, so the list keeps its length.
     * With none held, it asks for one standard page.
     */
    protected void refreshSupplies() {
        isRefreshing = true;
        isLoading = true;
        isLoadingMore = false;
        int endIndex = supplies.size() == 0 ? ServerApi.pageSize : supplies.size();
        loadSupplyPage(ServerApi.defaultStartIndex, endIndex);
    }

    protected void onLoadFinished() {
    }

    private void setupAdapter() {
        noteAdapter = new SupplyListAdapter(this, supplies, supplyIds);
        noteAdapter.setShowTopPadding(true);
        refreshList.setAdapter(noteAdapter);
        // The title reads as personal records when the logged-in chat user is the viewed one.
        // Otherwise it uses the nickname, or the raw user code when the nickname is the literal
        // text "null".
        if (DemoHXSDKHelper.getInstance().isLogined()
                && userCode.equals(getCurrentLoginUser().getUserCode())) {
            ((TextView) findViewById(R.id.title)).setText("个人供应记录");
        } else {
            ((TextView) findViewById(R.id.title)).setText(userNickname.equals("null") ? userCode : userNickname + "的供应记录");
        }
    }

    /**
     * Sets up the pull list, inflates the header and starts watching the avatar's layout.
     */
    @SuppressLint("InflateParams")
    private void initViews() {
        refreshList = (PullToRefreshListView) findViewById(R.id.pull_list);
        // Mode.BOTH enables pulling at both the top and the bottom of the list.
        refreshList.setMode(Mode.BOTH);

        // Inflated without a parent because addHeaderView attaches it; hence the InflateParams
        // suppression.
        headerLayout = getLayoutInflater().inflate(R.layout.layout_supply_notes_header, null);
        addContactButton = headerLayout.findViewById(R.id.add_contact);
        chatButton = headerLayout.findViewById(R.id.chat);
        businessCardButton = headerLayout.findViewById(R.id.business_card_open);
        profileView = headerLayout.findViewById(R.id.profile_view);

        listView = refreshList.getRefreshableView();
        // initViews runs before setupAdapter, so the header is added before the adapter is set,
        // which older ListView versions require.
        listView.addHeaderView(headerLayout);
        avatarView = (ImageView) headerLayout.findViewById(R.id.avatar);
        emptyView = findViewById(R.id.empty_view);

        initPullView(refreshList);

        // The avatar's position and size are known only after layout, so a global layout listener
        // captures them.
        watchHeaderLayout();
    }

    private void watchHeaderLayout() {
        avatarView.getViewTreeObserver().addOnGlobalLayoutListener(
                new LayoutReadyListener(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The avatar is reloaded at 80 by 80 with a placeholder on every resume. The header
        // buttons are rebound only once user has been set.
        ImageLoader.with(this).setUrl(userHeadUrl).size(80, 80)
                .placeholder(R.drawable.default_header_image).into(avatarView);
        if (user != null) {
            bindUserInfo();
        }
    }

    /**
     * Removes the record whose id equals the event's name from the staged and the displayed
     * parallel lists so they stay aligned by index.
     */
    @Subscribe
    public void onEventMainThread(NameHolder holder) {
        // In each list only the first match is removed, and a record found in one list is removed
        // from the other independently.
        for (int j = 0; j < pendingSupplies.size(); j++) {
            if (pendingSupplies.get(j).getSupplyId().equals(holder.name)) {
                pendingSupplies.remove(j);
                // supplyImages can be shorter than pendingSupplies, so its removal is
                // bounds-checked.
                if (j < supplyImages.size()) {
                    supplyImages.remove(j);
                }
                break;
            }
        }
        for (int i = 0; i < supplies.size(); i++) {
            if (supplies.get(i).getSupplyId().equals(holder.name)) {
                supplies.remove(i);
                supplyIds.remove(i);
                // Only the displayed list needs the adapter refresh; the staged lists are not
                // shown.
                noteAdapter.notifyDataSetChanged();
                break;
            }
        }
    }
}
