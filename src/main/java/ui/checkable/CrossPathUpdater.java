package ui.checkable;

import android.animation.ValueAnimator;

import com.uniquestudio.library.CircleCheckBox;

public class CrossPathUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final CircleCheckBox checkBox;

    public CrossPathUpdater(CircleCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Copies crossMeasure into crossPath up to animatedValue times its length, then redraws; 0.5
        // copies the first half.
        checkBox.crossPath.reset();
        checkBox.crossPath.lineTo(0, 0);
        float animatedValue = (float) animation.getAnimatedValue();
        checkBox.crossMeasure.getSegment(0, checkBox.crossMeasure.getLength() * animatedValue, checkBox.crossPath, true);
        checkBox.postInvalidate();
    }
}
