/*
 * Fetches a user's notifications through MobileApi and hands the result to the view.
 * GetNotification shows progress first, and both the success and the error callback hide it again.
 * An error also sends a null list, which puts the view in its empty state, and then shows a
 * message in the current language.
 */
package co.raldeza.raldeza.activity.Notification

import androidx.appcompat.app.AppCompatActivity

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Utility

import com.android.volley.Response

import io.swagger.client.api.MobileApi

class NotificationPresenter  (val mvi: BasicsViewInterface, val mviData: NotificationViewInterface,  internal val context: AppCompatActivity) {
    private val TAG = "MainPresenter"
    private val mobileApi: MobileApi
    private val params: Map<String, String>

    init {
        this.mobileApi = MobileApi()
        params = HashMap()


    }
    fun GetNotification(id: String) {
        mvi.showProgressBar()
        val params = HashMap<String, String>()
        mobileApi.notifcationGetALLNotifByUserID(id,  Response.Listener { response ->
            mvi.hideProgressBar()

            // A null response skips LoadNotificationList, so the view keeps whatever visibility it
            // had.
            if (response != null) {

                mviData.LoadNotificationList(response)

            }


}, Response.ErrorListener {
                mvi.hideProgressBar()
                // Sending null switches the view to its empty layout before the error toast
                // appears.
                mviData.LoadNotificationList(null)

                var strError = ""
                strError = if (Utility.getIsAr()) {
                    context.getString(R.string.wrong_ar)
                } else {
                    context.getString(R.string.wrong_en)
                }

                mvi.displayError(strError)
        })
    }}
