/*
 * Starts LoginActivity from the requests log-in prompt and then cancels that prompt; the owner is
 * kept only to give the intent its context.
 */
package co.raldeza.raldeza.activity.main

import android.content.DialogInterface
import android.content.Intent

import co.raldeza.raldeza.activity.login.LoginActivity

/**
 * The intent's context is the owner's activity, but the launch goes through the static
 * MainActivity.activity.
 */
class RequestsLoginListener(private val owner: RequestsClickListener) : DialogInterface.OnClickListener {
    /**
     * The button index i is ignored.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        // Starts login first, then cancels the prompt.
        MainActivity.activity.startActivity(Intent(owner.mainActivity, LoginActivity::class.java))
        di.cancel()
    }
}
