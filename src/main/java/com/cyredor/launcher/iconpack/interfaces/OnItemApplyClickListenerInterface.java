/*
 * Reports which supported launcher's apply control the user tapped.
 */
package com.cyredor.launcher.iconpack.interfaces;

import com.cyredor.launcher.iconpack.model.SupportLauncher;

public interface OnItemApplyClickListenerInterface {
    public void onItemApplyClick(SupportLauncher supportLauncher);
}
