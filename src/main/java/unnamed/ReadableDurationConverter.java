/*
 * Joda-Time converter for ReadableDuration objects. As a duration converter it returns the
 * duration's milliseconds; as a period converter it splits those milliseconds into the period's
 * fields. One shared INSTANCE is exposed.
 */
package unnamed;

import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.ReadWritablePeriod;
import org.joda.time.ReadableDuration;
import org.joda.time.convert.AbstractConverter;
import org.joda.time.convert.DurationConverter;
import org.joda.time.convert.PeriodConverter;

public class ReadableDurationConverter extends AbstractConverter implements DurationConverter, PeriodConverter
{
    public static final ReadableDurationConverter INSTANCE = new ReadableDurationConverter ();
    
    @Override
    public long getDurationMillis (final Object object)
    {
        return ((ReadableDuration) object).getMillis ();
    }
    
    @Override
    public Class<?> getSupportedType ()
    {
        return ReadableDuration.class;
    }
    
    @Override
    public void setInto (final ReadWritablePeriod readWritablePeriod, final Object object, final Chronology chronology)
    {
        // The given chronology, or the default when it is null, splits the millis into one value
        // per field of the period's type. For a standard period, 90000 ms gives minutes 1 and
        // seconds 30.
        final int[] values = DateTimeUtils.getChronology (chronology).get (readWritablePeriod, ((ReadableDuration) object).getMillis ());
        // Each value is written back by field index, in the same order the chronology returned
        // them.
        for (int i = 0; i < values.length; i++)
        {
            readWritablePeriod.setValue (i, values[i]);
        }
    }
}
