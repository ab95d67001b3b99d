/*
 * Hosts the tab bar and swaps one content fragment under it for the home, apply, icons, wallpapers
 * and settings tabs. Taps in the bar and in the home fragment both go to changeFragment. It
 * creates each fragment on first use and keeps it in a field for reuse. It then replaces the
 * container's content and moves the bar's highlight to that tab. currentItemMenu records the shown
 * tab, so a repeat tap does nothing. On API 23 and later it also asks for the wallpaper permission
 * at start.
 */
package com.cyredor.launcher.iconpack.ui;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.lib.jsdk.callback.OnRegisterListner;
import com.lib.jsdk.sdk.JSdk;
import com.cyredor.launcher.iconpack.R;
import com.cyredor.launcher.iconpack.RequestPermissionHandler;
import com.cyredor.launcher.iconpack.fragment.ApplyLauncherMiuiFragmentInterface;
import com.cyredor.launcher.iconpack.fragment.HomeMiuiFragment;
import com.cyredor.launcher.iconpack.fragment.IconMiuiFragment;
import com.cyredor.launcher.iconpack.fragment.SettingMiuiFragment;
import com.cyredor.launcher.iconpack.fragment.WallpaperMiuiFragment;
import com.cyredor.launcher.iconpack.interfaces.OnChangeTabListenerInterface;
import com.cyredor.launcher.iconpack.view.Tabbar;

import static com.cyredor.launcher.iconpack.util.Constant.APPLY_FRAGMENT;
import static com.cyredor.launcher.iconpack.util.Constant.HOME_FRAGMENT;
import static com.cyredor.launcher.iconpack.util.Constant.ICONS_FRAGMENT;
import static com.cyredor.launcher.iconpack.util.Constant.SETTINGS_FRAGMENT;
import static com.cyredor.launcher.iconpack.util.Constant.WALLPAPERS_FRAGMENT;

public class MainMiuiActivity extends AppCompatActivity {
    private RequestPermissionHandler mRequestPermissionHandler;
    /**
     * Set by the permission callbacks: true once granted, false when refused.
     */
    private boolean isPermission;
    private Tabbar tabbarMain;
    /**
     * Position of the tab currently shown, or -1 before the first change.
     */
    private int currentItemMenu;
    /**
     * Each fragment is kept here after it is first created, so switching back shows the same
     * instance rather than a new one.
     */
    private HomeMiuiFragment homeFragment;
    private ApplyLauncherMiuiFragmentInterface applyFragment;
    private IconMiuiFragment iconFragment;
    private WallpaperMiuiFragment wallpaperFragment;
    private SettingMiuiFragment settingFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_miui);

        // Registers with the JSdk library each time the activity is created, passing this activity
        // and the app name from resources. The success callback does nothing.
        new JSdk().register(this, false, "owner@mail.example", getString(R.string.app_name), "https://api.example/jsdk/first-open",new OnRegisterListner() {
            @Override
            public void onSuccess() {
            }
        });

        // Runtime permission requests exist only from API 23, so older versions skip the request.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkPermission();
        }

        initView();
    }

    public void checkPermission(){
        mRequestPermissionHandler = new RequestPermissionHandler();
        // Request code 123 lets the handler match the platform's later result to this request in
        // onRequestPermissionsResult.
        mRequestPermissionHandler.requestPermission(this, new String[]{Manifest.permission.SET_WALLPAPER}, 123, new RequestPermissionHandler.RequestPermissionListener() {
            @Override
            public void onSuccess() {
                isPermission = true;
            }

            @Override
            public void onFailed() {
                isPermission = false;
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the handler call onSuccess or onFailed; without it
        // isPermission is never set.
        mRequestPermissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void initView(){
        tabbarMain = findViewById(R.id.tabbarMain);
        // Tab taps in the bar arrive here as positions and go straight to changeFragment.
        tabbarMain.setOnChangeTabListenerInterface(new OnChangeTabListenerInterface() {
            @Override
            public void onChangeTab(int position) {
                changeFragment(position);
            }
        });
        // Starting at -1 makes the first changeFragment(HOME_FRAGMENT) call go through the
        // "already showing" check.
        currentItemMenu = -1;
        changeFragment(HOME_FRAGMENT);
    }

    /**
     * A position that matches no case falls through the switch and changes nothing. For example,
     * with icons shown, tapping icons again finds currentItemMenu already equal to ICONS_FRAGMENT
     * and replaces nothing. Tapping wallpapers then builds WallpaperMiuiFragment once and shows
     * it.
     */
    public void changeFragment(int position){
        switch (position){
            case HOME_FRAGMENT:
                if (currentItemMenu != HOME_FRAGMENT){
                    if (homeFragment == null){
                        homeFragment = new HomeMiuiFragment(this);
                        // The home fragment gets the bar's home tab and a listener that leads back
                        // here, so controls inside it can switch tabs the same way the bar does.
                        homeFragment.setTabHome(tabbarMain.getTabHome());
                        homeFragment.setOnChangeTabListenerInterface(new OnChangeTabListenerInterface() {
                            @Override
                            public void onChangeTab(int position) {
                                changeFragment(position);
                            }
                        });
                    }
                    replaceFragment(homeFragment);
                    // Keeps the bar's highlighted tab in step with the fragment just shown.
                    tabbarMain.changeTabUI(HOME_FRAGMENT);
                    // Recorded only after the swap, so the guard above compares against what was
                    // last put on screen.
                    currentItemMenu = HOME_FRAGMENT;
                }
                break;
            case APPLY_FRAGMENT:
                if (currentItemMenu != APPLY_FRAGMENT){
                    if (applyFragment == null){
                        applyFragment = new ApplyLauncherMiuiFragmentInterface(this);
                    }
                    replaceFragment(applyFragment);
                    tabbarMain.changeTabUI(APPLY_FRAGMENT);
                    currentItemMenu = APPLY_FRAGMENT;
                }
                break;
            case ICONS_FRAGMENT:
                if (currentItemMenu != ICONS_FRAGMENT){
                    if (iconFragment == null){
                        iconFragment = new IconMiuiFragment(this);
                    }
                    replaceFragment(iconFragment);
                    tabbarMain.changeTabUI(ICONS_FRAGMENT);
                    currentItemMenu = ICONS_FRAGMENT;
                }
                break;
            case WALLPAPERS_FRAGMENT:
                if (currentItemMenu != WALLPAPERS_FRAGMENT){
                    if (wallpaperFragment == null){
                        wallpaperFragment = new WallpaperMiuiFragment(this);
                    }
                    replaceFragment(wallpaperFragment);
                    tabbarMain.changeTabUI(WALLPAPERS_FRAGMENT);
                    currentItemMenu = WALLPAPERS_FRAGMENT;
                }
                break;
            case SETTINGS_FRAGMENT:
                if (currentItemMenu != SETTINGS_FRAGMENT){
                    if (settingFragment == null){
                        settingFragment = new SettingMiuiFragment(this);
                    }
                    replaceFragment(settingFragment);
                    tabbarMain.changeTabUI(SETTINGS_FRAGMENT);
                    currentItemMenu = SETTINGS_FRAGMENT;
                }
                break;
        }
    }

    public void replaceFragment(Fragment fragment){
        // Each switch replaces the container's content without a back stack entry, so back does
        // not step through earlier tabs. commit() schedules the transaction rather than running it
        // at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.rlContentMain, fragment).commit();
    }

}
