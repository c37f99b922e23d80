// Stand-in for the Hitex_VideoPlayer B4A library (a video renderer, not rebuilt): a plain view that shows the title
// and keeps the address that LoadVideo gave it.
package wrap.jcvideoplayer;

import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

public class Hitex_VideoPlayer extends ViewWrapper<TextView> {
    private String url;

    public void Initialize(BA ba, String eventName) {
        TextView screen = new TextView(ba.context);
        screen.setBackgroundColor(0xFF000000);
        screen.setTextColor(0xFFFFFFFF);
        screen.setGravity(android.view.Gravity.CENTER);
        setObject(screen);
        innerInitialize(ba, eventName, false);
    }

    public void LoadVideo(String kind, String url, String title) {
        this.url = url;
        getObject().setText(title);
    }

    public String getUrl() {
        return url;
    }
}
