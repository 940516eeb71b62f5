/*
 * Launches LoginActivity from the user-info log-in prompt and then cancels it; the owner is held
 * only to give the intent its context.
 */
package co.raldeza.raldeza.activity.main

import android.content.DialogInterface
import android.content.Intent

import co.raldeza.raldeza.activity.login.LoginActivity

/**
 * The owner supplies the intent's context, while the launch uses MainActivity.activity.
 */
class UserInfoLoginListener(private val owner: UserInfoClickListener) : DialogInterface.OnClickListener {
    /**
     * The button index i is not used.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        // Login is launched before the prompt is cancelled.
        MainActivity.activity.startActivity(Intent(owner.mainActivity, LoginActivity::class.java))
        di.cancel()
    }
}
