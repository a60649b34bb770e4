/*
 * On each animation frame, rebuilds the check box's arcPath as an arc over arcBounds that starts
 * at -159 degrees and sweeps the animated value times 360, then requests a redraw; 0.5 sweeps 180
 * degrees.
 */
package ui.checkable;

import android.animation.ValueAnimator;

import com.uniquestudio.library.CircleCheckBox;

public class ArcProgressUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final CircleCheckBox checkBox;

    public ArcProgressUpdater(CircleCheckBox checkBox) {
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
