// Stand-in for the MSMaterialDrawer B4A library's drawer builder.
package com.maximussoft.msmaterialdrawer;

import anywheresoftware.b4a.BA;

import com.mikepenz.materialdrawer.DrawerBuilder;
import com.mikepenz.materialdrawer.accountswitcher.AccountHeader;

public class MSMaterialDrawerBuilder {
    private BA ba;
    private String eventName;
    private int gravity = android.view.Gravity.LEFT;
    private AccountHeader.Result header;
    private final DrawerBuilder builder = new DrawerBuilder();

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
    }

    public void withDrawerGravity(int gravity) {
        this.gravity = gravity;
    }

    public void withAccountHeader(AccountHeader.Result header) {
        this.header = header;
    }

    public Object getObject() {
        return builder;
    }

    public MSMaterialDrawer Build() {
        return new MSMaterialDrawer(ba, eventName, gravity, header, builder.items);
    }
}
