/*
 * Linear interpolator for the registration fragment's animations; the output equals the input, so
 * the animation runs at a constant speed.
 */
package com.ixrelio.www.sysmgr;

import android.view.animation.Interpolator;

class RegisterInterpolator implements Interpolator {
    final RegisterFragment fragment;

    RegisterInterpolator(RegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public float getInterpolation(float input) {
        return input;
    }
}
