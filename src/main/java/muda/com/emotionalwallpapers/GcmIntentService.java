/*
 * Turns each incoming cloud message into a high-priority notification: the bundle's
 * "notification_message" value becomes the title, its "icerik" value the expanded big text, and
 * tapping the notification opens MainActivity.
 */
package muda.com.emotionalwallpapers;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;

public class GcmIntentService extends GcmListenerService {

    @Override
    public void onMessageReceived(String from, Bundle data) {

        // A key missing from the bundle gives null, which leaves that title or big text unset.
        String message = data.getString("notification_message");
        String icerik = data.getString("icerik");
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);

        // Request code 0 with FLAG_UPDATE_CURRENT means every message shares one PendingIntent
        // instead of creating another.
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder b = new NotificationCompat.Builder(getApplicationContext());

        b.setAutoCancel(true)
                .setDefaults(Notification.DEFAULT_ALL)
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.drawable.ftbildirim)
                .setTicker("WALLS")
                .setContentTitle(message)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                .setContentIntent(contentIntent)
                .setContentInfo("QHD")
                .setPriority(Notification.PRIORITY_HIGH)
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(icerik));

        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
         // The fixed id 1 means a newer message replaces the notification of the previous one
         // rather than stacking beside it.
         notificationManager.notify(1, b.build());



    }
}
