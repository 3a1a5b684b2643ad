package unnamed;

import org.joda.time.PeriodType;
import org.joda.time.base.AbstractPeriod;

/**
 * Time period whose every field is zero.
 */
public final class PeriodTimeZero extends AbstractPeriod {

	@Override
	public PeriodType getPeriodType() {
		// Time-only type, so the period has hours, minutes, seconds and millis, and each of them
		// reads zero.
		return PeriodType.time();
	}

	@Override
	public int getValue(int index) {
		return 0;
	}
}
