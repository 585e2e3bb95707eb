// Stand-in for the AMap map SDK: turns a long press on the MapView into a map long click.
package com.amap.api.maps;

import android.view.View;

class MapLongPressListener implements View.OnLongClickListener {
    final MapView view;

    MapLongPressListener(MapView view) {
        this.view = view;
    }

    @Override
    public boolean onLongClick(View v) {
        view.onLongPress();
        return true;
    }
}
