// Stand-in for RecyclerView of the Android support library (android.support.v7.widget; not served): a view group
// that shows one item view per adapter position, made with the adapter's onCreateViewHolder and onBindViewHolder
// and kept in step with its notify calls, laid out by its Linear or Grid layout manager, scrolled by dragging,
// with item decorations, an item animator, scroll listeners and item touch listeners.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one view holder and item view for every adapter position, made when the adapter is set or
 * reports inserts and never recycled, unlike the library, which builds and recycles holders only
 * for the items in view; this class does the layout, dragging and decoration drawing itself, and
 * the layout manager only supplies orientation, span count and direction.
 */
public class RecyclerView extends ViewGroup {
    public static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_DRAGGING = 1, SCROLL_STATE_SETTLING = 2;
    public static final int NO_POSITION = -1;

    private Adapter adapter;
    private LinearLayoutManager layout; // the layout managers here are all linear or grid ones
    private ItemAnimator animator;
    private final List<ViewHolder> holders = new ArrayList<>(), pendingAdds = new ArrayList<>();
    private final List<ItemDecoration> decorations = new ArrayList<>();
    private final List<OnScrollListener> scrollListeners = new ArrayList<>();
    private final List<OnItemTouchListener> touchListeners = new ArrayList<>();
    private final State state = new State();
    private OnItemTouchListener activeTouch;
    private int[] starts = new int[0];
    private int scrollState, offset, extent, pendingPosition = NO_POSITION;
    private float down, last;

    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override public void onChanged() {
            removeAllViews();
            holders.clear();
            pendingAdds.clear();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) add(i, false);
            requestLayout();
        }
        @Override public void onItemRangeChanged(int start, int count) {
            for (int i = start; i < start + count; i++) {
                adapter.onBindViewHolder(holders.get(i), i);
                if (animator != null) animator.animateChange(holders.get(i));
            }
            requestLayout();
        }
        @Override public void onItemRangeInserted(int start, int count) {
            for (int i = start; i < start + count; i++) add(i, true);
            requestLayout();
        }
        @Override public void onItemRangeRemoved(int start, int count) {
            for (int i = 0; i < count; i++) {
                ViewHolder h = holders.remove(start);
                pendingAdds.remove(h);
                if (animator == null || !animator.animateRemove(h)) removeView(h.itemView);
            }
            requestLayout();
        }
        // Moves one holder and lays the items out again with no move animation, whereas the
        // library animates moved items.
        @Override public void onItemRangeMoved(int from, int to, int count) {
            holders.add(to, holders.remove(from));
            layoutItems();
        }
    };

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    private void add(int position, boolean animate) {
        // Always asks for view type 0; the library passes the adapter's getItemViewType result,
        // and this stub's Adapter has no such method.
        ViewHolder h = adapter.onCreateViewHolder(this, 0);
        h.owner = this;
        holders.add(position, h);
        adapter.onBindViewHolder(h, position);
        addView(h.itemView);
        if (animate && animator != null) pendingAdds.add(h);
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.unregisterAdapterDataObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        observer.onChanged();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void setLayoutManager(LayoutManager layout) {
        // Only LinearLayoutManager and its subclasses get through this cast; the library accepts
        // any LayoutManager.
        this.layout = (LinearLayoutManager) layout;
        this.layout.recyclerView = this;
        requestLayout();
    }

    public void setItemAnimator(ItemAnimator animator) {
        this.animator = animator;
    }

    public ItemAnimator getItemAnimator() {
        return animator;
    }

    /** A size hint for the real library; this one measures its items on every layout anyway. */
    public void setHasFixedSize(boolean hasFixedSize) {
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        requestLayout();
        invalidate();
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    /**
     * Every position in range has a holder here, off-screen ones included, whereas the library
     * gives null for positions that are not laid out.
     */
    public ViewHolder findViewHolderForAdapterPosition(int position) {
        return position >= 0 && position < holders.size() ? holders.get(position) : null;
    }

    public ViewHolder getChildViewHolder(View child) {
        for (ViewHolder h : holders) if (h.itemView == child) return h;
        return null;
    }

    public int getChildAdapterPosition(View child) {
        ViewHolder h = getChildViewHolder(child);
        return h == null ? NO_POSITION : holders.indexOf(h);
    }

    public View findChildViewUnder(float x, float y) {
        for (int i = holders.size() - 1; i >= 0; i--) {
            View c = holders.get(i).itemView;
            float tx = c.getTranslationX(), ty = c.getTranslationY();
            if (x >= c.getLeft() + tx && x <= c.getRight() + tx && y >= c.getTop() + ty && y <= c.getBottom() + ty) return c;
        }
        return null;
    }

    private boolean vertical() {
        return layout == null || layout.orientation == LinearLayoutManager.VERTICAL;
    }

    private Rect insets(View child) {
        Rect all = new Rect(), r = new Rect();
        for (ItemDecoration d : decorations) {
            r.setEmpty();
            d.getItemOffsets(r, child, this, state);
            all.set(all.left + r.left, all.top + r.top, all.right + r.right, all.bottom + r.bottom);
        }
        return all;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The list's own size ignores its items, so an at-most spec such as wrap_content usually
        // gets yields the full space offered; the library measures the list to its content.
        int w = getDefaultSize(getSuggestedMinimumWidth(), widthSpec), h = getDefaultSize(getSuggestedMinimumHeight(), heightSpec);
        setMeasuredDimension(w, h);
        if (layout == null) return;
        boolean v = vertical();
        int cross = (v ? w : h) / layout.spanCount;
        for (ViewHolder holder : holders) {
            View c = holder.itemView;
            Rect in = insets(c);
            int size = v ? c.getLayoutParams().height : c.getLayoutParams().width;
            int main = size >= 0 ? MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
                    : size == LayoutParams.MATCH_PARENT ? MeasureSpec.makeMeasureSpec(v ? h - in.top - in.bottom : w - in.left - in.right, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int across = MeasureSpec.makeMeasureSpec(Math.max(0, cross - (v ? in.left + in.right : in.top + in.bottom)), MeasureSpec.EXACTLY);
            c.measure(v ? across : main, v ? main : across);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        layoutItems();
        int max = Math.max(0, extent - (vertical() ? getHeight() : getWidth()));
        if (pendingPosition != NO_POSITION && pendingPosition < starts.length) scrollTo(starts[pendingPosition]);
        else if (offset > max) scrollTo(max);
        pendingPosition = NO_POSITION;
        for (ViewHolder h : pendingAdds) if (animator != null) animator.animateAdd(h);
        pendingAdds.clear();
    }

    /** Places the items one after another along the orientation, spanCount of them side by side. */
    private void layoutItems() {
        if (layout == null) return;
        boolean v = vertical(), rtl = layout.isLayoutRTL();
        int w = getWidth(), span = layout.spanCount, cross = (v ? w : getHeight()) / span, main = 0, line = 0;
        starts = new int[holders.size()];
        for (int i = 0; i < holders.size(); i++) {
            View c = holders.get(i).itemView;
            Rect in = insets(c);
            int k = i % span, cw = c.getMeasuredWidth() + in.left + in.right, ch = c.getMeasuredHeight() + in.top + in.bottom;
            int x = v ? k * cross : main - offset, y = v ? main - offset : k * cross;
            if (rtl) x = w - x - (v ? cross : cw);
            c.layout(x + in.left, y + in.top, x + in.left + c.getMeasuredWidth(), y + in.top + c.getMeasuredHeight());
            starts[i] = main;
            line = Math.max(line, v ? ch : cw);
            if (k == span - 1 || i == holders.size() - 1) {
                main += line;
                line = 0;
            }
        }
        extent = main;
        invalidate();
    }

    /**
     * Brings the item's start to the leading edge as far as the scroll range allows; the library's
     * LinearLayoutManager scrolls only as far as needed to make the item visible.
     */
    public void scrollToPosition(int position) {
        if (isLayoutRequested() || position >= starts.length) {
            pendingPosition = position;
            requestLayout();
        } else if (position >= 0) scrollTo(starts[position]);
    }

    public void scrollBy(int x, int y) {
        scrollTo(offset + (vertical() ? y : x));
    }

    private void scrollTo(int target) {
        int old = offset;
        offset = Math.max(0, Math.min(target, extent - (vertical() ? getHeight() : getWidth())));
        if (offset == old) return;
        layoutItems();
        for (OnScrollListener l : new ArrayList<>(scrollListeners))
            l.onScrolled(this, vertical() ? 0 : offset - old, vertical() ? offset - old : 0);
    }

    private void setScrollState(int newState) {
        scrollState = newState;
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) l.onScrollStateChanged(this, newState);
    }

    @Override public int computeVerticalScrollOffset() { return vertical() ? offset : 0; }
    @Override public int computeVerticalScrollRange() { return vertical() ? extent : getHeight(); }
    @Override public int computeVerticalScrollExtent() { return getHeight(); }
    @Override public int computeHorizontalScrollOffset() { return vertical() ? 0 : offset; }
    @Override public int computeHorizontalScrollRange() { return vertical() ? getWidth() : extent; }
    @Override public int computeHorizontalScrollExtent() { return getWidth(); }

    /** Hands the touch from now on to the first item touch listener that intercepts it. */
    private boolean intercept(MotionEvent e) {
        for (OnItemTouchListener l : touchListeners) {
            if (l.onInterceptTouchEvent(this, e)) {
                activeTouch = l;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) activeTouch = null;
        return intercept(e) || drag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (activeTouch == null && e.getActionMasked() != MotionEvent.ACTION_DOWN && intercept(e)) return true;
        if (activeTouch != null) activeTouch.onTouchEvent(this, e);
        else drag(e);
        return true;
    }

    /** Scrolls by the finger's movement along the orientation once it passed the touch slop. */
    private boolean drag(MotionEvent e) {
        float pos = vertical() ? e.getY() : e.getX();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down = last = pos;
                break;
            case MotionEvent.ACTION_MOVE:
                if (scrollState != SCROLL_STATE_DRAGGING && Math.abs(pos - down) > ViewConfiguration.get(getContext()).getScaledTouchSlop())
                    setScrollState(SCROLL_STATE_DRAGGING);
                if (scrollState == SCROLL_STATE_DRAGGING) {
                    int d = (int) (last - pos) * (!vertical() && layout.isLayoutRTL() ? -1 : 1);
                    scrollBy(d, d);
                }
                last = pos;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting the finger stops the scroll at once: there is no fling and
                // SCROLL_STATE_SETTLING is never set, unlike the library.
                if (scrollState != SCROLL_STATE_IDLE) setScrollState(SCROLL_STATE_IDLE);
                break;
        }
        return scrollState == SCROLL_STATE_DRAGGING;
    }

    @Override
    protected void onDraw(Canvas c) {
        for (ItemDecoration d : decorations) d.onDraw(c, this, state);
    }

    /**
     * Carries no data here; the library's State reports the item count and other layout details.
     */
    public static class State {
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {}
        public void onItemRangeChanged(int start, int count) {}
        public void onItemRangeInserted(int start, int count) {}
        public void onItemRangeRemoved(int start, int count) {}
        public void onItemRangeMoved(int from, int to, int count) {}
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private final List<AdapterDataObserver> observers = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public void registerAdapterDataObserver(AdapterDataObserver observer) {
            observers.add(observer);
        }

        public void unregisterAdapterDataObserver(AdapterDataObserver observer) {
            observers.remove(observer);
        }

        public final void notifyDataSetChanged() {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onChanged();
        }

        public final void notifyItemChanged(int position) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeChanged(position, 1);
        }

        public final void notifyItemInserted(int position) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeInserted(position, 1);
        }

        public final void notifyItemRemoved(int position) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeRemoved(position, 1);
        }

        public final void notifyItemMoved(int fromPosition, int toPosition) {
            for (AdapterDataObserver o : new ArrayList<>(observers)) o.onItemRangeMoved(fromPosition, toPosition, 1);
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        RecyclerView owner;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        /** The holder's position in the list now shown, or NO_POSITION once it was removed. */
        public final int getAdapterPosition() {
            return owner == null ? NO_POSITION : owner.holders.indexOf(this);
        }
    }

    public abstract static class LayoutManager {
    }

    public abstract static class ItemAnimator {
        private long addDuration = 120, removeDuration = 120, changeDuration = 250;

        public long getAddDuration() { return addDuration; }
        public void setAddDuration(long duration) { addDuration = duration; }
        public long getRemoveDuration() { return removeDuration; }
        public void setRemoveDuration(long duration) { removeDuration = duration; }
        public long getChangeDuration() { return changeDuration; }
        public void setChangeDuration(long duration) { changeDuration = duration; }

        /** Animates an added item view in, once it is laid out. */
        public abstract boolean animateAdd(ViewHolder holder);

        /** Animates a removed item view out and then calls dispatchRemoveFinished; false: remove it at once. */
        public abstract boolean animateRemove(ViewHolder holder);

        /** Fades a rebound item view in. */
        public boolean animateChange(ViewHolder holder) {
            holder.itemView.setAlpha(0);
            holder.itemView.animate().alpha(1).setDuration(changeDuration).start();
            return true;
        }

        public final void dispatchRemoveFinished(ViewHolder holder) {
            if (holder.itemView.getParent() instanceof ViewGroup) ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
        }
    }

    public abstract static class ItemDecoration {
        public void onDraw(Canvas c, RecyclerView parent, State state) {}
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {}
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {}
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {}
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);
    }
}
