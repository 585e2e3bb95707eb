package com.ixrelio.www.supply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.activity.HomeActivity;
import com.ixrelio.www.api.ServerApi;
import com.ixrelio.www.push.SupplyAndDemmandNoteItemActivity;
import com.ixrelio.www.service.ImageUploadService;
import com.ixrelio.www.utils.Md5Util;

import dortevo.framework.net.ResponseData;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

/**
 * The supply and purchase market: posts published from the home screen's 找供求, their detail with
 * comments and praise, and the rules of the publish form.
 */
public class SupplyAndPurchaseTest extends AppTestBase {

    @Test
    public void postShowsInTheListAndTakesACommentAndAPraise() {
        TestSession.Account account = TestSession.registerAndLogIn();
        SupplyAndPurchaseActivity market = openMarket(account.home);
        String text = "供应山西黑荒料" + TestSession.unique();
        publish(market, R.id.supply, text);
        waitUntil("the new post in the supply list", () -> rowTexts(market.supplyFragment).contains(text));

        tapText(market.getWindow().getDecorView(), text);
        SupplyAndDemmandNoteItemActivity detail = followStartedActivity(SupplyAndDemmandNoteItemActivity.class);
        View page = detail.getWindow().getDecorView();
        waitWithClock("the post's detail", () -> visibleTexts(page).contains(text));

        String comment = "价格多少？" + TestSession.unique();
        ((EditText) visibleView(page, R.id.activity_supplynote_comment_input)).setText(comment);
        TestSession.click(detail, R.id.activity_supplynote_comment_send_button);
        waitUntil("the comment under the post", () -> visibleTexts(page).toString().contains(comment));

        TestSession.click(detail, R.id.share_button);
        visibleInWindows(R.id.menu_supplynote_popup_favor).performClick();
        String name = TestSession.loggedInUser(detail).getUserName();
        waitUntil("the praise on the post", () -> {
            View praise = visibleView(page, R.id.activity_supplynote_item_detail_praise);
            return praise != null && visibleTexts(praise).toString().contains(name);
        });

        // The market list shows them too.
        detail.onBackPressed();
        waitUntil("the comment in the list", () -> rowTexts(market.supplyFragment).toString().contains(comment));
        assertTrue(rowTexts(market.supplyFragment).toString(), rowTexts(market.supplyFragment).toString().contains(name));
    }

    @Test
    public void purchasePostsListApartSearchAndShowOnThePostersPage() {
        TestSession.Account account = TestSession.registerAndLogIn();
        SupplyAndPurchaseActivity market = openMarket(account.home);
        long n = TestSession.unique();
        String granite = "求购芝麻灰" + n;
        String marble = "求购爵士白" + n;
        publish(market, R.id.purchase, granite);
        publish(market, R.id.purchase, marble);
        waitUntil("both posts in the purchase list", () -> rowTexts(market.purchaseFragment).contains(granite)
                && rowTexts(market.purchaseFragment).contains(marble));
        assertFalse(rowTexts(market.supplyFragment).contains(granite));

        // The search bar searches the purchase page with the typed keyword.
        TestSession.click(market, R.id.search_icon);
        market.searchInput.setText("芝麻灰" + n);
        market.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("the search result", () -> !rowTexts(market.purchaseFragment).contains(marble));
        assertTrue(rowTexts(market.purchaseFragment).contains(granite));

        // The poster's avatar on the detail opens the poster's purchase page with both posts.
        tapText(market.purchaseFragment.getView(), granite);
        SupplyAndDemmandNoteItemActivity detail = followStartedActivity(SupplyAndDemmandNoteItemActivity.class);
        waitWithClock("the post's detail", () -> visibleTexts(detail.getWindow().getDecorView()).contains(granite));
        TestSession.click(detail, R.id.user_portrait);
        PurchaseNotesActivity notes = followStartedActivity(PurchaseNotesActivity.class);
        ListView rows = ((PullToRefreshListView) visibleView(notes.getWindow().getDecorView(),
                R.id.id_stickynavlayout_viewpager)).getRefreshableView();
        waitUntil("the poster's purchases", () -> rowTexts(rows).containsAll(Arrays.asList(granite, marble)));

        // Opened on its purchase page (as a post from a picture match reopens it), 发布 opens the purchase form.
        account.home.startActivity(new Intent(account.home, SupplyAndPurchaseActivity.class).putExtra("TYPE", 1));
        SupplyAndPurchaseActivity purchases = followStartedActivity(SupplyAndPurchaseActivity.class);
        serviceForBinding(ImageUploadService.class);
        TestSession.click(purchases, R.id.add_item);
        assertEquals("求购信息", text(followStartedActivity(AddSupplyOrPurchaseActivity.class), R.id.title_tv));
    }

    @Test
    public void formRefusesEmptyPostsAndKeepsADraft() {
        TestSession.Account account = TestSession.registerAndLogIn();
        SupplyAndPurchaseActivity market = openMarket(account.home);
        serviceForBinding(ImageUploadService.class);
        TestSession.click(market, R.id.add_item);
        AddSupplyOrPurchaseActivity form = followStartedActivity(AddSupplyOrPurchaseActivity.class);
        TestSession.click(form, R.id.commit_tv);
        assertEquals("供应信息不能为空", latestToast());
        type(form, R.id.upload_content_edit, "null");
        TestSession.click(form, R.id.commit_tv);
        assertEquals("发布内容不能为null，请重新输入", latestToast());

        // Leaving with text asks whether to save it; the saved draft fills the form next time.
        String draft = "大板现货" + TestSession.unique();
        type(form, R.id.upload_content_edit, draft);
        type(form, R.id.stoneName_edit, "黑金沙");
        form.onBackPressed();
        clickText(latestDialog(), "保存并退出");
        assertTrue(form.isFinishing());
        TestSession.click(market, R.id.add_item);
        AddSupplyOrPurchaseActivity again = followStartedActivity(AddSupplyOrPurchaseActivity.class);
        assertEquals(draft, text(again, R.id.upload_content_edit));
        assertEquals("黑金沙", text(again, R.id.stoneName_edit));
    }

