/*
 * Sorts by the text Utility.getValue gives for each offered make's name, compared ignoring case,
 * and fetches the Utility instance on every comparison.
 */
package co.raldeza.raldeza.tools;

import io.swagger.client.model.ALLCarMakeData;

import java.util.Comparator;

/**
 * Orders the makes offered for own offers by their name in the app's language.
 */
public class MyComparatorByNameMakeOffers implements Comparator<ALLCarMakeData> {
    @Override
    public int compare(ALLCarMakeData o1, ALLCarMakeData o2) {
        Utility utility = Utility.getInstance();
        return utility.getValue(o1.getName()).compareToIgnoreCase(utility.getValue(o2.getName()));
    }
}
