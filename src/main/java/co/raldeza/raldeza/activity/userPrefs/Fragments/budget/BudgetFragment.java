/*
 * Lets the user step through price bands to narrow the cars chosen earlier in the preferences
 * flow. onCreateView builds label maps for each band and keeps only the bands that overlap the
 * price span of UserPrefsActivity.customNewCarDataListTagsFeatured. The minus and plus buttons
 * then move the static position index over that filtered list. Each move runs setViewCarsNumber,
 * which filters the cars by the band's bounds and writes the bounds, index, filtered list and
 * count back into UserPrefsActivity's static fields. Index 0 is always the all-prices entry keyed
 * "1-1".
 */
package co.raldeza.raldeza.activity.userPrefs.Fragments.budget;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.raldeza.raldeza.R;
import co.raldeza.raldeza.activity.userPrefs.UserPrefsActivity;
import co.raldeza.raldeza.tools.Utility;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.swagger.client.model.CustomNewCarData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BudgetFragment extends Fragment {
    public FloatingActionButton floatingActionMinus, floatingActionPlus;
    public static Activity activity;
    public TextView interval;
    EditText addBudget;
    TextView title;
    public static TextView description;
    List<CustomNewCarData> customNewCarDataListTags;
    List<CustomNewCarData> customNewCarDataListTagsBudget;
    LinkedHashMap<String, String> intervalList;
    /**
     * Band keys in display order, so position indexes this list; every key added here is also put
     * in both temp label maps, keeping all three the same size.
     */
    List<String> intervalPosition;
    /**
     * Bands actually offered, keyed like intervalList: seeded with "1-1", then filled only with
     * the bands that overlap the cars' price span.
     */
    LinkedHashMap<String, String> intervalListTempEn;
    LinkedHashMap<String, String> intervalListTempAr;
    LinkedHashMap<String, String> intervalListAr;
    /**
     * Static, so it is shared by every instance; restored from UserPrefsActivity.PositionPrice in
     * onCreateView and reset to 0 in onDestroy.
     */
    public static int position;

    public BudgetFragment() {
    }


    /**
     * isLast is stored only when true, so a reader calling getBoolean with default false sees the
     * same value either way.
     */
    public static BudgetFragment newInstance(int page, boolean isLast) {
        Bundle args = new Bundle();
        args.putInt("page", page);
        if (isLast)
            args.putBoolean("isLast", true);
        BudgetFragment fragment = new BudgetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(Utility.getIsAr() ? R.layout.budget_fragment_ar : R.layout.budget_fragment_en, container, false);
        UserPrefsActivity.information.setVisibility(View.GONE);

        floatingActionMinus = v.findViewById(R.id.floatingActionMinus);
        floatingActionPlus = v.findViewById(R.id.floatingActionPlus);
        addBudget = v.findViewById(R.id.addBudget);
        title = v.findViewById(R.id.title);
        interval = v.findViewById(R.id.interval);
        description = v.findViewById(R.id.description);

        floatingActionMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatingActionPlus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ce4b63")));
                floatingActionPlus.setEnabled(true);
                // Steps back one band; on reaching 0 the minus button takes the disabled tint and
                // is disabled, so the index cannot go below the all-prices entry.
                if (position > 0) {
                    position--;
                    setViewCarsNumber(position, true, 0.0, 0.000);
                    if (position == 0) {
                        floatingActionMinus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#c6c6c6")));
                        floatingActionMinus.setEnabled(false);
                    }
                }
            }
        });

        floatingActionPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatingActionMinus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ce4b63")));
                floatingActionMinus.setEnabled(true);
                // intervalListTempEn holds one entry per intervalPosition key, so size() - 1 is
                // the last valid index; for example, with 4 offered bands the index stops at 3 and
                // plus is disabled.
                if (position < intervalListTempEn.size() - 1) {
                    position++;
                    setViewCarsNumber(position, true, 0.0, 0.000);
                    if (position == intervalListTempEn.size() - 1) {
                        floatingActionPlus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#c6c6c6")));
                        floatingActionPlus.setEnabled(false);
                    }

                }
            }
        });


        intervalPosition = new ArrayList<>();
        intervalListTempAr = new LinkedHashMap<>();
        intervalListTempEn = new LinkedHashMap<>();
        intervalList = new LinkedHashMap<>();
        // "1-1" is the "all prices" entry, always at position 0
        intervalListTempAr.put("1-1", "كل الأسعار");
        intervalListTempEn.put("1-1", "All prices");
        intervalPosition.add("1-1");
        // Keys are "min-max" in the same units as CustomNewCarData.getPrice(); intervalListAr uses
        // the same keys, so a key taken from one map can be looked up in the other.
        intervalList.put("1000-5000", "KD 1,000 - KD 5,000");
        intervalList.put("5000-10000", "KD 5,000 - KD 10,000");
        intervalList.put("10000-15000", "KD 10,000 - KD 15,000");
        intervalList.put("15000-20000", "KD 15,000 - KD 20,000");
        intervalList.put("20000-30000", "KD 20,000 - KD 30,000");
        intervalList.put("30000-40000", "KD 30,000 - KD 40,000");
        intervalList.put("40000-50000", "KD 40,000 - KD 50,000");
        intervalList.put("50000-80000", "KD 50,000 - KD 80,000");
        intervalList.put("80000-100000", "KD 80,000 - KD 100,000");
        intervalList.put("110000-140000", "KD 110,000 - KD 140,000");
        intervalList.put("140000-170000", "KD 140,000 - KD 170,000");
        intervalList.put("170000-200000", "KD 170,000 - KD 200,000");

        intervalListAr = new LinkedHashMap<>();
        intervalListAr.put("1000-5000", "دك 1,000 - دك 5,000");
        intervalListAr.put("5000-10000", "دك 5,000 - دك 10,000");
        intervalListAr.put("10000-15000", "دك 10,000 - دك 15,000");
        intervalListAr.put("15000-20000", "دك 15,000 - دك 20,000");
        intervalListAr.put("20000-30000", "دك 20,000 - دك 30,000");
        intervalListAr.put("30000-40000", "دك 30,000 - دك 40,000");
        intervalListAr.put("40000-50000", "دك 40,000 - دك 50,000");
        intervalListAr.put("50000-80000", "دك 50,000 - دك 80,000");
        intervalListAr.put("80000-100000", "دك 80,000 - دك 100,000");
        intervalListAr.put("110000-140000", "دك 110,000 - دك 140,000");
        intervalListAr.put("140000-170000", "دك 140,000 - دك 170,000");
        intervalListAr.put("170000-200000", "دك 170,000 - دك 200,000");

        if (UserPrefsActivity.customNewCarDataListTagsFeatured != null)
            customNewCarDataListTags = UserPrefsActivity.customNewCarDataListTagsFeatured;

        // Restores the band chosen on an earlier visit to this step.
        position = UserPrefsActivity.PositionPrice;

        if (customNewCarDataListTags != null && customNewCarDataListTags.size() > 0) {
            // The ascending sort by price makes the first and last entries the cheapest and
            // dearest cars, which bound the overlap test below.
            Collections.sort(customNewCarDataListTags, new NewCarsComparator());
            activity = getActivity();
            Double startPrice = customNewCarDataListTags.get(0).getPrice();
            Double endPrice = customNewCarDataListTags.get(customNewCarDataListTags.size() - 1).getPrice();

            // keep only the intervals that overlap the available price range
            for (Map.Entry<String, String> entry : intervalList.entrySet()) {
                String[] item = entry.getKey().toString().split("-");
                Double price1 = Double.parseDouble(item[0].toString());
                Double price2 = Double.parseDouble(item[1].toString());
                // Band [price1, price2] overlaps [startPrice, endPrice] unless one lies wholly
                // past the other. For example, cars priced 4,000 to 12,000 keep 1000-5000,
                // 5000-10000 and 10000-15000, and drop 15000-20000 because 12,000 < 15,000.
                if (startPrice <= price2 && endPrice >= price1) {
                    intervalListTempEn.put(entry.getKey().toString(), entry.getValue().toString());
                    intervalListTempAr.put(entry.getKey().toString(), intervalListAr.get(entry.getKey()));
                    intervalPosition.add(entry.getKey().toString());
                }
            }
            // Applies the restored index at once, so the label, the filtered list and the count
            // match it before the user presses anything.
            setViewCarsNumber(position, true, 0.0, 0.000);
        }

        description.setText(getString(Utility.getIsAr() ? R.string.budget_txt_ar : R.string.budget_txt_en));
        return v;
    }

    /**
     * With intervalSelected true, the bounds come from parsing the key at position and btnMin and
     * btnMax are ignored; otherwise btnMin and btnMax are used directly and the label is left
     * unchanged.
     */
    public void setViewCarsNumber(int position, boolean intervalSelected, Double btnMin, Double btnMax) {
        Double min = 0.0;
        Double max = 0.0;
        if (intervalSelected == true) {
            String txt;
            if (Utility.getIsAr()) {
                // Both language branches parse the same key and differ only in which label map
                // supplies the text.
                txt = intervalListTempAr.get(intervalPosition.get(position));
                String[] item = intervalPosition.get(position).split("-");
                min = Double.parseDouble(item[0]);
                max = Double.parseDouble(item[1]);
            } else {
                txt = intervalListTempEn.get(intervalPosition.get(position));
                String[] item = intervalPosition.get(position).split("-");
                min = Double.parseDouble(item[0]);
                max = Double.parseDouble(item[1]);
            }


            interval.setText(txt);
        } else {
            min = btnMin;
            max = btnMax;
        }

        // The "1-1" key parses to min = max = 1.0, so it takes the else branch and selects every
        // car rather than only cars priced exactly 1; any bound equal to 1.0 does the same.
        if (min != 1.0 && max != 1.0) {


            customNewCarDataListTagsBudget = new ArrayList<>();

            for (int i = 0; i < customNewCarDataListTags.size(); i++) {
                // Both bounds are inclusive, so a car priced exactly 5,000 matches both 1000-5000
                // and 5000-10000.
                if (customNewCarDataListTags.get(i).getPrice() >= min && customNewCarDataListTags.get(i).getPrice() <= max) {
                    customNewCarDataListTagsBudget.add(customNewCarDataListTags.get(i));
                }
            }
        } else {
            customNewCarDataListTagsBudget = new ArrayList<>();
            // Assigns the same list object as customNewCarDataListTags, so UserPrefsActivity ends
            // up holding the featured list itself.
            customNewCarDataListTagsBudget = customNewCarDataListTags;
        }
        // The chosen budget outlives this fragment by being stored in UserPrefsActivity statics;
        // PositionPrice is read back on the next onCreateView.
        UserPrefsActivity.StartPrice = min;
        UserPrefsActivity.EndPrice = max;
        UserPrefsActivity.PositionPrice = position;

        UserPrefsActivity.customNewCarDataListTagsBudget = customNewCarDataListTagsBudget;

        // At index 0 the minus button is disabled, and plus is enabled only when the featured list
        // holds more than one car.
        if (position == 0) {
            floatingActionMinus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#c6c6c6")));
            floatingActionMinus.setEnabled(false);

            if (customNewCarDataListTags.size() > 1) {
                floatingActionPlus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ce4b63")));
                floatingActionPlus.setEnabled(true);
            } else {
                floatingActionPlus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#c6c6c6")));
                floatingActionPlus.setEnabled(false);
            }

        }

        UserPrefsActivity.ChangeCarsNumber(customNewCarDataListTagsBudget.size());
    }

    /**
     * Orders cars ascending with Double.compareTo on getPrice(); in this class it is used only by
     * the sort in onCreateView.
     */
    public class NewCarsComparator implements Comparator<CustomNewCarData> {
        @Override
        public int compare(CustomNewCarData o1, CustomNewCarData o2) {
            return o1.getPrice().compareTo(o2.getPrice());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getArguments().getInt("page", 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared static index, although the next onCreateView still sets it from
        // UserPrefsActivity.PositionPrice.
        position = 0;
    }
}
