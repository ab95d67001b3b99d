/*
 * Receives the position of a tab the user chose to show.
 */
package com.cyredor.launcher.iconpack.interfaces;

public interface OnChangeTabListenerInterface {
    public void onChangeTab(int position);
}
