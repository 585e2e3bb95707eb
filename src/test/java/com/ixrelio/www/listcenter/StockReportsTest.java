package com.ixrelio.www.listcenter;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.contentobj.StoneBlockOutStoreMainList;
import com.ixrelio.www.activity.HomeActivity;
import com.ixrelio.www.outstoremgr.block.BlockOutStoreListDetailActivity;
import com.ixrelio.www.settings.DailyReportActivity;
import com.ixrelio.www.settings.SettingsActivity;
import com.ixrelio.www.utils.GsonHolder;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

/**
 * The day list, the in-store and out-store counts, the daily report reminder and the
 * stock summary of the home screen, computed from the company's records.
 */
public class StockReportsTest extends ReportTestBase {

    @Test
    public void dayListShowsTodaysIncomeCostAndNet() {
        TestSession.Account a = TestSession.registerAndLogIn();
        TestSession.startStockTrial(a.home);
        fee("客户甲", "加工费", true, 300);
        fee("客户乙", "运费", true, 50);
        fee("客户甲", "运费", false, 120);

        openMenu(a.home, "报表中心", "每日报表");
        final DayListActivity day = followStartedActivity(DayListActivity.class);
        waitUntil("the day report", () -> text(day, R.id.daily_in_label).equals("350"));
        assertEquals("120", text(day, R.id.daily_out_label));
        assertEquals("230", text(day, R.id.daily_net_label));
        // Against yesterday (no fees): today's net is all change; the week and month hold today.
        assertEquals("230", text(day, R.id.daily_yesterday_net_label));
        assertEquals("350", text(day, R.id.weekly_in_label));
        assertEquals("230", text(day, R.id.monthly_net_label));
    }

    @Test
    public void countsAndTheHomeSummaryAddUpTheStoreLists() {
        TestSession.Account a = TestSession.registerAndLogIn();
        TestSession.startStockTrial(a.home);
        Storehouse store = newStorehouse("仓" + TestSession.unique());
        ArrayList<String> white = store.blocksIn("雪花白", 2, 1.5);
        ArrayList<String> black = store.blocksIn("黑金沙", 1);
        store.blocksOut("销售出库", "客户甲", 5000, white.get(0));
        store.blocksOut("盘亏出库", "", 0, black.get(0));

        openMenu(a.home, "报表中心", "入库统计");
        final InStoreCountActivity in = followStartedActivity(InStoreCountActivity.class);
        waitUntil("the in-store counts", () -> in.stockItems.size() > 0);
        // Per material: volume (m³), blocks, of which produced (m³, blocks); then the total.
        assertEquals(Arrays.asList("雪花白", "3.5", "2", "0", "0", "黑金沙", "1", "1", "0", "0", "总计", "4.5", "3", "0", "0"),
                rowTexts((AdapterView<?>) in.findViewById(R.id.bar_list)));
        assertEquals(Arrays.asList("采购 4.5", "生产 0", "盘盈 0"), bars(in.findViewById(R.id.bar_chart)));
        assertEquals(Arrays.asList("雪花白 0.78", "黑金沙 0.22"), slices(in.findViewById(R.id.pie_chart)));
        assertEquals(Arrays.asList("暂无数据"), visibleTexts(in.findViewById(R.id.pie_empty_view)));

        openMenu(a.home, "报表中心", "出库统计");
        final OutStoreCountActivity out = followStartedActivity(OutStoreCountActivity.class);
        waitUntil("the out-store counts", () -> out.rawItems.size() > 0);
        // Per material: volume (m³), blocks; sales and losses both leave the stock.
        assertEquals(Arrays.asList("雪花白", "2", "1", "黑金沙", "1", "1", "总计", "3", "2"),
                rowTexts((AdapterView<?>) out.findViewById(R.id.out_store_count_raw_list)));
        assertEquals(Arrays.asList("盘亏 1", "销售 2"), bars(out.findViewById(R.id.out_store_count_cubic_chart)));

        // The in-store and out-store screens tell the home screen that the stock changed.
        a.home.notifyStockChange();
        waitUntil("the home summary", () -> text(a.home, R.id.bl_in_value).equals("4.5"));
        assertEquals("3.0", text(a.home, R.id.bl_out_value));
        assertEquals(Arrays.asList("荒料", "雪花白", "黑金沙", "暂无"), visibleTexts(a.home.findViewById(R.id.bl_instock_below)));
        assertEquals(View.GONE, a.home.findViewById(R.id.sl_in_view).getVisibility());
        assertEquals(View.GONE, a.home.findViewById(R.id.out_section).getVisibility());
    }

