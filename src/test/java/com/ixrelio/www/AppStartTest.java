package com.ixrelio.www;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import com.ixrelio.www.activity.GuideActivity;
import com.ixrelio.www.activity.HomeActivity;
import com.ixrelio.www.activity.SuggestUserLoginActivity;
import com.ixrelio.www.activity.WelcomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start: the launcher activity on a first start shows the guide, and the guide's start button
 * opens the home screen. With -Dstone.start.png=FILE it prints the home screen's texts and writes
 * a picture of it (the README's start command).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends AppTestBase {

    @Test
    public void firstStartGoesThroughTheGuideToHome() throws Exception {
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        GuideActivity guide = followStartedActivity(GuideActivity.class);
        visibleView(guide.getWindow().getDecorView(), R.id.btn_start).performClick();
        HomeActivity home = followStartedActivity(HomeActivity.class);

        View screen = home.getWindow().getDecorView();
        List<String> texts = visibleTexts(screen);
        assertTrue(texts.toString(), !texts.isEmpty());

        String png = System.getProperty("stone.start.png");
        if (png != null) {
            System.out.println("Screen " + home.getClass().getName() + " shows:");
            for (String text : texts) {
                System.out.println("  " + text);
            }
            writePng(home, new File(png));
            System.out.println("Picture: " + new File(png).getAbsolutePath());
        }
    }

    @Test
    public void secondStartGoesStraightHomeWhoseTabsAskALoggedOutUserToLogIn() {
        HomeActivity first = TestSession.startApp();
        first.finish();
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        HomeActivity home = followStartedActivity(HomeActivity.class);

        TestSession.click(home, R.id.id_indicator_four);
        assertTrue(visibleTexts(home.getWindow().getDecorView()).contains("点击登录"));
        TestSession.click(home, R.id.id_indicator_three);
        DialogFragment introduce = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("stock_introduce");
        TextView trial = (TextView) introduce.getDialog().findViewById(R.id.status_text);
        assertEquals("试用一个月", trial.getText().toString());
        trial.performClick();
        followStartedActivity(SuggestUserLoginActivity.class);
    }

    private static void writePng(Activity activity, File file) throws Exception {
        View view = activity.getWindow().getDecorView();
        int width = 720;
        int height = 1280;
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
    }
}
