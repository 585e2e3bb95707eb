/*
 * Receives a loaded favorites page or an error message; the message may be null.
 */
package com.ixrelio.www.utils;

import com.ixrelio.www.model.FavorBean;

import java.util.ArrayList;

public interface FavorListListener {
    public void onFavorListLoaded(ArrayList<FavorBean> datas);

    public void onFavorListError(String errMsg);
}
