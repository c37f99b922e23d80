package info.androidhive.recyclerview.animators;

import android.view.View;
import android.view.animation.Interpolator;

/** Slides items in from the left edge of the list. */
public class SlideInLeftAnimator extends BaseItemAnimator {
	public SlideInLeftAnimator(Interpolator interpolator) {
		super(interpolator);
	}

	@Override
	protected void hide(View v) {
		// Uses the parent's width, so the item starts wholly left of the list.
		v.setTranslationX(-((View) v.getParent()).getWidth());
	}
}
