/*
 * Stand-in for Google Play services' GcmListenerService, which no registry here serves. It is a
 * plain Service: when the host starts it with a delivered message, an intent whose extras hold
 * "from" and the message's own keys, it hands those to onMessageReceived.
 */
package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public abstract class GcmListenerService extends Service {

    public abstract void onMessageReceived(String from, Bundle data);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Bundle data = intent.getExtras();
        if (data == null) {
            data = new Bundle();
        }
        String from = data.getString("from");
        data.remove("from");
        onMessageReceived(from, data);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
