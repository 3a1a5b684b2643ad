/*
 * An empty view and presenter pair for the checked-tickets screen, built only on the base
 * contracts.
 */
package vn.com.cyretro.meticket.controller.checktickets;

import vn.com.cyretro.meticket.base.IBasePresenter;
import vn.com.cyretro.meticket.base.IBaseView;

public interface ITicketsCheckedContract {
  interface View extends IBaseView {
  }

  interface Presenter extends IBasePresenter {
  }
}
