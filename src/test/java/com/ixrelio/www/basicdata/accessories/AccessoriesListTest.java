package com.ixrelio.www.basicdata.accessories;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.model.StoneChannel;
import com.ixrelio.www.utils.ActivityNavigator;

import org.junit.Test;

/** The accessories list (辅料列表), opened by its channel as the home menus open theirs. */
public class AccessoriesListTest extends AppTestBase {

    @Test
    public void accessoriesListOpensEmptyAndFilters() {
        TestSession.Account account = TestSession.registerAndLogIn();
        StoneChannel channel = StoneChannel.ChannelFactory.createChannel("辅料列表", false);
        Intent intent = ActivityNavigator.createIntentForChannel(account.home, channel);
        account.home.startActivity(intent.putExtra("stonechannel", channel).putExtra("where", 2));
        AccessoriesListActivity list = followStartedActivity(AccessoriesListActivity.class);
        assertEquals("辅料列表", ((TextView) list.findViewById(R.id.textview_appbar_title)).getText().toString());
        assertEquals(0, ((AdapterView<?>) list.findViewById(R.id.lv_content)).getCount());

        EditText search = (EditText) list.findViewById(R.id.edittext_search);
        search.setText("胶");
        assertEquals(View.VISIBLE, list.findViewById(R.id.imageview_clear).getVisibility());
        assertEquals(0, ((AdapterView<?>) list.findViewById(R.id.lv_content)).getCount());
        TestSession.click(list, R.id.imageview_clear);
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, list.findViewById(R.id.imageview_clear).getVisibility());
    }
}