    @Test
    public void praiseIsWithdrawnAndTheOwnerDeletesThePost() {
        TestSession.Account account = TestSession.registerAndLogIn();
        SupplyAndPurchaseActivity market = openMarket(account.home);
        String text = "供应卡拉拉白" + TestSession.unique();
        publish(market, R.id.supply, text);
        waitUntil("the new post in the supply list", () -> rowTexts(market.supplyFragment).contains(text));
        tapText(market.getWindow().getDecorView(), text);
        SupplyAndDemmandNoteItemActivity detail = followStartedActivity(SupplyAndDemmandNoteItemActivity.class);
        View page = detail.getWindow().getDecorView();
        waitWithClock("the post's detail", () -> visibleTexts(page).contains(text));

        // A second tap on the praise withdraws it.
        TestSession.click(detail, R.id.share_button);
        visibleInWindows(R.id.menu_supplynote_popup_favor).performClick();
        waitUntil("the praise", () -> visibleView(page, R.id.activity_supplynote_item_detail_praise) != null);
        TestSession.click(detail, R.id.share_button);
        assertEquals("取消", ((TextView) visibleInWindows(R.id.menu_supplynote_popup_favor)
                .findViewById(R.id.activity_supplynote_item_detail_praise)).getText().toString());
        visibleInWindows(R.id.menu_supplynote_popup_favor).performClick();
        waitUntil("the praise to go", () -> visibleView(page, R.id.activity_supplynote_item_detail_praise) == null);

        // The owner's delete takes the post off the list, and off the server's list too.
        TestSession.click(detail, R.id.head_right);
        waitUntil("the detail to close", detail::isFinishing);
        assertEquals("删除成功", latestToast());
        assertFalse(rowTexts(market.supplyFragment).contains(text));
        market.finish();
        SupplyAndPurchaseActivity reopened = openMarket(account.home);
        waitUntil("the list from the server", () -> reopened.supplyFragment.emptyView.getVisibility() == View.VISIBLE
                || !rowTexts(reopened.supplyFragment).isEmpty());
        assertFalse(rowTexts(reopened.supplyFragment).contains(text));
    }

    @Test
    public void aWorkmateDeletesHisOwnPost() {
        TestSession.Account admin = TestSession.registerAndLogIn();
        long n = TestSession.unique();
        ResponseData[] created = new ResponseData[1];
        ServerApi.getInstance().createUser("staff" + n, Md5Util.md5("staff123"), "小王" + n, "", "", "", "", "", data -> created[0] = data);
        waitUntil("the new workmate", () -> created[0] != null);
        assertTrue(created[0].error, created[0].success);
        TestSession.logOut(admin.home);
        TestSession.logIn(TestSession.openLogin(admin.home), "staff" + n, "staff123");
        SupplyAndPurchaseActivity market = openMarket(admin.home);
        String text = "供应雪花白" + n;
        publish(market, R.id.supply, text);
        waitUntil("the new post in the supply list", () -> rowTexts(market.supplyFragment).contains(text));
        tapText(market.getWindow().getDecorView(), text);
        SupplyAndDemmandNoteItemActivity detail = followStartedActivity(SupplyAndDemmandNoteItemActivity.class);
        waitWithClock("the post's detail", () -> visibleTexts(detail.getWindow().getDecorView()).contains(text));

        // The workmate was created by the admin, yet the post is his own.
        TestSession.click(detail, R.id.head_right);
        waitUntil("the detail to close", detail::isFinishing);
        assertEquals("删除成功", latestToast());
    }

    /** Home screen, 找供求: the market screen. */
    public static SupplyAndPurchaseActivity openMarket(HomeActivity home) {
        View root = home.getWindow().getDecorView();
        waitUntil("the home menu", () -> visibleTexts(root).contains("找供求"));
        tapText(root, "找供求");
        SupplyAndPurchaseActivity market = followStartedActivity(SupplyAndPurchaseActivity.class);
        // each page caches the server's answer when it comes; a first answer that came late
        // would replace what the test had posted or searched meanwhile
        waitUntil("both pages' first answers", () -> market.readCache(0) != null && market.readCache(1) != null);
        return market;
    }

    /** The tab (supply or purchase), its 发布 button, the text typed into the form, 完成. */
    public static void publish(SupplyAndPurchaseActivity market, int tab, String text) {
        serviceForBinding(ImageUploadService.class);
        TestSession.click(market, tab);
        TestSession.click(market, R.id.add_item);
        AddSupplyOrPurchaseActivity form = followStartedActivity(AddSupplyOrPurchaseActivity.class);
        ((EditText) visibleView(form.getWindow().getDecorView(), R.id.upload_content_edit)).setText(text);
        TestSession.click(form, R.id.commit_tv);
        assertTrue(form.isFinishing());
    }

    /** The texts that the rows of a market page's list show. */
    public static List<String> rowTexts(SupplyInfoFragment page) {
        return rowTexts(page.recyclerView);
    }

    /** The texts of the rows of the market's supply page. */
    public static List<String> supplyRows(SupplyAndPurchaseActivity market) {
        return rowTexts(market.supplyFragment);
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) visibleView(activity.getWindow().getDecorView(), id)).getText().toString();
    }

    static void type(android.app.Activity activity, int id, String text) {
        ((EditText) visibleView(activity.getWindow().getDecorView(), id)).setText(text);
    }
}
