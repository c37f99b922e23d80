// Stand-in for MaterialRefreshLayout of the materialrefreshlayout library (com.cjj; not served): the container that
// holds the list. Its pull-to-refresh gesture is not rebuilt: no code here calls it.
package com.cjj;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class MaterialRefreshLayout extends RelativeLayout {
    public MaterialRefreshLayout(Context context) {
        super(context);
    }

    public MaterialRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
