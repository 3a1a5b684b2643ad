package unnamed;

import java.util.Comparator;
import java.util.Date;

import vn.com.cyretro.ismaclibrary.MISAISMACCommon;
import vn.com.cyretro.ismaclibrary.notification.NotificationEntity;
import vn.com.cyretro.meticket.common.MISACommon;

/**
 * Orders isMAC notifications newest first by their create date.
 */
public class NotificationComparator implements Comparator<NotificationEntity> {
    public final NotificationLoader owner;

    public NotificationComparator(NotificationLoader owner) {
        this.owner = owner;
    }

    @Override
    public int compare(NotificationEntity n1, NotificationEntity n2) {
        try {
            Date d1 = MISAISMACCommon.convertISOStringToDate(n1.getCreateDate());
            Date d2 = MISAISMACCommon.convertISOStringToDate(n2.getCreateDate());
            // d2 is compared with d1, the reverse of natural order, so a later create date sorts
            // first. A null date throws inside this try and is caught.
            return d2.compareTo(d1);
        } catch (Exception e) {
            // This runs for each failing pair during a sort, so one bad date can be reported many
            // times.
            MISACommon.handleException(e);
        }
        // A date that cannot be read makes the pair compare as equal.
        return 0;
    }
}
