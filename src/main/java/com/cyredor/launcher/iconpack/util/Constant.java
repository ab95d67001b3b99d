/*
 * Holds keys, codes and display text shared across the app. It covers the preferences file name
 * and its boolean keys, the intent key for passing a Wallpaper, integer codes, launcher display
 * names, FAQ text and font paths. All members are static and final.
 */
package com.cyredor.launcher.iconpack.util;

public class Constant {

    /**
     * Name of the private SharedPreferences file that SharedPreferenceUtils reads and writes for
     * every preference key below.
     */
    public static final String DATA_APP = "Data_app";
    /**
     * Intent extra key; WallpaperMiuiActivity reads its Wallpaper from the extra stored under this
     * name.
     */
    public static final String WALLPAPER_MODEL = "WallpaperModel";
    /**
     * Codes 0 to 4, one per fragment, consecutive with no gaps.
     */
    public static final int HOME_FRAGMENT = 0;
    public static final int APPLY_FRAGMENT = 1;
    public static final int ICONS_FRAGMENT = 2;
    public static final int WALLPAPERS_FRAGMENT = 3;
    public static final int SETTINGS_FRAGMENT = 4;
    /**
     * Values 6 to 9 overlap neither the fragment codes nor each other; LAUNCHER is 7, between the
     * two header codes 6 and 8.
     */
    public static final int LAUNCHER = 7;
    public static final int SUPPORTED_LAUNCHERS_HEADER = 6;
    public static final int INSTALLED_LAUNCHERS_HEADER = 8;
    public static final int INSTALLED_LAUNCHER = 9;
    /**
     * Human-readable launcher names.
     */
    public static final String LAUNCHER_ADW = "ADW Launcher";
    public static final String LAUNCHER_ACTION = "Action Launcher";
    public static final String LAUNCHER_APEX = "Apex Launcher";
    public static final String LAUNCHER_GO = "GO Launcher EX";
    public static final String LAUNCHER_NEXT = "Next Launcher";
    public static final String LAUNCHER_NOVA = "Nova Launcher";
    public static final String LAUNCHER_SMART = "Smart Launcher";
    public static final String LAUNCHER_EVIE = "Evie Launcher";
    /**
     * Store URL prefix that expects an application id appended; for example, the prefix plus
     * "com.example.app" opens that app's listing.
     */
    public static final String CHPLAY_LINK = "https://play.google.com/store/apps/details?id=";

    /**
     * Parallel to answers: both hold 11 entries and the answer at index i belongs to the question
     * at index i, so entries must be added or removed in both arrays at the same position.
     */
    public static final String[] questions = {"What is a launcher?",
            "What is an icon pack?",
            "How do i use an icon pack?",
            "How do i apply an icon pack?",
            "How do i see all icons included?",
            "I can't see the icon completely",
            "How can i replace icons with an alternate icon?",
            "After restarting my phone, the icon pack is not applied, it restore to defaults?",
            "My launcher is listed in the google play description, but why isn't it included in apply section?",
            "Wallpaper can't be applied, just showing black screen?",
            "Why is SET_WALLPAPER permission needed?"};
    /**
     * Pieces joined with + form a single answer; a comma in their place would split it and shift
     * every later answer out of line with its question.
     */
    public static final String[] answers = {"The Launcher is the part of the Android User Interface that lets users customize the Home Screen, launch Mobile Apps, make phone calls, and perform other task on Android Devices.",
            "A set of graphics that will change the look of your app drawer icons.",
            "You will need a Launcher that supports custom Icon Packs, Supported launchers are listed in the Playstore Description. If you are confused which Launchers might be used, just go to the 'Apply' section, then install from there.",
            "You can open the tab 'Apply'. " +
                    "Choose your launcher from the list. " +
                    "If your Launcher is not listed there but this icon pack is compatible with it (see on Google Play Store description for supported Launchers), " +
                    "you can apply it manually from your launchers Settings.",
            "You can open the tab 'Icon'.",
            "Just tap an icon. A preview dialog will appear showing a bigger image completely.",
            "it depends on which launcher you used. Not every launcher supports icon editing. Mostly you can edit an icon by tapping & holding the icon or double tapping it.",
            "It happened because this icon pack was moved to SD Card, you should install it in internal memory.",
            "Not every launcher supports direct apply, and some of them can't be accessed directly from this dashboard. You can apply this icon pack manually from the individual launcher settings.",
            "When you 'Set Wallpaper' directly from the app, it will be downloaded to the cache, then the dashboard app will try to apply it. " +
                    "Applying will take some time and also need a huge amount of RAM for a short timespan. " +
                    "'Black Screen' errors may appear because your phone doesn't have enough free RAM to process the wallpaper. " +
                    "Restarting your phone will fix this problem. After restarting, your phone will have more RAM available. Alternatively, you can open the downloaded wallpaper from you Gallery and set it as wallpaper from there.",
            "It is used to apply wallpapers directly from the dashboard app."};
    /**
     * Relative paths for the four font weights: normal, medium, light and bold.
     */
    public static final String FONTS_NORMAL = "fonts/helveticaneue.ttf";
    public static final String FONTS_MEDIUM = "fonts/helveticaneuemedium.ttf";
    public static final String FONTS_LIGHT = "fonts/helveticaneuelight.ttf";
    public static final String FONTS_BOLD = "fonts/helveticaneuebold.ttf";
    /**
     * Stored key for the crop choice; its spelling must stay as it is, or choices saved earlier
     * are no longer found.
     */
    public static final String WALLPAPER_CROPPED = "Wallpaper_croped";
    /**
     * Tutorial flags, each marking one guide as already shown; resetTutorial clears all four.
     */
    public static final String HOME_GUIDED = "Home_guided";
    public static final String ICONS_GUIDED = "Icons_guided";
    public static final String WALLPAPERS_GUIDED = "Wallpapers_guided";
    public static final String WALLPAPERS_ACTIVITY_GUIDED = "Wallpapers_activity_guided";
}
