/*
 * A Robolectric test of Hitex_TabLayout bound with Build to a Hitex_RecyclerViewPager of three
 * pages. It checks each tab's text and icon, and the events raised by clicking a tab view twice.
 * It then checks that the pager follows the selection and that the style, mode, gravity and
 * indicator setters reach the TabLayout. The subs below are registered for the event name "Tabs"
 * and record into a static list.
 */
package wir.hitex.recycler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Hitex_TabLayoutTest {
	static final ArrayList<String> events = new ArrayList<String>();

	public static void _tabs_ontabselected(int p) { events.add("selected " + p); }
	public static void _tabs_ontabunselected(int p) { events.add("unselected " + p); }
	public static void _tabs_ontabreselected(int p) { events.add("reselected " + p); }

	@Test
	public void tabsBoundToPagerRaiseTheirEvents() {
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		BA ba = new BA(act, null, null, "", "test");
		ba.loadHtSubs(getClass());
		Hitex_RecyclerViewPager pager = new Hitex_RecyclerViewPager();
		pager.Initialize(ba, "pager");
		for (int i = 0; i < 3; i++) pager.AddPage(new TextView(act));
		BitmapDrawable icon = new BitmapDrawable();
		icon.Initialize(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
		Hitex_TabLayout tabs = new Hitex_TabLayout();
		tabs.Initialize(ba, "Tabs");
		tabs.AddTitleWithIcon("One", icon);
		tabs.AddTitleOnly("Two");
		tabs.AddIconOnly(icon);
		// Build runs after all three tabs are added.
		tabs.Build(pager);
		TabLayout tl = tabs.getObject();
		assertEquals(3, tabs.getTabCount());
		assertEquals("One", tl.getTabAt(0).getText().toString());
		assertSame(icon.getObject(), tl.getTabAt(0).getIcon());
		assertEquals("Two", tl.getTabAt(1).getText().toString());
		assertNull(tl.getTabAt(1).getIcon());
		assertSame(icon.getObject(), tl.getTabAt(2).getIcon());

		// The first child of the TabLayout holds one view per tab.
		ViewGroup strip = (ViewGroup) tl.getChildAt(0);
		// Tab 0 is already selected before the clicks, so no event appears for it. The first click
		// unselects 0 and selects 2, and the second raises reselected.
		strip.getChildAt(2).performClick();
		strip.getChildAt(2).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("unselected 0", "selected 2", "reselected 2"), events);
		assertEquals(2, pager.getObject().getCurrentPosition());
		// Once page 2 is shown, the pager hides page 0.
		assertEquals(View.GONE, pager.getObject().getChildAt(0).getVisibility());

		TypefaceWrapper tf = new TypefaceWrapper();
		tf.setObject(Typeface.MONOSPACE);
		tabs.setTypeface(tf);
		tabs.setTabTextColors(Color.RED);
		// Child 1 of the tab view is its TextView, after the icon.
		TextView text = (TextView) ((ViewGroup) strip.getChildAt(1)).getChildAt(1);
		assertSame(Typeface.MONOSPACE, text.getTypeface());
		assertEquals(Color.RED, text.getCurrentTextColor());
		tabs.setTabMode(0);
		assertEquals(TabLayout.MODE_SCROLLABLE, tl.getTabMode());
		tabs.setTabMode(1);
		// The test expects the out-of-range 7 to leave the mode fixed.
		tabs.setTabMode(7);
		assertEquals(TabLayout.MODE_FIXED, tl.getTabMode());
		tabs.setTabGravity(TabLayout.GRAVITY_CENTER);
		assertEquals(TabLayout.GRAVITY_CENTER, tl.getTabGravity());
		tabs.setSelectedTabIndicatorColor(Color.BLUE);
		tabs.setSelectedTabIndicatorHeight(6);
		assertEquals(Color.BLUE, tl.getSelectedTabIndicatorColor());
		assertEquals(6, tl.getSelectedTabIndicatorHeight());
		tabs.setElevation(3f);
		assertEquals(3f, tl.getElevation(), 0f);
		tabs.removeAllTabs();
		assertEquals(0, tabs.getTabCount());
	}
}
