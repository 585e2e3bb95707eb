/*
 * View holder for one supply or purchase row. The constructor looks up the row's child views by id
 * once, so binding code reuses these references instead of searching the view tree on every bind.
 */
package com.ixrelio.www.supply;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.byl.testemoji.emoji.EmojiTextView;
import com.ixrelio.www.R;

public class SupplyItemViewHolder extends RecyclerView.ViewHolder {
    public TextView dateView;
    public TextView titleView;
    /**
     * Emoji-capable text view holding the item's detail text.
     */
    public EmojiTextView contentView;
    public TextView nameView;
    public TextView phoneView;
    /**
     * The first of four fixed image slots, item_supply_image1 through item_supply_image4.
     */
    public ImageView imageView1;
    public ImageView imageView2;
    public ImageView imageView3;
    public ImageView imageView4;
    /**
     * The whole row view; it is the same object passed to the superclass as itemView.
     */
    public View rootView;
    public ImageView avatarView;
    public ImageView verifyView;
    public TextView priceView;
    /**
     * Grid for the item's images, looked up by id supply_grid_image.
     */
    public GridView imageGrid;
    public TextView addressView;
    /**
     * Text view with id item_supply_thumbnail_count.
     */
    public TextView countView;
    public LinearLayout infoLayout;
    public View divider;

    /**
     * findViewById returns null for any id missing from the inflated layout, leaving that field
     * null.
     */
    public SupplyItemViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        // Each cast assumes the id is bound to that widget type in the row layout; a mismatch
        // throws ClassCastException when the holder is created.
        this.titleView = (TextView)itemView.findViewById(R.id.item_supply_title);
        this.dateView = (TextView)itemView.findViewById(R.id.item_supply_date);
        this.contentView = (EmojiTextView)itemView.findViewById(R.id.item_supply_detail);
        this.nameView = (TextView)itemView.findViewById(R.id.item_supply_name);
        this.phoneView = (TextView)itemView.findViewById(R.id.item_supply_phone);
        this.priceView = (TextView)itemView.findViewById(R.id.item_supply_price);
        this.addressView = (TextView)itemView.findViewById(R.id.item_supply_address);
        this.countView = (TextView)itemView.findViewById(R.id.item_supply_thumbnail_count);
        this.imageView1 = (ImageView)itemView.findViewById(R.id.item_supply_image1);
        this.imageView2 = (ImageView)itemView.findViewById(R.id.item_supply_image2);
        this.imageView3 = (ImageView)itemView.findViewById(R.id.item_supply_image3);
        this.imageView4 = (ImageView)itemView.findViewById(R.id.item_supply_image4);
        this.avatarView = (ImageView)itemView.findViewById(R.id.item_supply_avatar);
        this.verifyView = (ImageView)itemView.findViewById(R.id.item_supply_verify);
        this.imageGrid = (GridView)itemView.findViewById(R.id.supply_grid_image);
        this.infoLayout = (LinearLayout)itemView.findViewById(R.id.info_layout);
        // No cast is made, so the divider can be any View type.
        this.divider = itemView.findViewById(R.id.item_supply_divider);
    }
}
