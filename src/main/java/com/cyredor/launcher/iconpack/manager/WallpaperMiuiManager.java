/*
 * Keeps the two wallpaper lists in one eagerly created, process-wide instance; the splash screen
 * sets them and the wallpaper fragment reads them. The setters replace each list with the caller's
 * object, and getNumberWallpaper adds both sizes, so 12 and 8 give 20.
 */
package com.cyredor.launcher.iconpack.manager;

import com.cyredor.launcher.iconpack.model.Wallpaper;

import java.util.ArrayList;

public class WallpaperMiuiManager {
    private static WallpaperMiuiManager instance = new WallpaperMiuiManager();
    private ArrayList<Wallpaper> wallpaperMiui;
    private ArrayList<Wallpaper> wallpapers;

    /**
     * Starting with empty lists keeps the getters and the count from hitting null before the
     * splash screen has run.
     */
    private WallpaperMiuiManager(){
        wallpaperMiui = new ArrayList<>();
        wallpapers = new ArrayList<>();
    }

    public int getNumberWallpaper(){
        return wallpapers.size() + wallpaperMiui.size();
    }

    public static WallpaperMiuiManager getInstance(){
        return instance;
    }

    public void setWallpaperMiui(ArrayList<Wallpaper> wallpaperMiui) {
        this.wallpaperMiui = wallpaperMiui;
    }

    public ArrayList<Wallpaper> getWallpaperMiui() {
        return wallpaperMiui;
    }

    public void setWallpapers(ArrayList<Wallpaper> wallpapers) {
        this.wallpapers = wallpapers;
    }

    public ArrayList<Wallpaper> getWallpapers() {
        return wallpapers;
    }

}
