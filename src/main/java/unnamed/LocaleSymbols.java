/*
 * Holds one locale's date text taken from DateFormatSymbols. Weekdays are reindexed so 1 is Monday
 * and 7 is Sunday, and months so they run 1 to 12. The class also keeps case-insensitive maps from
 * names to numbers and the maximum text length of each kind. forLocale caches one instance per
 * locale in a shared concurrent map. The parse methods look text up in the maps and throw
 * IllegalFieldValueException when it is absent, and the get methods index the arrays directly.
 */
package unnamed;

import java.text.DateFormatSymbols;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import org.joda.time.DateTimeFieldType;
import org.joda.time.DateTimeUtils;
import org.joda.time.IllegalFieldValueException;

public class LocaleSymbols
{
    /** 日期格式缓存 */
    public static ConcurrentMap<Locale, LocaleSymbols> localeCache = new ConcurrentHashMap();
    /** 纪元 */
    public final String[] eras;
    /** 周 */
    public final String[] weekdays;
    /** 周的缩写形式 */
    public final String[] shortWeekdays;
    /** 月 */
    public final String[] months;
    /** 月的缩写形式 */
    public final String[] shortMonths;
    /** AM和PM */
    public final String[] amPmStrings;
    /** 纪元的最大长度 */
    public final int maxEraLength;
    /** 周的最大长度 */
    public final int maxWeekdayLength;
    /** 周缩写的最大长度 */
    public final int maxShortWeekdayLength;
    /** 月的最大长度 */
    public final int maxMonthLength;
    /** 月缩写的最大长度 */
    public final int maxShortMonthLength;
    /** AM和PM的最大长度 */
    public final int maxAmPmLength;
    /** 纪元名称到值的映射 */
    public final TreeMap<String, Integer> eraIndex;
    /** 周名称到值的映射 */
    public final TreeMap<String, Integer> weekdayIndex;
    /** 月名称到值的映射 */
    public final TreeMap<String, Integer> monthIndex;

    /**
     * Returns the cached instance, using the default locale when locale is null. On a miss, two
     * threads may each build an instance. putIfAbsent keeps whichever was stored first, and the
     * other thread returns that one, so callers for a locale share one object.
     */
    public static LocaleSymbols forLocale(Locale locale)
    {
        if (locale == null)
            locale = Locale.getDefault();
        LocaleSymbols symbols = localeCache.get(locale);
        if (symbols == null) {
            symbols = new LocaleSymbols(locale);
            LocaleSymbols oldSymbols = localeCache.putIfAbsent(locale, symbols);
            if (oldSymbols != null)
                symbols = oldSymbols;
        }
        return symbols;
    }

    /**
     * Converts Calendar-style weekday arrays, where index 1 is Sunday and 7 is Saturday, to
     * Monday-first order. For i from 1 to 6, slot i takes source i+1, and slot 7 takes source 1.
     * For example, slot 1 gets the Monday name and slot 7 the Sunday name. Slot 0 stays null.
     */
    public static String[] reorderWeekdays(String[] weekdays)
    {
        String[] indexedWeekdays = new String[8];
        for (int i = 1; i < 8; i++)
            indexedWeekdays[i] = weekdays[(i < 7 ? i + 1 : 1)];
        return indexedWeekdays;
    }

    /**
     * Moves zero-based month names up by one, so slot 1 is the first month and slot 12 the
     * twelfth. Slot 0 stays null, and any source entry past the twelfth is ignored.
     */
    public static String[] offsetMonths(String[] months)
    {
        String[] indexedMonths = new String[13];
        for (int i = 1; i < 13; i++)
            indexedMonths[i] = months[(i - 1)];
        return indexedMonths;
    }

    public LocaleSymbols(Locale locale)
    {
        DateFormatSymbols dfs = DateTimeUtils.getDateFormatSymbols(locale);
        this.eras = dfs.getEras();
        this.weekdays = reorderWeekdays(dfs.getWeekdays());
        this.shortWeekdays = reorderWeekdays(dfs.getShortWeekdays());
        this.months = offsetMonths(dfs.getMonths());
        this.shortMonths = offsetMonths(dfs.getShortMonths());
        this.amPmStrings = dfs.getAmPmStrings();

        // These boxed values 0 to 12 are shared by all the index maps; 13 slots cover the largest
        // value used, month 12.
        Integer[] integers = new Integer[13];
        for (int i = 0; i < integers.length; i++) {
            integers[i] = Integer.valueOf(i);
        }
        // Case-insensitive ordering lets lookups match a stored name whatever its letter case.
        this.eraIndex = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        putNames(this.eraIndex, this.eras, integers);
        // English locales also accept BCE and CE, mapped to 0 and 1, the indexes of the first and
        // second era names.
        if ("en".equals(locale.getLanguage())) {
            this.eraIndex.put("BCE", integers[0]);
            this.eraIndex.put("CE", integers[1]);
        }
        this.weekdayIndex = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        // Full names, short names and the digit strings "1" to "7" all map to the same weekday
        // number. putNames skips the null slot 0.
        putNames(this.weekdayIndex, this.weekdays, integers);
        putNames(this.weekdayIndex, this.shortWeekdays, integers);
        putNumbers(this.weekdayIndex, 1, 7, integers);

        this.monthIndex = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        putNames(this.monthIndex, this.months, integers);
        putNames(this.monthIndex, this.shortMonths, integers);
        // Months accept full names, short names and the digit strings "1" to "12".
        putNumbers(this.monthIndex, 1, 12, integers);

        // Lengths are measured after reindexing, and null slots count as zero.
        this.maxEraLength = maxStringLength(this.eras);
        this.maxWeekdayLength = maxStringLength(this.weekdays);
        this.maxShortWeekdayLength = maxStringLength(this.shortWeekdays);
        this.maxMonthLength = maxStringLength(this.months);
        this.maxShortMonthLength = maxStringLength(this.shortMonths);
        this.maxAmPmLength = maxStringLength(this.amPmStrings);
    }

