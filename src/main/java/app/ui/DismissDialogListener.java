/*
 * Closes the dialog when any of its buttons is clicked; the button id is ignored. The fragment
 * passed to the constructor is not stored.
 */
package app.ui;

import android.content.DialogInterface;

public class DismissDialogListener implements DialogInterface.OnClickListener
{
    public DismissDialogListener(IndoorTemperatureFragment fragment)
    {

    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
