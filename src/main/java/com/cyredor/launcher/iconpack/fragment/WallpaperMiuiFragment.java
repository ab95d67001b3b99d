/*
 * Shows two wallpaper lists, each a titled ListItemView filled from the WallpaperMiuiManager
 * singleton, and opens WallpaperMiuiActivity for the wallpaper the user taps. The fragment gets
 * its context from the one-argument constructor or from onAttach. It builds both adapters in
 * onViewCreated, after the layout is inflated. Both adapters report taps back to this fragment
 * through OnItemWallpapersClickListenerInterface, so one handler serves both lists.
 */
package com.cyredor.launcher.iconpack.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.cyredor.launcher.iconpack.R;
import com.cyredor.launcher.iconpack.adapter.WallpaperMiuiAdapter;
import com.cyredor.launcher.iconpack.interfaces.OnItemWallpapersClickListenerInterface;
import com.cyredor.launcher.iconpack.manager.WallpaperMiuiManager;
import com.cyredor.launcher.iconpack.model.Wallpaper;
import com.cyredor.launcher.iconpack.ui.WallpaperMiuiActivity;
import com.cyredor.launcher.iconpack.util.Constant;
import com.cyredor.launcher.iconpack.view.ListItemView;

@SuppressLint("ValidFragment")
public class WallpaperMiuiFragment extends Fragment implements OnItemWallpapersClickListenerInterface {
    /**
     * Used to build the adapters. The constructor sets it and onAttach overwrites it, so once the
     * view exists it holds the host the fragment is attached to.
     */
    private Context context;
    private ListItemView wallpaperMiui;
    private ListItemView wallpapers;

    public WallpaperMiuiFragment(Context context){
        this.context = context;
    }

    /**
     * The system re-creates the fragment with this constructor after a rotation or a process
     * restore; onAttach then gives it the context.
     */
    public WallpaperMiuiFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // onAttach runs before onCreateView, so initView always sees this value rather than a
        // context from an earlier host.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_wallpaper_miui, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The lists are wired only after the view tree exists, since initView looks up child views
        // by id.
        initView(view);
    }

    /**
     * The manager's lists are read at this moment, so they must already be filled, as the splash
     * screen does, or the rows show nothing.
     */
    private void initView(View view){
        wallpaperMiui = view.findViewById(R.id.listitemMIUIWallpapers);
        wallpaperMiui.setTextView("MIUI 9");
        WallpaperMiuiAdapter wallpaperMiuiAdapter = new WallpaperMiuiAdapter(context, WallpaperMiuiManager.getInstance().getWallpaperMiui());
        wallpaperMiuiAdapter.setOnItemWallpapersClickListenerInterface(this);
        wallpaperMiui.setAdapter(wallpaperMiuiAdapter);

        wallpapers = view.findViewById(R.id.listitemWallpapers);
        // This title is the same string as the asset folder the splash screen reads this list
        // from.
        wallpapers.setTextView("Wallapers");
        WallpaperMiuiAdapter wallpapersAdapter = new WallpaperMiuiAdapter(context, WallpaperMiuiManager.getInstance().getWallpapers());
        wallpapersAdapter.setOnItemWallpapersClickListenerInterface(this);
        wallpapers.setAdapter(wallpapersAdapter);
    }

    @Override
    public void onItemWallpapersClick(Wallpaper model) {
        // The Wallpaper goes into the intent under the Constant.WALLPAPER_MODEL key. This works
        // because Wallpaper is Serializable.
        Intent intent = new Intent(getActivity(), WallpaperMiuiActivity.class);
        intent.putExtra(Constant.WALLPAPER_MODEL, model);
        startActivity(intent);
    }
}
