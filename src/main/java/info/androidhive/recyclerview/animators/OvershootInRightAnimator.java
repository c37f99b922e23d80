package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.OvershootInterpolator;

/** Slides items in from the right edge of the list, overshooting their place. */
public class OvershootInRightAnimator extends BaseItemAnimator {
	public OvershootInRightAnimator(float tension) {
		super(new OvershootInterpolator(tension));
	}

	@Override
	protected void hide(View v) {
		// Uses the parent's width, so even a narrow item starts wholly past the list's right edge.
		v.setTranslationX(((View) v.getParent()).getWidth());
	}
}
