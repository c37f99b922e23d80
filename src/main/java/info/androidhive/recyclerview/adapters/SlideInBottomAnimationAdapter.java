/*
 * Wraps a list adapter so that each item view it binds slides up into place from one screen height
 * below.
 */
package info.androidhive.recyclerview.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Slides each item up from the bottom of the screen.
 */
public class SlideInBottomAnimationAdapter extends AnimationAdapter {
	public SlideInBottomAnimationAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
		super(adapter);
	}

	@Override
	protected Animator[] getAnimators(View view) {
		// The start offset is the display height in pixels, for example 1920 on a screen 1920
		// pixels tall, animated to 0.
		return new Animator[] { ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, view.getResources().getDisplayMetrics().heightPixels, 0f) };
	}
}
