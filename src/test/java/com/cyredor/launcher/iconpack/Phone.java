package com.cyredor.launcher.iconpack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyredor.launcher.iconpack.ui.MainMiuiActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The phone's part around the app under Robolectric, and no more: it installs the app with its
 * manifest's permissions, starts the launcher activity, lets time pass on the main looper, and
 * starts the activities that the app asks for.
 */
public class Phone {
    private static ActivityController<? extends Activity> front;

    public static Activity launch() throws Exception {
        install();
        Application app = RuntimeEnvironment.getApplication();
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /** Grants the manifest's permissions, as installing the app does. */
    public static void install() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        shadowOf(app).grantPermissions(info.requestedPermissions);
    }

    /** Launches the app and returns the main screen that the splash hands over to. */
    public static MainMiuiActivity main() throws Exception {
        return (MainMiuiActivity) next(launch());
    }

    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        front = Robolectric.buildActivity(type, intent).setup();
        idle(Duration.ofMillis(100));
        return front.get();
    }

    /** Turns the phone: the system destroys the activity in front and re-creates it from its saved state. */
    public static Activity rotate() throws Exception {
        front.recreate();
        idle(Duration.ofMillis(200));
        return front.get();
    }

    /** Lets up to 10 s pass on the main looper, until the activity asks for another, and starts that one. */
    public static Activity next(Activity from) throws Exception {
        ShadowActivity shadow = shadowOf(from);
        for (int i = 0; i < 100 && shadow.peekNextStartedActivity() == null; i++) {
            Thread.sleep(20);
            idle(Duration.ofMillis(100));
        }
        return start(shadow.getNextStartedActivity());
    }

    /** Runs the main looper for this much app time, giving background work a moment to post back. */
    public static void idle(Duration time) throws InterruptedException {
        for (long step = 0; step < time.toMillis(); step += 50) {
            Thread.sleep(5);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The texts that a person sees on the screen, top to bottom. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0)
            texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }
}
