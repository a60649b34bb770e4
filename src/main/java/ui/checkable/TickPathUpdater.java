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
        // Rebuilds r from the start of t up to animatedValue times t's length, then redraws; 0.5
        // copies the first half.
        checkBox.r.reset();
        checkBox.r.lineTo(0, 0);
        float animatedValue = (float) animation.getAnimatedValue();
        checkBox.t.getSegment(0, checkBox.t.getLength() * animatedValue, checkBox.r, true);
        checkBox.postInvalidate();
    }
}
