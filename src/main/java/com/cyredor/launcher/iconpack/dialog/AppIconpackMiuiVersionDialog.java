/*
 * Builds an alert titled with the app's name whose message is "Version " plus the versionName the
 * package manager gives for this app's own package; if that lookup throws, the trace is printed
 * and no message is set.
 */
package com.cyredor.launcher.iconpack.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertDialog;

import com.cyredor.launcher.iconpack.R;

/**
 * Shows the app's name and the versionName of its manifest.
 */
public class AppIconpackMiuiVersionDialog extends AlertDialog {

    public AppIconpackMiuiVersionDialog(Context context) {
        super(context);
        setTitle(R.string.app_name);
        try {
            setMessage("Version " + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // With a null listener the OK button only closes the dialog; the cast picks the
        // OnClickListener overload of setButton.
        setButton(BUTTON_POSITIVE, "OK", (DialogInterface.OnClickListener) null);
    }
}
