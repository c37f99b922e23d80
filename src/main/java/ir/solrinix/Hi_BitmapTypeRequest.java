/*
 * Wraps a Glide bitmap request builder so B4A code can chain options: each option method replaces
 * the held builder with the one Glide returns and hands back this same wrapper. A chain ends in
 * Into, which loads into a view asynchronously, or in GetBitmap, which waits for the result.
 * Options change the shared builder, so Clone is how one configured request branches into two.
 */
package ir.solrinix;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.bumptech.glide.BitmapRequestBuilder;

import java.util.concurrent.ExecutionException;

public class Hi_BitmapTypeRequest {
    /**
     * Every option method reassigns this field, so the wrapper always points at the latest builder
     * Glide returned.
     */
    private BitmapRequestBuilder requestBuilder;

    /**
     * Package-private: instances come from Hi_DrawableTypeRequest.AsBitmap and from Clone.
     */
    Hi_BitmapTypeRequest(BitmapRequestBuilder requestBuilder)
    {
        this.requestBuilder = requestBuilder;
    }

    public Hi_BitmapTypeRequest DontAnimate()
    {
        requestBuilder = requestBuilder.dontAnimate();
        return this;
    }

    public Hi_BitmapTypeRequest CenterCrop()
    {
        requestBuilder = requestBuilder.centerCrop();
        return this;
    }

    public CanvasWrapper.BitmapWrapper GetBitmap(int w , int h) throws InterruptedException, ExecutionException
    {
        CanvasWrapper.BitmapWrapper bw = new CanvasWrapper.BitmapWrapper();
        // into(w, h) returns a future for a bitmap of that size, and get() blocks until it is
        // ready, so this must run off the UI thread; a failed load surfaces as ExecutionException.
        bw.setObject((Bitmap)requestBuilder.into(w , h).get());
        return bw;
    }

    public Hi_BitmapTypeRequest Error(CanvasWrapper.BitmapWrapper error)
    {
        // The builder takes a Drawable, so the caller's bitmap is wrapped against the
        // application's resources; Placeholder and FallBack do the same.
        BitmapDrawable bd = new BitmapDrawable(BA.applicationContext.getResources() , error.getObject());
        requestBuilder = requestBuilder.error(bd);
        return this;
    }

    public Hi_BitmapTypeRequest Placeholder(CanvasWrapper.BitmapWrapper error)
    {
        BitmapDrawable bd = new BitmapDrawable(BA.applicationContext.getResources() , error.getObject());
        requestBuilder = requestBuilder.placeholder(bd);
        return this;
    }

    public Hi_BitmapTypeRequest FallBack(CanvasWrapper.BitmapWrapper error)
    {
        BitmapDrawable bd = new BitmapDrawable(BA.applicationContext.getResources() , error.getObject());
        requestBuilder = requestBuilder.fallback(bd);
        return this;
    }

    public Hi_BitmapTypeRequest FitCenter()
    {
        requestBuilder = requestBuilder.fitCenter();
        return this;
    }

    public Hi_BitmapTypeRequest Override(int w , int h)
    {
        requestBuilder = requestBuilder.override(w , h);
        return this;
    }

    public void Into(ImageViewWrapper iv)
    {
        // Glide stores its own request in the view's tag and rejects a view whose tag holds
        // anything else, so any earlier tag is cleared first.
        iv.setTag(null);
        requestBuilder.into(iv.getObject());
    }

    public Hi_BitmapTypeRequest SizeMultiplier(float a)
    {
        requestBuilder = requestBuilder.sizeMultiplier(a);
        return this;
    }

    public Hi_BitmapTypeRequest AsIs()
    {
        requestBuilder = requestBuilder.asIs();
        return this;
    }

    public Hi_BitmapTypeRequest Animate(int id)
    {
        requestBuilder = requestBuilder.animate(id);
        return this;
    }

    /**
     * Returns a new wrapper over a copy of the builder, so later options on either leave the other.
     */
    public Hi_BitmapTypeRequest Clone()
    {
        return new Hi_BitmapTypeRequest(requestBuilder.clone());
    }

    public Hi_BitmapTypeRequest SkipMemoryCache(boolean a)
    {
        requestBuilder = requestBuilder.skipMemoryCache(a);
        return this;
    }

}
