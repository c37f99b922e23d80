/*
 * Wraps a RecyclerView in a B4A view object that shows a list or grid of items, each with a title,
 * a text, a picture and a return value. It can add pull-to-refresh, a header panel, a fast
 * scroller, drag reordering and item animations. Setup runs through Initialize from code or
 * DesignerCreateView from the designer; both fill the configuration fields and then call
 * InnerInitialize, which inflates one of four layouts and builds the layout manager. Prepare
 * collects items in movieList and builds the adapter, and nothing is visible until Show attaches
 * that adapter. Later edits change movieList and then notify the adapter at the matching position.
 */
package wir.hitex.recycler;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import com.cjj.MaterialRefreshLayout;
import com.draganddrop.interfaces.CallbackItemTouch;
import com.draganddrop.interfaces.MyItemTouchHelperCallback;
import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.lb.recyclerview_fast_scroller.RecyclerViewFastScroller;
import com.recyclerview.header.RecyclerViewHeader;

import info.androidhive.recyclerview.Movie;
import info.androidhive.recyclerview.MoviesAdapter;
import info.androidhive.recyclerview.adapters.AlphaInAnimationAdapter;
import info.androidhive.recyclerview.adapters.ScaleInAnimationAdapter;
import info.androidhive.recyclerview.adapters.SlideInBottomAnimationAdapter;
import info.androidhive.recyclerview.adapters.SlideInLeftAnimationAdapter;
import info.androidhive.recyclerview.adapters.SlideInRightAnimationAdapter;
import info.androidhive.recyclerview.animators.BaseItemAnimator;
import info.androidhive.recyclerview.animators.FadeInAnimator;
import info.androidhive.recyclerview.animators.FadeInDownAnimator;
import info.androidhive.recyclerview.animators.FadeInLeftAnimator;
import info.androidhive.recyclerview.animators.FadeInRightAnimator;
import info.androidhive.recyclerview.animators.FadeInUpAnimator;
import info.androidhive.recyclerview.animators.FlipInBottomXAnimator;
import info.androidhive.recyclerview.animators.FlipInLeftYAnimator;
import info.androidhive.recyclerview.animators.FlipInRightYAnimator;
import info.androidhive.recyclerview.animators.FlipInTopXAnimator;
import info.androidhive.recyclerview.animators.LandingAnimator;
import info.androidhive.recyclerview.animators.OvershootInLeftAnimator;
import info.androidhive.recyclerview.animators.OvershootInRightAnimator;
import info.androidhive.recyclerview.animators.ScaleInAnimator;
import info.androidhive.recyclerview.animators.ScaleInBottomAnimator;
import info.androidhive.recyclerview.animators.ScaleInLeftAnimator;
import info.androidhive.recyclerview.animators.ScaleInRightAnimator;
import info.androidhive.recyclerview.animators.ScaleInTopAnimator;
import info.androidhive.recyclerview.animators.SlideInDownAnimator;
import info.androidhive.recyclerview.animators.SlideInLeftAnimator;
import info.androidhive.recyclerview.animators.SlideInRightAnimator;
import info.androidhive.recyclerview.animators.SlideInUpAnimator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import layout.b4a.view.R;

