package com.ixrelio.www.listcenter;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * The customer sales report (its chart and list), the partners' income and cost with
 * each partner's fee items, and the goods ranking.
 */
public class SalesReportsTest extends ReportTestBase {

    @Test
    public void customerSalesReportChartsTheSoldBlocks() {
        TestSession.Account a = TestSession.registerAndLogIn();
        TestSession.startStockTrial(a.home);
        Storehouse store = newStorehouse("仓" + TestSession.unique());
        ArrayList<String> white = store.blocksIn("雪花白", 2, 1.5, 1);
        ArrayList<String> black = store.blocksIn("黑金沙", 1);
        store.blocksOut("销售出库", "客户甲", 6000, white.get(0));
        store.blocksOut("销售出库", "客户乙", 3000, white.get(1));
        store.blocksOut("销售出库", "客户乙", 2500, black.get(0));
        store.blocksOut("盘亏出库", "", 0, white.get(2));

        openMenu(a.home, "报表中心", "客户销量");
        final CustomSoldActivity sold = followStartedActivity(CustomSoldActivity.class);
        // The screen sends its query half a second after it shows "loading".
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        waitUntil("the sales report", () -> sold.dataList != null);
        // Sales only (the loss is left out), per customer and material, in m³ and money.
        assertEquals(Arrays.asList("客户甲", "雪花白", "2", "6000", "客户乙", "雪花白", "1.5", "3000",
                "客户乙", "黑金沙", "1", "2500", "总计", "4.5", "11500"),
                rowTexts((AdapterView<?>) sold.findViewById(R.id.listview)));
        assertEquals(Arrays.asList("黑金沙 1", "雪花白 3.5"), bars(sold.findViewById(R.id.chart)));

        // The plate tab asks for plate sales: there are none.
        TestSession.click(sold, R.id.list_tab);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        waitUntil("the plate sales", () -> sold.dataList.isEmpty());
        assertEquals("暂无数据", text(sold, R.id.empty_message_label));
        assertEquals(View.GONE, sold.findViewById(R.id.chart).getVisibility());
        assertEquals("数量m²", text(sold, R.id.chart_title_label));
    }

    @Test
    public void partnersIncomeAndCostOpenTheirFeeItems() {
        TestSession.Account a = TestSession.registerAndLogIn();
        TestSession.startStockTrial(a.home);
        fee("客户甲", "加工费", true, 600);
        fee("客户甲", "运费", true, 200);
        fee("客户乙", "加工费", true, 150);
        fee("客户丙", "运费", true, 50);
        fee("车队丁", "运费", false, 300);

        openMenu(a.home, "报表中心", "资金往来");
        final CustSoldListActivity partners = followStartedActivity(CustSoldListActivity.class);
        waitUntil("the partners' totals", () -> partners.incomeRecords.size() > 0);
        ListView income = (ListView) partners.findViewById(R.id.income_listview);
        assertEquals(Arrays.asList("客户甲", "800", "客户乙", "150", "客户丙", "50", "总计", "1000"), rowTexts(income));
        assertEquals(Arrays.asList("车队丁", "300", "总计", "300"),
                rowTexts((AdapterView<?>) partners.findViewById(R.id.cost_listview)));
        // Shares of 9% or less make one slice.
        assertEquals(Arrays.asList("客户甲 0.80", "客户乙 0.15", "其它 0.05"), slices(partners.findViewById(R.id.income_pie_chart)));

        // Asked again with one more payer and payee, the lists' rows are used anew: the rows that
        // showed the totals show partners, with their colours.
        fee("客户戊", "运费", true, 100);
        fee("车队戊", "运费", false, 100);
        openDrawer(partners, R.id.menu_left);
        TestSession.click(partners, R.id.filter);
        waitUntil("the new totals", () -> partners.costRecords.size() == 3);
        ListView cost = (ListView) partners.findViewById(R.id.cost_listview);
        waitUntil("the rows", () -> cost.getChildCount() == 3 && income.getChildCount() == 5);
        assertEquals(Arrays.asList("车队戊", "100"), visibleTexts(cost.getChildAt(1)).subList(0, 2));
        assertEquals(View.VISIBLE, cost.getChildAt(1).findViewById(R.id.tv_mark).getVisibility());
        assertEquals(Arrays.asList("客户丙", "50"), visibleTexts(income.getChildAt(3)).subList(0, 2));
        assertEquals(View.VISIBLE, income.getChildAt(3).findViewById(R.id.tv_mark).getVisibility());

        // The total row opens nothing; a partner opens the fee items it paid.
        clickRow(income, "总计");
        assertEquals(null, org.robolectric.Shadows.shadowOf(partners).getNextStartedActivity());
        clickRow(income, "客户甲");
        CustSoldListDetailActivity detail = followStartedActivity(CustSoldListDetailActivity.class);
        assertEquals(Arrays.asList("付款人", "客户甲"), visibleTexts((View) detail.findViewById(R.id.partner_name).getParent()));
        assertEquals(Arrays.asList("加工费", "600", "运费", "200", "总计", "800"),
                rowTexts((AdapterView<?>) detail.findViewById(R.id.listview)));
        assertEquals(Arrays.asList("加工费 0.75", "运费 0.25"), slices(detail.findViewById(R.id.pie_chart)));
    }

    @Test
    public void elevenEqualPayeesAreListed() {
        TestSession.Account a = TestSession.registerAndLogIn();
        TestSession.startStockTrial(a.home);
        for (int i = 1; i <= 11; i++) {
            fee("车队" + i, "运费", false, 100);
        }
        openMenu(a.home, "报表中心", "资金往来");
        final CustSoldListActivity partners = followStartedActivity(CustSoldListActivity.class);
        // Eleven shares of 1/11 make eleven slices, one more than there are colours.
        waitUntil("the partners' totals", () -> partners.costRecords.size() == 12);
        assertEquals(Arrays.asList("总计", "1100"),
                rowTexts((AdapterView<?>) partners.findViewById(R.id.cost_listview)).subList(22, 24));
    }

    @Test
    public void goodsRankingShowsEachPeriodsShares() {
        GoodsSoldListActivity goods = Robolectric.buildActivity(GoodsSoldListActivity.class).setup().get();
        ListView list = (ListView) goods.findViewById(R.id.groupList);
        assertEquals(Arrays.asList("2015.01.11", "今日销售总额", "8888", "2015.01.11-2015.01.11", "本周销售总额", "88888",
                "2015.01.01-2015.01.31", "本月销售总额", "888888"), rowTexts(list));
        assertEquals(Arrays.asList("黄宝石 0.45", "绿萤石 0.35", "黑曜石 0.15", "赤心石 0.05"),
                slices(list.getAdapter().getView(0, null, list).findViewById(R.id.goods_sold_chart)));
        assertEquals(Arrays.asList("黄宝石 0.40", "绿萤石 0.30", "黑曜石 0.20", "赤心石 0.10"),
                slices(list.getAdapter().getView(1, null, list).findViewById(R.id.goods_sold_chart)));
    }
}
