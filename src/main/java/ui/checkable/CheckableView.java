/*
 * An abstract View that keeps a checked flag for the Checkable interface and gives itself a 40dp
 * default size in any dimension that the parent bounds only with AT_MOST.
 */
package ui.checkable;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;

public abstract class CheckableView extends View implements Checkable {
    public boolean checked;

    public CheckableView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * Converts dp to pixels using densityDpi / 160 and rounds by adding 0.5 before truncating; for
     * example, 40dp at 480 dpi gives 40 * 3 + 0.5 = 120.5, which becomes 120.
     */
    public int dpToPx(float dp) {
        return (int) (dp * (getContext().getResources().getDisplayMetrics().densityDpi / 160f) + 0.5f);
    }

    @Override
    public void setChecked(boolean checked) {
        // This only stores the flag and requests no redraw, so subclasses are left to draw the new
        // state.
        this.checked = checked;
    }

    @Override
    public boolean isChecked() {
        return checked;
    }

    @Override
    public void toggle() {
        setChecked(!isChecked());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);

        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int width;
        int height;
        // AT_MOST always takes 40dp, even when the parent's limit is smaller; EXACTLY and
        // UNSPECIFIED take the spec's size as given.
        if (widthMode == MeasureSpec.AT_MOST) {
            width = dpToPx(40);
        } else {
            width = widthSize;
        }
        if (heightMode == MeasureSpec.AT_MOST) {
            height = dpToPx(40);
        } else {
            height = heightSize;
        }

        setMeasuredDimension(width, height);
    }
}
