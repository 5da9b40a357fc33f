package widget.run;

import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

public final class WidgetRunAdapter extends DependencyNode {
    /**
     * Adds no behaviour; only hands the given WidgetRun to DependencyNode.
     */
    public WidgetRunAdapter(WidgetRun parent) {
        super(parent);
    }
}
