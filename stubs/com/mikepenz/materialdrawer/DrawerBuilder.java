// Stand-in for the material drawer library's builder: collects the drawer's items.
package com.mikepenz.materialdrawer;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

import java.util.ArrayList;
import java.util.Arrays;

public class DrawerBuilder {
    public final ArrayList<IDrawerItem> items = new ArrayList<IDrawerItem>();

    public DrawerBuilder addDrawerItems(IDrawerItem... drawerItems) {
        items.addAll(Arrays.asList(drawerItems));
        return this;
    }
}
