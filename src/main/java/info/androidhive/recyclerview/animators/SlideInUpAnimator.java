package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

/** Fades items in while they rise their height into place. */
public class SlideInUpAnimator extends BaseItemAnimator {
	public SlideInUpAnimator(Interpolator interpolator) {
		super(interpolator);
	}

	@Override
	protected void hide(View v) {
		v.setAlpha(0);
		// Starts one full item height below its place; a 200px item starts at +200.
		v.setTranslationY(v.getHeight());
	}
}
