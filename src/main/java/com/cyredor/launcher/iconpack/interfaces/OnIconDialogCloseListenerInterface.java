/*
 * Called when an icon dialog closes, with no arguments passed.
 */
package com.cyredor.launcher.iconpack.interfaces;

public interface OnIconDialogCloseListenerInterface {
    public void onIconDialogClose();
}
