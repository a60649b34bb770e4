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
        // Rebuilds q from the start of s up to animatedValue times s's length; 0.25 copies the
        // first quarter.
        checkBox.q.reset();
        checkBox.q.lineTo(0, 0);
        checkBox.s.getSegment(0, checkBox.s.getLength() * animatedValue, checkBox.q, true);
        checkBox.postInvalidate();
    }
}
