package com.ixrelio.www;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.applib.model.HXNotifier;
import com.easemob.chatuidemo.utils.CommonUtils;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.hyphenate.chat.EMClient;
import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.activity.ContactEditActivity;
import com.ixrelio.www.activity.ContactManagerActivity;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.basicdata.store.StorageCallback;
import com.ixrelio.www.basicdata.store.StorehouseCallback;
import com.ixrelio.www.basicdata.store.StorehouseDialogs;
import com.ixrelio.www.model.StoneCache;
import com.ixrelio.www.model.StoneUser;
import com.ixrelio.www.plate.LabelChoosable;
import com.ixrelio.www.plate.LabelSelectListener;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.Md5Util;
import com.umeng.analytics.MobclickAgent;
import com.zhy.m.permission.MPermissions;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.net.ActivityTracker;
import dortevo.framework.util.StatusBarTintManager;

public class BasicActivity extends AppCompatActivity {
	protected static final int REQUEST_CODE_READ_STORAGE = 60;
	protected static final int REQUEST_CODE_READ_LOCATION = 61;
	protected static final int REQUEST_CODE_READ_SMS = 62;
	protected static final int REQUEST_CODE_RECORD_AUDIO = 63;
	protected static final int REQUEST_CODE_READ_CONTACT = 64;
	protected static final int REQUEST_CODE_CAMERA = 65;
	public final static String KEY_OF_CONTACT = "key_of_contact";
    protected static final int EDIT = 0;
    protected static final int EDIT_COMPLETED = 1;
    protected static final int EDIT_CANCEL = -1;

    public final static String IS_BUY = "is_buy";
    public final static String BUYER = "buyer";
    public final static String TEMPORARY_ID = "temporary_id";
    public static final int REQUEST_CODE_CHOOSE_FEE = 5;
    public static final int REQUEST_CODE_ADD_FEE = 3;
    public static final int REQUEST_CODE_ADD_MATERIEL = 2;
    public static final int REQUEST_CODE_CONTACT = 2577;
	public boolean isWarming;
    public Dialog progressDialog;

	public DrawerLayout mDrawerLayout;
	public View mDrawer;
	int downX;
	int downY;


	public void toast(final String msg) {
		runOnUiThread(new ToastStringRunnable(this, msg));
	}

	public void toast(final int msg) {
		runOnUiThread(new ToastResourceRunnable(this, msg));
	}

    protected boolean makeStatuBarTranslucent() {
        return true;
    }

    @TargetApi(19)
	private void setTranslucentStatus(boolean on) {
		Window win = getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (on) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		win.setAttributes(winParams);
	}

    protected int getStatusBarColor(){
		return getResources().getColor(R.color.colorPrimary);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if(this.makeStatuBarTranslucent()) {
			if (android.os.Build.VERSION.SDK_INT >= 19) {
				setTranslucentStatus(true);
			}

			StatusBarTintManager tintManager = new StatusBarTintManager(this);
			tintManager.setStatusBarTintEnabled(true);
			tintManager.setStatusBarTintColor(getStatusBarColor());
			tintManager.setStatusBarDarkMode(false, this);
        }

        ActivityTracker.getInstance().recordPage(getClass().getSimpleName());
		Application app = getApplication();
		if(app instanceof StoneApplication){
			((StoneApplication)app).addActivity(this);
		}
       MobclickAgent.setSessionContinueMillis(10 * 60 * 1000);
	}

	@Override
	protected void onResume() {
        MobclickAgent.onResume(this);
        super.onResume();
		HXNotifier notifier = HXSDKHelper.getInstance().getNotifier();
		if (null != notifier) {
			notifier.reset();
		}
	}
    public void back(@SuppressWarnings("unused") View view) {
        this.finish();
    }



    @Override
	protected void onPause() {
        MobclickAgent.onPause(this);
		super.onPause();
	}

	private boolean isDestory;
	@Override
	protected void onDestroy() {
		isDestory  = true;
		Application app = getApplication();
		if(app instanceof StoneApplication){
			((StoneApplication)app).removeActivity(this);
		}
		saveCache();
		super.onDestroy();
	}

	public boolean isDestory(){
		return isDestory;
	}

	@Override
	public void onBackPressed() {
		if (mDrawerLayout != null && mDrawer != null && mDrawerLayout.isDrawerOpen(mDrawer)) {
			mDrawerLayout.closeDrawer(mDrawer);
        }else {
			super.onBackPressed();
		}
	}

	public void cancelWarming() {
		isWarming = false;
	}

	public void onErrorResult(String message) {
		runOnUiThread(new LoginErrorRunnable(this,message));
	}
	public void login(String user, String pass) {
		showProgressView("登录中...", false);
		ServerApi.getInstance().login(user, encode(pass),
				new LoginResponseListener(this,pass));
	}

	public void analyzeLoginResult(String code, String pass) {
		try {
			JSONObject object = new JSONObject(code);
			String VERIFYKEY = object.getString("VERIFYKEY");
			String USER_CODE = object.getString("USER_CODE");
			AppSettings.getInstance().saveVerifyKey(this, VERIFYKEY);
			syncData(USER_CODE, pass);
		} catch (JSONException e) {

			e.printStackTrace();
		}
	}

