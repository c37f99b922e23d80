/*
 * Wraps a support-library TabLayout as a B4A view and builds its tabs from entries queued before
 * it is tied to a pager. Callers first run Initialize (or the designer path) to create the
 * TabLayout, then queue tabs with the Add methods, then call Build with a Hitex_RecyclerViewPager.
 * Build passes the queued TextIcons list and both views to TabLayoutSupport. If the B4A module
 * defines any tab sub, Build also forwards tab selection changes as events that carry the tab
 * position. The remaining setters pass their values straight to the TabLayout.
 */
package wir.hitex.recycler;

import android.content.res.ColorStateList;
import android.os.Build;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;

import com.recyclerviewpager.TabLayoutSupport;

import java.util.ArrayList;
import java.util.List;

@BA.ShortName("Hitex_TabLayout")
@BA.ActivityObject
public class Hitex_TabLayout extends ViewWrapper<TabLayout> implements Common.DesignerCustomView {

	@BA.Hide
	public BA ba;
	private TabLayoutSupport tabLayoutSupport;

	private String EventName;
	/**
	 * Set by Build and read by setupWithViewPager, so it is null until Build runs.
	 */
	private Hitex_RecyclerViewPager ViewPager;

	public int MODE_SCROLLABLE = TabLayout.MODE_SCROLLABLE;
	public int MODE_FIXED = TabLayout.MODE_FIXED;
	/**
	 * Tab entries in the order they were added; Build passes this list as is, and removeAllTabs
	 * does not empty it.
	 */
	private List<TextIcons> list = new ArrayList<TextIcons>();

	public void Initialize(final BA ba, final String EventName) {
		_initialize(ba, null, EventName);
	}

	@Override
	public void DesignerCreateView(final PanelWrapper base, LabelWrapper lw, final Map props) {
		// Uses the TabLayout that _initialize already set; the designer properties and label are
		// not read here.
		CustomViewWrapper.replaceBaseWithView2(base, getObject());
	}

	@BA.Hide
	public void _initialize(final BA ba, final Object in, final String EventName) {
		this.ba = ba;
		// Lower-cased with BA.cul so the sub names built in Build match the lower-cased names B4A
		// looks up.
		this.EventName = EventName.toLowerCase(BA.cul);
		setObject(new TabLayout(ba.context));

	}

	public void AddTitleWithIcon(String Title, BitmapDrawable Icon) {
		list.add(new TextIcons(Title, Icon));
	}

	public void AddTitleOnly(String title) {
		list.add(new TextIcons(title));
	}

	public void AddIconOnly(BitmapDrawable icon) {
		list.add(new TextIcons(icon));
	}

	public void Build(final Hitex_RecyclerViewPager viewpager) {
		this.ViewPager = viewpager;
		setupWithViewPager(list);
		// The listener is attached only when at least one of the three subs exists; it then raises
		// all three events, each with the tab's zero-based position as its only argument.
		if (ba.subExists(EventName + "_ontabselected") ||
				ba.subExists(EventName + "_ontabunselected") ||
				ba.subExists(EventName + "_ontabreselected")) {
			getObject().setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

				@Override
				public void onTabSelected(TabLayout.Tab tab) {
					ba.raiseEventFromDifferentThread(getObject(), null, 0, EventName + "_ontabselected",
							false,new Object[]{tab.getPosition()});
				}

				@Override
				public void onTabUnselected(TabLayout.Tab tab) {
					ba.raiseEventFromDifferentThread(getObject(), null, 1, EventName + "_ontabunselected",
							false,new Object[]{tab.getPosition()});
				}

				@Override
				public void onTabReselected(TabLayout.Tab tab) {
					ba.raiseEventFromDifferentThread(getObject(), null, 2, EventName + "_ontabreselected",
							false,new Object[]{tab.getPosition()});
				}
			});
		}
	}

	public void setSelectedTabIndicatorColor(int color) {
		getObject().setSelectedTabIndicatorColor(color);
	}

	public void setTabGravity(int gravity) {
		getObject().setTabGravity(gravity);
	}

	public void setSelectedTabIndicatorHeight(int height) {
		getObject().setSelectedTabIndicatorHeight(height);
	}

	public void setTypeface(TypefaceWrapper typeface) {
		// Walks the TabLayout's first child, which holds one ViewGroup per tab, and sets the
		// typeface on each TextView directly inside a tab; only tabs that exist at call time
		// change, so call it after Build.
		ViewGroup vg = (ViewGroup) getObject().getChildAt(0);
		int tabsCount = vg.getChildCount();
		for (int j = 0; j < tabsCount; j++) {
			ViewGroup vgTab = (ViewGroup) vg.getChildAt(j);
			int tabChildsCount = vgTab.getChildCount();
			for (int i = 0; i < tabChildsCount; i++) {
				View tabViewChild = vgTab.getChildAt(i);
				if (tabViewChild instanceof TextView) {
					((TextView) tabViewChild).setTypeface(typeface.getObject());
				}
			}

		}

	}

	public void setTabTextColors(int color) {
		// One color is used for every state, so selected and unselected tab text look the same.
		getObject().setTabTextColors(ColorStateList.valueOf(color));
	}

	public int getTabCount() {
		return getObject().getTabCount();
	}

	public void removeAllTabs() {
		getObject().removeAllTabs();
	}

	/**
	 * Takes MODE_SCROLLABLE or MODE_FIXED; any other value leaves the mode unchanged.
	 */
	public void setTabMode(int mode) {
		switch (mode) {
			case TabLayout.MODE_SCROLLABLE:
				getObject().setTabMode(TabLayout.MODE_SCROLLABLE);
				break;
			case TabLayout.MODE_FIXED:
				getObject().setTabMode(TabLayout.MODE_FIXED);
				break;
		}
	}

	public void setElevation(float Elevation) {
		// Elevation needs API 21; on older versions the call does nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getObject().setElevation(Elevation);
		}
	}
	private void setupWithViewPager(List<TextIcons> list) {
		TabLayoutSupport.setupWithViewPager(getObject(), ViewPager.getObject(),list);
	}
	@BA.Hide
	public class TextIcons {
		private BitmapDrawable Icon;
		private String Text;

		public TextIcons(String Text, BitmapDrawable Icon) {
			this.Icon = Icon;
			this.Text = Text;
		}

		public TextIcons(BitmapDrawable icon) {
			this.Icon = icon;
		}

		public TextIcons(String text) {
			this.Text = text;
		}

		public void setText(String Text) {
			this.Text = Text;
		}

		public String getText() {
			return this.Text;
		}

		public void setIcon(BitmapDrawable drawable) {
			this.Icon = drawable;
		}

		public BitmapDrawable getIcon() {
			return this.Icon;
		}
	}


}
