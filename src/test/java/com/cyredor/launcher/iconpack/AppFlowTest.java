/*
 * Robolectric tests of start-up and navigation, each driving real activities through Phone. They
 * check that the splash hands over to MainMiuiActivity with the icon and wallpaper managers
 * filled, that a rotation from any tab comes back on Home, that each tab click shows its fragment
 * and highlights only its own tab, and that a missing wallpaper permission is asked for. shown
 * reads the fragment in the main content container, which is how every test knows the current
 * screen.
 */
package com.cyredor.launcher.iconpack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.cyredor.launcher.iconpack.fragment.ApplyLauncherMiuiFragmentInterface;
import com.cyredor.launcher.iconpack.fragment.HomeMiuiFragment;
import com.cyredor.launcher.iconpack.fragment.IconMiuiFragment;
import com.cyredor.launcher.iconpack.fragment.SettingMiuiFragment;
import com.cyredor.launcher.iconpack.fragment.WallpaperMiuiFragment;
import com.cyredor.launcher.iconpack.manager.IconMiuiManager;
import com.cyredor.launcher.iconpack.manager.WallpaperMiuiManager;
import com.cyredor.launcher.iconpack.ui.MainMiuiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

/** Splash and loading, main screen and tabs. */
@RunWith(RobolectricTestRunner.class)
public class AppFlowTest {

    @Test
    public void splashLoadsTheAssetsHandsOverToHomeAndFinishesWithMain() throws Exception {
        // launch grants the manifest's permissions and starts the launcher activity, the splash.
        Activity splash = Phone.launch();
        // Back during loading must leave the splash running.
        splash.onBackPressed();
        assertFalse(splash.isFinishing());

        // next idles the looper until the splash starts an activity, up to about 10 s, so loading
        // is done before the manager counts below are read.
        MainMiuiActivity main = (MainMiuiActivity) Phone.next(splash);
        IconMiuiManager icons = IconMiuiManager.getInstance();
        assertEquals(3, icons.getGamesIcons().size());
        assertEquals(9, icons.getNumberIcon());
        assertEquals("Google Maps", icons.getGoogleIcons().get(1).getIconName());
        assertEquals(3, WallpaperMiuiManager.getInstance().getWallpaperMiui().size());
        assertEquals(6, WallpaperMiuiManager.getInstance().getNumberWallpaper());
        assertTrue(shown(main) instanceof HomeMiuiFragment);

        // Finishing main and giving the splash a canceled result for MainMiuiActivity must make
        // the splash finish.
        main.finish();
        shadowOf(splash).receiveResult(new Intent(splash, MainMiuiActivity.class), Activity.RESULT_CANCELED, null);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void turningThePhoneOnAnyTabRebuildsTheMainScreen() throws Exception {
        MainMiuiActivity main = Phone.main();
        // Each pass selects a tab, waits 200 ms for the switch, then rotates; Home with its icon
        // count of 9 must come back every time, so the chosen tab is not restored.
        for (int tab : new int[]{R.id.tabHome, R.id.tabApply, R.id.tabIcon, R.id.tabWallpapers, R.id.tabSettings}) {
            main.findViewById(tab).performClick();
            Phone.idle(Duration.ofMillis(200));
            main = (MainMiuiActivity) Phone.rotate();
            assertTrue(shown(main) instanceof HomeMiuiFragment);
            assertEquals("9", HomeTest.text(main, R.id.txtNumberIconsHome));
        }
    }

    @Test
    public void eachTabShowsItsFragmentAndMarksItself() throws Exception {
        MainMiuiActivity main = Phone.main();
        int[] tabs = {R.id.tabHome, R.id.tabApply, R.id.tabIcon, R.id.tabWallpapers, R.id.tabSettings};
        int[] labels = {R.id.txtTabHome, R.id.txtTabApply, R.id.txtTabIcon, R.id.txtTabWallpapers, R.id.txtTabSettings};
        int[] pressed = {R.drawable.ic_home_press_miui, R.drawable.ic_apply_press_miui, R.drawable.ic_icon_press_miui,
                R.drawable.ic_wallpaper_press_miui, R.drawable.ic_setting_press_miui};
        int[] icons = {R.id.imgTabHome, R.id.imgTabApply, R.id.imgTabIcon, R.id.imgTabWallpapers, R.id.imgTabSettings};
        Class<?>[] fragments = {HomeMiuiFragment.class, ApplyLauncherMiuiFragmentInterface.class, IconMiuiFragment.class,
                WallpaperMiuiFragment.class, SettingMiuiFragment.class};
        int accent = ContextCompat.getColor(main, R.color.colorAccent);
        // Going from the last tab down to the first leaves a different tab selected on each pass,
        // so a highlight left over from the previous pass fails the checks.
        for (int tab = 4; tab >= 0; tab--) {
            main.findViewById(tabs[tab]).performClick();
            Phone.idle(Duration.ofMillis(200));
            assertTrue(fragments[tab].isInstance(shown(main)));
            // For all five tabs, the label has the accent color and the icon the pressed drawable
            // exactly when that tab is the one clicked.
            for (int other = 0; other < 5; other++) {
                assertEquals(other == tab, ((TextView) main.findViewById(labels[other])).getCurrentTextColor() == accent);
                assertEquals(other == tab, shadowOf(main.findViewById(icons[other]).getBackground()).getCreatedFromResId() == pressed[other]);
            }
        }
    }

    @Test
    public void mainAsksForTheWallpaperPermissionWhenItIsNotHeld() throws Exception {
        // Started directly without Phone.install, so SET_WALLPAPER is not granted and main has to
        // request it.
        MainMiuiActivity main = (MainMiuiActivity) Phone.start(new Intent(RuntimeEnvironment.getApplication(), MainMiuiActivity.class));
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.SET_WALLPAPER}, request.requestedPermissions);
        // Answering with the same request code and a grant must leave Home on screen.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(shown(main) instanceof HomeMiuiFragment);
    }

    static Fragment shown(MainMiuiActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.rlContentMain);
    }
}
