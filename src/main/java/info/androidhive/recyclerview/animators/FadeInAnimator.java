/*
 * An item animator that fades added items in and fades removed items out.
 */
package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

/** Fades items in and out. */
public class FadeInAnimator extends BaseItemAnimator {
	public FadeInAnimator(Interpolator interpolator) {
		super(interpolator);
	}

	@Override
	protected void hide(View v) {
		v.setAlpha(0);
	}
}
