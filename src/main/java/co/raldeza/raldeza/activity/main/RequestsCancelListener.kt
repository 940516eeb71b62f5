/*
 * Dismisses the log-in prompt of the requests menu item without starting anything, whatever button
 * index it receives.
 */
package co.raldeza.raldeza.activity.main

import android.content.DialogInterface

/**
 * Stateless singleton shared by every prompt this listener shows.
 */
object RequestsCancelListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // cancel() also fires any cancel listener on the dialog.
        di.cancel()
    }
}
