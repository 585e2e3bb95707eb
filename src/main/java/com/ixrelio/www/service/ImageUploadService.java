/*
 * Runs image uploads in a bound service and mirrors their state in a notification. A client binds
 * through UploadBinder, sets the upload type and notification id, then calls startUpload, which
 * posts a multipart request. UploadProgressHandler feeds percentages into updateProgress, and
 * UploadResponseHandler chooses between success, error and retry notifications. A failed upload
 * stores its inputs in pendingRetries and puts a retry button on its notification, whose broadcast
 * comes back through RetryBroadcastReceiver to start the same upload again. The builder,
 * uploadType and notifyId fields are shared by all of these paths.
 */
package com.ixrelio.www.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.view.View;
import android.widget.RemoteViews;

import com.ixrelio.www.R;
import com.ixrelio.www.api.JsonSerializer;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.utils.IdGenerator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import dortevo.framework.net.upload.RequestBuilder;

public class ImageUploadService extends Service {
    /**
     * updateProgress reuses this builder once it exists, so repeated progress ticks update one
     * notification; the error and retry methods always replace it with a new builder.
     */
    private NotificationCompat.Builder builder;
    private Notification notification;
    private NotificationManager notificationManager;
    /**
     * Notification id for the current upload. startUpload and every progress tick read it, so it
     * must be set before startUpload.
     */
    int notifyId;
    /**
     * 0 means a supply upload and any other value a purchase upload; it selects the endpoint and
     * the notification texts.
     */
    int uploadType = 0;
    private BroadcastReceiver retryReceiver;
    /**
     * Retry data keyed by notification id; a later failure with the same id overwrites the earlier
     * entry.
     */
    final Map<Integer, Intent> pendingRetries = new HashMap<Integer, Intent>();
    //获取服务代理
    private UploadBinder binder;
    @Override
    public void onCreate() {
        super.onCreate();
        binder = new UploadBinder(this);
        notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
        retryReceiver = new RetryBroadcastReceiver(this);
        // Only broadcasts with this action reach the receiver; the retry intents built in
        // showRetryNotification use the same action and this app's package.
        IntentFilter retryFilter = new IntentFilter("notification_retry");
        registerReceiver(retryReceiver, retryFilter);
    }

    @Override
    public void onDestroy() {
        // Unregistering here matches the registration in onCreate, so the receiver does not
        // outlive the service.
        if (retryReceiver != null) {
            unregisterReceiver(retryReceiver);
        }
        super.onDestroy();
    }

    /**
     * Builds or updates the progress notification for one upload. Values below 100 show a running
     * bar with the percent; 100 or more show 100% with a success text and let the notification be
     * dismissed. Example: progress 42 with type 0 gives "42%", the supply-in-progress text and a
     * notification that can't be cleared; progress 101, sent on server success, also switches the
     * ticker to the completion text.
     */
    public void updateProgress(int progress, int type, int notifyId) {
        // The builder and its pending intent, which wraps an empty intent, are created only once;
        // later calls change only the ticker, texts and flags.
        if (builder == null) {
            Intent intent = new Intent();
            PendingIntent pendingIntent = PendingIntent.getActivity(this.getApplicationContext(),0,intent,0);
            builder = new NotificationCompat.Builder(this);
            RemoteViews remoteViews = new RemoteViews(getPackageName(),R.layout.text_progress_layout);
            builder.setContent(remoteViews);
            builder.setSmallIcon(R.drawable.icon_logo);
            builder.setContentIntent(pendingIntent);
        }
        String tikerStr;
        // The cutoff is 101, not 100: a progress tick of 100 still shows the start ticker, and
        // only the value 101 sent after a successful server reply shows the completion ticker.
        if (progress < 101) {
            tikerStr = "开始上传";
        } else {
            tikerStr = "上传完成";
        }
        builder.setTicker(tikerStr);
        String infoStr = "正在上传供应信息...";
        if (type != 0) {
            infoStr = "正在上传求购信息...";
        }
        String percentStr = progress + "%";
        if (progress >= 100) {
            percentStr="100%";
            infoStr="供应信息上传成功";
            if (type != 0) {
                infoStr="求购信息上传成功";
            }
        }
        builder.setAutoCancel(progress >= 100);
        notification = builder.build();
        notification.contentView.setProgressBar(R.id.push_progress_bar,100,progress,false);
        notification.contentView.setTextViewText(R.id.notification_info,infoStr);
        notification.contentView.setTextViewText(R.id.push_progress,percentStr);
        // Assigning flags replaces all earlier flags, so a finished notification is auto-cancel
        // only and a running one can't be swiped away.
        if (progress >= 100) {
            notification.flags = Notification.FLAG_AUTO_CANCEL;
        } else {
            notification.flags = Notification.FLAG_NO_CLEAR;
        }
        notificationManager.notify(notifyId,notification);
    }

