package android.app.wallpaper;

/**
 * Placeholder for an API 36 class: Robolectric 4.18.1's wallpaper shadow names it even on SDK 35,
 * where android-all lacks it, and WallpaperManager fails to load without it. Nothing uses it here.
 */
public final class WallpaperDescription {
}
