/*
 * Stand-in for the JSdk registration callback (see com.lib.jsdk.sdk.JSdk).
 */
package com.lib.jsdk.callback;

public interface OnRegisterListner {
    void onSuccess();
}
