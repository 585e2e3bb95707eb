/*
 * Screen for adding, editing or deleting one processing step of a block processing record. It
 * reads the record and an optional existing step from the intent. With no step it is in add mode:
 * the delete button is hidden and both times default to now. Saving checks the name and the time
 * order, then calls the server's create or edit API. Server replies come back through
 * handleSaveResponse or handleDeleteResponse, which move work to the UI thread or post an EventBus
 * event. A photo from the gallery or the camera always goes through the crop activity, and the
 * cropped file's path and name are uploaded with the step.
 */
package com.ixrelio.www.outstoremgr.block;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.preference.stoneview.ActionSheetBuilder;
import com.ixrelio.contentobj.BlockProccessResponseInfo.DataInfo.StoneBlockProcessMainList;
import com.ixrelio.contentobj.ProccessOptionResponseInfo.ProcessOptionData;
import com.ixrelio.www.BasicActivity;
import com.ixrelio.www.R;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.event.ProcessOptionWrapper;
import com.ixrelio.www.utils.DialogUtils;
import com.ixrelio.www.utils.ImageLoader;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AddProccessOptionActivity extends BasicActivity implements View.OnClickListener {

  private ImageView photoView;
  private TextView nameView;
  private TextView numberView;
  private TextView startTimeView;
  private TextView stopTimeView;
  private TextView peopleView;
  private TextView machiningView;
  private TextView checkPeopleView;

  /**
   * Null in add mode. Whether it is null decides add or edit in both fillViews and saveOption.
   */
  ProcessOptionData processOption;
  /**
   * The parent record must be in the intent, because several handlers call isCompleted and
   * getProccessListId on it without a null check.
   */
  StoneBlockProcessMainList mainData;
  /**
   * Set only by cropPhoto, so they stay null when no photo was cropped, and that null is passed to
   * the server API as is.
   */
  private String photoPath;
  private String photoName;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_plate_proccess_option_add);
    // Intent data must be read and views bound before fillViews, which uses both.
    readIntentData();
    bindViews();
    fillViews();
    bindClickListeners();
    // Restores the photo target so that a camera or crop result arriving after the activity was
    // recreated still points at the right file.
    if (savedInstanceState != null) {
      photoFile = (File) savedInstanceState.getSerializable("File");
      photoPath = savedInstanceState.getString("Path");
      photoName = savedInstanceState.getString("Name");
    }
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putSerializable("File", photoFile);
    outState.putString("Path", photoPath);
    outState.putString("Name", photoName);
  }

  @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    savedInstanceState.putSerializable("File", photoFile);
    savedInstanceState.putString("Path", photoPath);
    savedInstanceState.putString("Name", photoName);
  }

  private void readIntentData() {
    mainData = getIntent().getParcelableExtra("MAIN_DATA");
    processOption = getIntent().getParcelableExtra("DATA");
  }

  private void bindViews() {
    photoView = (ImageView) findViewById(R.id.photo);
    nameView = (TextView) findViewById(R.id.proccess_name);
    numberView = (TextView) findViewById(R.id.proccess_number);
    startTimeView = (TextView) findViewById(R.id.proccess_start_time);
    stopTimeView = (TextView) findViewById(R.id.proccess_stop_time);
    peopleView = (TextView) findViewById(R.id.proccess_people);
    machiningView = (TextView) findViewById(R.id.proccess_machining);
    checkPeopleView = (TextView) findViewById(R.id.proccess_checker);
  }

  private void fillViews() {
    if (processOption != null) {
      ImageLoader.with(this).setUrl(processOption.getUrl()).size(200, 200)
          .placeholder(R.mipmap.stone_default_image).into(photoView);
      nameView.setText(processOption.getOptionName());
      startTimeView.setText(processOption.getOptionStartTime());
      stopTimeView.setText(processOption.getOptionStopTime());
      // A completed record is read-only: one view is hidden, every field is disabled and the saved
      // values are shown.
      if (mainData.isCompleted()) {
        findViewById(2131624650).setVisibility(View.GONE);
        nameView.setEnabled(false);
        numberView.setEnabled(false);
        startTimeView.setEnabled(false);
        stopTimeView.setEnabled(false);
        peopleView.setEnabled(false);
        machiningView.setEnabled(false);
        checkPeopleView.setEnabled(false);
        numberView.setText(processOption.getOptionNumber());
        peopleView.setText(processOption.getOptionPeople());
        machiningView.setText(processOption.getOptionMaching());
        checkPeopleView.setText(processOption.getOptionCheckPeople());
      } else {
        numberView.setText(processOption.optionNumber);
        peopleView.setText(processOption.optionPeople);
        machiningView.setText(processOption.optionMaching);
        checkPeopleView.setText(processOption.checkPeople);
      }
    } else {
      // In add mode there is nothing to delete, and both times start at the current minute.
      findViewById(R.id.delete_button).setVisibility(View.GONE);
      startTimeView.setText(currentTimeText());
      stopTimeView.setText(currentTimeText());
    }
  }

  private String currentTimeText() {
    Date currentDate = new Date();
    // This pattern must match the one isTimeRangeInvalid parses, or saving will report a bad date
    // format.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    return sdf.format(currentDate);
  }

  private void bindClickListeners() {
    findViewById(R.id.back_button).setOnClickListener(this);
    findViewById(R.id.proccess_start_time_container).setOnClickListener(this);
    findViewById(R.id.proccess_stop_time_container).setOnClickListener(this);
    findViewById(R.id.delete_button).setOnClickListener(this);
    findViewById(R.id.save_button).setOnClickListener(this);
    findViewById(R.id.photo).setOnClickListener(this);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.back_button:
        finish();
        break;
      case R.id.photo:
        showPhotoPicker();
        break;
      case R.id.proccess_start_time_container:
        chooseStartTime();
        break;
      case R.id.proccess_stop_time_container:
        chooseStopTime();
        break;
      case R.id.delete_button:
        confirmDelete();
        break;
      case R.id.save_button:
        saveOption();
        break;
    }
  }

  private void saveOption() {
    // Only the name is trimmed, so a name of spaces counts as empty and blocks saving.
    String name = nameView.getText().toString().trim();
    String number = numberView.getText().toString();
    String start = startTimeView.getText().toString();
    String stop = stopTimeView.getText().toString();
    String people = peopleView.getText().toString();
    String machining = machiningView.getText().toString();
    String checker = checkPeopleView.getText().toString();
    if (name.equals("")) {
      toast("请输入工序名称");
      return;
    }

    if (isTimeRangeInvalid(start, stop)) {
      toast("结束时间不能早于开始时间");
      return;
    }
    showProgressView();
    // Add and edit use different callback classes, and both are given isAdd so the reply handler
    // knows which case it is.
    boolean isAdd = this.processOption == null ? true : false;
    if (isAdd) {
      ServerApi.getInstance()
          .createBlMachiningStep(mainData.getProccessListId(), photoPath, photoName, name, number,
              "", start, stop, people, machining, checker,
              new ProccessOptionResponseCallback(this, isAdd));
    } else {
      ServerApi.getInstance()
          .editBlMachiningStep(mainData.getProccessListId(), processOption.getOptionId(), photoPath,
              photoName, name, number, "", start, stop, people, machining, checker,
              processOption.getRec(),
              new AddProcessOptionResponseCallback(this, isAdd));
    }
  }

  /**
   * Runs off the UI thread, so results are posted with runOnUiThread. A true "Result" passes
   * "Data" to the success task, and anything else passes "MSG_CODE" to the error task. Bad JSON is
   * only printed.
   */
  void handleSaveResponse(String content, boolean isAdd) {
    try {
      JSONObject json = new JSONObject(content);
      boolean status = json.getBoolean("Result");
      if (status) {
        String data = json.getString("Data");
        runOnUiThread(new AddProcessOptionResponseTask(this, data, isAdd));
      } else {
        String code = json.getString("MSG_CODE");
        runOnUiThread(new AddProcessOptionErrorTask(this, code));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Returns true when the range is invalid. If either field is empty the range counts as valid.
   * Start 10:30 and stop 09:15 on the same day give a positive compare, so the range is invalid;
   * equal times give 0 and are allowed.
   */
  private boolean isTimeRangeInvalid(String start, String stop) {
    if (start.equals("") || stop.equals("")) {
      return false;
    }
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    try {
      Date startDate = sf.parse(start);
      Date stopDate = sf.parse(stop);
      Calendar startCalendar = Calendar.getInstance();
      Calendar stopCalendar = Calendar.getInstance();
      startCalendar.setTime(startDate);
      stopCalendar.setTime(stopDate);
      int result = startCalendar.compareTo(stopCalendar);
      return result > 0;
    } catch (ParseException e) {
      e.printStackTrace();
      toast("日期格式有误");
    }
    return true;
  }

  private void showPhotoPicker() {
    // A completed record keeps its photo, and its times are guarded the same way below.
    if (mainData.isCompleted()) {
      return;
    }
    new ActionSheetBuilder(this, getSupportFragmentManager()).setCancelableOnTouchOutside(true)
        .setCancelButtonTitle("取消")
        .setOtherButtonTitles("相册", "拍照")
        .setListener(new AddProccessActionSheetListener(this)).show();
  }

  private void chooseStartTime() {
    if (mainData.isCompleted()) {
      return;
    }
    DialogUtils.getInstance()
        .showDateTimePicker(getSupportFragmentManager(), startTimeView);
  }

  private void chooseStopTime() {
    if (mainData.isCompleted()) {
      return;
    }
    DialogUtils.getInstance().showDateTimePicker(getSupportFragmentManager(), stopTimeView);
  }

  private void confirmDelete() {
    DialogUtils.getInstance()
        .showMessage(this, "提示", "是否删除该道工序？", new SubmitClickListener(this));
  }

  /**
   * On success it posts a ProcessOptionWrapper holding the deleted step, with sortable set, for
   * EventBus subscribers. It then shows a toast and closes. On failure the server's MSG_CODE goes
   * to onErrorResult.
   */
  void handleDeleteResponse(String content) {
    try {
      JSONObject json = new JSONObject(content);
      boolean result = json.getBoolean("Result");
      if (result) {
        ProcessOptionWrapper data = new ProcessOptionWrapper();
        data.sortable = true;
        data.optionData = processOption;
        EventBus.getDefault().post(data);
        toast("删除成功");
        finish();
      } else {
        onErrorResult(json.getString("MSG_CODE"));
      }
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @PermissionGrant(60)
  public void onCameraPermissionGranted() {
    openCamera();
  }

  /**
   * A denial is ignored, so no camera opens and nothing is shown.
   */
  @PermissionDenied(60)
  public void onCameraPermissionDenied() {

  }

  /**
   * The camera writes the full image to a new file named by the current time in the ruishiimage
   * folder, and result code 1 later sends it to crop. photoPath is not set here.
   */
  private void openCamera() {
    Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
    String innerPath = Environment.getExternalStorageDirectory().toString();
    innerPath += "/ruishiimage/";
    File dir = new File(innerPath);
    if (!dir.exists()) {
      dir.mkdirs();
    }
    String name = System.currentTimeMillis() + ".jpg";
    photoFile = new File(dir, name);
    getImageByCamera.putExtra("output", Uri.fromFile(photoFile));
    startActivityForResult(getImageByCamera, 1);
  }

  private File photoFile;

  /**
   * The crop writes to another new file, and its absolute path and file name become the upload
   * values. The output is a 1:1 JPEG of 400 by 400, returned with code 3.
   */
  public void cropPhoto(Uri uri) {
    String path = Environment.getExternalStorageDirectory().toString();
    path += "/ruishiimage/";
    File dir = new File(path);
    if (!dir.exists()) {
      dir.mkdirs();
    }
    String name = System.currentTimeMillis() + ".jpg";
    photoFile = new File(dir, name);
    photoPath = photoFile.getAbsolutePath();
    // The name is the text after the last slash, so a path ending "/ruishiimage/123.jpg" gives
    // "123.jpg".
    int index = photoPath.lastIndexOf("/");
    photoName = photoPath.substring(index + 1);
    Uri output = Uri.fromFile(photoFile);
    Intent intent = new Intent("com.android.camera.action.CROP");
    intent.setDataAndType(uri, "image/*");
    intent.putExtra("crop", "true");
    intent.putExtra("aspectX", 1);
    intent.putExtra("aspectY", 1);
    intent.putExtra("outputX", 400);
    intent.putExtra("outputY", 400);
    intent.putExtra("noFaceDetection", true); // no face detection
    intent.putExtra("output", output);
    intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
    startActivityForResult(intent, 3);
  }

  /**
   * 从相册获得照片
   */
  final void pickPhoto() {
    // Opens the gallery picker; its result comes back with code 2.
    Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media
        .EXTERNAL_CONTENT_URI);
    startActivityForResult(intent, 2);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The camera result is handled only when the capture succeeded.
    if (requestCode == 1 && resultCode == RESULT_OK) {
      cropPhoto(Uri.fromFile(photoFile));
    }
    if (data != null) {
      // Codes 2 and 3 are handled whenever data is non-null, whatever the result code.
      if (requestCode == 2) {
        Uri uri = data.getData();
        cropPhoto(uri);
      }
      if (requestCode == 3) {
        ImageLoader.with(this).setUrl("file://" + photoPath)
            .placeholder(R.mipmap.stone_default_image).into(photoView);
      }
    }
  }
}
