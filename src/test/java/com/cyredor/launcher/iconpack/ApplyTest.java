/*
 * Tests the Apply tab's launcher list against what Robolectric's package manager reports: with
 * nothing installed every launcher leads to its store page, and an installed one moves under its
 * own heading and gets its apply intent. Row indexes count the heading rows too, so the first
 * launcher sits at index 1.
 */
package com.cyredor.launcher.iconpack;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.cyredor.launcher.iconpack.ui.MainMiuiActivity;
import com.cyredor.launcher.iconpack.util.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** Apply tab. */
@RunWith(RobolectricTestRunner.class)
public class ApplyTest {

    @Test
    public void withNoLauncherInstalledAllEightAreSupportedAndOpenTheirStorePage() throws Exception {
        MainMiuiActivity main = Phone.main();
        RecyclerView launchers = applyTab(main);
        assertEquals(9, launchers.getAdapter().getItemCount());
        assertEquals(List.of("Supported"), Phone.texts(launchers.getChildAt(0)));

        // Rows run heading, LAUNCHER_ACTION, LAUNCHER_ADW, so child 2 is the ADW row and its store
        // link ends in its package.
        launchers.getChildAt(2).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Constant.CHPLAY_LINK + "org.adw.launcher", store.getDataString());
    }

    @Test
    public void anInstalledLauncherStandsUnderInstalledAndIsAskedToApplyThisPack() throws Exception {
        PackageInfo adw = new PackageInfo();
        adw.packageName = "org.adw.launcher";
        // A bare PackageInfo is enough for getPackageInfo to succeed, moving that launcher into
        // the installed group.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(adw);
        MainMiuiActivity main = Phone.main();
        RecyclerView launchers = applyTab(main);
        assertEquals(10, launchers.getAdapter().getItemCount());
        assertEquals(List.of("Installed"), Phone.texts(launchers.getChildAt(0)));
        assertEquals(List.of("Supported"), Phone.texts(launchers.getChildAt(2)));

        // Rows now run Installed heading, ADW, Supported heading, then the first supported
        // launcher, so child 1 gets the apply intent and child 3 the store link.
        launchers.getChildAt(1).performClick();
        Intent apply = shadowOf(main).getNextStartedActivity();
        assertEquals("org.adw.launcher.SET_THEME", apply.getAction());
        assertEquals("org.adw.launcher", apply.getPackage());
        assertEquals("com.cyredor.launcher.iconpack", apply.getStringExtra("org.adw.launcher.theme.NAME"));

        launchers.getChildAt(3).performClick();
        assertEquals(Constant.CHPLAY_LINK + "com.actionlauncher.playstore", shadowOf(main).getNextStartedActivity().getDataString());
    }

    /**
     * Opens the Apply tab and waits for the fragment switch before handing back its list.
     */
    static RecyclerView applyTab(MainMiuiActivity main) throws InterruptedException {
        main.findViewById(R.id.tabApply).performClick();
        Phone.idle(Duration.ofMillis(200));
        return main.findViewById(R.id.rclApplyLauncher);
    }
}
