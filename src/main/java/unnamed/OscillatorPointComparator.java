/*
 * Orders KeyCycleOscillator wave points by ascending mPosition, for example when sorting.
 */
package unnamed;

import androidx.constraintlayout.motion.widget.KeyCycleOscillator;

import java.util.Comparator;

/**
 * Compares two wave points by their position
 */
public class OscillatorPointComparator implements Comparator<KeyCycleOscillator.WavePoint> {

    public final KeyCycleOscillator oscillator;

    public OscillatorPointComparator(KeyCycleOscillator oscillator){
        this.oscillator = oscillator;
    }

    @Override
    public int compare(KeyCycleOscillator.WavePoint o1, KeyCycleOscillator.WavePoint o2) {
        // Integer.compare returns only the sign, so unlike subtraction it cannot overflow. For
        // positions 3 and 7 the result is negative, so 3 sorts first.
        return Integer.compare(o1.mPosition, o2.mPosition);
    }
}
