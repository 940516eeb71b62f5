/*
 * Declares no instance logic, only static fields that every instance and any other class share:
 * selected preference items, grouped cars and a car list.
 */
package co.raldeza.raldeza.activity.userPrefs.Fragments.bodyStyle;

import androidx.fragment.app.Fragment;

import io.swagger.client.model.CustomNewCarData;
import io.swagger.client.model.CustomUserPreferencesItemsData;

import java.util.LinkedHashMap;
import java.util.List;

public class BodyStyleFragment extends Fragment {

    public static List<CustomUserPreferencesItemsData> selectedLevel3;

    /**
     * Created once with the class, so groups persist across fragment instances; LinkedHashMap
     * keeps groups in insertion order.
     */
    public static LinkedHashMap<String, List<CustomNewCarData>> listGroupedMapping = new LinkedHashMap<>();
    public static List<CustomNewCarData> customNewCarDataListTags;
}
