// Stand-in for de.amberhome.objects.appcompat.AppCompatBase (AppCompat library for B4A): reads theme attributes.
package de.amberhome.objects.appcompat;

import android.util.TypedValue;

import anywheresoftware.b4a.BA;

public class AppCompatBase {

	/** The value of the theme attribute of that name in the theme of ba.context: the app's own attribute, else the framework's. */
	public int GetThemeAttribute(BA ba, String name) {
		int id = ba.context.getResources().getIdentifier(name, "attr", BA.packageName);
		if (id == 0) id = ba.context.getResources().getIdentifier(name, "attr", "android");
		TypedValue value = new TypedValue();
		ba.context.getTheme().resolveAttribute(id, value, true);
		return value.data;
	}
}
