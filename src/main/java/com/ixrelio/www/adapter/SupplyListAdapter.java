/*
 * List adapter for supply posts that draws each row as a dated message with an optional thumbnail,
 * taken by position from a separate URL list. A row's date header is hidden, partly shown or fully
 * shown by comparing its publish date with the previous row's, so posts from the same day read as
 * one group. Row taps go through SupplyClickListener to openDetail, and setShowTopPadding turns on
 * extra space above the first row.
 */
package com.ixrelio.www.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneSupplyInfo;
import com.ixrelio.www.R;
import com.ixrelio.www.push.SupplyAndDemmandNoteItemActivity;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.ViewFinder;

import java.util.List;

public class SupplyListAdapter extends ArrayAdapterBase<StoneSupplyInfo>
{
    /**
     * Parallel to the data list: entry i is the thumbnail URL for item i. It therefore needs at
     * least as many entries as there are items, and an empty string hides the thumbnail.
     */
    private List<String> imageUrls;
    private boolean showTopPadding;

    public SupplyListAdapter(Context context, List<StoneSupplyInfo> list, List<String> list1)
    {
        super(context, list);
        imageUrls = list1;
    }

    /**
     * The context must be an Activity because the detail is started for a result. TYPE 0 marks a
     * supply, while the purchase list sends 1.
     */
    protected void openDetail(int i)
    {
        StoneSupplyInfo item = getItem(i);
        Intent intent = new Intent(context, SupplyAndDemmandNoteItemActivity.class);
        intent.putExtra("LIST_ID", item.getSupplyId());
        intent.putExtra("TYPE", 0);
        ((Activity)context).startActivityForResult(intent, 0);
    }

    @Override
    @SuppressLint({"InflateParams"})
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        if(view == null)
            view = getLayoutInflater().inflate(R.layout.stock_item_info, null);
        View cachedView = ViewFinder.findCachedView(view, R.id.parent);
        View publicDate = ViewFinder.findCachedView(view, R.id.publicDate);
        TextView yearVew = (TextView)ViewFinder.findCachedView(view, R.id.publicYear);
        TextView monthView = (TextView)ViewFinder.findCachedView(view, R.id.publicMonth);
        TextView dayView = (TextView)ViewFinder.findCachedView(view, R.id.publicDay);
        TextView stoneMessage = (TextView)ViewFinder.findCachedView(view, R.id.stoneMessage);
        ImageView stoneImage = (ImageView)ViewFinder.findCachedView(view, 2131625577);

        // When enabled, only row 0 gets 100 pixels of top padding. Other rows are reset to 0
        // because recycled views may still carry it.
        if(showTopPadding)
        {
            if(i == 0)
            {
                view.setPadding(0, 100, 0, 0);
            } else
            {
                view.setPadding(0, 0, 0, 0);
            }
        }

        StoneSupplyInfo stonesupplyinfo = getItem(i);
        yearVew.setText(stonesupplyinfo.getMessageYear());
        monthView.setText(stonesupplyinfo.getMessageMonth());
        dayView.setText(stonesupplyinfo.getMessageDay());
        if(i != 0)
        {
            StoneSupplyInfo item = getItem(i - 1);
            // When the row above has the same date, every date part is hidden and the date
            // container is removed, so the row joins the previous group.
            if(stonesupplyinfo.isPublishInSameDate(item))
            {
                dayView.setVisibility(View.INVISIBLE);
                monthView.setVisibility(View.INVISIBLE);
                yearVew.setVisibility(View.INVISIBLE);
                publicDate.setVisibility(View.GONE);
            } else
            {
                publicDate.setVisibility(View.VISIBLE);
                // When the year differs, day, month and year are all shown.
                if(stonesupplyinfo.isPublishInSameMonth(item) && stonesupplyinfo.isPublishInSameYear(item))
                {
                    dayView.setVisibility(View.VISIBLE);
                    monthView.setVisibility(View.VISIBLE);
                    yearVew.setVisibility(View.INVISIBLE);
                } else
                if(stonesupplyinfo.isPublishInSameYear(item))
                {
                    dayView.setVisibility(View.VISIBLE);
                    monthView.setVisibility(View.VISIBLE);
                    yearVew.setVisibility(View.INVISIBLE);
                } else
                {
                    dayView.setVisibility(View.VISIBLE);
                    monthView.setVisibility(View.VISIBLE);
                    yearVew.setVisibility(View.VISIBLE);
                }
            }
        } else
        {
            // Row 0 has no predecessor, so it always shows day and month, hides the year and
            // removes the date container.
            publicDate.setVisibility(View.GONE);
            dayView.setVisibility(View.VISIBLE);
            monthView.setVisibility(View.VISIBLE);
            yearVew.setVisibility(View.INVISIBLE);
        }
        String s = stonesupplyinfo.getPublishMessage();
        TextView textView = stoneMessage;
        // Placeholder text replaces a message stored as the text "null".
        if(s.equals("null"))
            s = "这个人很懒，什么都没写！";
        textView.setText(s, android.widget.TextView.BufferType.SPANNABLE);
        String s1 = (String)imageUrls.get(i);
        if(s1.equals(""))
        {
            stoneImage.setVisibility(View.GONE);
        } else
        {
            stoneImage.setVisibility(View.VISIBLE);
            ImageLoader.with(context).setUrl(s1).placeholder(R.drawable.default_block).size(40, 40).into(stoneImage);
        }
        cachedView.setOnClickListener(new SupplyClickListener(this, i));
        return view;
    }

    public void setShowTopPadding(boolean flag)
    {
        showTopPadding = flag;
    }
}
