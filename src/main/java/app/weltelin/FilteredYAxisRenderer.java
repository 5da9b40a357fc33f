/*
 * Draws an MPAndroidChart Y axis whose gridlines can be hidden value by value: renderGridLines
 * rounds each axis entry to an int and skips it when that int is in hiddenValues, while every
 * label and the zero line still draw. Callers fill hiddenValues and clearHiddenValues empties it;
 * changes show on the next render.
 */
package app.weltelin;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.HashSet;

public final class FilteredYAxisRenderer extends YAxisRenderer {

    /**
     * Probed with an autoboxed Integer, so only Integer elements match: a Long 60 or Float 60f
     * never hides the 60 line.
     */
    public final HashSet hiddenValues = new HashSet();

    public FilteredYAxisRenderer(ViewPortHandler viewPortHandler,
                                 YAxis yAxis, Transformer transformer) {
        super(viewPortHandler, yAxis, transformer);
    }

    /** Clears all hidden values so every gridline is visible again. */
    public void clearHiddenValues() {
        hiddenValues.clear();
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        // hiddenValues isn't consulted here, so hidden gridlines keep their labels.
        if (!mYAxis.isEnabled() || !mYAxis.isDrawLabelsEnabled()) return;

        float[] positions = getTransformedPositions();
        mAxisLabelPaint.setTypeface(mYAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mYAxis.getTextSize());
        mAxisLabelPaint.setColor(mYAxis.getTextColor());

        float xOffset = mYAxis.getXOffset();
        // The glyph height of "A" over 2.5 centres labels on their lines: a 25 px tall A shifts
        // labels down 10 px plus the axis y offset.
        float labelHeight = Utils.calcTextHeight(mAxisLabelPaint, "A") / 2.5f;
        float offset = labelHeight + mYAxis.getYOffset();
        YAxis.AxisDependency dependency = mYAxis.getAxisDependency();
        YAxis.YAxisLabelPosition labelPosition = mYAxis.getLabelPosition();

        float xPos;
        if (dependency == YAxis.AxisDependency.LEFT) {
            if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
                xPos = 0f;
            } else {
                mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
                xPos = mViewPortHandler.offsetLeft() + xOffset;
            }
        } else {
            if (labelPosition == YAxis.YAxisLabelPosition.OUTSIDE_CHART) {
                mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
                // Outside the chart, right-axis labels start xOffset past the content's right
                // edge; inside, they end xOffset before it.
                xPos = mViewPortHandler.contentRight() + xOffset;
            } else {
                mAxisLabelPaint.setTextAlign(Paint.Align.RIGHT);
                xPos = mViewPortHandler.contentRight() - xOffset;
            }
        }
        drawYLabels(c, xPos, positions, offset);
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mYAxis.isEnabled()) return;

        if (mYAxis.isDrawGridLinesEnabled()) {
            // restoreToCount undoes this clip, so the zero line and later drawing are not clipped.
            int savedState = c.save();
            c.clipRect(getGridClippingRect());
            float[] positions = getTransformedPositions();
            mGridPaint.setColor(mYAxis.getGridColor());
            mGridPaint.setStrokeWidth(mYAxis.getGridLineWidth());
            mGridPaint.setPathEffect(mYAxis.getGridDashPathEffect());
            Path gridPath = this.mRenderGridLinesPath;
            gridPath.reset();

            // positions holds x,y pairs, so pair i/2 matches mEntries[i/2]: an entry of 59.6
            // rounds to 60 and is skipped when 60 is hidden.
            for (int i = 0; i < positions.length; i += 2) {
                // skip filtered values
                int value = Math.round(mYAxis.mEntries[i / 2]);
                if (hiddenValues.contains(value)) continue;
                c.drawPath(linePath(gridPath, i, positions), mGridPaint);
                // linePath appends to gridPath, so resetting after each line keeps the next draw
                // from repainting earlier ones.
                gridPath.reset();
            }
            c.restoreToCount(savedState);
        }
        if (mYAxis.isDrawZeroLineEnabled()) {
            drawZeroLine(c);
        }
    }
}
