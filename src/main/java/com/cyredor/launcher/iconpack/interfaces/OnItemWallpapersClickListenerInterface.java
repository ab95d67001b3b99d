/*
 * Reports which wallpaper in a list the user tapped.
 */
package com.cyredor.launcher.iconpack.interfaces;

import com.cyredor.launcher.iconpack.model.Wallpaper;

public interface OnItemWallpapersClickListenerInterface {
    public void onItemWallpapersClick(Wallpaper model);
}
