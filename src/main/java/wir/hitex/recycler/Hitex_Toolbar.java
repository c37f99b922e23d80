/*
 * Wraps a support Toolbar as a B4A view that carries a search action view from the inflated main
 * menu, and turns its search, navigation and menu clicks into B4A events. _initialize builds the
 * Toolbar on a themed context, inflates the menu, and keeps the SearchView found under the search
 * item. It also sets the theme's primary color and the app label as title, and attaches each
 * listener only if the matching sub exists. DesignerCreateView may rebuild the Toolbar on a light
 * or dark context, applies the designer properties and swaps the Toolbar in for the base panel.
 * FilterSearchList is a separate helper that filters a B4A List by reading one named field of each
 * item.
 */
package wir.hitex.recycler;

import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.ContextThemeWrapper;
import android.view.MenuItem;
import android.view.View;

import java.lang.reflect.Field;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

import de.amberhome.objects.appcompat.ACMenuItemWrapper;
import de.amberhome.objects.appcompat.ACMenuWrapper;
import de.amberhome.objects.appcompat.AppCompatBase;

import layout.b4a.view.R;

@BA.ShortName("Hitex_SearchToolbar")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
@BA.ActivityObject
public class Hitex_Toolbar extends ViewWrapper<Toolbar> implements Common.DesignerCustomView {

	/**
	 * Values for setPopupTheme; only THEME_DARK is tested there.
	 */
	public static final int THEME_DARK = 1;
	public static final int THEME_LIGHT = 2;

	@BA.Hide
	public BA ba;
	private String EventName;

	/**
	 * Set from the search menu item in _initialize; every SearchView_ method uses it, so they all
	 * need _initialize to have run first.
	 */
	private SearchView SearchView;


	public void Initialize(final BA ba,final String EventName) {
		_initialize(ba, null, EventName);
	}


	@Override
	public void DesignerCreateView(final PanelWrapper base, LabelWrapper lw, final Map props) {
		// Each branch builds the Toolbar again, with its menu, search view and listeners, on a
		// themed context. If Theme is neither LIGHT nor DARK, no Toolbar is created here and the
		// setters below act on whatever object is already set.
		if (props.Get("Theme").equals("LIGHT")) {
			ContextThemeWrapper ctw = new ContextThemeWrapper(ba.context, R.style.AppTheme_AppBarOverlay);
			_initialize(ba, ctw, EventName);
			setPopupTheme(THEME_LIGHT);
		} else if (props.Get("Theme").equals("DARK")) {
			ContextThemeWrapper ctw = new ContextThemeWrapper(ba.context, R.style.AppTheme_AppBarOverlay_Dark);
			_initialize(ba, ctw, EventName);
			setPopupTheme(THEME_DARK);
		}
		// Copies the base panel's tag, visibility and enabled state onto the Toolbar before it
		// replaces the base.
		setTag(base.getTag());
		setVisible(base.getVisible());
		setEnabled(base.getEnabled());

		// An empty designer title keeps the application label that _initialize set as the title.
		if (!((String) props.Get("Title")).isEmpty()) {
			setTitle((String) props.Get("Title"));
		}
		if (props.Get("SubTitle") != null) {
			setSubTitle((String) props.Get("SubTitle"));
		}
		// 0xfff0f8ff is the designer's default color and means "not set"
		if (props.Get("TitleTextColor") != null && (Integer) props.Get("TitleTextColor") != 0xfff0f8ff) {
			setTitleTextColor((Integer) props.Get("TitleTextColor"));
		}
		if (props.Get("SubTitleTextColor") != null && (Integer) props.Get("SubTitleTextColor") != 0xfff0f8ff) {
			setSubTitleTextColor((Integer) props.Get("SubTitleTextColor"));
		}
		// Applied after the Theme branch, so an explicit PopupTheme overrides the popup style that
		// branch chose.
		if (props.Get("PopupTheme") != null) {
			if (props.Get("PopupTheme").equals("LIGHT")) {
				setPopupTheme(THEME_LIGHT);
			} else if (props.Get("PopupTheme").equals("DARK")) {
				setPopupTheme(THEME_DARK);
			}
		}

		CustomViewWrapper.replaceBaseWithView2(base, getObject());
	}

