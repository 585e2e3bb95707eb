package com.ixrelio.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.basicdata.materiel.MaterialListActivity;
import com.ixrelio.www.instoremgr.block.BlockTestBase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Inquiries (客户管理, 询价管理): a new inquiry for a customer and a material is created on the server
 * and listed; the form's checks; editing and deleting one.
 */
public class InquiryTest extends BlockTestBase {

    @Test
    public void inquiryIsCreatedAndListed() {
        BlockData data = newCompanyWithBasicData();
        InquireActivity inquiries = openInquiries(data.account.home);
        CreateInquiryActivity form = openNewInquiry(inquiries);
        String customer = "王老板" + TestSession.unique();
        chooseNewCustomer(form, customer);
        chooseMaterial(form, data.material);
        type(form, R.id.area_sum_edt, "12.5");
        type(form, R.id.right_price, "3000");
        TestSession.click(form, R.id.status);
        waitUntil("the inquiry to be saved", form::isFinishing);
        returnResult(form, inquiries);
        assertTrue(rowTexts(list(inquiries)).toString(), rowTexts(list(inquiries)).contains(customer));

        // The server has it: the list opened again shows it.
        inquiries.finish();
        InquireActivity again = openInquiries(data.account.home);
        waitUntil("the inquiry from the server", () -> rowTexts(list(again)).contains(customer));
        assertTrue(rowTexts(list(again)).toString(), rowTexts(list(again)).contains(data.material));
    }

    @Test
    public void theFormAsksForCustomerMaterialQuantityAndPriceInTurn() {
        BlockData data = newCompanyWithBasicData();
        CreateInquiryActivity form = openNewInquiry(openInquiries(data.account.home));
        TestSession.click(form, R.id.status);
        assertEquals("请选择客户", latestToast());
        chooseNewCustomer(form, "李经理" + TestSession.unique());
        TestSession.click(form, R.id.status);
        assertEquals("请选择物料名称", latestToast());
        chooseMaterial(form, data.material);
        TestSession.click(form, R.id.status);
        assertEquals("请输入物料数量", latestToast());
        type(form, R.id.area_sum_edt, "8");
        TestSession.click(form, R.id.status);
        assertEquals("未填写初次报价", latestToast());
        assertFalse(form.isFinishing());
    }

    @Test
    public void aDealLocksTheInquiryAndAnOpenOneIsDeleted() {
        BlockData data = newCompanyWithBasicData();
        InquireActivity inquiries = openInquiries(data.account.home);
        long n = TestSession.unique();
        String dealt = "张总" + n;
        String dropped = "赵总" + n;
        createInquiry(inquiries, data, dealt);
        createInquiry(inquiries, data, dropped);

        // The deal: 成交 with a final price; the list then shows the final price.
        CreateInquiryActivity edit = openInquiry(inquiries, dealt);
        assertEquals("编辑询价单", text(edit, R.id.right_title));
        TestSession.click(edit, R.id.bargain_yes);
        type(edit, R.id.final_price, "2800");
        TestSession.click(edit, R.id.confirm);
        waitUntil("the deal to be saved", edit::isFinishing);
        returnResult(edit, inquiries);
        assertTrue(rowTexts(list(inquiries)).toString(), rowTexts(list(inquiries)).contains("2800元"));

        // A dealt inquiry can't be changed or deleted any more, only sent out of store.
        CreateInquiryActivity locked = openInquiry(inquiries, dealt);
        assertFalse(visibleView(locked.getWindow().getDecorView(), R.id.confirm).isEnabled());
        assertFalse(visibleView(locked.getWindow().getDecorView(), R.id.cancel).isEnabled());
        assertTrue(visibleView(locked.getWindow().getDecorView(), R.id.out_goods_btn).isEnabled());
        locked.finish();

        // An open inquiry is deleted after a confirmation, on the server too.
        CreateInquiryActivity stale = openInquiry(inquiries, dropped);
        CreateInquiryActivity open = openInquiry(inquiries, dropped);
        TestSession.click(open, R.id.cancel);
        clickText(latestDialog(), "确定");
        waitUntil("the inquiry to be deleted", open::isFinishing);
        returnResult(open, inquiries);
        assertFalse(rowTexts(list(inquiries)).contains(dropped));
        // A screen of it opened before can't delete it again: the server's refusal is shown.
        ShadowToast.reset();
        TestSession.click(stale, R.id.cancel);
        clickText(latestDialog(), "确定");
        waitUntil("the server's answer", () -> ShadowToast.shownToastCount() > 0);
        assertEquals("服务器找不到相关数据", latestToast());
        assertFalse(stale.isFinishing());
        inquiries.finish();
        InquireActivity again = openInquiries(data.account.home);
        waitUntil("the list from the server", () -> rowTexts(list(again)).contains(dealt));
        assertFalse(rowTexts(list(again)).contains(dropped));
    }

    /** 新建 on the list, a new customer of that name, the material, 10 m³ at 3000, 保存. */
    private static void createInquiry(InquireActivity inquiries, BlockData data, String customer) {
        CreateInquiryActivity form = openNewInquiry(inquiries);
        chooseNewCustomer(form, customer);
        chooseMaterial(form, data.material);
        type(form, R.id.area_sum_edt, "10");
        type(form, R.id.right_price, "3000");
        TestSession.click(form, R.id.status);
        waitUntil("the inquiry to be saved", form::isFinishing);
        returnResult(form, inquiries);
    }

    /** The inquiry's row on the list. */
    static CreateInquiryActivity openInquiry(InquireActivity inquiries, String customer) {
        clickRow(list(inquiries), customer);
        return followStartedActivity(CreateInquiryActivity.class);
    }

    /** From the home screen's stock tab: 客户管理, 询价管理. */
    static InquireActivity openInquiries(HomeActivity home) {
        openMenu(home, "客户管理", "询价管理");
        return followStartedActivity(InquireActivity.class);
    }

    static CreateInquiryActivity openNewInquiry(InquireActivity inquiries) {
        TestSession.click(inquiries, R.id.iv_add);
        return followStartedActivity(CreateInquiryActivity.class);
    }

    /** 客户: the contact chooser, its 新增 to add a customer by name, then that customer's row. */
    static void chooseNewCustomer(CreateInquiryActivity form, String name) {
        TestSession.click(form, R.id.customer);
        ContactManagerActivity chooser = followStartedActivity(ContactManagerActivity.class);
        TestSession.click(chooser, R.id.btn_add_contact);
        ContactEditActivity edit = followStartedActivity(ContactEditActivity.class);
        type(edit, R.id.edit_name, name);
        type(edit, R.id.edit_contact_phone, TestSession.newPhone());
        TestSession.click(edit, R.id.btn_ok);
        waitUntil("the new customer in the chooser", () -> rowTexts(contacts(chooser)).contains(name));
        clickRow(contacts(chooser), name);
        returnResult(chooser, form);
    }

    /** 物料名称: the material list, the material's row. */
    static void chooseMaterial(CreateInquiryActivity form, String material) {
        TestSession.click(form, R.id.material);
        MaterialListActivity materials = followStartedActivity(MaterialListActivity.class);
        clickRow(((PullToRefreshListView) visibleView(materials.getWindow().getDecorView(), R.id.materiallist))
                .getRefreshableView(), material);
        returnResult(materials, form);
    }

    static ListView contacts(ContactManagerActivity chooser) {
        return chooser.contactList;
    }

    static ListView list(InquireActivity inquiries) {
        return ((PullToRefreshListView) visibleView(inquiries.getWindow().getDecorView(),
                R.id.pull_to_refresh_listview)).getRefreshableView();
    }
}
