/*
 * A vertical row that inflates a MediumTextView title above a horizontally scrolling RecyclerView.
 * Callers set the title with setTextView and plug in an icon or a wallpaper adapter;
 * getRecyclerView exposes the list for further setup.
 */
package com.cyredor.launcher.iconpack.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyredor.launcher.iconpack.R;
import com.cyredor.launcher.iconpack.adapter.IconMiuiAdapter;
import com.cyredor.launcher.iconpack.adapter.WallpaperMiuiAdapter;

public class ListItemView extends LinearLayout {
	private MediumTextView textView;
	private RecyclerView recyclerView;

	public ListItemView(Context context) {
		super(context);
		init(context);
	}

	public ListItemView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public ListItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * Shared by all three constructors. Inflating with this as parent attaches the layout's
	 * children to this view, so the lookups below search inside it; the title id must resolve to a
	 * MediumTextView or the assignment throws ClassCastException.
	 */
	private void init(Context context) {
		setOrientation(VERTICAL);
		View root = inflate(context, R.layout.custom_list_item_miui, this);
		textView = root.findViewById(R.id.txtCustomListItem);
		recyclerView = root.findViewById(R.id.rclCustomListItem);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
		recyclerView.setLayoutManager(linearLayoutManager);
		// Tells the list that adapter content changes will not change its own size.
		recyclerView.setHasFixedSize(true);
	}

	public void setTextView(String s) {
		this.textView.setText(s);
	}

	/**
	 * Either overload replaces whatever adapter the list held before, so one row shows icons or
	 * wallpapers, never both.
	 */
	public void setAdapter(IconMiuiAdapter adapter) {
		this.recyclerView.setAdapter(adapter);
	}

	public void setAdapter(WallpaperMiuiAdapter adapter) {
		this.recyclerView.setAdapter(adapter);
	}

	public RecyclerView getRecyclerView() {
		return recyclerView;
	}
}
