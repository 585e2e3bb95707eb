// Stand-in for the AMap search SDK (com.amap.api.services.help.Inputtips): suggests the names of the
// stand-in's places (places.properties) that hold the typed text, in the city if one is given;
// answers on the main thread with code 0.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.location.StandInSettings;
import com.amap.api.services.core.AMapException;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }

    private final InputtipsListener listener;

    public Inputtips(Context context, InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtips(String keyword, String city) throws AMapException {
        List<Tip> tips = new ArrayList<Tip>();
        String text = keyword == null ? "" : keyword.trim();
        if (text.length() > 0) {
            for (StandInSettings.Place place : StandInSettings.places()) {
                boolean inCity = TextUtils.isEmpty(city) || place.city.contains(city) || city.contains(place.city);
                if (inCity && place.name.contains(text)) {
                    tips.add(new Tip(place.name));
                }
            }
        }
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new TipsAnswerRunnable(listener, tips));
        }
    }
}
