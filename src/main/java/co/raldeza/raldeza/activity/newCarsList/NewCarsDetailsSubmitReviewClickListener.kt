/*
 * Builds a review from the signed-in user, the current car and the rating bar, hands it to the
 * presenter's CreateCarReview, then dismisses the review dialog. It is attached to the submit
 * button by NewCarsDetailsWriteReviewClickListener.
 */
package co.raldeza.raldeza.activity.newCarsList

import android.app.Dialog
import android.view.View

import co.raldeza.raldeza.tools.RatingBarVectorFix

import io.swagger.client.model.CustomCarReviewData
import io.swagger.client.model.UsersData

internal class NewCarsDetailsSubmitReviewClickListener(private val listener:NewCarsDetailsWriteReviewClickListener,private val usersData:UsersData,
                                                      private val ratingBar:RatingBarVectorFix, private val dialog:Dialog):View.OnClickListener {
    override fun onClick(v: View?) {
        val data = CustomCarReviewData()

        data.userID = usersData.id
        // A null or empty first or last name becomes an empty string, and the two parts are still
        // joined by a space, so a user with only a first name gets a trailing space.
        data.userName = "${
        usersData.firstName?.takeIf {
            it.isNotEmpty()
        } ?: ""} ${
        usersData.lastName?.takeIf{
            it.isNotEmpty()
        } ?: ""}"

        data.newCarID = NewCarsDetails.customNewCarData.id
        // The rating bar's integer progress is stored as the review's write value.
        data.write = ratingBar.progress

        listener.details.newCarsPresenter.CreateCarReview(data)

        dialog.dismiss()
    }
}
