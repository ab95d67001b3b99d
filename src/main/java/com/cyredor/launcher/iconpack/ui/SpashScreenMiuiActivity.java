/*
 * Shows a full-screen logo while a background task reads icon and wallpaper file names from the
 * app's assets into the two manager singletons. When loading finishes, it waits two more seconds
 * and starts the main activity for a result. It finishes itself once that activity returns. Back
 * is ignored while the splash is showing.
 */
package com.cyredor.launcher.iconpack.ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.cyredor.launcher.iconpack.R;
import com.cyredor.launcher.iconpack.manager.IconMiuiManager;
import com.cyredor.launcher.iconpack.manager.WallpaperMiuiManager;
import com.cyredor.launcher.iconpack.model.Icon;
import com.cyredor.launcher.iconpack.model.Wallpaper;

import java.io.IOException;
import java.util.ArrayList;

public class SpashScreenMiuiActivity extends AppCompatActivity {
    /**
     * Used only to recognise the main activity's return in onActivityResult.
     */
    private static final int REQUEST_CODE_MAIN_ACTIVITY = 1001;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splashscreen_miui);
        initView();
    }

    private void initView(){
        ImageView imgSplashScreen = findViewById(R.id.imgSplashScreen);
        Glide.with(this).load(R.drawable.ic_logo_miui).into(imgSplashScreen);
        // Loading runs off the main thread, and navigation waits for it in onPostExecute.
        new LoadIconsTask().execute();
    }

    private class LoadIconsTask extends AsyncTask<Void, Void, Void>{
        @Override
        protected Void doInBackground(Void... voids) {
            // Cleared first because the Google, system and apps setters append to totalIcons;
            // without it a second run would count each icon twice.
            IconMiuiManager.getInstance().getTotalIcons().clear();
            // The order of the Google, system and apps calls fixes the order of totalIcons, while
            // games icons stay out of it.
            IconMiuiManager.getInstance().setGamesIcons(loadIcon("games"));
            IconMiuiManager.getInstance().setGoogleIcons(loadIcon("google"));
            IconMiuiManager.getInstance().setSystemIcons(loadIcon("system"));
            IconMiuiManager.getInstance().setAppsIcons(loadIcon("apps"));

            // The folder name is passed as is and also becomes each Wallpaper's folder field.
            WallpaperMiuiManager.getInstance().setWallpapers(loadWallpaper("Wallapers"));
            WallpaperMiuiManager.getInstance().setWallpaperMiui(loadWallpaper("MIUI 9"));

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            // onPostExecute runs on the main thread, so this Handler posts to the main looper. The
            // 2000 ms delay keeps the logo visible after loading ends.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    startMainActivity();
                }
            }, 2000);

        }
    }

    private ArrayList<Icon> loadIcon(String location){
        ArrayList<Icon> list = new ArrayList<>();
        try {
            // AssetManager.list gives the file names in the folder. Each name becomes one Icon,
            // and on an IOException the trace is printed and the list built so far is returned.
            for (String name : getAssets().list(location)){
                list.add(new Icon(name, location));
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return list;
    }

    private ArrayList<Wallpaper> loadWallpaper(String location){
        ArrayList<Wallpaper> list = new ArrayList<>();
        try {
            for (String name : getAssets().list(location)){
                list.add(new Wallpaper(name, location));
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        return list;
    }

    private void startMainActivity() {
        Intent intent = new Intent(this, MainMiuiActivity.class);
        // Started for a result so onActivityResult can close the splash once the main activity
        // exits.
        startActivityForResult(intent, REQUEST_CODE_MAIN_ACTIVITY);
        overridePendingTransition(R.anim.main_fadein, R.anim.wait_fadeout);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        switch (requestCode) {
            case REQUEST_CODE_MAIN_ACTIVITY:
                // Only the request code is checked, so any result code closes the splash.
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Activity would not close in this scenario
    }
}
