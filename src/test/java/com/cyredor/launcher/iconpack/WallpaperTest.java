/*
 * Checks the Wallpapers tab and the single-wallpaper screen under Robolectric. The first two tests
 * go through open, which switches tabs, verifies both folder lists and taps the first wallpaper of
 * the second folder; the permission test builds the screen's intent itself. A set wallpaper is
 * observed by reading the system bitmap back through wallpaper(), while the crop flag in
 * SharedPreferenceUtils decides which of the screen's two image views is captured.
 */
package com.cyredor.launcher.iconpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyredor.launcher.iconpack.model.Wallpaper;
import com.cyredor.launcher.iconpack.ui.MainMiuiActivity;
import com.cyredor.launcher.iconpack.ui.WallpaperMiuiActivity;
import com.cyredor.launcher.iconpack.util.Constant;
import com.cyredor.launcher.iconpack.util.SharedPreferenceUtils;
import com.cyredor.launcher.iconpack.view.ListItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Wallpapers tab, wallpaper screen. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    @Test
    public void theTabListsBothFoldersAndATapOpensThatWallpaper() throws Exception {
        WallpaperMiuiActivity screen = open();
        // The tapped wallpaper's header reads Blue Sky, the same picture the permission test
        // passes as blue_sky.png.
        assertEquals("Blue Sky", ((TextView) screen.findViewById(R.id.txtHeaderAcWallpaper)).getText().toString());
        // The image is not set at once, so this polls at most 50 times with 100 ms each, about 5
        // seconds, and stops as soon as a drawable appears.
        for (int i = 0; i < 50 && ((ImageView) screen.findViewById(R.id.imgAcWallpaper)).getDrawable() == null; i++)
            Phone.idle(Duration.ofMillis(100));
        assertNotNull(((ImageView) screen.findViewById(R.id.imgAcWallpaper)).getDrawable());
        assertNotNull(((ImageView) screen.findViewById(R.id.ptvAcWallpaper)).getDrawable());
        screen.findViewById(R.id.btnBackAcWallpaper).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void setCapturesThePhotoViewWithCropTurnedOnInSettingsElseTheImageView() throws Exception {
        WallpaperMiuiActivity screen = open();
        ImageView image = screen.findViewById(R.id.imgAcWallpaper);
        screen.findViewById(R.id.btnSettingsAcWallpaper).performClick();
        ImageView toggle = ShadowDialog.getLatestDialog().findViewById(R.id.imgToggleWallpaperCropDialog);
        // Crop starts off here, so the dialog's toggle shows the plain drawable, and one click
        // flips both the preference and the drawable.
        assertEquals(R.drawable.toggle_miui, shadowOf(toggle.getBackground()).getCreatedFromResId());
        toggle.performClick();
        assertTrue(SharedPreferenceUtils.isWallpaperCrop(screen));
        assertEquals(R.drawable.toggle_press_miui, shadowOf(toggle.getBackground()).getCreatedFromResId());

        screen.findViewById(R.id.btnSetHomescreenAcWallpaper).performClick();
        assertEquals("Wallpaper applied", ShadowToast.getTextOfLatestToast());
        // The stored bitmap must be as wide as the on-screen image view.
        assertEquals(image.getWidth(), wallpaper().getWidth());
        assertFalse(image.isDrawingCacheEnabled()); // the PhotoView was captured

        // A second click turns crop off again; the next set then leaves the drawing cache enabled
        // on the plain image view, which shows that view was captured instead.
        toggle.performClick();
        screen.findViewById(R.id.btnSetHomescreenAcWallpaper).performClick();
        assertTrue(image.isDrawingCacheEnabled());
    }

    @Test
    public void withoutThePermissionSetAsksForItAndSetsNothingUntilItIsGranted() throws Exception {
        // The screen is started directly from an intent carrying a Wallpaper model, without the
        // tab steps that open performs.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperMiuiActivity.class)
                .putExtra(Constant.WALLPAPER_MODEL, new Wallpaper("blue_sky.png", "Wallapers"));
        WallpaperMiuiActivity screen = (WallpaperMiuiActivity) Phone.start(intent);
        screen.findViewById(R.id.btnSetHomescreenAcWallpaper).performClick();
        String[] asked = shadowOf(screen).getLastRequestedPermission().requestedPermissions;
        assertTrue(Arrays.asList(asked).contains(Manifest.permission.SET_WALLPAPER));
        // Answers the request with PERMISSION_DENIED for every asked permission, one entry per
        // name, and the null bitmap confirms that nothing was set.
        int[] denied = new int[asked.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        screen.onRequestPermissionsResult(123, asked, denied);
        assertNull(wallpaper());

        // Phone.install() comes before the second click, and only after it does the same button
        // store a bitmap.
        Phone.install();
        screen.findViewById(R.id.btnSetHomescreenAcWallpaper).performClick();
        assertNotNull(wallpaper());
    }

    /** Goes from the launcher to the Wallpapers tab, checks its lists and opens the first of "Wallapers". */
    static WallpaperMiuiActivity open() throws Exception {
        MainMiuiActivity main = Phone.main();
        main.findViewById(R.id.tabWallpapers).performClick();
        Phone.idle(Duration.ofMillis(200));
        ListItemView miui = main.findViewById(R.id.listitemMIUIWallpapers);
        ListItemView wallpapers = main.findViewById(R.id.listitemWallpapers);
        assertEquals(List.of("MIUI 9", "Wallapers"), List.of(IconsTest.title(main, R.id.listitemMIUIWallpapers),
                IconsTest.title(main, R.id.listitemWallpapers)));
        // Only the size of the MIUI 9 folder is checked; the tap happens in the second folder.
        assertEquals(3, miui.getRecyclerView().getAdapter().getItemCount());
        RecyclerView list = wallpapers.getRecyclerView();
        list.getChildAt(0).performClick();
        return (WallpaperMiuiActivity) Phone.next(main);
    }

    /**
     * Reads the system wallpaper bitmap from the WallpaperManager shadow; the permission test
     * expects null here while nothing has been set.
     */
    static Bitmap wallpaper() {
        return shadowOf(WallpaperManager.getInstance(RuntimeEnvironment.getApplication())).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }
}
