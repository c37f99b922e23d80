// Stand-in for RecyclerViewFastScroller of the recyclerview_fast_scroller library (com.lb; not served): a bar beside
// a vertical RecyclerView made of the bubble and handle views of a layout; the handle follows the list's scroll
// position, and pressing or dragging along the handle's track scrolls the list to the matching item and shows that
// item's number in the bubble.
package com.lb.recyclerview_fast_scroller;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class RecyclerViewFastScroller extends LinearLayout {
    private TextView bubble;
    private View handle;
    private RecyclerView recyclerView;
    private int bubbleColor, textColor = 0xFFFFFFFF;
    private float textSize = -1;

    public RecyclerViewFastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewsToUse(int layoutResId, int bubbleResId, int handleResId) {
        LayoutInflater.from(getContext()).inflate(layoutResId, this, true);
        bubble = (TextView) findViewById(bubbleResId);
        handle = findViewById(handleResId);
        bubble.setVisibility(INVISIBLE);
        setBubbleColor(bubbleColor);
        setBubbleTextColor(textColor);
        if (textSize > 0) setBubbleTextSize(textSize);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                float range = rv.computeVerticalScrollRange() - rv.computeVerticalScrollExtent();
                if (handle != null) move(handle, range <= 0 ? 0 : rv.computeVerticalScrollOffset() / range);
            }
        });
    }

    private void move(View v, float fraction) {
        v.setTranslationY(fraction * (getHeight() - v.getHeight()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int a = e.getActionMasked();
        if (handle == null || a == MotionEvent.ACTION_DOWN && e.getX() < handle.getLeft()) return false;
        if (a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL) {
            bubble.setVisibility(INVISIBLE);
            return true;
        }
        float fraction = Math.max(0, Math.min(1, e.getY() / getHeight()));
        int position = Math.round(fraction * (recyclerView.getAdapter().getItemCount() - 1));
        recyclerView.scrollToPosition(position);
        // The bubble shows the 1-based item number here; the library's RecyclerViewFastScroller
        // asks an adapter implementing BubbleTextGetter for the text instead.
        bubble.setText(String.valueOf(position + 1));
        bubble.setVisibility(VISIBLE);
        move(handle, fraction);
        move(bubble, fraction);
        return true;
    }

    public void setBubbleColor(int color) {
        bubbleColor = color;
        if (bubble != null) bubble.setBackgroundColor(color);
    }

    public void setBubbleTextColor(int color) {
        textColor = color;
        if (bubble != null) bubble.setTextColor(color);
    }

    public void setBubbleTextSize(float size) {
        textSize = size;
        if (bubble != null) bubble.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }
}
