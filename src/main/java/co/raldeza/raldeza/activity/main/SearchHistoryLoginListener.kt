/*
 * Opens LoginActivity from the search-history log-in prompt, then cancels the prompt; the owner is
 * held only for the intent's context.
 */
package co.raldeza.raldeza.activity.main

import android.content.DialogInterface
import android.content.Intent

import co.raldeza.raldeza.activity.login.LoginActivity

/**
 * The intent context comes from the owner, and the launch goes through MainActivity.activity.
 */
class SearchHistoryLoginListener(private val owner: SearchHistoryClickListener) : DialogInterface.OnClickListener {
    /**
     * Which button fired, i, is not read.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        // Login is started first, then the prompt is cancelled.
        MainActivity.activity.startActivity(Intent(owner.mainActivity, LoginActivity::class.java))
        di.cancel()
    }
}
