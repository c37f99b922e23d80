// Stand-in for the B4A runtime's CustomViewWrapper: a custom view takes the place of its designer base panel.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

public class CustomViewWrapper {
    public static void replaceBaseWithView2(PanelWrapper base, View view) {
        ViewGroup parent = (ViewGroup) base.getObject().getParent();
        ViewGroup.LayoutParams lp = base.getObject().getLayoutParams();
        if (parent != null) {
            int index = parent.indexOfChild(base.getObject());
            parent.removeView(base.getObject());
            parent.addView(view, index, lp);
        } else
            view.setLayoutParams(lp);
    }
}
