package widget.run;

import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

public final class WidgetRunAdapter extends WidgetRunBase {
    /**
     * Adds no behaviour; only hands the given WidgetRun to WidgetRunBase.
     */
    public WidgetRunAdapter(WidgetRun parent) {
        super(parent);
    }
}
