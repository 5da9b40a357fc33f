/*
 * Reacts to selections on an MPAndroidChart bar or line chart. The constructor registers itself as
 * the chart's value-selected listener, so onValueSelected runs when a value is highlighted and
 * onNothingSelected runs when the highlight goes. onValueSelected finds the entry's position in
 * its data set, turns its x and y into a pixel x, places the line there, and sets and positions
 * the label. labelFor takes the text from the first source given: labels, extraLabels, timestamps,
 * format, then plain rounding.
 */
package highlight;

import android.view.View;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.smarthome.detail.signs.HighlightLineView;
import com.smarthome.trend.chart.source.LabelSource;
import com.smarthome.trend.chart.source.TimestampSource;

import app.update.CalendarUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Follows the chart's highlighted entry: moves the highlight line over it and writes its value (or
 * the label / time that the sources give for its index) into the label view inside the container.
 * clear() hides the line and puts the label's first text back.
 */
public final class ChartHighlightController implements OnChartValueSelectedListener {
    public final BarLineChartBase<?> chart;
    public final View container;
    public final TextView label;
    public final String format;
    public final boolean roundValue;
    public final HighlightLineView highlightLine;
    public final int labelMarginDp;
    public final LabelSource labels;
    public final LabelSource extraLabels;
    public final TimestampSource timestamps;
    public final String timeFormat;
    /** Length the line is drawn with, measured up from its bottom; -1 draws the full height. */
    public float labelHeight = -1f;
    /**
     * The three heights are tried in the order fixedMarkerHeight, lineHeight, labelHeight; the
     * first that is zero or more sets the line's length, so fixedMarkerHeight overrides the other
     * two.
     */
    public float lineHeight = -1f;
    public float fixedMarkerHeight = -1f;
    public CharSequence initialLabel;

    public ChartHighlightController(BarLineChartBase<?> chart, View container, int labelId, String format,
            boolean roundValue, HighlightLineView highlightLine) {
        // With no sources passed, labels come from format or from the value itself, rounded or to
        // one decimal place as roundValue says.
        this(chart, container, labelId, format, roundValue, highlightLine, 0, null, null, null, "HH:mm");
    }

    public ChartHighlightController(BarLineChartBase<?> chart, View container, int labelId,
            HighlightLineView highlightLine, TimestampSource timestamps) {
        // With timestamps present, labelFor shows each point's date as MM/dd; the empty format and
        // rounding flag are never reached while timestamps is set.
        this(chart, container, labelId, "", true, highlightLine, 0, null, null, timestamps, "MM/dd");
    }

    public ChartHighlightController(BarLineChartBase<?> chart, View container, int labelId, String format,
            boolean roundValue, HighlightLineView highlightLine, int labelMarginDp, LabelSource labels,
            LabelSource extraLabels, TimestampSource timestamps) {
        this(chart, container, labelId, format, roundValue, highlightLine, labelMarginDp, labels, extraLabels,
                timestamps, "HH:mm");
    }

    private ChartHighlightController(BarLineChartBase<?> chart, View container, int labelId, String format,
            boolean roundValue, HighlightLineView highlightLine, int labelMarginDp, LabelSource labels,
            LabelSource extraLabels, TimestampSource timestamps, String timeFormat) {
        this.chart = chart;
        this.container = container;
        // The label is looked up inside container, not the chart; a null container leaves label
        // null and every label step is skipped.
        this.label = container != null ? (TextView) container.findViewById(labelId) : null;
        this.format = format;
        this.roundValue = roundValue;
        this.highlightLine = highlightLine;
        this.labelMarginDp = labelMarginDp;
        this.labels = labels;
        this.extraLabels = extraLabels;
        this.timestamps = timestamps;
        this.timeFormat = timeFormat;
        if (label != null) {
            initialLabel = label.getText();
        }
        chart.setOnChartValueSelectedListener(this);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The entry's position is found by identity (==) in the data set the highlight names. If
        // there is no data or no match, index stays 0 and the label shows the first point's text.
        DataSet<?> set = chart.getData() != null ? chart.getData().getDataSetByIndex(h.getDataSetIndex()) : null;
        int index = 0;
        for (int i = 0; set != null && i < set.getEntryCount(); i++) {
            if (set.getEntryForIndex(i) == e) {
                index = i;
                break;
            }
        }
        // The x position comes from the left-axis transformer in chart pixels. Adding
        // chart.getLeft() and subtracting highlightLine.getLeft() turns it into the line view's
        // own coordinates, which is correct when both views sit in the same parent.
        float x = (float) chart.getTransformer(YAxis.AxisDependency.LEFT).getPixelForValues(e.getX(), e.getY()).x;
        if (highlightLine != null) {
            float height = fixedMarkerHeight >= 0 ? fixedMarkerHeight : lineHeight >= 0 ? lineHeight : labelHeight;
            highlightLine.highlightX = x + chart.getLeft() - highlightLine.getLeft();
            // For example, a 300 px tall line view with height 120 gives topY 180, so the line
            // runs from 180 down to the bottom. A height over 300 clamps topY to 0, and a negative
            // height gives -1 for the full height.
            highlightLine.topY = height >= 0 ? Math.max(0, highlightLine.getHeight() - height) : -1;
            highlightLine.visible = true;
            highlightLine.invalidate();
        }
        if (label != null) {
            label.setText(labelFor(index, e.getY()));
            if (container != null && container.getWidth() > 0) {
                // Centres the label on the line, kept inside the container less the margin.
                float margin = labelMarginDp * container.getResources().getDisplayMetrics().density;
                float left = x + chart.getLeft() - label.getWidth() / 2f;
                float max = container.getWidth() - label.getWidth() - margin;
                // For example, with margin 16, container 1000 and label 200, max is 784: a line at
                // x 50 gives left -50, clamped to 16, and a line at x 950 gives 850, clamped to
                // 784. When the label is too wide and max falls below margin, the inner max makes
                // margin win.
                label.setX(Math.max(margin, Math.min(left, Math.max(margin, max))));
            }
        }
    }

    @Override
    public void onNothingSelected() {
        clear();
    }

    public String labelFor(int index, float value) {
        if (labels != null) {
            return labels.getLabel(index);
        }
        if (extraLabels != null) {
            return extraLabels.getLabel(index);
        }
        if (timestamps != null) {
            long ts = timestamps.getTimestamp(index);
            // A zero timestamp yields an empty label rather than the epoch date.
            if (ts == 0) {
                return "";
            }
            // Like the app's other times and dates (d_2.h), in the bound device's zone.
            SimpleDateFormat dateFormat = new SimpleDateFormat(timeFormat, Locale.getDefault());
            dateFormat.setTimeZone(CalendarUtils.deviceTimeZone());
            return dateFormat.format(new Date(ts));
        }
        if (format != null && !format.isEmpty()) {
            // String.format uses the default locale, so decimal separators follow the device
            // language; format must accept a single float argument.
            return String.format(format, value);
        }
        // For example, 7.46 gives "7" with roundValue set and "7.5" without it.
        return roundValue ? String.valueOf(Math.round(value)) : String.format("%.1f", value);
    }

    /** Hides the line and gives the label back its first text. */
    public void clear() {
        if (highlightLine != null) {
            highlightLine.visible = false;
            highlightLine.highlightX = -1;
            highlightLine.invalidate();
        }
        if (label != null && initialLabel != null) {
            label.setText(initialLabel);
        }
    }

    public void reset() {
        clear();
    }
}
