/*
 * Backs the history-account list of SuggestUserLoginActivity and reads rows directly from the
 * activity's historyUsers list. Each row shows an avatar, the user code and a delete button. The
 * button's SuggestUserDeleteListener calls removeUser with that row's position. removeUser keeps
 * the login form and the saved credentials in step with the removal, and closes historyPopup once
 * no accounts remain.
 */
package com.ixrelio.www.activity;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneHistoryUserTable;
import com.ixrelio.www.R;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.utils.ImageLoader;
import dortevo.framework.util.AppLog;

class SuggestUserHistoryAdapter extends BaseAdapter {

    final SuggestUserLoginActivity activity;

    /**
     * 账号列表
     */
    SuggestUserHistoryAdapter(SuggestUserLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.historyUsers.size();
    }

    @Override
    public Object getItem(int position) {
        // Item objects and ids are not exposed; the rows are built straight from historyUsers by
        // position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    @SuppressLint("InflateParams")
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = activity.getLayoutInflater().inflate(R.layout.list_item_account, null);
        StoneHistoryUserTable user = activity.historyUsers.get(position);
        final ImageView imageView = (ImageView) view.findViewById(R.id.account_item_image);
        final TextView textView = (TextView) view.findViewById(R.id.account_item_title);
        final ImageView imageView2 = (ImageView) view.findViewById(R.id.account_item_delete);
        int imageId = R.drawable.ic_contact_default_avatar;
        // Accounts with an empty head path show the default avatar. Otherwise the URL is loaded
        // with that avatar as placeholder, sized 30 by 30 and passed through ImageTransformation.
        if (TextUtils.isEmpty(user.getHeadPath())) {
            imageView.setImageResource(imageId);
        } else {
            ImageLoader.with(activity).
                    setUrl(user.getHeadPath()).placeholder(imageId).transform(new android.transform.ImageTransformation(activity, 3)).size(30, 30).into(imageView);
        }
        AppLog.debug("position:" + position + " imageId:" + imageView);
        textView.setText(user.getUserCode());
        // The position is fixed at bind time. After a removal, notifyDataSetChanged rebinds the
        // rows, so every listener gets its shifted index.
        imageView2.setOnClickListener(new SuggestUserDeleteListener(this, position));
        return view;
    }

    /*
     * 删除账号
     */
    protected void removeUser(int position) {
        // The saved account is read before anything changes, so the check below compares against
        // the stored value.
        String account = AppSettings.getInstance().getAccount(activity.getApplicationContext());
        StoneHistoryUserTable user = activity.historyUsers.get(position);
        // If the removed account is the one typed into the form, ignoring case, both inputs are
        // cleared.
        if (user.getUserCode().equalsIgnoreCase(activity.accountInput.getText().toString())) {
            activity.accountInput.setText("");
            activity.passwordInput.setText("");
        }
        // 删除登录用户
        boolean isLogin = user.getUserCode().equalsIgnoreCase(account) || user.getPhoneNum().equalsIgnoreCase(account);
        if (isLogin) {
            AppSettings.getInstance().saveAccount(activity.getApplicationContext(), "");
            AppSettings.getInstance().savePassword(activity.getApplicationContext(), "");
        }
        // The user object was fetched before remove, which shifts later entries down a slot. Its
        // stored record is deleted first, then the list entry.
        user.delete();
        activity.historyUsers.remove(position);
        notifyDataSetChanged();
        // The popup closes once the last account is removed, so an empty list is never left
        // showing.
        if (activity.historyUsers.size() == 0) {
            activity.historyPopup.dismiss();
        }
    }
}
