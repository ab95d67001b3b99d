/*
 * Sets up a title-less dialog with one toggle image for wallpaper cropping; the stored flag in
 * SharedPreferenceUtils is its only state, read once to draw the toggle and read again on each tap
 * to flip it.
 */
package com.cyredor.launcher.iconpack.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.cyredor.launcher.iconpack.R;
import com.cyredor.launcher.iconpack.util.SharedPreferenceUtils;

/**
 * Wallpaper settings: the crop toggle, stored in the same flag as the settings tab's toggle.
 */
public class ShowSettingWallpaperMiuiDialog extends Dialog implements View.OnClickListener {
    private ImageView imgToggleWallpaperCrop;

    public ShowSettingWallpaperMiuiDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_setting_wallpaper_miui);
        imgToggleWallpaperCrop = findViewById(R.id.imgToggleWallpaperCropDialog);
        showCrop(SharedPreferenceUtils.isWallpaperCrop(context));
        imgToggleWallpaperCrop.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The tap reads the stored flag rather than a field, so it flips whatever is stored now;
        // e.g. stored true is saved as false and the plain toggle image is shown.
        boolean crop = !SharedPreferenceUtils.isWallpaperCrop(getContext());
        SharedPreferenceUtils.setWallpaperCrop(getContext(), crop);
        showCrop(crop);
    }

    private void showCrop(boolean crop) {
        imgToggleWallpaperCrop.setBackgroundResource(crop ? R.drawable.toggle_press_miui : R.drawable.toggle_miui);
    }
}
