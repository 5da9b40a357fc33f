/*
 * Draws the bars from a cached list of value-space rectangles and colours, not from the data sets,
 * so initBuffers must run after the chart's data changes or drawData keeps drawing the old bars.
 * Each draw maps the band and every cached rectangle to pixels through the left axis transformer.
 * highlightRect can be set or nulled at any time to show or hide the band.
 */
package app.weltelin.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.MPPointD;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Bar renderer that first fills a horizontal band (highlightRect's top and bottom, in y values)
 * across the content width with highlightPaint, then draws the bars of every data set over it.
 * initBuffers() takes the bar rectangles from the chart's current data.
 */
public class BarHighlightRenderer extends DataRenderer {
    public final BarChart chart;
    /**
     * Null means no band is drawn; only top and bottom are read, as y values, and left and right
     * are ignored.
     */
    public RectF highlightRect;
    public final Paint highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final List<RectF> barBuffers = new ArrayList<>();
    public final List<Integer> barColors = new ArrayList<>();

    public BarHighlightRenderer(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
        highlightPaint.setStyle(Paint.Style.FILL);
    }

    /** Value-space rectangles of all bars (x ± half the bar width, 0 to y) and their colours. */
    public void initBuffers() {
        barBuffers.clear();
        barColors.clear();
        BarData data = chart.getData();
        if (data == null) {
            return;
        }
        float half = data.getBarWidth() / 2f;
        for (BarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                // Example: a bar width of 0.8 and an entry at (3, 12) give left 2.6, top 12, right
                // 3.4 and bottom 0.
                barBuffers.add(new RectF(e.getX() - half, e.getY(), e.getX() + half, 0f));
                // A set without colours gets opaque black; otherwise getColor(i) picks the colour
                // for entry i from the set's colour list.
                barColors.add(set.getColors().isEmpty() ? 0xFF000000 : set.getColor(i));
            }
        }
    }

    @Override
    public void drawData(Canvas c) {
        Transformer transformer = chart.getTransformer(YAxis.AxisDependency.LEFT);
        if (highlightRect != null) {
            MPPointD top = transformer.getPixelForValues(0f, highlightRect.top);
            MPPointD bottom = transformer.getPixelForValues(0f, highlightRect.bottom);
            c.drawRect(mViewPortHandler.contentLeft(), (float) top.y, mViewPortHandler.contentRight(),
                    (float) bottom.y, highlightPaint);
        }
        // The buffer and colour lists are filled in step, so index i in one matches index i in the
        // other.
        for (int i = 0; i < barBuffers.size(); i++) {
            RectF bar = barBuffers.get(i);
            MPPointD leftTop = transformer.getPixelForValues(bar.left, bar.top);
            MPPointD rightBottom = transformer.getPixelForValues(bar.right, bar.bottom);
            mRenderPaint.setColor(barColors.get(i));
            c.drawRect((float) leftTop.x, (float) leftTop.y, (float) rightBottom.x, (float) rightBottom.y, mRenderPaint);
        }
    }
}
