package com.cardview;

import android.graphics.Bitmap;

import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

/**
 * One card of Hitex_RecyclerCardView: the bitmap it shows.
 */
public class Movie {
	private final Bitmap image;

	/**
	 * Stores only the unwrapped Bitmap; the wrapper object is not kept.
	 */
	public Movie(CanvasWrapper.BitmapWrapper bw) {
		this.image = bw.getObject();
	}

	public Bitmap getImage() {
		return image;
	}
}
