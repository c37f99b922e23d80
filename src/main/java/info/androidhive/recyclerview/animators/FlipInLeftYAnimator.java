package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

/** Flips items in about their vertical axis, left edge first. */
public class FlipInLeftYAnimator extends BaseItemAnimator {
	public FlipInLeftYAnimator(Interpolator interpolator) {
		super(interpolator);
	}

	@Override
	protected void hide(View v) {
		// At 90 degrees about Y the view is edge-on; the sign sets which way it turns.
		v.setRotationY(90);
	}
}
