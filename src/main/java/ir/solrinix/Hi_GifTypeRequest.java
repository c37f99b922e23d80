/*
 * Wraps a Glide GIF request builder for chained B4A calls, in the same way as the bitmap wrapper.
 * A chain ends in into, which plays the animation in a view, or in GetBitmap, which blocks and
 * returns a still image.
 */
package ir.solrinix;

import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.bumptech.glide.GifRequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.util.concurrent.ExecutionException;

public class Hi_GifTypeRequest {
    private GifRequestBuilder requestBuilder;

    Hi_GifTypeRequest(GifRequestBuilder requestBuilder)
    {
        this.requestBuilder = requestBuilder;
    }

    public Hi_GifTypeRequest DontAnimate()
    {
        requestBuilder = requestBuilder.dontAnimate();
        return this;
    }

    public Hi_GifTypeRequest CenterCrop()
    {
        requestBuilder = requestBuilder.centerCrop();
        return this;
    }

    /**
     * Blocks until the load finishes and returns the GIF's first frame.
     */
    public CanvasWrapper.BitmapWrapper GetBitmap(int w , int h) throws InterruptedException, ExecutionException
    {
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        // The future yields a GifDrawable, and only its first frame is kept, so the caller gets a
        // single still bitmap rather than the animation. get() blocks until the load completes and
        // throws ExecutionException if it fails.
        bw.setObject(((GifDrawable)requestBuilder.into(w , h).get()).getFirstFrame());
        return bw;
    }

    public Hi_GifTypeRequest Error(CanvasWrapper.BitmapWrapper error)
    {
        // The bitmap is wrapped as a drawable against the application's resources because the
        // builder takes a Drawable; Placeholder and FallBack repeat this.
        BitmapDrawable bd = new BitmapDrawable(BA.applicationContext.getResources() , error.getObject());
        requestBuilder = requestBuilder.error(bd);
        return this;
    }

    public Hi_GifTypeRequest Placeholder(CanvasWrapper.BitmapWrapper error)
    {
        BitmapDrawable bd = new BitmapDrawable(BA.applicationContext.getResources() , error.getObject());
        requestBuilder = requestBuilder.placeholder(bd);
        return this;
    }

    public Hi_GifTypeRequest FallBack(CanvasWrapper.BitmapWrapper error)
    {
        BitmapDrawable bd = new BitmapDrawable(BA.applicationContext.getResources() , error.getObject());
        requestBuilder = requestBuilder.fallback(bd);
        return this;
    }

    public Hi_GifTypeRequest FitCenter()
    {
        requestBuilder = requestBuilder.fitCenter();
        return this;
    }

    public Hi_GifTypeRequest Override(int w , int h)
    {
        // Sets a fixed decode size in pixels instead of taking it from the target view.
        requestBuilder = requestBuilder.override(w , h);
        return this;
    }

    public void into(ImageViewWrapper iv)
    {
        // Glide keeps its request in the view's tag and rejects a view tagged with something else,
        // so the tag is cleared before loading.
        iv.setTag(null);
        requestBuilder.into(iv.getObject());
    }

    public Hi_GifTypeRequest SizeMultiplier(float a)
    {
        requestBuilder.sizeMultiplier(a);
        return this;
    }

    public Hi_GifTypeRequest Animate(int id)
    {
        requestBuilder.animate(id);
        return this;
    }

    /**
     * Returns a new wrapper over a copy of the builder, so later options on either leave the other.
     */
    public Hi_GifTypeRequest Clone()
    {
        return new Hi_GifTypeRequest(requestBuilder.clone());
    }


    public Hi_GifTypeRequest SkipMemoryCache(boolean a)
    {
        requestBuilder.skipMemoryCache(a);
        return this;
    }

}
