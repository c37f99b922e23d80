// Stand-in for the MSMaterialDrawer B4A library's account header builder.
package com.maximussoft.msmaterialdrawer;

import android.graphics.drawable.Drawable;

import anywheresoftware.b4a.BA;

import com.mikepenz.materialdrawer.accountswitcher.AccountHeader;

public class MSAccountHeaderBuilder {
    private Drawable background;

    public void Initialize(BA ba, String eventName) {
    }

    public void withHeaderBackground(Drawable drawable) {
        background = drawable;
    }

    public AccountHeader.Result build() {
        return new AccountHeader.Result(background);
    }
}
