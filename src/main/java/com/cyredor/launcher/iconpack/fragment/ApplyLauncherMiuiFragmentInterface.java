/*
 * Splits a fixed list of eight launchers into installed and not installed by asking the package
 * manager for each package, then hands both lists to LauncherCHplayAdapter, which sends row taps
 * back to onItemApplyClick. The tap checks installation again: an installed launcher is started
 * with the intent applyIntent builds, any other gets a view intent on CHPLAY_LINK plus its package
 * name. Every package-manager call goes through the context field, which the constructor or
 * onAttach sets, so the view is built only after attachment.
 */
package com.cyredor.launcher.iconpack.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyredor.launcher.iconpack.R;
import com.cyredor.launcher.iconpack.adapter.LauncherCHplayAdapter;
import com.cyredor.launcher.iconpack.interfaces.OnItemApplyClickListenerInterface;
import com.cyredor.launcher.iconpack.model.SupportLauncher;
import com.cyredor.launcher.iconpack.util.Constant;

import java.util.ArrayList;

/**
 * Lists the supported launchers, those installed on the device first. A tap on an installed one
 * asks it to apply this icon pack; a tap on any other opens its store page.
 */
@SuppressLint("ValidFragment")
public class ApplyLauncherMiuiFragmentInterface extends Fragment implements OnItemApplyClickListenerInterface {
    /**
     * The broadcast that GO and Next launchers read to take an icon pack.
     */
    private static final String GO_THEME_ACTION = "com.gau.go.launcherex.MyThemes.mythemeaction";
    /**
     * Set by the one-argument constructor or by onAttach; onAttach runs before onViewCreated, so
     * initView has it once the fragment is attached.
     */
    private Context context;

    public ApplyLauncherMiuiFragmentInterface(Context context) {
        this.context = context;
    }

