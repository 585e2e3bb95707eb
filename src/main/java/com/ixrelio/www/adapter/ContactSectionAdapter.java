/*
 * Section-indexed list adapter for user profiles. getSections walks the current items once, groups
 * consecutive rows that share a header into sections, and fills two sparse maps.
 * getPositionForSection and getSectionForPosition then read those maps. Rows are inflated from the
 * layout id given to the constructor and filled by the subclass through initView.
 */
package com.ixrelio.www.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filterable;
import android.widget.SectionIndexer;

import com.ixrelio.www.plate.UserProfile;
import dortevo.framework.util.AppLog;

import java.util.ArrayList;
import java.util.List;

public abstract class ContactSectionAdapter<T extends UserProfile> extends ArrayAdapterBase<T> implements Filterable, SectionIndexer {
    List<String> list;
    /**
     * Snapshot of the initial items, taken in the constructor. remove and setDatas change only
     * datas, so this copy keeps the original list.
     */
    List<UserProfile> copyDatas;
    List<String> sectionHeaders;
    SparseIntArray positionOfSection;
    SparseIntArray sectionOfPosition;
    LayoutInflater layoutInflater;
    int res;

    protected abstract void initView(View view, int i);

    public ContactSectionAdapter(Context context, int res, List<T> list) {
        super(context, list);
        this.res = res;
        copyDatas = new ArrayList<UserProfile>();
        copyDatas.addAll(list);
        layoutInflater = LayoutInflater.from(context);
    }


    public void remove(UserProfile userProfile) {
        datas.remove(userProfile);
    }


    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        if (view == null)
            view = layoutInflater.inflate(res, null);
        initView(view, i);
        return view;
    }

    /**
     * Reads the map built by getSections, so getSections must run first. A section with no entry
     * yields 0.
     */
    @Override
    public int getPositionForSection(int i) {
        return positionOfSection.get(i);
    }

    @Override
    public int getSectionForPosition(int i) {
        return sectionOfPosition.get(i);
    }

    /**
     * Row 0 always belongs to a fixed first section. Each later row opens a new section when its
     * header differs from the last header added. Example: headers A, A, B at rows 1 to 3 give
     * section 1 starting at row 1 and section 2 starting at row 3, and row 2 maps to section 1.
     */
    @Override
    public Object[] getSections() {
        positionOfSection = new SparseIntArray();
        sectionOfPosition = new SparseIntArray();
        int j = getCount();
        sectionHeaders = new ArrayList();
        sectionHeaders.add("搜");
        positionOfSection.put(0, 0);
        sectionOfPosition.put(0, 0);
        for (int i = 1; i < j; i++) {
            UserProfile userprofile = (UserProfile) getItem(i);
            String s = userprofile.getHeader();

            AppLog.debug("", (new StringBuilder("contactadapter getsection getHeader:")).append(s).append(" name:").append(userprofile.getUsername()).toString());

            int k = sectionHeaders.size() - 1;
            if (sectionHeaders.get(k) != null && !sectionHeaders.get(k).equals(s)) {
                sectionHeaders.add(s);
                k++;
                positionOfSection.put(k, i);
            }
            sectionOfPosition.put(i, k);
        }

        return sectionHeaders.toArray(new String[sectionHeaders.size()]);
    }

    public void setDatas(List<T> list) {
        datas = list;
    }
}
