/*
 * Shows ProductFavorListFragment's favorList as fixed-size cards. The size is computed once from
 * the screen width and applied to each new view. Each bound item gets its image, its title and a
 * share listener.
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

/**
 * Name：ProductFavorAdapter <br/>
 */
class ProductFavorAdapter extends RecyclerView.Adapter {
    final ProductFavorListFragment fragment;
    private final Context context;
    /**
     * Card size in pixels, set once in the constructor; a later change in screen width does not
     * resize the cards.
     */
    int itemWidth;
    int itemHeight;

    public ProductFavorAdapter(ProductFavorListFragment fragment, Context context) {
        this.fragment = fragment;
        this.context = context;
        // two columns with 24dp of total horizontal spacing, 4:3 aspect ratio
        itemWidth = (ScreenUtils.getScreenWidth(context) - DensityUtils.dpToPx(fragment.getActivity(), 24f)) / 2;
        // Integer math. For example, on a 1080 px screen at 3x density, 24dp is 72 px, which gives
        // (1080-72)/2 = 504 wide and 504*3/4 = 378 tall.
        itemHeight = itemWidth * 3 / 4;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int pos) {
        // Inflating with a null parent leaves the layout params unset, so new
        // AbsListView.LayoutParams are built when none exist.
        View view = LayoutInflater.from(context).inflate(R.layout.product_favor_item, null);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            lp = new AbsListView.LayoutParams(itemWidth, itemHeight);
        } else {
            lp.width = itemWidth;
            lp.height = itemHeight;
        }
        view.setLayoutParams(lp);
        return new ProductFavorViewHolder(fragment, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ProductFavorViewHolder viewHolder = (ProductFavorViewHolder) holder;
        FavorBean favor = fragment.favorList.get(position);
        // A null entry gets an empty title and no click listener, so a recycled holder does not
        // keep the previous item's action.
        if (favor == null) {
            viewHolder.itemView.setOnClickListener(null);
            viewHolder.title.setText("");
        } else {
            ImageLoader.with(fragment)
                    .setUrl(favor.converImg)
                    .placeholder(R.drawable.activity_xwtp_default)
                    .into(viewHolder.image);
            viewHolder.title.setText(favor.title);
            viewHolder.itemView.setOnClickListener(new FavorShareClickListener(this, favor));
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return fragment.favorList.size();
    }

}
