/*
 * Handles both the boot broadcast and its own alarm broadcasts. On boot, if settings row 1 says
 * changing is enabled, it maps the saved period label to an interval and schedules a repeating
 * alarm aimed at this receiver, starting at the current time. Every broadcast, whether boot or
 * alarm, then starts HelloService, which performs one wallpaper change. The alarm intent carries
 * no action, so later alarm deliveries skip the scheduling block and only start the service.
 */
package muda.com.emotionalwallpapers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import java.util.Calendar;
import java.util.Map;

public class Receiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Alarms do not survive a reboot, so the schedule is created again here and only here.
        if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
            String calisiyormu;
            String period;

            // Reads the same row and keys that HelloService.change reads: "degissinmi" as the
            // on/off flag and "period" as the interval label.
            DataBase ydb = new DataBase(context);
            Map<String, String> map = ydb.bilgilerial(1);
            calisiyormu = map.get("degissinmi");
            period = map.get("period");
            ydb.close();

            // With any other value no alarm is set, but the service is still started below.
            if (calisiyormu.equals("evet")) {
                long hangi;

                // Both wordings of each label map to the same interval in ms, for example 300000 =
                // 5 min and 14400000 = 4 h. Any other text falls back to 5 minutes.
                switch (period) {

                    case "Change Wallpaper in Every 5 Mins":
                        hangi = 300000;
                        break;
                    case "Change Wallpaper in Every 15 Mins":
                        hangi = AlarmManager.INTERVAL_FIFTEEN_MINUTES;
                        break;
                    case "Change Wallpaper in Every 30 Mins":
                        hangi = AlarmManager.INTERVAL_HALF_HOUR;
                        break;
                    case "Change Wallpaper in Every 1 Hour":
                        hangi = AlarmManager.INTERVAL_HOUR;
                        break;
                    case "Change Wallpaper in Every 4 Hours":
                        hangi = 14400000;
                        break;
                    case "Change Wallpaper in Every 12 Hours":
                        hangi = AlarmManager.INTERVAL_HALF_DAY;
                        break;
                    case "Change Wallpaper in Every 1 Day":
                        hangi = AlarmManager.INTERVAL_DAY;
                        break;
                    case "Change Wallpaper Every 5 Minutes":
                        hangi = 300000;
                        break;
                    case "Change Wallpaper Every 15 Minutes":
                        hangi = AlarmManager.INTERVAL_FIFTEEN_MINUTES;
                        break;
                    case "Change Wallpaper Every 30 Minutes":
                        hangi = AlarmManager.INTERVAL_HALF_HOUR;
                        break;
                    case "Change Wallpaper Every 1 Hour":
                        hangi = AlarmManager.INTERVAL_HOUR;
                        break;
                    case "Change Wallpaper Every 4 Hours":
                        hangi = 14400000;
                        break;
                    case "Change Wallpaper Every 12 Hours":
                        hangi = AlarmManager.INTERVAL_HALF_DAY;
                        break;
                    case "Change Wallpaper Every 1 Day":
                        hangi = AlarmManager.INTERVAL_DAY;
                        break;
                    default:
                        hangi = 300000;
                        break;
                }

                // A fresh Calendar holds the current time, so the first alarm is due immediately
                // and then repeats every hangi milliseconds.
                Calendar calendar = Calendar.getInstance();
                Intent intent1 = new Intent(context, Receiver.class);

                // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for this
                // receiver, so scheduling again on a later boot replaces the earlier alarm instead
                // of adding a second one.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent1, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);


                // Only below KitKat (API 19) is a repeating alarm exact. From KitKat on the system may
                // batch or delay deliveries.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {


                    am.setRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), hangi, pendingIntent);

                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {


                    am.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), hangi, pendingIntent);


                } else {


                    am.setInexactRepeating(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), hangi, pendingIntent);

                }
            }
        }
        try {
            // Each broadcast starts one change; any exception thrown by the start call is
            // swallowed.
            Intent serviceintent = new Intent(context, HelloService.class);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // On Android O and later a foreground start is used, and HelloService calls
                // startForeground first thing in onStartCommand to match it.
                context.startForegroundService(serviceintent);
            } else {

                context.startService(serviceintent);
            }
        }catch (Exception e){


        }

    }
}
