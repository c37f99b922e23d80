// Stand-in for RecyclerViewHeader of the recyclerview header library (com.recyclerview.header; not served): a
// container above the list that holds its header views.
package com.recyclerview.header;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RecyclerViewHeader extends RelativeLayout {
    public RecyclerViewHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVisibility(boolean visible) {
        setVisibility(visible ? VISIBLE : GONE);
    }
}
