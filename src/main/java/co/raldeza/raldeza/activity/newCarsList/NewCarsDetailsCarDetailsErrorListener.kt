/*
 * Handles a failed variant-details request by showing a generic error message in Arabic or English
 * and hiding the progress bar. The progress bar was shown by NewCarsDetailsCarVariantClickListener
 * before the request, so this closes that loading state.
 */
package co.raldeza.raldeza.activity.newCarsList

import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.Utility

import com.android.volley.Response
import com.android.volley.VolleyError

internal class NewCarsDetailsCarDetailsErrorListener(private val listener:NewCarsDetailsCarVariantClickListener):Response.ErrorListener {
    override fun onErrorResponse(e: VolleyError) {

        // The message is chosen from the language flag, and does not depend on the kind of
        // VolleyError.
        val message = if (Utility.getIsAr()) listener.details.getString(R.string.wrong_ar)
        else listener.details.getString(R.string.wrong_en)
        listener.details.displayError(message)
        // hide progress bar
        listener.details.hideProgressBar()
    }
}
