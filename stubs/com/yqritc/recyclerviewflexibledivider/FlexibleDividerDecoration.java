// Stand-in for FlexibleDividerDecoration of the recyclerview-flexibledivider library (com.yqritc; not served): draws
// a divider after every item but the last, in a colour, a paint or a drawable, and keeps room for it.
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {
    protected final Paint paint;
    protected final Drawable drawable;
    protected final int size, marginStart, marginEnd;

    protected FlexibleDividerDecoration(Builder<?> b) {
        drawable = b.drawable;
        if (b.paint != null) {
            paint = b.paint;
            size = b.size >= 0 ? b.size : (int) paint.getStrokeWidth();
        } else {
            size = b.size >= 0 ? b.size : 2;
            paint = new Paint();
            paint.setColor(b.color);
            paint.setStrokeWidth(size);
        }
        marginStart = b.marginStart;
        marginEnd = b.marginEnd;
    }

    /** The divider's bounds next to the child. */
    protected abstract Rect bounds(View child);

    /** The room kept for the divider next to each item. */
    protected abstract void setOffset(Rect outRect);

    private static boolean last(View view, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(view);
        return position < 0 || position == parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!last(view, parent)) setOffset(outRect);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (last(child, parent)) continue;
            Rect r = bounds(child);
            if (drawable != null) {
                drawable.setBounds(r);
                drawable.draw(c);
            } else if (r.width() > r.height()) c.drawLine(r.left, r.exactCenterY(), r.right, r.exactCenterY(), paint);
            else c.drawLine(r.exactCenterX(), r.top, r.exactCenterX(), r.bottom, paint);
        }
    }

    @SuppressWarnings("unchecked")
    public static class Builder<T extends Builder<T>> {
        protected final Context context;
        private Paint paint;
        private Drawable drawable;
        private int color, size = -1;
        protected int marginStart, marginEnd;

        public Builder(Context context) {
            this.context = context;
        }

        public T color(int color) {
            this.color = color;
            return (T) this;
        }

        public T size(int size) {
            this.size = size;
            return (T) this;
        }

        public T paint(Paint paint) {
            this.paint = paint;
            return (T) this;
        }

        public T drawable(Drawable drawable) {
            this.drawable = drawable;
            return (T) this;
        }
    }
}
