// Stand-in for the pager view of the recyclerviewpager library (com.recyclerviewpager): a view that
// shows one of its pages (its children) at a time, each filling it.
package com.recyclerviewpager;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class RecyclerViewPager extends FrameLayout {

	private int position;

	public RecyclerViewPager(Context context) {
		super(context);
	}

	public void addPage(View page) {
		addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		show();
	}

	public void scrollToPosition(int position) {
		this.position = position;
		show();
	}

	public int getCurrentPosition() {
		return position;
	}

	private void show() {
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
		}
	}
}
