package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

/** Fades items in while they move a quarter of their width in from the right. */
public class FadeInRightAnimator extends BaseItemAnimator {
	public FadeInRightAnimator(Interpolator interpolator) {
		super(interpolator);
	}

	@Override
	protected void hide(View v) {
		v.setAlpha(0);
		// Starts a quarter of its width to the right; a 400px-wide item starts at +100.
		v.setTranslationX(v.getWidth() * .25f);
	}
}
