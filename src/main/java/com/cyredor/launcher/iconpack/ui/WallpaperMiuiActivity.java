/*
 * Shows one wallpaper image bundled in the app's assets at full screen and applies it as the
 * device wallpaper on request. The Wallpaper passed in the starting intent gives the asset path,
 * which Glide loads into both a zoomable PhotoView and a plain ImageView. When the user applies
 * it, a stored crop preference decides which of the two views is captured into a Bitmap for
 * WallpaperManager. Permission state lives in isPermission, written by the listener that
 * checkPermission registers, and system permission results are routed back through the handler
 * that the same call creates. A one-time tap-target guide is shown on the first visit and then
 * recorded as done in preferences.
 */
package com.cyredor.launcher.iconpack.ui;

import android.Manifest;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.github.chrisbanes.photoview.PhotoView;
import com.cyredor.launcher.iconpack.R;
import com.cyredor.launcher.iconpack.RequestPermissionHandler;
import com.cyredor.launcher.iconpack.dialog.ShowSettingWallpaperMiuiDialog;
import com.cyredor.launcher.iconpack.model.Wallpaper;
import com.cyredor.launcher.iconpack.util.Constant;
import com.cyredor.launcher.iconpack.util.SharedPreferenceUtils;
import com.cyredor.launcher.iconpack.view.LightTextView;
import com.cyredor.launcher.iconpack.view.MediumTextView;
import com.cyredor.launcher.iconpack.view.RegularTextView;

import java.io.IOException;

