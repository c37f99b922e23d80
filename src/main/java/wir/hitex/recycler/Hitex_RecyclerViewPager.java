package wir.hitex.recycler;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import com.recyclerviewpager.RecyclerViewPager;

/**
 * Wraps a pager view that shows one page at a time; a Hitex_TabLayout built over it moves it to
 * the page of the selected tab.
 */
@BA.ShortName("Hitex_RecyclerViewPager")
@BA.ActivityObject
public class Hitex_RecyclerViewPager extends ViewWrapper<RecyclerViewPager> {

	/**
	 * The pager is built from the activity's context, so this must run from an activity.
	 */
	public void Initialize(final BA ba, final String EventName) {
		setObject(new RecyclerViewPager(ba.context));
		innerInitialize(ba, EventName, true);
	}

	/**
	 * Adds a page (any view); pages are counted from 0 in the order they are added.
	 */
	public void AddPage(View Page) {
		// Page numbers follow the call order, so add the pages in the order of their tabs.
		getObject().addPage(Page);
	}
}
