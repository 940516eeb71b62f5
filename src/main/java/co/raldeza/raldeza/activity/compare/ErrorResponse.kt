/*
 * A single callback whose argument is the failure text built by CareCounterApiInteractions.
 */
package co.raldeza.raldeza.activity.compare

/**
 * Receives the failure of a call made through CareCounterApiInteractions.
 */
interface ErrorResponse {
    fun onErrorResponse(messageError: String)
}
