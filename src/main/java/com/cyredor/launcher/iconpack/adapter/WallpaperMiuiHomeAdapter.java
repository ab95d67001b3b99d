/*
 * Shows wallpapers in a home list, with each row loading its image from bundled assets with Glide
 * and showing the same fixed title and caption for every item, and with taps passed to an
 * OnItemWallpapersClickListenerInterface. The wallpapers list is held by reference and indexed
 * directly by position. Unlike the list adapter, this one never displays the Wallpaper's name; it
 * uses only the folder and file name, to locate the image.
 */
package com.cyredor.launcher.iconpack.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyredor.launcher.iconpack.R;
import com.cyredor.launcher.iconpack.interfaces.OnItemWallpapersClickListenerInterface;
import com.cyredor.launcher.iconpack.model.Wallpaper;
import com.cyredor.launcher.iconpack.view.LightTextView;
import com.cyredor.launcher.iconpack.view.RegularTextView;

import java.util.ArrayList;

public class WallpaperMiuiHomeAdapter extends RecyclerView.Adapter<WallpaperMiuiHomeAdapter.ViewHolder> {

  private Context context;
  private ArrayList<Wallpaper> wallpapers;
  private OnItemWallpapersClickListenerInterface onItemWallpapersClickListenerInterface;

  public WallpaperMiuiHomeAdapter(Context context, ArrayList<Wallpaper> wallpapers) {
    this.context = context;
    this.wallpapers=wallpapers;
  }

  public void setOnItemWallpapersClickListenerInterface(OnItemWallpapersClickListenerInterface onItemWallpapersClickListenerInterface) {
    this.onItemWallpapersClickListenerInterface = onItemWallpapersClickListenerInterface;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallpaper_home_miui, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    holder.bind(wallpapers.get(position));
  }

  @Override
  public int getItemCount() {
    return wallpapers.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    private ImageView imgWallpaper;
    private RegularTextView tvName;
    private LightTextView tvContent;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      imgWallpaper = itemView.findViewById(R.id.imgItemWallpaperHome);
      tvName = itemView.findViewById(R.id.txtNameItemWallpaperHome);
      tvContent = itemView.findViewById(R.id.txtContentItemWallpaperHome);
    }

    public void bind(Wallpaper wallpaper) {
      String url = "file:///android_asset/" + wallpaper.getFolder() + "/" + wallpaper.getNameCrudeWallpaper();
      // Loading into the view replaces any pending Glide request for it, which keeps a recycled
      // row from showing an older image, and no fade animation is applied.
      Glide.with(context).load(Uri.parse(url)).dontAnimate().into(imgWallpaper);
      // These texts do not depend on the item, so every row shows the same title and caption.
      tvName.setText("Miui9");
      tvContent.setText("Wallpaper Collection");
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // setOnItemWallpapersClickListenerInterface must have been called beforehand, since the
          // field is used without a null check.
          onItemWallpapersClickListenerInterface.onItemWallpapersClick(wallpaper);
        }
      });
    }
  }
}
