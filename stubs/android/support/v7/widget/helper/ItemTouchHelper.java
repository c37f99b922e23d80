// Stand-in for ItemTouchHelper of the Android support library (android.support.v7.widget.helper; not served): after
// a long press on an item of the RecyclerView, moving the finger onto another item asks the Callback to move the
// pressed item there.
package android.support.v7.widget.helper;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Only long-press dragging is imitated, and the pressed view never follows the finger; swipes are
 * never detected whatever the swipe flags, and onMove runs on each event over another item with
 * its result unused, unlike the library, which moves the view and supports swiping.
 */
public class ItemTouchHelper implements RecyclerView.OnItemTouchListener {
    public static final int UP = 1, DOWN = 2, LEFT = 4, RIGHT = 8;
    private final Callback callback;
    private GestureDetector detector;
    private RecyclerView.ViewHolder selected;

    public ItemTouchHelper(Callback callback) {
        this.callback = callback;
    }

    public void attachToRecyclerView(final RecyclerView recyclerView) {
        recyclerView.addOnItemTouchListener(this);
        detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public void onLongPress(MotionEvent e) {
                View v = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (v == null || !callback.isLongPressDragEnabled()) return;
                RecyclerView.ViewHolder h = recyclerView.getChildViewHolder(v);
                if ((callback.getMovementFlags(recyclerView, h) >> 16 & 0xff) != 0) selected = h;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) selected = null;
        detector.onTouchEvent(e);
        if (selected == null) return false;
        onTouchEvent(rv, e);
        return true;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        int a = e.getActionMasked();
        if (a == MotionEvent.ACTION_UP || a == MotionEvent.ACTION_CANCEL) {
            selected = null;
            return;
        }
        View v = rv.findChildViewUnder(e.getX(), e.getY());
        if (selected != null && v != null && v != selected.itemView)
            callback.onMove(rv, selected, rv.getChildViewHolder(v));
    }

    public abstract static class Callback {
        public static int makeMovementFlags(int dragFlags, int swipeFlags) {
            return dragFlags << 16 | swipeFlags << 8 | dragFlags | swipeFlags;
        }

        public abstract int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

        public abstract boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target);

        public boolean isLongPressDragEnabled() {
            return true;
        }
    }
}
