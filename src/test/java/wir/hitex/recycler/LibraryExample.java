/*
 * Builds one panel as an activity's content and stacks three controls on it with one shared BA: a
 * list in y 0 to 300, tabs at 300, their pager at 348 and the search toolbar at 404. Each helper
 * builds its control, idles the looper where layout or posted work must run, and then triggers one
 * user action. The static subs print the event they receive. main drives the same @Test through
 * JUnitCore so that it runs under the Robolectric runner.
 */
package wir.hitex.recycler;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The library's controls as a B4A app would use them, in a plain activity under Robolectric. Each control's part
 * builds it on the activity's panel, shows it, acts on it and prints what it shows and the events it raises (the
 * subs below play the app's event subs). Run it with:
 * mvn -q test-compile exec:exec -Dapp.main=wir.hitex.recycler.LibraryExample
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryExample {

	/**
	 * Prints each failure's trace and exits with 0 when all passed and 1 otherwise.
	 */
	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(LibraryExample.class);
		for (Failure f : result.getFailures()) System.out.println(f.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		BA ba = new BA(activity, null, null, "", "example");
		// Registers the static subs, so events for "list", "tabs" and "search" reach the methods
		// named after them. "pager" has no subs.
		ba.loadHtSubs(LibraryExample.class);
		PanelWrapper root = new PanelWrapper();
		root.Initialize(ba, "");
		activity.setContentView(root.getObject());
		recyclerListView(ba, root);
		tabLayout(ba, root);
		searchToolbar(ba, root);
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	// Hitex_RecyclerListView with three items and a divider; a click on the second item.
	public static void _list_itemclick(int position, String title, Object returnValue) {
		System.out.println("event list_itemclick(" + position + ", " + title + ", " + returnValue + ")");
	}

	static void recyclerListView(BA ba, PanelWrapper root) {
		Hitex_RecyclerView list = new Hitex_RecyclerView();
		list.Initialize(ba, "list", false, "listview", "vertical", false, false, 1);
		root.AddView(list.getObject(), 0, 0, 320, 300);
		Bitmap picture = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
		picture.eraseColor(Color.BLUE);
		list.Prepare("First", "one", picture, "value 1");
		list.Prepare("Second", "two", picture, "value 2");
		list.Prepare("Third", "three", picture, "value 3");
		list.Show(list.ANIMATION_NORMAL, 0, false);
		Hitex_DividerItemDecoration divider = new Hitex_DividerItemDecoration();
		divider.Initialize(ba, list);
		divider.AddItemDecoration1(Color.GRAY, 2);
		// Lets layout bind the rows, since findViewHolderForAdapterPosition returns null for
		// unbound positions.
		idle();
		for (int i = 0; i < list.getItemCount(); i++) {
			View row = list.getRecyclerView().findViewHolderForAdapterPosition(i).itemView;
			System.out.println("row " + i + " at y=" + row.getTop() + ": "
					+ ((TextView) row.findViewById(info.androidhive.recyclerview.R.id.title)).getText() + " / "
					+ ((TextView) row.findViewById(info.androidhive.recyclerview.R.id.genre)).getText());
		}
		System.out.println("click on row 1");
		// Should print position 1, "Second" and "value 2" through _list_itemclick.
		list.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
	}

	// Hitex_TabLayout with two tabs over a pager of two pages; a click on the second tab.
	public static void _tabs_ontabselected(int position) {
		System.out.println("event tabs_ontabselected(" + position + ")");
	}

	static void tabLayout(BA ba, PanelWrapper root) {
		Hitex_RecyclerViewPager pager = new Hitex_RecyclerViewPager();
		pager.Initialize(ba, "pager");
		for (String title : new String[]{"News", "Sport"}) {
			TextView page = new TextView(ba.context);
			page.setText("page of " + title);
			pager.AddPage(page);
		}
		Hitex_TabLayout tabs = new Hitex_TabLayout();
		tabs.Initialize(ba, "tabs");
		root.AddView(tabs.getObject(), 0, 300, 320, 48);
		root.AddView(pager.getObject(), 0, 348, 320, 56);
		tabs.AddTitleOnly("News");
		tabs.AddTitleOnly("Sport");
		// Build runs after both titles exist; the first tab starts selected, so the pager shows
		// page 0.
		tabs.Build(pager);
		ViewGroup strip = (ViewGroup) tabs.getObject().getChildAt(0);
		System.out.println(tabs.getTabCount() + " tabs: " + tabs.getObject().getTabAt(0).getText() + ", "
				+ tabs.getObject().getTabAt(1).getText() + "; the pager shows page " + pager.getObject().getCurrentPosition());
		System.out.println("click on tab 1");
		// Selects tab 1 through _tabs_ontabselected; idle runs the pager's posted change before
		// its position is printed.
		strip.getChildAt(1).performClick();
		idle();
		System.out.println("the pager shows page " + pager.getObject().getCurrentPosition());
	}

	// Hitex_SearchToolbar; typing a query and submitting it.
	public static boolean _search_onquerytextchange(String text) {
		System.out.println("event search_onquerytextchange(" + text + ")");
		return true;
	}

	public static boolean _search_onquerytextsubmit(String text) {
		System.out.println("event search_onquerytextsubmit(" + text + ")");
		return true;
	}

	static void searchToolbar(BA ba, PanelWrapper root) {
		Hitex_Toolbar bar = new Hitex_Toolbar();
		bar.Initialize(ba, "search");
		root.AddView(bar.getObject(), 0, 404, 320, 56);
		System.out.println("search toolbar titled " + bar.getTitle());
		System.out.println("type \"news\" and submit it");
		// Sets the text with submit, so the change sub prints and then the submit sub.
		bar.SerachView_QueryText("news", true);
	}
}
