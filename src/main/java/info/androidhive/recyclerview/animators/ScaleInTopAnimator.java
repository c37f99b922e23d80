package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

/** Grows items from nothing about the middle of their top edge. */
public class ScaleInTopAnimator extends BaseItemAnimator {
	public ScaleInTopAnimator(Interpolator interpolator) {
		super(interpolator);
	}

	@Override
	protected void hide(View v) {
		// Pivot at mid-width and y 0; a 400px-wide item pivots at (200, 0).
		v.setPivotX(v.getWidth() / 2f);
		v.setPivotY(0);
		v.setScaleX(0);
		v.setScaleY(0);
	}
}
