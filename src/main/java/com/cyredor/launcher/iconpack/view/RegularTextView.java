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
 * font used for the application: <b>Helvetica Neue Regular<b/>
 **/

@SuppressLint("AppCompatCustomView")
public class RegularTextView extends TextView {

    public RegularTextView(Context context) {
        super(context);
        setTypeface(context);
    }

    public RegularTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setTypeface(context);
    }

    public RegularTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(context);
    }

    /**
     * Loads the regular asset font and applies it. Every constructor calls this after super, so it
     * replaces any typeface set through XML attributes. A missing asset file makes createFromAsset
     * throw.
     */
    public void setTypeface(Context context) {
        Typeface typeface = Typeface.createFromAsset(context.getAssets(), Constant.FONTS_NORMAL);
        setTypeface(typeface);
    }
}
