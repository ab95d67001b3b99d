/*
 * Tests the Home tab's content and where its controls lead, plus the preview dialog opened from
 * its icon row. Texts come from Phone.texts, so only shown, non-empty TextViews count. guides
 * counts TapTargetView overlays attached straight to the window's decor view, which is how the
 * tests tell whether the one-time guide appeared.
 */
package com.cyredor.launcher.iconpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyredor.launcher.iconpack.fragment.ApplyLauncherMiuiFragmentInterface;
import com.cyredor.launcher.iconpack.fragment.IconMiuiFragment;
import com.cyredor.launcher.iconpack.fragment.WallpaperMiuiFragment;
import com.cyredor.launcher.iconpack.model.Wallpaper;
import com.cyredor.launcher.iconpack.ui.MainMiuiActivity;
import com.cyredor.launcher.iconpack.ui.WallpaperMiuiActivity;
import com.cyredor.launcher.iconpack.util.Constant;
import com.cyredor.launcher.iconpack.util.SharedPreferenceUtils;
import com.getkeepsafe.taptargetview.TapTargetView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** Home tab, icon preview. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void homeShowsLaunchersCountsSamplesAndItsControlsLeadOn() throws Exception {
        MainMiuiActivity main = Phone.main();
        List<String> texts = Phone.texts(main.findViewById(R.id.rclLaunchersHome));
        // The launcher row shows only the first three launchers of the fixed list, each followed
        // by its label.
        assertEquals(List.of("Action Launcher", "Support Launcher", "ADW Launcher", "Support Launcher", "Apex Launcher", "Support Launcher"), texts);
        assertEquals("9", text(main, R.id.txtNumberIconsHome));
        assertEquals("6", text(main, R.id.txtNumberWallpaperHome));
        RecyclerView icons = main.findViewById(R.id.rclIconsHome);
        assertEquals(6, icons.getAdapter().getItemCount());
        assertEquals(List.of("Gmail", "Google"), Phone.texts(icons.getChildAt(0)));
        assertEquals(3, ((RecyclerView) main.findViewById(R.id.rclWallpaperHome)).getAdapter().getItemCount());
        // One guide overlay on the first visit, and the stored flag keeps it from being shown
        // again.
        assertEquals(1, guides(main));
        assertTrue(SharedPreferenceUtils.isHomeGuided(main));

        // The rating control opens the store page for this app's own package.
        main.findViewById(R.id.txtVoteRattingsHome).performClick();
        assertEquals(Constant.CHPLAY_LINK + "com.cyredor.launcher.iconpack", shadowOf(main).getNextStartedActivity().getDataString());

        ((RecyclerView) main.findViewById(R.id.rclWallpaperHome)).getChildAt(0).performClick();
        // A wallpaper sample opens WallpaperMiuiActivity with the Wallpaper model under
        // WALLPAPER_MODEL.
        Intent wallpaper = shadowOf(main).getNextStartedActivity();
        assertEquals(WallpaperMiuiActivity.class.getName(), wallpaper.getComponent().getClassName());
        assertEquals("Miui Ocean", ((Wallpaper) wallpaper.getSerializableExtra(Constant.WALLPAPER_MODEL)).getNameWallpaper());

        int[] controls = {R.id.txtSeeAllLaunchersHome, R.id.txtSeeAllIconsHome, R.id.txtSeeAllWallpaperHome, R.id.rlApply};
        Class<?>[] fragments = {ApplyLauncherMiuiFragmentInterface.class, IconMiuiFragment.class, WallpaperMiuiFragment.class,
                ApplyLauncherMiuiFragmentInterface.class};
        // Each pass goes back to Home first, so every control is tapped from the Home screen;
        // rlApply leads to the Apply fragment just as its see-all link does.
        for (int i = 0; i < controls.length; i++) {
            main.findViewById(R.id.tabHome).performClick();
            Phone.idle(Duration.ofMillis(200));
            if (i == 1)
                assertEquals(1, guides(main)); // back from Apply: Home's guide is shown on the first visit only
            main.findViewById(controls[i]).performClick();
            Phone.idle(Duration.ofMillis(200));
            assertTrue(fragments[i].isInstance(AppFlowTest.shown(main)));
        }
    }

    @Test
    public void tappingAnIconPreviewsItsImageAndName() throws Exception {
        MainMiuiActivity main = Phone.main();
        ((RecyclerView) main.findViewById(R.id.rclIconsHome)).getChildAt(1).performClick();
        // The preview's only text is the tapped icon's name.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(List.of("Camera"), Phone.texts(dialog.getWindow().getDecorView()));
        assertNotNull(((ImageView) dialog.findViewById(R.id.imgIconShowIconsDialog)).getDrawable());
    }

    static String text(MainMiuiActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Counts only the decor view's direct children, where the guide overlays are attached.
     */
    static int guides(MainMiuiActivity main) {
        int count = 0;
        ViewGroup decor = (ViewGroup) main.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            View child = decor.getChildAt(i);
            count += child instanceof TapTargetView ? 1 : 0;
        }
        return count;
    }
}
