/*
 * Overrides the dialog cancel callback with an empty body, so cancelling triggers nothing here.
 */
package app.widget;

import android.content.DialogInterface;

import dialog.BaseDialogHandler;

public class DialogCancelHandler extends BaseDialogHandler {
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
    }
}
