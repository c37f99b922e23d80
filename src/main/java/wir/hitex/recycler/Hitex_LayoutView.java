package wir.hitex.recycler;

import android.support.v7.widget.RecyclerView;

/**
 * A list control that Hitex_DividerItemDecoration can add dividers to: its RecyclerView and its direction.
 */
public interface Hitex_LayoutView {
	/**
	 * The RecyclerView whose items the dividers are drawn between.
	 */
	RecyclerView getRecyclerView();

	/** true for a vertical list, false for a horizontal one. */
	boolean getOrientation();
}
