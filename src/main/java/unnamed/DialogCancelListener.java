/*
 * When the dialog is cancelled, notifies the owner's cancel listener if one is set, clears the
 * owner's dialog reference, then runs the owner's own cancel hook.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogCancelListener implements DialogInterface.OnCancelListener
{
    public final BaseDialogFragment2 owner;
    
    public DialogCancelListener (final BaseDialogFragment2 owner)
    {
        this.owner = owner;
    }
    
    @Override
    public void onCancel (final DialogInterface dialogInterface)
    {
        if (this.owner.onCancelListener != null)
        {
            this.owner.onCancelListener.onCancel (this.owner);
        }
        // Cleared before the hook runs, so onDialogCancel already sees no dialog.
        this.owner.dialog = null;
        this.owner.onDialogCancel ();
    }
}
