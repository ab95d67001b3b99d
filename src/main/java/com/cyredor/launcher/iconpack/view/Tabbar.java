/*
 * A horizontal bottom tab bar with five tabs (home, apply, icons, wallpapers, settings), each
 * built from a clickable container, an icon and a RegularTextView label. A tap first reports the
 * matching fragment constant to the registered OnChangeTabListenerInterface, then calls
 * changeTabUI with the same constant. changeTabUI swaps every icon to its pressed or normal
 * drawable and colors the selected label colorAccent and the rest colorNoAccent. Because it is
 * public, callers can also move the highlight without a tap, and that path does not notify the
 * listener.
 */
package com.cyredor.launcher.iconpack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.cyredor.launcher.iconpack.R;
import com.cyredor.launcher.iconpack.interfaces.OnChangeTabListenerInterface;

import static com.cyredor.launcher.iconpack.util.Constant.APPLY_FRAGMENT;
import static com.cyredor.launcher.iconpack.util.Constant.HOME_FRAGMENT;
import static com.cyredor.launcher.iconpack.util.Constant.ICONS_FRAGMENT;
import static com.cyredor.launcher.iconpack.util.Constant.SETTINGS_FRAGMENT;
import static com.cyredor.launcher.iconpack.util.Constant.WALLPAPERS_FRAGMENT;

public class Tabbar extends LinearLayout implements View.OnClickListener {
	/**
	 * Only the containers receive clicks; icons and labels are only restyled.
	 */
	private LinearLayout tabHome, tabApply, tabIcon, tabWallpaper, tabSettings;
	private ImageView icHome, icApply, icIcon, icWallpaper, icSettings;
	private RegularTextView tvHome, tvApply, tvIcon, tvWallpaper, tvSettings;

	public Tabbar(Context context) {
		super(context);
		init(context);
	}

