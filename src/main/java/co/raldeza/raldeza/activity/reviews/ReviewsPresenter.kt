/*
 * Loads car reviews through MobileApi for a view, with a progress bar around the call. The result
 * goes to mviData either as a review list or as an empty state.
 */
package co.raldeza.raldeza.activity.reviews

import androidx.fragment.app.FragmentActivity

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Utility

import com.android.volley.Response

import io.swagger.client.api.MobileApi
import io.swagger.client.model.CustomCarReviewsData

class ReviewsPresenter(val mvi: BasicsViewInterface, val mviData: reviewsViewInterface, val context: FragmentActivity) {
    private val mobileApi: MobileApi = MobileApi()
    private val params: Map<String, String> = HashMap()

    fun GetAllCarReviews() {
        mvi.showProgressBar()
        // The call uses the fixed arguments 0 and 100 and two empty strings, so every call sends
        // the same request.
        mobileApi.carReviewsGetAllCarReviews(params, 0, 100, "", "", Response.Listener<List<CustomCarReviewsData>> { data ->
            mvi.hideProgressBar()
            // Null and zero-size results both go to showEmptyList, so loadDataCarReviews is only
            // called with at least one review.
            if (data != null) {
                if (data.size > 0) {
                    mviData.loadDataCarReviews(data)
                } else {
                    mviData.showEmptyList()
                }
            } else {
                mviData.showEmptyList()
            }
        },
                Response.ErrorListener { error ->
                    mvi.displayError(if (Utility.getIsAr()) context.getString(R.string.wrong_ar) else context.getString(R.string.wrong_en))
                    mvi.hideProgressBar()
                })
    }
}
