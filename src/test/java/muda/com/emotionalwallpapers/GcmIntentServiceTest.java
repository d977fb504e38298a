/*
 * Checks how GcmIntentService turns a delivered message into a notification. deliver builds the
 * RECEIVE intent the host sends, confirms the manifest routes it to the service, runs one start
 * command and reads back notification 1 from the notification manager shadow. The single test
 * delivers three messages in a row, so each later check also proves that the earlier notification
 * was replaced rather than added.
 */
package muda.com.emotionalwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class GcmIntentServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The shadow records each notification posted through the app's NotificationManager by id, so
     * size and getNotification read back what the service posted.
     */
    private final ShadowNotificationManager notifications = shadowOf(app.getSystemService(NotificationManager.class));

    /** Delivers a message as the host does: the RECEIVE intent, resolved to the service from the manifest. */
    private Notification deliver(String title, String text) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("from", "1234");
        if (title != null) {
            intent.putExtra("notification_message", title).putExtra("icerik", text);
        }
        assertEquals(GcmIntentService.class.getName(), app.getPackageManager().resolveService(intent, 0).serviceInfo.name);
        Robolectric.buildService(GcmIntentService.class, intent).create().startCommand(0, 1);
        // This is still 1 after the second and third delivery because every message is posted
        // under id 1 and replaces the one before.
        assertEquals(1, notifications.size());
        return notifications.getNotification(1);
    }

    @Test
    public void eachMessageReplacesNotificationOne() {
        Notification first = deliver("New walls", "Ten new pictures");
        assertEquals("New walls", first.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ten new pictures", first.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals("WALLS", first.tickerText.toString());
        assertEquals("QHD", first.extras.getCharSequence(Notification.EXTRA_INFO_TEXT).toString());
        assertEquals(Notification.PRIORITY_HIGH, first.priority);
        assertTrue((first.flags & Notification.FLAG_AUTO_CANCEL) != 0);
        assertEquals(R.drawable.ftbildirim, first.getSmallIcon().getResId());
        assertEquals(MainActivity.class.getName(), shadowOf(first.contentIntent).getSavedIntent().getComponent().getClassName());

        Notification second = deliver("Second", "Another text");
        assertEquals("Second", second.extras.getCharSequence(Notification.EXTRA_TITLE).toString());

        // With null, no message keys are added, so the only extra is "from", which the base class
        // removes; the service still posts, but with no title and no big text.
        Notification empty = deliver(null, null);
        assertNull(empty.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertNull(empty.extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
    }
}