	public Tabbar(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public Tabbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Shared by all constructors: inflates into this view, binds the fifteen child views by id,
	 * sets the starting icons and registers this as click handler of the five containers. Each id
	 * must resolve to the declared type or the assignment throws ClassCastException.
	 */
	private void init(Context context) {
		setOrientation(HORIZONTAL);
		View root = inflate(context, R.layout.custom_tabbar_miui, this);

		//Init Layout
		tabHome = root.findViewById(R.id.tabHome);
		tabApply = root.findViewById(R.id.tabApply);
		tabIcon = root.findViewById(R.id.tabIcon);
		tabWallpaper = root.findViewById(R.id.tabWallpapers);
		tabSettings = root.findViewById(R.id.tabSettings);
		//Init Img
		icHome = root.findViewById(R.id.imgTabHome);
		icApply = root.findViewById(R.id.imgTabApply);
		icIcon = root.findViewById(R.id.imgTabIcon);
		icWallpaper = root.findViewById(R.id.imgTabWallpapers);
		icSettings = root.findViewById(R.id.imgTabSettings);
		//Init Textview
		tvHome = root.findViewById(R.id.txtTabHome);
		tvApply = root.findViewById(R.id.txtTabApply);
		tvIcon = root.findViewById(R.id.txtTabIcon);
		tvWallpaper = root.findViewById(R.id.txtTabWallpapers);
		tvSettings = root.findViewById(R.id.txtTabSettings);

		//Init default image
		icHome.setBackgroundResource(R.drawable.ic_home_press_miui);
		// Icons start as if home is selected, matching changeTabUI(HOME_FRAGMENT). Label colors are
		// not set here, so they keep the layout's values until changeTabUI runs.
		icApply.setBackgroundResource(R.drawable.ic_apply_miui);
		icIcon.setBackgroundResource(R.drawable.ic_icon_miui);
		icWallpaper.setBackgroundResource(R.drawable.ic_wallpaper_miui);
		icSettings.setBackgroundResource(R.drawable.ic_setting_miui);
		
		//add event
		tabHome.setOnClickListener(this);
		tabApply.setOnClickListener(this);
		tabIcon.setOnClickListener(this);
		tabWallpaper.setOnClickListener(this);
		tabSettings.setOnClickListener(this);
	}

	/**
	 * Receives the selected fragment constant on every tab tap. It must be set before the first
	 * tap, because onClick calls it without a null check and would throw NullPointerException.
	 */
	private OnChangeTabListenerInterface onChangeTabListenerInterface;

	public void setOnChangeTabListenerInterface(OnChangeTabListenerInterface onChangeTabListenerInterface) {
		this.onChangeTabListenerInterface = onChangeTabListenerInterface;
	}

	/**
	 * Exposes the home container; calling performClick on it goes through onClick, so it both
	 * notifies the listener and updates the highlight.
	 */
	public LinearLayout getTabHome() {
		return tabHome;
	}

	@Override
	public void onClick(View v) {
		// The listener is notified before the UI changes, so if it throws, the old highlight
		// stays. Tapping the tab that is already selected notifies again and repaints the same
		// state. An id matching no case does nothing.
		switch (v.getId()) {
			case R.id.tabApply:{
				onChangeTabListenerInterface.onChangeTab(APPLY_FRAGMENT);
				changeTabUI(APPLY_FRAGMENT);
				break;
			}
			case R.id.tabHome:{
				onChangeTabListenerInterface.onChangeTab(HOME_FRAGMENT);
				changeTabUI(HOME_FRAGMENT);
				break;
			}
			case R.id.tabIcon:{
				onChangeTabListenerInterface.onChangeTab(ICONS_FRAGMENT);
				changeTabUI(ICONS_FRAGMENT);
				break;
			}
			case R.id.tabSettings:{
				onChangeTabListenerInterface.onChangeTab(SETTINGS_FRAGMENT);
				changeTabUI(SETTINGS_FRAGMENT);
				break;
			}
			case R.id.tabWallpapers:{
				onChangeTabListenerInterface.onChangeTab(WALLPAPERS_FRAGMENT);
				changeTabUI(WALLPAPERS_FRAGMENT);
				break;
			}
		}
	}

	/**
	 * Repaints all ten child views for one selected tab: the chosen icon gets its press drawable
	 * and its label colorAccent, every other icon its normal drawable and colorNoAccent. For
	 * example, ICONS_FRAGMENT shows ic_icon_press_miui and accents only tvIcon. The fragment
	 * constants must be distinct compile-time constants to serve as case labels; a pos matching
	 * none leaves the bar unchanged.
	 */
	public void changeTabUI(int pos){
		switch (pos){
			case HOME_FRAGMENT:{
				icHome.setBackgroundResource(R.drawable.ic_home_press_miui);
				icApply.setBackgroundResource(R.drawable.ic_apply_miui);
				icIcon.setBackgroundResource(R.drawable.ic_icon_miui);
				icWallpaper.setBackgroundResource(R.drawable.ic_wallpaper_miui);
				icSettings.setBackgroundResource(R.drawable.ic_setting_miui);

				tvHome.setTextColor(getResources().getColor(R.color.colorAccent));
				tvApply.setTextColor(getResources().getColor(R.color.colorNoAccent));
				tvIcon.setTextColor(getResources().getColor(R.color.colorNoAccent));
				tvWallpaper.setTextColor(getResources().getColor(R.color.colorNoAccent));
				tvSettings.setTextColor(getResources().getColor(R.color.colorNoAccent));
				break;
			}
			case APPLY_FRAGMENT:{
				icHome.setBackgroundResource(R.drawable.ic_home_miui);
				icApply.setBackgroundResource(R.drawable.ic_apply_press_miui);
				icIcon.setBackgroundResource(R.drawable.ic_icon_miui);
				icWallpaper.setBackgroundResource(R.drawable.ic_wallpaper_miui);
				icSettings.setBackgroundResource(R.drawable.ic_setting_miui);

				tvHome.setTextColor(getResources().getColor(R.color.colorNoAccent));
				tvApply.setTextColor(getResources().getColor(R.color.colorAccent));
				tvIcon.setTextColor(getResources().getColor(R.color.colorNoAccent));
				tvWallpaper.setTextColor(getResources().getColor(R.color.colorNoAccent));
				tvSettings.setTextColor(getResources().getColor(R.color.colorNoAccent));
				break;
			}
			case ICONS_FRAGMENT:{
				icHome.setBackgroundResource(R.drawable.ic_home_miui);
				icApply.setBackgroundResource(R.drawable.ic_apply_miui);
				icIcon.setBackgroundResource(R.drawable.ic_icon_press_miui);
				icWallpaper.setBackgroundResource(R.drawable.ic_wallpaper_miui);
				icSettings.setBackgroundResource(R.drawable.ic_setting_miui);

				tvHome.setTextColor(getResources().getColor(R.color.colorNoAccent));
				tvApply.setTextColor(getResources().getColor(R.color.colorNoAccent));
				tvIcon.setTextColor(getResources().getColor(R.color.colorAccent));
				tvWallpaper.setTextColor(getResources().getColor(R.color.colorNoAccent));
				tvSettings.setTextColor(getResources().getColor(R.color.colorNoAccent));
				break;
			}
			case WALLPAPERS_FRAGMENT:{
				icHome.setBackgroundResource(R.drawable.ic_home_miui);
				icApply.setBackgroundResource(R.drawable.ic_apply_miui);
				icIcon.setBackgroundResource(R.drawable.ic_icon_miui);
				icWallpaper.setBackgroundResource(R.drawable.ic_wallpaper_press_miui);
				icSettings.setBackgroundResource(R.drawable.ic_setting_miui);

				tvHome.setTextColor(getResources().getColor(R.color.colorNoAccent));
				tvApply.setTextColor(getResources().getColor(R.color.colorNoAccent));
				tvIcon.setTextColor(getResources().getColor(R.color.colorNoAccent));
				tvWallpaper.setTextColor(getResources().getColor(R.color.colorAccent));
				tvSettings.setTextColor(getResources().getColor(R.color.colorNoAccent));
				break;
			}
			case SETTINGS_FRAGMENT:{
				icHome.setBackgroundResource(R.drawable.ic_home_miui);
				icApply.setBackgroundResource(R.drawable.ic_apply_miui);
				icIcon.setBackgroundResource(R.drawable.ic_icon_miui);
				icWallpaper.setBackgroundResource(R.drawable.ic_wallpaper_miui);
				icSettings.setBackgroundResource(R.drawable.ic_setting_press_miui);

				tvHome.setTextColor(getResources().getColor(R.color.colorNoAccent));
				tvApply.setTextColor(getResources().getColor(R.color.colorNoAccent));
				tvIcon.setTextColor(getResources().getColor(R.color.colorNoAccent));
				tvWallpaper.setTextColor(getResources().getColor(R.color.colorNoAccent));
				tvSettings.setTextColor(getResources().getColor(R.color.colorAccent));
				break;
			}
		}
	}
}
