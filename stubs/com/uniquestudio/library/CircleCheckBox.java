/*
 * Builds the full tick and cross for the current size in onSizeChanged and measures them.
 * setChecked then starts three animators of one duration, whose listeners from ui.checkable cut
 * the public paths out of those measures, and onDraw only strokes the three paths. Before the
 * first size, tickMeasure is null, so setChecked only records the state, and onSizeChanged then
 * draws that state whole: the tick with a full arc, or the cross alone.
 */
package com.uniquestudio.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.util.AttributeSet;

import ui.checkable.ArcProgressUpdater;
import ui.checkable.ArcRedrawUpdater;
import ui.checkable.AttributeIds;
import ui.checkable.CheckBoxClickListener;
import ui.checkable.CheckableView;
import ui.checkable.CrossPathRedrawer;
import ui.checkable.CrossPathUpdater;
import ui.checkable.TickPathRedrawer;
import ui.checkable.TickPathUpdater;

/**
 * Stand-in for the CircleCheckBox library, which no registry here serves, built on the
 * ui.checkable parts that read its fields: a round check box that a tap toggles. Checking draws a
 * tick and sweeps the arc round; unchecking draws a cross and takes the arc back. The attributes
 * at AttributeIds.attrIds are read by index: 0 the animation time, 1 the arc colour, 2 the cross
 * colour, 5 the tick colour and 6 the stroke width.
 */
public class CircleCheckBox extends CheckableView {

    /** The arc drawn so far, and the square it lies in. */
    public final Path arcPath = new Path();
    public final RectF arcBounds = new RectF();
    /** The cross and tick drawn so far. */
    public final Path crossPath = new Path();
    public final Path tickPath = new Path();
    /** The whole cross and the whole tick, measured. */
    public PathMeasure crossMeasure;
    public PathMeasure tickMeasure;
    /** Told of the new state after each tap. */
    public OnCheckedChangeListener N;

    private final int duration;
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint crossPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleCheckBox(Context context) {
        this(context, null);
    }

    public CircleCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, AttributeIds.attrIds);
        duration = a.getInt(0, 300);
        arcPaint.setColor(a.getColor(1, Color.rgb(0x43, 0xA0, 0x47)));
        crossPaint.setColor(a.getColor(2, Color.rgb(0xE5, 0x39, 0x35)));
        tickPaint.setColor(a.getColor(5, Color.rgb(0x43, 0xA0, 0x47)));
        float stroke = a.getDimension(6, dpToPx(3));
        a.recycle();
        for (Paint paint : new Paint[]{arcPaint, crossPaint, tickPaint}) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }
        setOnClickListener(new CheckBoxClickListener(this));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = arcPaint.getStrokeWidth();
        arcBounds.set(inset, inset, w - inset, h - inset);
        Path tick = new Path();
        tick.moveTo(w * 0.28f, h * 0.52f);
        tick.lineTo(w * 0.44f, h * 0.68f);
        tick.lineTo(w * 0.72f, h * 0.36f);
        // One stroke: corner to corner, back to the middle, then across the other way.
        Path cross = new Path();
        cross.moveTo(w * 0.35f, h * 0.35f);
        cross.lineTo(w * 0.65f, h * 0.65f);
        cross.lineTo(w * 0.5f, h * 0.5f);
        cross.lineTo(w * 0.65f, h * 0.35f);
        cross.lineTo(w * 0.35f, h * 0.65f);
        tickMeasure = new PathMeasure(tick, false);
        crossMeasure = new PathMeasure(cross, false);
        arcPath.reset();
        crossPath.reset();
        tickPath.reset();
        if (isChecked()) {
            tickPath.set(tick);
            arcPath.addArc(arcBounds, -159, 360);
        } else {
            crossPath.set(cross);
        }
    }

    /**
     * Animates the change once the view has its size: the new mark is drawn in, the other one
     * taken out, and the arc swept round or back.
     */
    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        if (tickMeasure == null) {
            return;
        }
        ValueAnimator mark = ValueAnimator.ofFloat(0f, 1f);
        mark.addUpdateListener(checked ? new TickPathUpdater(this) : new CrossPathUpdater(this));
        ValueAnimator other = ValueAnimator.ofFloat(1f, 0f);
        other.addUpdateListener(checked ? new CrossPathRedrawer(this) : new TickPathRedrawer(this));
        ValueAnimator arc = checked ? ValueAnimator.ofFloat(0f, 1f) : ValueAnimator.ofFloat(1f, 0f);
        arc.addUpdateListener(checked ? new ArcProgressUpdater(this) : new ArcRedrawUpdater(this));
        for (ValueAnimator animator : new ValueAnimator[]{mark, other, arc}) {
            animator.setDuration(duration);
            animator.start();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(arcPath, arcPaint);
        canvas.drawPath(crossPath, crossPaint);
        canvas.drawPath(tickPath, tickPaint);
    }

    /**
     * Told of the state a tap leaves the box in.
     */
    public interface OnCheckedChangeListener {
        void a(boolean checked);
    }
}
