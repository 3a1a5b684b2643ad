/*
 * Callbacks for a filter UI to hand over chosen ParamReport criteria or clear them.
 */
package vn.com.cyretro.meticket.Interface;

import vn.com.cyretro.meticket.entity.ParamReport;

public interface FilterListener {
	void applyFilter(ParamReport paramReport);

	void removeFilter();
}
