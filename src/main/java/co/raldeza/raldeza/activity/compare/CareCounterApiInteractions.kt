/*
 * Collects the device, user and car ids in one map and sends them through MobileApi, passing the
 * outcome to whichever callbacks the caller has set. SetCareCounter must run before carfromCars,
 * which reads the device and user ids from that map.
 */
package co.raldeza.raldeza.activity.compare

import com.android.volley.Response
import io.swagger.client.api.MobileApi

/**
 * Sends a user's interest in a car (the "interested" buttons of the compare tab) to the backend.
 * SetCareCounter names the device, the user and the car; carfromCars sends it for the car given
 * and passes the backend's answer to ServerResponse, or its failure to ErrorRespond.
 */
class CareCounterApiInteractions {
    var ServerResponse: ServerResponse<Any>? = null
    var ErrorRespond: ErrorResponse? = null
    private val params: MutableMap<String, String> = hashMapOf()

    fun SetCareCounter(deviceID: String, userID: String, carID: String) {
        params["deviceID"] = deviceID
        params["userID"] = userID
        params["carID"] = carID
    }

    fun carfromCars(carID: String) {
        params["carID"] = carID
        // Ids that were never set are read as null. A null answer reaches ServerResponse as an
        // empty string, a failure reaches ErrorRespond only as error.toString(), and with a
        // callback unset the outcome goes nowhere.
        MobileApi().careCounterSetCareCounter(params["deviceID"], params["userID"], carID,
            Response.Listener { response -> ServerResponse?.onResponse(response ?: "") },
            Response.ErrorListener { error -> ErrorRespond?.onErrorResponse(error.toString()) })
    }
}
