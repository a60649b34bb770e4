/*
 * Animates the cross mark of a CircleCheckBox: on each frame it trims crossPath to a growing share
 * of crossMeasure's length and then redraws.
 */
package ui.checkable;

import android.animation.ValueAnimator;

import com.uniquestudio.library.CircleCheckBox;

public class CrossPathRedrawer implements ValueAnimator.AnimatorUpdateListener {

    public final CircleCheckBox checkBox;

    public CrossPathRedrawer(CircleCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();
        // Copies crossMeasure into crossPath up to animatedValue times its length; 0.25 copies the
        // first quarter.
        checkBox.crossPath.reset();
        // The reset path gets a zero-length segment at the origin first; the final true passed to
        // getSegment starts the copied piece with a moveTo, so the piece is not joined to that
        // point.
        checkBox.crossPath.lineTo(0, 0);
        checkBox.crossMeasure.getSegment(0, checkBox.crossMeasure.getLength() * animatedValue, checkBox.crossPath, true);
        checkBox.postInvalidate();
    }
}
