package unnamed;

import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.time.FastDateFormat;

public class FastDateFormatFactory extends CachedFormatterFactory<FastDateFormat> {

    /**
     * @param pattern  The pattern
     * @param timeZone The time zone
     * @param locale   The locale
     * @return A new FastDateFormat instance
     */
    @Override
    public FastDateFormat createFormatter(final String pattern, final TimeZone timeZone,
            final Locale locale) {

        // Builds a new formatter for each pattern, time zone and locale passed in. No caching
        // happens in this method.
        return new FastDateFormat(pattern, timeZone, locale);
    }

}
