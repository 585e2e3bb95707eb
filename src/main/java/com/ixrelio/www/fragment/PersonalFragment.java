package com.ixrelio.www.fragment;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixrelio.contentobj.PersonFragmentDataInfo;
import com.ixrelio.contentobj.StoneOffice;
import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;
import com.ixrelio.www.activity.BigImageActivity;
import com.ixrelio.www.activity.HomeActivity;
import com.ixrelio.www.activity.MessageCenterActivity;
import com.ixrelio.www.activity.ShowImageActivity;
import com.ixrelio.www.adapter.MenuClickListener;
import com.ixrelio.www.adapter.PersonMenuAdapter;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.IndexedUserWrapper;
import com.ixrelio.www.event.LogoutEvent;
import com.ixrelio.www.event.OfficeWrapper;
import com.ixrelio.www.event.SyncFinishedEvent;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.model.TitleBarStyleCompat;
import com.ixrelio.www.sysmgr.EditInfoActivity;
import com.ixrelio.www.utils.ActivityNavigator;
import com.ixrelio.www.utils.AvatarLoader;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.GsonHolder;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.VerifyUtils;
import com.ixrelio.www.webkit.HtmlBasicActivity;

import dortevo.framework.util.DensityUtils;
import dortevo.framework.util.ScreenUtils;
import dortevo.framework.util.StatusBarTintManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Personal-centre tab: a list of menu entries under a profile header, with a title bar that fades
 * in as the list scrolls and a sign-in card that slides and scrolls.
 */
public class PersonalFragment extends BasiceFragment implements MenuClickListener {

    /**
     * Upper bound for the title bar alpha; the bar never becomes fully opaque.
     */
    private static final float FADE_ALPHA = 0.95f;
    private ListView listView;
    private View headerView;
    /**
     * Row heights seen so far, keyed by adapter position (header included), so scroll distance can
     * be rebuilt for rows that have left the screen.
     */
    private SparseIntArray itemHeights = new SparseIntArray();
    private int lastFirstVisible;
    /**
     * -1 until a first row has been measured; clamped to 0 before use in scroll tracking.
     */
    private int firstItemHeight = -1;
    /**
     * Scroll offset in px where the title bar starts fading in; set from 130dp once the view
     * exists.
     */
    private int fadeStartPx = 0;

    View titleBar;
    private ImageView backgroundImage;
    private TextView messageBadge;
    private boolean hasMessage;
    private int scrollY;
    private int scrollDistance;
    private boolean scrollFlag;
    private PersonMenuAdapter menuAdapter;

    private ImageView avatarView;
    private TextView userNameView;
    private ImageView phoneIcon;
    private ImageView weChatIcon;
    private ImageView authorIcon;
    private ImageView qqIcon;
    private View iconContainer;
    private View authorLayout;
    TextView countText;
    private View authorBanner;
    private TextView authTipText;
    TextView signInText;
    private TextView authActionText;
    View profileCard;
    private String userImageUrl;
    private String backgroundUrl;
    private ImageView topBarBg;

    private int screenWidth;

    /**
     * True from the start of the card slide; only slideListener clears it, so clicks are ignored
     * until that runs.
     */
    boolean isAnimating = false;
    /**
     * Toggles between the card's two states; slideListener flips it and switches the label between
     * "签到" and "返回".
     */
    boolean canSignIn = false;
    /**
     * Computed on each global layout from the card and list sizes; pendingOffsetY is the scroll
     * distance used after sign-in.
     */
    int pendingOffsetX;
    int pendingOffsetY;
    PopupWindow qrPopup;
    ImageView qrImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guarded because onCreate can run again on the same instance, and registering twice is
        // not allowed by EventBus.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    @SuppressLint("InflateParams")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_personal, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // 130dp in px, e.g. 390px on a 3.0-density screen.
        fadeStartPx = DensityUtils.dip2px(getActivity(), 130f);