public class WallpaperMiuiActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Read from the intent in initView; its folder and crude name build the asset path, and its
     * display name fills the header.
     */
    private Wallpaper wallpaper;
    private ImageView btnBack, imageView;
    private LightTextView btnSetting;
    private PhotoView photoView;
    private MediumTextView tvHeader;
    private RegularTextView btnSetHomeScreen;
    /**
     * Asset URI shared by both image views, so they always show the same file.
     */
    private String path;
    /**
     * Created anew on each checkPermission call and null until the first one;
     * onRequestPermissionsResult forwards to whichever instance was created last.
     */
    private RequestPermissionHandler mRequestPermissionHandler;
    /**
     * False until the permission listener reports success; doSetWallpaper applies the wallpaper
     * only when it is true.
     */
    private boolean isPermission;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature and the full-screen flag are set before setContentView, because
        // window features must be requested before content is added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_wallpaper_miui);
        this.initView();
    }

    private void initView() {
        // The starting intent must carry a Wallpaper under Constant.WALLPAPER_MODEL; if the extra
        // is missing this is null and the header line below throws.
        this.wallpaper = (Wallpaper) this.getIntent().getSerializableExtra(Constant.WALLPAPER_MODEL);
        this.btnBack = findViewById(R.id.btnBackAcWallpaper);
        this.btnSetting = findViewById(R.id.btnSettingsAcWallpaper);
        this.tvHeader = findViewById(R.id.txtHeaderAcWallpaper);
        this.btnSetHomeScreen = findViewById(R.id.btnSetHomescreenAcWallpaper);
        this.photoView = findViewById(R.id.ptvAcWallpaper);
        this.imageView = findViewById(R.id.imgAcWallpaper);
        this.tvHeader.setText(this.wallpaper.getNameWallpaper());
        this.path = "file:///android_asset/" + this.wallpaper.getFolder() + "/" + this.wallpaper.getNameCrudeWallpaper();
        // The same image is loaded twice: the PhotoView lets the user zoom and pan to choose a
        // crop, while the ImageView keeps the plain framing; dontAnimate skips Glide's transition.
        Glide.with(this).load(Uri.parse(this.path)).dontAnimate().into(this.photoView);
        Glide.with(this).load(Uri.parse(this.path)).dontAnimate().into(this.imageView);
        this.btnBack.setOnClickListener(this);
        this.btnSetting.setOnClickListener(this);
        this.btnSetHomeScreen.setOnClickListener(this);
        // Called last, so the guide's targets point at views that were already looked up above.
        this.showGuideMiuiIconpack();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnBackAcWallpaper:
                this.onBackPressed();
                break;
            case R.id.btnSettingsAcWallpaper:
                new ShowSettingWallpaperMiuiDialog(WallpaperMiuiActivity.this).show();
                break;
            case R.id.btnSetHomescreenAcWallpaper:
                this.doSetWallpaper();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    private void doSetWallpaper() {
        // Requests the permissions, then reads isPermission at once; whether it already reflects
        // this request depends on when the handler calls its listener, and a false value falls
        // through to the else branch.
        checkPermission();
        if (isPermission) {
            Bitmap bitmap;
            // With the crop preference on, the PhotoView's current zoomed and panned view is
            // captured; with it off (the default), the ImageView is captured.
            if (SharedPreferenceUtils.isWallpaperCrop(WallpaperMiuiActivity.this)) {
                // The drawing cache must be enabled before getDrawingCache returns a rendering of
                // the view; createBitmap then builds the wallpaper bitmap from that rendering.
                this.photoView.setDrawingCacheEnabled(true);
                bitmap = Bitmap.createBitmap(this.photoView.getDrawingCache());
            } else {
                this.imageView.setDrawingCacheEnabled(true);
                bitmap = Bitmap.createBitmap(this.imageView.getDrawingCache());
            }

            WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
            try {
                // setBitmap replaces the system wallpaper; a failure arrives as an IOException,
                // and only a toast reports it.
                wallpaperManager.setBitmap(bitmap);
                Toast.makeText(WallpaperMiuiActivity.this, "Wallpaper applied", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                Toast.makeText(WallpaperMiuiActivity.this, "Error !!!", Toast.LENGTH_SHORT).show();
            }
        } else {
            // Without the permission flag nothing is applied; the user is asked again and has to
            // tap the button once more after granting.
            checkPermission();
        }
    }

    public void checkPermission() {
        this.mRequestPermissionHandler = new RequestPermissionHandler();
        // Request code 123 travels with the system request, and the result comes back through
        // onRequestPermissionsResult below.
        this.mRequestPermissionHandler.requestPermission(WallpaperMiuiActivity.this, new String[]{
                Manifest.permission.INTERNET,
                Manifest.permission.SET_WALLPAPER,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.WAKE_LOCK,
                Manifest.permission.RECEIVE_BOOT_COMPLETED
        }, 123, new RequestPermissionHandler.RequestPermissionListener() {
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
        // Passes the result on so the handler can act on it; this relies on checkPermission having
        // created the handler first.
        this.mRequestPermissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void showGuideMiuiIconpack() {
        // The guide runs only once; the stored flag makes later visits skip it until resetTutorial
        // clears it.
        if (SharedPreferenceUtils.isWallActivityGuided(WallpaperMiuiActivity.this))
            return;

        // The first target points at the settings button and the second at the apply button, shown
        // in that order.
        new TapTargetSequence(WallpaperMiuiActivity.this)
                .targets(
                        TapTarget.forView(btnSetting, "Wallpaper settings", "Tap here to open wallpaper setting and enable wallpaper crop")
                                .outerCircleColor(R.color.colorAccent)
                                .outerCircleAlpha(0.96f)
                                .targetCircleColor(R.color.white)
                                .titleTextSize(20)
                                .titleTextColor(R.color.white)
                                .descriptionTextSize(18)
                                .descriptionTextColor(R.color.whiteTint)
                                .drawShadow(true)
                                .cancelable(true)
                                .tintTarget(true)
                                .transparentTarget(false)
                                .targetRadius(50),
                        TapTarget.forView(btnSetHomeScreen, "Apply wallpaper", "Tap here to set wallpaper as homescreen background")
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
                                .targetRadius(180))
                .listener(new TapTargetSequence.Listener() {
                    // These callbacks do nothing; completion is recorded below no matter how the
                    // sequence ends.
                    @Override
                    public void onSequenceFinish() {

                    }

                    @Override
                    public void onSequenceStep(TapTarget lastTarget, boolean targetClicked) {

                    }

                    @Override
                    public void onSequenceCanceled(TapTarget lastTarget) {

                    }
                }).start();
        // The flag is written right after start, not on finish, so a guide that is canceled or
        // interrupted also counts as seen.
        SharedPreferenceUtils.setWallActivityGuided(WallpaperMiuiActivity.this);
    }
}
