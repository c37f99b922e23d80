// Stand-in for de.amberhome.objects.appcompat.ACMenuItemWrapper (AppCompat library for B4A): wraps a MenuItem.
package de.amberhome.objects.appcompat;

import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ACMenuItemWrapper extends AbsObjectWrapper<MenuItem> {

	public ACMenuItemWrapper(MenuItem item) {
		setObject(item);
	}
}
