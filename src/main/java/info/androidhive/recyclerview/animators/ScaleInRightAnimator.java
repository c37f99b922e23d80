package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

/** Grows items from nothing about the middle of their right edge. */
public class ScaleInRightAnimator extends BaseItemAnimator {
	public ScaleInRightAnimator(Interpolator interpolator) {
		super(interpolator);
	}

	@Override
	protected void hide(View v) {
		// Pivot at the right edge and mid-height; a 400 by 200 item pivots at (400, 100).
		v.setPivotX(v.getWidth());
		v.setPivotY(v.getHeight() / 2f);
		v.setScaleX(0);
		v.setScaleY(0);
	}
}
