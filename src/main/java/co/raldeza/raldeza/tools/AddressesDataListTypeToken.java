/*
 * Gson type token that keeps the element type of List<AddressesData> when deserializing.
 */
package co.raldeza.raldeza.tools;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.model.AddressesData;

import java.util.List;

class AddressesDataListTypeToken extends TypeToken<List<AddressesData>> {
}