@BA.Author("Alex_Sample")
@BA.ShortName("Hitex_RecyclerListView")
@BA.Version(3.31f)
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
@BA.ActivityObject
public class Hitex_RecyclerView extends ViewWrapper<RelativeLayout> implements Common.DesignerCustomView,CallbackItemTouch,Hitex_LayoutView{
	private RecyclerView recyclerView;
	private MoviesAdapter mAdapter;
	private RecyclerViewHeader recyclerHeader;
	private RelativeLayout relative;
	public  MaterialRefreshLayout refreshlayout;
	@BA.Hide
	public BA ba;
	@BA.Hide
	public MaterialRefreshLayout parent;
	private LinearLayoutManager mLayoutManager;
	private FastScroller fastScroller;
	private RecyclerViewFastScroller fastScroller2;
	private PanelWrapper Panel;
	/**
	 * FASTSCROLLTYPE is 1 or 2 and selects both the inflated layout and which of fastScroller and
	 * fastScroller2 is used; every scroller method switches on it.
	 */
	private int ColumnCount,FASTSCROLLTYPE;
	private boolean Vertical, DesignerFastScrollEnabled, RTL, RefreshLayout, Header;
	private String EventName, RecyclerType;
	/**
	 * Backing list for every item; positions passed to the item methods index this list, even
	 * while onQueryTextChange has handed the adapter a filtered list.
	 */
	private List<Movie> movieList = new ArrayList<>();
	/**
	 * Holds the item most recently built by Prepare, AddItemAt or ChangeItemAt; it is only a
	 * scratch reference.
	 */
	private Movie movie;
	private ItemTouchHelper itemTouchHelper;
	/**
	 * These values match the case labels in Show, not the Type indices used by
	 * AddRemove_Animation.
	 */
	public int ANIMATION_AlphaIn = 0, ANIMATION_SlideInBottom = 1, ANIMATION_SlideInLeft = 2
			, ANIMATION_ScaleIn = 3, ANIMATION_SlideInRight = 4, ANIMATION_NORMAL = 100;
	/**
	 * Text styling fields keep their values until Prepare passes them to a new adapter, so setting
	 * them after Prepare has no effect on that adapter.
	 */
	private Typeface font;
	private int mColor=0;
	private float Size=0;
	private int SecondaryTextColor=0;
	private float SecondaryTextSize=0;
	/**
	 * Cleared by the first setFastScrollEnabled call so the scroller is bound to the RecyclerView
	 * only once.
	 */
	private boolean IsFirstTime=true;
	/**
	 * Filled in InnerInitialize from the RecyclerView constants so B4A code can compare them with
	 * the state passed to the onscrollstatechanged event.
	 */
	public int SCROLL_STATE_DRAGGING,
			SCROLL_STATE_IDLE,
			SCROLL_STATE_SETTLING;
	/**
	 * Fast scroller styling defaults; DesignerCreateView overwrites them, and
	 * setFastScrollEnabled(true) reapplies them.
	 */
	private int BubbleColor=0xFF2184DB,HandleColor=0xFF2184DB;
	private int TextColor=0xFFFAFAFA;
	private float TextSize=40f;


