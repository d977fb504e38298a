package android.app.wallpaper;

/**
 * Test-only fix of the host: Robolectric 4.18.1's wallpaper shadow refers to this SDK 36 class,
 * which android-all for SDK 35 lacks, so WallpaperManager cannot load without it.
 */
public class WallpaperDescription {
}
