/*
 * A generic callback; CareCounterApiInteractions uses it as ServerResponse<Any>.
 */
package co.raldeza.raldeza.activity.compare

/**
 * Receives the backend's answer to a call made through CareCounterApiInteractions.
 */
interface ServerResponse<T> {
    fun onResponse(any: T)
}