	/**
	 * Wraps the adapter's title label in a LabelWrapper; mAdapter exists only after Prepare, so
	 * this must not be called earlier.
	 */
	public LabelWrapper GetTitle()
	{
		LabelWrapper title = new LabelWrapper();
		title.Initialize(ba,"");
		title.setObject(mAdapter.getTitleLabel()) ;
		return title;
	}
	/**
	 * Orientation accepts "horizontal"/"h" or "vertical"/"v" in any case; any other text leaves
	 * Vertical at its previous value, which is false on a new object. This path always uses fast
	 * scroller type 1.
	 */
	public void Initialize(final BA ba,final String EventName, final boolean Refresh_Layout, String Recycler_View_Type
			, final String Orientation, final boolean Header, final boolean RightToLeft, int Column_Count){
		String str = Orientation.toLowerCase(BA.cul);
		RTL = RightToLeft;
		if (str.equals("horizontal") || str.equals("h")) {
			Vertical = false;
		} else if (str.equals("vertical") || str.equals("v")) {
			Vertical = true;
		}
		FASTSCROLLTYPE = 1;
		RefreshLayout = Refresh_Layout;
		RecyclerType = Recycler_View_Type.toLowerCase(BA.cul);
		ColumnCount=Column_Count;
		this.Header = Header;
		// _initialize must run first because InnerInitialize reads ba.context and EventName.
		_initialize(ba,null,EventName);
		InnerInitialize();
	}
	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
		RefreshLayout = (Boolean) props.Get("Refresh");
		RecyclerType = ((String) props.Get("RecyclerType")).toLowerCase(BA.cul);
		String str = ((String) props.Get("Orientation")).toLowerCase(BA.cul);
		Header = (Boolean) props.Get("Header");
		RTL = (Boolean) props.Get("RTL");
		ColumnCount = (Integer) props.Get("ColumnCount");
		// "Fast Scroller 1" maps to 1 and "Fast Scroller 2" maps to 2.
		switch (((String)props.Get("FastScrollerType")))
		{
			case "Fast Scroller 1":
				FASTSCROLLTYPE=1;
				break;
			case "Fast Scroller 2":
				FASTSCROLLTYPE=2;
				break;
		}
		DesignerFastScrollEnabled = (Boolean) props.Get("FastScrollEnabled");
		BubbleColor = (int)props.Get("FastScrollBubbleColor");
		HandleColor =(int) props.Get("FastScrollBubbleHandlerColor");
		TextColor = (int)props.Get("FastScrollBubbleTextColor");
		TextSize = (float) props.Get("FastScrollBubbleTextSize");
		if (str.equals("horizontal")) {
			Vertical = false;
		} else {
			Vertical = true;
		}
		InnerInitialize();
		// Puts the inflated layout in place of the designer's base panel.
		CustomViewWrapper.replaceBaseWithView2(base, getObject());
	}
	@BA.Hide
	@Override public void _initialize(BA ba, Object Tag, String EventName) {
		this.ba = ba;
		this.EventName = EventName.toLowerCase(BA.cul);
	}
	/**
	 * Builds the view tree from the flags set by the caller. RefreshLayout chooses a layout with a
	 * MaterialRefreshLayout, FASTSCROLLTYPE chooses the scroller variant, and then the
	 * RecyclerView, scroller and header are looked up in the inflated layout.
	 */
	private void InnerInitialize()
	{
		if (RefreshLayout) {
			switch (FASTSCROLLTYPE)
			{
				case 1:
					relative = (RelativeLayout) LayoutInflater.from(ba.context).inflate(R.layout.refreshlayout_and_recycler, null);
					break;
				case 2:
					relative = (RelativeLayout) LayoutInflater.from(ba.context).inflate(R.layout.refreshlayout_and_recycler2, null);
					break;
			}

			// refreshlayout stays null when RefreshLayout is false, which is what getRefParent
			// then returns.
			refreshlayout = (MaterialRefreshLayout) relative.findViewById(R.id.refresh);
		} else {
			switch (FASTSCROLLTYPE)
			{
				case 1:
					relative = (RelativeLayout) LayoutInflater.from(ba.context).inflate(R.layout.recyclerandfastscroll1, null);
					break;
				case 2:
					relative = (RelativeLayout) LayoutInflater.from(ba.context).inflate(R.layout.recyclerandfastscroll2, null);
					break;
			}
		}

		recyclerView = (RecyclerView) relative.findViewById(R.id.recyclerview);

		switch (FASTSCROLLTYPE)
		{
			case 1:
				fastScroller = (FastScroller) relative.findViewById(R.id.fastscroll);
				break;
			case 2:
				fastScroller2 = (RecyclerViewFastScroller) relative.findViewById(R.id.fastscroller);
				break;
		}

		recyclerHeader = (RecyclerViewHeader) relative.findViewById(R.id.recyclerHeader);
		// The header view is always in the layout; it is only hidden when Header is false.
		if (!Header) {
			recyclerHeader.setVisibility(false);
		}
		recyclerView.setHasFixedSize(true);
		// From here getObject() returns the inflated RelativeLayout, which is what B4A adds to the
		// screen and what events are raised with.
		setObject(relative);
		// GridLayoutManager takes the same orientation values as LinearLayoutManager.
		int orientation = LinearLayoutManager.HORIZONTAL;
		if (Vertical) orientation = LinearLayoutManager.VERTICAL;
		// Type "gridview" or "g" gives a grid of ColumnCount columns, and "listview" or "l" gives
		// a single list. RTL chooses the subclasses below, which always lay out right to left.
		if ((RecyclerType.equals("gridview") || RecyclerType.equals("g"))) {
			if(RTL) {
				RtlGridLayoutManager gridLayoutManager = new RtlGridLayoutManager(ba.context,
						ColumnCount, orientation, false);
				recyclerView.setLayoutManager(gridLayoutManager);
			} else {
				GridLayoutManager gridLayoutManager = new GridLayoutManager(ba.context, ColumnCount);
				gridLayoutManager.setOrientation(orientation);
				recyclerView.setLayoutManager(gridLayoutManager);
			}
			recyclerView.setItemAnimator(new DefaultItemAnimator());
		} else if (RecyclerType.equals("listview") || RecyclerType.equals("l")){
			if(RTL) {
				RtlLinearLayoutManager linearLayoutManager = new RtlLinearLayoutManager(ba.context);
				linearLayoutManager.setOrientation(orientation);
				recyclerView.setLayoutManager(linearLayoutManager);
			} else {
				LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ba.context);
				linearLayoutManager.setOrientation(orientation);
				recyclerView.setLayoutManager(linearLayoutManager);
			}
			recyclerView.setItemAnimator(new DefaultItemAnimator());
		}

		// Scroll listeners are added only if the matching B4A sub exists when this runs; a sub
		// added later raises nothing.
		if(ba.subExists(EventName + "_onscrollstatechanged")) {
			recyclerView.addOnScrollListener(new CustomScrollListener());
		}
		SCROLL_STATE_IDLE = RecyclerView.SCROLL_STATE_IDLE;
		SCROLL_STATE_DRAGGING = RecyclerView.SCROLL_STATE_DRAGGING;
		SCROLL_STATE_SETTLING = RecyclerView.SCROLL_STATE_SETTLING;
		if (ba.subExists(EventName + "_onscrolllistener")) {
			addOnScrollListener();
		}
	}
	@BA.Hide
	public RecyclerView getRecyclerView() { return recyclerView; }
	@BA.Hide
	public boolean getOrientation() { return Vertical; }
	/**
	 * These three getters read movieList and throw for a position outside 0 to getItemCount()-1.
	 */
	public String GetTitle(int Position) { return movieList.get(Position).getTitle();}
	public String GetText(int Position) { return movieList.get(Position).getGenre();}
	public Object GetReturnValue(int Position) {return movieList.get(Position).getReturnValue();}

	/**
	 * Position may be 0 to getItemCount(); anything else throws before the adapter is notified.
	 * Requires Prepare to have created mAdapter.
	 */
	public void AddItemAt(int Position, String Title, String Text, Object ReturnValue, Object EFile) {
		movie = new Movie(Title, Text, EFile, ReturnValue);
		movieList.add(Position, movie);
		mAdapter.notifyItemInserted(Position);
	}
	public void RemoveItemAt(int Position) {
		// Errors such as a position out of range are logged rather than thrown.
		try {
			movieList.remove(Position);
			mAdapter.notifyItemRemoved(Position);
		} catch (Exception e) { BA.Log(e.toString()); }
	}
	/**
	 * The item is removed first, so ToPosition is an index into the shortened list: with A,B,C,D,
	 * moving 0 to 2 gives B,C,A,D.
	 */
	public void MoveItemTo(int FromPosition, int ToPosition) {
		movieList.add(ToPosition, movieList.remove(FromPosition));
		mAdapter.notifyItemMoved(FromPosition, ToPosition);
	}

	public void ScrollToPosition(int Position) {
		recyclerView.scrollToPosition(Position);
	}
	/**
	 * On an empty list this only logs a warning and sends the adapter no notification.
	 */
	public void Clear() {
		if (getItemCount() != 0) {
			movieList.clear();
			mAdapter.notifyDataSetChanged();
		} else {
			BA.LogError("WARNING : List Is Empty !!!");
		}
	}
	public int getItemCount() {
		return movieList.size() ;
	}
	/**
	 * Replaces the item at Position rather than inserting, so the item count is unchanged.
	 */
	public void ChangeItemAt(int Position, String Title, String Text, Object ReturnValue, Object EFile) {
		movie = new Movie(Title, Text, EFile, ReturnValue);
		movieList.set(Position, movie);
		mAdapter.notifyItemChanged(Position);
	}

	public void AddRemove_Animation(int AnimationType, final int NumberofFadeIn_Duration,
									final int DelayofRemove_Duration,final int ChangeDuration) {
		// AnimationType indexes Type.values() in declaration order, so 0 is FadeIn and 20 is
		// OvershootInLeft; anything outside 0..20 throws. These indices are unrelated to the
		// ANIMATION_ fields used by Show. Each list gets its own copy of the constant's animator, so
		// the durations set below apply to this list only.
		recyclerView.setItemAnimator(Type.values()[AnimationType].getAnimator());
		recyclerView.getItemAnimator().setAddDuration(NumberofFadeIn_Duration);
		recyclerView.getItemAnimator().setRemoveDuration(DelayofRemove_Duration);
		recyclerView.getItemAnimator().setChangeDuration(ChangeDuration);
	}

	/**
	 * Each call wraps the current mAdapter in a new animation adapter, or attaches it directly for
	 * 100. Any other value leaves the RecyclerView's adapter as it was, though the touch helper
	 * and scroller steps below still run. Call it after Prepare so mAdapter exists.
	 */
	public void Show(int AnimationType, int Duration, boolean AnimationFirstOnly) {
		switch (AnimationType) {
			case 0:
				AlphaInAnimationAdapter animationAdapter = new AlphaInAnimationAdapter(mAdapter);
				animationAdapter.setDuration(Duration);
				animationAdapter.setFirstOnly(AnimationFirstOnly);
				recyclerView.setAdapter(animationAdapter);
				break;
			case 1:
				SlideInBottomAnimationAdapter slideInBottomAnimationAdapter = new SlideInBottomAnimationAdapter(mAdapter);
				slideInBottomAnimationAdapter.setDuration(Duration);
				slideInBottomAnimationAdapter.setFirstOnly(AnimationFirstOnly);
				recyclerView.setAdapter(slideInBottomAnimationAdapter);
				break;
			case 2:
				SlideInLeftAnimationAdapter slideInLeftAnimationAdapter = new SlideInLeftAnimationAdapter(mAdapter);
				slideInLeftAnimationAdapter.setDuration(Duration);
				slideInLeftAnimationAdapter.setFirstOnly(AnimationFirstOnly);
				recyclerView.setAdapter(slideInLeftAnimationAdapter);
				break;
			case 3:
				ScaleInAnimationAdapter scaleInAnimationAdapter = new ScaleInAnimationAdapter(mAdapter);
				scaleInAnimationAdapter.setDuration(Duration);
				scaleInAnimationAdapter.setFirstOnly(AnimationFirstOnly);
				recyclerView.setAdapter(scaleInAnimationAdapter);
				break;
			case 4:
				SlideInRightAnimationAdapter slideInRightAnimationAdapter = new SlideInRightAnimationAdapter(mAdapter);
				slideInRightAnimationAdapter.setDuration(Duration);
				slideInRightAnimationAdapter.setFirstOnly(AnimationFirstOnly);
				recyclerView.setAdapter(slideInRightAnimationAdapter);
				break;
			case 100:
				recyclerView.setAdapter(mAdapter);
				break;
		}
		// Drag moves reported by the touch helper come back through itemTouchOnMove on this
		// object. The helper is attached on the first call only.
		if (itemTouchHelper == null) {
			MyItemTouchHelperCallback itemTouchHelperCallback = new MyItemTouchHelperCallback(this);
			itemTouchHelper = new ItemTouchHelper(itemTouchHelperCallback);
			itemTouchHelper.attachToRecyclerView(recyclerView);
		}
		// This applies the scroller state chosen in the designer; for objects built with
		// Initialize, DesignerFastScrollEnabled is false, so the scroller is hidden.
		setFastScrollEnabled(DesignerFastScrollEnabled);
		FastScrollerColors(BubbleColor,HandleColor,TextColor, TextSize);
	}
	/**
	 * Each call creates a new adapter over the same movieList with the current text styling and
	 * then appends one item. Only the last adapter is kept, and Show attaches it.
	 */
	public void Prepare(String Title, String Text, Object PictureFile, Object ReturnValue){
		mAdapter = new MoviesAdapter(movieList,ba, EventName, RecyclerType,font, mColor,Size, SecondaryTextSize,SecondaryTextColor);
		movie = new Movie(Title, Text, PictureFile, ReturnValue);
		movieList.add(movie);
	}

	/**
	 * The parameters shadow the fields and are not stored, so a later setFastScrollEnabled(true)
	 * restores the field colors. Type 2 has no handle color and ignores HandleColor.
	 */
	public void FastScrollerColors(int BubbleColor, int HandleColor, int TextColor,
								   final float TextSize)
	{
		switch (FASTSCROLLTYPE)
		{
			case 1:
				fastScroller.setBubbleColor(BubbleColor);
				fastScroller.setHandleColor(HandleColor);
				fastScroller.setBubbleTextColor(TextColor);
				fastScroller.setBubbleTextSize(TextSize);
				break;
			case 2:
				fastScroller2.setBubbleColor(BubbleColor);
				fastScroller2.setBubbleTextColor(TextColor);
				fastScroller2.setBubbleTextSize(TextSize);
				break;
		}

	}

	/**
	 * Pads the active scroller, then redraws both it and the whole view.
	 */
	public void FastScrollPadding(int left, int top, int right, int bottom)
	{
		switch (FASTSCROLLTYPE)
		{
			case 1:
				fastScroller.setPadding(left,top, right, bottom);
				fastScroller.invalidate();
				break;
			case 2:
				fastScroller2.setPadding(left,top, right, bottom);
				fastScroller2.invalidate();
				break;
		}
		getObject().invalidate();
	}

	/**
	 * The first call binds the active scroller to the RecyclerView. Later calls only change
	 * visibility and, when enabling, reapply the stored colors.
	 */
	public void setFastScrollEnabled(boolean enabled){
		if (IsFirstTime) {
			switch (FASTSCROLLTYPE)
			{
				case 1:
					fastScroller.setOrientation(Vertical);
					fastScroller.setRecyclerView(recyclerView);
					if (RefreshLayout) {
						// With a refresh layout, the type 1 scroller is pushed right by a left
						// padding of width/1.36; a width of 680 gives 500.
						fastScroller.setPadding((int)(getWidth() / 1.36),0, 0, 0);
						getObject().invalidate();
					}
					break;
				case 2:
					fastScroller2.setRecyclerView(recyclerView);
					fastScroller2.setViewsToUse(R.layout.recycler_view_fast_scroller,
							R.id.fastscroller_bubble, R.id.fastscroller_handle);
					break;
			}
			IsFirstTime = false;
		}

		switch (FASTSCROLLTYPE)
		{
			case 1:
				fastScroller.SetVisible(enabled);
				break;
			case 2:
				if (enabled) {
					fastScroller2.setVisibility(View.VISIBLE);
				} else {
					// INVISIBLE hides the type 2 scroller but keeps the space it takes in the
					// layout.
					fastScroller2.setVisibility(View.INVISIBLE);
				}
				break;
		}
		if (enabled) {
			FastScrollerColors(BubbleColor,HandleColor,TextColor,TextSize);
		}
	}
	/**
	 * Creates and adds a panel only while the header has no children. After HeaderRemoveView the
	 * next call builds a new one. The header height is copied from the panel on every call, so
	 * calling again after resizing the panel updates it.
	 */
	public PanelWrapper getHeaderPanel() {
		if (this.recyclerHeader.getChildCount() == 0) {
			this.Panel = new PanelWrapper();
			this.Panel.Initialize(this.ba, "");
			this.recyclerHeader.addView((View) this.Panel.getObject());
		}
		this.recyclerHeader.getLayoutParams().height = this.Panel.getHeight();
		this.Panel.Invalidate();
		return this.Panel;
	}
	public void HeaderRemoveView(){
		this.recyclerHeader.removeAllViews();
		this.recyclerHeader.invalidate();
	}

	public void setTextColor(int Color) {
		this.mColor = Color;
	}
	public void setTextSize(float TextSize) {
		this.Size = TextSize;
	}

	public void setTypeface(Typeface font) {
		this.font = font;
	}

	public void setSecondaryTextSize(float STextSize) {
		this.SecondaryTextSize = STextSize;
	}
	public void setSecondaryTextColor(int SColor) {
		this.SecondaryTextColor = SColor;
	}

	@BA.Hide
	@Override
	public void itemTouchOnMove(int oldPosition, int newPosition) {
		Collections.swap(movieList, oldPosition, newPosition);
		mAdapter.notifyItemMoved(oldPosition, newPosition);
	}
	/**
	 * Each call registers another listener, so every scroll raises onscrolllistener once per
	 * registration with the dx and dy offsets.
	 */
	public void addOnScrollListener() {
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				ba.raiseEvent(getObject(), EventName + "_onscrolllistener", dx, dy);
			}
		});
	}
	/**
	 * Shows only items whose titles contain newText, ignoring case; an empty text matches every
	 * item. movieList itself is unchanged, and the view scrolls back to the top.
	 */
	public void onQueryTextChange(String newText) {
		List<Movie> filteredModelList = filter(movieList, newText);
		mAdapter.setItems(filteredModelList);
		mAdapter.notifyDataSetChanged();
		recyclerView.scrollToPosition(0);
	}
	private List<Movie> filter(List<Movie> models, String query) {
		final String lowerCaseQuery = query.toLowerCase();
		final List<Movie> filteredModelList = new ArrayList<>();
		for (Movie model : models) {
			final String text = model.getTitle().toLowerCase();
			if (text.contains(lowerCaseQuery)) {
				filteredModelList.add(model);
			}
		}
		return filteredModelList;
	}

	/**
	 * Passes the new scroll state, one of the SCROLL_STATE fields, to the onscrollstatechanged
	 * sub.
	 */
	class CustomScrollListener extends RecyclerView.OnScrollListener {
		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			ba.raiseEvent(getObject(), EventName + "_onscrollstatechanged", newState);
		}
	}
	@BA.Hide
	public  MaterialRefreshLayout getRefParent() {
		return this.refreshlayout;
	}

	/**
	 * Each constant holds one prototype animator with a tension of 1; getAnimator hands out
	 * copies, so the prototype itself is never attached to a RecyclerView.
	 */
	enum Type {
		FadeIn(new FadeInAnimator(new OvershootInterpolator(1f))),
		FadeInDown(new FadeInDownAnimator(new OvershootInterpolator(1f))),
		FadeInUp(new FadeInUpAnimator(new OvershootInterpolator(1f))),
		FadeInLeft(new FadeInLeftAnimator(new OvershootInterpolator(1f))),
		FadeInRight(new FadeInRightAnimator(new OvershootInterpolator(1f))),
		Landing(new LandingAnimator(new OvershootInterpolator(1f))),
		ScaleIn(new ScaleInAnimator(new OvershootInterpolator(1f))),
		ScaleInTop(new ScaleInTopAnimator(new OvershootInterpolator(1f))),
		ScaleInBottom(new ScaleInBottomAnimator(new OvershootInterpolator(1f))),
		ScaleInLeft(new ScaleInLeftAnimator(new OvershootInterpolator(1f))),
		ScaleInRight(new ScaleInRightAnimator(new OvershootInterpolator(1f))),
		FlipInTopX(new FlipInTopXAnimator(new OvershootInterpolator(1f))),
		FlipInBottomX(new FlipInBottomXAnimator(new OvershootInterpolator(1f))),
		FlipInLeftY(new FlipInLeftYAnimator(new OvershootInterpolator(1f))),
		FlipInRightY(new FlipInRightYAnimator(new OvershootInterpolator(1f))),
		SlideInLeft(new SlideInLeftAnimator(new OvershootInterpolator(1f))),
		SlideInRight(new SlideInRightAnimator(new OvershootInterpolator(1f))),
		SlideInDown(new SlideInDownAnimator(new OvershootInterpolator(1f))),
		SlideInUp(new SlideInUpAnimator(new OvershootInterpolator(1f))),
		OvershootInRight(new OvershootInRightAnimator(1f)),
		OvershootInLeft(new OvershootInLeftAnimator(1f));

		private BaseItemAnimator mAnimator;
		Type(BaseItemAnimator animator) {
			mAnimator = animator;
		}
		public BaseItemAnimator getAnimator() {
			return mAnimator.copy();
		}
	}

	/**
	 * Forcing isLayoutRTL to true lays items out right to left whatever the view's layout
	 * direction is.
	 */
	class RtlLinearLayoutManager extends LinearLayoutManager {
		public RtlLinearLayoutManager(Context context) { super(context); }

		public RtlLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
			super(context, orientation, reverseLayout);
		}
		public RtlLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
			super(context, attrs, defStyleAttr, defStyleRes);
		}
		@Override
		protected boolean isLayoutRTL() { return true; }
	}

	/**
	 * InnerInitialize uses the four-argument constructor with reverseLayout false; isLayoutRTL
	 * makes columns fill from the right.
	 */
	class RtlGridLayoutManager extends GridLayoutManager {
		public RtlGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
			super(context,attrs, defStyleAttr, defStyleRes);
		}
		public RtlGridLayoutManager(Context context, int spanCount) {
			super(context,spanCount);
		}
		public RtlGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
			super(context, spanCount, orientation, reverseLayout);
		}
		@Override
		protected boolean isLayoutRTL() { return true; }
	}
}
