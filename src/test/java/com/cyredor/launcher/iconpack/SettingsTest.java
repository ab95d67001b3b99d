/*
 * Drives the launcher's Settings tab and its FAQ screen under Robolectric. Each test reaches the
 * tab through settingsTab, clicks a row, and checks what that click produces: a dialog's texts,
 * preference flags read back through SharedPreferenceUtils, a toast, the next started intent, or
 * the activity that opened.
 */
package com.cyredor.launcher.iconpack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.cyredor.launcher.iconpack.ui.FAQsMiuiActivity;
import com.cyredor.launcher.iconpack.ui.MainMiuiActivity;
import com.cyredor.launcher.iconpack.util.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** Settings tab, FAQ screen. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void versionCropToggleTutorialResetAndPolicyRowsDoTheirJobs() throws Exception {
        MainMiuiActivity main = settingsTab();
        main.findViewById(R.id.rlAppVersionSetting).performClick();
        AlertDialog version = (AlertDialog) ShadowDialog.getLatestDialog();
        // The expected list fixes the title, message and button text together, in the order
        // Phone.texts returns them from the dialog's window.
        assertEquals(List.of("Cyredor Icon Pack", "Version 1.0", "OK"), Phone.texts(version.getWindow().getDecorView()));

        ImageView toggle = main.findViewById(R.id.imgToggleWallpaperCropSetting);
        toggle.performClick();
        assertTrue(SharedPreferenceUtils.isWallpaperCrop(main));
        // The resource the background was created from is how the toggle's state is observed: the
        // pressed drawable goes with crop on and the plain drawable with crop off, as the second
        // click confirms.
        assertEquals(R.drawable.toggle_press_miui, shadowOf(toggle.getBackground()).getCreatedFromResId());
        toggle.performClick();
        assertFalse(SharedPreferenceUtils.isWallpaperCrop(main));
        assertEquals(R.drawable.toggle_miui, shadowOf(toggle.getBackground()).getCreatedFromResId());

        // The home guide must already be flagged and the wall-activity flag is set by hand, so the
        // reset has flags to clear; the combined assertFalse then shows that all four went back to
        // false.
        assertTrue(SharedPreferenceUtils.isHomeGuided(main));
        SharedPreferenceUtils.setWallActivityGuided(main);
        main.findViewById(R.id.rlResetTutorialSetting).performClick();
        assertEquals("Tutorial Reset", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPreferenceUtils.isHomeGuided(main) || SharedPreferenceUtils.isIconGuided(main)
                || SharedPreferenceUtils.isWallpaperGuided(main) || SharedPreferenceUtils.isWallActivityGuided(main));

        main.findViewById(R.id.rlPolicySetting).performClick();
        // The policy row starts a view intent rather than a screen of this app, and the intent's
        // data must equal the policy string resource.
        Intent policy = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(main.getString(R.string.policy), policy.getDataString());
    }

    @Test
    public void faqsShowsTheElevenQuestionsWithTheirAnswersAndBackCloses() throws Exception {
        MainMiuiActivity main = settingsTab();
        main.findViewById(R.id.rlFaqsSetting).performClick();
        Activity faqs = Phone.next(main);
        assertTrue(faqs instanceof FAQsMiuiActivity);
        RecyclerView questions = faqs.findViewById(R.id.rclFaqs);
        assertEquals(11, questions.getAdapter().getItemCount());
        assertEquals(List.of("What is a launcher?", "The Launcher is the part of the Android User Interface that lets users "
                + "customize the Home Screen, launch Mobile Apps, make phone calls, and perform other task on Android Devices."),
                Phone.texts(questions.getChildAt(0)));
        assertEquals("What is an icon pack?", ((TextView) questions.getChildAt(1).findViewById(R.id.txtQuestItemFaqs)).getText());
        faqs.findViewById(R.id.imgBackFaqs).performClick();
        assertTrue(faqs.isFinishing());
    }

    static MainMiuiActivity settingsTab() throws Exception {
        MainMiuiActivity main = Phone.main();
        main.findViewById(R.id.tabSettings).performClick();
        // Waits 200 ms through Phone.idle so the tab switch settles before callers look up its
        // rows.
        Phone.idle(Duration.ofMillis(200));
        return main;
    }
}
