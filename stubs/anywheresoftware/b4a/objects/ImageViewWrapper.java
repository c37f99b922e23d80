// Stand-in for the B4A runtime's ImageViewWrapper.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import anywheresoftware.b4a.BA;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    public void Initialize(BA ba, String eventName) {
        setObject(new ImageView(ba.context));
        innerInitialize(ba, eventName, false);
    }

    /** Sets the gravity of the view's background bitmap. */
    public void setGravity(int gravity) {
        Drawable background = getObject().getBackground();
        if (background instanceof BitmapDrawable)
            ((BitmapDrawable) background).setGravity(gravity);
    }
}
