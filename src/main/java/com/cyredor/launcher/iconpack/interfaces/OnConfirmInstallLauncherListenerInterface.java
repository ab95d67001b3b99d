/*
 * Reports whether a launcher was confirmed as installed, as a flag.
 */
package com.cyredor.launcher.iconpack.interfaces;

public interface OnConfirmInstallLauncherListenerInterface {
    public void onConfirmInstallLauncher(boolean isInstalled);
}
