/*
 * Dismisses the search-history log-in prompt without further action, ignoring which button was
 * pressed.
 */
package co.raldeza.raldeza.activity.main

import android.content.DialogInterface

/**
 * Stateless singleton reused across prompts.
 */
object SearchHistoryCancelListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        // cancel() also fires any cancel listener on the dialog.
        di.cancel()
    }
}
