/*
 * View callbacks for ReviewsPresenter: one receives a non-empty review list, the other shows an
 * empty state.
 */
package co.raldeza.raldeza.activity.reviews

import io.swagger.client.model.CustomCarReviewsData

interface reviewsViewInterface {
    fun loadDataCarReviews(List: List<CustomCarReviewsData>)

    fun showEmptyList()
}
