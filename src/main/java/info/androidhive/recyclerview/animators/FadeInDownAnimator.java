package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

/** Fades items in while they drop a quarter of their height into place. */
public class FadeInDownAnimator extends BaseItemAnimator {
	public FadeInDownAnimator(Interpolator interpolator) {
		super(interpolator);
	}

	@Override
	protected void hide(View v) {
		v.setAlpha(0);
		// Starts a quarter of its height above its place; a 200px item starts 50px higher.
		v.setTranslationY(-v.getHeight() * .25f);
	}
}
