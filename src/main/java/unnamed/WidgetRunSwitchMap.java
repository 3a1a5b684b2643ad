package unnamed;

import androidx.constraintlayout.solver.widgets.analyzer.WidgetRun;

/**
 * Maps each WidgetRun.a constant to a fixed case number, through its ordinal, for use in switch
 * statements.
 */
public class WidgetRunSwitchMap {
    /**
     * Sized to the number of constants; any constant not set below stays 0.
     */
    public static final int[] $SwitchMap$androidx$constraintlayout$solver$widgets$analyzer$WidgetRun$a = new int[WidgetRun.a.values().length];

    static {
        // If a constant is missing at run time, the NoSuchFieldError is swallowed so setup
        // continues and that entry stays 0.
        try {
            $SwitchMap$androidx$constraintlayout$solver$widgets$analyzer$WidgetRun$a[WidgetRun.a.START.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$androidx$constraintlayout$solver$widgets$analyzer$WidgetRun$a[WidgetRun.a.END.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }

        try {
            $SwitchMap$androidx$constraintlayout$solver$widgets$analyzer$WidgetRun$a[WidgetRun.a.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
