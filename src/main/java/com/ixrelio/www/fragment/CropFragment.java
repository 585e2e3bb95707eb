/*
 * Full-screen dialog that loads an image from a Uri into a crop view, uploads the cropped bitmap
 * and requests matching stones. The OK button gets a CropButtonClickListener. uploadBitmap starts
 * the loading animation and an ImageUploadThread. recognizeStone sends a getSameStones request
 * answered through MatchResponseListener. The started/finished flag pairs record which of these
 * two phases is running, so the back key can end that phase instead of closing the dialog. show is
 * replaced to add the fragment with commitAllowingStateLoss.
 */
package com.ixrelio.www.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.theartofdev.edmodo.cropper.CropImageView;

import java.lang.reflect.Field;

public class CropFragment extends DialogFragment implements DialogInterface.OnKeyListener {

    boolean dismissable = true;
    Context context;
    boolean canDismiss = true;
    boolean recognizeStarted = false;
    boolean recognizeFinished =false;
    ImageView loadingIcon;
    TextView statusText;
    /**
     * Each phase counts as running while its started flag is true and its finished flag false;
     * handleBackPressed reads both pairs.
     */
    boolean uploadStarted;
    boolean uploadFinished;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the back key can be consumed, and only while a phase is running; otherwise false
        // leaves the key to the dialog.
        return keyCode == KeyEvent.KEYCODE_BACK && handleBackPressed();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        //反射mDismissed mShownByMe
        try {
            // The private fields are looked up by name, so a support library without them lands in
            // the catch blocks, which only print the trace and still let the add below go ahead.
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);

            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }

        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // commitAllowingStateLoss lets show be called after the host has saved its state, where
        // commit would throw; such an add is not kept in the saved state.
        ft.commitAllowingStateLoss();
    }

    public boolean handleBackPressed() {
        // The upload phase is checked first and each press ends at most one phase: it marks it
        // finished, hides the spinner and status text, and returns true so the dialog stays open.
        if (uploadStarted && !uploadFinished) {
            uploadFinished = true;
            canDismiss = true;
            loadingIcon.clearAnimation();
            loadingIcon.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
            return true;
        } else if (recognizeStarted && !recognizeFinished) {
            recognizeFinished = true;
            canDismiss = true;
            loadingIcon.clearAnimation();
            loadingIcon.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    public CropFragment() {
        // Set in the constructor so the frameless black theme is in place before the dialog is
        // created.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Black_NoTitleBar);
    }

    public static CropFragment newInstance(Uri uri) {
        CropFragment cropFragment = new CropFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("URI", uri);
        cropFragment.setArguments(bundle);
        return cropFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The key listener is attached here because the dialog already exists by the time a
        // DialogFragment shown as a dialog creates its view.
        getDialog().setOnKeyListener(this);
        return inflater.inflate(R.layout.fragment_crop, null);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        CropImageView cropView = (CropImageView) view.findViewById(R.id.crop_view);
        cropView.setOnSetImageUriCompleteListener(new CropLoadErrorListener(this));
        cropView.setImageUriAsync((Uri) getArguments().getParcelable("URI"));
        // The spinner and status views are looked up in the same pass that attaches the listeners,
        // so uploadBitmap and handleBackPressed find them set.
        loadingIcon = (ImageView) view.findViewById(R.id.loading_anim);
        statusText = (TextView) view.findViewById(R.id.tips);

        view.findViewById(R.id.cancel_btn).setOnClickListener(new CropDismissListener(this));
        view.findViewById(R.id.ok_btn).setOnClickListener(new CropButtonClickListener(this, cropView));

    }

    final void uploadBitmap(Bitmap result) {
        // Resetting finished reopens the phase, so an upload after a cancelled one can be
        // cancelled again.
        uploadStarted = true;
        uploadFinished = false;
        statusText.setVisibility(View.VISIBLE);
        statusText.setText("上传中...");
        // The loading image's drawable has to be an AnimationDrawable, or this cast throws
        // ClassCastException.
        AnimationDrawable drawable = (AnimationDrawable) loadingIcon.getDrawable();
        drawable.start();
        new ImageUploadThread(this, result).start();
    }

    final void recognizeStone(String message, String stoneCode) {
        // Visibility is not set here, so the text shows only if the upload step left it visible;
        // only its wording changes.
        recognizeStarted = true;
        recognizeFinished = false;
        statusText.setText("识别石种中...");
        ServerApi.getInstance().getSameStones(stoneCode, new MatchResponseListener(this, message));
    }


}
