/*
 * Describes one icon image by its asset folder and file name. It derives a display title from the
 * file name, loads the image from assets on demand and orders icons by that title. It is
 * Serializable, so it can be put into an Intent or Bundle.
 */
package com.cyredor.launcher.iconpack.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

public class Icon implements Serializable, Comparable{
    private String iconName;
    private String iconCrudeName;
    private String folder;

    public Icon(String iconCrudeName, String folder){
        this.iconCrudeName = iconCrudeName;
        this.folder = folder;
        convertName();
    }

    /**
     * Builds the title by turning underscores into spaces, upper-casing the first letter of each
     * word and stopping at the first dot. So "google_maps.png" becomes "Google Maps", and
     * "a.b.png" becomes just "A".
     */
    private void convertName(){
        String name = iconCrudeName.replace("_", " ");
        int length = name.length();
        iconName = "";
        for (int i = 0; i < length; i++){
            if (name.charAt(i) == '.')
                break;
            if (i == 0 || name.charAt(i-1) == ' '){
                iconName += String.valueOf(name.charAt(i)).toUpperCase();
            }else {
                iconName += String.valueOf(name.charAt(i));
            }
        }
    }

    public Drawable getIconImgDrawable(Context context){
        try (InputStream stream = context.getAssets().open(this.folder + "/" + iconCrudeName)) {
            return Drawable.createFromStream(stream, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public String getIconName() {
        return iconName;
    }

    public String getFolder(){
        // Capitalises only the first letter; the folder must be non-empty or substring throws.
        return this.folder.substring(0,1).toUpperCase() + folder.substring(1);
    }


    @Override
    public int compareTo(@NonNull Object o) {
        String otherName = ((Icon) o).getIconName();
        int length = Math.min(this.iconName.length(), otherName.length());
        for (int i = 0; i < length; i++){
            if (this.iconName.charAt(i) < otherName.charAt(i)){
                return -1;
            }
            if (this.iconName.charAt(i) > otherName.charAt(i)){
                return 1;
            }
        }
        if (this.iconName.length() < otherName.length()){
            return -1;
        }else if (this.iconName.length() > otherName.length()){
            return 1;
        }else {
            return 0;
        }
    }
}
