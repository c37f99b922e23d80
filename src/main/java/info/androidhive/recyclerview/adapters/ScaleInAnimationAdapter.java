/*
 * Wraps a list adapter so that each item view it binds grows from half its width and height to
 * full size.
 */
package info.androidhive.recyclerview.adapters;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grows each item from half its size.
 */
public class ScaleInAnimationAdapter extends AnimationAdapter {
	public ScaleInAnimationAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
		super(adapter);
	}

	@Override
	protected Animator[] getAnimators(View view) {
		// The X and Y animators start together, so the item grows evenly in both directions.
		return new Animator[] { ObjectAnimator.ofFloat(view, View.SCALE_X, .5f, 1f), ObjectAnimator.ofFloat(view, View.SCALE_Y, .5f, 1f) };
	}
}
