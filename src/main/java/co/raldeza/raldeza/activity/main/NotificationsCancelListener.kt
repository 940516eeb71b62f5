/*
 * The cancel-button handler of the login prompt that NotificationsClickListener shows when no user
 * is saved.
 */
package co.raldeza.raldeza.activity.main

import android.content.DialogInterface

/**
 * Stateless singleton, so one instance serves as the negative button of every login prompt.
 */
object NotificationsCancelListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // cancel() also fires any cancel listener on the dialog, not just dismiss listeners.
        di.cancel()
    }
}
