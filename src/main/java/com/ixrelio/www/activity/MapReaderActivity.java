package com.ixrelio.www.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.fragment.CropFragment;
import com.ixrelio.www.fragment.MapReaderFragment;
import com.ixrelio.www.fragment.MatchResultCallback;
import com.ixrelio.www.model.MatchStoneResult.MatchStoneDataInfo;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.List;

/**
 * Stone recognition from a picture: a bottom panel offers the camera or the gallery, the picture
 * is cropped and sent for matching (CropFragment), and the matches are shown in MapReaderFragment.
 * Leaving the panel before any result closes the screen.
 */
public class MapReaderActivity extends BasicActivity implements MatchResultCallback {

	private static final int REQUEST_TAKE_PHOTO = 1;
	private static final int REQUEST_PICK_PHOTO = 2;

	/** The dimmed layer around the bottom panel; a tap on it hides the panel. */
	View panelLayer;
	View bottomPanel;
	/** The picture last handed to the crop screen, so the user can crop it again. */
	private Uri pictureUri;
	private File photoFile;
	private boolean resultShown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
			photoFile = new File(savedInstanceState.getString("photoFile"));
		}
		setContentView(R.layout.activity_map_reader);
		panelLayer = findViewById(R.id.view_outside);
		bottomPanel = findViewById(R.id.bottom_panel);
		panelLayer.setOnClickListener(new ReaderHideClickListener(this));
		findViewById(R.id.btn_take_photo).setOnClickListener(new ReaderPrimaryClickListener(this));
		findViewById(R.id.btn_pick_photo).setOnClickListener(new ReaderSecondaryClickListener(this));
		findViewById(R.id.btn_cancel).setOnClickListener(new ReaderTertiaryClickListener(this));
		bottomPanel.getViewTreeObserver().addOnGlobalLayoutListener(new ReaderLayoutListener(this));
	}

	@Override
	protected boolean makeStatuBarTranslucent() {
		return false;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (photoFile != null) {
			outState.putString("photoFile", photoFile.getAbsolutePath());
		}
	}

	public void requestCameraPermission() {
		MPermissions.requestPermissions(this, REQUEST_CODE_CAMERA, Manifest.permission.CAMERA,
				Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	public void requestPickPermission() {
		MPermissions.requestPermissions(this, REQUEST_CODE_READ_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
	}

	@PermissionGrant(REQUEST_CODE_CAMERA)
	public void openCamera() {
		// The cropped picture is saved into the same folder before it is uploaded.
		File folder = new File(Environment.getExternalStorageDirectory().toString() + "/appimage/");
		if (!folder.exists()) {
			folder.mkdirs();
		}
		photoFile = new File(folder, System.currentTimeMillis() + ".jpg");
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
		startActivityForResult(intent, REQUEST_TAKE_PHOTO);
	}

	@PermissionGrant(REQUEST_CODE_READ_STORAGE)
	public void openGallery() {
		File folder = new File(Environment.getExternalStorageDirectory().toString() + "/appimage/");
		if (!folder.exists()) {
			folder.mkdirs();
		}
		startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
				REQUEST_PICK_PHOTO);
	}

	@PermissionDenied(REQUEST_CODE_CAMERA)
	public void onCameraDenied() {
		toast("没有拍照权限");
	}

	@PermissionDenied(REQUEST_CODE_READ_STORAGE)
	public void onPickDenied() {
		toast("没有读取图片的权限");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_TAKE_PHOTO) {
			showCrop(Uri.fromFile(photoFile));
		} else if (requestCode == REQUEST_PICK_PHOTO && data != null && data.getData() != null) {
			showCrop(data.getData());
		}
	}

	private void showCrop(Uri uri) {
		pictureUri = uri;
		setPanelVisibility(View.GONE);
		CropFragment.newInstance(uri).show(getSupportFragmentManager(), "crop");
	}

	/**
	 * Crops the last picture again.
	 */
	public void popCropFragment() {
		if (pictureUri != null) {
			CropFragment.newInstance(pictureUri).show(getSupportFragmentManager(), "crop");
		}
	}

	/**
	 * Brings the picture panel back, to choose another picture.
	 */
	public void showPanel() {
		setPanelVisibility(View.VISIBLE);
		ObjectAnimator.ofFloat(bottomPanel, "translationY", bottomPanel.getHeight(), 0.0F)
				.setDuration(200L).start();
	}

	private void setPanelVisibility(int visibility) {
		panelLayer.setVisibility(visibility);
		bottomPanel.setVisibility(visibility);
	}

	/**
	 * Slides the panel out; with no result to show, the screen closes once the panel is gone.
	 */
	final void hidePanel() {
		if (resultShown) {
			setPanelVisibility(View.GONE);
		} else {
			ObjectAnimator.ofFloat(bottomPanel, "translationY", 0.0F, bottomPanel.getHeight())
					.setDuration(200L).start();
			bottomPanel.postDelayed(new MapReaderFinishTask(this), 200L);
		}
	}

	@Override
	public void onBackPressed() {
		if (!resultShown && bottomPanel.getVisibility() == View.VISIBLE) {
			hidePanel();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * The crop screen's matches for the saved picture (searchKey is its path) replace whatever the
	 * screen showed.
	 */
	@Override
	public void onStonesMatched(String searchKey, List<MatchStoneDataInfo> matched) {
		resultShown = true;
		setPanelVisibility(View.GONE);
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.fl_content, MapReaderFragment.newInstance(searchKey, matched))
				.commitAllowingStateLoss();
	}
}