        listView = (ListView) view.findViewById(R.id.menu_list);
        screenWidth = ScreenUtils.getScreenWidth(getActivity());
        titleBar = view.findViewById(R.id.personal_title_bar_layout);
        backgroundImage = (ImageView) view.findViewById(R.id.personal_top_bar_background);
        messageBadge = (TextView)view.findViewById(R.id.personal_news_count) ;
        profileCard = view.findViewById(R.id.personal_profile_card);
        signInText= (TextView)view.findViewById(R.id.sign_in_text);

        // Must run before bindClickListeners and the SDK check below, which use views and
        // headerView that this creates.
        initHeader();

        menuAdapter = new PersonMenuAdapter(getActivity(), this);
        listView.setAdapter(menuAdapter);
        bindClickListeners();

        loadMessageCount();


        // From API 19 the layout draws under a translucent status bar, so both bars are grown by
        // the status bar height to keep their content below it.
        if (Build.VERSION.SDK_INT >= 19) {
            StatusBarTintManager tintManager = new StatusBarTintManager(getActivity());
            int statusBarHeight = tintManager.getConfig().getStatusBarHeight();
            int titleBarHeight = DensityUtils.dip2px(getActivity(), 50f);
            int topBarHeight = DensityUtils.dip2px(getActivity(), 180f);
            View titleBarLayout = view.findViewById(R.id.title_bar_layout);
            titleBarLayout.getLayoutParams().height = statusBarHeight + titleBarHeight;
            titleBarLayout.requestLayout();
            View topBarLayout = headerView.findViewById(R.id.top_layout);
            topBarLayout.getLayoutParams().height = statusBarHeight + topBarHeight;
            topBarLayout.requestLayout();
        }

        listView.setOnScrollListener(scrollListener);
        view.findViewById(R.id.title_bar_settings).setOnClickListener(new SettingsClickListener(this));

