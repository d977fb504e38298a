/*
 * Checks the list adapter that shows other apps: each row's title, picture and background colour,
 * and that tapping a row opens that app's store page. setUp builds a real MainActivity so that
 * activitynedir is set, then puts a ListView with two diger_User2 entries in it and lays it out. A
 * row tap is read back as the next activity the shadow activity started. The second test leaves a
 * browser as the only app able to open the link, which exercises the https fallback.
 */
package muda.com.emotionalwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class diger_Adapter2Test {

    private final Bitmap first = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
    private final Bitmap second = Bitmap.createBitmap(3, 3, Bitmap.Config.ARGB_8888);
    private MainActivity activity;
    private ListView list;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = new ListView(activity);
        // The adapter gets the activity through MainActivity.activitynedir, which onCreate set
        // during buildActivity above, so this line must come after it.
        list.setAdapter(new diger_Adapter2(MainActivity.activitynedir, Arrays.asList(
                new diger_User2("First app", first, "com.first", 0),
                new diger_User2("Second app", second, "com.second", 1))));
        activity.setContentView(list);
        // Idling lets the ListView lay out, so getChildAt returns the two row views.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertRow(View row, String name, Bitmap picture, String colour) {
        assertEquals(name, ((TextView) row.findViewById(R.id.baslik)).getText().toString());
        assertSame(picture, ((BitmapDrawable) ((ImageView) row.findViewById(R.id.resim)).getDrawable()).getBitmap());
        // The background sits on the row's view with id activity_main; the first row is #dddddd
        // and the second is #ffffff.
        assertEquals(Color.parseColor(colour), ((ColorDrawable) row.findViewById(R.id.activity_main).getBackground()).getColor());
    }

    private String tap(View row) {
        row.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        return started.getDataString();
    }

    @Test
    public void rowsShowTheirAppsAndOpenTheMarket() {
        View row0 = list.getChildAt(0);
        assertRow(row0, "First app", first, "#dddddd");
        assertRow(list.getChildAt(1), "Second app", second, "#ffffff");
        assertEquals("market://details?id=com.first", tap(row0));

        // Passing row0 as the convertView checks recycling: the adapter must reuse that view and
        // rebind its text, picture, colour and click to the second entry.
        View recycled = list.getAdapter().getView(1, row0, list);
        assertSame(row0, recycled);
        assertRow(recycled, "Second app", second, "#ffffff");
        assertEquals("market://details?id=com.second", tap(recycled));
    }

    @Test
    public void withoutAMarketTheBrowserOpensTheStorePage() {
        shadowOf(activity.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName("com.browser", "com.browser.Browser");
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        // Registers a browser activity that handles VIEW with the https scheme, which makes it the
        // only handler the store link can reach.
        packages.addActivityIfNotPresent(browser);
        IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
        https.addCategory(Intent.CATEGORY_DEFAULT);
        https.addDataScheme("https");
        packages.addIntentFilterForActivity(browser, https);

        assertEquals("https://play.google.com/store/apps/details?id=com.first", tap(list.getChildAt(0)));
    }
}
