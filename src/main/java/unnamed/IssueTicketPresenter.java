package unnamed;

import vn.com.cyretro.meticket.base.BasePresenter;
import vn.com.cyretro.meticket.controller.issuetickets.IIssueTicketContract;

/**
 * Presenter of the issue-ticket screen; the fragment loads its own pages, so this only binds the
 * view.
 */
public class IssueTicketPresenter extends BasePresenter<IIssueTicketContract.View> implements
        IIssueTicketContract.Presenter {
    /**
     * The view is handed to BasePresenter; this class adds no state or calls of its own.
     */
    public IssueTicketPresenter(IIssueTicketContract.View view) {
        super(view);
    }
}
