/*
 * A shared dialog button handler that cancels its dialog, whichever button was pressed.
 */
package co.raldeza.raldeza.activity.main

import android.content.DialogInterface

object CheckVersionCancelListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.cancel()
    }
}
