/*
 * Screen operations a registration presenter can invoke on its view.
 */
package co.raldeza.raldeza.activity.register

interface RegisterViewInterface {
    fun showToast(message: String)
    fun showProgressBar()
    fun hideProgressBar()
    fun prepareCreate(id: String)
    fun displayError(message: String)
}
