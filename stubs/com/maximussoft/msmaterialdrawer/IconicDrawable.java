// Stand-in for the MSMaterialDrawer B4A library's icon-font drawable: a plain solid shape in the set colour and size.
package com.maximussoft.msmaterialdrawer;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class IconicDrawable {
    private final GradientDrawable shape = new GradientDrawable();

    /** The icon's name (a glyph of the icon font) is not drawn: every icon is a rounded square. */
    public void Initialize(BA ba, String icon) {
        shape.setCornerRadius(4 * Common.Density);
        sizeDp(24);
    }

    public void setColor(int color) {
        shape.setColor(color);
    }

    public void sizeDp(int size) {
        int px = (int) (size * Common.Density);
        shape.setSize(px, px);
        shape.setBounds(0, 0, px, px);
    }

    public Drawable getDrawable() {
        return shape;
    }
}
