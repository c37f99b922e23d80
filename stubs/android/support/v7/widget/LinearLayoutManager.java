// Stand-in for LinearLayoutManager of the Android support library (android.support.v7.widget; not served): tells
// RecyclerView, which places the items, the orientation and whether to lay them out right to left.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 0, VERTICAL = 1;
    int orientation = VERTICAL, spanCount = 1;
    RecyclerView recyclerView;

    public LinearLayoutManager(Context context) {
    }

    /** Reverse layouts are not rebuilt: the callers pass false. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        setOrientation(orientation);
    }

    /** XML attributes are not read: the callers name none. */
    public LinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL)
            throw new IllegalArgumentException("invalid orientation:" + orientation);
        this.orientation = orientation;
        if (recyclerView != null) recyclerView.requestLayout();
    }

    protected boolean isLayoutRTL() {
        return recyclerView != null && recyclerView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
