/*
 * Animates the tick mark of a CircleCheckBox: on each frame it trims tickPath to a growing share
 * of tickMeasure's length and then redraws.
 */
package ui.checkable;

import android.animation.ValueAnimator;

import com.uniquestudio.library.CircleCheckBox;

public class TickPathRedrawer implements ValueAnimator.AnimatorUpdateListener {

    public final CircleCheckBox checkBox;

    public TickPathRedrawer(CircleCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        // Copies tickMeasure into tickPath up to animatedValue times its length; 0.25 copies the
        // first quarter.
        checkBox.tickPath.reset();
        // A zero-length segment at the origin comes first; getSegment's final true begins the
        // copied piece with a moveTo, so the two parts are not joined.
        checkBox.tickPath.lineTo(0, 0);
        checkBox.tickMeasure.getSegment(0, checkBox.tickMeasure.getLength() * animatedValue, checkBox.tickPath, true);
        checkBox.postInvalidate();
    }
}