    /**
     * Shows a final failure notification for a reply that could not be parsed; the retry button is
     * hidden, so the upload can't be resent from it.
     */
    public void showServerError(int uploadType, int notifyId) {
        Intent intent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(this.getApplicationContext(),0,intent,0);
        RemoteViews remoteViews = new RemoteViews(getPackageName(),R.layout.progress_text_layout);
        remoteViews.setViewVisibility(R.id.retry_btn,View.GONE);
        String tikerStr="供应信息上传失败";
        String infoString = "当前服务器不稳定，请稍后再试";
        remoteViews.setTextViewText(R.id.notification_info,infoString);
        builder = new NotificationCompat.Builder(this);
        builder.setContent(remoteViews);
        builder.setSmallIcon(R.drawable.icon_logo);
        if (uploadType != 0) {
            tikerStr = "求购信息上传失败";
        }
        builder.setTicker(tikerStr);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);
        notification= builder.build();
        notificationManager.notify(notifyId,notification);
    }

    /**
     * Used when the server answered with a false result; it has the same layout, hidden retry
     * button and info text as showServerError and differs only in the purchase ticker text.
     */
    public void showServerErrorRetry(int uploadType, int notifyId) {
        Intent intent = new Intent();
        PendingIntent pendingIntent = PendingIntent.getActivity(this.getApplicationContext(),0,intent,0);
        RemoteViews remoteViews = new RemoteViews(getPackageName(),R.layout.progress_text_layout);
        remoteViews.setViewVisibility(R.id.retry_btn,View.GONE);
        String tikerStr="供应信息上传失败";
        String infoString = "当前服务器不稳定，请稍后再试";
        remoteViews.setTextViewText(R.id.notification_info,infoString);
        builder = new NotificationCompat.Builder(this);
        builder.setContent(remoteViews);
        builder.setSmallIcon(R.drawable.icon_logo);
        if (uploadType != 0) {
            tikerStr = "求购信息上传失败...";
        }
        builder.setTicker(tikerStr);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);
        notification= builder.build();
        notificationManager.notify(notifyId,notification);
    }
    public void setUploadType(int type) {
        uploadType = type;
    }
    public void setNotifyId(int notifyId) {
        this.notifyId = notifyId;
    }

    public void startUpload(String messageStr, String location, String stoneItem, ArrayList<String> mSelectedImage) {
        // The bar is reset to 0 before the request, so a new or retried upload starts from an
        // empty notification.
        updateProgress(0, uploadType, notifyId);
        Map<String,String> fields=new HashMap<String,String>();
        fields.put("MESSAGES", messageStr);
        fields.put("LOCATION", location);
        fields.put("ITEM_NAME", stoneItem);
        String data= JsonSerializer.toJson(fields);
        // IdGenerator derives Key from the serialized data and VerifyCode from this service
        // context; both are sent to the server beside the data.
        String key= IdGenerator.generateUuid(data);
        String verifyCode=IdGenerator.generateId(this);
        Map<String,Object> params=new HashMap<String,Object>();
        params.put("Key",key);
        params.put("Data",data);
        params.put("VerifyKey", ServerApi.getInstance().getStoredValue(this));
        params.put("VerifyCode", verifyCode);
        String url = "http://appapi.quarry-trade.example/apis/supply/addsupply";
        // A non-zero type selects the purchase endpoint instead of the supply endpoint.
        if (uploadType != 0) {
            url = "http://appapi.quarry-trade.example/apis/purchase/addpurchase";
        }
        // The response handler captures the current uploadType and notifyId when it is constructed
        // here, while the progress handler reads the service fields on every tick.
        RequestBuilder.create().post()
                .url(url)
                .multipart(true)
                .files(mSelectedImage) // 设置待上传文件
                .params(params)  // 设置请求参数
                .progressListener(new UploadProgressHandler(this)) // 设置上传监听
                .build()
                .execute(new UploadResponseHandler(this, messageStr, location, stoneItem, mSelectedImage));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }


    /**
     * Posts a failure notification whose retry button rebroadcasts the upload's inputs. Example:
     * notifyId 7 stores a copy of the retry intent under key 7 and uses 7 as the broadcast request
     * code, so each notification id keeps its own retry button, and FLAG_UPDATE_CURRENT refreshes
     * the extras when the same id fails again.
     */
    public void showRetryNotification(int uploadType, int notifyId, String messageStr, String location, String stoneItem, ArrayList<String> mSelectedImage) {
        Intent intent = new Intent();
        Intent retryIntent = new Intent("notification_retry");
        retryIntent.setPackage(getPackageName());
        retryIntent.putExtra("taskType", uploadType);
        retryIntent.putExtra("notifyNum", notifyId);
        // Concatenating with an empty string turns a null argument into the text "null" rather
        // than a missing extra.
        retryIntent.putExtra("messageStr", "" + messageStr);
        retryIntent.putExtra("location", "" + location);
        retryIntent.putExtra("stoneItem", "" + stoneItem);
        retryIntent.putStringArrayListExtra("mSelectedImage", mSelectedImage);
        // A copy is stored so the receiver reads the saved extras from here, finding them only by
        // the notification id carried in the broadcast.
        pendingRetries.put(notifyId, new Intent(retryIntent));
        PendingIntent pendingIntent = PendingIntent.getActivity(this.getApplicationContext(),0,intent,0);
        RemoteViews remoteViews = new RemoteViews(getPackageName(),R.layout.progress_text_layout);
        remoteViews.setOnClickPendingIntent(R.id.retry_btn,PendingIntent.getBroadcast(this.getApplicationContext(),notifyId,retryIntent,PendingIntent.FLAG_UPDATE_CURRENT));
        builder = new NotificationCompat.Builder(this);
        builder.setContent(remoteViews);
        builder.setSmallIcon(R.drawable.icon_logo);
        String tikerStr="供应信息上传失败";
        if (uploadType != 0) {
            tikerStr = "求购信息上传失败...";
        }
        builder.setTicker(tikerStr);
        builder.setContentIntent(pendingIntent);
        builder.setAutoCancel(true);
        notification= builder.build();
        notificationManager.notify(notifyId, notification);
    }
}
