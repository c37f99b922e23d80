/*
 * Wraps a list adapter so that each item view it binds fades in from fully transparent to opaque.
 */
package info.androidhive.recyclerview.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Fades each item in.
 */
public class AlphaInAnimationAdapter extends AnimationAdapter {
	public AlphaInAnimationAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
		super(adapter);
	}

	@Override
	protected Animator[] getAnimators(View view) {
		// This is a single animator, which AnimationAdapter starts with its duration whenever it
		// animates an item.
		return new Animator[] { ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f) };
	}
}
