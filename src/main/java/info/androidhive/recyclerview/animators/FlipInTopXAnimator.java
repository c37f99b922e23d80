package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

/** Flips items in about their horizontal axis, top edge first. */
public class FlipInTopXAnimator extends BaseItemAnimator {
	public FlipInTopXAnimator(Interpolator interpolator) {
		super(interpolator);
	}

	@Override
	protected void hide(View v) {
		// Turns the other way from FlipInBottomXAnimator's 90 degrees.
		v.setRotationX(-90);
	}
}
