package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

/** Flips items in about their horizontal axis, bottom edge first. */
public class FlipInBottomXAnimator extends BaseItemAnimator {
	public FlipInBottomXAnimator(Interpolator interpolator) {
		super(interpolator);
	}

	@Override
	protected void hide(View v) {
		// At 90 degrees about X the view is edge-on and unseen until it turns.
		v.setRotationX(90);
	}
}