	@BA.Hide
	public void _initialize(final BA ba, final Object in, final String EventName) {
		this.ba = ba;
		this.EventName = EventName.toLowerCase(BA.cul);
		// A themed context passed in by DesignerCreateView is used in place of the default theme.
		ContextThemeWrapper ctw = in instanceof ContextThemeWrapper ? (ContextThemeWrapper) in : new ContextThemeWrapper(ba.context, R.style.AppTheme_AppBarOverlay);
		setObject(new Toolbar(ctw));
		// The menu must be inflated before the lookup below, since the SearchView comes from its
		// action_search item.
		getObject().inflateMenu(R.menu.menu_main);
		getObject().setPopupTheme(R.style.AppTheme_PopupOverlay);
		SearchView = (SearchView) MenuItemCompat.getActionView(getObject().getMenu().findItem(R.id.action_search));
		SearchView.setQueryHint("Search ...");
		SearchView.setIconifiedByDefault(true);
		// The background color is the colorPrimary theme attribute as returned by AppCompatBase.
		setColor(new AppCompatBase().GetThemeAttribute(ba,"colorPrimary"));
		try {
			// If the label cannot be read, the stack trace is printed and no title is set here.
			setTitle(B4AApplication.getLabelName());
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Sub names are checked once, when the Toolbar is built; the query listener depends on the
		// change sub but also raises the submit sub.
		if (ba.subExists(this.EventName + "_onquerytextchange")) {
			InitQueryTextListener();
		}
		if (ba.subExists(this.EventName + "_navigationitemclick")) {
			InitNavigationClickListener();
		}
		if (ba.subExists(this.EventName + "_menuitemclick")) {
			InitMenuItemClickListener();
		}

	}
	public void SerachView_QueryHint(CharSequence Hint) {
		SearchView.setQueryHint(Hint);
	}
	public void SerachView_QueryText(CharSequence Query, boolean Submit) {
		SearchView.setQuery(Query,Submit);
	}
	/**
	 * This sets the current iconified state: true collapses the search field now and false expands
	 * it.
	 */
	public void SearchView_IconifiedByDefault(boolean IconifiedByDefault){
		SearchView.setIconified(IconifiedByDefault);
	}
	public void SearchView_SetInputType(int InputType){
		SearchView.setInputType(InputType);
	}
	public void SearchView_SetMaxWidth(int MaxPixelWidth){
		SearchView.setMaxWidth(MaxPixelWidth);
	}
	public void SearchView_SetSubmitButtonEnabled(boolean Enabled){
		SearchView.setSubmitButtonEnabled(Enabled);
	}
	public void SearchView_SetImeOptions(int ImeOptions){
		SearchView.setImeOptions(ImeOptions);
	}
	private void InitQueryTextListener() {
		SearchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				// With no submit sub, raiseEvent2 returns null and the submit is left to the SearchView.
				return Boolean.TRUE.equals(ba.raiseEvent2(getObject(), true, EventName + "_onquerytextsubmit", false, query));
			}

			@Override
			public boolean onQueryTextChange(String newText) {
				// The sub's return value is passed back to the SearchView as whether the change
				// was handled.
				return (Boolean) ba.raiseEvent2(getObject(), true, EventName + "_onquerytextchange", false, newText);

			}
		});
	}

	/**
	 * Keeps, in their original order, the items whose named field text contains the query,
	 * ignoring case; for example the query Ab keeps an item whose field is cAbin, since cabin
	 * contains ab. The input list is not changed, and a new B4A List is returned.
	 */
	public List FilterSearchList(final String KeysToSearch, final List lst, final String Query) throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException, SecurityException {
		// Lower-cased with BA.cul, as the field text is, whatever the device locale.
		String query = Query.toLowerCase(BA.cul);
		final List NewList = new List();
		NewList.Initialize();
		for (Object o : (java.util.List<?>) lst.getObject()) {
			// A null field counts as empty text, so only an empty query keeps its item.
			final Object field = getField(o, KeysToSearch);
			final String name = field == null ? "" : field.toString().toLowerCase(BA.cul);
			if (name.indexOf(query) > -1) {
				NewList.Add(o);
			}

		}
		return NewList;
	}

	private Object getField(Object ob, String name)
			throws IllegalArgumentException, IllegalAccessException, NoSuchFieldException, SecurityException {
		// Reads the field reflectively; a missing field throws NoSuchFieldException.
		Field field = ob.getClass().getDeclaredField(name);
		return field.get(ob);
	}

	public void setPopupTheme(int PopUpTheme) {
		// THEME_DARK selects the dark style and any other value selects the light popup style, so
		// THEME_LIGHT is not checked directly.
		getObject().setPopupTheme((PopUpTheme == THEME_DARK) ? R.style.AppTheme_AppBarOverlay_Dark : R.style.AppTheme_PopupOverlay);
	}

	public void setTitle(CharSequence title) {
		getObject().setTitle(title);
	}

	public CharSequence getTitle() {
		return getObject().getTitle();
	}

	public void setSubTitle(CharSequence subTitle) {
		getObject().setSubtitle(subTitle);
	}

	public CharSequence getSubTitle() {
		return getObject().getSubtitle();
	}

	public ACMenuWrapper getMenu() {
		return new ACMenuWrapper(getObject().getMenu());
	}

	public void setTitleTextColor(int color) {
		getObject().setTitleTextColor(color);
	}

	public void setSubTitleTextColor(int color) {
		getObject().setSubtitleTextColor(color);
	}

	public void setLogoDrawable(Drawable logo) {
		getObject().setLogo(logo);
	}

	public Drawable getLogoDrawable() {
		return getObject().getLogo();
	}

	public void setLogoBitmap(Bitmap logo) {
		getObject().setLogo(new BitmapDrawable(logo));
	}

	public void setNavigationIconDrawable(Drawable NavIcon) {
		getObject().setNavigationIcon(NavIcon);
	}

	public Drawable getNavigationIconDrawable() {
		return getObject().getNavigationIcon();
	}

	public void setNavigationIconBitmap(Bitmap NavIcon) {
		getObject().setNavigationIcon(new BitmapDrawable(NavIcon));
	}

	public float getElevation() throws Exception {
		// Called through reflection; below API 21 the value is reported as 0.
		return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) ? (Float) View.class.getDeclaredMethod("getElevation").invoke(getObject()) : 0f;
	}

	public void setElevation(@BA.Pixel float elevation) throws Exception {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			View.class.getDeclaredMethod("setElevation", float.class).invoke(getObject(), elevation);
		}
	}

	public void SetElevationAnimated(int Duration, @BA.Pixel float Elevation) throws Exception {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			float oldE = getElevation();
			setElevation(Elevation);
			// The final elevation is set at once and translationZ starts at the difference, so the
			// drawn height begins at the old value; for an old value of 4 and a new one of 10,
			// translationZ goes from -6 to 0 while the total goes from 4 to 10.
			ObjectAnimator oa = ObjectAnimator.ofFloat(getObject(), "translationZ", new float[]{oldE - Elevation, 0f});
			oa.setDuration(Duration).start();
		}
	}

	private void InitNavigationClickListener() {
		getObject().setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Raised on the UI thread with no arguments.
				ba.raiseEventFromUI(getObject(), EventName + "_navigationitemclick");
			}
		});
	}

	private void InitMenuItemClickListener() {
		getObject().setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				ba.raiseEventFromUI(getObject(), EventName + "_menuitemclick", new ACMenuItemWrapper(item));
				// Returning true marks the click as handled whether or not the sub did anything
				// with it.
				return true;
			}
		});
	}
}