    /**
     * Returns the longest non-null string's length, or 0 for an empty or all-null array.
     */
    public static int maxStringLength(String[] strings)
    {
        int max = 0;
        for (int i = strings.length; --i >= 0;) {
            String str = strings[i];
            if (str != null) {
                int len = str.length();
                if (len > max) {
                    max = len;
                }
            }
        }
        return max;
    }

    /**
     * Maps each non-null string to the boxed value at its own index, so the array position becomes
     * the parsed number; values needs at least as many slots as strings. The loop walks backwards,
     * so when two slots hold the same text, ignoring case, the lowest index is stored last and
     * wins.
     */
    public static void putNames(TreeMap<String, Integer> indexMap, String[] strings, Integer[] values)
    {
        for (int i = strings.length; --i >= 0;) {
            String str = strings[i];
            if (str != null) {
                indexMap.put(str, values[i]);
            }
        }
    }

    /**
     * Adds the decimal text of each number from start to end inclusive, mapped to the matching
     * boxed value. end must be below values.length, which is 13.
     */
    public static void putNumbers(TreeMap<String, Integer> indexMap, int start, int end, Integer[] values)
    {
        for (int i = start; i <= end; i++)
            indexMap.put(String.valueOf(i).intern(), values[i]);
    }

    /**
     * Unknown text, including null, throws instead of returning a default value.
     */
    public int parseEra(String text)
    {
        Integer era = this.eraIndex.get(text);
        if (era == null) {
            throw new IllegalFieldValueException(DateTimeFieldType.era(), text);
        }
        return era.intValue();
    }

    /**
     * Full names, short names and digits all return 1 for Monday through 7 for Sunday.
     */
    public int parseDayOfWeek(String text)
    {
        Integer day = this.weekdayIndex.get(text);
        if (day == null) {
            throw new IllegalFieldValueException(DateTimeFieldType.dayOfWeek(), text);
        }
        return day.intValue();
    }

    public int parseMonth(String text)
    {
        Integer month = this.monthIndex.get(text);
        if (month == null) {
            throw new IllegalFieldValueException(DateTimeFieldType.monthOfYear(), text);
        }
        return month.intValue();
    }

    public String getEra(int value)
    {
        return this.eras[value];
    }

    /**
     * There is no range check. 0 returns null, and values above 7 throw
     * ArrayIndexOutOfBoundsException. The same holds for the other weekday and month getters, with
     * 12 as the month limit.
     */
    public String getWeekday(int value)
    {
        return this.weekdays[value];
    }

    public String getShortWeekday(int value)
    {
        return this.shortWeekdays[value];
    }

    public String getMonth(int value)
    {
        return this.months[value];
    }

    public String getShortMonth(int value)
    {
        return this.shortMonths[value];
    }

    /**
     * Compares the text, ignoring case, with each AM/PM string and returns its position. Because
     * the scan runs backwards, text matching two entries returns the higher index. Null never
     * matches, so it throws.
     */
    public int parseAmPm(String text)
    {
        String[] ampm = this.amPmStrings;
        for (int i = ampm.length; --i >= 0;) {
            if (ampm[i].equalsIgnoreCase(text)) {
                return i;
            }
        }
        throw new IllegalFieldValueException(DateTimeFieldType.halfdayOfDay(), text);
    }

    public String getAmPm(int value)
    {
        return this.amPmStrings[value];
    }

    public int getMaxEraLength()
    {
        return this.maxEraLength;
    }

    public int getMaxWeekdayLength()
    {
        return this.maxWeekdayLength;
    }

    public int getMaxShortWeekdayLength()
    {
        return this.maxShortWeekdayLength;
    }

    public int getMaxMonthLength()
    {
        return this.maxMonthLength;
    }

    public int getMaxShortMonthLength()
    {
        return this.maxShortMonthLength;
    }

    public int getMaxAmPmLength()
    {
        return this.maxAmPmLength;
    }
}
