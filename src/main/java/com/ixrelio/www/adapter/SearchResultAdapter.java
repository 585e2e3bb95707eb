/*
 * List adapter for home search results that shows an image, a title of name plus code, and a store
 * line, with both text lines highlighted using the keyword from setKeyword. The image comes from a
 * locally stored StoneMaterial with the item's material code when one exists, and otherwise from
 * the item's own URL.
 */
package com.ixrelio.www.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.contentobj.StoneHomeSearchItem;
import com.ixrelio.contentobj.StoneMaterial;
import com.ixrelio.www.R;
import com.ixrelio.www.utils.ActiveRecordHelper;
import com.ixrelio.www.utils.ImageLoader;
import com.ixrelio.www.utils.ViewFinder;
import dortevo.framework.util.TextHighlighter;

import java.util.List;

public class SearchResultAdapter extends ArrayAdapterBase<StoneHomeSearchItem>
{
    String keyword;

    public SearchResultAdapter(Context context, List<StoneHomeSearchItem> list)
    {
        super(context, list);
    }

    @Override
    @SuppressLint({"InflateParams"})
    public View getView(int i, View view, ViewGroup viewgroup)
    {
        if(view == null)
            view = getLayoutInflater().inflate(R.layout.search_item, null);
        ImageView imageView = (ImageView)ViewFinder.findCachedView(view, 2131625698);
        TextView nameView = (TextView)ViewFinder.findCachedView(view, 2131625699);
        TextView storeView = (TextView)ViewFinder.findCachedView(view, R.id.stoneStorage);
        StoneHomeSearchItem stonehomesearchitem1 = (StoneHomeSearchItem)getItem(i);
        // Runs a local query for each bound row and takes the first material whose code matches.
        StoneMaterial stonematerial = (StoneMaterial)ActiveRecordHelper.getInstance().queryFirst(StoneMaterial.class, "materialCode=?", new Object[] {
            stonehomesearchitem1.getMaterielCode()
        });
        String materialCode = stonehomesearchitem1.getUrl();
        if(stonematerial != null)
            materialCode = stonematerial.getImageUrl();
        ImageLoader.with(context).setUrl(materialCode).placeholder(R.drawable.default_block).size(60, 60).into(imageView);
        String s = stonehomesearchitem1.getUserCode();
        String s3;
        StringBuilder stringbuilder = (new StringBuilder()).append(stonehomesearchitem1.getMaterielName() ).append("(");
        String usercode;
        // A user code stored as the text "null" becomes a placeholder followed by one of two
        // labels picked by isBlock. Otherwise the title reads like name(code), for example X(A12).
        if(s.equals("null"))
            usercode = (new StringBuilder()).append("未填写").append(stonehomesearchitem1.isBlock() ? "荒料号" : "匝号").toString();
        else
            usercode = stonehomesearchitem1.getUserCode();
        s3 = stringbuilder.append(usercode).append(")").toString();
        nameView.setText(TextHighlighter.getInstance().highlight(s3, keyword));
        String storageName = stonehomesearchitem1.getStorageName();
        // A storage that is null, empty or the text "null" leaves only the store name. Otherwise
        // the line reads store : storage, for example S1 : B2.
        String s5 = storageName == null || storageName.equals("") || storageName.equals("null") ? stonehomesearchitem1.getStoreName() : (new StringBuilder()).append(stonehomesearchitem1.getStoreName()).append(" : ").append(storageName).toString();
         storeView.setText(TextHighlighter.getInstance().highlight(s5, keyword));
         return view;
    }

    public void setKeyword(String s)
    {
        keyword = s;
    }
}
