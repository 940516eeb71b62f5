/*
 * Matches a car make when its "Ar" name starts with the trimmed query exactly, or its "En" name
 * starts with it ignoring case.
 */
package co.raldeza.raldeza.activity.certified

import android.text.Editable

import io.swagger.client.model.CarMakeData

import java8.util.function.Predicate

internal class CarMakeSearchPredicate(private val query: Editable) : Predicate<CarMakeData> {
    override fun test(t: CarMakeData?): Boolean {
        // A null make throws here.
        var valueToCheck = t!!
        return valueToCheck.name.getValue("Ar").startsWith(query.trim().toString()) || valueToCheck.name.getValue("En").toUpperCase().startsWith(query.trim().toString().toUpperCase())
    }

}
