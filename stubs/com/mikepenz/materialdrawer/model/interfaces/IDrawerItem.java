// Stand-in for the material drawer library's item interface: what a drawer row shows.
package com.mikepenz.materialdrawer.model.interfaces;

import android.content.Context;
import android.view.View;

public interface IDrawerItem {
    int getIdentifier();

    boolean isEnabled();

    View createView(Context context);
}
