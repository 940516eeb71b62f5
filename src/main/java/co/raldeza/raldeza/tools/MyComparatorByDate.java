/*
 * Accepts any object and reads the date field that matches the request's class.
 */
package co.raldeza.raldeza.tools;

import io.swagger.client.model.InsuranceRequestData;
import io.swagger.client.model.OfferRequestData;
import io.swagger.client.model.UserRequestData;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders the user's requests of every kind (insurance, own offer and user requests) by the date
 * each was made, oldest first; a request without a date comes first.
 */
public class MyComparatorByDate implements Comparator<Object> {
    @Override
    public int compare(Object o1, Object o2) {
        // Long.compare is used instead of subtraction, since MIN_VALUE minus a real time would
        // overflow.
        return Long.compare(time(o1), time(o2));
    }

    private static long time(Object request) {
        Date date = null;
        if (request instanceof InsuranceRequestData) {
            date = ((InsuranceRequestData) request).getDateRequest();
        } else if (request instanceof OfferRequestData) {
            date = ((OfferRequestData) request).getCreationDate();
        } else if (request instanceof UserRequestData) {
            date = ((UserRequestData) request).getRequesterTime();
        }
        // Dateless requests and objects of any other class all map to Long.MIN_VALUE, so they tie
        // with each other and sort ahead of every dated request; for example, a dateless offer
        // comes before an insurance request dated at time 0.
        return date == null ? Long.MIN_VALUE : date.getTime();
    }
}
