/*
 * Stand-in for PhotoView 2.x, which no registry serves: the zoomable ImageView under its 2.x name,
 * handing all the work on to PhotoView 1.2.4 (com.github.chrisbanes.photoview:library).
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

public class PhotoView extends uk.co.senab.photoview.PhotoView {

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
