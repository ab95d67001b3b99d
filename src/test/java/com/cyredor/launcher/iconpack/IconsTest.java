/*
 * Tests the Icons tab: the four collection lists, live search with its result grid and no-result
 * message, the keyboard closing on the search action, and the preview dialog that opens after a
 * delay when an icon in a collection is tapped. iconsTab opens the tab on a fresh main screen, and
 * title reads the first shown text of a collection view, its heading.
 */
package com.cyredor.launcher.iconpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyredor.launcher.iconpack.ui.MainMiuiActivity;
import com.cyredor.launcher.iconpack.util.SharedPreferenceUtils;
import com.cyredor.launcher.iconpack.view.ListItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;

/** Icons tab and search, icon preview from it. */
@RunWith(RobolectricTestRunner.class)
public class IconsTest {

    @Test
    public void searchShowsSortedMatchesOrNoResultAndEmptyingItBringsBackTheCollections() throws Exception {
        MainMiuiActivity main = iconsTab();
        assertEquals(List.of("Games Collection", "Google Collection", "System Collection", "Apps Collection"),
                List.of(title(main, R.id.listitemIconGames), title(main, R.id.listitemIconGoogle),
                        title(main, R.id.listitemIconSystem), title(main, R.id.listitemIconApps)));
        EditText search = main.findViewById(R.id.edtSearchIcon);
        RecyclerView grid = main.findViewById(R.id.rclSearchIcon);

        // One letter hides the collections and fills a 4-column grid with the matches in
        // alphabetical order; the 100 ms idle lets the search post its results.
        search.setText("A");
        Phone.idle(Duration.ofMillis(100));
        assertEquals(View.GONE, main.findViewById(R.id.nsvIcon).getVisibility());
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(List.of("Camera", "Facebook", "Gmail", "Google Maps", "Whatsapp"), Phone.texts(grid));
        InputMethodManager keyboard = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(search, 0);
        // The IME search action must hide the keyboard shown just before.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        search.setText("zz");
        Phone.idle(Duration.ofMillis(100));
        // With no match, the result area shows only the message quoting the query.
        assertEquals(List.of("No result found for 'zz'"), Phone.texts(main.findViewById(R.id.flSearchIcon)));

        // No idle here: emptying the field must bring the collections back at once.
        search.setText("");
        assertEquals(View.VISIBLE, main.findViewById(R.id.nsvIcon).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.flSearchIcon).getVisibility());
    }

    @Test
    public void tappingAnIconPreviewsItAfterItsDelayAndTheGuideShowsOnce() throws Exception {
        MainMiuiActivity main = iconsTab();
        // The guide flag is already stored after this first visit to the tab.
        assertTrue(SharedPreferenceUtils.isIconGuided(main));
        ((ListItemView) main.findViewById(R.id.listitemIconSystem)).getRecyclerView().getChildAt(0).performClick();
        main = (MainMiuiActivity) Phone.rotate(); // the screen is gone before the delay ends: no preview on it
        // 1300 ms covers the preview delay, so no dialog now means the pending preview died with
        // the old activity.
        Phone.idle(Duration.ofMillis(1300));
        assertNull(ShadowDialog.getLatestDialog());

        // The rotation brought back Home, so the Icons tab is opened again on the new activity.
        main.findViewById(R.id.tabIcon).performClick();
        Phone.idle(Duration.ofMillis(200));
        ((ListItemView) main.findViewById(R.id.listitemIconSystem)).getRecyclerView().getChildAt(0).performClick();
        // Right after the tap no dialog exists yet; it appears only once the delay has passed.
        assertNull(ShadowDialog.getLatestDialog());
        Phone.idle(Duration.ofMillis(1300));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(List.of("Camera"), Phone.texts(dialog.getWindow().getDecorView()));

        main.findViewById(R.id.tabHome).performClick();
        Phone.idle(Duration.ofMillis(200));
        int guides = HomeTest.guides(main);
        main.findViewById(R.id.tabIcon).performClick();
        Phone.idle(Duration.ofMillis(200));
        // Leaving and coming back adds no overlay, so the Icons guide is shown on the first visit
        // only.
        assertEquals(guides, HomeTest.guides(main));
    }

    static MainMiuiActivity iconsTab() throws Exception {
        MainMiuiActivity main = Phone.main();
        main.findViewById(R.id.tabIcon).performClick();
        Phone.idle(Duration.ofMillis(200));
        return main;
    }

    /**
     * The heading is the first shown text in the collection view.
     */
    static String title(MainMiuiActivity main, int id) {
        return Phone.texts(main.findViewById(id)).get(0);
    }
}
