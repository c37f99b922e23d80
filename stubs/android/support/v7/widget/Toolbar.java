// Stand-in for the Android support library's android.support.v7.widget.Toolbar: the framework's
// android.widget.Toolbar does the work.
package android.support.v7.widget;

import android.content.Context;

public class Toolbar extends android.widget.Toolbar {

	public interface OnMenuItemClickListener extends android.widget.Toolbar.OnMenuItemClickListener {
	}

	public Toolbar(Context context) {
		super(context);
	}
}
