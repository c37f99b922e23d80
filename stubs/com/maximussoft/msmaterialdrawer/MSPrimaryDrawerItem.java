// Stand-in for the MSMaterialDrawer B4A library's primary item wrapper.
package com.maximussoft.msmaterialdrawer;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

import com.mikepenz.materialdrawer.model.BaseDrawerItem;

public class MSPrimaryDrawerItem {
    protected BaseDrawerItem item;

    public void Initialize(BA ba) {
        item = new BaseDrawerItem(false);
    }

    public Object getObject() {
        return item;
    }

    public void setName(String name) {
        item.name = name;
    }

    public void setIcon(Drawable icon) {
        item.icon = icon;
    }

    public void setBadge(String badge) {
        item.badge = badge;
    }

    public void setEnabled(boolean enabled) {
        item.enabled = enabled;
    }

    public void setIdentifier(int identifier) {
        item.identifier = identifier;
    }
}
