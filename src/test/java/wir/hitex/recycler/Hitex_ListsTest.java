/*
 * Robolectric tests that put Hitex_RecyclerView, Hitex_RecyclerCardView and
 * Hitex_DividerItemDecoration on a panel in a plain activity, then check the bound rows, their
 * layout, the raised events and the drawn dividers. The static subs below act as the app's event
 * subs: loadHtSubs registers them, they append strings to the shared events list, and setUp
 * empties that list before each test. Each view is built in a fixed order: Initialize, AddView,
 * one Prepare per item, Show. The main looper is then idled so layout binds rows before the row,
 * text and image helpers look them up by adapter position. The touch and drag helpers send
 * synthetic gestures to the RecyclerView.
 */
package wir.hitex.recycler;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.cjj.MaterialRefreshLayout;

import info.androidhive.recyclerview.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class Hitex_ListsTest {
	/**
	 * Static so the static subs can append to it; cleared in setUp so each test compares only its
	 * own events.
	 */
	static final ArrayList<String> events = new ArrayList<String>();

	/**
	 * The names join the lowercased event name "List" given to Initialize with the event name.
	 * Each sub records its arguments as one string, so a test can check position, title and return
	 * value at once.
	 */
	public static void _list_itemclick(int p, String t, Object v) { events.add("click " + p + " " + t + " " + v); }
	public static void _list_itemlongclick(int p, String t, Object v) { events.add("long " + p + " " + t + " " + v); }
	/**
	 * The drag test expects 1 when dragging starts and 0 when the list comes to rest, which are
	 * RecyclerView's dragging and idle states.
	 */
	public static void _list_onscrollstatechanged(int s) { events.add("state " + s); }
	public static void _list_onscrolllistener(int dx, int dy) { events.add("scrolled"); }

	BA ba;
	PanelWrapper root;
	/**
	 * One shared bitmap, so assertSame can show that the very object passed to Prepare reaches the
	 * row's ImageView.
	 */
	Bitmap pic = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);

	@Before
	public void setUp() {
		events.clear();
		// setup() takes the activity through create, start and resume, so the content view set
		// below is attached and gets laid out.
		Activity act = Robolectric.buildActivity(Activity.class).setup().get();
		ba = new BA(act, null, null, "", "test");
		ba.loadHtSubs(getClass());
		root = new PanelWrapper();
		root.Initialize(ba, "");
		act.setContentView(root.getObject());
	}

	/**
	 * Advances the paused main looper's clock by ms and runs the tasks and animation frames due by
	 * then; idle(0) runs only what is already due, such as a pending layout pass.
	 */
	static void idle(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/**
	 * An odd anim gives true as the third Initialize argument: anim 1 and 3 do, while 0, 2, 4 and
	 * 100 do not. The last argument 2 is what gives the grid test two columns, with item 1 right
	 * of item 0 and item 2 below it.
	 */
	Hitex_RecyclerView list(String type, String orientation, boolean rtl, int anim, String... titles) {
		Hitex_RecyclerView l = new Hitex_RecyclerView();
		l.Initialize(ba, "List", anim % 2 == 1, type, orientation, true, rtl, 2);
		root.AddView(l.getObject(), 0, 0, 300, 200);
		// Each title t gets secondary text t+"x" and return value t+"v", so the click event for
		// "B" reads "click 1 B Bv".
		for (String t : titles) l.Prepare(t, t + "x", pic, t + "v");
		l.Show(anim, 10, false);
		idle(0);
		return l;
	}

	static View row(Hitex_LayoutView l, int p) {
		return row(l.getRecyclerView(), p);
	}

	/**
	 * findViewHolderForAdapterPosition gives null for a position with no bound view, so callers
	 * idle first, or the itemView access throws NullPointerException.
	 */
	static View row(RecyclerView rv, int p) {
		return rv.findViewHolderForAdapterPosition(p).itemView;
	}

	/**
	 * Only for card rows, whose itemView is itself the ImageView.
	 */
	static Bitmap image(RecyclerView rv, int p) {
		return ((BitmapDrawable) ((ImageView) row(rv, p)).getDrawable()).getBitmap();
	}

	static TextView text(Hitex_LayoutView l, int p, int id) {
		return (TextView) row(l, p).findViewById(id);
	}

	/**
	 * Time of the last ACTION_DOWN, reused as the downTime of later MOVE and UP events so the
	 * RecyclerView treats them as one gesture.
	 */
	static long down;

	static void touch(View v, int action, float x, float y) {
		if (action == MotionEvent.ACTION_DOWN) down = SystemClock.uptimeMillis();
		v.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0));
	}

	/**
	 * Presses 5 px inside the top-left of from and holds for 1000 ms, past the long-press timeout,
	 * so a drag can start. It then moves to 5 px inside the bottom-left of to and releases there.
	 * Row edges are in the RecyclerView's coordinates, which are the coordinates rv receives.
	 */
	static void drag(View rv, View from, View to) {
		touch(rv, MotionEvent.ACTION_DOWN, from.getLeft() + 5, from.getTop() + 5);
		idle(1000);
		touch(rv, MotionEvent.ACTION_MOVE, to.getLeft() + 5, to.getBottom() - 5);
		touch(rv, MotionEvent.ACTION_UP, to.getLeft() + 5, to.getBottom() - 5);
	}

	@Test
	public void listsAndGridsShowEveryItemInEachVariant() {
		// Each pass adds a new list on top of the earlier ones, and every animation value must
		// still bind all three rows.
		for (int anim : new int[] {0, 1, 2, 3, 4, 100}) {
			Hitex_RecyclerView l = list("listview", "v", false, anim, "A", "B", "C");
			for (int p = 0; p < 3; p++) {
				// For p = 1, substring gives "B", and charAt(1) + "x" is char plus String, which
				// gives "Bx".
				assertEquals("ABC".substring(p, p + 1), text(l, p, R.id.title).getText().toString());
				assertEquals("ABC".charAt(p) + "x", text(l, p, R.id.genre).getText().toString());
				assertSame(pic, ((BitmapDrawable) ((ImageView) row(l, p).findViewById(R.id.image)).getDrawable()).getBitmap());
			}
			assertTrue(row(l, 1).getTop() > row(l, 0).getTop());
		}
		Hitex_RecyclerView g = list("gridview", "vertical", false, 100, "A", "B", "C");
		assertTrue(row(g, 1).getLeft() > row(g, 0).getLeft() && row(g, 2).getTop() > row(g, 0).getTop());
		assertEquals("B", text(g, 1, R.id.title).getText().toString());
		// With rtl true the grid is mirrored, so item 0 sits right of item 1.
		g = list("gridview", "vertical", true, 100, "A", "B");
		assertTrue(row(g, 0).getLeft() > row(g, 1).getLeft());
		Hitex_RecyclerView h = list("listview", "h", false, 100, "A", "B");
		// A horizontal list puts row 1 at or after row 0's right edge, on the same top.
		assertTrue(row(h, 1).getLeft() >= row(h, 0).getRight() && row(h, 1).getTop() == row(h, 0).getTop());

		// Designer properties as DesignerCreateView reads them. Refresh, Header and the
		// fast-scroller keys are checked by the asserts below.
		Map props = new Map();
		props.Initialize();
		for (Object[] kv : new Object[][] {{"Refresh", true}, {"RecyclerType", "ListView"}, {"Orientation", "Vertical"},
				{"Header", true}, {"RTL", false}, {"ColumnCount", 1}, {"FastScrollerType", "Fast Scroller 2"},
				{"FastScrollEnabled", true}, {"FastScrollBubbleColor", Color.RED}, {"FastScrollBubbleHandlerColor", Color.RED},
				{"FastScrollBubbleTextColor", Color.WHITE}, {"FastScrollBubbleTextSize", 20f}})
			props.Put(kv[0], kv[1]);
		PanelWrapper base = new PanelWrapper();
		base.Initialize(ba, "");
		root.AddView(base.getObject(), 0, 0, 300, 200);
		Hitex_RecyclerView d = new Hitex_RecyclerView();
		// The designer path: _initialize stores the event name, and DesignerCreateView then builds
		// the view from base and props in place of Initialize.
		d._initialize(ba, null, "List");
		d.DesignerCreateView(base, null, props);
		d.Prepare("A", "Ax", pic, 1);
		d.Show(100, 0, false);
		PanelWrapper header = d.getHeaderPanel();
		idle(0);
		// The test expects the built view to end up as the root's last child, which is base's
		// parent.
		assertSame(d.getObject(), root.getObject().getChildAt(root.getNumberOfViews() - 1));
		// With Refresh true, the RecyclerView is reachable inside refreshlayout.
		assertTrue(d.refreshlayout.findViewById(layout.b4a.view.R.id.recyclerview) == d.getRecyclerView());
		assertEquals(View.VISIBLE, d.getObject().findViewById(layout.b4a.view.R.id.fastscroller).getVisibility());
		assertNotNull(d.getObject().findViewById(layout.b4a.view.R.id.fastscroller_handle));
		// With Header true, the header panel is placed inside the view with id recyclerHeader.
		assertSame(d.getObject().findViewById(layout.b4a.view.R.id.recyclerHeader), header.getObject().getParent());
		assertEquals("A", text(d, 0, R.id.title).getText().toString());
	}

	@Test
	public void clicksAndItemMethodsKeepTheListInStep() {
		// Four items, A to D, each with return value title+"v".
		Hitex_RecyclerView l = list("listview", "v", false, 100, "A", "B", "C", "D");
		row(l, 1).performClick();
		row(l, 2).performLongClick();
		// Argument order differs from Prepare: return value before bitmap. The list becomes A, N,
		// B, C, D.
		l.AddItemAt(1, "N", "Nx", "Nv", pic);
		l.ChangeItemAt(0, "Z", "Zx", "Zv", pic);
		idle(0);
		// After the insert, position 1 holds N, so the second click reports "N Nv"; click
		// positions follow the current data.
		row(l, 1).performClick();
		assertEquals(Arrays.asList("click 1 B Bv", "long 2 C Cv", "click 1 N Nv"), events);
		assertEquals("Z", text(l, 0, R.id.title).getText().toString());
		// The list is now Z, N, B, C, D, so item 2 is B/Bx and item 1 returns "Nv".
		assertEquals("B Bx Nv", l.GetTitle(2) + " " + l.GetText(2) + " " + l.GetReturnValue(1));
		// Moves Z from 0 to 3, which gives N, B, C, Z, D.
		l.MoveItemTo(0, 3);
		assertEquals("Z", text(l, 3, R.id.title).getText().toString());
		assertEquals("Z", l.GetTitle(3));
		// Out of range: the test expects no exception here, only an IndexOutOfBounds message
		// logged under tag B4A.
		l.RemoveItemAt(9);
		assertTrue(ShadowLog.getLogsForTag("B4A").stream().anyMatch(i -> i.msg.contains("IndexOutOfBounds")));
		// Leaves B, C, Z, D. idle(500) lets the removal animation finish so the removed view is no
		// longer a child.
		l.RemoveItemAt(0);
		idle(500);
		assertEquals(4, l.getRecyclerView().getChildCount());
		// Row 3 (D) is bound but starts below the 200-px-high view, until ScrollToPosition brings
		// it in.
		assertTrue(row(l, 3).getTop() >= 200);
		l.ScrollToPosition(3);
		idle(0);
		assertTrue(row(l, 3).getTop() < 200);
		l.Clear();
		assertEquals(0, l.getRecyclerView().getChildCount());
	}

	@Test
	public void addRemoveAnimationAnimatesAddedItems() {
		Hitex_RecyclerView l = list("listview", "v", false, 100, "A");
		// The 300 values are longer than the 50 ms step below, so the fade-in of an added row can
		// be caught midway.
		l.AddRemove_Animation(0, 300, 300, 300);
		// While paused, the Choreographer delivers no frames. After 50 ms the added row still
		// shows an alpha below 1, and unpausing plus 400 ms lets the animation end at full alpha.
		ShadowChoreographer.setPaused(true);
		l.AddItemAt(0, "N", "Nx", "Nv", pic);
		idle(50);
		assertTrue(row(l, 0).getAlpha() < 1);
		ShadowChoreographer.setPaused(false);
		idle(400);
		assertEquals(1, row(l, 0).getAlpha(), 0);
	}

	@Test
	public void textSettersStyleTheRows() {
		Hitex_RecyclerView l = new Hitex_RecyclerView();
		l.Initialize(ba, "List", false, "listview", "v", false, false, 1);
		root.AddView(l.getObject(), 0, 0, 300, 200);
		// The style setters run before Prepare and Show, so the rows bound afterwards pick them
		// up. The typeface is checked on the secondary (genre) text.
		l.setTextSize(30);
		l.setTextColor(Color.RED);
		l.setTypeface(Typeface.MONOSPACE);
		l.setSecondaryTextColor(Color.BLUE);
		l.setSecondaryTextSize(11);
		l.Prepare("A", "Ax", pic, 1);
		l.Show(100, 0, false);
		idle(0);
		TextView title = text(l, 0, R.id.title), genre = text(l, 0, R.id.genre);
		assertEquals(30, title.getTextSize(), 0.1);
		assertEquals(Color.RED, title.getCurrentTextColor());
		assertSame(Typeface.MONOSPACE, genre.getTypeface());
		assertEquals(Color.BLUE, genre.getCurrentTextColor());
		assertEquals(11, genre.getTextSize(), 0.1);
	}

	@Test
	public void queryShowsOnlyMatchingTitles() {
		Hitex_RecyclerView l = list("listview", "v", false, 100, "Apple", "Banana", "Cherry");
		// "AN" matches only "Banana", so the filter ignores case and keeps titles that contain the
		// query. The empty query restores all three rows.
		l.onQueryTextChange("AN");
		idle(0);
		assertEquals(1, l.getRecyclerView().getChildCount());
		assertEquals("Banana", text(l, 0, R.id.title).getText().toString());
		l.onQueryTextChange("");
		idle(0);
		assertEquals(3, l.getRecyclerView().getChildCount());
	}

	@Test
	public void draggingScrollsAndRaisesScrollEvents() {
		Hitex_RecyclerView l = list("listview", "v", false, 100, "A", "B", "C", "D");
		View rv = l.getRecyclerView();
		// An upward drag of 130 px from y 190 to y 60. Two moves give two scrolled events, between
		// the dragging and idle states.
		touch(rv, MotionEvent.ACTION_DOWN, 50, 190);
		touch(rv, MotionEvent.ACTION_MOVE, 50, 120);
		touch(rv, MotionEvent.ACTION_MOVE, 50, 60);
		touch(rv, MotionEvent.ACTION_UP, 50, 60);
		assertEquals(Arrays.asList("state 1", "scrolled", "scrolled", "state 0"), events);
		assertTrue(row(l, 0).getTop() < 0);
	}

	@Test
	public void longPressedRowDraggedOntoAnotherSwapsThem() {
		Hitex_RecyclerView l = list("listview", "v", false, 100, "A", "B", "C");
		// A long press on row 0 dropped on row 1 swaps them in both the views and the data, as
		// GetTitle(0) shows.
		drag(l.getRecyclerView(), row(l, 0), row(l, 1));
		assertEquals("B", text(l, 0, R.id.title).getText().toString());
		assertEquals("A", text(l, 1, R.id.title).getText().toString());
		assertEquals("B", l.GetTitle(0));
	}

	@Test
	public void cardViewShowsOneCardPerBitmap() {
		Bitmap[] bitmaps = new Bitmap[4];
		Hitex_RecyclerCardView c = new Hitex_RecyclerCardView();
		c.Initialize(ba, "cards", true, true);
		root.AddView(c.getObject(), 0, 0, 300, 200);
		// Prepare b0, b1, b2, show after the third, then insert b3 at 1, which gives b0, b3, b1,
		// b2.
		for (int i = 0; i < 4; i++) {
			CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
			bw.setObject(bitmaps[i] = Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888));
			if (i < 3) c.Prepare(bw);
			if (i == 2) c.Show(1, 10, true);
			if (i == 3) c.AddItemAt(1, bw);
		}
		c.AddRemove_Animation(5, 10, 10, 10);
		// Removing 0 gives b3, b1, b2. Index 9 is out of range and leaves the list unchanged.
		// Moving 0 to 2 gives b1, b2, b3, as asserted below.
		c.RemoveItemAt(0);
		c.RemoveItemAt(9);
		c.MoveItemTo(0, 2);
		idle(100);
		// The card view's object is a MaterialRefreshLayout whose first child is the RecyclerView.
		RecyclerView rv = (RecyclerView) ((MaterialRefreshLayout) c.getObject()).getChildAt(0);
		Hitex_RecyclerCardView other = new Hitex_RecyclerCardView();
		other.Initialize(ba, "other", false, false);
		other.AddRemove_Animation(5, 500, 500, 500);
		assertEquals(10, rv.getItemAnimator().getAddDuration()); // each view keeps its own durations
		assertEquals(3, rv.getChildCount());
		assertArrayEquals(new Bitmap[] {bitmaps[1], bitmaps[2], bitmaps[3]}, new Bitmap[] {image(rv, 0), image(rv, 1), image(rv, 2)});
		assertTrue(row(rv, 2).getTop() >= 200);
		c.ScrollToPosition(2);
		idle(0);
		assertTrue(row(rv, 2).getBottom() <= 200);
		// Dragging row 2 onto row 1 swaps b2 and b3 on screen.
		drag(rv, row(rv, 2), row(rv, 1));
		assertSame(bitmaps[3], image(rv, 1));
		assertSame(bitmaps[2], image(rv, 2));
		c.Show(100, 0, false); // a rebind reads the list that the moves reordered
		idle(0);
		assertArrayEquals(new Bitmap[] {bitmaps[1], bitmaps[3], bitmaps[2]}, new Bitmap[] {image(rv, 0), image(rv, 1), image(rv, 2)});
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void dividersRunAcrossTheListDirection() {
		Hitex_Paint paint = new Hitex_Paint();
		paint.Initialize();
		paint.setColor(Color.GREEN);
		paint.setStrokeWidth(6);
		Bitmap blue = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
		blue.eraseColor(Color.BLUE);
		anywheresoftware.b4a.objects.drawable.BitmapDrawable drawable = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
		drawable.Initialize(blue);
		// Both orientations, each with the four AddItemDecoration variants. RemoveAllViews leaves
		// one list at a time.
		for (String o : new String[] {"v", "h"}) {
			for (int k = 1; k <= 4; k++) {
				root.RemoveAllViews();
				Hitex_RecyclerView l = list("listview", o, false, 100, "A", "B");
				Hitex_DividerItemDecoration d = new Hitex_DividerItemDecoration();
				d.Initialize(ba, l);
				if (k == 1) d.AddItemDecoration1(Color.RED, 4);
				if (k == 2) d.AddItemDecoration2(Color.RED, 4, 40, 40);
				if (k == 3) d.AddItemDecoration3(paint);
				if (k == 4) d.AddItemDecoration4(drawable, 4);
				idle(0);
				RecyclerView rv = l.getRecyclerView();
				boolean v = o.equals("v");
				if (!v) rv.scrollBy(200, 0);
				View a = row(l, 0);
				// The gap along the list direction, between row 0's end and row 1's start, equals
				// the divider size: 4, or the paint's stroke width of 6 for variant 3.
				int gap = v ? row(l, 1).getTop() - a.getBottom() : row(l, 1).getLeft() - a.getRight();
				// The midpoint of the gap, for example row 0 ending at 50 with a gap of 4 gives
				// 52, where the divider color is sampled.
				int at = v ? a.getBottom() + gap / 2 : a.getRight() + gap / 2;
				Bitmap shot = Bitmap.createBitmap(rv.getWidth(), rv.getHeight(), Bitmap.Config.ARGB_8888);
				rv.draw(new Canvas(shot));
				// Variants 1 and 2 draw red, variant 3 the paint's green and variant 4 the blue
				// drawable.
				int color = new int[] {Color.RED, Color.RED, Color.GREEN, Color.BLUE}[k - 1];
				assertEquals(k == 3 ? 6 : 4, gap);
				assertEquals(color, v ? shot.getPixel(60, at) : shot.getPixel(at, 60));
				// At 20 px across the list, inside the 40 and 40 given to variant 2, nothing is
				// drawn, so the pixel is 0. The other variants reach that far.
				assertEquals(k == 2 ? 0 : color, v ? shot.getPixel(20, at) : shot.getPixel(at, 20));
			}
		}
	}
}
