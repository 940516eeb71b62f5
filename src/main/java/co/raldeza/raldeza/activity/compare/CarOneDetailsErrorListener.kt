/*
 * Handles a failed first-car details request by showing the wrong_ar or wrong_en string on the
 * compare fragment, chosen by Utility.isAr. It then hides the progress bar.
 */
package co.raldeza.raldeza.activity.compare

import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.Utility

import com.android.volley.Response
import com.android.volley.VolleyError

class CarOneDetailsErrorListener(
    private val clickListener: CarOneDetailsClickListener
):Response.ErrorListener {
    override fun onErrorResponse(e: VolleyError?) {
        clickListener.fragment.displayError(if( Utility.isAr) clickListener.fragment.getString(R.string.wrong_ar) else clickListener.fragment.getString(R.string.wrong_en))
        clickListener.fragment.hideProgressBar()
    }
}
