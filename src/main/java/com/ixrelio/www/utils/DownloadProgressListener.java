/*
 * Receives APK download callbacks and writes the result into UpdateManager's shared fields and
 * views. When updater.forced is set, progress and completion go to the status-bar notification,
 * and on finishing the notification is made to open the installer. Otherwise the dialog's progress
 * bar is updated and the installer is launched directly. The downloading and downloaded flags set
 * here are what the dialog buttons read to decide what a click does.
 */
package com.ixrelio.www.utils;

import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.ixrelio.www.R;
import com.ixrelio.www.StoneApplication;

import java.io.File;

import dortevo.framework.util.ToastUtils;

class DownloadProgressListener implements DownloadListener {
    final UpdateManager updater;

    DownloadProgressListener(UpdateManager updater) {
        this.updater = updater;
    }

    @Override
    public void onFinish() {
        // Marking the APK ready makes UpdateActionClickListener install on its next click instead
        // of showing the wait message.
        updater.downloaded = true;
        updater.downloading = false;
        if (updater.forced) {
            // Fills the bar by using the update length as both the maximum and the progress.
            updater.notification.contentView.setProgressBar(
                    R.id.pb_download, updater.updateInfo.length,
                    updater.updateInfo.length, false);
            updater.notification.contentView.setTextViewText(
                    R.id.download_title, "下载完成，点击更新");
            updater.notification.contentView
                    .setTextViewText(R.id.progress_tv, "100%");
            Intent appIntent = new Intent(Intent.ACTION_VIEW);
            appIntent.setDataAndType(Uri.fromFile(new File(
                            updater.apkPath)),
                    "application/vnd.android.package-archive");
            appIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From now on, tapping the notification opens the package installer on the downloaded
            // file.
            PendingIntent contentIntent = PendingIntent.getActivity(
                    StoneApplication.context, 0, appIntent, 0);
            updater.notification.contentIntent = contentIntent;
            updater.notificationManager.notify(
                    updater.notificationId, updater.notification);
            ToastUtils.show(StoneApplication.context,
                    "下载完成，点击通知栏更新", 0);
        } else {
            // progressBar is null after release() or when the dialog was never shown.
            if (updater.progressBar != null) {
                updater.progressBar.setMax(100);
                updater.progressBar.setProgress(100);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(new File(
                            updater.apkPath)),
                    "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            StoneApplication.context.startActivity(intent);
        }
        // Reports completion to the caller's listener through onCancel.
        if (updater.listener != null) {
            updater.listener.onCancel();
        }
        // Posts an EmptyHolderB on EventBus so that subscribers learn the download finished.
        updater
                .postUpdateEvent();
    }

    @Override
    public void onStart() {
        updater.downloading = true;
    }

    @Override
    public void onProgress(long totalValue, long progressValue, boolean isPartialContent) {
        // Percentage from bytes: 512 of 2048 gives (512*100)/2048 = 25. Multiplying before
        // dividing keeps the integer result from collapsing to 0.
        int progressNum = (int) ((progressValue * 100) / totalValue);
        Log.e("", "progressNum:" + progressNum);
        if (updater.forced) {
            updater.notification.contentView.setProgressBar(R.id.pb_download,
                    100, progressNum, false);
            updater.notification.contentView.setTextViewText(R.id.progress_tv,
                    progressNum + "%");
            updater.notification.contentView.setTextViewText(
                    R.id.download_title, "正在下载中...");
            updater.notificationManager.notify(updater.notificationId,
                    updater.notification);
        } else if (updater.progressBar != null) {
            updater.progressBar.setMax(100);
            updater.progressBar.setProgress(progressNum);
        }
        // Reports each progress step to the caller's listener through onSelectAll.
        if (updater.listener != null) {
            updater.listener.onSelectAll();
        }
    }

    @Override
    public void onError(Exception error) {
        // Clearing downloading and relabelling the button 继续下载 lets UpdateActionClickListener
        // restart the download on the next click.
        updater.downloading = false;
        ToastUtils.show(StoneApplication.context,
                "当前网络不稳定,请网络稍好后继续下载", 0);
        if (updater.statusText != null) {
            updater.statusText.setText("继续下载");
        }
    }

}
