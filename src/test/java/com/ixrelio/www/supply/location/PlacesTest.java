package com.ixrelio.www.supply.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.service.ImageUploadService;
import com.ixrelio.www.supply.AddSupplyOrPurchaseActivity;
import com.ixrelio.www.supply.SupplyAndPurchaseActivity;
import com.ixrelio.www.supply.SupplyAndPurchaseTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The place of a market post: the publish form's 所在位置 opens the place picker, which lists the
 * places near the device's location (the AMap stand-in's places), finds places by keyword, and adds
 * a place of the user's own.
 */
public class PlacesTest extends AppTestBase {

    @Test
    public void aNearbyPlaceGoesWithThePost() {
        TestSession.Account account = TestSession.registerAndLogIn();
        SupplyAndPurchaseActivity market = SupplyAndPurchaseTest.openMarket(account.home);
        AddSupplyOrPurchaseActivity form = openForm(market);
        DianPingLocatActivity picker = openPicker(form);
        ListView nearby = list(picker);
        waitUntil("the nearby places", () -> rowTexts(nearby).contains("中山路步行街"));
        tapRow(nearby, "中山路步行街");
        returnResult(picker, form);
        assertEquals("中山路步行街", text(form, R.id.locat_name));

        String text = "供应石材边角料" + TestSession.unique();
        ((EditText) visibleView(form.getWindow().getDecorView(), R.id.upload_content_edit)).setText(text);
        TestSession.click(form, R.id.commit_tv);
        waitUntil("the post in the list", () -> SupplyAndPurchaseTest.supplyRows(market).contains(text));
        assertTrue(SupplyAndPurchaseTest.supplyRows(market).contains("中山路步行街"));
    }

    @Test
    public void keywordSearchAndAPlaceOfTheUsersOwn() {
        TestSession.Account account = TestSession.registerAndLogIn();
        SupplyAndPurchaseActivity market = SupplyAndPurchaseTest.openMarket(account.home);
        AddSupplyOrPurchaseActivity form = openForm(market);
        DianPingLocatActivity picker = openPicker(form);
        waitUntil("the location", () -> visibleView(picker.getWindow().getDecorView(), R.id.btn_locate) != null);

        // The search needs a keyword; one finds the places of the device's city whose name or
        // address holds it.
        TestSession.click(picker, R.id.btn_locate);
        waitWithClock("the search bar", () -> visibleView(picker.getWindow().getDecorView(), R.id.search_btn) != null);
        TestSession.click(picker, R.id.search_btn);
        assertEquals("请输入关键词", latestToast());
        picker.searchInput.setText("石材");
        TestSession.click(picker, R.id.search_btn);
        ListView found = list(picker);
        waitUntil("the places found", () -> rowTexts(found).contains("海沧石材市场"));
        assertFalse(rowTexts(found).contains("水头石材城"));
        assertFalse(rowTexts(found).contains("厦门大学"));

        // A keyword nothing matches offers a new place of that name.
        String own = "荒料堆场" + TestSession.unique();
        picker.searchInput.setText(own);
        TestSession.click(picker, R.id.search_btn);
        waitUntil("the offer to add the place", () -> rowTexts(found).toString().contains("新增您的位置：" + own));
        tapRow(found, "找不到您的位置？\n新增您的位置：" + own);
        AddUserLocationActivity add = followStartedActivity(AddUserLocationActivity.class);
        assertEquals(own, text(add, R.id.edit_name));
        ((EditText) visibleView(add.getWindow().getDecorView(), R.id.edit_loc)).setText("");
        TestSession.click(add, R.id.btn_save);
        assertEquals("请输入位置地址", latestToast());
        ((EditText) visibleView(add.getWindow().getDecorView(), R.id.edit_name)).setText(" ");
        TestSession.click(add, R.id.btn_save);
        assertEquals("请输入位置名称", latestToast());
        ((EditText) visibleView(add.getWindow().getDecorView(), R.id.edit_name)).setText(own);
        ((EditText) visibleView(add.getWindow().getDecorView(), R.id.edit_loc)).setText("南安市水头镇");
        TestSession.click(add, R.id.btn_save);
        returnResult(add, picker);
        returnResult(picker, form);
        assertEquals(own, text(form, R.id.locat_name));

        // The saved place is found by the next search.
        DianPingLocatActivity again = openPicker(form);
        waitUntil("the location", () -> visibleView(again.getWindow().getDecorView(), R.id.btn_locate) != null);
        TestSession.click(again, R.id.btn_locate);
        waitWithClock("the search bar", () -> visibleView(again.getWindow().getDecorView(), R.id.search_btn) != null);
        again.searchInput.setText("荒料堆场");
        TestSession.click(again, R.id.search_btn);
        ListView saved = list(again);
        waitUntil("the saved place", () -> rowTexts(saved).contains(own));
    }

    /** The market's 发布: the publish form. */
    private static AddSupplyOrPurchaseActivity openForm(SupplyAndPurchaseActivity market) {
        serviceForBinding(ImageUploadService.class);
        TestSession.click(market, R.id.add_item);
        return followStartedActivity(AddSupplyOrPurchaseActivity.class);
    }

    /** The form's 所在位置, on a device where the user has let the app use the location. */
    private static DianPingLocatActivity openPicker(AddSupplyOrPurchaseActivity form) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        TestSession.click(form, R.id.locat_name);
        return followStartedActivity(DianPingLocatActivity.class);
    }

    /** The list of places that the picker shows. */
    private static ListView list(DianPingLocatActivity picker) {
        View root = picker.getWindow().getDecorView();
        return ((PullToRefreshListView) visibleView(root, R.id.listView)).getRefreshableView();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) visibleView(activity.getWindow().getDecorView(), id)).getText().toString();
    }
}
