// Stand-in for the Android design support library's android.support.design.widget.TabLayout: a
// horizontal strip of tabs (icon and text) under a scroll view, with a selected-tab indicator.
package android.support.design.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TabLayout extends HorizontalScrollView {

	public static final int MODE_SCROLLABLE = 0;
	public static final int MODE_FIXED = 1;
	public static final int GRAVITY_FILL = 0;
	public static final int GRAVITY_CENTER = 1;

	public interface OnTabSelectedListener {
		void onTabSelected(Tab tab);

		void onTabUnselected(Tab tab);

		void onTabReselected(Tab tab);
	}

	public final class Tab {
		final LinearLayout view;
		final ImageView icon;
		final TextView text;

		Tab() {
			view = new LinearLayout(getContext());
			view.setOrientation(LinearLayout.VERTICAL);
			view.setGravity(Gravity.CENTER);
			icon = new ImageView(getContext());
			text = new TextView(getContext());
			text.setGravity(Gravity.CENTER);
			view.addView(icon);
			view.addView(text);
			setIcon(null);
			setText(null);
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					select();
				}
			});
		}

		public Tab setText(CharSequence s) {
			text.setText(s);
			text.setVisibility(s == null ? GONE : VISIBLE);
			return this;
		}

		public Tab setIcon(Drawable d) {
			icon.setImageDrawable(d);
			icon.setVisibility(d == null ? GONE : VISIBLE);
			return this;
		}

		public CharSequence getText() {
			return text.getText();
		}

		public Drawable getIcon() {
			return icon.getDrawable();
		}

		public int getPosition() {
			return tabs.indexOf(this);
		}

		public void select() {
			selectTab(this);
		}
	}

	private final List<Tab> tabs = new ArrayList<Tab>();
	private final List<OnTabSelectedListener> listeners = new ArrayList<OnTabSelectedListener>();
	private OnTabSelectedListener setListener;
	private Tab selected;
	private int mode = MODE_FIXED, gravity = GRAVITY_FILL;
	private int indicatorHeight;
	private ColorStateList textColors;
	private final Paint indicator = new Paint();
	private final LinearLayout strip;

	public TabLayout(Context context) {
		super(context);
		indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density);
		strip = new LinearLayout(context) {
			@Override
			protected void dispatchDraw(Canvas canvas) {
				super.dispatchDraw(canvas);
				if (selected != null && indicatorHeight > 0) {
					View v = selected.view;
					canvas.drawRect(v.getLeft(), getHeight() - indicatorHeight, v.getRight(), getHeight(), indicator);
				}
			}
		};
		strip.setWillNotDraw(false);
		addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		applyMode();
	}

	public Tab newTab() {
		return new Tab();
	}

	public void addTab(Tab tab) {
		tabs.add(tab);
		if (textColors != null) tab.text.setTextColor(textColors);
		strip.addView(tab.view);
		applyMode();
		if (selected == null) selectTab(tab);
	}

	public int getTabCount() {
		return tabs.size();
	}

	/**
	 * Throws IndexOutOfBoundsException for an index outside 0 to count-1 in this stub, unlike the
	 * support library, which returns null.
	 */
	public Tab getTabAt(int index) {
		return tabs.get(index);
	}

	public int getSelectedTabPosition() {
		return selected == null ? -1 : selected.getPosition();
	}

	public void removeAllTabs() {
		strip.removeAllViews();
		tabs.clear();
		selected = null;
	}

	public void addOnTabSelectedListener(OnTabSelectedListener l) {
		listeners.add(l);
	}

	/** Replaces the listener given by the previous call; those added with addOnTabSelectedListener stay. */
	public void setOnTabSelectedListener(OnTabSelectedListener l) {
		listeners.remove(setListener);
		setListener = l;
		if (l != null) listeners.add(l);
	}

	void selectTab(Tab tab) {
		Tab old = selected;
		if (old == tab) {
			for (OnTabSelectedListener l : listeners()) l.onTabReselected(tab);
			return;
		}
		selected = tab;
		if (old != null) {
			old.view.setSelected(false);
			for (OnTabSelectedListener l : listeners()) l.onTabUnselected(old);
		}
		tab.view.setSelected(true);
		strip.invalidate();
		for (OnTabSelectedListener l : listeners()) l.onTabSelected(tab);
	}

	private List<OnTabSelectedListener> listeners() {
		return new ArrayList<OnTabSelectedListener>(listeners);
	}

	public void setSelectedTabIndicatorColor(int color) {
		indicator.setColor(color);
		strip.invalidate();
	}

	public int getSelectedTabIndicatorColor() {
		return indicator.getColor();
	}

	public void setSelectedTabIndicatorHeight(int height) {
		indicatorHeight = height;
		strip.invalidate();
	}

	public int getSelectedTabIndicatorHeight() {
		return indicatorHeight;
	}

	public void setTabTextColors(ColorStateList colors) {
		textColors = colors;
		for (Tab t : tabs) t.text.setTextColor(colors);
	}

	public void setTabMode(int mode) {
		this.mode = mode;
		applyMode();
	}

	public int getTabMode() {
		return mode;
	}

	public void setTabGravity(int gravity) {
		this.gravity = gravity;
		applyMode();
	}

	public int getTabGravity() {
		return gravity;
	}

	/** Fixed tabs share the width evenly (or sit together in the middle with GRAVITY_CENTER); scrollable tabs take their own width. */
	private void applyMode() {
		boolean fill = mode == MODE_FIXED && gravity == GRAVITY_FILL;
		setFillViewport(mode == MODE_FIXED);
		strip.setGravity(mode == MODE_FIXED && gravity == GRAVITY_CENTER ? Gravity.CENTER_HORIZONTAL : Gravity.START);
		for (Tab t : tabs) {
			t.view.setLayoutParams(new LinearLayout.LayoutParams(fill ? 0 : ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.MATCH_PARENT, fill ? 1f : 0f));
		}
	}
}
