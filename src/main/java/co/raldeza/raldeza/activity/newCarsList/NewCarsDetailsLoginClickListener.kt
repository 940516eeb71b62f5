/*
 * Opens LoginActivity from the details screen and then cancels the login-prompt dialog. It is used
 * as the positive button of NewCarsDetailsWriteReviewClickListener's alert.
 */
package co.raldeza.raldeza.activity.newCarsList

import android.content.DialogInterface
import android.content.Intent

import co.raldeza.raldeza.activity.login.LoginActivity

internal class NewCarsDetailsLoginClickListener(private val listener:NewCarsDetailsWriteReviewClickListener): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val intent = Intent(listener.details, LoginActivity::class.java)

        listener.details.startActivity(intent)
        dialog!!.cancel()
    }
}
