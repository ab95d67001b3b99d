/*
 * Reads and writes app-wide boolean flags in one private SharedPreferences file named by
 * Constant.DATA_APP: the wallpaper crop choice and one "already guided" flag per tutorial screen.
 * Each getter opens the file and defaults to false for an unset key, so a fresh install has crop
 * off and every guide pending. Setters use apply, which updates the in-memory copy at once and
 * writes to disk in the background.
 */
package com.cyredor.launcher.iconpack.util;

import android.content.Context;
import android.content.SharedPreferences;

import static com.cyredor.launcher.iconpack.util.Constant.DATA_APP;
import static com.cyredor.launcher.iconpack.util.Constant.HOME_GUIDED;
import static com.cyredor.launcher.iconpack.util.Constant.ICONS_GUIDED;
import static com.cyredor.launcher.iconpack.util.Constant.WALLPAPERS_ACTIVITY_GUIDED;
import static com.cyredor.launcher.iconpack.util.Constant.WALLPAPERS_GUIDED;
import static com.cyredor.launcher.iconpack.util.Constant.WALLPAPER_CROPPED;

public class SharedPreferenceUtils {

    /**
     * False when never set, which makes WallpaperMiuiActivity capture the uncropped ImageView.
     */
    public static boolean isWallpaperCrop(Context context){
        SharedPreferences shared = context.getSharedPreferences(DATA_APP, Context.MODE_PRIVATE);
        return shared.getBoolean(WALLPAPER_CROPPED, false);
    }

    /**
     * The only flag here that takes a value chosen by the caller; the guide setters below can only
     * write true.
     */
    public static void setWallpaperCrop(Context context, boolean crop){
        SharedPreferences shared = context.getSharedPreferences(DATA_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean(WALLPAPER_CROPPED, crop);
        editor.apply();
    }

    public static boolean isHomeGuided(Context context) {
        SharedPreferences shared = context.getSharedPreferences(DATA_APP, Context.MODE_PRIVATE);
        return shared.getBoolean(HOME_GUIDED, false);
    }

    /**
     * Only resetTutorial can set this back to false.
     */
    public static void setHomeGuided(Context context) {
        SharedPreferences shared = context.getSharedPreferences(DATA_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean(HOME_GUIDED, true);
        editor.apply();
    }

    public static boolean isIconGuided(Context context) {
        SharedPreferences shared = context.getSharedPreferences(DATA_APP, Context.MODE_PRIVATE);
        return shared.getBoolean(ICONS_GUIDED, false);
    }

    public static void setIconGuided(Context context) {
        SharedPreferences shared = context.getSharedPreferences(DATA_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean(ICONS_GUIDED, true);
        editor.apply();
    }

    public static boolean isWallpaperGuided(Context context) {
        SharedPreferences shared = context.getSharedPreferences(DATA_APP, Context.MODE_PRIVATE);
        return shared.getBoolean(WALLPAPERS_GUIDED, false);
    }

    public static void setWallpaperGuided(Context context) {
        SharedPreferences shared = context.getSharedPreferences(DATA_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean(WALLPAPERS_GUIDED, true);
        editor.apply();
    }

    /**
     * WallpaperMiuiActivity checks this before showing its tap-target guide.
     */
    public static boolean isWallActivityGuided(Context context) {
        SharedPreferences shared = context.getSharedPreferences(DATA_APP, Context.MODE_PRIVATE);
        return shared.getBoolean(WALLPAPERS_ACTIVITY_GUIDED, false);
    }

    public static void setWallActivityGuided(Context context) {
        SharedPreferences shared = context.getSharedPreferences(DATA_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean(WALLPAPERS_ACTIVITY_GUIDED, true);
        editor.apply();
    }

    /**
     * Clears all four guide flags in one editor so they are applied together; the crop preference
     * keeps its value.
     */
    public static void resetTutorial(Context context) {
        SharedPreferences shared = context.getSharedPreferences(DATA_APP, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = shared.edit();
        editor.putBoolean(HOME_GUIDED, false);
        editor.putBoolean(ICONS_GUIDED, false);
        editor.putBoolean(WALLPAPERS_GUIDED, false);
        editor.putBoolean(WALLPAPERS_ACTIVITY_GUIDED, false);
        editor.apply();
    }
}
