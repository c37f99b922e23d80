package info.androidhive.recyclerview.animators;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Interpolator;

/**
 * Animates an added item from the hidden state its subclass sets back to its normal state, and a removed item
 * from its normal state to that hidden state, with the interpolator given.
 */
public abstract class BaseItemAnimator extends RecyclerView.ItemAnimator implements Cloneable {
	protected final Interpolator mInterpolator;

	public BaseItemAnimator(Interpolator interpolator) {
		mInterpolator = interpolator;
	}

	/** A copy with the same interpolator and durations, for a list of its own. */
	public BaseItemAnimator copy() {
		try {
			// This is a field-for-field copy, so the interpolator instance is shared with the
			// original.
			return (BaseItemAnimator) clone();
		} catch (CloneNotSupportedException e) {
			// Cannot happen, because this class implements Cloneable.
			throw new AssertionError(e);
		}
	}

	/** Puts the laid-out view in the state it is animated in from and out to. */
	protected abstract void hide(View view);

	@Override
	public boolean animateAdd(RecyclerView.ViewHolder holder) {
		// hide sets the start state; to() then brings every animated property back to its default.
		hide(holder.itemView);
		to(holder.itemView, 1, 0, 0, 1, 1, 0, 0).setDuration(getAddDuration()).start();
		return true;
	}

	@Override
	public boolean animateRemove(final RecyclerView.ViewHolder holder) {
		View v = holder.itemView;
		// hide runs here only to read the hidden values. The view is then set back to normal, so
		// it animates from normal to those values.
		hide(v);
		float alpha = v.getAlpha(), x = v.getTranslationX(), y = v.getTranslationY(), sx = v.getScaleX(), sy = v.getScaleY(),
				rx = v.getRotationX(), ry = v.getRotationY();
		v.setAlpha(1);
		v.setTranslationX(0);
		v.setTranslationY(0);
		v.setScaleX(1);
		v.setScaleY(1);
		v.setRotationX(0);
		v.setRotationY(0);
		to(v, alpha, x, y, sx, sy, rx, ry).setDuration(getRemoveDuration()).withEndAction(new Runnable() {
			public void run() {
				// Tells the list that the removal is done, so it can take the holder back.
				dispatchRemoveFinished(holder);
			}
		}).start();
		return true;
	}

	/**
	 * All seven properties animate every time, so hide need only set the ones it changes. The rest
	 * go to their defaults, and the pivot is never touched.
	 */
	private ViewPropertyAnimator to(View v, float alpha, float x, float y, float sx, float sy, float rx, float ry) {
		return v.animate().alpha(alpha).translationX(x).translationY(y).scaleX(sx).scaleY(sy).rotationX(rx).rotationY(ry)
				.setInterpolator(mInterpolator);
	}
}
