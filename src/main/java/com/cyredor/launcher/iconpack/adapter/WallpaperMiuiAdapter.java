/*
 * Displays Wallpaper thumbnails in a list, loading each image from the app's bundled assets with
 * Glide and passing a row tap to an OnItemWallpapersClickListenerInterface. Rows map directly onto
 * the wallpapers list, which is held by reference. The name view is filled but then hidden, so
 * only the image shows.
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
import com.cyredor.launcher.iconpack.view.RegularTextView;

import java.util.ArrayList;

public class WallpaperMiuiAdapter extends RecyclerView.Adapter<WallpaperMiuiAdapter.ViewHolder> {

  private Context context;
  private ArrayList<Wallpaper> wallpapers;
  private OnItemWallpapersClickListenerInterface onItemWallpapersClickListenerInterface;

  public WallpaperMiuiAdapter(Context context, ArrayList<Wallpaper> wallpapers) {
    this.context = context;
    this.wallpapers = wallpapers;
  }

  public void setOnItemWallpapersClickListenerInterface(OnItemWallpapersClickListenerInterface onItemWallpapersClickListenerInterface) {
    this.onItemWallpapersClickListenerInterface = onItemWallpapersClickListenerInterface;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(
        R.layout.item_wallpaper_custom_list_wallpaper_miui, parent, false);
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
    private ImageView imageView;
    private RegularTextView textView;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      imageView = itemView.findViewById(R.id.imgItemWallpaperCustom);
      textView = itemView.findViewById(R.id.imgNameItemWallpaperCustom);
    }

    public void bind(Wallpaper wallpaper) {
      String url = "file:///android_asset/" + wallpaper.getFolder() + "/" + wallpaper.getNameCrudeWallpaper();
      // Glide loads asynchronously and replaces any earlier request on the same ImageView, so a
      // recycled holder does not end up showing the previous wallpaper, and dontAnimate drops the
      // fade-in.
      Glide.with(context).load(Uri.parse(url)).dontAnimate().into(imageView);
      textView.setText(wallpaper.getNameWallpaper());
      // The text is still set, but GONE removes the view from the layout as well as from sight.
      textView.setVisibility(View.GONE);
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // The listener field is read at tap time and must be set before any row is tapped.
          onItemWallpapersClickListenerInterface.onItemWallpapersClick(wallpaper);
        }
      });
    }

    /**
     * Returns the holder's image view so code outside the holder can reach the view Glide loads
     * into.
     */
    public ImageView getImageView() {
      return imageView;
    }
  }
}
