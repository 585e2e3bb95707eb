/*
 * Click handler for the download dialog's main button. It installs the APK once downloaded,
 * restarts a download that failed, or otherwise reports that a download is in progress.
 */
package com.ixrelio.www.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ixrelio.www.StoneApplication;

import java.io.File;

import dortevo.framework.util.NetworkUtils;
import dortevo.framework.util.ToastUtils;

class UpdateActionClickListener implements View.OnClickListener {
    final UpdateManager updater;
    final Context context;

    UpdateActionClickListener(UpdateManager updater,
                              Context context) {
        this.updater = updater;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        if (!updater.downloaded) {
            // The button text doubles as state: DownloadProgressListener.onError sets 继续下载 after a
            // failure, so this branch is a retry.
            if (updater.statusText.getText().toString().equals("继续下载")) {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    ToastUtils.show(context, "没有网络，请检查网络", 0);
                    return;
                }
                updater.startDownload();
                // Restoring the label sends later clicks during this download to the wait message.
                updater.statusText.setText("立即更新");
                return;
            }
            ToastUtils.show(context, "正在下载，请稍后", 0);
            return;
        }
        // Starts the system installer on the saved APK. FLAG_ACTIVITY_NEW_TASK is required because
        // the activity is started from the application context.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(updater.apkPath)),
                "application/vnd.android.package-archive");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        StoneApplication.context.startActivity(intent);
    }
}
