/*
 * Callbacks the profile presenter uses to show progress, success and error messages.
 */
package co.raldeza.raldeza.activity.profile

interface UpdateViewInterface {



    fun showToast(s: String)


    fun showProgressBar()



    fun hideProgressBar()


    fun displayError(s: String)
}