    @Test
    public void countsAreFilteredByTheChosenDays() {
        TestSession.Account a = TestSession.registerAndLogIn();
        TestSession.startStockTrial(a.home);
        newStorehouse("仓" + TestSession.unique()).blocksIn("雪花白", 2);
        Calendar today = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        int month = today.get(Calendar.MONTH) + 1;
        int day = today.get(Calendar.DAY_OF_MONTH);

        openMenu(a.home, "报表中心", "入库统计");
        final InStoreCountActivity in = followStartedActivity(InStoreCountActivity.class);
        waitUntil("the in-store counts", () -> in.stockItems.size() > 0);

        // An end before the start is refused.
        openDrawer(in, R.id.simple_fly_left_text);
        TestSession.click(in, R.id.ascen_btn);
        pickDate(year, month, day);
        TestSession.click(in, R.id.desc_btn);
        pickDate(year - 1, month, day);
        TestSession.click(in, R.id.close_drawer);
        assertEquals("日期有误！", latestToast());

        // Last year has no lists; today alone has the block again.
        openDrawer(in, R.id.simple_fly_left_text);
        TestSession.click(in, R.id.ascen_btn);
        pickDate(year - 1, 1, 1);
        TestSession.click(in, R.id.close_drawer);
        waitUntil("last year's counts", () -> text(in, R.id.bar_empty).equals("暂无数据") && in.stockItems.isEmpty());
        assertEquals(Arrays.asList("采购 0", "生产 0", "盘盈 0"), bars(in.findViewById(R.id.bar_chart)));

        openDrawer(in, R.id.simple_fly_left_text);
        TestSession.click(in, R.id.ascen_btn);
        pickDate(year, month, day);
        TestSession.click(in, R.id.desc_btn);
        pickDate(year, month, day);
        TestSession.click(in, R.id.close_drawer);
        waitUntil("today's counts", () -> in.stockItems.size() > 0);
        assertEquals(Arrays.asList("采购 2", "生产 0", "盘盈 0"), bars(in.findViewById(R.id.bar_chart)));
        assertEquals(year + "-" + month + "-" + day + "-" + year + "-" + month + "-" + day, text(in, R.id.counting_date));
    }

    @Test
    public void dailyReportReminderLeadsToTheDayList() throws Exception {
        TestSession.Account a = TestSession.registerAndLogIn();
        // The settings page, from the personal tab's settings button.
        SettingsActivity settings = TestSession.openSettings(a.home);
        TestSession.click(settings, R.id.daily_report_set);
        DailyReportActivity reminder = followStartedActivity(DailyReportActivity.class);
        assertEquals("20:00", text(reminder, R.id.timeText));

        TimePicker picker = (TimePicker) reminder.findViewById(R.id.timePicker);
        picker.setCurrentHour(21);
        picker.setCurrentMinute(30);
        TestSession.click(reminder, R.id.setButton);
        assertEquals("设置每日报表提醒成功!", latestToast());
        assertEquals("已设置提醒时间:", text(reminder, R.id.hintText));
        assertEquals("21:30", text(reminder, R.id.timeText));
        AlarmManager alarms = (AlarmManager) reminder.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.getTriggerAtMs());
        assertEquals(21, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(30, at.get(Calendar.MINUTE));
        assertEquals(24 * 60 * 60 * 1000L, alarm.getIntervalMs());

        // The alarm posts the notification; tapping it opens the day list, whose back leads home.
        alarm.operation.send();
        idle();
        NotificationManager notifications = (NotificationManager) reminder.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("每日报表", shadowOf(notification).getContentTitle().toString());
        notification.contentIntent.send();
        idle();
        DayListActivity dayList = followStartedActivity(DayListActivity.class);
        dayList.onBackPressed();
        followStartedActivity(HomeActivity.class);

        // Cancelled, the alarm is gone and the screen asks for a time.
        TestSession.click(reminder, R.id.cancelButton);
        assertEquals("每日报表提醒已取消！", latestToast());
        assertEquals(null, shadowOf(alarms).getNextScheduledAlarm());
        assertEquals("请设置提醒时间!", text(reminder, R.id.hintText));
    }

    @Test
    public void warningValuesFlagLowStockAfterAnOutStore() {
        TestSession.Account a = TestSession.registerAndLogIn();
        TestSession.startStockTrial(a.home);
        SettingsActivity settings = TestSession.openSettings(a.home);
        TestSession.click(settings, R.id.threshold_set);
        final View editor = latestDialog();
        waitUntil("the warning values", () -> text(editor, R.id.cost_input).equals("0"));
        ((EditText) editor.findViewById(R.id.cost_input)).setText("5");
        ((EditText) editor.findViewById(R.id.loss_input)).setText("10");
        editor.findViewById(R.id.confirm_btn).performClick();
        waitUntil("the saved values", () -> ShadowToast.showedToast("设置成功"));
        TestSession.click(settings, R.id.threshold_set);
        final View again = latestDialog();
        waitUntil("the warning values", () -> text(again, R.id.cost_input).equals("5"));
        assertEquals("10", text(again, R.id.loss_input));

        // 3.5 m³ in, 2 m³ out: 1.5 m³ left, below the 5 m³ of blocks.
        Storehouse store = newStorehouse("仓" + TestSession.unique());
        ArrayList<String> white = store.blocksIn("雪花白", 2, 1.5);
        String list = store.blocksOut("销售出库", "客户甲", 5000, white.get(0));
        // The out-store screen opens the new list's detail this way once it is saved.
        Intent detail = new Intent(a.home, BlockOutStoreListDetailActivity.class)
                .putExtra("block_os_list_data", GsonHolder.getGson().fromJson(list, StoneBlockOutStoreMainList.class))
                .putExtra("is_worming", true);
        Robolectric.buildActivity(BlockOutStoreListDetailActivity.class, detail).setup();
        waitUntil("the low stock warning", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        View warning = latestDialog();
        assertEquals("低于预警值的荒料", text(warning, R.id.title_text));
        assertEquals("雪花白 剩余库存量 1.5m³", text(warning, R.id.tv_content));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
