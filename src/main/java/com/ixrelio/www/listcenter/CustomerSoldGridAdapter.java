/*
 * Binds customer sales records to grid rows of four text cells: customer name, material name, a
 * quantity total and an income total. Each cell is forced to a quarter of the screen width, less a
 * fixed 14dp margin. That width is worked out once in the constructor. Rows are reused through
 * convertView, and their cells are looked up through the ViewFinder cache.
 */
package com.ixrelio.www.listcenter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixrelio.contentobj.CustomerSoldBean;
import com.ixrelio.www.R;
import com.ixrelio.www.adapter.ArrayAdapterBase;
import com.ixrelio.www.utils.NumberFormatUtil;
import com.ixrelio.www.utils.ViewFinder;
import dortevo.framework.util.DensityUtils;
import dortevo.framework.util.ScreenUtils;

import java.util.List;

public class CustomerSoldGridAdapter extends ArrayAdapterBase<CustomerSoldBean.CustomerSoldDataInfo> {

    /**
     * Quantity precision switch: true gives two decimals, and false, the starting value, gives
     * three.
     */
    private boolean useTwoDecimals = false;
    private final int columnWidth;

    public CustomerSoldGridAdapter(Context context, List<CustomerSoldBean.CustomerSoldDataInfo> objects) {
        super(context, objects);
        // Worked example: on a 1080px-wide screen where 14dp is 42px, each column is (1080 - 42) /
        // 4 = 259px, because integer division drops the .5.
        columnWidth = (ScreenUtils.getScreenWidth(context) - DensityUtils.dip2px(context, 14.0f)) / 4;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is; only a null convertView inflates a new one, and it is
        // inflated without a parent.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.grid_item_customer_sold, null);
        }

        TextView customer_name_text = ViewFinder.findCachedView(convertView, R.id.customer_name_text);
        TextView product_type_text = ViewFinder.findCachedView(convertView, R.id.product_type_text);
        TextView perf_text = ViewFinder.findCachedView(convertView, R.id.perf_text);
        TextView amount_text = ViewFinder.findCachedView(convertView, R.id.amount_text);
        // Widths are reset on every bind, recycled rows included, so all four cells always line up
        // as equal columns.
        ViewGroup.LayoutParams layoutParams = customer_name_text.getLayoutParams();
        layoutParams.width = columnWidth;
        customer_name_text.setLayoutParams(layoutParams);

        layoutParams = product_type_text.getLayoutParams();
        layoutParams.width = columnWidth;
        product_type_text.setLayoutParams(layoutParams);

        layoutParams = perf_text.getLayoutParams();
        layoutParams.width = columnWidth;
        perf_text.setLayoutParams(layoutParams);

        layoutParams = amount_text.getLayoutParams();
        layoutParams.width = columnWidth;
        amount_text.setLayoutParams(layoutParams);

        // totalNum is shown at the precision chosen by useTwoDecimals, and totalIncom is shown
        // with scale 0 as a whole number.
        CustomerSoldBean.CustomerSoldDataInfo info = getItem(position);
        customer_name_text.setText(info.customerName);
        product_type_text.setText(info.materialName);
        perf_text.setText(NumberFormatUtil.getInstance().formatNumber(info.totalNum, useTwoDecimals ? 2 : 3));
        amount_text.setText(NumberFormatUtil.getInstance().formatNumber(info.totalIncom, 0));
        return convertView;
    }
}
