package com.ixrelio.www.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.webkit.CaseActivity;
import com.ixrelio.www.webkit.HtmlBasicActivity;
import com.ixrelio.www.webkit.HtmlShareActivity;
import com.ixrelio.www.webkit.JsInterationCompat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * A business partner is added from the phone's address book on the partners screen; the
 * list shows the new partner.
 */
public class ContactsTest extends SocialTestBase {

    /** The phone's address book: one person with a number written with spaces and no photo. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"王石匠", "138 0013 8000", 0L, 7L});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void partnerIsAddedFromTheAddressBook() {
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        TestSession.Account a = TestSession.registerAndLogIn();
        TestSession.startStockTrial(a.home);
        openMenu(a.home, "客户管理", "商业伙伴");
        ContactManagerActivity partners = followStartedActivity(ContactManagerActivity.class);
        ListView list = (ListView) partners.findViewById(R.id.ls_contacts);
        assertEquals(0, list.getAdapter().getCount());

        TestSession.click(partners, R.id.btn_add_contact);
        ContactEditActivity edit = followStartedActivity(ContactEditActivity.class);
        TestSession.click(edit, R.id.btn_ok);
        assertEquals("姓名不能为空", latestToast());
        TestSession.click(edit, R.id.btn_pick_contact);
        ContactActivity book = followStartedActivity(ContactActivity.class);
        ListView people = (ListView) book.findViewById(R.id.list_contacts);
        clickRow(people, "王石匠");
        TestSession.click(book, R.id.btn_add);
        returnResult(book, edit);
        assertEquals("王石匠", text(edit, R.id.edit_name));
        assertEquals("13800138000", text(edit, R.id.edit_contact_phone));
        ((EditText) edit.findViewById(R.id.edit_corporate)).setText("王氏石材");
        TestSession.click(edit, R.id.btn_ok);
        waitUntil("the partner to be saved", () -> edit.isFinishing());
        assertEquals("保存成功", latestToast());
        assertTrue(rowTexts(list).toString(), rowTexts(list).contains("王石匠"));
    }

    /**
     * A card page asks for a shareable window (the script bridge); its favourite button keeps
     * the card, and the contacts' card folder lists it and opens the card's page.
     */
    @Test
    public void favouredCardIsInTheCardFolder() {
        TestSession.Account owner = TestSession.registerAndLogIn();
        TestSession.logOut(owner.home);
        TestSession.Account a = TestSession.registerAndLogIn(owner.home);
        ListView home = (ListView) visibleView(a.home.getWindow().getDecorView(), R.id.list_view);
        home.getAdapter().getView(home.getHeaderViewsCount() + 4, null, home).findViewById(R.id.case_tag_layout).performClick();
        CaseActivity page = followStartedActivity(CaseActivity.class);
        JsInterationCompat control = (JsInterationCompat) shadowOf(page.webFragment.getWebView()).getJavascriptInterface("control");
        control.createGenShareableWindow("{\"type\":\"BusinessCard\",\"favorKey\":\"" + owner.userCode + "\",\"id\":5,"
                + "\"title\":\"名片\",\"url\":\"http://appapi.portal.example/card?u=" + owner.userCode + "\"}");
        idle();
        HtmlShareActivity card = followStartedActivity(HtmlShareActivity.class);
        assertEquals("名片", text(card, R.id.tv_center));
        TestSession.click(card, R.id.iv_like);
        waitUntil("the card to be kept", () -> card.findViewById(R.id.iv_like).isSelected());
        close(card);
        close(page);

        ChatHistoryActivity chats = openChats(a.home);
        clickRow(tab(chats, 1), "名片");
        BusinessCardListActivity folder = followStartedActivity(BusinessCardListActivity.class);
        final ListView cards = (ListView) folder.findViewById(R.id.list);
        waitUntil("the cards", () -> rowTexts(cards).contains("管理员" + owner.userCode));
        clickRow(cards, "管理员" + owner.userCode);
        HtmlBasicActivity cardPage = followStartedActivity(HtmlBasicActivity.class);
        assertEquals("管理员" + owner.userCode + "的名片", ((TextView) cardPage.findViewById(R.id.text_title)).getText().toString());
    }
}
