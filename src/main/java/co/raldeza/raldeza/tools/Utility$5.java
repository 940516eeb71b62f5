package co.raldeza.raldeza.tools;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Keeps the List<String> element type at runtime for Gson, which erasure would otherwise lose.
 */
class Utility$5 extends TypeToken<List<String>> {
}
