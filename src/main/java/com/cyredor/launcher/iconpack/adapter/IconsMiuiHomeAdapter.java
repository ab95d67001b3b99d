/*
 * Renders Icon items for a home-screen list, each row filling its image, name and folder text from
 * the Icon and passing taps to an OnItemIconsClickListenerInterface. The list is held by reference
 * and indexed directly by adapter position, there is one holder type, and the listener field is
 * looked up only when a tap happens.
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
import com.cyredor.launcher.iconpack.interfaces.OnItemIconsClickListenerInterface;
import com.cyredor.launcher.iconpack.model.Icon;
import com.cyredor.launcher.iconpack.view.LightTextView;
import com.cyredor.launcher.iconpack.view.RegularTextView;

import java.util.ArrayList;

public class IconsMiuiHomeAdapter extends RecyclerView.Adapter<IconsMiuiHomeAdapter.ViewHolder> {

  private Context context;
  private ArrayList<Icon> icons;
  private OnItemIconsClickListenerInterface onItemIconsClickListenerInterface;

  public IconsMiuiHomeAdapter(Context context, ArrayList<Icon> icons) {
    this.context = context;
    this.icons = icons;
  }

  public void setOnItemIconsClickListenerInterface(OnItemIconsClickListenerInterface onItemIconsClickListenerInterface) {
    this.onItemIconsClickListenerInterface = onItemIconsClickListenerInterface;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_home_miui, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    holder.bind(icons.get(position));
  }

  @Override
  public int getItemCount() {
    return icons.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    ImageView imgIcon;
    RegularTextView tvIconName;
    LightTextView tvFolder;

    /**
     * Views are looked up once per holder so that bind only sets values; the ids must exist in
     * item_icon_home_miui, or the fields stay null.
     */
    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      imgIcon = itemView.findViewById(R.id.imgItemIconHome);
      tvIconName = itemView.findViewById(R.id.imgNameItemIconHome);
      tvFolder = itemView.findViewById(R.id.txtFolderItemIconHome);
    }

    /**
     * All three views and the click handler are set on every bind, so a recycled holder never
     * keeps the text or click target of an earlier Icon.
     */
    public void bind(Icon icon) {
      imgIcon.setImageDrawable(icon.getIconImgDrawable(context));
      tvIconName.setText(icon.getIconName());
      tvFolder.setText(icon.getFolder());
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // setOnItemIconsClickListenerInterface must have been called before a tap, since the
          // field is dereferenced without a check.
          onItemIconsClickListenerInterface.onItemIconsClick(icon);
        }
      });
    }
  }
}
