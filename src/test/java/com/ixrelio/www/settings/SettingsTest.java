package com.ixrelio.www.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The settings page, data sync, about us with the version check, help and feedback. */
public class SettingsTest extends AppTestBase {

    @Test
    public void syncVersionCheckHelpAndFeedback() {
        TestSession.Account account = TestSession.registerAndLogIn();
        // The settings page, from the personal tab's settings button.
        SettingsActivity settings = TestSession.openSettings(account.home);
        assertTrue(visibleTexts(settings.getWindow().getDecorView()).contains("设置"));

        ShadowToast.reset();
        TestSession.click(settings, R.id.sync_view);
        waitUntil("the data sync", () -> ShadowToast.showedToast("数据同步完成"));

        TestSession.click(settings, R.id.about_us);
        AboutUsActivity about = followStartedActivity(AboutUsActivity.class);
        TestSession.click(about, R.id.upgrade);
        waitUntil("the version check", () -> ShadowToast.showedToast("已经是最新版本，不需要更新"));
        assertTrue(visibleTexts(about.getWindow().getDecorView()).toString().contains("当前版本"));

        TestSession.click(about, R.id.help);
        SettingsHelpActivity help = followStartedActivity(SettingsHelpActivity.class);
        View helpScreen = help.getWindow().getDecorView();
        AdapterView<?> questions = (AdapterView<?>) visibleView(helpScreen, R.id.help_questions);
        assertFalse(rowTexts(questions).toString().contains("答：登录界面有忘记密码找回功能"));
        clickRow(questions, "忘记密码，如何找回？");
        assertTrue(rowTexts(questions).toString().contains("答：登录界面有忘记密码找回功能"));

        // The feedback form (its intent as the help page names it; no screen opens it).
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class,
                new Intent(settings, FeedBackActivity.class)).setup().get();
        TestSession.click(feedback, R.id.submit);
        assertEquals("请先填写内容！", latestToast());
        EditText text = (EditText) feedback.findViewById(R.id.feedback_info);
        text.setText("希望增加导出报表的功能");
        TestSession.click(feedback, R.id.submit);
        waitUntil("the feedback sent", () -> ShadowToast.showedToast("提交成功，感谢您的反馈!"));
        assertEquals("", text.getText().toString());
    }
}
