/*
 * Cancels the login prompt of the insurance menu item when its negative button is pressed.
 */
package co.raldeza.raldeza.activity.main

import android.content.DialogInterface

/**
 * Stateless singleton, so one instance can serve any dialog.
 */
object InsuranceCancelListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // cancel() also fires the dialog's cancel listener, if set.
        di.cancel()
    }
}
