package com.ixrelio.www.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.PersonFragmentDataInfo;
import com.ixrelio.contentobj.PersonFragmentDataInfo.MenuDataInfo;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.ViewFinder;

import java.util.List;

import dortevo.framework.util.ScreenUtils;

/**
 * The personal page's list: one row per menu entry (the server's menuBars, or the built-in menu
 * until they arrive), then one row holding the grid of pushed companies (DaylyInfoAdapter). A tap
 * on a menu row goes to the listener.
 */
public class PersonMenuAdapter extends BaseAdapter {
    private static final int TYPE_MENU = 0;
    private static final int TYPE_DAYLY = 1;

    final Context context;
    final MenuClickListener listener;
    /**
     * Width of the company grid: the screen width.
     */
    final int gridWidth;
    /**
     * The page data from the server; null until setData.
     */
    PersonFragmentDataInfo data;
    private final List<MenuDataInfo> defaultMenus = MenuDataInfo.getDefault();

    public PersonMenuAdapter(Context context, MenuClickListener listener) {
        this.context = context;
        this.listener = listener;
        this.gridWidth = ScreenUtils.getScreenWidth(context);
    }

    public void setData(PersonFragmentDataInfo data) {
        this.data = data;
        notifyDataSetChanged();
    }

    List<MenuDataInfo> getMenus() {
        if (data != null && data.menuBars != null) {
            return data.menuBars;
        }
        return defaultMenus;
    }

    @Override
    public int getCount() {
        return getMenus().size() + 1;
    }

    @Override
    public Object getItem(int position) {
        List<MenuDataInfo> menus = getMenus();
        return position < menus.size() ? menus.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position < getMenus().size() ? TYPE_MENU : TYPE_DAYLY;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == TYPE_DAYLY) {
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_person_dayly, parent, false);
                GridView grid = ViewFinder.findCachedView(convertView, R.id.person_dayly_grid);
                grid.setNumColumns(3);
                grid.setAdapter(new DaylyInfoAdapter(this));
            } else {
                GridView grid = ViewFinder.findCachedView(convertView, R.id.person_dayly_grid);
                ((BaseAdapter) grid.getAdapter()).notifyDataSetChanged();
            }
            return convertView;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_person_menu, parent, false);
        }
        MenuDataInfo menu = getMenus().get(position);
        ImageView icon = ViewFinder.findCachedView(convertView, R.id.person_menu_icon);
        int defaultIcon = MenuDataInfo.getDefaultMenuRec(menu.cmd);
        if (TextUtils.isEmpty(menu.logo)) {
            icon.setImageResource(defaultIcon);
        } else {
            ImageLoader.with(context).setUrl(menu.logo).placeholder(defaultIcon).into(icon);
        }
        ((TextView) ViewFinder.findCachedView(convertView, R.id.person_menu_title)).setText(menu.title);
        TextView subtitle = ViewFinder.findCachedView(convertView, R.id.person_menu_subtitle);
        subtitle.setText(menu.subTitle);
        subtitle.setVisibility(TextUtils.isEmpty(menu.subTitle) ? View.GONE : View.VISIBLE);
        convertView.setOnClickListener(new PersonMenuClickListener(listener, menu));
        return convertView;
    }
}
