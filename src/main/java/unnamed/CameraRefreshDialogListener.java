/*
 * Dialog button listener for the decode manager. On any button it dismisses the dialog and then
 * asks the refresh listener to refresh the camera; the button index is ignored.
 */
package unnamed;

import android.content.DialogInterface;

import vn.com.cyretro.meticket.controller.qrcode.decode.DecodeManager;

public class CameraRefreshDialogListener implements DialogInterface.OnClickListener
{
    public final DecodeManager manager;
    public final DecodeManager.OnRefreshCameraListener listener;
    
    public CameraRefreshDialogListener (final DecodeManager manager, final DecodeManager.OnRefreshCameraListener listener)
    {
        this.manager = manager;
        this.listener = listener;
    }
    
    @Override
    public void onClick (final DialogInterface dialogInterface, final int n)
    {
        dialogInterface.dismiss ();
        // A null listener is allowed, and the dialog is still dismissed in that case.
        if (this.listener != null)
        {
            this.listener.refresh ();
        }
    }
}
