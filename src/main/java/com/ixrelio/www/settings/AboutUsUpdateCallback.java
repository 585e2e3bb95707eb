/*
 * Reacts to the stages of a version check by setting the activity's checking and downloading flags
 * and rewriting its version label, while several callbacks reset the label to the current version
 * name from AppVersionUtil.
 */
package com.ixrelio.www.settings;

import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.plate.ActionListener;

import dortevo.framework.util.AppVersionUtil;

class AboutUsUpdateCallback implements ActionListener{
	final AboutUsActivity activity;
	
	AboutUsUpdateCallback(AboutUsActivity activity){
		this.activity = activity;
	}

	@Override
	public void onDelete() {
		activity.checking = false;
		activity.versionText.setText("当前版本"+ AppVersionUtil.getVersionName(activity));
	}

	@Override
	public void onCancel() {
		// This is the only reset path that clears downloading as well as checking.
		activity.downloading = false;
		activity.checking = false;
		activity.versionText.setText("当前版本"+ AppVersionUtil.getVersionName(activity));
	}

	@Override
	public void onRefresh() {
		activity.checking = true;
		activity.versionText.setText("正在检测中...");
	}

	@Override
	public void onPageSelected(int position) {
		// 结果为1时关闭所有页面并退出
		if(position == 1){
			((StoneApplication)activity.getApplication()).finishAllActivities();
			// System.exit stops the process, so the flag reset and label update below run only for
			// other positions.
			System.exit(0);
		}
		activity.checking = false;
		activity.versionText.setText("当前版本"+ AppVersionUtil.getVersionName(activity));
	}

	@Override
	public void onSelectAll() {
		activity.checking = false;
		activity.downloading = true;
		activity.versionText.setText("正在下载新版本...");
	}

	@Override
	public void onAdd() {
	}

	@Override
	public void onEdit() {
		activity.checking = false;
		activity.toast("已经是最新版本，不需要更新");
		activity.versionText.setText("当前版本"+ AppVersionUtil.getVersionName(activity));
	}

}
