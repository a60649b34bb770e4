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
        // Rebuilds q from the start of s up to animatedValue times s's length, then redraws; 0.5
        // copies the first half.
        checkBox.q.reset();
        checkBox.q.lineTo(0, 0);
        float animatedValue = (float) animation.getAnimatedValue();
        checkBox.s.getSegment(0, checkBox.s.getLength() * animatedValue, checkBox.q, true);
        checkBox.postInvalidate();
    }
}
