/*
 * Sorts by the text Utility.getValue returns for each make's name, compared without regard to
 * case, and fetches the Utility instance on every comparison.
 */
package co.raldeza.raldeza.tools;

import io.swagger.client.model.CarMakeJsonData;

import java.util.Comparator;

/**
 * Orders the makes of the dealers' list by their name in the app's language.
 */
public class MyComparatorByMakeName implements Comparator<CarMakeJsonData> {
    @Override
    public int compare(CarMakeJsonData o1, CarMakeJsonData o2) {
        Utility utility = Utility.getInstance();
        return utility.getValue(o1.getName()).compareToIgnoreCase(utility.getValue(o2.getName()));
    }
}
