package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

/** Fades items in while they shrink from one and a half times their size. */
public class LandingAnimator extends BaseItemAnimator {
	public LandingAnimator(Interpolator interpolator) {
		super(interpolator);
	}

	@Override
	protected void hide(View v) {
		v.setAlpha(0);
		// Starts 1.5 times its size and transparent, and settles to scale 1 and full opacity.
		v.setScaleX(1.5f);
		v.setScaleY(1.5f);
	}
}
