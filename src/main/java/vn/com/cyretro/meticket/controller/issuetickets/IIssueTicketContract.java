/*
 * Contract pairing the ticket-issuing screen's view with its presenter; both add nothing to their
 * base interfaces.
 */
package vn.com.cyretro.meticket.controller.issuetickets;

import vn.com.cyretro.meticket.base.IBasePresenter;
import vn.com.cyretro.meticket.base.IBaseView;

public interface IIssueTicketContract {
    interface View extends IBaseView {

    }

    interface Presenter extends IBasePresenter {

    }
}