        view.findViewById(R.id.title_bar_news).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openMessageCenter();
            }
        });

        // Recomputed on every layout pass, since the card and list only have real sizes after
        // layout and may change later.
        profileCard.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        pendingOffsetX = profileCard.getWidth() - 24;
                        // Distance to scroll so the sign-in label lands at the list's bottom edge,
                        // plus 2px.
                        pendingOffsetY = listView.getHeight()
                                - profileCard.getTop()
                                - signInText.getHeight() + 2;
                    }
                });

    }

    private void loadUserInfo() {
        ServerApi.getInstance().getUserIntegral(new SignInfoResponseHandler(this));
    }

    private void loadMessageCount() {
        ServerApi.getInstance().getPersonalCenter(new DataResponseHandler(this));
    }

    /**
     * Expects {"Result": bool, "Data": json string} on success and "MSG_CODE" on failure;
     * malformed JSON is only logged.
     */
    final void onUserInfoResult(String result) {
        try {
            JSONObject profile = new JSONObject(result);
            if (profile.getBoolean("Result")) {
                String dataStr = profile.getString("Data");
                PersonFragmentDataInfo data = GsonHolder.getGson().fromJson(dataStr, PersonFragmentDataInfo.class);
                menuAdapter.setData(data);
                int imageWidth = screenWidth;
                // Integer division first: width 1080 gives 1080/5*2 = 432, a 5:2 image; with
                // widths not divisible by 5 the remainder is lost.
                int imageHeight = screenWidth / 5 * 2;
                // Appends size parameters, so topBarBG is assumed to already hold a query string.
                String topBgUrl = data.topBarBG + "&width=" + imageWidth + "&height=" + imageHeight + "&type=1";
                ImageLoader.with(this).setUrl(topBgUrl).noAnimate().into(topBarBg);
            } else {
                String message = profile.getString("MSG_CODE");
                showToast(message);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void bindClickListeners() {
        // The name reads 点击登录 while nobody is logged in: openEditInfo asks for the login then,
        // and otherwise opens the profile editor.
        userNameView.setOnClickListener(new PersonalActionClickListener(this));

        authorBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEditInfo();
            }
        });

        avatarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShowImageActivity.class);
                ArrayList<String> imageUrlList = new ArrayList<>();
                imageUrlList.add(userImageUrl);
                intent.putExtra("index", 0);
                intent.putStringArrayListExtra("image_urls", imageUrlList);
                startActivity(intent);
            }
        });

        profileCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSignInClick();
            }
        });

        backgroundImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(getActivity(),BigImageActivity.class);
                intent.putExtra("title","背景图片");
                intent.putExtra("content_url",backgroundUrl);
                startActivity(intent);
            }
        });
    }

    final void openEditInfo() {
        if (VerifyUtils.checkVerify(getActivity())) {
            Intent intent = new Intent(getActivity(), EditInfoActivity.class);
            startActivity(intent);
        }
    }

    final void openMessageCenter() {
        Intent intent = new Intent(getActivity(),MessageCenterActivity.class);
        startActivity(intent);
    }

    /**
     * Ignored while an animation runs. In the state "签到", a successful server call relabels to
     * "已签到" and scrolls; otherwise it scrolls straight away. When canSignIn is false the card
     * slides instead.
     */
    final void onSignInClick() {
        if (!isAnimating){
            if (canSignIn){
                if (signInText.getText().toString().equals("签到")){
                    ServerApi.getInstance().addDailyIntegral(new SignInResponseHandler(this));
                }else {
                    scrollAfterDelay(0, 100);
                }
            }else {
                slideCardIn(100);
            }
        }
    }

    /**
     * Animates translationX back to 0; slideEndListener then schedules the follow-up scroll.
     */
    private void slideCardIn(long duration){
        ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(profileCard, "translationX",
                0f);
        slideAnimator.setDuration(duration);
        slideAnimator.setInterpolator(new AccelerateInterpolator());
        slideAnimator.addListener(slideEndListener);
        slideAnimator.start();
    }

    /**
     * Posted on the card so it runs on the UI thread after delay ms. Below Honeycomb there is no
     * smooth scroll, so the list jumps to row 1 at that offset.
     */
    final void scrollAfterDelay(long delay, final long duration){
        profileCard.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                    listView.smoothScrollBy(pendingOffsetY, (int) duration);
                } else {
                    listView.setSelectionFromTop(1, pendingOffsetY);
                }
            }
        }, delay);
    }

    private Animator.AnimatorListener slideEndListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {
            isAnimating = true;
            signInText.setClickable(false);
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            // Waits longer (1000ms vs 100ms) before scrolling when canSignIn is already set.
            if (canSignIn) {
                scrollAfterDelay(1000, 400);
            }else {
                scrollAfterDelay(100, 400);
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    /**
     * Finishes a slide: flips canSignIn, sets the matching label and makes the label clickable
     * again.
     */
    Animator.AnimatorListener slideListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animator) {

        }

        @Override
        public void onAnimationEnd(Animator animator) {
            if (canSignIn) {
                canSignIn = false;
                signInText.setText("签到");
                signInText.setClickable(true);
                isAnimating = false;
            }else {
                canSignIn = true;
                signInText.setText("返回");
                signInText.setClickable(true);
                isAnimating = false;
            }
        }

        @Override
        public void onAnimationCancel(Animator animator) {

        }

        @Override
        public void onAnimationRepeat(Animator animator) {

        }
    };

    private void initHeader() {
        headerView = getActivity().getLayoutInflater().inflate(R.layout.fragment_personal_header, null);
        // Header is added before setAdapter in onViewCreated, which older ListView versions
        // require.
        listView.addHeaderView(headerView);
        avatarView = (ImageView) headerView.findViewById(R.id.header_icon);
        topBarBg = (ImageView) headerView.findViewById(R.id.top_bar_background);
        userNameView = (TextView) headerView.findViewById(R.id.user_name);
        countText = (TextView)headerView.findViewById(R.id.data_count_text);
        phoneIcon = (ImageView) headerView.findViewById(R.id.phone);
        weChatIcon = (ImageView) headerView.findViewById(R.id.wechat);
        authorIcon = (ImageView) headerView.findViewById(R.id.author);
        qqIcon = (ImageView) headerView.findViewById(R.id.qq);
        iconContainer = headerView.findViewById(R.id.account_info_container);
        authorLayout = headerView.findViewById(R.id.author_layout);

        View dataLayout = headerView.findViewById(R.id.data_layout);
        dataLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                syncAccount();
            }
        });

        authorBanner = headerView.findViewById(R.id.author_tip_layout);
        authTipText = (TextView)authorBanner.findViewById(R.id.author_tip_text);
        authActionText = (TextView)authorBanner.findViewById(R.id.do_author_action);

        // Chooses the starting header state; events later switch it without rebuilding the header.
        StoneUser loginUser = getBasicActivity().getCurrentLoginUser();
        if (loginUser == null) {
            showLoggedOutState();
        } else {
            showUserInfo(loginUser);
        }
    }

    /**
     * Card is INVISIBLE rather than GONE so it keeps its space, and pendingOffset sizes stay
     * valid.
     */
    private void showLoggedOutState() {
        avatarView.setImageResource(R.drawable.default_person_icon);
        userNameView.setText("点击登录");
        authorLayout.setVisibility(View.GONE);
        iconContainer.setVisibility(View.GONE);
        profileCard.setVisibility(View.INVISIBLE);
        authorBanner.setVisibility(View.GONE);
        backgroundImage.setImageResource(R.drawable.personal_top_background);
    }


    private void showUserInfo(StoneUser loginUser) {
        authorLayout.setVisibility(View.VISIBLE);
        iconContainer.setVisibility(View.VISIBLE);
        profileCard.setVisibility(View.VISIBLE);
        userImageUrl = loginUser.getUserImageUrl();
        authorBanner.setVisibility(loginUser.hasAuthor()? View.GONE: View.VISIBLE);

        userNameView.setText(loginUser.hasUserName() ? loginUser.getUserName() : "未设置");

        // 120x120 resize of the avatar used as the header background and opened full size on tap.
        backgroundUrl = "http://api.company.example/img/getimg?url=" + loginUser.getUserImageUrl() + "&width="
                + 120 + "&height=" + 120+"&type=1";
        ImageLoader.with(this).setUrl(loginUser.getUserImageUrl()).placeholder(R.drawable.default_person_icon)
                .transform(new android.transform.CircleTransformation(getActivity())).size(64, 64).into(avatarView);
        ImageLoader.with(this).setUrl(backgroundUrl).into(backgroundImage);

        phoneIcon.setImageResource(loginUser.hasTelphone() ? R.drawable.personhead_phone_ico_ed : R.drawable.personhead_phone_ico);
        weChatIcon.setImageResource(loginUser.hasBindWeiXin() ? R.drawable.personhead_wechat_ico_ed : R.drawable.personhead_wechat_ico);
        authorIcon.setImageResource(loginUser.hasAuthor() ? R.drawable.personhead_author_ico_ed : R.drawable.personhead_author_ico);
        qqIcon.setImageResource(loginUser.hasBindQQ() ? R.drawable.personhead_qq_ico_ed : R.drawable.personhead_qq_ico);

        // Placeholder until loadUserInfo returns the real count.
        countText.setText("0");

        // Chooses the banner text in order: under review (no arrow or action), failed, incomplete
        // profile (rate > 0), and not yet a business user.
        if (loginUser.isAuthoring()) {
            authTipText.setText("您的企业认证申请正在审核中，请耐心等待");
            authActionText.setCompoundDrawables(null, null, null, null);
            authActionText.setText("");
        } else {
            Drawable rightArrowIcon = getResources().getDrawable(R.drawable.button_right_arraw_ic);
            rightArrowIcon.setBounds(0, 0, rightArrowIcon.getMinimumWidth(), rightArrowIcon.getMinimumHeight());
            authActionText.setCompoundDrawables(null, null, rightArrowIcon, null);
            if (loginUser.isAuthorFail()) {
                authTipText.setText("您的企业认证申请失败");
                authActionText.setText("重新认证");
            } else {
                if (loginUser.getIntactRate() > 0) {
                    authTipText.setText("您尚未认证，不能享受更多功能。");
                    authActionText.setText("立刻认证");
                } else {
                    authTipText.setText("您还不是企业用户");
                    authActionText.setText("立刻升级");
                }
            }
        }

        loadUserInfo();
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEventMainThread(IndexedUserWrapper event) {
        // Updates only when the event is for the logged-in user and carries index 2; the message
        // count reloads in every case.
        String userCode = AppSettings.getInstance().getLoginUser(getActivity()).getUserCode();
        if (event.user.getUserCode().equals(userCode) && event.index == 2) {
            showUserInfo(event.user);
        }
        loadMessageCount();
    }

    @Subscribe
    public void onEventMainThread(OfficeWrapper event) {
        StoneOffice office = event.office;
        // qrImage exists only after the QR popup has been opened once.
        if (qrImage != null) {
            loadQrCode(office, qrImage);
        }
        loadMessageCount();
    }

    @Subscribe
    public void onEventMainThread(LogoutEvent event) {
        showLoggedOutState();
        if (menuAdapter != null) {
            menuAdapter.notifyDataSetChanged();
        }
        loadMessageCount();
    }

    @Subscribe
    public void onEventMainThread(SyncFinishedEvent event) {
        getBasicActivity().dismissProgressView();
        // Assumes a user is logged in when sync finishes; showUserInfo does not accept null.
        showUserInfo(getBasicActivity().getCurrentLoginUser());
        loadMessageCount();
        showToast("数据同步完成");
    }

    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            updateScrollState();
        }
    };

    // Tracks the list's total scroll offset from cached item heights and fades the title bar accordingly.
    protected void updateScrollState() {
        if (listView.getChildCount() > 0) {
            int firstVisibleItem = listView.getFirstVisiblePosition();
            for (int i = listView.getFirstVisiblePosition(), j = 0; i <= listView.getLastVisiblePosition(); i++, j++) {
                // Stores a height only when it is new or has changed. j is the child index,
                // matched to adapter position i.
                if (itemHeights.indexOfKey(i) < 0 || listView.getChildAt(j).getHeight() != itemHeights.get(i)) {
                    itemHeights.put(i, listView.getChildAt(j).getHeight());
                }
            }

            View child = listView.getChildAt(0);

            if (child != null) {
                // The first row moved down. Adds the heights of rows skipped in between, using the
                // current first child's height for any not yet measured, plus the old first row's
                // height.
                if (lastFirstVisible < firstVisibleItem) {
                    int listHeight = 0;
                    if (firstVisibleItem - lastFirstVisible != 1) {
                        for (int i = firstVisibleItem - 1; i > lastFirstVisible; i--) {
                            // Uses > 0, so position 0 is never read from the cache and falls back
                            // to the child height.
                            if (itemHeights.indexOfKey(i) > 0) {
                                listHeight += itemHeights.get(i);
                            } else {
                                listHeight += child.getHeight();
                            }
                        }
                    }
                    scrollY += (listHeight + firstItemHeight);
                    firstItemHeight = child.getHeight();
                } else if (firstVisibleItem < lastFirstVisible) {
                    int listHeight = 0;
                    if (lastFirstVisible - firstVisibleItem != 1) {
                        for (int i = lastFirstVisible - 1; i > firstVisibleItem; i--) {
                            if (itemHeights.indexOfKey(i) > 0) {
                                listHeight += itemHeights.get(i);
                            } else {
                                listHeight += child.getHeight();
                            }
                        }
                    }
                    scrollY -= (listHeight + child.getHeight());
                    firstItemHeight = child.getHeight();
                } else if (firstVisibleItem == 0) {
                    firstItemHeight = child.getHeight();
                }
                if (firstItemHeight < 0) {
                    firstItemHeight = 0;
                }
                // Total offset: rows above plus how far the current first child is scrolled off
                // the top.
                scrollDistance = scrollY - child.getTop();
                lastFirstVisible = firstVisibleItem;
                if (scrollFlag) {
                    scrollFlag = false;
                }

                updateTitleAlpha(scrollDistance, scrollFlag);
            }
        }
    }

    /**
     * Alpha is 0 up to fadeStartPx, rises linearly over the next 100px, then stays at 0.95. With
     * fadeStartPx 390, a scroll of 440 gives 0.5*0.95 = 0.475.
     */
    private void updateTitleAlpha(int scrollY, boolean scroll) {
        if (scrollY > fadeStartPx + 100) {
            titleBar.setAlpha(FADE_ALPHA);
        } else if (scrollY > fadeStartPx) {
            titleBar.setAlpha((scrollY - fadeStartPx) / 100f * FADE_ALPHA);
        } else {
            titleBar.setAlpha(0);
        }
    }

    @Override
    public void onClick(PersonFragmentDataInfo.MenuDataInfo data) {
        if (data.isNeedLogin) {
            if (!VerifyUtils.checkVerify(getActivity())) {
                return;
            }
        }

        // These commands need a profile with rate > 0 and every item on the verification list to
        // pass; otherwise the flow stops, or the company-info page opens.
        if (data.cmd.equals("PRODUCT") || data.cmd.equals("WEB_OFFICE") || data.cmd.equals("QR_CODE")) {
            StoneUser loginUser = getBasicActivity().getCurrentLoginUser();
            if (loginUser.getIntactRate() <= 0) {
                showUpgradeTip();
                return;
            }

            if (!VerifyUtils.checkVerifyList(VerifyUtils.getAllVerifyList(), getActivity())) {
                return;
            }
        }

        if (data.isNativeMenu()) {
            // QR_CODE and PRODUCT are handled here; other native commands go to the navigator.
            if (data.cmd.equals("QR_CODE")) {
                showQrCodePopup();
            } else if (data.cmd.equals("PRODUCT")) {
                openProductList(data);
            } else {
                ActivityNavigator.openMenuItem(getActivity(), data);
            }
        } else {
            ActivityNavigator.openWebMenu(getActivity(), data);
        }
    }

    private void showUpgradeTip() {
        showToast("请先升级成企业用户");
        final TitleBarStyleCompat style = new TitleBarStyleCompat();
        style.rightText = "保存";
        style.rightBtnJs = "savefunc";
        style.title = "公司信息";
        Intent intent = new Intent(getActivity(), HtmlBasicActivity.class);
        intent.putExtra("animation", "right_in_left_out");
        intent.putExtra("content_url", "http://api.company.example/company/manageabout");
        intent.putExtra("title_style_compat", style);
        startActivity(intent);
    }

    private void openProductList(PersonFragmentDataInfo.MenuDataInfo data) {
        PersonFragmentDataInfo.MenuDataInfo.HtmlDataInfo info = new PersonFragmentDataInfo.MenuDataInfo.HtmlDataInfo();
        info.animationStyle = "right_in_left_out";
        info.title = "产品列表";
        info.id = 3;
        info.targetUrl = "http://api.company.example/company/managemyproductlist";
        // Replaces the menu item's target so the navigator opens the fixed product-list page.
        data.createWindow = info;
        ActivityNavigator.openWebMenu(getActivity(), data);
    }

    private void showQrCodePopup() {
        // Built once and reused; later calls only show it again.
        if (qrPopup == null) {
            View popupBaseView = getActivity().getLayoutInflater().inflate(R.layout.popup_qr_code, null);
            qrImage = (ImageView) popupBaseView.findViewById(R.id.qr_code_image);
            qrPopup = new PopupWindow(popupBaseView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);

            int screenWidth = ScreenUtils.getScreenWidth(getActivity().getApplicationContext());
            ViewGroup.LayoutParams imageLayoutParams = qrImage.getLayoutParams();
            // QR image and both buttons are half the screen width, square for the image.
            imageLayoutParams.width = screenWidth / 2;
            imageLayoutParams.height = screenWidth / 2;
            qrImage.setLayoutParams(imageLayoutParams);

            View downloadBtn = popupBaseView.findViewById(R.id.active_first);
            View moreBtn = popupBaseView.findViewById(R.id.active_second);
            ViewGroup.LayoutParams download_layoutParams = downloadBtn.getLayoutParams();
            ViewGroup.LayoutParams more_layoutParams = moreBtn.getLayoutParams();
            download_layoutParams.width = screenWidth / 2;
            downloadBtn.setLayoutParams(download_layoutParams);
            more_layoutParams.width = screenWidth / 2;
            moreBtn.setLayoutParams(more_layoutParams);

            downloadBtn.setVisibility(View.VISIBLE);
            moreBtn.setVisibility(View.VISIBLE);

            downloadBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    save();
                }
            });

            moreBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qrPopup.dismiss();
                }
            });

            popupBaseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    qrPopup.dismiss();

                }
            });

            qrImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            // Undoes the 0.7 window dim applied when the popup is shown.
            qrPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    WindowManager.LayoutParams attr = getActivity().getWindow().getAttributes();
                    attr.alpha = 1.0f;
                    getActivity().getWindow().setAttributes(attr);
                }
            });

            qrPopup.setAnimationStyle(R.style.AnimBottom);
            qrPopup.setFocusable(true);
            qrPopup.setOutsideTouchable(true);
            // A background is required for outside-touch and back-key dismissal on older platform
            // versions.
            qrPopup.setBackgroundDrawable(new BitmapDrawable());
            qrPopup.update();
            StoneOffice office = AppSettings.getInstance().getStoneOffice(getActivity());
            loadQrCode(office, qrImage);
        }
        qrPopup.showAtLocation(getView(), Gravity.NO_GRAVITY, 0, 0);
        WindowManager.LayoutParams attr = getActivity().getWindow().getAttributes();
        attr.alpha = 0.7f;
        getActivity().getWindow().setAttributes(attr);
    }

    private void loadQrCode(StoneOffice office, ImageView... images) {
        String url = "http://api.company.example/company/index/" + office.getOfficeAccount();
        // Skips the load when detached, because getActivity would be null.
        if (isAdded()) {
            AvatarLoader.showQrCode(getActivity(), url, ImageLoader.buildUrl(office.getOfficeLogo()), images);
        }
    }


    protected void save() {
        DialogUtils.getInstance().showMessage(getActivity(), "提示", "确定要保存二维码名片？", new QrCardSaveListener(this));
    }

    private void syncAccount() {

    }
    private String unreadBadgeText() {
        int count = ((HomeActivity) getActivity()).getUnreadTotal();
        // Caps the badge at two characters: 12 shows "9+".
        return count > 9 ? "9+" : String.valueOf(count);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the badge on resume, using HomeActivity's current total for the text.
        messageBadge.setVisibility(hasMessage ? View.VISIBLE : View.GONE);
        messageBadge.setText(unreadBadgeText());
    }

    public void setUnreadCount(int unreadTotal) {
        hasMessage = unreadTotal == 0 ? false : true;
        // May be called before the view exists; hasMessage is then applied in onResume.
        if (messageBadge != null) {
            if (unreadTotal == 0) {
                messageBadge.setVisibility(View.GONE);
            } else {
                messageBadge.setVisibility(View.VISIBLE);
                messageBadge.setText(unreadTotal > 9 ? "9+" : String.valueOf(unreadTotal));
            }
            if (menuAdapter != null) {
                menuAdapter.notifyDataSetChanged();
            }
        }
    }

}
