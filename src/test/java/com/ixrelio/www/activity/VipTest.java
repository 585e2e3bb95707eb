package com.ixrelio.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.model.VipDataInfo;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * The stock module's trial from the stock tab's introduction, then the membership offer
 * and its payment, which the pay stand-in leaves unpaid; without the trial, a swipe on the home
 * screen does not reach the stock page either.
 */
public class VipTest extends AppTestBase {

    @Test
    public void trialThenMembershipPaymentIsLeftUnpaid() {
        server.offerCommodity("2000481011", "进销存会员", 1200.0, "一年##不限用户数");
        server.offerCommodity("2000381007", "半年会员", 600.0, "半年");
        TestSession.Account account = TestSession.registerAndLogIn();
        HomeActivity home = account.home;

        TestSession.click(home, R.id.id_indicator_three);
        DialogFragment introduce = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("stock_introduce");
        final TextView offer = (TextView) introduce.getDialog().findViewById(R.id.status_text);
        assertEquals("试用一个月", offer.getText().toString());
        offer.performClick();
        waitUntil("the trial", () -> VipDataInfo.get() != null && VipDataInfo.get().isJXCTemVip());
        waitUntil("the offer to buy", () -> "购买进销存会员".equals(offer.getText().toString()));
        assertTrue(visibleView(home.getWindow().getDecorView(), R.id.home_manager_gridview) != null);

        offer.performClick();
        VipIntroduceActivity vip = followStartedActivity(VipIntroduceActivity.class);
        waitUntil("the prices", () -> "¥ 1200.0".equals(((TextView) vip.findViewById(R.id.jxc_price)).getText().toString()));
        assertEquals("开通", ((TextView) vip.findViewById(R.id.jxc_btn)).getText().toString());

        TestSession.click(vip, R.id.jxc_btn);
        PayActivity pay = followStartedActivity(PayActivity.class);
        assertEquals(account.userCode, ((TextView) pay.findViewById(R.id.pay_number)).getText().toString());
        // The plan picker shows the price of the checked plan, and another plan when tapped.
        assertEquals("1200.0元", ((TextView) pay.findViewById(R.id.price)).getText().toString());
        TestSession.click(pay, R.id.half_year_button);
        assertEquals("600.0元", ((TextView) pay.findViewById(R.id.price)).getText().toString());
        TestSession.click(pay, R.id.year_button);
        TestSession.click(pay, R.id.save_button);
        waitUntil("the payment's answer", () -> ShadowToast.showedToast("支付失败"));
        assertFalse(pay.isFinishing());
        assertFalse(VipDataInfo.get().isJXCVip());

        // Only a test's own call makes the pay stand-in answer paid: the result screen follows.
        PayTask.setResultForTest("resultStatus={9000};memo={};result={}");
        try {
            TestSession.click(pay, R.id.save_button);
            waitUntil("the paid answer", () -> ShadowToast.showedToast("支付成功"));
        } finally {
            PayTask.setResultForTest(null);
        }
        PayResultActivity result = followStartedActivity(PayResultActivity.class);
        assertEquals("支付成功！", ((TextView) result.findViewById(R.id.no_text_remind)).getText().toString());
        assertTrue(pay.isFinishing());
    }

    @Test
    public void swipeOnTheHomeScreenDoesNotPassTheTrialCheck() {
        TestSession.Account account = TestSession.registerAndLogIn();
        HomeActivity home = account.home;
        ViewPager pager = (ViewPager) home.findViewById(R.id.vp_container);
        assertTrue("the pager is laid out", pager.getWidth() > 0);
        View tiles = visibleView(home.getWindow().getDecorView(), R.id.home_manager_gridview);
        assertFalse("stock tiles on screen at the start", tiles.getGlobalVisibleRect(new Rect()));

        swipeLeft(pager);
        assertEquals(0, pager.getCurrentItem());
        assertTrue(home.findViewById(R.id.id_indicator_one).isSelected());
        assertFalse(home.findViewById(R.id.id_indicator_three).isSelected());
        assertFalse("stock tiles on screen after the swipe", tiles.getGlobalVisibleRect(new Rect()));

        TestSession.click(home, R.id.id_indicator_three);
        DialogFragment introduce = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("stock_introduce");
        TextView offer = (TextView) introduce.getDialog().findViewById(R.id.status_text);
        assertEquals("试用一个月", offer.getText().toString());
        assertEquals(0, pager.getCurrentItem());
        assertFalse(tiles.getGlobalVisibleRect(new Rect()));
        assertFalse(VipDataInfo.get().isJXCTemVip());
    }

    /** A finger drawn from the right edge of the pager to its left edge, as touch events. */
    private static void swipeLeft(ViewPager pager) {
        long down = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        float x = pager.getWidth() * 0.9f;
        dispatch(pager, down, down, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 8; i++) {
            x -= pager.getWidth() * 0.1f;
            dispatch(pager, down, down + i * 20, MotionEvent.ACTION_MOVE, x, y);
        }
        dispatch(pager, down, down + 200, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    private static void dispatch(View view, long down, long at, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(down, at, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
