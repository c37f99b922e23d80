// Stand-in for de.amberhome.objects.appcompat.ACMenuWrapper (AppCompat library for B4A): wraps a Menu.
package de.amberhome.objects.appcompat;

import android.view.Menu;

import anywheresoftware.b4a.AbsObjectWrapper;

public class ACMenuWrapper extends AbsObjectWrapper<Menu> {

	public ACMenuWrapper(Menu menu) {
		setObject(menu);
	}
}
