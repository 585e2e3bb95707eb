/*
 * Shows the user's business card list on top of the shared contact-list fragment, with the sidebar
 * enabled. loadContacts empties contactList and asks ServerApi.getAttentions to fill it through a
 * callback that holds this fragment. The adapter is built over that same contactList. A tap opens
 * the card's URL in HtmlBasicActivity. A long press opens an action dialog unless the card belongs
 * to the signed-in user.
 */
package com.ixrelio.www.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;

import com.ixrelio.contentobj.BusinessCardUser;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.BusinessCardAdapter;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.model.TitleBarStyleCompat;
import com.ixrelio.www.utils.DialogHelper;
import com.ixrelio.www.utils.PreferencesHelper;
import com.ixrelio.www.webkit.HtmlBasicActivity;

public class BusinessCardListFragment extends BaseContactListFragment<BusinessCardUser> {
    @Override
    protected boolean isSidebarEnabled() {
        return true;
    }

    @Override
    protected String getLoadingText() {
        return "正在加载名片夹";
    }

    @Override
    protected com.ixrelio.www.adapter.ContactSectionAdapter<BusinessCardUser> createAdapter() {
        // The adapter wraps contactList itself, so clearing or refilling that list changes what
        // the adapter shows.
        return new BusinessCardAdapter(getActivity(), R.layout.item_attention_view, contactList);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BusinessCardUser item = contactAdapter.getItem(position);
        String url = item.cardUrl;
        TitleBarStyleCompat properties = new TitleBarStyleCompat();
        properties.rightText = "";
        properties.rightBtnJs = "savefunc";
        // For example, a card named 张三 gets the title 张三的名片.
        properties.title = item.cardName + "的名片";
        Intent intent = new Intent(getActivity(), HtmlBasicActivity.class);
        intent.putExtra("animation", "right_in_left_out");
        intent.putExtra("content_url", url);
        intent.putExtra("title_style_compat", properties);
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.show_from_high, R.anim.hide_from_high);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        BusinessCardUser item = contactAdapter.getItem(position);
        showCardActionDialog(view, item);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }

    private void showCardActionDialog(View parent, BusinessCardUser card) {
        // the user's own card gets no action dialog
        if (!card.cardCode.equals(PreferencesHelper.getInstance().getUserCode(getActivity()))) {
            DialogHelper.showDialog(getActivity(), new BusinessCardDialog(this, parent, card)).show();
        }
    }

    @Override
    protected void loadContacts() {
        // The grey background is set again on every load, before the old entries are cleared.
        listView.setBackgroundColor(Color.parseColor("#e4e4e4"));
        contactList.clear();
        ServerApi.getInstance().getAttentions(new BusinessCardListCallback(this));
    }
}
