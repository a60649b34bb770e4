package ui.checkable;

import android.animation.ValueAnimator;

import com.uniquestudio.library.CircleCheckBox;

public class TickPathUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final CircleCheckBox checkBox;

    public TickPathUpdater(CircleCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Copies tickMeasure into tickPath up to animatedValue times its length, then redraws; 0.5
        // copies the first half.
        checkBox.tickPath.reset();
        checkBox.tickPath.lineTo(0, 0);
        float animatedValue = (float) animation.getAnimatedValue();
        checkBox.tickMeasure.getSegment(0, checkBox.tickMeasure.getLength() * animatedValue, checkBox.tickPath, true);
        checkBox.postInvalidate();
    }
}
