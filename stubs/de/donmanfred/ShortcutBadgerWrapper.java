// Stand-in for the ShortcutBadger B4A wrapper: hands on to the ShortcutBadger library.
package de.donmanfred;

import android.content.Context;

import anywheresoftware.b4a.BA;
import me.leolin.shortcutbadger.ShortcutBadger;

public class ShortcutBadgerWrapper {
    private Context context;

    public void Initialize(BA ba) {
        context = ba.context;
    }

    public void applyCount(int count) {
        ShortcutBadger.applyCount(context, count);
    }
}
