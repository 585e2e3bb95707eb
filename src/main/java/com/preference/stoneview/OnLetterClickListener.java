package com.preference.stoneview;

/**
 * Hears the letter touched on a CityBladeView.
 */
public interface OnLetterClickListener {

    void onLetterClick(String letter);
}
