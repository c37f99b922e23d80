/*
 * Wraps a vertical RecyclerView of bitmap cards as a B4A view, placed either inside a
 * MaterialRefreshLayout or inside a plain RelativeLayout. Initialize records the refresh and drag
 * flags and builds the view tree. Prepare appends a bitmap to movieList and creates mAdapter. Show
 * then hands that adapter to the RecyclerView, optionally wrapped in an entrance animation, and
 * attaches the drag helper. Later calls edit movieList and report each change to mAdapter, so
 * Prepare must run before Show or any item edit, because mAdapter stays null until then.
 */
package wir.hitex.recycler;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.animation.OvershootInterpolator;
import android.widget.RelativeLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.cardview.Movie;
import com.cardview.MoviesAdapter;
import com.cjj.MaterialRefreshLayout;
import com.draganddrop.interfaces.CallbackItemTouch;
import com.draganddrop.interfaces.MyItemTouchHelperCallback;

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

/**
 * Implements CallbackItemTouch so the MyItemTouchHelperCallback built in Show can report drag
 * moves back through itemTouchOnMove.
 */
@BA.ShortName("Hitex_RecyclerCardView")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class Hitex_RecyclerCardView extends ViewWrapper<RelativeLayout> implements Common.DesignerCustomView, 
CallbackItemTouch {
	private RecyclerView recyclerView;
	@BA.Hide
	public BA ba;
	private MoviesAdapter mAdapter;
	/**
	 * Holds only the most recently created item; each Prepare or AddItemAt overwrites it.
	 */
	private Movie movie;
	/**
	 * Passed to MoviesAdapter in Prepare; every edit made to it here is followed by a matching
	 * notify call on mAdapter.
	 */
	private List<Movie> movieList = new ArrayList<>();
	@BA.Hide
	public MaterialRefreshLayout parent;
	private String EventName;
	/**
	 * These values mirror the case labels in Show, so callers can pass them as its
	 * PresentAnimationAdapter argument.
	 */
	public  int ANIMATION_AlphaIn = 0;
	public  int ANIMATION_SlideInBottom = 1;
	public  int ANIMATION_SlideInLeft = 2;
	public  int ANIMATION_ScaleIn = 3;
	public  int ANIMATION_SlideInRight = 4;
	/**
	 * Selects case 100 in Show, which sets mAdapter directly with no entrance-animation wrapper.
	 */
	public  int ANIMATION_NORMAL = 100;
	private boolean RefreshLayout;
	private RelativeLayout Frame;
	private boolean Dragable;
	private ItemTouchHelper touchHelper;

	/**
	 * Both flags are stored before _initialize runs, because _initialize reads RefreshLayout to
	 * pick the container; when _initialize is reached another way, the flags keep their default of
	 * false.
	 */
	public void Initialize(BA ba, String EventName,boolean RefreshLayout,boolean Dragable) {
		this.RefreshLayout = RefreshLayout;
		this.Dragable = Dragable;
		_initialize(ba, null, EventName);
	}

	@Override
	public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, 
	                               Map props) {
		// replace the designer base panel with this view
		CustomViewWrapper.replaceBaseWithView2(base, getObject());
	}
	@BA.Hide
	@Override																			
	public void itemTouchOnMove(int oldPosition, int newPosition) {
		// Reorders the backing list before notifying, so the adapter's later binds read items in
		// the order now shown on screen.
		Collections.swap(movieList, oldPosition, newPosition);
		mAdapter.notifyItemMoved(oldPosition, newPosition);
	}
	@BA.Hide
	@Override
	public void _initialize(BA ba, Object caller, String EventName) {
		this.ba = ba;
		// The lower-cased name is what Prepare passes to MoviesAdapter.
		this.EventName = EventName.toLowerCase(BA.cul);
		// The RecyclerView is the only child of either container, and the container becomes the
		// wrapped object returned by getObject.
		if (RefreshLayout) {
			parent = new MaterialRefreshLayout(ba.context);
			recyclerView = new RecyclerView(ba.context);
			parent.addView(recyclerView);
			setObject(parent);
		}
		else {
			Frame = new RelativeLayout(ba.context);
			recyclerView = new RecyclerView(ba.context);
			Frame.addView(recyclerView);
			setObject(Frame);
		}
		// Uses a vertical linear list with DefaultItemAnimator until AddRemove_Animation installs
		// another animator.
		recyclerView.setHasFixedSize(true);
		LinearLayoutManager lm = new LinearLayoutManager(ba.context);
		lm.setOrientation(LinearLayoutManager.VERTICAL);
		recyclerView.setLayoutManager(lm);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
	}

	public void Prepare(CanvasWrapper.BitmapWrapper bw) {
		// Each call builds a new adapter over the same movieList and replaces mAdapter, so Show
		// wraps whichever adapter the last Prepare created.
		mAdapter = new MoviesAdapter(movieList, ba, EventName);
		movie = new Movie(bw);
		movieList.add(movie);

	}
	public void Show(int PresentAnimationAdapter,int PresentDuration,boolean FirstOnly) {
		// The touch helper is attached on the first call only, so calling Show again with Dragable
		// true attaches no second helper.
		if (Dragable && touchHelper == null) {
			MyItemTouchHelperCallback callback = new MyItemTouchHelperCallback(this);
			touchHelper = new ItemTouchHelper(callback);
			touchHelper.attachToRecyclerView(recyclerView);
		}

		// Any value other than 0 to 4 or 100 matches no case and leaves the RecyclerView's adapter
		// unchanged; FirstOnly and PresentDuration are passed straight to the wrapper.
		switch (PresentAnimationAdapter) {
			case 0://AlphaInAnimation
				AlphaInAnimationAdapter alphaAdapter = new AlphaInAnimationAdapter(mAdapter);
				alphaAdapter.setDuration(PresentDuration);
				alphaAdapter.setFirstOnly(FirstOnly);
				recyclerView.setAdapter(alphaAdapter);
				break;
			case 1://SlideInBottomAnimationAdapter
				SlideInBottomAnimationAdapter slideBottomAdapter = new SlideInBottomAnimationAdapter(mAdapter);
				slideBottomAdapter.setDuration(PresentDuration);
				slideBottomAdapter.setFirstOnly(FirstOnly);
				recyclerView.setAdapter(slideBottomAdapter);
				break;
			case 2://SlideInLeftAnimationAdapter
				SlideInLeftAnimationAdapter slideLeftAdapter = new SlideInLeftAnimationAdapter(mAdapter);
				slideLeftAdapter.setDuration(PresentDuration);
				slideLeftAdapter.setFirstOnly(FirstOnly);
				recyclerView.setAdapter(slideLeftAdapter);
				break;
			case 3://ScaleInAnimationAdapter
				ScaleInAnimationAdapter scaleAdapter = new ScaleInAnimationAdapter(mAdapter);
				scaleAdapter.setDuration(PresentDuration);
				scaleAdapter.setFirstOnly(FirstOnly);
				recyclerView.setAdapter(scaleAdapter);
				break;
			case 4://SlideInRightAnimationAdapter
				SlideInRightAnimationAdapter slideRightAdapter = new SlideInRightAnimationAdapter(mAdapter);
				slideRightAdapter.setDuration(PresentDuration);
				slideRightAdapter.setFirstOnly(FirstOnly);
				recyclerView.setAdapter(slideRightAdapter);
				break;
			// Matches ANIMATION_NORMAL.
			case 100:
				recyclerView.setAdapter(mAdapter);
				break;
		}
	}

	/**
	 * Index may run from 0 to the current size; a larger value makes List.add throw before the
	 * notify call, and the exception is not caught.
	 */
	public void AddItemAt(int Index, CanvasWrapper.BitmapWrapper bw) {
		movie = new Movie(bw);
		movieList.add(Index, movie);
		mAdapter.notifyItemInserted(Index);
	}

	public void RemoveItemAt(int Index) {

		// An out-of-range Index makes remove throw, and the catch logs the exception and skips
		// notifyItemRemoved, so the list and the adapter stay in step.
		try {
			movieList.remove(Index);
			mAdapter.notifyItemRemoved(Index);
		}
		catch (Exception e) {
			BA.Log(e.toString());
		}

	}

	/**
	 * Removes the item, then reinserts it at ToPosition. For example, with [A,B,C,D], a move from
	 * 0 to 2 gives [B,C,D] and then [B,C,A,D]. Unlike RemoveItemAt, any exception here reaches the
	 * caller.
	 */
	public void MoveItemTo(int FromPosition, int ToPosition) {
		// movieList is reordered before the notify, as in itemTouchOnMove.
		movieList.add(ToPosition, movieList.remove(FromPosition));
		mAdapter.notifyItemMoved(FromPosition, ToPosition);

	}

	public void ScrollToPosition(int position) {
		recyclerView.scrollToPosition(position);
	}

	/**
	 * Counts movieList directly, including the item added by each Prepare call.
	 */
	public int getItemCount() {
		return movieList.size();
	}

	public void AddRemove_Animation(int Animation, int addDuration, int removeDuration, int changeDuration) {
		// Animation is an ordinal into Type, so values run from 0 (FadeIn) to 20
		// (OvershootInLeft), and anything outside that range throws
		// ArrayIndexOutOfBoundsException. Each view gets its own copy of the Type's animator, so
		// the durations set here apply to this view only.
		recyclerView.setItemAnimator(Type.values()[Animation].getAnimator());
		// Durations go to the animator just installed, so a later AddRemove_Animation call resets
		// them to whatever its own arguments are.
		recyclerView.getItemAnimator().setAddDuration(addDuration);
		recyclerView.getItemAnimator().setRemoveDuration(removeDuration);
		recyclerView.getItemAnimator().setChangeDuration(changeDuration);
	}
	/**
	 * Returns null when Initialize was called with RefreshLayout false, since only that branch
	 * assigns parent.
	 */
	@BA.Hide
	public MaterialRefreshLayout getRefParent() {
		return parent;
	}

	// item animators, selected by ordinal in AddRemove_Animation
	enum Type {
		/**
		 * Constant order fixes the ordinals used by AddRemove_Animation; each animator uses an
		 * OvershootInterpolator with tension 1, except the last two, which take the value 1 as a
		 * constructor argument.
		 */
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

		/**
		 * Built once when the enum is first loaded and kept as the template that getAnimator
		 * copies.
		 */
		private BaseItemAnimator mAnimator;

		Type(BaseItemAnimator animator) {
			mAnimator = animator;
		}

		public BaseItemAnimator getAnimator() {
			return mAnimator.copy();
		}


	}
}
