// Stand-in for the material drawer library's section item: a header row, with a divider line above it if asked.
package com.mikepenz.materialdrawer.model;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public class SectionDrawerItem implements IDrawerItem {
    private String name;
    private boolean divider;
    private Typeface typeface;

    public void setName(String name) {
        this.name = name;
    }

    public void setDivider(boolean divider) {
        this.divider = divider;
    }

    public SectionDrawerItem withTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public int getIdentifier() {
        return -1;
    }

    public boolean isEnabled() {
        return false;
    }

    public View createView(Context context) {
        float d = context.getResources().getDisplayMetrics().density;
        LinearLayout section = new LinearLayout(context);
        section.setOrientation(LinearLayout.VERTICAL);
        if (divider) {
            View line = new View(context);
            line.setBackgroundColor(0xFFBDBDBD);
            section.addView(line, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.max(1, (int) d)));
        }
        TextView title = new TextView(context);
        title.setText(name);
        title.setTextColor(0xFF757575);
        title.setTypeface(typeface);
        title.setPadding((int) (16 * d), (int) (8 * d), (int) (16 * d), (int) (8 * d));
        section.addView(title);
        return section;
    }
}
