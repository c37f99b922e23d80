// Stand-in for FastScroller of the recyclerviewfastscroll library (com.futuremind; not served): a bar beside a
// RecyclerView whose handle follows the list's scroll position; pressing or dragging along the handle's track
// scrolls the list to the matching item and shows that item's number in a bubble.
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class FastScroller extends LinearLayout {
    private final TextView bubble;
    private final View handle;
    private RecyclerView recyclerView;
    private boolean vertical = true;

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        bubble = new TextView(context);
        bubble.setGravity(Gravity.CENTER);
        bubble.setVisibility(INVISIBLE);
        handle = new View(context);
        addView(bubble);
        addView(handle);
        setOrientation(true);
    }

    /** true: the bar runs down the side of a vertical list; false: along a horizontal one. */
    public void setOrientation(boolean vertical) {
        this.vertical = vertical;
        int d = (int) (8 * getResources().getDisplayMetrics().density);
        setOrientation(vertical ? HORIZONTAL : VERTICAL);
        bubble.setLayoutParams(new LayoutParams(6 * d, 6 * d));
        handle.setLayoutParams(vertical ? new LayoutParams(d, 3 * d) : new LayoutParams(3 * d, d));
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                float range = vertical ? rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent()
                        : rv.computeHorizontalScrollRange() - rv.computeHorizontalScrollExtent();
                move(handle, range <= 0 ? 0 : (vertical ? rv.computeVerticalScrollOffset() : rv.computeHorizontalScrollOffset()) / range);
            }
        });
    }

    private void move(View v, float fraction) {
        if (vertical) v.setTranslationY(fraction * (getHeight() - v.getHeight()));
        else v.setTranslationX(fraction * (getWidth() - v.getWidth()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int a = e.getActionMasked();
        if (a == MotionEvent.ACTION_DOWN && (vertical ? e.getX() < handle.getLeft() : e.getY() < handle.getTop())) return false;
        if (a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL) {
            bubble.setVisibility(INVISIBLE);
            return true;
        }
        float fraction = Math.max(0, Math.min(1, vertical ? e.getY() / getHeight() : e.getX() / getWidth()));
        int position = Math.round(fraction * (recyclerView.getAdapter().getItemCount() - 1));
        recyclerView.scrollToPosition(position);
        // The bubble shows the 1-based item number here; the library's FastScroller takes its text
        // from an adapter implementing SectionTitleProvider.
        bubble.setText(String.valueOf(position + 1));
        bubble.setVisibility(VISIBLE);
        move(handle, fraction);
        move(bubble, fraction);
        return true;
    }

    public void SetVisible(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }

    public void setBubbleColor(int color) {
        bubble.setBackgroundColor(color);
    }

    public void setHandleColor(int color) {
        handle.setBackgroundColor(color);
    }

    public void setBubbleTextColor(int color) {
        bubble.setTextColor(color);
    }

    public void setBubbleTextSize(float size) {
        bubble.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
