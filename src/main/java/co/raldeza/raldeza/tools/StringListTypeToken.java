/*
 * Gson type token that keeps the element type of List<String> when deserializing.
 */
package co.raldeza.raldeza.tools;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {
}