    /**
     * The system re-creates the fragment with this constructor after a rotation or a process
     * restore; onAttach then gives it the context.
     */
    public ApplyLauncherMiuiFragmentInterface() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_apply_launcher_miui, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Built here rather than in onCreateView, so the RecyclerView is looked up in the view
        // already inflated.
        initView(view);
    }

    private void initView(View view) {
        // Each group keeps this array order: with only LAUNCHER_ADW installed, the installed list
        // holds it alone and the other list holds the remaining seven, starting with
        // LAUNCHER_ACTION.
        SupportLauncher[] launchers = {
                new SupportLauncher(R.drawable.launcher_action_miui, Constant.LAUNCHER_ACTION, "com.actionlauncher.playstore"),
                new SupportLauncher(R.drawable.launcher_adw_miui, Constant.LAUNCHER_ADW, "org.adw.launcher"),
                new SupportLauncher(R.drawable.launcher_apex_miui, Constant.LAUNCHER_APEX, "com.anddoes.launcher"),
                new SupportLauncher(R.drawable.launcher_go_miui, Constant.LAUNCHER_GO, "com.gau.go.launcherex"),
                new SupportLauncher(R.drawable.launcher_next_miui, Constant.LAUNCHER_NEXT, "com.gtp.nextlauncher"),
                new SupportLauncher(R.drawable.launcher_nova_miui, Constant.LAUNCHER_NOVA, "com.teslacoilsw.launcher"),
                new SupportLauncher(R.drawable.launcher_smart_miui, Constant.LAUNCHER_SMART, "ginlemon.flowerfree"),
                new SupportLauncher(R.drawable.launcher_evie_miui, Constant.LAUNCHER_EVIE, "is.shortcut")};
        ArrayList<SupportLauncher> installedLaunchers = new ArrayList<>();
        ArrayList<SupportLauncher> supportLaunchers = new ArrayList<>();
        // Each launcher lands in exactly one list, so the two sizes always add up to eight.
        for (SupportLauncher launcher : launchers) {
            if (isInstalled(launcher.getPackageName()))
                installedLaunchers.add(launcher);
            else
                supportLaunchers.add(launcher);
        }
        // The tests count 9 rows with nothing installed and 10 with one launcher installed, each
        // group under its own heading row.
        LauncherCHplayAdapter launcherCHplayAdapter = new LauncherCHplayAdapter(context, installedLaunchers, supportLaunchers);
        // Registering the fragment routes every row tap to onItemApplyClick.
        launcherCHplayAdapter.setOnItemApplyClickListenerInterface(this);
        RecyclerView rclApplyLauncher = view.findViewById(R.id.rclApplyLauncher);
        rclApplyLauncher.setLayoutManager(new LinearLayoutManager(context));
        rclApplyLauncher.setAdapter(launcherCHplayAdapter);
    }

    /**
     * getPackageInfo with flags 0 throws NameNotFoundException for an absent package, which
     * becomes false; nothing is cached, so each call asks the package manager again.
     */
    private boolean isInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    @Override
    public void onItemApplyClick(SupportLauncher supportLauncher) {
        // Checks again at tap time instead of trusting the row's group, so a launcher installed or
        // removed since the list was built gets the matching action.
        if (isInstalled(supportLauncher.getPackageName())) {
            startActivity(applyIntent(supportLauncher));
        } else {
            // For "org.adw.launcher" the data string is CHPLAY_LINK followed by that package name,
            // which is what ApplyTest expects.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constant.CHPLAY_LINK + supportLauncher.getPackageName())));
        }
    }

    /**
     * Each launcher's own request to apply this icon pack. Action reads an extra on its launch
     * intent; GO and Next take a broadcast and are then opened; Evie has no such request and is
     * opened so that the pack can be picked in its settings.
     */
    private Intent applyIntent(SupportLauncher launcher) {
        // Every launcher is told which pack to use by this app's package name.
        String iconPack = context.getPackageName();
        String launcherPackage = launcher.getPackageName();
        // Looked up for every launcher but returned only by the LAUNCHER_ACTION, LAUNCHER_GO,
        // LAUNCHER_NEXT and default branches; the others build their own action intent.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(launcherPackage);
        // Case labels compare the launcher's name with Constant values; a name with no case goes
        // to default.
        switch (launcher.getNameLauncher()) {
            case Constant.LAUNCHER_ACTION:
                // putExtra returns the same intent, so the launch intent itself is returned
                // carrying the extra.
                return launch.putExtra("apply_icon_pack", iconPack);
            case Constant.LAUNCHER_ADW:
                // setPackage confines the action to the launcher's package, so startActivity
                // resolves it only there.
                return new Intent("org.adw.launcher.SET_THEME").setPackage(launcherPackage)
                        .putExtra("org.adw.launcher.theme.NAME", iconPack);
            case Constant.LAUNCHER_APEX:
                return new Intent("com.anddoes.launcher.SET_THEME").setPackage(launcherPackage)
                        .putExtra("com.anddoes.launcher.THEME_PACKAGE_NAME", iconPack);
            case Constant.LAUNCHER_NOVA:
                return new Intent("com.teslacoilsw.launcher.APPLY_ICON_THEME").setPackage(launcherPackage)
                        .putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_TYPE", "GO")
                        .putExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE", iconPack);
            case Constant.LAUNCHER_SMART:
                return new Intent("ginlemon.smartlauncher.setGSLTHEME").setPackage(launcherPackage)
                        .putExtra("package", iconPack);
            case Constant.LAUNCHER_GO:
            case Constant.LAUNCHER_NEXT:
                // The broadcast, also confined by setPackage, is sent during the build, before
                // onItemApplyClick starts the returned launch intent.
                context.sendBroadcast(new Intent(GO_THEME_ACTION).setPackage(launcherPackage)
                        .putExtra("type", 1).putExtra("pkgname", iconPack));
                return launch;
            default:
                return launch;
        }
    }
}
