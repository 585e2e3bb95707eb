/*
 * Makes a tapped type row the current type. It records the position, clears the value selection,
 * marks a type as chosen, reloads that type's values from the store and redraws the type list. It
 * then sets the add button's visibility from the row's label.
 */
package com.ixrelio.www.basicdata.dictionary;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.ixrelio.www.R;

//字典类型列表的item点击事件
class TapeItemClickListener implements AdapterView.OnItemClickListener {

    final DataDictionaryActivity activity;

    TapeItemClickListener(DataDictionaryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes the tapes list as currently filtered by TypeSearchWatcher.
        activity.selectedTapeIndex = position;//点击时定位item的position赋给activity的selectedTapeIndex

        activity.selectedValuePosition = -1;//重置选中的字典值
        activity.tapeSelected = true;
        activity.refreshValues();//查询值
        activity.tapeAdapter.notifyDataSetChanged();

        // The label is read from the row's text view rather than from tapes, so the check follows
        // the shown text exactly.
        String tape = ((TextView) view.findViewById(R.id.tv_item_data)).getText().toString();

        //如果字典类型为以下4种中的一个，那么添加按钮不显示
        if (tape.equals("物料属性") || tape.equals("长度单位") || tape.equals("体积单位") || tape.equals("面积单位")) {
            activity.addButton.setVisibility(View.INVISIBLE);
        } else {
            activity.addButton.setVisibility(View.VISIBLE);
        }
    }
}
