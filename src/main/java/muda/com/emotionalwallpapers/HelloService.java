/*
 * Service that, on each start, reads settings row 1, picks a random saved picture from the app's
 * public Pictures folder, sets it as the wallpaper and then stops itself. onStartCommand puts the
 * service in the foreground with its own notification, then runs change() on the main thread.
 * change() fills degisList with the stored file names and keeps in resimler the paths of folder
 * files whose names match. It then decodes one of them downscaled to the screen size and passes it
 * to WallpaperManager. A timer stops the service ten seconds later.
 */
package muda.com.emotionalwallpapers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class HelloService extends Service {
    /**
     * Stored wallpaper names; this list and resimler are instance fields filled by change() and
     * cleared at its end, so a later start begins empty.
     */
    List<String> degisList=new ArrayList<>();
    List<String> resimler = new ArrayList<>();
    String calisiyormu;
    String period;
    /**
     * Raw stored name list, either one name or several names joined by "***".
     */
    String resimlerSt;
    public static final float BYTES_IN_MB = 1.0f * 1048576;
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
    }

    /**
     * The stop timer is scheduled after the enabled check, so the service also stops itself when
     * changing is switched off.
     */
    public void change(){

        DataBase ydb = new DataBase(this);
        Map<String, String> map = ydb.bilgilerial(1);
        calisiyormu = map.get("degissinmi");
        period = map.get("period");
        resimlerSt=map.get("resimler");
        ydb.close();

        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();


        if (calisiyormu.equals("evet")) {
            // Example: "a.jpg***b.jpg" yields a.jpg and b.jpg; one name without the separator is
            // added whole, and an empty string adds nothing.
            if (resimlerSt.contains("***")) {

                String[] bol = resimlerSt.split("\\*\\*\\*");

                for (int i = 0; i < bol.length; i++) {
                    degisList.add(bol[i]);
                }
            } else {
                if (!resimlerSt.equals("")) {
                    degisList.add(resimlerSt);
                }
            }
            Log.e("degisList.size", degisList.size() + "");
            //Dosyanin icindeki fotolarin adlarini tek tek aliyoruz.
            File myDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MUDAEmotionalWallpapers");
            // mkdirs creates the folder on first use; listFiles can still return null, which is
            // turned into an empty array below.
            myDir.mkdirs();
            File[] files = myDir.listFiles();
            if (files == null) {
                files = new File[0];
            }

            // Adi kayitli listede olan dosyalari resimler listesine ekliyoruz.
            for (int i = 0; i<files.length; i++) {

                // Matching is by file name only: a stored name with no file on disk is skipped,
                // and a file that is not in the list is never chosen.
                if (degisList.contains(files[i].getName())) {
                    resimler.add(String.valueOf(files[i]));
                }
            }
            Bitmap al = null;
            try {
                if (files.length > 0) {
                    WallpaperManager wallpaperManager = WallpaperManager.getInstance(getApplicationContext());
                    Random random = new Random();
                    // If files exist but none matches, resimler is empty, nextInt(0) throws
                    // IllegalArgumentException and the outer catch shows the toast.
                    int rast = random.nextInt(resimler.size());
                    al = decodeSampledBitmapFromResource(resimler.get(rast),width,height);
                    try {
                        // A failed setBitmap shows the toast here so the bitmap is still recycled below.
                        wallpaperManager.setBitmap(al);
                    } catch (Exception e) {
                        Toast.makeText(this, "Wallpaper could not be changed..", Toast.LENGTH_LONG).show();
                    }

                }


                // Recycling frees the decoded pixels at once; when nothing was decoded al stays
                // null and this step is skipped.
                if (al != null) {

                    al.recycle();

                }
            } catch (Exception e) {

                Toast.makeText(this, "Wallpaper could not be changed..", Toast.LENGTH_LONG).show();
            }


            try {
                if (resimler != null && degisList != null) {
                    resimler.clear();
                    degisList.clear();
                }
            }catch (Exception e){

            }



        }
        // After 10000 ms the timer thread removes the notification, stops the service and cancels
        // the Timer so that its thread ends.
        Timer times = new Timer();
        TimerTask gorev = new TimerTask() {
            public void run()
            {


                stopForeground(true);
                stopSelf();
                times.cancel();

            }
        };
        times.schedule(gorev, 10000);


    }

    /**
     * Decodes in two passes: the first reads only the image size, the second decodes pixels in
     * RGB_565 at a reduced sample size. Example: a 3024x4032 photo for a 1080x1920 screen gets 2
     * from calculateInSampleSize plus 3 for a height of 4000 or more, so inSampleSize is 5.
     */
    public static Bitmap decodeSampledBitmapFromResource(String path,
                                                         int reqWidth, int reqHeight) {


        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        BitmapFactory.decodeFile(path,options);

        int ekle=0;

        // Extra reduction by source height: 4000 or more adds 3, 3000 to 3999 adds 2, 1921 to 2999
        // adds 1, and anything shorter adds 0.
        if(options.outHeight >= 4000)
        {

            ekle=3;

        }else if(options.outHeight >= 3000){


            ekle=2;


        }else if(options.outHeight >= 1921){

            ekle=1;

        }


        options.inSampleSize = calculateInSampleSize(options, reqWidth,
                reqHeight)+ekle;
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        // With bounds-only mode off, the second decodeFile returns a bitmap rather than null.
        options.inJustDecodeBounds = false;

        return BitmapFactory.decodeFile(path,options);
    }

    @Override
    public void onDestroy() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            stopForeground(true);
            stopForegroundService();
        }
    }

    /**
     * Doubles the factor, starting at 1, while half of each source side divided by it still
     * reaches the requested size, and returns 1 when the image already fits both ways. Example:
     * 4032x3024 against 1920x1080 halves to 2016 and 1512, passes at 1 and fails at 2 since 1008 <
     * 1920, giving 2.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                            int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;

            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }




    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // startForeground comes before the work because Receiver uses startForegroundService on
        // Android O and later, which expects this call promptly.
        stopForeground(true);
        startForeground(101, createNotification());
        change();


        // The system does not restart the service after killing it; the service runs again only
        // when something starts it again.
        return START_NOT_STICKY;
    }

    private void stopForegroundService(){
        stopForeground(true);
        stopSelf();
    }

    /**
     * On Android O and later a low-importance channel is registered first, and the builder is tied
     * to that channel's id.
     */
    private Notification createNotification(){
        NotificationCompat.Builder notificationBuilder;
        Context context = getApplicationContext();
        PendingIntent action= PendingIntent.getActivity(context,0,new Intent(context,MainActivity.class), Intent.FLAG_ACTIVITY_NEW_TASK); //Create a new Action for the Notification
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //create notification channel in case of Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

            // The user-visible name of the channel.
            CharSequence name = "WallpapersName";
            String CHANNEL_ID = "Wallappers Name";
            // The user-visible description of the channel.
            String description = "Wallpaper is changing..";

            int importance = NotificationManager.IMPORTANCE_LOW;

            NotificationChannel mChannel = new NotificationChannel(CHANNEL_ID, name, importance);

            // Configure the notification channel.
            mChannel.setDescription(description);
            notificationManager.createNotificationChannel(mChannel);


            notificationBuilder = new NotificationCompat.Builder(this,CHANNEL_ID);
        } else {
            // If earlier version channel ID is not used
            notificationBuilder = new NotificationCompat.Builder(context);
        }

        return notificationBuilder
                .setContentIntent(action) // Notifications and Notification Builder accept only the PendingIntent instance.
                .setContentTitle("Wallpaper") // Title message top row.
                .setTicker("Wallpaper") // message show on notification bar when it first created before it expands.
                .setContentText("Wallpaper is changing..") // This is the notification message
                .setSmallIcon(R.drawable.ftbildirim) // This is the icon to display
                .setContentIntent(action)
                .setOngoing(false).build();


    }


}
