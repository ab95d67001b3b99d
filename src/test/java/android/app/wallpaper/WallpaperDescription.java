package android.app.wallpaper;

/**
 * Empty on purpose: Robolectric's WallpaperManager shadow at SDK 35 names this API 36 class, and
 * WallpaperManager fails to load without it.
 */
public class WallpaperDescription {
}
