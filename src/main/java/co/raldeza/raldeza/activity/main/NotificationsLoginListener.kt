/*
 * Sends the user from a log-in prompt to LoginActivity, using the activity that the owning click
 * listener holds, and then cancels the prompt.
 */
package co.raldeza.raldeza.activity.main

import android.content.DialogInterface
import android.content.Intent

import co.raldeza.raldeza.activity.login.LoginActivity

/**
 * Keeps the click listener that built the dialog so it can reach the hosting MainActivity.
 */
class NotificationsLoginListener(private val owner: NotificationsClickListener) : DialogInterface.OnClickListener {
    /**
     * The button index i is not read, so any button given this listener starts login.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        // LoginActivity is started before the prompt closes; the prompt is cancelled either way.
        owner.mainActivity.startActivity(Intent(owner.mainActivity, LoginActivity::class.java))
        di.cancel()
    }
}
