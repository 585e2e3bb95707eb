/*
 * Builds a WeChat webpage message from the activity's share URL, title and summary. It tries to
 * attach a 150 by 150 thumbnail downloaded from the share image URL, then sends the message to the
 * session scene through wxApi. It runs as a thread because the download is blocking network I/O.
 * Any failure to build the URL, download or decode still sends the message, just without a
 * thumbnail.
 */
package com.ixrelio.www.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import dortevo.framework.net.HostSetting;

class WeChatTimelineShareThread extends Thread {

    final AppShareActivity activity;

    WeChatTimelineShareThread(AppShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        WXWebpageObject webPage = new WXWebpageObject();
        webPage.webpageUrl = activity.shareTargetUrl;
        WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = activity.shareTitle; // 标题
        msg.description = activity.shareSummary; // 摘要
        try {
            // The image URL passes through HostSetting.rewrite before it is opened.
            URL url = new URL(HostSetting.rewrite(activity.shareImageUrl));
            URLConnection conn = url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream input = conn.getInputStream();
            if (input != null) {
                // A null byte array or bytes that do not decode leave the thumbnail unset.
                byte[] data = activity.readStream(input);
                if (data != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                    if (bitmap != null) {
                        // 设置图片为缩放后的图片
                        Bitmap bmp1 = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
                        bitmap.recycle();
                        msg.setThumbImage(bmp1);
                    }
                }
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The send follows the try block, so image errors never stop it. The transaction id comes
        // from the activity with the "web" tag.
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = activity.buildShareTransaction("web");
        req.message = msg;
        // This thread uses the session scene; WeChatSessionShareThread runs the same steps with
        // the timeline scene.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        activity.wxApi.sendReq(req);
    }
}
