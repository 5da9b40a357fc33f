package trend.chart.axis;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BaseEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;

/**
 * 折线图渲染器，重写线性折线的绘制逻辑
 */
public final class LinearLineRenderer extends LineChartRenderer {

    // 线段端点坐标缓冲区
    public float[] mLineBuffer;

    public LinearLineRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    /**
     * Draws only entries inside mXBounds and drops null or NaN-y entries, so the line bridges over
     * gaps. With several colours each pair is drawn on its own in colour j. With one colour every
     * segment goes into a single drawLines call.
     */
    @Override
    public final void drawLinear(Canvas c, ILineDataSet dataSet) {
        int entryCount = dataSet.getEntryCount();
        if (entryCount < 1) {
            return;
        }
        boolean isDrawSteppedEnabled = dataSet.getMode() == LineDataSet.Mode.STEPPED;
        // A stepped pair needs two segments (four points) and a plain pair one segment (two
        // points). Each point takes two floats.
        int pointsPerEntryPair = isDrawSteppedEnabled ? 4 : 2;

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        float phaseY = mAnimator.getPhaseY();

        mRenderPaint.setStyle(Paint.Style.STROKE);

        Canvas canvas = null;

        // Dashed lines go to mBitmapCanvas instead of c. The fill below always goes to c.
        if (dataSet.isDashedLineEnabled()) {
            canvas = mBitmapCanvas;
        } else {
            canvas = c;
        }

        // Must run before the fill and both loops, which all read min and range from it.
        mXBounds.set(mChart, dataSet);

        // 如果启用填充，则绘制线性填充
        if (dataSet.isDrawFilledEnabled() && entryCount > 0) {
            drawLinearFill(c, dataSet, trans, mXBounds);
        }

        if (dataSet.getColors().size() > 1) {
            // Eight floats hold one stepped pair: two segments of two points each.
            if (mLineBuffer.length <= 4) {
                mLineBuffer = new float[8];
            }

            ArrayList<Entry> entryList = new ArrayList<Entry>();
            for (int i = mXBounds.min; i <= mXBounds.range + mXBounds.min; i++) {
                BaseEntry entry = dataSet.getEntryForIndex(i);
                if (entry != null && !Float.isNaN(entry.getY())) {
                    entryList.add((Entry) entry);
                }
            }

            // j counts kept pairs, so every dropped NaN entry shifts each later colour by one.
            for (int j = 0; j < entryList.size() - 1; j++) {
                Entry e = entryList.get(j);
                Entry nextEntry = entryList.get(j + 1);
                mLineBuffer[0] = e.getX();
                mLineBuffer[1] = e.getY() * phaseY;

                if (isDrawSteppedEnabled) {
                    mLineBuffer[2] = nextEntry.getX();
                    // First a horizontal segment at e's y to the next x, then a vertical one from
                    // there to the next y.
                    mLineBuffer[3] = mLineBuffer[1];
                    mLineBuffer[4] = mLineBuffer[2];
                    mLineBuffer[5] = mLineBuffer[3];
                    mLineBuffer[6] = nextEntry.getX();
                    mLineBuffer[7] = nextEntry.getY() * phaseY;
                } else {
                    mLineBuffer[2] = nextEntry.getX();
                    mLineBuffer[3] = nextEntry.getY() * phaseY;
                }

                // Converts the whole buffer in place. For plain pairs only the first four floats
                // are drawn.
                trans.pointValuesToPixel(mLineBuffer);

                // Relies on x ascending: once a start point is past the right edge, no later pair
                // can be visible.
                if (!mViewPortHandler.isInBoundsRight(mLineBuffer[0])) {
                    break;
                }

                // Skips a pair that ends left of the view, or one that starts above the top and
                // ends below the bottom.
                if (!mViewPortHandler.isInBoundsLeft(mLineBuffer[2]) ||
                        (!mViewPortHandler.isInBoundsTop(mLineBuffer[1]) &&
                                !mViewPortHandler.isInBoundsBottom(mLineBuffer[3]))) {
                    continue;
                }

                mRenderPaint.setColor(dataSet.getColor(j));

                canvas.drawLines(mLineBuffer, 0, pointsPerEntryPair * 2, mRenderPaint);
            }
        } else {
            ArrayList<Entry> entryLst = new ArrayList<>();
            for (int i = mXBounds.min; i <= mXBounds.range + mXBounds.min; i++) {
                BaseEntry e = dataSet.getEntryForIndex(i);
                if (e != null && !Float.isNaN(e.getY())) {
                    entryLst.add((Entry) e);
                }
            }
            if (entryLst.size() >= 2) {
                // E.g. five kept entries give four pairs: 4 × 2 × 2 = 16 floats plain, 32 stepped.
                int size = (entryLst.size() - 1) * (!isDrawSteppedEnabled ? 2 : 4) * 2;
                // The buffer only grows and is kept between calls.
                if (mLineBuffer.length < size) {
                    mLineBuffer = new float[size];
                }
                int i = 0;
                for (int x = 0; x < entryLst.size() - 1; x++) {
                    Entry e = entryLst.get(x);
                    Entry nextEntry = entryLst.get(x + 1);
                    mLineBuffer[i++] = e.getX();
                    mLineBuffer[i++] = e.getY() * phaseY;
                    if (isDrawSteppedEnabled) {
                        mLineBuffer[i++] = nextEntry.getX();
                        mLineBuffer[i++] = e.getY() * phaseY;
                        mLineBuffer[i++] = nextEntry.getX();
                        mLineBuffer[i++] = e.getY() * phaseY;
                    }
                    mLineBuffer[i++] = nextEntry.getX();
                    mLineBuffer[i++] = nextEntry.getY() * phaseY;
                }
                // i counts the floats written. The stale tail beyond i is converted but not drawn.
                if (i > 0) {
                    trans.pointValuesToPixel(mLineBuffer);
                    mRenderPaint.setColor(dataSet.getColor());
                    // Unlike the multi-colour path, no segment is culled against the viewport
                    // here.
                    canvas.drawLines(mLineBuffer, 0, i, mRenderPaint);
                }
            }
        }
        // Leaves the paint without a path effect for whatever draws next.
        mRenderPaint.setPathEffect(null);
    }
}
