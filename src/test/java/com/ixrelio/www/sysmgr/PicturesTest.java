package com.ixrelio.www.sysmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.activity.BigImageActivity;
import com.ixrelio.www.activity.HomeActivity;
import com.ixrelio.www.activity.ShowImageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

/**
 * A new own picture taken from the gallery through the crop
 * screen is uploaded; the personal page then shows it full size and as the big background picture.
 */
public class PicturesTest extends AppTestBase {

    @Test
    public void uploadedPictureIsShownFullAndBig() throws Exception {
        TestSession.Account account = TestSession.registerAndLogIn();
        HomeActivity home = account.home;
        EditInfoActivity info = PasswordTest.openEditInfo(home);

        TestSession.click(info, R.id.acdev_avatar_layout);
        DialogFragment sheet = (DialogFragment) info.getSupportFragmentManager().findFragmentByTag("actionSheet");
        clickText(sheet.getDialog().getWindow().getDecorView(), "相册");
        ShadowActivity shadow = shadowOf(info);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/1")));
        // The crop screen writes the cropped picture where the app asked.
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        File cropped = new File(((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        FileOutputStream out = new FileOutputStream(cropped);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        shadow.receiveResult(crop, Activity.RESULT_OK, new Intent());
        waitUntil("the upload", () -> ShadowToast.showedToast("上传成功！"));
        String picture = TestSession.loggedInUser(info).getUserImageUrl();
        assertTrue(picture, picture.startsWith("/upload/"));
        info.finish();

        TestSession.click(home, R.id.header_icon);
        ShowImageActivity show = followStartedActivity(ShowImageActivity.class);
        ViewPager pager = (ViewPager) show.findViewById(R.id.vp_image);
        ImageView page = (ImageView) pager.getChildAt(0);
        waitUntil("the picture", () -> page.getDrawable() != null
);
        page.performClick();
        assertTrue(show.isFinishing());

        TestSession.click(home, R.id.personal_top_bar_background);
        BigImageActivity big = followStartedActivity(BigImageActivity.class);
        assertEquals("背景图片", ((TextView) big.findViewById(R.id.title)).getText().toString());
        ImageView image = (ImageView) big.findViewById(R.id.iv_show_image);
        waitUntil("the big picture", () -> image.getDrawable() != null);
    }
}
