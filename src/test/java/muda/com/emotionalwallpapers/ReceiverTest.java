/*
 * Checks how Receiver reacts to boot and to its own alarm. boot writes degissinmi and period into
 * row 1 and broadcasts BOOT_COMPLETED. The shadow AlarmManager then shows whether a repeating
 * alarm was set, and the shadow application shows whether HelloService was started. The period
 * label decides the alarm interval in milliseconds.
 */
package muda.com.emotionalwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;

@RunWith(RobolectricTestRunner.class)
public class ReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));

    private void deliver(Intent intent) {
        app.sendBroadcast(intent);
        // Idling the main looper delivers the queued broadcast, so its effects are visible to the
        // checks that follow.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void boot(String degissinmi, String period) {
        HelloServiceTest.settings(app, degissinmi, period, "");
        deliver(new Intent(Intent.ACTION_BOOT_COMPLETED));
    }

    private void assertHelloServiceStarted() {
        assertEquals(HelloService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void bootWithSettingOnArmsTheAlarmAndStartsTheService() {
        long before = System.currentTimeMillis();
        boot("evet", "Change Wallpaper Every 1 Hour");

        assertEquals(1, alarms.getScheduledAlarms().size());
        ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        // The first trigger falls between the times read before and after boot, so the alarm fires
        // at once and then repeats.
        assertTrue(alarm.triggerAtTime >= before && alarm.triggerAtTime <= System.currentTimeMillis());
        // One hour is 60 × 60 × 1000 = 3,600,000 ms.
        assertEquals(3600000, alarm.interval);
        assertTrue(shadowOf(alarm.operation).isBroadcastIntent());
        assertEquals(Receiver.class.getName(), shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
        assertHelloServiceStarted();
    }

    @Test
    public void periodLabelsGiveTheirIntervals() {
        boot("evet", "Change Wallpaper in Every 15 Mins");
        // 15 × 60 × 1000 = 900,000 ms. getNextScheduledAlarm also takes the alarm off the shadow's
        // list, so the next boot's alarm is read on its own.
        assertEquals(900000, alarms.getNextScheduledAlarm().interval);

        boot("evet", "Every now and then");
        // A label that Receiver does not recognise gives 300,000 ms, which is five minutes.
        assertEquals(300000, alarms.getNextScheduledAlarm().interval);
    }

    @Test
    public void bootWithSettingOffSetsNoAlarmButStartsTheService() {
        boot("hayir", "Change Wallpaper Every 1 Hour");

        assertNull(alarms.peekNextScheduledAlarm());
        assertHelloServiceStarted();
    }

    @Test
    public void alarmTickStartsTheServiceAndSetsNoAlarm() throws PendingIntent.CanceledException {
        boot("evet", "Change Wallpaper Every 1 Hour");
        PendingIntent operation = alarms.getNextScheduledAlarm().operation;
        // Forgets the service that boot started, so the check below can only pass if the alarm
        // tick starts one itself.
        shadowOf(app).clearStartedServices();

        operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        assertHelloServiceStarted();
        // The boot alarm was already taken off the list above, so an empty list means the tick set
        // no new alarm.
        assertNull(alarms.peekNextScheduledAlarm());
    }
}
