/*
 * Click listener for the custom date field on the ticket conversion screen. It calls the
 * fragment's chooseDate and routes any exception to the common handler, so a failure does not
 * propagate out of the click.
 */
package unnamed;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.invoice.TicketConvertFragment;
import vn.com.cyretro.meticket.customview.CustomEditText;

        public class TicketConvertDateClickListener implements CustomEditText.ClickListener {
            public final TicketConvertFragment fragment;

            public TicketConvertDateClickListener(TicketConvertFragment fragment) {
                this.fragment = fragment;
            }

            @Override
            public void onClick() {
                try {
                    fragment.chooseDate();
                } catch (Exception ex) {
                    MISACommon.handleException(ex);
                }
            }
        }
