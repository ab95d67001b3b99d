package com.cyredor.launcher.iconpack.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.cyredor.launcher.iconpack.R;
import com.cyredor.launcher.iconpack.adapter.IconsMiuiHomeAdapter;
import com.cyredor.launcher.iconpack.adapter.LauncherMiuiHomeAdapter;
import com.cyredor.launcher.iconpack.adapter.WallpaperMiuiHomeAdapter;
import com.cyredor.launcher.iconpack.dialog.ShowIconsMiuiDialog;
import com.cyredor.launcher.iconpack.interfaces.OnChangeTabListenerInterface;
import com.cyredor.launcher.iconpack.interfaces.OnItemIconsClickListenerInterface;
import com.cyredor.launcher.iconpack.interfaces.OnItemWallpapersClickListenerInterface;
import com.cyredor.launcher.iconpack.manager.IconMiuiManager;
import com.cyredor.launcher.iconpack.manager.WallpaperMiuiManager;
import com.cyredor.launcher.iconpack.model.Icon;
import com.cyredor.launcher.iconpack.model.Wallpaper;
import com.cyredor.launcher.iconpack.ui.MainMiuiActivity;
import com.cyredor.launcher.iconpack.ui.WallpaperMiuiActivity;
import com.cyredor.launcher.iconpack.util.Constant;
import com.cyredor.launcher.iconpack.util.SharedPreferenceUtils;
import com.cyredor.launcher.iconpack.view.RegularTextView;

/**
 * Silences the lint check on fragments with constructor arguments. The stored context feeds every
 * adapter, dialog and preference call here.
 */
@SuppressLint("ValidFragment")
public class HomeMiuiFragment extends Fragment implements OnItemWallpapersClickListenerInterface {
    private RecyclerView rcvWallpaper, rcvLauncher, rcvIcon;
    private RegularTextView tvVote, tvSeeAllLauncher, tvNumIcons, tvSeeAllIcons, tvNumWallpaper, tvSeeAllWallpaper;
    private Context context;
    private OnChangeTabListenerInterface onChangeTabListenerInterface;
    private LinearLayout tabHome;
    private RelativeLayout rlApply;

    public HomeMiuiFragment(Context context) {
        this.context = context;
    }

    /**
     * The system re-creates the fragment with this constructor after a rotation or a process
     * restore; onAttach then gives it the context.
     */
    public HomeMiuiFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_miui, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /**
     * Must be set before any "see all" text is tapped, since the click handlers call it directly.
     */
    public void setOnChangeTabListenerInterface(OnChangeTabListenerInterface onChangeTabListenerInterface) {
        this.onChangeTabListenerInterface = onChangeTabListenerInterface;
    }

    /**
     * Must be called before the view is created, because tabHome is the first target of the guide.
     */
    public void setTabHome(LinearLayout tabHome) {
        this.tabHome = tabHome;
    }

