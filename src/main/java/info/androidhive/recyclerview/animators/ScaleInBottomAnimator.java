package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

/** Grows items from nothing about the middle of their bottom edge. */
public class ScaleInBottomAnimator extends BaseItemAnimator {
	public ScaleInBottomAnimator(Interpolator interpolator) {
		super(interpolator);
	}

	@Override
	protected void hide(View v) {
		// The base class never resets the pivot, so it stays on the bottom edge after the
		// animation.
		v.setPivotX(v.getWidth() / 2f);
		v.setPivotY(v.getHeight());
		v.setScaleX(0);
		v.setScaleY(0);
	}
}
