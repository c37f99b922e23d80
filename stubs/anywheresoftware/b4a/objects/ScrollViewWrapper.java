// Stand-in for the B4A runtime's ScrollViewWrapper: a vertical ScrollView holding one panel; scrolling raises
// <event>_scrollchanged(position).
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    public void Initialize(final BA ba, String eventName) {
        ScrollView sv = new ScrollView(ba.context);
        // The inner panel starts 0 high here; B4A's ScrollView takes that height as an argument of
        // Initialize.
        sv.addView(new BALayout(ba.context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setObject(sv);
        innerInitialize(ba, eventName, false);
        final String event = this.eventName + "_scrollchanged";
        if (ba.subExists(event)) {
            sv.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                public void onScrollChange(View v, int x, int y, int oldX, int oldY) {
                    ba.raiseEvent(v, event, y);
                }
            });
        }
    }

    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) getObject().getChildAt(0));
        return p;
    }
}