	public void chatLogin(final StoneUser userInfo, final String username, final String password) {

        StoneApplication.getInstance().setHXId(username);
        StoneApplication.getInstance().setPassword(password);
        if (!CommonUtils.isNetWorkConnected(BasicActivity.this)) {
            Toast.makeText(BasicActivity.this, R.string.network_isnot_available, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(username)) {
            Toast.makeText(BasicActivity.this, R.string.User_name_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(BasicActivity.this, R.string.Password_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        EMClient.getInstance().login(username, password, new ChatLoginCallback(this, userInfo));
    }
	private void syncData(String code, final String pass) {
		ServerApi.getInstance().getUserInfo(code, new UserLoginResponseListener(this, code, pass));
	}

	final String encode(String pass) {
		return Md5Util.md5(pass);
	}

	public void addStore(StorehouseCallback addCallback) {
        StorehouseDialogs.showAddStorehouseDialog(this, addCallback);
    }

    public void addStorage(StoneStorehouse storehouse,StorageCallback callback) {
        StorehouseDialogs.showAddStorageDialog(this, callback, storehouse);
    }

	public void addContact() {
		Intent intent = new Intent(this, ContactEditActivity.class);
		startActivityForResult(intent, REQUEST_CODE_CONTACT);
	}

    public void chooseContact() {
        Intent intent = new Intent(this, ContactManagerActivity.class);
        intent.putExtra("is_choose_contact", true);
        startActivityForResult(intent, REQUEST_CODE_CONTACT);
    }

	public boolean isUserLogin() {
		return HXSDKHelper.getInstance().isLogined();
	}

	public StoneUser getCurrentLoginUser(){
		return AppSettings.getInstance().getLoginUser(this);
	}

	public <W extends LabelChoosable> void chooseItem(String title, final ArrayList<W> all,final int checkedIndex, final LabelSelectListener<W> listener) {
		String[] items = new String[all.size()];
		for(int i = 0; i < items.length; i++){
			LabelChoosable c = all.get(i);
			items[i] = c.getChooseLabel();
		}
		DialogUtils.getInstance().showSingleChoice(this, title, items, checkedIndex, new ListItemClickListener(this,listener,all));
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if(ev.getAction() == MotionEvent.ACTION_DOWN){
			downX = (int)ev.getRawX();
			downY = (int)ev.getRawY();
		}
		return super.dispatchTouchEvent(ev);
	}


	public void saveCache(String jsonData,boolean isPublicData,int requestCode){
		String pageName = getClass().getSimpleName();
		long currentTime = System.currentTimeMillis();
		StoneCache cache = ActiveRecordHelper.getInstance().queryFirst(StoneCache.class,"pageLocation=? and locationIndex=?",new Object[]{pageName,requestCode});
		if(cache != null){
			cache.setJsonData(jsonData);
			cache.setCreateDate(currentTime);
			cache.setVersion(getApplicationContext());
		}else{
			String userOrPublic = isPublicData ? "public_data" : "personal_data";
			cache = new StoneCache(userOrPublic,pageName,jsonData,currentTime,getApplicationContext(),requestCode);
		}
		cache.save();
	}

	public String readCache(int requestCode){
		String pageName = getClass().getSimpleName();
		StoneCache cache = ActiveRecordHelper.getInstance().queryFirst(StoneCache.class,"pageLocation=? and locationIndex=?", new Object[]{pageName,requestCode});
		return cache == null ? null : cache.getJsonData();
	}

	public void deleteSingle(int code) {
		String pageName = getClass().getSimpleName();
		StoneCache cache = ActiveRecordHelper.getInstance().queryFirst(StoneCache.class,"pageLocation=? and locationIndex=?", new Object[]{pageName,code});
		if(cache != null) {
			cache.delete();
		}
	}



	public void dismissProgressView() {
		runOnUiThread(new DismissProgressRunnable(this));
	}


	@SuppressLint("InflateParams")
	public void showProgressView(String text, boolean showCancelBtn) {
		if (progressDialog == null) {
			View body = LayoutInflater.from(this).inflate(R.layout.stone_progressbar,null);
			LinearLayout layout = (LinearLayout) body.findViewById(R.id.progress_container);
			ImageView spaceshipImage = (ImageView) body.findViewById(R.id.imageView);
			 //通过ImageView获取到AnimationDrawable
			AnimationDrawable frameAnimation = (AnimationDrawable) spaceshipImage.getDrawable();
			//启动帧动画
			frameAnimation.start();
			progressDialog = new Dialog(this, R.style.common_dialog_style);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setContentView(layout, new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		}
		progressDialog.setCancelable(showCancelBtn);
		TextView mContent = (TextView) progressDialog
				.findViewById(R.id.textView);
		mContent.setText(text);
		if (!progressDialog.isShowing() && !isDestory) {
			progressDialog.show();
		}
	}

	@SuppressLint("InflateParams")
	public void showProgressView(String text) {
		showProgressView(text, true);
	}

	public void showProgressView() {
		showProgressView("请求中...");
	}

    public void initPullView(PullToRefreshBase pulldownView) {
		// 设置下拉刷新文本
		ILoadingLayout startLabels = pulldownView.getLoadingLayoutProxy(
				true, false);
		startLabels.setPullLabel("下拉刷新...");// 刚下拉时，显示的提示
		startLabels.setRefreshingLabel("正在刷新...");// 刷新时
		startLabels.setReleaseLabel("放开手立即刷新...");// 下拉达到一定距离时，显示的提示

		// 设置上拉加载文本
		ILoadingLayout endLabels = pulldownView.getLoadingLayoutProxy(false,
                true);
		endLabels.setPullLabel("上拉加载更多...");// 刚上拉时，显示的提示
		endLabels.setRefreshingLabel("正在加载...");// 加载时
		endLabels.setReleaseLabel("放开手立即加载...");// 上拉达到一定距离时，显示的提示
	}

    public void saveCache() {
    }
    public String toString(Object...objects){
        StringBuffer sb = new StringBuffer();
        for(int i = 0;i < objects.length;i++){
            sb.append(objects[i]);
        }
        return sb.toString();
    }

    public void notifyStockChange() {
		runOnUiThread(new PostEventRunnable(this));
    }
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
