/*
 * An item animator that grows added items from zero scale and shrinks removed items back to zero.
 */
package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

/** Grows items from nothing about their centre. */
public class ScaleInAnimator extends BaseItemAnimator {
	public ScaleInAnimator(Interpolator interpolator) {
		super(interpolator);
	}

	@Override
	protected void hide(View v) {
		v.setScaleX(0);
		v.setScaleY(0);
	}
}
