/*
 * Callback for a note-ticket service call that first dismisses the activity's progress dialog. On
 * a successful result it posts a change event with the activity's ref ID and this note ID, then
 * finishes the activity.
 */
package unnamed;

import de.greenrobot.event.EventBus;

import vn.com.cyretro.meticket.common.MISACommon;
import vn.com.cyretro.meticket.controller.noteticket.NoteTicketActivity;
import vn.com.cyretro.meticket.entity.ResultEntityBase;
import vn.com.cyretro.meticket.event.EventChangeNoteTicket;
import vn.com.cyretro.meticket.service.MeInvoiceService;

public class NoteTicketResponse extends MeInvoiceService.OnResponse {
  public final NoteTicketActivity activity;
  public final String noteId;

  public NoteTicketResponse(NoteTicketActivity activity, String noteId) {
    this.activity = activity;
    this.noteId = noteId;
  }

  @Override
  public void onError(Throwable throwable) {
    // Errors only dismiss the dialog, and the activity stays open.
    activity.progressDialog.dismiss();
  }

  @Override
  public <T> void onResponse(T result) {
    try {
      activity.progressDialog.dismiss();

      // A failed result leaves the activity open; a result of the wrong type throws here, and the
      // catch passes the exception to the shared handler.
      ResultEntityBase resultEntityBase = (ResultEntityBase) result;

      if (resultEntityBase.isSuccess()) {
        EventBus.getDefault()
            .post(new EventChangeNoteTicket(activity.refID, noteId));
        activity.finish();
      }
    } catch (Exception e) {
      MISACommon.handleException(e);
    }
  }
}
