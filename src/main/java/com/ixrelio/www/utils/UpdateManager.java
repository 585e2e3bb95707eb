/*
 * Singleton that asks the server for a newer app version, shows an update dialog, and downloads
 * and installs the APK. checkUpdate sends the request, and UpdateCheckCallback passes the JSON to
 * parseVersionInfo, which records whether a new version exists and whether to show the dialog.
 * "Update now" leads to showDownloadDialog for forced updates or showProgressNotification
 * otherwise; both delete the old APK and call startDownload. The package-private fields are the
 * state shared with the helper listener classes, which read and change them.
 */
package com.ixrelio.www.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.StoneApplication;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.curstom.view.NumberProgressBar;
import com.ixrelio.www.event.EmptyHolderB;
import com.ixrelio.www.plate.ActionListener;

import de.greenrobot.event.EventBus;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import dortevo.framework.util.AppVersionUtil;
import dortevo.framework.util.ScreenUtils;

@SuppressLint("InflateParams")
public final class UpdateManager {

    /**
     * Reused across checks; each parseVersionInfo call overwrites its fields.
     */
    UpdateInfo updateInfo = new UpdateInfo();
    /**
     * Picks the notification path in DownloadProgressListener; showUpdateDialog sets it when
     * updateMode is not 1.
     */
    boolean forced;
    /**
     * Fixed download target on external storage, deleted before a fresh download starts from the
     * dialog or the notification.
     */
    String apkPath = Environment.getExternalStorageDirectory().getPath() + "/Download/AppStone.apk";

    /**
     * Created lazily by getInstance with double-checked locking.
     */
    private static UpdateManager instance = null;

    /**
     * Caller's callback, replaced on every checkUpdate and cleared by release; every use checks it
     * for null first.
     */
    ActionListener listener;
    /**
     * Set by DownloadProgressListener on start and cleared on finish or on error.
     */
    public boolean downloading = false;
    /**
     * Set once the APK has fully downloaded; the install button reads it.
     */
    boolean downloaded;

    /**
     * Views of the download dialog, kept so download callbacks can update them. They are null
     * until showDownloadDialog runs and again after release.
     */
    TextView statusText;
    NumberProgressBar progressBar;

    Notification notification;
    NotificationManager notificationManager;
    /**
     * Fixed id, so each notify call replaces the same notification.
     */
    int notificationId = 555;
    /**
     * When set, a non-forced update shows the dialog even if the updateNotify preference is off.
     */
    private boolean silent = false;

    /**
     * Drops the listener and dialog views. The download callbacks check these for null, so a
     * running download continues without touching released views.
     */
    public void release() {
        listener = null;
        progressBar = null;
        statusText = null;
    }

    private UpdateManager() {
    }

