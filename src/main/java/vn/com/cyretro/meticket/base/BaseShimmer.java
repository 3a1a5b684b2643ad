package vn.com.cyretro.meticket.base;

/**
 * Marker base of the placeholder rows shown in a list while its data loads; a placeholder carries
 * no data.
 */
public class BaseShimmer {
}
