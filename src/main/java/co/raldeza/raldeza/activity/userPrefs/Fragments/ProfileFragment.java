/*
 * Builds the profile page of the user-preferences flow, where the user picks a gender and steps
 * through a fixed list of age bands with plus and minus buttons. Choices are written straight into
 * static fields of UserPrefsActivity (Gender, StartAge, EndAge, PositionGroupAge), which is how
 * they reach the activity. The current band index lives in the static position field, which is
 * seeded from PositionGroupAge when the view is created and reset to 0 in onDestroy.
 * setViewCarsNumber turns an index into the displayed text and the stored age bounds.
 */
package co.raldeza.raldeza.activity.userPrefs.Fragments;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import co.raldeza.raldeza.R;
import co.raldeza.raldeza.activity.userPrefs.UserPrefsActivity;
import co.raldeza.raldeza.tools.Utility;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import io.swagger.client.model.CustomNewCarData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class ProfileFragment extends Fragment {

    public FloatingActionButton floatingActionMinus;
    public FloatingActionButton floatingActionPlus;
    EditText addBudget;
    public TextView interval;
    LinearLayout maleLyt, femaleLyt;

    TextView title;

    List<String> intervalPosition;
    /**
     * Static, so it is shared by every instance of this fragment; each new view restores it from
     * UserPrefsActivity.PositionGroupAge.
     */
    public static int position;
    /**
     * Static reference to the description text of the most recently inflated view.
     */
    public static TextView description;


    /**
     * The page index goes into the "page" argument, but "isLast" is only put when last is true, so
     * readers must default it to false.
     */
    public static ProfileFragment newInstance(int page, boolean last) {
        Bundle args = new Bundle();
        args.putInt("page", page);
        if (last)
            args.putBoolean("isLast", true);
        ProfileFragment f = new ProfileFragment();
        f.setArguments(args);
        return f;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(Utility.getIsAr()?R.layout.profile_fragment_ar:R.layout.profile_fragment_en, container, false);
        // Hides a view owned by the hosting activity while this page is shown.
        UserPrefsActivity.information.setVisibility(View.GONE);
        floatingActionMinus = (FloatingActionButton)v.findViewById(R.id.floatingActionMinus);
        floatingActionPlus = (FloatingActionButton)v.findViewById(R.id.floatingActionPlus);
        addBudget = (EditText)v.findViewById(R.id.addBudget);
        title = (TextView)v.findViewById(com.google.android.material.R.id.title);
        interval = (TextView)v.findViewById(R.id.interval);
        maleLyt = (LinearLayout)v.findViewById(R.id.maleLyt);
        femaleLyt = (LinearLayout)v.findViewById(R.id.femaleLyt);
        description = (TextView)v.findViewById(R.id.description);

        // An empty Gender leaves both choices unselected, and any value other than "male" selects
        // female.
        if(!UserPrefsActivity.Gender.isEmpty())
        {
            if(UserPrefsActivity.Gender.equals("male"))
            {
                maleLyt.setSelected(true);
                femaleLyt.setSelected(false);
            }else {
                maleLyt.setSelected(false);
                femaleLyt.setSelected(true);

            }
        }

        maleLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maleLyt.setSelected(true);
                femaleLyt.setSelected(false);
                UserPrefsActivity.Gender = "male";
            }
        });

        femaleLyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maleLyt.setSelected(false);
                femaleLyt.setSelected(true);
                UserPrefsActivity.Gender = "female";

            }
        });


        floatingActionMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                floatingActionPlus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ce4b63")));
                floatingActionPlus.setEnabled(true);

                // The index is only lowered while above 0, and reaching 0 greys out and disables
                // minus. Plus is re-enabled first because stepping down always leaves room to step
                // up.
                if (position > 0) {
                    position = position - 1;
                    setViewCarsNumber(position, true);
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

                // Mirrors the minus button: the top index is size minus one, which is 12 with the
                // thirteen entries below, and reaching it disables plus.
                if (position < intervalPosition.size()-1) {
                    position = position + 1;
                    setViewCarsNumber(position, true);
                    if (position == intervalPosition.size()-1) {
                        floatingActionPlus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#c6c6c6")));
                        floatingActionPlus.setEnabled(false);
                    }
                }
            }
        });

        // Index 0 is a localized heading, not a band, so it maps to no age range. The listeners
        // above read this list, but they only run after onCreateView returns, when it is already
        // filled.
        intervalPosition = new ArrayList<>();

        if(Utility.getIsAr())
        {
            intervalPosition.add("الفئة العمرية");
        }else {
            intervalPosition.add("Age group");
        }
        intervalPosition.add("18-24");
        intervalPosition.add("25-29");
        intervalPosition.add("30-34");
        intervalPosition.add("35-39");
        intervalPosition.add("40-44");
        intervalPosition.add("45-49");
        intervalPosition.add("50-54");
        intervalPosition.add("55-59");
        intervalPosition.add("60-64");
        intervalPosition.add("65-69");
        intervalPosition.add("70-74");
        intervalPosition.add("75-79");
        // Restoring the saved index re-applies its text and bounds, and a saved 0 also disables
        // minus inside setViewCarsNumber.
        position = UserPrefsActivity.PositionGroupAge;
        setViewCarsNumber(position, true);

        return v;
    }

    /**
     * Splits the band at pos on "-" into StartAge and EndAge and shows it: pos 3 is "30-34",
     * giving 30 and 34. With pos 0 or edit false both bounds stay 0, and with edit false the label
     * is not updated either. PositionGroupAge is always overwritten with pos.
     */
    public void setViewCarsNumber(int pos, boolean edit) {
        int _start = 0, _end = 0;
        if (edit) {
            String interval_text = intervalPosition.get(pos);
            if(pos > 0)
            {
                String[] model_text = intervalPosition.get(pos).split("-");
                 _start = Integer.parseInt(model_text[0]);
                 _end = Integer.parseInt(model_text[1]);
            }

            interval.setText(interval_text);
        }

        UserPrefsActivity.StartAge = _start;
        UserPrefsActivity.EndAge = _end;
        UserPrefsActivity.PositionGroupAge = pos;

        if (pos == 0) {
            floatingActionMinus.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#c6c6c6")));
            floatingActionMinus.setEnabled(false);
        }
    }

    /**
     * Orders car data by ascending price using the price value's own compareTo.
     */
    public class NewCarsComparator implements Comparator<CustomNewCarData> {
        @Override
        public int compare(CustomNewCarData item1, CustomNewCarData item2) {
            return item1.getPrice().compareTo(item2.getPrice());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        int position = bundle.getInt("page", 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the shared static index when this fragment is destroyed, since the static field
        // otherwise outlives the instance.
        position = 0;
    }


}
