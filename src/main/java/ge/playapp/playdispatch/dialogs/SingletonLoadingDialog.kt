package ge.playapp.playdispatch.dialogs

import android.app.Dialog
import android.content.Context
import ge.playapp.playdispatch.R

/**
 * The app's one loading dialog (layout dialog_loading): show() opens it unless one is already
 * showing, dismiss() closes it. It cannot be cancelled by the user.
 */
object SingletonLoadingDialog {
    private var dialog: Dialog? = null

    fun show(context: Context) {
        if (dialog?.isShowing == true) return
        dialog = Dialog(context).apply {
            setContentView(R.layout.dialog_loading)
            setCancelable(false)
            show()
        }
    }

    fun dismiss() {
        dialog?.dismiss()
        dialog = null
    }
}
