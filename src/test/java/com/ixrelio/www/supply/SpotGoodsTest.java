package com.ixrelio.www.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.activity.ChooseLocationActivity;
import com.ixrelio.www.activity.NewsActivity;
import com.ixrelio.www.api.AppSettings;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.instoremgr.plate.PlateTestBase;

import dortevo.framework.net.ResponseData;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.Robolectric;

/**
 * Spot goods: a tie in stock published with the address of the goods (ChooseLocationActivity), then
 * listed among the company's spot goods (PromptNotesActivity).
 */
public class SpotGoodsTest extends PlateTestBase {

    @Test
    public void aTiePublishedWithItsAddressIsListedAsSpotGoods() throws Exception {
        PlateData data = newCompanyWithBasicData();
        inStoreTie(data, 3, "2450", "1000");
        String tieNo = firstTieInStock();

        ChooseLocationActivity publish = Robolectric.buildActivity(ChooseLocationActivity.class,
                new Intent(data.account.home, ChooseLocationActivity.class)
                        .putExtra("stock_lists", tieNo).putExtra("is_plate", true)).setup().get();
        ((EditText) visibleView(publish.getWindow().getDecorView(), R.id.et_address)).setText("");
        TestSession.click(publish, R.id.btn_confirm);
        assertEquals("请输入现货地址", latestToast());
        ((EditText) visibleView(publish.getWindow().getDecorView(), R.id.et_address)).setText("南安市水头镇石材城");
        TestSession.click(publish, R.id.btn_confirm);
        waitUntil("the goods to be published", () -> ShadowToast.showedToast("发布成功！"));

        PromptNotesActivity goods = Robolectric.buildActivity(PromptNotesActivity.class,
                new Intent(data.account.home, PromptNotesActivity.class)
                        .putExtra("OFFICE", AppSettings.getInstance().getStoneOffice(data.account.home)))
                .setup().get();
        ListView list = ((PullToRefreshListView) visibleView(goods.getWindow().getDecorView(),
                R.id.id_stickynavlayout_viewpager)).getRefreshableView();
        waitUntil("the spot goods", () -> rowTexts(list).contains(data.material));
        assertTrue(rowTexts(list).toString(), rowTexts(list).contains("南安市水头镇石材城"));
        assertTrue(rowTexts(list).toString(), rowTexts(list).contains("7.35"));

        String account = AppSettings.getInstance().getStoneOffice(data.account.home).getOfficeAccount();
        TestSession.logOut(data.account.home);
        TestSession.click(goods, R.id.web_icon);
        assertTrue(followStartedActivity(NewsActivity.class).getIntent().getStringExtra("URL").endsWith("/" + account));
    }

    /** The number of the tie that the company's plate stock lists first. */
    private static String firstTieInStock() throws Exception {
        final ResponseData[] reply = new ResponseData[1];
        ServerApi.getInstance().getInvStorSlTies("", "", "", "", "", "", 0, 20, result -> reply[0] = result);
        waitUntil("the plate stock", () -> reply[0] != null);
        return new JSONObject(reply[0].data).getJSONArray("Value").getJSONObject(0).getString("TIE_NO");
    }
}
