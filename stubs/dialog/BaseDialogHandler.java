// Stand-in for Play services' error dialog fragment: the framework's DialogFragment.
package dialog;

public class BaseDialogHandler extends android.app.DialogFragment {
}
