// Stand-in for the material drawer library's account header: its result holds the header background.
package com.mikepenz.materialdrawer.accountswitcher;

import android.graphics.drawable.Drawable;

public class AccountHeader {
    public static class Result {
        public final Drawable background;

        public Result(Drawable background) {
            this.background = background;
        }
    }
}
