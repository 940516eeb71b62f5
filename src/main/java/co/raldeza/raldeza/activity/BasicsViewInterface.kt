/*
 * Progress and error display callbacks that a view exposes to its callers.
 */
package co.raldeza.raldeza.activity

interface BasicsViewInterface {
    fun showProgressBar()
    fun hideProgressBar()
    fun displayError(message: String)
}
