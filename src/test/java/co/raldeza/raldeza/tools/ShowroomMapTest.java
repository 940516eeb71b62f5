/*
 * Drives the showroom map activity's location callbacks directly with hand-made fixes, and checks
 * after each one which fix getLastLocation keeps.
 */
package co.raldeza.raldeza.tools;

import static org.junit.Assert.assertSame;

import android.location.Location;

import co.raldeza.raldeza.activity.newCarsList.ShowRoomLocationsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The showrooms' map follows the user's position: a fix that comes within the interval (10 s)
 * counts only once the user has moved at least the distance (20 m) or turned enough.
 */
@RunWith(RobolectricTestRunner.class)
public class ShowroomMapTest {
    /**
     * Metres in one degree of latitude on a sphere of the Earth's mean radius, used to turn a
     * northward offset into degrees.
     */
    private static final double METERS_PER_DEGREE = 111195;

    /**
     * Builds a fix offset due north of one fixed point, so the distance between two fixes is the
     * difference of their offsets. Seconds are turned into milliseconds for setTime.
     */
    private static Location fix(double metersNorth, long seconds) {
        Location location = new Location("gps");
        location.setLatitude(29.3447 + metersNorth / METERS_PER_DEGREE);
        location.setLongitude(47.9434);
        location.setTime(seconds * 1000);
        return location;
    }

    @Test
    public void aFixWithinTheIntervalCountsOnlyAfterTwentyMeters() {
        ShowRoomLocationsActivity map = Robolectric.buildActivity(ShowRoomLocationsActivity.class).setup().get();
        // Play services connects the location client (there is none here).
        map.setStarted(true);
        map.onConnected(null);

        Location first = fix(0, 0);
        map.onLocationChanged(first);
        assertSame(first, map.getLastLocation());
        // 12 m from the first fix after 2 s is inside both the interval and the distance, so this
        // fix is dropped.
        map.onLocationChanged(fix(12, 2));
        assertSame(first, map.getLastLocation());
        // 25 m from the kept fix is past 20 m, so this fix replaces it even though only 3 s have
        // passed.
        Location moved = fix(25, 3);
        map.onLocationChanged(moved);
        assertSame(moved, map.getLastLocation());
        // Only 1 m from the kept fix but 11 s after it, which is past the interval, so this fix is
        // taken on time alone.
        Location later = fix(26, 14);
        map.onLocationChanged(later);
        assertSame(later, map.getLastLocation());
    }
}
