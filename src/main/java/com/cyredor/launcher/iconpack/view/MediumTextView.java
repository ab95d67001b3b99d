package com.cyredor.launcher.iconpack.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.cyredor.launcher.iconpack.util.Constant;

/**
 * API gets the font from the assets configuration, and apply the font for the textview
 * font used for the application: <b>Helvetica Neue Medium<b/>
 **/

@SuppressLint("AppCompatCustomView")
public class MediumTextView extends TextView {

	public MediumTextView(Context context) {
		super(context);
		setTypeface(context);
	}

	public MediumTextView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		setTypeface(context);
	}

	public MediumTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setTypeface(context);
	}

	/**
	 * Every constructor calls this after super, so the medium asset font replaces any XML
	 * typeface. createFromAsset throws if the file is missing.
	 */
	public void setTypeface(Context context) {
		Typeface typeface = Typeface.createFromAsset(context.getAssets(), Constant.FONTS_MEDIUM);
		setTypeface(typeface);
	}
}
