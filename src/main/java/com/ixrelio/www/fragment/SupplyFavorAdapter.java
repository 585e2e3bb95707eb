/*
 * Shows the fragment's supply and demand favorites in three layouts, chosen for each item from its
 * message and image fields, each with a matching view holder. Binding fills in the publisher,
 * counts and message text, loads images at fixed pixel sizes, and attaches a click listener that
 * opens the note screen for the holder's current position. Items are read from fragment.beans on
 * every call, so that list must change before the adapter is notified.
 */
package com.ixrelio.www.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrelio.www.R;
import com.ixrelio.www.model.FavorBean;
import com.ixrelio.www.push.SupplyAndDemmandNoteItemActivity;
import com.ixrelio.www.utils.ImageLoader;

import dortevo.framework.util.DensityUtils;
import dortevo.framework.util.ScreenUtils;

class SupplyFavorAdapter extends RecyclerView.Adapter {
    int thumbSize;
    int imageHeight;

    public SupplyFavorAdapter(SupplyFavorListFragment stoneFavorListFragment, Context context) {
        this.fragment = stoneFavorListFragment;
        this.context = context;
        // Sizes are fixed in pixels at construction: thumbnails are 120dp square, and the large
        // image is 144dp tall because 480 * 3 / 10 is worked out as an int before conversion.
        screenWidth = ScreenUtils.getScreenWidth(context);
        thumbSize = DensityUtils.dip2px(context, 120);
        imageHeight = DensityUtils.dip2px(context, 480 * 3 / 10);
    }

    // 0: image only, 1: text only, 2: text with image
    @Override
    public int getItemViewType(int position) {
        FavorBean bean = fragment.beans.get(position);
        // A missing message, meaning empty or the literal text "null", is checked before the
        // image, so an item with neither a message nor an image still gets type 0.
        if (TextUtils.isEmpty(bean.messages) || bean.messages.equals("null")) {
            return 0;
        }

        // This is reached only when a message is present, and a missing image then gives the
        // text-only layout.
        if (TextUtils.isEmpty(bean.img) || bean.img.equals("null")) {
            return 1;
        }
        return 2;
    }

    @Override
    public int getItemCount() {
        return fragment.beans.size();
    }

    public FavorBean getItem(int position) {
        return fragment.beans.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        // Each view type maps to one layout and one holder subclass, and any value other than 0 or
        // 1 gets the card layout.
        if (viewType == 0) {
            view = LayoutInflater.from(context).inflate(R.layout.big_supply_notes_item, null);
            viewHolder = new SupplyImageViewHolder(fragment, view);
        }
        else if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.small_supply_notes_item, null);
            viewHolder = new SupplyTextViewHolder(fragment, view);
        }
        else {
            view = LayoutInflater.from(context).inflate(R.layout.supply_item_card_view, null);
            viewHolder = new SupplyCardViewHolder(fragment, view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final FavorBean bean = getItem(position);
        final String img = bean.img;
        // The publisher label uses the user name, falling back to the office name when the user
        // name is empty or the text "null".
        String publisher = "发布人:"
                + (TextUtils.isEmpty(bean.useName) || bean.useName.equals("null") ? bean.officeName : bean.useName);
        // The three checks are separate ifs, but each holder class is its own subclass of
        // SupplyViewHolder, so only one branch matches.
        if (holder instanceof SupplyImageViewHolder) {
            SupplyImageViewHolder bh = (SupplyImageViewHolder) holder;
            // The large image is requested at full screen width by the fixed height and skips the
            // memory cache.
            ImageLoader.with(fragment).setUrl(img).size(screenWidth, imageHeight).skipMemoryCache(true).into(bh.image);
            bh.commentCount.setText(bean.totalCommentCount);
            bh.praiseCount.setText(bean.totalPraiseCount);
            bh.publisher.setText(publisher);
        }
        if (holder instanceof SupplyTextViewHolder) {
            SupplyTextViewHolder smh = (SupplyTextViewHolder) holder;
            smh.publisher.setText(publisher);
            smh.messages.setText(bean.messages);
            smh.commentCount.setText(bean.totalCommentCount);
            smh.praiseCount.setText(bean.totalPraiseCount);
        }
        if (holder instanceof SupplyCardViewHolder) {
            SupplyCardViewHolder smh = (SupplyCardViewHolder) holder;
            smh.publisher.setText(publisher);
            smh.messages.setText(bean.messages);
            smh.commentCount.setText(bean.totalCommentCount);
            smh.praiseCount.setText(bean.totalPraiseCount);
            // The card thumbnail is requested as a square of thumbSize pixels and also skips the
            // memory cache.
            ImageLoader.with(fragment).setUrl(img).size(thumbSize, thumbSize).skipMemoryCache(true).into(smh.image);
        }
        // The listener keeps the holder rather than the position, so a click after items shift
        // opens the holder's current adapter position.
        holder.itemView.setOnClickListener(new SupplyItemClickListener(this, holder));
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0, so ids cannot tell items apart.
        return 0;
    }

    protected void openNote(int position) {
        FavorBean bean = getItem(position);
        Intent i = new Intent(fragment.getActivity(), SupplyAndDemmandNoteItemActivity.class);
        i.putExtra("LIST_ID", bean.id);
        i.putExtra("FAVOR_BEAN", bean);
        // Only the type "SUPPLY" maps to 0, and any other type maps to 1.
        i.putExtra("TYPE", bean.type.equals("SUPPLY") ? 0 : 1);
        // The screen is started from the activity with request code 0, so the result is delivered
        // to the activity's onActivityResult.
        fragment.getActivity().startActivityForResult(i, 0);

    }

    final SupplyFavorListFragment fragment;

    int screenWidth;
    Context context;

}
