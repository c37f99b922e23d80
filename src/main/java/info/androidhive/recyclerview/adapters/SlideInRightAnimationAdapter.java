/*
 * Wraps a list adapter so that each item view it binds slides into place from one screen width to
 * its right.
 */
package info.androidhive.recyclerview.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Slides each item in from the right of the screen.
 */
public class SlideInRightAnimationAdapter extends AnimationAdapter {
	public SlideInRightAnimationAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
		super(adapter);
	}

	@Override
	protected Animator[] getAnimators(View view) {
		// The positive display width puts the view fully right of its place, for example 1080 on a
		// screen 1080 pixels wide.
		return new Animator[] { ObjectAnimator.ofFloat(view, View.TRANSLATION_X, view.getResources().getDisplayMetrics().widthPixels, 0f) };
	}
}
