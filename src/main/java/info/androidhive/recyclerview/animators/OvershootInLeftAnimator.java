package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.OvershootInterpolator;

/** Slides items in from the left edge of the list, overshooting their place. */
public class OvershootInLeftAnimator extends BaseItemAnimator {
	public OvershootInLeftAnimator(float tension) {
		// A higher tension carries the item further past its place before it settles.
		super(new OvershootInterpolator(tension));
	}

	@Override
	protected void hide(View v) {
		// Uses the parent's width, not the item's, so even a narrow item starts wholly left of the
		// list.
		v.setTranslationX(-((View) v.getParent()).getWidth());
	}
}
