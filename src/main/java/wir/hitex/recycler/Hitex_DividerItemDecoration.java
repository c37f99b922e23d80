/*
 * Adds divider decorations to the RecyclerView of a Hitex_LayoutView. When the layout reports
 * vertical it uses horizontal dividers, and vertical dividers otherwise. Initialize must run first
 * to capture the RecyclerView, the BA context and the orientation. Each AddItemDecoration call
 * builds one divider with its own styling and appends it, so repeated calls stack dividers.
 */
package wir.hitex.recycler;

import android.annotation.TargetApi;
import android.os.Build;
import android.support.v7.widget.RecyclerView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yqritc.recyclerviewflexibledivider.VerticalDividerItemDecoration;

@BA.ShortName("Hitex_DividerItemDecoration")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
@BA.ActivityObject
public class Hitex_DividerItemDecoration {

    @BA.Hide
    public BA ba;
    private RecyclerView rv;
    /**
     * Copied once in Initialize, so a later change to the layout's orientation does not reach this
     * class.
     */
    private boolean Vertical = false;

    public void Initialize(BA ba , Hitex_LayoutView view) {
        this.ba = ba;
        rv = view.getRecyclerView();
        Vertical = view.getOrientation();
    }

    public void AddItemDecoration1(int color , int size)
    {
        // A vertical list is split by horizontal lines between rows; otherwise vertical lines
        // separate the columns.
        if(Vertical)
        {
            rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(ba.context).color(color).size(size).build());
        }
        else
        {
            rv.addItemDecoration(new VerticalDividerItemDecoration.Builder(ba.context).color(color).size(size).build());
        }
    }

    public void AddItemDecoration2(int color , int size , int firstMargin , int lastmargin)
    {
        if(Vertical)
        {
            // margin insets each divider by firstMargin at one end and lastmargin at the other.
            rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(ba.context).color(color).size(size).margin(firstMargin , lastmargin).build());
        }
        else
        {
            rv.addItemDecoration(new VerticalDividerItemDecoration.Builder(ba.context).color(color).size(size).margin(firstMargin , lastmargin).build());
        }
    }

    public void AddItemDecoration3(Hitex_Paint paint)
    {
        if(Vertical)
        {
            // The divider's colour and stroke come from the paint, so no size is set here.
            rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(ba.context).paint(paint.getObject()).build());
        }
        else
        {
            rv.addItemDecoration(new VerticalDividerItemDecoration.Builder(ba.context).paint(paint.getObject()).build());
        }
    }

    public void AddItemDecoration4(BitmapDrawable drawable , int size)
    {
        if(Vertical)
        {
            // The drawable is drawn as each divider, and size sets its thickness.
            rv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(ba.context).drawable(drawable.getObject()).size(size).build());
        }
        else
        {
            rv.addItemDecoration(new VerticalDividerItemDecoration.Builder(ba.context).drawable(drawable.getObject()).size(size).build());
        }
    }
}
