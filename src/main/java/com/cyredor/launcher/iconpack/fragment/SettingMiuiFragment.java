/*
 * Settings screen with five tappable rows: open the FAQ activity, show a version dialog, switch
 * the wallpaper-crop preference, reset the tutorial, and open the policy link. initView paints the
 * crop toggle from the stored preference. The single onClick method then dispatches each tap by
 * view id.
 */
package com.cyredor.launcher.iconpack.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyredor.launcher.iconpack.R;
import com.cyredor.launcher.iconpack.dialog.AppIconpackMiuiVersionDialog;
import com.cyredor.launcher.iconpack.ui.FAQsMiuiActivity;
import com.cyredor.launcher.iconpack.util.SharedPreferenceUtils;

@SuppressLint("ValidFragment")
public class SettingMiuiFragment extends Fragment implements View.OnClickListener {
    private RelativeLayout rlFaqsSetting, rlAppVersionSetting, rlResetTutorialSetting, rlPolicySetting;
    private ImageView imgToggleWallpaperCropSetting;
    private Context context;

    /**
     * Keeps the given context at once; onAttach later overwrites it with the host's context.
     */
    public SettingMiuiFragment(Context context) {
        this.context = context;
    }

    /**
     * The system re-creates the fragment with this constructor after a rotation or a process
     * restore; onAttach then gives it the context.
     */
    public SettingMiuiFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting_miui, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        rlFaqsSetting = view.findViewById(R.id.rlFaqsSetting);
        rlAppVersionSetting = view.findViewById(R.id.rlAppVersionSetting);
        imgToggleWallpaperCropSetting = view.findViewById(R.id.imgToggleWallpaperCropSetting);
        rlResetTutorialSetting = view.findViewById(R.id.rlResetTutorialSetting);
        rlPolicySetting = view.findViewById(R.id.rlPolicySetting);
        // Paints the toggle from the stored value so it matches the preference when the screen
        // opens.
        if (SharedPreferenceUtils.isWallpaperCrop(context))
            imgToggleWallpaperCropSetting.setBackgroundResource(R.drawable.toggle_press_miui);
        else
            imgToggleWallpaperCropSetting.setBackgroundResource(R.drawable.toggle_miui);
        rlFaqsSetting.setOnClickListener(this);
        rlAppVersionSetting.setOnClickListener(this);
        imgToggleWallpaperCropSetting.setOnClickListener(this);
        rlResetTutorialSetting.setOnClickListener(this);
        rlPolicySetting.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One handler serves all five views, telling them apart by view id; an id with no case
        // does nothing.
        switch (v.getId()) {
            case R.id.rlFaqsSetting:
                Intent faqsIntent = new Intent(getActivity(), FAQsMiuiActivity.class);
                startActivity(faqsIntent);
                break;
            case R.id.rlAppVersionSetting:
                AppIconpackMiuiVersionDialog appIconpackVersionDialog = new AppIconpackMiuiVersionDialog(context);
                appIconpackVersionDialog.show();
                break;
            case R.id.imgToggleWallpaperCropSetting:
                // Reads the stored value, then sets the opposite drawable and saves the opposite
                // value together. The image and the preference stay in step: true turns to off,
                // false turns to on.
                if (SharedPreferenceUtils.isWallpaperCrop(context)) {
                    imgToggleWallpaperCropSetting.setBackgroundResource(R.drawable.toggle_miui);
                    SharedPreferenceUtils.setWallpaperCrop(context, false);
                } else {
                    imgToggleWallpaperCropSetting.setBackgroundResource(R.drawable.toggle_press_miui);
                    SharedPreferenceUtils.setWallpaperCrop(context, true);
                }
                break;
            case R.id.rlResetTutorialSetting:
                // The toast only confirms the action to the user.
                SharedPreferenceUtils.resetTutorial(context);
                Toast.makeText(context,"Tutorial Reset",Toast.LENGTH_SHORT).show();
                break;
            case R.id.rlPolicySetting:
                // The policy address comes from a string resource and opens in whatever app
                // handles ACTION_VIEW for that URI.
                Intent policyIntent = new Intent(Intent.ACTION_VIEW,Uri.parse(getContext().getString(R.string.policy)));
                startActivity(policyIntent);
                break;
        }
    }
}
