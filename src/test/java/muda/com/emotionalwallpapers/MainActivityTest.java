/*
 * Checks that the launcher intent resolves to MainActivity through the manifest, and that creating
 * the activity stores that same instance in the static activitynedir.
 */
package muda.com.emotionalwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsMainActivityAndKeepsIt() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launcher, 0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);

        // setup drives create, start and resume, and onCreate is the step that assigns
        // activitynedir.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        assertSame(activity, MainActivity.activitynedir);
    }
}
