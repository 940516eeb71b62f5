package co.raldeza.raldeza.activity.main

import android.content.DialogInterface

/**
 * Stateless singleton reused for every prompt.
 */
object OnCreate26CancelListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // cancel() also triggers any cancel listener on the dialog.
        di.cancel()
    }
}
