/*
 * Inflates the picture-picking popup layout and hooks its take-photo and pick-photo buttons to two
 * separate click listeners, each given this fragment.
 */
package com.ixrelio.www.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrelio.www.BasiceFragment;
import com.ixrelio.www.R;

public class PickPictureFragment extends BasiceFragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with a null parent, so it is not attached to container and its
        // root layout params are not resolved against it.
        return inflater.inflate(R.layout.popup_pick_picture, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        view.findViewById(R.id.btn_take_photo).setOnClickListener(new PickPictureFirstClickListener(this));

        view.findViewById(R.id.btn_pick_photo).setOnClickListener(new PickPictureSecondClickListener(this));
    }
}
