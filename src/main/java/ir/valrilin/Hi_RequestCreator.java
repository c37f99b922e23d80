/*
 * Wraps a Picasso RequestCreator so B4A code can chain options. Most methods replace the held
 * creator with the one Picasso returns and return this wrapper. A chain ends in Into, which loads
 * into a view asynchronously, or in getBitmap, which loads synchronously.
 */
package ir.valrilin;

import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.squareup.picasso.RequestCreator;

import java.io.IOException;

public class Hi_RequestCreator {

    RequestCreator RequestCreator;

    public Hi_RequestCreator(RequestCreator req)
    {
        RequestCreator = req;
    }

    /**
     * Sets the target size in pixels; CenterCrop and CenterInside need a positive resize first, or
     * Picasso rejects the request when it builds it.
     */
    public Hi_RequestCreator Resize(int w , int h)
    {
        RequestCreator = RequestCreator.resize(w , h);
        return this;
    }

    public Hi_RequestCreator CenterCrop()
    {
        RequestCreator = RequestCreator.centerCrop();
        return this;
    }

    public Hi_RequestCreator CenterInside()
    {
        RequestCreator = RequestCreator.centerInside();
        return this;
    }

    public Hi_RequestCreator Fetch()
    {
        // Starts loading into Picasso's caches with no target and returns this wrapper, so a later
        // Into can reuse the cached image.
        RequestCreator.fetch();
        return this;
    }

    public Hi_RequestCreator Error(CanvasWrapper.BitmapWrapper error)
    {
        // Picasso's error and placeholder take a Drawable, so the caller's bitmap is wrapped with
        // the application's resources.
        BitmapDrawable bd = new BitmapDrawable(BA.applicationContext.getResources() , error.getObject());
        RequestCreator = RequestCreator.error(bd);
        return this;
    }

    public Hi_RequestCreator Placeholder(CanvasWrapper.BitmapWrapper error)
    {
        BitmapDrawable bd = new BitmapDrawable(BA.applicationContext.getResources() , error.getObject());
        RequestCreator = RequestCreator.placeholder(bd);
        return this;
    }

    public Hi_RequestCreator NoFade()
    {
        RequestCreator = RequestCreator.noFade();
        return this;
    }

    public Hi_RequestCreator NoPlaceholder()
    {
        RequestCreator = RequestCreator.noPlaceholder();
        return this;
    }

    public Hi_RequestCreator OnlyScaleDown()
    {
        RequestCreator = RequestCreator.onlyScaleDown();
        return this;
    }

    public Hi_RequestCreator Rotate(float degrees)
    {
        RequestCreator = RequestCreator.rotate(degrees);
        return this;
    }

    public Hi_RequestCreator Rotate2(float degrees , float pivotX , int pivotY)
    {
        RequestCreator = RequestCreator.rotate(degrees , pivotX , pivotY);
        return this;
    }

    public Hi_RequestCreator SkipMemoryCache()
    {
        RequestCreator = RequestCreator.skipMemoryCache();
        return this;
    }

    public CanvasWrapper.BitmapWrapper getBitmap() throws IOException
    {
        CanvasWrapper.BitmapWrapper wrapper = new CanvasWrapper.BitmapWrapper();
        // get() loads on the calling thread and throws IOException if the load fails; Picasso
        // refuses this call on the main thread.
        wrapper.setObject(RequestCreator.get());
        return wrapper;
    }

    public void Into(ImageViewWrapper iv)
    {
        // Any tag on the view is cleared before Picasso takes the view as its target.
        iv.setTag(null);
        RequestCreator.into(iv.getObject());
    }
}
