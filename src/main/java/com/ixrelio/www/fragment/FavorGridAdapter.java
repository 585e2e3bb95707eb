/*
 * Binds the fragment's list of favorite beans to a two-column grid of fixed-size cells, each
 * showing a share image and a name. Cell size is computed once at construction from the screen
 * width, and every inflated cell is forced to that size before a StoneFavorViewHolder wraps it.
 * The item count and each bind read fragment.beans directly, so that list must change before the
 * adapter is notified.
 */
package com.ixrelio.www.fragment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.ixrelio.www.R;
import com.ixrelio.www.model.FavorBean;
import com.ixrelio.www.utils.ImageLoader;

import dortevo.framework.util.DensityUtils;
import dortevo.framework.util.ScreenUtils;

class FavorGridAdapter extends RecyclerView.Adapter {
    int itemHeight;
    int itemWidth;
    final StoneFavorListFragment fragment;

    public FavorGridAdapter(StoneFavorListFragment stoneFavorListFragment,
            Context context) {
        this.fragment = stoneFavorListFragment;
        this.context = context;
        // Two columns share the screen width less 24dp of spacing. For example, a 1080px screen
        // where 24dp comes to 72px gives (1080 - 72) / 2 = 504px.
        itemWidth = (ScreenUtils.getScreenWidth(context) - DensityUtils
                .dip2px(fragment.getActivity(), 24)) / 2;
        // Height is three quarters of the width, so 504 becomes 378, and integer division drops
        // any fraction.
        itemHeight = itemWidth * 3 / 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(
                R.layout.favor_list_item, null);
        // A view inflated with a null parent has no layout params, so new ones are created;
        // otherwise the existing ones are resized.
        ViewGroup.LayoutParams l = view.getLayoutParams();
        if (l == null) {
            l = new AbsListView.LayoutParams(itemWidth, itemHeight);
        } else {
            l.width = itemWidth;
            l.height = itemHeight;
        }

        view.setLayoutParams(l);
        StoneFavorViewHolder viewHolder = new StoneFavorViewHolder(fragment,
                view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,
            int position) {
        StoneFavorViewHolder viewHolder = (StoneFavorViewHolder) holder;
        // The bean is read by position on each bind, and a new click listener captures it, so a
        // recycled cell opens its current item.
        final FavorBean bean = fragment.beans.get(position);
        ImageLoader
                .with(fragment)
                .setUrl(
                        bean.shareWindowParams.param.shareImageUrl)
                .placeholder(R.drawable.default_portrait)
                .into(viewHolder.image);
        viewHolder.title.setText(bean.stoneName);
        holder.itemView
                .setOnClickListener(new StoneFavorItemClickListener(
                        this, bean));
    }

    @Override
    public int getItemCount() {
        return fragment.beans.size();
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    private final Context context;
}
