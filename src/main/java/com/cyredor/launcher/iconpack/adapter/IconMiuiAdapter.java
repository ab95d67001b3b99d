/*
 * Shows a list of Icon objects as rows, each with the icon's drawable and name, and passes a row
 * tap to the registered OnItemIconsClickListenerInterface. The adapter keeps the caller's
 * ArrayList by reference, so the item count and bound data follow that list, and the caller must
 * notify the adapter after changing it. The click listener is read from the field when a tap
 * happens, so it can be set after the adapter is attached but must be set before any row is
 * tapped.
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
import com.cyredor.launcher.iconpack.view.RegularTextView;

import java.util.ArrayList;

public class IconMiuiAdapter extends RecyclerView.Adapter<IconMiuiAdapter.ViewHolder> {

  private Context context;
  private ArrayList<Icon> icons;
  private OnItemIconsClickListenerInterface onItemIconsClickListenerInterface;

  public IconMiuiAdapter(Context context, ArrayList<Icon> icons) {
    this.context = context;
    this.icons = icons;
  }

  public void setOnItemIconsClickListenerInterface(OnItemIconsClickListenerInterface onItemIconsClickListenerInterface) {
    this.onItemIconsClickListenerInterface = onItemIconsClickListenerInterface;
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon_custom_list_icon_miui, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    // Binding runs each time a row scrolls in, so bind reassigns the image, the text and the click
    // handler to overwrite whatever a recycled holder showed before.
    holder.bind(icons.get(position));
  }

  @Override
  public int getItemCount() {
    return icons.size();
  }

  public class ViewHolder extends RecyclerView.ViewHolder {
    ImageView imgItemIconCustom;
    RegularTextView txtNameItemIconCustom;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      imgItemIconCustom = itemView.findViewById(R.id.imgItemIconCustom);
      txtNameItemIconCustom = itemView.findViewById(R.id.txtNameItemIconCustom);
    }

    /**
     * The anonymous click handler captures this icon, so a tap always reports the item now bound
     * to the row, not the one it held before recycling.
     */
    public void bind(Icon icon) {
      imgItemIconCustom.setImageDrawable(icon.getIconImgDrawable(context));
      txtNameItemIconCustom.setText(icon.getIconName());
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          onItemIconsClickListenerInterface.onItemIconsClick(icon);
        }
      });
    }

    public ImageView getImgIcon() {
      return imgItemIconCustom;
    }
  }
}