    public static UpdateManager getInstance() {
        if (instance == null) {
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }

    public void postUpdateEvent() {
        EventBus.getDefault().post(new EmptyHolderB());

    }

    public void setForced(boolean forced) {
        this.forced = forced;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    /**
     * Stores the listener, signals the start through onRefresh, and sends the installed version
     * name and code. The reply arrives in UpdateCheckCallback.
     */
    public void checkUpdate(Activity activity, ActionListener listener) {
        this.listener = listener;
        if (this.listener != null) {
            this.listener.onRefresh();
        }
        ServerApi
                .getInstance()
                .getVersions(AppVersionUtil.getVersionName(activity), AppVersionUtil
                        .getVersionCode(activity), new UpdateCheckCallback(this, activity));
    }

    /**
     * Reads the updateNotify preference, defaulting to true when it is unset.
     */
    private boolean isNotifyEnabled(Context context) {
        return PreferencesHelper.getInstance().getBooleanOrDefault(
                context, "app_setting_share_path", "updateNotify", true);
    }

    protected void parseVersionInfo(Context activity, String responseString) {
        JSONObject jsonObject;
        // A missing key or a wrong type throws JSONException, which is printed; no listener is
        // called, and fields set before the failing key keep their new values.
        try {
            jsonObject = new JSONObject(responseString);
            updateInfo.versionCode = jsonObject.getString("VERSION_CODE");
            updateInfo.url = jsonObject.getString("URL");
            updateInfo.updateMode = jsonObject.getInt("UPDATE_MODE");
            updateInfo.length = jsonObject.getInt("LENGTH");
            updateInfo.remark = jsonObject.getString("REMARK");

            int currentVersion = AppVersionUtil.getVersionCode(activity);
            // VERSION_CODE arrives as a string and is compared numerically; for example, installed
            // 12 against "13" counts as a new version.
            if (currentVersion < Integer.valueOf(updateInfo.versionCode)) {
                markNewVersion(activity);
                // Forced updates always show the dialog. Other updates show it when silent is set
                // or notifications are enabled; otherwise the listener gets onEdit.
                if (isForceUpdate(updateInfo.updateMode)) {
                    showUpdateDialog(activity);
                } else {
                    if (silent) {
                        showUpdateDialog(activity);
                    } else {
                        if (isNotifyEnabled(activity)) {
                            showUpdateDialog(activity);
                        } else {
                            if (listener != null) {
                                listener.onEdit();
                            }
                        }
                    }
                }
            } else {
                // Clears the stored flag, undoing any earlier newVersion mark.
                markNoNewVersion(activity);
                if (listener != null) {
                    listener.onEdit();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private boolean isForceUpdate(int updateMode) {
        return updateMode == 1;
    }

    private void markNoNewVersion(Context context) {
        PreferencesHelper.getInstance().saveBoolean(context, "app_setting_share_path", "newVersion", false);
    }

    private void markNewVersion(Context context) {
        PreferencesHelper.getInstance().saveBoolean(context, "app_setting_share_path", "newVersion", true);
    }

    private void showUpdateDialog(final Context context) {
        // REMARK is split on ##: part 0 is the title, part 1 the summary, and later parts are
        // numbered items. For example, "v2##Faster##Fix A##Fix B" gives title 检测到v2 and text
        // "更新简介:Faster", "1.Fix A", "2.Fix B", each followed by a newline.
        String[] descriptions = updateInfo.remark.split("##");
        View dialogContent = LayoutInflater.from(context).inflate(R.layout.update_dialog_layout, null);
        TextView titleText = (TextView) dialogContent.findViewById(R.id.title);
        TextView descriptionText = (TextView) dialogContent.findViewById(R.id.remark);
        titleText.setText("检测到" + descriptions[0]);
        StringBuffer sb = new StringBuffer();
        for (int i = 1; i < descriptions.length; i++) {
            if (i == 0) {
                titleText.setText("检测到" + descriptions[i]);
            } else if (i == 1) {
                sb.append("更新简介:" + descriptions[i] + "\n");
            } else {
                sb.append((i - 1) + "." + descriptions[i]);
                if (i != descriptions.length) {
                    sb.append("\n");
                }
            }
        }
        descriptionText.setText(sb);
        String str;
        TextView updateLaterView = (TextView) dialogContent.findViewById(R.id.update_later);
        // Forced mode hides the secondary button. Other modes show it as the ignore option and set
        // forced, so the download then reports through the notification.
        if (updateInfo.updateMode == 1) {
            updateLaterView.setVisibility(View.GONE);
            str = "退出";
        } else {
            forced = true;
            updateLaterView.setVisibility(View.VISIBLE);
            str = "忽略此版本";
        }
        updateLaterView.setText(str);
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        // The dialog takes 90 percent of the screen width; for example, 1080 px gives 1080*90/100
        // = 972 px.
        int dialogWidth = ScreenUtils.getScreenWidth(context) * 90 / 100;
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(dialogWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.addContentView(dialogContent, lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // With outside touches also disabled, blocking keys means only the buttons can close the
        // dialog.
        dialog.setOnKeyListener(new BackKeyBlocker(this));
        updateLaterView.setOnClickListener(new UpdateDialogDismissListener(this,
                dialog));
        TextView updateNowView = (TextView) dialogContent.findViewById(R.id.update_now);
        updateNowView.setText("立即更新");
        updateNowView.setOnClickListener(new UpdateNowClickListener(this,
                dialog, context));
    }

    /**
     * Forced-update path: shows a progress dialog that keys and outside touches cannot close,
     * wires its two buttons, removes any old APK, and starts downloading at once.
     */
    final void showDownloadDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.DialogStyle);
        View dialogContent = LayoutInflater.from(context).inflate(
                R.layout.update_progress_dialog_layout, null);
        int dialogWidth = ScreenUtils.getScreenWidth(context) * 90 / 100;
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(dialogWidth,
                ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.addContentView(dialogContent, lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnKeyListener(new ProgressBackKeyBlocker(this));
        dialog.show();
        progressBar = ((NumberProgressBar) dialogContent
                .findViewById(R.id.pgb_download));
        // The maximum starts as the update length, but progress callbacks reset it to 100 and pass
        // percentages.
        progressBar.setMax(updateInfo.length);
        TextView laterBtn = (TextView) dialogContent
                .findViewById(R.id.update_later);
        laterBtn.setText("取消更新");
        statusText = ((TextView) dialogContent
                .findViewById(R.id.update_now));
        statusText.setText("立即更新");
        statusText
                .setOnClickListener(new UpdateActionClickListener(this, context));
        laterBtn.setOnClickListener(new UpdateCancelClickListener(this,
                dialog));
        // The old APK is removed before downloading to the same path.
        File file = new File(apkPath);
        if (file.exists()) {
            file.delete();
        }
        startDownload();
    }

    /**
     * Also called by UpdateActionClickListener to retry after an error; every call creates a new
     * DownloadProgressListener.
     */
    final void startDownload() {
        ApkDownloader.download(updateInfo.url, apkPath,
                new DownloadProgressListener(this));
    }

    /**
     * Non-forced path: the notification manager and the custom-layout notification are created
     * once and then reused, so repeated downloads update the same notification.
     */
    final void showProgressNotification() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) StoneApplication.context
                    .getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (notification == null) {
            RemoteViews contentView = new RemoteViews(
                    StoneApplication.context.getPackageName(),
                    R.layout.download_status_view);
            notification = new NotificationCompat.Builder(
                    StoneApplication.context).setContent(contentView)
                    .setSmallIcon(R.drawable.logo).setAutoCancel(true).build();
        }
        // Shows the notification before any progress arrives; DownloadProgressListener fills it in
        // later.
        notificationManager.notify(notificationId, notification);
        File file = new File(apkPath);
        if (file.exists()) {
            file.delete();
        }
        startDownload();
    }
}
