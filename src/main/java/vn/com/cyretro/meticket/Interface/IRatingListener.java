/*
 * Single callback asking to show a reason form for the given rating value.
 */
package vn.com.cyretro.meticket.Interface;

public interface IRatingListener {
	void showFormReason(double rating);
}
