// Stand-in for the material drawer library's primary and secondary items: a row with icon, name, badge and typeface.
package com.mikepenz.materialdrawer.model;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public class BaseDrawerItem implements IDrawerItem {
    private final boolean secondary;
    public String name, description, badge;
    public Drawable icon;
    public Object selectedIcon;
    public boolean enabled = true;
    public int identifier;
    public Typeface typeface;

    public BaseDrawerItem(boolean secondary) {
        this.secondary = secondary;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public BaseDrawerItem withSelectedIcon(Object icon) {
        selectedIcon = icon;
        return this;
    }

    public BaseDrawerItem withTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public int getIdentifier() {
        return identifier;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public View createView(Context context) {
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding((int) (16 * d), 0, (int) (16 * d), 0);
        row.setMinimumHeight((int) ((secondary ? 40 : 48) * d));
        ImageView iv = new ImageView(context);
        iv.setImageDrawable(icon);
        row.addView(iv);
        TextView title = new TextView(context);
        title.setText(name);
        title.setTextSize(secondary ? 13 : 15);
        title.setTextColor(enabled ? 0xFF212121 : 0xFF9E9E9E);
        title.setTypeface(typeface);
        title.setPadding((int) (16 * d), 0, 0, 0);
        row.addView(title, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        if (badge != null && badge.length() > 0) {
            TextView b = new TextView(context);
            b.setText(badge);
            row.addView(b);
        }
        row.setEnabled(enabled);
        return row;
    }
}
