// Stand-in for the AVLoadingIndicatorView B4A library: a custom view for layouts that shows a plain indicator (a solid
// circle) in the set colour.
package de.donmanfred;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.CustomViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class AVLoadingIndicatorViewWrapper extends ViewWrapper<View> implements Common.DesignerCustomView {
    private final GradientDrawable shape = new GradientDrawable();
    private int indicatorId;

    public void _initialize(BA ba, Object activityClass, String eventName) {
        this.ba = ba;
        shape.setShape(GradientDrawable.OVAL);
        shape.setColor(0xFF097974);
    }

    public void DesignerCreateView(PanelWrapper base, LabelWrapper label, Map props) {
        View v = new View(ba.context);
        v.setBackground(shape);
        CustomViewWrapper.replaceBaseWithView2(base, v);
        setObject(v);
    }

    /** The indicator's animation style; this plain indicator looks the same for all of them. */
    public void setIndicatorId(int id) {
        indicatorId = id;
    }

    public void setIndicatorColor(int color) {
        shape.setColor(color);
    }
}
