package com.ixrelio.www;

import android.support.v4.app.Fragment;
import android.view.LayoutInflater;

import com.ixrelio.contentobj.StoneStorehouse;
import com.ixrelio.www.basicdata.store.StorageCallback;
import com.ixrelio.www.basicdata.store.StorehouseCallback;
import com.ixrelio.www.basicdata.store.StorehouseDialogs;
import com.umeng.analytics.MobclickAgent;
import com.zhy.m.permission.MPermissions;

public class BasiceFragment extends Fragment {

	protected String pageName = "";

	@Override
	public void onResume() {
		pageName = getClass().getSimpleName();
		super.onResume();
        MobclickAgent.onPageStart(pageName);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
        MobclickAgent.onPageEnd(pageName);
	}
	
	public void showToast(String text){
		if(this.isAdded()){
			getBasicActivity().toast(text);
		}
	}
	
	public BasicActivity getBasicActivity(){
		return (BasicActivity)getActivity();
	}

	public void addStore(StorehouseCallback callback){
		StorehouseDialogs.showAddStorehouseDialog(getBasicActivity(),callback);
	}
	
	protected void addStorage(StorageCallback callback, StoneStorehouse store) {
		StorehouseDialogs.showAddStorageDialog(getBasicActivity(), callback, store);
	}

	public LayoutInflater getInflater(){
		return LayoutInflater.from(this.getActivity());
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
