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
        // Rebuilds r from the start of t up to animatedValue times t's length; 0.25 copies the
        // first quarter.
        checkBox.r.reset();
        checkBox.r.lineTo(0, 0);
        checkBox.t.getSegment(0, checkBox.t.getLength() * animatedValue, checkBox.r, true);
        checkBox.postInvalidate();
    }
}
