/*
 * Orders car entries by the string Utility.getValue returns for each title, then by ascending
 * price when those strings are equal, so cars with equal names list cheapest first.
 */
package co.raldeza.raldeza.activity.userPrefs

import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.CustomNewCarData

import java.util.Comparator

class MyComparator : Comparator<CustomNewCarData> {
    override fun compare(car1: CustomNewCarData, car2: CustomNewCarData): Int {

        var res = Utility.getInstance().getValue(car1.title).compareTo(
            Utility.getInstance().getValue(car2.title)
        );

        // Only breaks a tie in title: for two equal titles priced 900 and 1200, the 900 car sorts
        // first (-1); equal prices give 0.
        if (res == 0) {
            if(car1.price < car2.price)
                res = -1
            else if(car1.price > car2.price)
                res = 1
            else
                res = 0
        }
        return res
    }
}
