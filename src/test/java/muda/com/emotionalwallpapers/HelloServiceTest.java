/*
 * Runs HelloService the way an alarm does and checks which wallpaper it sets. Each test writes row
 * 1 of the settings table through settings, then startFromReceiver broadcasts to Receiver, takes
 * the service intent that Receiver started and runs HelloService with it. The result is read from
 * the shadow WallpaperManager. setUp fills the picture folder with three PNGs of distinct sizes,
 * so the size of the set bitmap tells which file was used. The last test calls the static decode
 * helper directly.
 */
package muda.com.emotionalwallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.WallpaperManager;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWallpaperManager;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class HelloServiceTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private File folder;

    @Before
    public void setUp() throws IOException {
        // The folder in the public Pictures directory that holds the files named in resimler;
        // mkdirs leaves it as it is if it already exists.
        folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "MUDAEmotionalWallpapers");
        folder.mkdirs();
        // The sizes 40x20, 20x40 and 30x30 are all different, and c.png is never chosen, so a
        // 30x30 wallpaper would show a wrong pick.
        png(new File(folder, "a.png"), 40, 20);
        png(new File(folder, "b.png"), 20, 40);
        png(new File(folder, "c.png"), 30, 30);
    }

    static File png(File file, int width, int height) throws IOException {
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    static void settings(Application app, String degissinmi, String period, String resimler) {
        ContentValues values = new ContentValues();
        values.put("degissinmi", degissinmi);
        values.put("period", period);
        values.put("resimler", resimler);
        DataBase db = new DataBase(app);
        // This updates the id 1 row that DataBase.onCreate inserts when getWritableDatabase first
        // creates the table; without that row the update would change nothing.
        db.getWritableDatabase().update("ayarlar", values, "id = ?", new String[]{"1"});
        db.close();
    }

    /** Starts HelloService with the intent that Receiver sends on an alarm. */
    private HelloService startFromReceiver() {
        app.sendBroadcast(new Intent(app, Receiver.class));
        // sendBroadcast only queues the delivery, so idling the main looper runs Receiver's
        // onReceive and its startService before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        // Passing the intent that Receiver built gives HelloService the same action and extras as
        // on a real alarm; startCommand then runs onStartCommand with start id 1.
        return Robolectric.buildService(HelloService.class, started).create().startCommand(0, 1).get();
    }

    private Bitmap wallpaper() {
        ShadowWallpaperManager shadow = Shadow.extract(WallpaperManager.getInstance(app));
        // FLAG_SYSTEM is the home-screen wallpaper, and the shadow returns null while nothing has
        // been set, which the negative tests rely on.
        return shadow.getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    @Test
    public void setsOneOfTheChosenPicturesInTheForeground() {
        settings(app, "evet", "Change Wallpaper Every 5 Minutes", "a.png***b.png");

        HelloService service = startFromReceiver();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals(101, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("Wallpaper is changing..", notification.extras.getString(Notification.EXTRA_TEXT));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // On Android 8 and later a foreground notification must name a registered channel, so the
        // channel id has to resolve here.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));

        Bitmap set = wallpaper();
        String size = set.getWidth() + "x" + set.getHeight();
        // Either chosen picture is accepted because the test does not fix which one the service
        // picks; the size string also serves as the failure message.
        assertTrue(size, Arrays.asList("40x20", "20x40").contains(size));
    }

    @Test
    public void noChosenPictureInTheFolderShowsTheToast() {
        settings(app, "evet", "Change Wallpaper Every 5 Minutes", "x.png***y.png");

        startFromReceiver();

        assertEquals("Wallpaper could not be changed..", ShadowToast.getTextOfLatestToast());
        // Neither listed name exists in the folder, so no bitmap is set and only the toast reports
        // the failure.
        assertNull(wallpaper());
    }

    @Test
    public void unlistableFolderChangesNothing() throws IOException {
        settings(app, "evet", "Change Wallpaper Every 5 Minutes", "a.png");
        // A file where the folder should be: mkdirs fails and listFiles gives null.
        for (File file : folder.listFiles()) {
            file.delete();
        }
        folder.delete();
        folder.createNewFile();

        startFromReceiver();

        assertNull(wallpaper());
    }

    @Test
    public void settingOffChangesNothing() {
        // With degissinmi set to hayir, the service still runs from the receiver but leaves the
        // wallpaper unset.
        settings(app, "hayir", "Change Wallpaper Every 5 Minutes", "a.png***b.png");

        startFromReceiver();

        assertNull(wallpaper());
    }

    @Test
    public void samplingFollowsSizeAndHeight() throws IOException {
        // Not larger than asked: 1, and height 4000 or more adds 3, so 4.
        assertSize(png(new File(folder, "h4000.png"), 4, 4000), 4, 4000, 1, 1000);
        // Twice as large as asked: 2, and height 3000 to 3999 adds 2, so 4.
        assertSize(png(new File(folder, "h3000.png"), 4, 3000), 1, 1000, 1, 750);
        // Height 1921 to 2999 adds 1.
        assertSize(png(new File(folder, "h2000.png"), 4, 2000), 4, 2000, 2, 1000);
        // Four times as large as asked in both sides: 4, and a short image adds nothing.
        assertSize(png(new File(folder, "h800.png"), 8, 800), 2, 200, 2, 200);
    }

    /**
     * Width and height are compared as one WxH string so that a failure shows both sides; for
     * example, 4x4000 decoded with sample 4 gives 1x1000.
     */
    private static void assertSize(File file, int reqWidth, int reqHeight, int width, int height) {
        Bitmap bitmap = HelloService.decodeSampledBitmapFromResource(file.getPath(), reqWidth, reqHeight);
        assertEquals(width + "x" + height, bitmap.getWidth() + "x" + bitmap.getHeight());
    }
}
