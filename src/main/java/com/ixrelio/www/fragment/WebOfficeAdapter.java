/*
 * Lists the fragment's office favorites, each row showing a logo, a name, a verified badge and a
 * description, and opens the bean's share page when a row is clicked. Every call reads
 * fragment.beans, and a null list is treated as empty only in getItemCount.
 */
package com.ixrelio.www.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ixrelio.www.R;
import com.ixrelio.www.model.FavorBean;
import com.ixrelio.www.utils.ImageLoader;

import dortevo.framework.util.DensityUtils;

class WebOfficeAdapter extends RecyclerView.Adapter {
    Context context;

    public WebOfficeAdapter(WebOfficeFavorListFragment webOfficeFavorListFragment, Context context) {
        fragment = webOfficeFavorListFragment;
        this.context = context;
        imageSize = DensityUtils.dip2px(context, 96);
    }

    public FavorBean getItem(int position) {
        return fragment.beans.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated through the fragment's activity with no parent, so layout params
        // from the row's root in the XML are not applied.
        View view = fragment.getActivity().getLayoutInflater().inflate(R.layout.web_office_list_item, null);
        WebOfficeViewHolder holder = new WebOfficeViewHolder(fragment, view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WebOfficeViewHolder viewHolder = (WebOfficeViewHolder) holder;
        FavorBean bean = getItem(position);
        ImageLoader.with(fragment).setUrl(bean.shareWindowParams.param.shareImageUrl)
                .placeholder(R.drawable.default_portrait).into(viewHolder.logo);
        // An empty name leaves the name view's text as it was.
        if (!TextUtils.isEmpty(bean.entName)) {
            viewHolder.name.setText(bean.entName);
        }
        // The badge visibility is set in both cases on every bind, so a recycled row never keeps
        // another item's badge.
        if (bean.isEnpriSiged()) {
            viewHolder.verifiedIcon.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.verifiedIcon.setVisibility(View.GONE);
        }
        // With no main product the plain description is shown; otherwise the product is shown
        // after a main-business prefix.
        if (TextUtils.isEmpty(bean.entProduce)) {
            viewHolder.description.setText(bean.description);
        }
        else {
            viewHolder.description.setText("主营:" + bean.entProduce);
        }
        holder.itemView
                .setOnClickListener(new WebOfficeClickListener(
                        this, bean));
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so the list can be set after the adapter is attached.
        return fragment.beans == null ? 0 : fragment.beans.size();
    }

    final WebOfficeFavorListFragment fragment;
    private int imageSize;
}
