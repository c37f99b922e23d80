package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

/** Flips items in about their vertical axis, right edge first. */
public class FlipInRightYAnimator extends BaseItemAnimator {
	public FlipInRightYAnimator(Interpolator interpolator) {
		super(interpolator);
	}

	@Override
	protected void hide(View v) {
		// Turns the other way from FlipInLeftYAnimator's 90 degrees.
		v.setRotationY(-90);
	}
}
