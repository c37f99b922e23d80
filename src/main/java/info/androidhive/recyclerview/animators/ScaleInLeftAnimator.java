package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

/** Grows items from nothing about the middle of their left edge. */
public class ScaleInLeftAnimator extends BaseItemAnimator {
	public ScaleInLeftAnimator(Interpolator interpolator) {
		super(interpolator);
	}

	@Override
	protected void hide(View v) {
		// Pivot at x 0 and mid-height; a 200px-tall item pivots at (0, 100).
		v.setPivotX(0);
		v.setPivotY(v.getHeight() / 2f);
		v.setScaleX(0);
		v.setScaleY(0);
	}
}
