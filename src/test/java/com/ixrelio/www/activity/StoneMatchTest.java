package com.ixrelio.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;

import com.android.volley.VolleyError;
import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.api.ServerApi;

import dortevo.framework.net.VolleyCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Finding a stone by its photo (the home screen's 识图, MapReaderActivity): a photo from the
 * gallery is cropped, sent, and the materials whose pictures look like it are listed.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StoneMatchTest extends AppTestBase {

    @Test
    public void aPhotoFindsTheMaterialWithThatPicture() throws Exception {
        TestSession.Account account = TestSession.registerAndLogIn();
        File photo = photo();
        String material = "孔雀绿" + TestSession.unique();
        String picture = new JSONObject(answer(callback -> ServerApi.getInstance().queryWithAuth(
                "http://appapi.example/apis/image/uploadimg", photo.getPath(), photo.getName(), callback)))
                .getString("Data");
        answer(callback -> ServerApi.getInstance().createBi(picture, material, "", "SYSBCTITEM0079,荒料", "", "",
                "SYSBCTITEM0081,毫米", "", "", "SYSBCTITEM0083,立方米", "SYSBCTITEM0082,平方米", callback));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        TestSession.click(account.home, R.id.maps_view);
        MapReaderActivity reader = followStartedActivity(MapReaderActivity.class);
        TestSession.click(reader, R.id.btn_pick_photo);
        Intent pick = shadowOf(reader).getNextStartedActivity();
        shadowOf(reader).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitUntil("the photo to crop", () -> visibleInWindows(R.id.crop_view) != null
                && ((android.widget.ImageView) visibleInWindows(R.id.crop_view)).getDrawable() != null);
        visibleInWindows(R.id.ok_btn).performClick();
        waitUntil("the matched stones", () -> visibleView(reader.getWindow().getDecorView(), R.id.result_recycler_view) != null
                && rowTexts((RecyclerView) visibleView(reader.getWindow().getDecorView(), R.id.result_recycler_view))
                .toString().contains(material));

        // The result view built again, as on coming back to it, shows the same stones.
        RecyclerView shown = (RecyclerView) visibleView(reader.getWindow().getDecorView(), R.id.result_recycler_view);
        java.util.List<String> before = rowTexts(shown);
        android.support.v4.app.Fragment results = reader.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        reader.getSupportFragmentManager().beginTransaction().detach(results).commitNow();
        reader.getSupportFragmentManager().beginTransaction().attach(results).commitNow();
        RecyclerView again = (RecyclerView) visibleView(reader.getWindow().getDecorView(), R.id.result_recycler_view);
        assertEquals(before, again.getAdapter() == null ? null : rowTexts(again));
    }

    /** A gallery photo: a 300 x 300 picture of green and white stripes. */
    private static File photo() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(20, 120, 80));
        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        for (int x = 0; x < 300; x += 40) {
            canvas.drawRect(x, 0, x + 12, 300, paint);
        }
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM");
        dir.mkdirs();
        File file = new File(dir, "stone.png");
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        return file;
    }

    private interface Request {
        void send(VolleyCallback callback);
    }

    /** Sends the request; returns the reply's text once the server accepted it. */
    private static String answer(Request request) {
        final String[] reply = new String[1];
        request.send(new VolleyCallback() {
            @Override
            public void onResponse(Object response) {
                reply[0] = String.valueOf(response);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                reply[0] = "{\"Result\":false,\"MSG_CODE\":\"" + error + "\"}";
            }
        });
        waitUntil("the server's answer", () -> reply[0] != null);
        assertTrue(reply[0], reply[0].contains("\"Result\":true"));
        return reply[0];
    }
}
