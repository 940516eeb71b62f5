/*
 * Compares two makes by the text Utility.getValue returns for their names, ignoring case, and
 * looks up the Utility instance on each call.
 */
package co.raldeza.raldeza.tools;

import io.swagger.client.model.CarMakeData;

import java.util.Comparator;

/**
 * Orders car makes by their name in the app's language.
 */
public class MyComparatorByName implements Comparator<CarMakeData> {
    @Override
    public int compare(CarMakeData o1, CarMakeData o2) {
        Utility utility = Utility.getInstance();
        return utility.getValue(o1.getName()).compareToIgnoreCase(utility.getValue(o2.getName()));
    }
}
