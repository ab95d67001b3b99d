/*
 * Sets up a title-less dialog that inflates its preview layout once and keeps its image and name
 * views; setIcon then fills both from an Icon, so one dialog can show another icon by calling
 * setIcon again.
 */
package com.cyredor.launcher.iconpack.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;

import com.cyredor.launcher.iconpack.R;
import com.cyredor.launcher.iconpack.model.Icon;
import com.cyredor.launcher.iconpack.view.MediumTextView;

/**
 * Icon preview: the icon's image, large, with its name below.
 */
public class ShowIconsMiuiDialog extends Dialog {
    private ImageView imgIcon;
    private MediumTextView tvName;

    public ShowIconsMiuiDialog(Context context) {
        super(context);
        // requestWindowFeature has to run before setContentView adds content, so it comes first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_show_icons_miui);
        imgIcon = findViewById(R.id.imgIconShowIconsDialog);
        tvName = findViewById(R.id.txtNameShowIconsDialog);
    }

    public void setIcon(Icon icon) {
        imgIcon.setImageDrawable(icon.getIconImgDrawable(getContext()));
        tvName.setText(icon.getIconName());
    }
}
