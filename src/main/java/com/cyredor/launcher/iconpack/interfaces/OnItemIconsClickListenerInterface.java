/*
 * Reports which icon in a list the user tapped.
 */
package com.cyredor.launcher.iconpack.interfaces;

import com.cyredor.launcher.iconpack.model.Icon;

public interface OnItemIconsClickListenerInterface {
    public void onItemIconsClick(Icon model);
}
