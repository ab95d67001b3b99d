package com.cyredor.launcher.iconpack;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's start command: the app as a person starts it from the launcher, on Robolectric.
 * Prints the activity in front and the texts its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity splash = Phone.launch();
        System.out.println("Started: " + splash.getClass().getName());
        Activity front = Phone.next(splash);
        System.out.println("In front: " + front.getClass().getName());
        System.out.println("Screen shows: " + String.join(" | ", Phone.texts(front.getWindow().getDecorView())));
    }
}
