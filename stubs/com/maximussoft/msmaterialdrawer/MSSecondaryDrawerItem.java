// Stand-in for the MSMaterialDrawer B4A library's secondary item wrapper (a smaller row).
package com.maximussoft.msmaterialdrawer;

import anywheresoftware.b4a.BA;

import com.mikepenz.materialdrawer.model.BaseDrawerItem;

public class MSSecondaryDrawerItem extends MSPrimaryDrawerItem {
    @Override
    public void Initialize(BA ba) {
        item = new BaseDrawerItem(true);
    }
}
