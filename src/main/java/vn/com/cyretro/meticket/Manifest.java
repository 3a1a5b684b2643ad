/*
 * Exposes the app's custom C2D_MESSAGE permission name as a Java constant, so code can refer to it
 * by name.
 */
package vn.com.cyretro.meticket;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "vn.com.cyretro.meticket.permission.C2D_MESSAGE";
    }
}
