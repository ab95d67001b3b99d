/*
 * Shows a fixed list of three launcher entries, and each row takes its logo, name and caption from
 * three parallel static arrays indexed by adapter position. No data comes from outside: the
 * constructor only stores the context, and rows have no click handling.
 */
package com.cyredor.launcher.iconpack.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyredor.launcher.iconpack.R;
import com.cyredor.launcher.iconpack.view.LightTextView;
import com.cyredor.launcher.iconpack.view.RegularTextView;

public class LauncherMiuiHomeAdapter extends RecyclerView.Adapter<LauncherMiuiHomeAdapter.ViewHolder> {

  private Context context;
  /**
   * Must equal the length of each array below, since bind indexes them directly and a larger count
   * would read past their ends.
   */
  private static final int COUNT = 3;
  private static final int[] id = {
      R.drawable.launcher_action_miui,
      R.drawable.launcher_adw_miui,
      R.drawable.launcher_apex_miui};

  private static final String[] name = {
      "Action Launcher",
      "ADW Launcher",
      "Apex Launcher"};

  private static final String[] content = {
      "Support Launcher",
      "Support Launcher",
      "Support Launcher"};

  public LauncherMiuiHomeAdapter(Context context) {
    this.context = context;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Only one row layout is used, and viewType is ignored.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_launcher_home_miui, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    holder.bind(position);
  }

  @Override
  public int getItemCount() {
    return COUNT;
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    private ImageView imageView;
    private RegularTextView tvName;
    private LightTextView tvContent;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      imageView = itemView.findViewById(R.id.imgItemLauncherHome);
      tvName = itemView.findViewById(R.id.txtNameItemLauncherHome);
      tvContent = itemView.findViewById(R.id.txtContentItemLauncherHome);
    }

    public void bind(int position) {
      // The same position picks the drawable, the name and the caption, so entries in the three
      // arrays must stay in matching order.
      imageView.setImageResource(id[position]);
      tvName.setText(name[position]);
      tvContent.setText(content[position]);
    }
  }
}
