/*
 * Builds a table that maps each MotionLayout.TransitionState ordinal to a fixed case number.
 */
package unnamed;

import androidx.constraintlayout.motion.widget.MotionLayout;

public class TransitionStateSwitchMap {
    /**
     * The array is sized to the enum's runtime value count, so every ordinal is a valid index.
     * Ordinals that are not assigned stay 0.
     */
    public static final int[] $SwitchMap$androidx$constraintlayout$motion$widget$MotionLayout$TransitionState = new int[MotionLayout.TransitionState.values().length];

    static {
        // UNDEFINED, SETUP, MOVING and FINISHED map to 1 through 4. Each assignment has its own
        // NoSuchFieldError catch, so a constant missing from the runtime library is skipped and
        // the others are still filled.
        try {
            $SwitchMap$androidx$constraintlayout$motion$widget$MotionLayout$TransitionState[MotionLayout.TransitionState.UNDEFINED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$constraintlayout$motion$widget$MotionLayout$TransitionState[MotionLayout.TransitionState.SETUP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$constraintlayout$motion$widget$MotionLayout$TransitionState[MotionLayout.TransitionState.MOVING.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$androidx$constraintlayout$motion$widget$MotionLayout$TransitionState[MotionLayout.TransitionState.FINISHED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