    private void initView(View view) {
        tvVote = view.findViewById(R.id.txtVoteRattingsHome);
        tvSeeAllLauncher = view.findViewById(R.id.txtSeeAllLaunchersHome);
        tvNumIcons = view.findViewById(R.id.txtNumberIconsHome);
        tvSeeAllIcons = view.findViewById(R.id.txtSeeAllIconsHome);
        tvNumWallpaper = view.findViewById(R.id.txtNumberWallpaperHome);
        tvSeeAllWallpaper = view.findViewById(R.id.txtSeeAllWallpaperHome);
        rcvLauncher = view.findViewById(R.id.rclLaunchersHome);
        rcvIcon = view.findViewById(R.id.rclIconsHome);
        rcvWallpaper = view.findViewById(R.id.rclWallpaperHome);
        rlApply = view.findViewById(R.id.rlApply);
//      Launcher
        LinearLayoutManager linearLayoutManagerLauncher = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        // The strip's size does not depend on its content, so adapter changes skip a re-measure.
        rcvLauncher.setHasFixedSize(true);
        rcvLauncher.setLayoutManager(linearLayoutManagerLauncher);
        rcvLauncher.setAdapter(new LauncherMiuiHomeAdapter(context));
//        Icons
        tvNumIcons.setText(String.valueOf(IconMiuiManager.getInstance().getNumberIcon()));
        LinearLayoutManager linearLayoutManagerIcons = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        rcvIcon.setHasFixedSize(true);
        rcvIcon.setLayoutManager(linearLayoutManagerIcons);
        IconsMiuiHomeAdapter iconsMiuiHomeAdapter = new IconsMiuiHomeAdapter(context, IconMiuiManager.getInstance().get6Icons());
        iconsMiuiHomeAdapter.setOnItemIconsClickListenerInterface(new OnItemIconsClickListenerInterface() {
            @Override
            public void onItemIconsClick(Icon icon) {
                openIconDialog(icon);
            }
        });
        rcvIcon.setAdapter(iconsMiuiHomeAdapter);
//        Wallpaper
        tvNumWallpaper.setText(String.valueOf(WallpaperMiuiManager.getInstance().getNumberWallpaper()));
        LinearLayoutManager linearLayoutManagerWallpaper = new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false);
        rcvWallpaper.setHasFixedSize(true);
        rcvWallpaper.setLayoutManager(linearLayoutManagerWallpaper);
        WallpaperMiuiHomeAdapter wallpaperMiuiHomeAdapter = new WallpaperMiuiHomeAdapter(context, WallpaperMiuiManager.getInstance().getWallpaperMiui());
        // Wallpaper taps come back to onItemWallpapersClick on this fragment.
        wallpaperMiuiHomeAdapter.setOnItemWallpapersClickListenerInterface(this);
        rcvWallpaper.setAdapter(wallpaperMiuiHomeAdapter);
//        Click
        tvSeeAllLauncher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each "see all" sends the index of its tab. The listener decides what each index
                // opens.
                onChangeTabListenerInterface.onChangeTab(Constant.APPLY_FRAGMENT);
            }
        });
        tvSeeAllIcons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChangeTabListenerInterface.onChangeTab(Constant.ICONS_FRAGMENT);
            }
        });
        tvSeeAllWallpaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChangeTabListenerInterface.onChangeTab(Constant.WALLPAPERS_FRAGMENT);
            }
        });
        tvVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The stored context, from the constructor or onAttach, need not be an
                // Activity. Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Builds the store page for this app's own package name.
                intent.setData(Uri.parse(Constant.CHPLAY_LINK + getContext().getPackageName()));
                context.startActivity(intent);
            }
        });
        // The host must be a MainMiuiActivity, or this cast throws ClassCastException.
        rlApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainMiuiActivity) getActivity()).changeFragment(Constant.APPLY_FRAGMENT);
            }
        });
        // Must run last. The guide targets tvSeeAllLauncher and tabHome, so both must already be
        // assigned.
        showGuideMiuiIconpack();
    }

    private void openIconDialog(Icon icon) {
        ShowIconsMiuiDialog showIconsMiuiDialog = new ShowIconsMiuiDialog(context);
        showIconsMiuiDialog.setIcon(icon);
        showIconsMiuiDialog.show();
    }

    /**
     * The receiving activity has to read the same Constant.WALLPAPER_MODEL key. putExtra accepts the
     * model only because Wallpaper is Parcelable or Serializable.
     */
    @Override
    public void onItemWallpapersClick(Wallpaper wallpaper) {
        Intent intent = new Intent(getActivity(), WallpaperMiuiActivity.class);
        intent.putExtra(Constant.WALLPAPER_MODEL, wallpaper);
        startActivity(intent);
    }

    /**
     * Shown only once. The guided flag is stored right after start(), so a cancelled or unfinished
     * sequence still counts as seen until the flag is cleared.
     */
    private void showGuideMiuiIconpack() {
        if (SharedPreferenceUtils.isHomeGuided(context))
            return;
        // Two targets shown in order: first the bottom tab bar, then the "see all launchers" text.
        TapTargetSequence tapTargetSequence = new TapTargetSequence(getActivity()).targets(
                // This tap target will target the bottom tab bar
                TapTarget.forView(tabHome, "Bottom TabBar", "Tap here to open and explore many feature")
                        .outerCircleColor(R.color.colorAccent)      // Specify a color for the outer circle
                        .outerCircleAlpha(0.96f)            // Specify the alpha amount for the outer circle
                        .targetCircleColor(R.color.white)   // Specify a color for the target circle
                        .titleTextSize(20)                  // Specify the size (in sp) of the title text
                        .titleTextColor(R.color.white)      // Specify the color of the title text
                        .descriptionTextSize(18)            // Specify the size (in sp) of the description text
                        .descriptionTextColor(R.color.whiteTint)  // Specify the color of the description text
                        .drawShadow(true)                   // Whether to draw a drop shadow or not
                        .cancelable(true)                  // Whether tapping outside the outer circle dismisses the view
                        .tintTarget(true)                   // Whether to tint the target view's color
                        .transparentTarget(false)           // Specify whether the target is transparent (displays the content underneath)
                        .targetRadius(60),
                // This tap target will target the "see all launchers" text
                TapTarget.forView(tvSeeAllLauncher, "Apply Icon pack", "Tap here to see all and apply Icon pack")
                        .outerCircleColor(R.color.colorAccent)
                        .outerCircleAlpha(0.96f)
                        .targetCircleColor(R.color.white)
                        .titleTextSize(20)
                        .titleTextColor(R.color.white)
                        .descriptionTextSize(18)
                        .descriptionTextColor(R.color.whiteTint)
                        .drawShadow(true)
                        .cancelable(true)
                        .tintTarget(false)
                        .targetRadius(50)
        );
        // All callbacks are empty. Finishing and cancelling are treated the same, because the flag
        // is set whatever the outcome.
        tapTargetSequence.listener(new TapTargetSequence.Listener() {
            // This listener will tell us when interesting(tm) events happen in regards
            // to the sequence
            @Override
            public void onSequenceFinish() {

            }

            @Override
            public void onSequenceStep(TapTarget tapTarget, boolean targetClicked) {
            }

            @Override
            public void onSequenceCanceled(TapTarget lastTarget) {

            }
        });
        tapTargetSequence.start();
        SharedPreferenceUtils.setHomeGuided(context);
    }
}
