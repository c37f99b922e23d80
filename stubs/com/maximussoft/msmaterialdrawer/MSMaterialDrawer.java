// Stand-in for the MSMaterialDrawer B4A library's drawer: a panel over the activity at the given edge, hidden until
// OpenDrawer, showing the header and one row per item. Clicking a row closes the drawer and raises
// <event>_itemclick(position, identifier).
package com.maximussoft.msmaterialdrawer;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

import com.mikepenz.materialdrawer.accountswitcher.AccountHeader;
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.List;

public class MSMaterialDrawer {
    private ScrollView panel;

    public MSMaterialDrawer() {
    }

    MSMaterialDrawer(final BA ba, final String eventName, int gravity, AccountHeader.Result header, List<IDrawerItem> items) {
        panel = new ScrollView(ba.context);
        panel.setBackgroundColor(0xFFFAFAFA);
        LinearLayout list = new LinearLayout(ba.context);
        list.setOrientation(LinearLayout.VERTICAL);
        panel.addView(list);
        if (header != null) {
            ImageView iv = new ImageView(ba.context);
            iv.setScaleType(ImageView.ScaleType.FIT_XY);
            iv.setImageDrawable(header.background);
            list.addView(iv, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Common.DipToCurrent(120)));
        }
        for (int i = 0; i < items.size(); i++) {
            final IDrawerItem item = items.get(i);
            final int position = i;
            View row = item.createView(ba.context);
            if (item.isEnabled()) {
                row.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        CloseDrawer();
                        ba.raiseEvent(v, eventName + "_itemclick", position, item.getIdentifier());
                    }
                });
            }
            list.addView(row);
        }
        int width = Common.PerXToCurrent(80, ba), height = Common.PerYToCurrent(100, ba);
        int left = (gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT ? Common.PerXToCurrent(100, ba) - width : 0;
        panel.setVisibility(View.GONE);
        ba.vg.addView(panel, new BALayout.LayoutParams(left, 0, width, height));
    }

    public void OpenDrawer() {
        panel.setVisibility(View.VISIBLE);
        panel.bringToFront();
    }

    public void CloseDrawer() {
        panel.setVisibility(View.GONE);
    }
}
