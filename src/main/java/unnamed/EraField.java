/*
 * Joda-Time era field for a chronology that offers getYear and setYear: era 1 holds years above
 * zero, and era 0 holds year zero and below. Reading, rounding and setting the era all go through
 * the chronology's year, and text conversion goes through LocaleSymbols for the given locale.
 * Setting a different era flips the sign of the year instead of moving by a fixed span.
 */
package unnamed;

import java.util.Locale;

import org.joda.time.DateTimeFieldType;
import org.joda.time.DurationField;
import org.joda.time.DurationFieldType;
import org.joda.time.field.BaseDateTimeField;
import org.joda.time.field.FieldUtils;
import org.joda.time.field.UnsupportedDurationField;

public final class EraField extends BaseDateTimeField {

	// Fields

	/** The chronology. */
	public final YearChronology chronology;

	// Constructor

	public EraField(final YearChronology chronology) {
		super(DateTimeFieldType.era());

		this.chronology = chronology;
	}

	@Override
	public int get(long instant) {
		final int year = this.chronology.getYear(instant);

		// A zero or negative year is era 0, a positive year is era 1.

		return year <= 0 ? 0 : 1;
	}

	@Override
	public String getAsText(int fieldValue, Locale locale) {
		return LocaleSymbols.forLocale(locale).getEra(fieldValue);
	}

	@Override
	public DurationField getDurationField() {
		return UnsupportedDurationField.getInstance(DurationFieldType.eras());
	}

	@Override
	public int getMaximumTextLength(Locale locale) {
		return LocaleSymbols.forLocale(locale).getMaxEraLength();
	}

	@Override
	public int getMaximumValue() {
		return 1;
	}

	@Override
	public int getMinimumValue() {
		return 0;
	}

	@Override
	public DurationField getRangeDurationField() {
		// No larger unit contains eras, so there is no range duration field.
		return null;
	}

	@Override
	public boolean isLenient() {
		return false;
	}

	@Override
	public long roundCeiling(long instant) {
		// The era boundary is setYear(0, 1), which is instant 0 moved to year 1. Era 0 rounds up
		// to that boundary, and era 1 has no later boundary, so it gives Long.MAX_VALUE.
		return this.get(instant) == 0 ? this.chronology.setYear(0, 1) : Long.MAX_VALUE;
	}

	@Override
	public long roundFloor(long instant) {
		// Era 1 floors to the same year-1 boundary, and era 0 has no earlier start, so it gives
		// Long.MIN_VALUE.
		return this.get(instant) == 1 ? this.chronology.setYear(0, 1) : Long.MIN_VALUE;
	}

	@Override
	public long roundHalfCeiling(long instant) {
		// Every half rounding mode floors, so roundHalfEven and roundHalfFloor give the same
		// result as this one.
		return this.roundFloor(instant);
	}

	@Override
	public long roundHalfEven(long instant) {
		return this.roundFloor(instant);
	}

	@Override
	public long roundHalfFloor(long instant) {
		return this.roundFloor(instant);
	}

	@Override
	public long set(long instant, int fieldValue) {
		// A value outside 0..1 is rejected by FieldUtils with an exception before the chronology
		// is used.
		FieldUtils.verifyValueBounds(this, fieldValue, 0, 1);

		final long newInstant;

		if (this.get(instant) == fieldValue) {
			newInstant = instant;
		} else {
			final int year = this.chronology.getYear(instant);

			// Switching era negates the year. Year 5 becomes -5, which is era 0, and year -5
			// becomes 5, which is era 1.
			newInstant = this.chronology.setYear(instant, -year);
		}

		return newInstant;
	}

	@Override
	public long set(long instant, String text, Locale locale) {

		// The localised era text is parsed to a number and passed to the numeric set, so the same
		// bounds check applies.
		final int era = LocaleSymbols.forLocale(locale).parseEra(text);

		return this.set(instant, era);
	}

}
