/*
 * Cancels whichever dialog invoked it, whatever button was pressed.
 */
package co.raldeza.raldeza.activity.newCarsList

import android.content.DialogInterface

internal object NewCarsDetailsCancelClickListener:DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog!!.cancel()
    }
}
