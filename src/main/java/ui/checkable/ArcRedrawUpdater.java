/*
 * Each animation frame resets arcPath and redraws it as an arc over arcBounds from -159 degrees,
 * with a sweep of 360 times the animated value; 0.25 gives 90 degrees.
 */
package ui.checkable;

import android.animation.ValueAnimator;

import com.uniquestudio.library.CircleCheckBox;

public class ArcRedrawUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final CircleCheckBox checkBox;

    public ArcRedrawUpdater(CircleCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float sweep = (float) animation.getAnimatedValue();
        checkBox.arcPath.reset();
        checkBox.arcPath.addArc(checkBox.arcBounds, -159, 360 * sweep);
        checkBox.postInvalidate();
    }

}
