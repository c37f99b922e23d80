/*
 * Holds a Glide load request for one source and turns it into a bitmap or GIF request, each
 * wrapped for chained options.
 */
package ir.solrinix;

import com.bumptech.glide.DrawableTypeRequest;

public class Hi_DrawableTypeRequest {

    DrawableTypeRequest type;

    public Hi_DrawableTypeRequest(DrawableTypeRequest type)
    {
        this.type = type;
    }

    public Hi_BitmapTypeRequest AsBitmap()
    {
        return new Hi_BitmapTypeRequest(type.asBitmap());
    }

    public Hi_GifTypeRequest AsGif()
    {
        return new Hi_GifTypeRequest(type.asGif());
    }
}
