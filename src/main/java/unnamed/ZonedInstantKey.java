/*
 * Value key combining a time zone, an instant and an integer offset. Both equals and hashCode use
 * all three, so it works as a hash key.
 */
package unnamed;

import org.joda.time.DateTimeZone;
import org.joda.time.Instant;

public class ZonedInstantKey {

    public final DateTimeZone zone;

    public final Instant instant;

    public final int offset;

    public ZonedInstantKey(DateTimeZone zone, Instant instant, int offset) {
        this.zone = zone;
        this.instant = instant;
        this.offset = offset;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (!(o instanceof ZonedInstantKey)) {
            return false;
        }
        ZonedInstantKey other = (ZonedInstantKey) o;

        // Each field is compared null-safely: two nulls count as equal, and a null against a
        // non-null does not.
        if (instant == null) {
            if (other.instant != null)
                return false;
        } else if (!instant.equals(other.instant))
            return false;
        if (offset != other.offset) {
            return false;
        }
        if (zone == null) {
            if (other.zone != null) {
                return false;
            }
        } else if (!zone.equals(other.zone)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as result = 31 * result + fieldHash, with null counting as 0.
        // This keeps the hash consistent with equals, which compares the same three fields.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((instant == null) ? 0 : instant.hashCode());
        result = prime * result + offset;
        result = prime * result + ((zone == null) ? 0 : zone.hashCode());
        return result;
    }
}
