/*
 * Callbacks a login screen provides for toasts, progress and errors.
 */
package co.raldeza.raldeza.activity.login

interface LoginViewInterface {

    fun showToast(message: String)

    fun showProgressBar()

    fun hideProgressBar()

    fun displayError(message: String)
}
