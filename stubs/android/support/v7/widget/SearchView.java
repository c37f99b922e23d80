// Stand-in for the Android support library's android.support.v7.widget.SearchView: the framework's
// android.widget.SearchView does the work.
package android.support.v7.widget;

import android.content.Context;

public class SearchView extends android.widget.SearchView {

	public interface OnQueryTextListener extends android.widget.SearchView.OnQueryTextListener {
	}

	public SearchView(Context context) {
		super(context);
	}
}
