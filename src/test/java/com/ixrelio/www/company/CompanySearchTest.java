package com.ixrelio.www.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixrelio.www.AppTestBase;
import com.ixrelio.www.R;
import com.ixrelio.www.TestSession;
import com.ixrelio.www.activity.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Finding companies and goods from the home screen's search, and picking a region. */
public class CompanySearchTest extends AppTestBase {

    @Test
    public void homeSearchHandsTheTypedWordsToTheSearchPage() {
        HomeActivity home = TestSession.startApp();
        TestSession.click(home, R.id.header_search);
        NewOfferingActivity search = followStartedActivity(NewOfferingActivity.class);
        EditText input = (EditText) search.findViewById(R.id.ala_etSearchEdit);
        assertEquals("找石种/找企业/找供求/找现货", input.getHint().toString());
        // The box opens ready for input, and the page shows its hot words and history.
        assertTrue(input.hasFocus());
        assertEquals("javascript:showHotLetterAndHistory()", shadowOf(search.webFragment.getWebView()).getLastLoadedUrl());

        input.setText("雪花白");
        waitWithClock("the search on the page",
                () -> "javascript:startSearch('雪花白')".equals(shadowOf(search.webFragment.getWebView()).getLastLoadedUrl()));
        TestSession.click(search, R.id.ala_btnCancleInput);
        assertEquals("", input.getText().toString());
    }

    @Test
    public void regionIsPickedFromHotCitiesOrTheLocation() {
        HomeActivity home = TestSession.startApp();
        CitySelectActivity regions = open(home, CitySelectActivity.class);
        AdapterView<?> hot = (AdapterView<?>) regions.findViewById(R.id.gv_hotcities);
        assertTrue(rowTexts(hot).containsAll(java.util.Arrays.asList("北京", "厦门", "水头")));
        ((EditText) regions.findViewById(R.id.acv_searchInput)).setText("sh");
        assertEquals(java.util.Arrays.asList("上海", "水头"), rowTexts(hot));
        clickRow(hot, "水头");
        assertTrue(regions.isFinishing());
        assertEquals("水头", shadowOf(regions).getResultIntent().getStringExtra("city"));

        CitySelectActivity located = open(home, CitySelectActivity.class);
        TextView location = (TextView) located.findViewById(R.id.tv_location);
        waitUntil("the location", () -> "福建".equals(location.getText().toString()));
        location.performClick();
        assertEquals("福建", shadowOf(located).getResultIntent().getStringExtra("city"));

        CityLocationActivity cities = open(home, CityLocationActivity.class);
        EditText name = (EditText) cities.findViewById(R.id.acv_searchInput);
        AdapterView<?> found = (AdapterView<?>) cities.findViewById(R.id.lva_lvCityResults);
        name.getText().append("xi");
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(java.util.Arrays.asList("厦门"), rowTexts(found));
        name.setText("");
        name.getText().append("广");
        assertEquals(java.util.Arrays.asList("广州"), rowTexts(found));
    }

    /** Opens a screen that no other screen of the app opens, as Android starts it. */
    private static <T extends Activity> T open(Activity from, Class<T> screen) {
        T activity = Robolectric.buildActivity(screen, new Intent(from, screen)).setup().get();
        idle();
        return activity;
    }
}
