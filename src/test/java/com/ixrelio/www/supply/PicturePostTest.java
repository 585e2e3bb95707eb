package com.ixrelio.www.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;

import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.service.ImageUploadService;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A picture taken from the post form's picture picker goes up with the post through
 * ImageUploadService, and the market list shows the post with its picture from the server.
 */
public class PicturePostTest extends AppTestBase {

    @Test
    public void pictureTakenInThePickerIsUploadedWithThePost() throws Exception {
        TestSession.Account account = TestSession.registerAndLogIn();
        SupplyAndPurchaseActivity market = SupplyAndPurchaseTest.openMarket(account.home);
        serviceForBinding(ImageUploadService.class);
        TestSession.click(market, R.id.add_item);
        AddSupplyOrPurchaseActivity form = followStartedActivity(AddSupplyOrPurchaseActivity.class);
        shadowOf(form.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA);

        // The form's add cell opens the picker, whose first cell is the camera.
        GridView grid = (GridView) form.findViewById(R.id.gridView);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        idle();
        DialogFragment picker = (DialogFragment) form.getSupportFragmentManager().findFragmentByTag("imagePiker");
        AdapterView<?> cells = adapterView(picker.getView());
        cells.performItemClick(cells.getAdapter().getView(0, null, cells), 0, 0);
        ShadowActivity shadow = shadowOf(form);
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        FileOutputStream out = new FileOutputStream(photo);
        Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        shadow.receiveResult(capture, Activity.RESULT_OK, new Intent());
        assertEquals(1, form.images.size());

        String text = "荒料实拍" + TestSession.unique();
        ((EditText) visibleView(form.getWindow().getDecorView(), R.id.upload_content_edit)).setText(text);
        TestSession.click(form, R.id.commit_tv);
        assertTrue(form.isFinishing());

        waitUntil("the post with its picture", () -> {
            PictureAdapter pictures = picturesOfRow(market, text);
            return pictures != null && pictures.getCount() == 1;
        });
        String url = picturesOfRow(market, text).pictures.get(0).getPictureUrl();
        assertTrue(url, url.contains("/upload/"));
    }

    /** The pictures of the supply list's row that shows the text, or null. */
    private static PictureAdapter picturesOfRow(SupplyAndPurchaseActivity market, String text) {
        ViewGroup list = market.supplyFragment.recyclerView;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (visibleTexts(row).contains(text)) {
                AdapterView<?> grid = adapterView(row);
                return grid == null ? null : (PictureAdapter) grid.getAdapter();
            }
        }
        return null;
    }

    private static AdapterView<?> adapterView(View view) {
        if (view instanceof AdapterView) {
            return (AdapterView<?>) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdapterView<?> found = adapterView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
