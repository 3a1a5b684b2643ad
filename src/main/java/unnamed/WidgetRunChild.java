/*
 * WidgetRunBase subclass that only passes the given widget run on to its parent constructor.
 */
package unnamed;

import androidx.constraintlayout.solver.widgets.analyzer.WidgetRun;

public class WidgetRunChild extends WidgetRunBase {
    public WidgetRunChild(WidgetRun widgetRun) {
        super(widgetRun);
    }
}
