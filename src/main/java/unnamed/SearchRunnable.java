/*
 * Runnable that starts the fragment's search through the presenter's host. Any exception,
 * including one from a null link along that chain, goes to the shared handler.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;

/**
 * Thực thi tìm kiếm
 */
public class SearchRunnable implements Runnable {
	public final SearchPresenter presenter;

	public SearchRunnable(SearchPresenter presenter){
		this.presenter = presenter;
	}

	@Override
	public void run() {
		try {
			presenter.host.fragment.processSearch();
		} catch (Exception e) {
			MISACommon.handleException(e);
		}
	}
}
