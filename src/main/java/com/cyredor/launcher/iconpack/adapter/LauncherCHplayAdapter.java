/*
 * Builds one flat list from two launcher lists, an "Installed" section and a "Supported" section,
 * each preceded by a header row. getItemCount, getItemViewType and getLauncher share one position
 * layout and must change together. With installed launchers, position 0 is the installed header,
 * followed by the installed items, then the supported header, then the supported items. With none
 * installed, only the supported header and its items appear. Header rows use a header layout with
 * a custom font, and item rows show a launcher logo and report taps to an
 * OnItemApplyClickListenerInterface.
 */
package com.cyredor.launcher.iconpack.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyredor.launcher.iconpack.R;
import com.cyredor.launcher.iconpack.interfaces.OnItemApplyClickListenerInterface;
import com.cyredor.launcher.iconpack.model.SupportLauncher;
import com.cyredor.launcher.iconpack.util.Constant;

import java.util.ArrayList;

public class LauncherCHplayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * These values come from Constant and serve as case labels in onBindViewHolder, so they must be
   * distinct compile-time constants.
   */
  private static final int VIEW_TYPE_HEADER_INSTALL = Constant.INSTALLED_LAUNCHERS_HEADER;
  private static final int VIEW_TYPE_HEADER_SUPPORT = Constant.SUPPORTED_LAUNCHERS_HEADER;
  private static final int VIEW_TYPE_ITEM_INSTALL = Constant.INSTALLED_LAUNCHER;
  private static final int VIEW_TYPE_ITEM_SUPPORT = Constant.LAUNCHER;
  private Context context;
  private ArrayList<SupportLauncher> supportLaunchers;
  private ArrayList<SupportLauncher> installedLaunchers;
  private OnItemApplyClickListenerInterface onItemApplyClickListenerInterface;

  public LauncherCHplayAdapter(Context context, ArrayList<SupportLauncher> installedLaunchers, ArrayList<SupportLauncher> supportLaunchers) {
    this.context = context;
    this.supportLaunchers = supportLaunchers;
    this.installedLaunchers = installedLaunchers;
  }

  public void setOnItemApplyClickListenerInterface(OnItemApplyClickListenerInterface onItemApplyClickListenerInterface) {
    this.onItemApplyClickListenerInterface = onItemApplyClickListenerInterface;
  }

  @NonNull
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Both header types share one layout; every other view type gets the launcher item layout.
    if (viewType == VIEW_TYPE_HEADER_INSTALL || viewType == VIEW_TYPE_HEADER_SUPPORT) {
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_header_apply_miui, parent, false);
      return new ViewHolderHeader(view);
    }
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_launcher_apply_miui, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    int viewType = getItemViewType(position);
    switch (viewType) {
      case VIEW_TYPE_ITEM_INSTALL:
      case VIEW_TYPE_ITEM_SUPPORT:
       // The listener is passed in at bind time and captured by the click handler, so a listener
       // set after a row is bound takes effect only once that row is rebound.
       SupportLauncher supportLauncher =getLauncher(position,viewType);
       ((ViewHolder)holder).bind(supportLauncher,onItemApplyClickListenerInterface);
        break;
      case VIEW_TYPE_HEADER_INSTALL:
        ((ViewHolderHeader) holder).tvContent.setText("Installed");
        break;
      case VIEW_TYPE_HEADER_SUPPORT:
        ((ViewHolderHeader) holder).tvContent.setText("Supported");
        break;
    }
  }

  // Positions are offset by the header rows that precede each section.
  private SupportLauncher getLauncher(int position, int viewType) {
    // With 2 installed and 3 supported launchers, the installed rows are positions 1 and 2, which
    // map to indexes 0 and 1.
    if (viewType == VIEW_TYPE_ITEM_INSTALL){
      return installedLaunchers.get(position - 1);
    }else if(viewType == VIEW_TYPE_ITEM_SUPPORT){
      if(installedLaunchers.isEmpty()){
        return supportLaunchers.get(position - 1);
      }
      // In that same example the supported rows are positions 4 to 6, and 4 - 2 - 2 = 0 through 6
      // - 2 - 2 = 2; the extra 2 skips both header rows.
      return supportLaunchers.get(position - installedLaunchers.size() - 2);
    }
    return null;
  }

  @Override
  public int getItemViewType(int position) {
    if (installedLaunchers.isEmpty()) {
      if (position == 0) {
        return VIEW_TYPE_HEADER_SUPPORT;
      } else {
        return VIEW_TYPE_ITEM_SUPPORT;
      }
    } else if (position == 0) {
      return VIEW_TYPE_HEADER_INSTALL;
    } else if (position == installedLaunchers.size() + 1) {
      return VIEW_TYPE_HEADER_SUPPORT;
    } else if(position >0 && position <= installedLaunchers.size()){
      return VIEW_TYPE_ITEM_INSTALL;
    }
    return VIEW_TYPE_ITEM_SUPPORT;
  }

  @Override
  public int getItemCount() {
    // With no installed launchers the list is the supported header plus its items, so an empty
    // supported list still yields one header row.
    if (installedLaunchers.isEmpty()) {
      return supportLaunchers.size() + 1;
    }
    // The two extra rows are the two headers, so 2 installed and 3 supported give 7.
    return (installedLaunchers.size() + supportLaunchers.size() + 2);
  }

  private class ViewHolder extends RecyclerView.ViewHolder {
    ImageView imgLogoLauncher;

    ViewHolder(View view) {
      super(view);
      imgLogoLauncher = view.findViewById(R.id.imgLogoLauncherApply);
    }

    void bind(final SupportLauncher launcher, final OnItemApplyClickListenerInterface listener) {
      imgLogoLauncher.setImageResource(launcher.getIdLogo());
      itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          listener.onItemApplyClick(launcher);
        }
      });
    }
  }

  private class ViewHolderHeader extends RecyclerView.ViewHolder {
    TextView tvContent;
    ViewHolderHeader(View view) {
      super(view);
      // The font is loaded from assets each time a header holder is created, while the header text
      // itself is set later in onBindViewHolder.
      Typeface customFontMedium = Typeface.createFromAsset(context.getAssets(), Constant.FONTS_MEDIUM);
      tvContent = view.findViewById(R.id.txtContentItemApply);
      tvContent.setTypeface(customFontMedium);
    }
  }
}
