/*
 * Starts MapActivity for a result with the latitude, longitude, location text and title. It sends
 * no EDITABLE extra, so MapActivity falls back on whatever it does when that flag is missing.
 */
package com.ixrelio.www.webkit;

import android.content.Intent;

import com.ixrelio.www.activity.MapActivity;

final class OpenMapTask implements Runnable {

    final double latitude;
    final double longitude;
    final String location;
    final String title;
    final JsInterationCompat jsInterationCompat;

    OpenMapTask(JsInterationCompat jsInterationCompat, double latitude, double longitude, String location, String title) {
        this.jsInterationCompat = jsInterationCompat;
        this.latitude = latitude;
        this.longitude = longitude;
        this.location = location;
        this.title = title;
    }

    @Override
    public void run() {
        final Intent args = new Intent(jsInterationCompat.activity, MapActivity.class);
        args.putExtra("LATITUDE", latitude);
        args.putExtra("LONGITUDE", longitude);
        args.putExtra("LOCATION", location);
        args.putExtra("TITLE", title);
        // Code 555 is also used by OpenEditableMapTask, so a result handler cannot tell the two
        // requests apart by code.
        jsInterationCompat.activity.startActivityForResult(args, 555);
    }
}
