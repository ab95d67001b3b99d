/*
 * Stand-in for the JSdk first-open registration SDK, which no registry serves. It only logs the
 * call: it sends nothing over the network and never reports a registration.
 */
package com.lib.jsdk.sdk;

import android.app.Activity;
import android.util.Log;

import com.lib.jsdk.callback.OnRegisterListner;

public class JSdk {

    public void register(Activity activity, boolean debug, String email, String appName, String url, OnRegisterListner listener) {
        Log.i("JSdk", "stand-in: registration of " + appName + " at " + url + " not sent");
    }
}
