package com.ixrelio.www.outstoremgr.accessories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrelio.www.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/**
 * The accessories out-store screens. The first commit gives them their layouts and no
 * behaviour yet, and nothing in the app opens them: each is declared and starts on its layout.
 */
public class AccessoriesOutStoreTest extends AppTestBase {

    @Test
    public void eachScreenIsDeclaredAndShowsItsLayout() {
        List<Class<? extends Activity>> screens = Arrays.<Class<? extends Activity>>asList(
                AccessoriesOutStoreActivity.class, AccessoriesOutStoreListActivity.class,
                AccessoriesOutStoreListContentActivity.class, AccessoriesOutStoreDetailActivity.class,
                AccessoriesOutStoreListContentItemDetailActivity.class);
        for (Class<? extends Activity> screen : screens) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
            assertNotNull(screen.getSimpleName(), RuntimeEnvironment.getApplication().getPackageManager()
                    .resolveActivity(intent, 0));
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
            assertEquals(screen.getSimpleName(), 1, content.getChildCount());
            assertEquals(LinearLayout.class, content.getChildAt(0).getClass());
        }
    }
}
