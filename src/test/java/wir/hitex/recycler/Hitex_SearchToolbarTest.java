/*
 * Robolectric tests of Hitex_Toolbar: its default title and color, the SearchView setters,
 * FilterSearchList over the objects in a B4A List, the toolbar setters, and how query, navigation
 * and menu actions reach the event subs. A second test builds toolbars through DesignerCreateView
 * and checks how Theme and PopupTheme pick the popup theme. The static subs record into a shared
 * list, and loadHtSubs in ba() registers them for the event names "Bar" and "ChangeOnly".
 */
package wir.hitex.recycler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageButton;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import de.amberhome.objects.appcompat.ACMenuItemWrapper;

import java.util.ArrayList;
import java.util.Arrays;

import layout.b4a.view.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Hitex_SearchToolbarTest {
	/**
	 * Never cleared, so the first test reads it from its start and then checks only its last
	 * entry.
	 */
	static final ArrayList<String> events = new ArrayList<String>();

	/**
	 * Each query sub returns true, reporting the query as handled.
	 */
	public static boolean _bar_onquerytextchange(String s) { events.add("change " + s); return true; }
	public static boolean _bar_onquerytextsubmit(String s) { events.add("submit " + s); return true; }
	public static void _bar_navigationitemclick() { events.add("navigation"); }
	public static void _bar_menuitemclick(ACMenuItemWrapper item) { events.add("menu " + item.getObject().getTitle()); }
	/**
	 * The "ChangeOnly" event name has a change sub but no submit sub.
	 */
	public static boolean _changeonly_onquerytextchange(String s) { events.add("only " + s); return true; }

	/**
	 * FilterSearchList reads the field whose name it is given, here "name", from each object.
	 */
	public static class Fruit {
		public String name;
		Fruit(String name) { this.name = name; }
	}

	/**
	 * A fresh activity with the app theme set before any widget is made from its context.
	 */
	private BA ba() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		act.setTheme(com.renvarel.islamasilTV.R.style.AppTheme);
		BA ba = new BA(act, null, null, "", "test");
		ba.loadHtSubs(getClass());
		return ba;
	}

	@Test
	public void searchToolbarRaisesItsEventsAndFilters() throws Exception {
		Hitex_Toolbar bar = new Hitex_Toolbar();
		bar.Initialize(ba(), "Bar");
		Toolbar tb = bar.getObject();
		assertEquals(B4AApplication.getLabelName(), bar.getTitle());
		assertEquals(0xFF3F51B5, ((ColorDrawable) tb.getBackground()).getColor());
		// The SearchView is the action view of the toolbar menu's action_search item.
		SearchView sv = (SearchView) bar.getMenu().getObject().findItem(R.id.action_search).getActionView();

		List fruits = new List();
		fruits.Initialize();
		// One entry has a null name.
		for (String n : new String[]{"Banana", "Cherry", null, "Mango"}) fruits.Add(new Fruit(n));
		// Banana and Mango contain "an" whatever the case, Cherry does not, and the null name is
		// skipped without error. Get(1) being Mango shows the input order is kept.
		List found = bar.FilterSearchList("name", fruits, "AN");
		assertEquals(2, found.getSize());
		assertEquals("Mango", ((Fruit) found.Get(1)).name);

		bar.SerachView_QueryHint("Find");
		bar.SearchView_IconifiedByDefault(false);
		bar.SearchView_SetInputType(InputType.TYPE_CLASS_NUMBER);
		bar.SearchView_SetMaxWidth(200);
		bar.SearchView_SetSubmitButtonEnabled(true);
		bar.SearchView_SetImeOptions(EditorInfo.IME_ACTION_GO);
		assertEquals("Find", sv.getQueryHint().toString());
		assertFalse(sv.isIconified());
		assertEquals(InputType.TYPE_CLASS_NUMBER, sv.getInputType());
		assertEquals(200, sv.getMaxWidth());
		assertTrue(sv.isSubmitButtonEnabled());
		assertEquals(EditorInfo.IME_ACTION_GO, sv.getImeOptions());

		bar.setSubTitle("sub");
		bar.setTitleTextColor(Color.RED);
		bar.setLogoBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		bar.setNavigationIconBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
		// The test expects popup theme 1 to select AppBarOverlay_Dark.
		bar.setPopupTheme(1);
		bar.setElevation(5f);
		assertEquals("sub", bar.getSubTitle());
		assertEquals(Color.RED, titleView(tb, bar.getTitle()).getCurrentTextColor());
		assertNotNull(bar.getLogoDrawable());
		assertNotNull(bar.getNavigationIconDrawable());
		assertEquals(R.style.AppTheme_AppBarOverlay_Dark, tb.getPopupTheme());
		assertEquals(5f, bar.getElevation(), 0f);

		// Without submit, only the change event fires. Repeating the same text with submit fires
		// only the submit, since the text does not change.
		bar.SerachView_QueryText("an", false);
		bar.SerachView_QueryText("an", true);
		// The image buttons include the navigation button given an icon above, whose click raises
		// the navigation event.
		for (int i = 0; i < tb.getChildCount(); i++)
			if (tb.getChildAt(i) instanceof ImageButton) tb.getChildAt(i).performClick();
		bar.getMenu().getObject().performIdentifierAction(R.id.action_search, 0);
		shadowOf(Looper.getMainLooper()).idle();
		// the menu item expands the search view, which empties its query
		assertEquals(Arrays.asList("change an", "submit an", "change ", "navigation", "menu Search"), events);

		Hitex_Toolbar changeOnly = new Hitex_Toolbar();
		// Shares the first toolbar's BA and activity.
		changeOnly.Initialize(bar.ba, "ChangeOnly");
		changeOnly.SerachView_QueryText("x", true); // no submit sub: the submit is not handled
		assertEquals("only x", events.get(events.size() - 1));
	}

	@Test
	public void designerPropertiesSetTheToolbar() {
		BA ba = ba();
		// Theme "DARK" gives AppBarOverlay_Dark and "LIGHT" gives PopupOverlay when PopupTheme is
		// null.
		assertEquals(R.style.AppTheme_AppBarOverlay_Dark, designed(ba, "DARK", null).getPopupTheme());
		assertEquals(R.style.AppTheme_PopupOverlay, designed(ba, "LIGHT", null).getPopupTheme());
		Toolbar tb = designed(ba, "DARK", "LIGHT"); // PopupTheme overrides the Theme's
		assertEquals(R.style.AppTheme_PopupOverlay, tb.getPopupTheme());
		assertNotNull(tb.getMenu().findItem(R.id.action_search).getActionView()); // the themed toolbar keeps the search menu
		assertEquals("sub", tb.getSubtitle());
		assertEquals(Color.GREEN, titleView(tb, "Designed").getCurrentTextColor());
	}

	/**
	 * Builds base inside parent, then expects the toolbar to take base's place as parent's first
	 * child.
	 */
	private Toolbar designed(BA ba, String theme, String popup) {
		Hitex_Toolbar bar = new Hitex_Toolbar();
		bar.Initialize(ba, "designed");
		PanelWrapper parent = new PanelWrapper(), base = new PanelWrapper();
		parent.Initialize(ba, "");
		base.Initialize(ba, "");
		parent.AddView(base.getObject(), 0, 0, 300, 60);
		Map props = new Map();
		props.Initialize();
		props.Put("Theme", theme);
		props.Put("Title", "Designed");
		props.Put("SubTitle", "sub");
		props.Put("TitleTextColor", Color.GREEN);
		props.Put("PopupTheme", popup);
		bar.DesignerCreateView(base, null, props);
		assertSame(bar.getObject(), parent.getObject().getChildAt(0));
		return bar.getObject();
	}

	/**
	 * Finds the toolbar child TextView showing the title, so color checks read the real title
	 * view; fails with AssertionError when none matches.
	 */
	private static TextView titleView(Toolbar tb, CharSequence title) {
		for (int i = 0; i < tb.getChildCount(); i++)
			if (tb.getChildAt(i) instanceof TextView && title.equals(((TextView) tb.getChildAt(i)).getText())) return (TextView) tb.getChildAt(i);
		throw new AssertionError("no title " + title);
	}
}
