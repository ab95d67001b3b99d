/*
 * Describes one wallpaper image by its asset folder and file name, and derives a display name from
 * the file name. Being Serializable lets WallpaperMiuiFragment pass it as an intent extra.
 */
package com.cyredor.launcher.iconpack.model;

import java.io.Serializable;

public class Wallpaper implements Serializable {
    private String nameWallpaper;
    private String nameCrudeWallpaper;
    private String folder;

    public Wallpaper(String nameCrudeWallpaper, String folder){
        this.nameCrudeWallpaper = nameCrudeWallpaper;
        this.folder = folder;
        convertName();
    }

    /**
     * Uses the same rule as Icon's title: underscores become spaces, each word is capitalised and
     * the first dot ends the name, so "blue_sky.jpg" gives "Blue Sky".
     */
    private void convertName(){
        String name = nameCrudeWallpaper.replace("_", " ");
        int length = name.length();
        nameWallpaper = "";
        for (int i = 0; i < length; i++){
            if (name.charAt(i) == '.')
                break;
            if (i == 0 || name.charAt(i-1) == ' '){
                nameWallpaper += String.valueOf(name.charAt(i)).toUpperCase();
            }else {
                nameWallpaper += String.valueOf(name.charAt(i));
            }
        }
    }

    public String getNameCrudeWallpaper() {
        return nameCrudeWallpaper;
    }

    public String getFolder(){
        return this.folder;
    }

    public String getNameWallpaper() {
        return nameWallpaper;
    }
}
