/*
 * Dismisses the user-info log-in prompt and does nothing else, whatever button index it receives.
 */
package co.raldeza.raldeza.activity.main

import android.content.DialogInterface

/**
 * Stateless singleton reused for every prompt.
 */
object UserInfoCancelListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // cancel() also triggers any cancel listener on the dialog.
        di.cancel()
    }
}
