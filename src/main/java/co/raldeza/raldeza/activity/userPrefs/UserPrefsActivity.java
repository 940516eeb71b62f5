/*
 * Runs a step-by-step car preference wizard: profile (gender and age), lifestyle, features and
 * budget, then opens FinalResultList. Wizard state and view references sit in public static
 * fields. The Next handler reads Gender, PositionGroupAge and the car lists from them, and
 * ChangeToolBarColor and ChangeCarsNumber can be called without an instance. If a gender is
 * already stored, the profile step is dropped and every step index moves down by one. Next checks
 * the current step, then advances StepPosition; Back moves it down. Either one recolours the
 * indicator and swaps the fragment in frameRootContainer. The step icons jump straight to a step,
 * and onDestroy resets the step counters.
 */
package co.raldeza.raldeza.activity.userPrefs;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import co.raldeza.raldeza.R;
import co.raldeza.raldeza.activity.BasicsViewInterface;
import co.raldeza.raldeza.activity.main.MainActivity;
import co.raldeza.raldeza.activity.userPrefs.Fragments.ProfileFragment;
import co.raldeza.raldeza.activity.userPrefs.Fragments.budget.BudgetFragment;
import co.raldeza.raldeza.activity.userPrefs.Fragments.features.FeaturesFragment;
import co.raldeza.raldeza.activity.userPrefs.Fragments.lifeStyle.LifeStyleFragment;
import co.raldeza.raldeza.tools.Utility;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valdesekamdem.library.mdtoast.MDToast;

import io.swagger.client.model.CustomNewCarData;
import io.swagger.client.model.CustomUserPreferencesItemsData;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class UserPrefsActivity extends AppCompatActivity implements BasicsViewInterface {
    /**
     * Gender read from stored preferences in onCreate. Empty means the profile step is shown; any
     * other value skips it and hides the step-0 icon and label.
     */
    public static String savedGender = "";
    /**
     * Index of the last step: 3 with the profile step, 2 without. When StepPosition reaches it,
     * Next reads "Done". Pressing Next at that index opens FinalResultList instead of advancing.
     */
    int maxStepper;
    /**
     * Zero-based current step. It is static, so it keeps its value across instances until
     * onDestroy sets it back to 0. initView uses it to number the first fragment.
     */
    public static int StepPosition = 0;
    /**
     * Incremented on every successful Next and reset in onDestroy; Back and the step icons leave
     * it unchanged.
     */
    public static int AllPosition = 0;
    /**
     * Gender chosen on the profile step. While no gender is saved, it must be non-empty before the
     * user can leave step 0 through Next or Imgstep1.
     */
    public static String Gender = "";
    /**
     * PositionGroupAge 0 means no age group is chosen, which blocks leaving the profile step.
     * StartAge and EndAge are saved as "start-end" under the "Age" key.
     */
    public static int PositionGroupAge, StartAge, EndAge;
    /**
     * Static view references are assigned in initView, so the static methods must not run before
     * onCreate has called it.
     */
    public static ImageView Imgstep0, Imgstep1, Imgstep2, Imgstep3, information;
    public static TextView step0Txt, step1Txt, step2Txt, step3Txt, next, carsNumber;
    public static CustomUserPreferencesItemsData userPreferencesItemsDataLevel1;
    public static List<CustomUserPreferencesItemsData> userPreferencesItemsDataLevel2;

    public static java.util.List<CustomUserPreferencesItemsData> selectedLevel3;
    /**
     * Lifestyle results. Null means no lifestyle is picked yet and blocks Next from the lifestyle
     * step and the jumps to Imgstep2 and Imgstep3. An empty list means no cars match. onDestroy
     * sets it back to null.
     */
    public static List<CustomNewCarData> customNewCarDataListTags;
    /**
     * Replaced with a new empty list in every initView. Imgstep3 styles Next as a filled button
     * only when this list has entries.
     */
    public static List<CustomNewCarData> customNewCarDataListTagsFinalResult;

    /**
     * Budget results; only an empty list triggers the no-cars warning.
     */
    public static List<CustomNewCarData> customNewCarDataListTagsBudget;

    /**
     * Features results. Null blocks Next from the features step and the jump to the budget icon;
     * empty shows the no-cars warning.
     */
    public static List<CustomNewCarData> customNewCarDataListTagsFeatured;

    /**
     * Set to the current instance in onCreate and used there as the analytics context.
     */
    public static AppCompatActivity activity;

    TextView back;
    /**
     * Container of the car count; hidden on the first step and while on the lifestyle step when
     * the profile step exists.
     */
    public ConstraintLayout carNumberLyt;

    public MDToast mdToast;

    public static int PositionPrice;
    public static Double StartPrice, EndPrice;

    /**
     * Assigned in initView and installed as the support action bar with the up arrow enabled.
     */
    public static Toolbar toolbar;
    /**
     * Builds the wizard. It chooses the Arabic or default layout, reads the saved gender, binds
     * views, sets the step count and attaches the Next, Back, home-logo and step-icon listeners.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Utility.getIsAr() ? R.layout.user_pref_activity_ar : R.layout.user_pref_activity);
        activity = this;
        // Must run before initView, because initView picks the first fragment (profile or
        // lifestyle) from savedGender.
        savedGender = Utility.getInstance().getDataByKey(UserPrefsActivity.this, "gender", "");
        initView();
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(activity);
        firebaseAnalytics.setCurrentScreen(activity, "NewCarLifeStyleSearch", "NewCarLifeStyleSearch");

        // The toolbar logo goes back to MainActivity with CLEAR_TOP, so the activities above
        // MainActivity are removed.
        ImageView homeButton = findViewById(R.id.toolbar_logo);
        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(UserPrefsActivity.this , MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });

        // With no saved gender the steps are 0 profile, 1 lifestyle, 2 features, 3 budget. With a
        // saved gender they are 0 lifestyle, 1 features, 2 budget, and the step-0 icon is removed
        // from the layout.
        if(savedGender.isEmpty()) {
            maxStepper = 3;
        }else{
            maxStepper = 2;
            Imgstep0.setVisibility(View.GONE);
            step0Txt.setVisibility(View.GONE);
        }


        // On the first step there is nothing to go back to and no car list yet, so Back and the
        // count are hidden.
        if (UserPrefsActivity.StepPosition == 0) {
            back.setEnabled(false);
            back.setVisibility(View.GONE);
            carNumberLyt.setVisibility(View.GONE);
            carsNumber.setVisibility(View.GONE);

        }
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Below the last index the current step is checked and the wizard advances. At
                    // the last index (budget) Next leaves for the result list.
                    if (UserPrefsActivity.StepPosition < maxStepper) {
                        // Profile checks apply only while the profile step exists. Each failed
                        // check shows a warning and returns without advancing.
                        if (savedGender.isEmpty()) {
                            if (UserPrefsActivity.StepPosition == 0 && Gender.isEmpty()) {
                                showWrongToast(Utility.getIsAr() ? getString(R.string.enter_your_gender_ar) : getString(R.string.enter_your_gender_en));
                                return;
                            }

                            if (UserPrefsActivity.StepPosition == 0 && UserPrefsActivity.PositionGroupAge == 0) {

                                showWrongToast(Utility.getIsAr() ? getString(R.string.enter_your_age_ar) : getString(R.string.enter_your_age_en));
                                return;
                            }

                            // Saves the chosen gender and age range. For example, StartAge 25 and
                            // EndAge 34 are stored as "25-34".
                            if (UserPrefsActivity.StepPosition == 0 && UserPrefsActivity.PositionGroupAge > 0 && !Gender.isEmpty()) {
                                Utility.getInstance().setDataBykeyValue(UserPrefsActivity.this, "gender", Gender);
                                Utility.getInstance().setDataBykeyValue(UserPrefsActivity.this, "Age", StartAge + "-" + EndAge);
                            }
                        }


                        // The lifestyle step is index 1 with the profile step and 0 without it. A
                        // null list there means nothing was chosen.
                        if (((savedGender.isEmpty() && UserPrefsActivity.StepPosition == 1) && customNewCarDataListTags == null) || ((!savedGender.isEmpty() && UserPrefsActivity.StepPosition == 0) &&  customNewCarDataListTags == null)) {
                            showWrongToast(Utility.getIsAr() ? getString(R.string.enter_your_lifeStyle_ar) : getString(R.string.enter_your_lifeStyle_en));
                            return;
                        }

                        // && binds tighter than ||, so each branch pairs its step test with the
                        // non-null test, and the outer parentheses keep size() from running on
                        // null.
                        if (((savedGender.isEmpty() && UserPrefsActivity.StepPosition == 1) && customNewCarDataListTags != null || ((!savedGender.isEmpty() && UserPrefsActivity.StepPosition == 0) &&  customNewCarDataListTags != null)) && customNewCarDataListTags.size() == 0) {
                            showWrongToast(Utility.getIsAr() ? getString(R.string.no_available_car_ar) : getString(R.string.no_available_car_en));
                            return;
                        }


                        // The features step is index 2 with the profile step and 1 without it.
                        if (((savedGender.isEmpty() && UserPrefsActivity.StepPosition == 2) && customNewCarDataListTagsFeatured == null) || ((!savedGender.isEmpty() && UserPrefsActivity.StepPosition == 1) &&  customNewCarDataListTagsFeatured == null)) {
                            showWrongToast(Utility.getIsAr() ? getString(R.string.enter_your_featured_ar) : getString(R.string.enter_your_featured_en));
                            return;
                        }

                        if (((savedGender.isEmpty() && UserPrefsActivity.StepPosition == 2) && customNewCarDataListTagsFeatured != null || ((!savedGender.isEmpty() && UserPrefsActivity.StepPosition == 1) &&  customNewCarDataListTagsFeatured != null)) && customNewCarDataListTagsFeatured.size() == 0) {
                            showWrongToast(Utility.getIsAr() ? getString(R.string.no_available_car_ar) : getString(R.string.no_available_car_en));
                            return;
                        }

                        if (((savedGender.isEmpty() && UserPrefsActivity.StepPosition == 3) && customNewCarDataListTagsBudget != null || ((!savedGender.isEmpty() && UserPrefsActivity.StepPosition == 2) &&  customNewCarDataListTagsBudget != null)) && customNewCarDataListTagsBudget.size() == 0) {
                            showWrongToast(Utility.getIsAr() ? getString(R.string.no_available_car_ar) : getString(R.string.no_available_car_en));
                            return;
                        }

                        back.setEnabled(true);
                        back.setVisibility(View.VISIBLE);
                        // Tested before the increment, so the count appears once the user moves
                        // past lifestyle: from step 1 with the profile step, from step 0 without
                        // it.
                        if ((savedGender.isEmpty() && UserPrefsActivity.StepPosition >= 1) || (!savedGender.isEmpty() && UserPrefsActivity.StepPosition >= 0)) {
                            carNumberLyt.setVisibility(View.VISIBLE);
                            carsNumber.setVisibility(View.VISIBLE);
                        }

                        // The increment has to come before ChangeToolBarColor and the fragment
                        // choice, so both use the new step.
                        StepPosition++;
                        AllPosition++;
                        ChangeToolBarColor(StepPosition);
                        if (StepPosition == maxStepper) {
                            if (Utility.getIsAr()) {
                                next.setText("تم");
                            } else
                                next.setText("Done");
                        }


                        // Builds the fragment for the new step, passing it a 1-based step number.
                        // The switch without the profile step maps indexes 0 to 2 onto lifestyle,
                        // features and budget.
                        Fragment fragment = null;
                        if(maxStepper == 3) {
                            switch (StepPosition) {
                                case 0:
                                    fragment = ProfileFragment.newInstance(StepPosition + 1 , false);
                                    break;
                                case 1:
                                    fragment = LifeStyleFragment.newInstance(StepPosition + 1 , false);
                                    break;

                                case 2:
                                    fragment = FeaturesFragment.newInstance(StepPosition + 1 , false);
                                    break;

                                case 3:
                                    fragment = BudgetFragment.newInstance(StepPosition + 1 , false);
                                    break;

                            }
                        }else{
                            switch (StepPosition) {
                                case 0:
                                    fragment = LifeStyleFragment.newInstance(StepPosition + 1 , false);
                                    break;

                                case 1:
                                    fragment = FeaturesFragment.newInstance(StepPosition + 1 , false);
                                    break;

                                case 2:
                                    fragment = BudgetFragment.newInstance(StepPosition + 1 , false);
                                    break;

                            }
                        }
                        // replace drops the previous step's fragment. With no addToBackStack, the
                        // system Back button does not walk through the steps.
                        FragmentManager manager = getSupportFragmentManager();
                        FragmentTransaction ft = manager.beginTransaction();
                        ft.replace(R.id.frameRootContainer, fragment);
                        ft.commit();
                    } else {

                        // finish triggers onDestroy, which resets StepPosition, AllPosition and
                        // the lifestyle list for the next run.
                        Intent intent = new Intent(UserPrefsActivity.this, FinalResultList.class);
                        startActivity(intent);
                        finish();
                        return;
                    }


                } catch (Exception e) {

                }
            }
        });
        // Back resets the Next label and style, which clears any "Done" or filled final-result
        // look. It then steps down if above 0, recolours and shows that step's fragment.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Utility.getIsAr()) {
                    next.setText("التالي");
                }else
                    next.setText("Next");

                next.setBackground(null);
                next.setTextColor(Color.parseColor("#ce4b63"));

                if (StepPosition > 0) {
                    StepPosition--;
                    ChangeToolBarColor(StepPosition);
                    next.setEnabled(true);
                }

                // With the profile step, index 1 is lifestyle, where the count stays hidden; index
                // 0 is handled just below for both layouts.
                if (savedGender.isEmpty() && StepPosition == 1) {
                    carNumberLyt.setVisibility(View.GONE);
                    carsNumber.setVisibility(View.GONE);
                }


                if (StepPosition == 0) {
                    back.setEnabled(false);
                    next.setEnabled(true);
                    back.setVisibility(View.GONE);
                    carNumberLyt.setVisibility(View.GONE);
                    carsNumber.setVisibility(View.GONE);
                }
                // The same index-to-fragment mapping as in Next, so both handlers always show the
                // same fragment for a given step.
                Fragment fragment = null;
                if(maxStepper == 3) {
                    switch (StepPosition) {
                        case 0:
                            fragment = ProfileFragment.newInstance(StepPosition + 1 , false);
                            break;
                        case 1:
                            fragment = LifeStyleFragment.newInstance(StepPosition + 1 , false);
                            break;

                        case 2:
                            fragment = FeaturesFragment.newInstance(StepPosition + 1 , false);
                            break;

                        case 3:
                            fragment = BudgetFragment.newInstance(StepPosition + 1 , false);
                            break;

                    }
                }else{
                    switch (StepPosition) {
                        case 0:
                            fragment = LifeStyleFragment.newInstance(StepPosition + 1 , false);
                            break;

                        case 1:
                            fragment = FeaturesFragment.newInstance(StepPosition + 1 , false);
                            break;

                        case 2:
                            fragment = BudgetFragment.newInstance(StepPosition + 1 , false);
                            break;

                    }
                }
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.replace(R.id.frameRootContainer, fragment);
                ft.commit();
            }
        });
        // Paints the indicator for step 0 when the wizard opens.
        ChangeToolBarColor(0);


        // Jumps to the profile step without validation and resets every icon, label and the Next
        // style. This icon is GONE when a gender is saved, so it only works in the four-step
        // layout.
        Imgstep0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Imgstep1.setBackgroundResource(R.drawable.step_1_unc);
                Imgstep0.setBackgroundResource(R.drawable.ss0);
                Imgstep2.setBackgroundResource(R.drawable.step_2_unc);
                Imgstep3.setBackgroundResource(R.drawable.step_3_unc);
                step1Txt.setTextColor(Color.parseColor("#666666"));
                step0Txt.setTextColor(Color.parseColor("#ce4b63"));
                step2Txt.setTextColor(Color.parseColor("#666666"));
                step3Txt.setTextColor(Color.parseColor("#666666"));
                // INVISIBLE keeps the views' layout space, unlike the GONE used by the Next and
                // Back handlers.
                back.setEnabled(false);
                next.setEnabled(true);
                back.setVisibility(View.INVISIBLE);
                carNumberLyt.setVisibility(View.INVISIBLE);
                carsNumber.setVisibility(View.INVISIBLE);
                next.setBackground(null);
                next.setTextColor(Color.parseColor("#ce4b63"));
                if (Utility.getIsAr()) {
                    next.setText("التالي");
                }else
                    next.setText("Next");
                StepPosition = 0;
                ProfileFragment profileFragment = ProfileFragment.newInstance(StepPosition + 1 , false);
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.replace(R.id.frameRootContainer, profileFragment);
                ft.commit();
            }
        });

        // Jumps to lifestyle. When leaving the profile step it applies the same gender and age
        // checks and saves them, just as Next does.
        Imgstep1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (savedGender.isEmpty()) {

                    if (UserPrefsActivity.StepPosition == 0 && Gender.isEmpty()) {
                        showWrongToast(Utility.getIsAr() ? getString(R.string.enter_your_gender_ar) : getString(R.string.enter_your_gender_en));
                        return;
                    }


                    if (UserPrefsActivity.StepPosition == 0 && UserPrefsActivity.PositionGroupAge == 0) {

                        showWrongToast(Utility.getIsAr() ? getString(R.string.enter_your_age_ar) : getString(R.string.enter_your_age_en));
                        return;
                    }


                    if (UserPrefsActivity.StepPosition == 0 && UserPrefsActivity.PositionGroupAge > 0 && !Gender.isEmpty()) {
                        Utility.getInstance().setDataBykeyValue(UserPrefsActivity.this, "gender", Gender);
                        Utility.getInstance().setDataBykeyValue(UserPrefsActivity.this, "Age", StartAge + "-" + EndAge);
                    }

                }



                // Sets all icons and labels directly instead of calling ChangeToolBarColor,
                // because the jump may skip several steps.
                Imgstep1.setBackgroundResource(R.drawable.step_1_color);
                Imgstep0.setBackgroundResource(R.drawable.s0);
                Imgstep2.setBackgroundResource(R.drawable.step_2_unc);
                Imgstep3.setBackgroundResource(R.drawable.step_3_unc);
                step1Txt.setTextColor(Color.parseColor("#ea8842"));
                step0Txt.setTextColor(Color.parseColor("#666666"));
                step2Txt.setTextColor(Color.parseColor("#666666"));
                step3Txt.setTextColor(Color.parseColor("#666666"));
                back.setEnabled(true);
                next.setEnabled(true);
                back.setVisibility(View.VISIBLE);
                carNumberLyt.setVisibility(View.INVISIBLE);
                carsNumber.setVisibility(View.INVISIBLE);
                next.setBackground(null);
                next.setTextColor(Color.parseColor("#ce4b63"));

                if (Utility.getIsAr()) {
                    next.setText("التالي");
                }else
                    next.setText("Next");
                // Lifestyle is index 1, or 0 without the profile step. There it is the first step,
                // so Back is hidden again.
                if (savedGender.isEmpty()) {
                    StepPosition = 1;
                }else {
                    StepPosition = 0;
                    back.setVisibility(View.GONE);
                }

                LifeStyleFragment lifeStyleFragment = LifeStyleFragment.newInstance(StepPosition + 1 , false);
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.replace(R.id.frameRootContainer, lifeStyleFragment);
                ft.commit();
            }
        });

        // Does nothing until a lifestyle list exists, so the features step can't be reached before
        // lifestyle.
        Imgstep2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (customNewCarDataListTags != null) {
                    Imgstep2.setBackgroundResource(R.drawable.step_2_color);

                    Imgstep1.setBackgroundResource(R.drawable.step_1_unc);
                    Imgstep0.setBackgroundResource(R.drawable.s0);
                    Imgstep3.setBackgroundResource(R.drawable.step_3_unc);
                    step0Txt.setTextColor(Color.parseColor("#666666"));
                    step1Txt.setTextColor(Color.parseColor("#666666"));
                    step2Txt.setTextColor(Color.parseColor("#a5487c"));
                    step3Txt.setTextColor(Color.parseColor("#666666"));
                    back.setEnabled(true);
                    back.setVisibility(View.VISIBLE);
                    carNumberLyt.setVisibility(View.VISIBLE);
                    carsNumber.setVisibility(View.VISIBLE);
                    next.setBackground(null);
                    next.setTextColor(Color.parseColor("#ce4b63"));

                    if (Utility.getIsAr()) {
                        next.setText("التالي");
                    }else
                        next.setText("Next");
                    // The features index is 2 with the profile step, 1 without it.
                    if (savedGender.isEmpty()) {
                        StepPosition = 2;
                    }else {
                        StepPosition = 1;
                    }

                    FeaturesFragment featuresFragment = FeaturesFragment.newInstance(StepPosition + 1 , false);
                    FragmentManager manager = getSupportFragmentManager();
                    FragmentTransaction ft = manager.beginTransaction();
                    ft.replace(R.id.frameRootContainer, featuresFragment);
                    ft.commit();
                }

            }
        });

        // Requires both the lifestyle and the features lists to be non-null before the budget step
        // can open.
        Imgstep3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (customNewCarDataListTags != null && customNewCarDataListTagsFeatured != null) {

                    Imgstep3.setBackgroundResource(R.drawable.step_3_color);


                    Imgstep1.setBackgroundResource(R.drawable.step_1_unc);
                    Imgstep0.setBackgroundResource(R.drawable.s0);
                    Imgstep2.setBackgroundResource(R.drawable.step_2_unc);


                    step0Txt.setTextColor(Color.parseColor("#666666"));
                    step1Txt.setTextColor(Color.parseColor("#666666"));
                    step2Txt.setTextColor(Color.parseColor("#666666"));
                    step3Txt.setTextColor(Color.parseColor("#12b795"));
                    back.setEnabled(true);
                    back.setVisibility(View.VISIBLE);
                    carNumberLyt.setVisibility(View.VISIBLE);
                    carsNumber.setVisibility(View.VISIBLE);
                    next.setBackground(null);
                    next.setTextColor(Color.parseColor("#ce4b63"));

                    if (Utility.getIsAr()) {
                        next.setText("التالي");
                    }else
                        next.setText("Next");
                    // When final results exist, Next is drawn as a filled white-text button to
                    // show it leads to the results; otherwise it keeps the plain style.
                    if(customNewCarDataListTagsFinalResult.size() == 0){
                        next.setBackground(null);
                        next.setTextColor(Color.parseColor("#ce4b63"));
                    }else{
                        next.setBackground(getDrawable(R.drawable.bg_button_final_result));
                        next.setTextColor(Color.parseColor("#ffffff"));

                    }

                    // The budget index is 3 with the profile step, 2 without it.
                    if (savedGender.isEmpty()) {
                    StepPosition = 3;
                }else {
                    StepPosition = 2;
                }
                    BudgetFragment budgetFragment = BudgetFragment.newInstance(StepPosition + 1 , false);
                    FragmentManager manager = getSupportFragmentManager();
                    FragmentTransaction ft = manager.beginTransaction();
                    ft.replace(R.id.frameRootContainer, budgetFragment);
                    ft.commit();
                }
            }
        });

    }

    /**
     * Binds all views to the static fields and starts a new empty final-result list. It loads the
     * first fragment, profile when no gender is saved or lifestyle otherwise, numbered
     * StepPosition + 1. It also installs the toolbar with no title and home_offer as the up icon.
     */
    public void initView() {
        customNewCarDataListTagsFinalResult = new ArrayList<>();
        carNumberLyt = findViewById(R.id.carNumberLyt);
        carsNumber = findViewById(R.id.carsNumber);
        next = findViewById(R.id.next);
        back = findViewById(R.id.back);
        step0Txt = findViewById(R.id.step0Txt);
        step1Txt = findViewById(R.id.step1Txt);
        step2Txt = findViewById(R.id.step2Txt);
        step3Txt = findViewById(R.id.step3Txt);
        Imgstep0 = findViewById(R.id.Imgstep0);
        Imgstep1 = findViewById(R.id.Imgstep1);
        Imgstep2 = findViewById(R.id.Imgstep2);
        Imgstep3 = findViewById(R.id.Imgstep3);
        information = findViewById(R.id.info);
        toolbar = findViewById(R.id.toolbar);
        Fragment fragment = savedGender.isEmpty() ? ProfileFragment.newInstance(StepPosition + 1 , false) : LifeStyleFragment.newInstance(StepPosition + 1 , false);
        FragmentManager manager = getSupportFragmentManager();

        FragmentTransaction ft = manager.beginTransaction();
        ft.replace(R.id.frameRootContainer, fragment);
        ft.commit();
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null only after setSupportActionBar above, so these lines
        // must stay in this order.
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Drawable upArrow = getResources().getDrawable(R.drawable.home_offer);
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
    }

    /**
     * Recolours the indicator for a step index. Active colours are #ce4b63 for profile, #ea8842
     * for lifestyle, #a5487c for features and #12b795 for budget; inactive labels are #666666.
     * Without the profile step, position p highlights Imgstep(p+1). Each case sets only the icons
     * it lists, and the other icons keep their previous backgrounds.
     */
    @SuppressLint("ResourceType")
    public static void ChangeToolBarColor(int position) {
        if(savedGender.isEmpty()) {
            switch (position) {
                case 0:
                    Imgstep0.setBackgroundResource(R.drawable.ss0);

                    Imgstep1.setBackgroundResource(R.drawable.step_1_unc);

                    step0Txt.setTextColor(Color.parseColor("#ce4b63"));
                    step1Txt.setTextColor(Color.parseColor("#666666"));
                    step2Txt.setTextColor(Color.parseColor("#666666"));
                    step3Txt.setTextColor(Color.parseColor("#666666"));
                    break;

                case 1:
                    Imgstep0.setBackgroundResource(R.drawable.s0);

                    Imgstep1.setBackgroundResource(R.drawable.step_1_color);


                    step0Txt.setTextColor(Color.parseColor("#666666"));
                    step1Txt.setTextColor(Color.parseColor("#ea8842"));
                    step2Txt.setTextColor(Color.parseColor("#666666"));
                    step3Txt.setTextColor(Color.parseColor("#666666"));

                    break;

                case 2:
                    Imgstep0.setBackgroundResource(R.drawable.s0);

                    Imgstep1.setBackgroundResource(R.drawable.step_1_unc);
                    Imgstep3.setBackgroundResource(R.drawable.step_3_unc);

                    Imgstep2.setBackgroundResource(R.drawable.step_2_color);
                    step0Txt.setTextColor(Color.parseColor("#666666"));
                    step1Txt.setTextColor(Color.parseColor("#666666"));
                    step2Txt.setTextColor(Color.parseColor("#a5487c"));
                    step3Txt.setTextColor(Color.parseColor("#666666"));

                    break;

                case 3:

                    Imgstep2.setBackgroundResource(R.drawable.step_2_unc);

                    Imgstep3.setBackgroundResource(R.drawable.step_3_color);


                    step0Txt.setTextColor(Color.parseColor("#666666"));
                    step1Txt.setTextColor(Color.parseColor("#666666"));
                    step2Txt.setTextColor(Color.parseColor("#666666"));
                    step3Txt.setTextColor(Color.parseColor("#12b795"));
                    break;
            }
        }else{
            // Here the step-0 views are GONE, so only the labels for steps 1 to 3 are set.
            switch (position) {
                case 0:
                    Imgstep1.setBackgroundResource(R.drawable.step_1_color);

                    Imgstep2.setBackgroundResource(R.drawable.step_2_unc);

                    step1Txt.setTextColor(Color.parseColor("#ea8842"));
                    step2Txt.setTextColor(Color.parseColor("#666666"));
                    step3Txt.setTextColor(Color.parseColor("#666666"));
                    break;

                case 1:
                    Imgstep1.setBackgroundResource(R.drawable.step_1_unc);
                    Imgstep3.setBackgroundResource(R.drawable.step_3_unc);

                    Imgstep2.setBackgroundResource(R.drawable.step_2_color);
                    step1Txt.setTextColor(Color.parseColor("#666666"));
                    step2Txt.setTextColor(Color.parseColor("#a5487c"));
                    step3Txt.setTextColor(Color.parseColor("#666666"));

                    break;

                case 2:

                    Imgstep2.setBackgroundResource(R.drawable.step_2_unc);

                    Imgstep3.setBackgroundResource(R.drawable.step_3_color);


                    step1Txt.setTextColor(Color.parseColor("#666666"));
                    step2Txt.setTextColor(Color.parseColor("#666666"));
                    step3Txt.setTextColor(Color.parseColor("#12b795"));
                    break;
            }
        }
    }

    /**
     * Inflates menu_basic into the toolbar and returns true so the menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_basic, menu);
        return true;
    }

    /**
     * The toolbar's up arrow (android.R.id.home) closes the wizard, which runs onDestroy's reset.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Static, so other classes can update the car count. It writes the number as text, for example
     * 12 becomes "12", and needs initView to have bound carsNumber.
     */
    public static void ChangeCarsNumber(int Number) {
        carsNumber.setText(Number + "");

    }


    /**
     * Clears the static wizard state so the next launch starts at step 0. Gender and the features,
     * budget and final-result fields are not touched here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        LifeStyleFragment.pos = -1;
        StepPosition = 0;
        AllPosition = 0;
        customNewCarDataListTags = null;

    }


    /**
     * Empty: progress calls from BasicsViewInterface have no effect on this screen.
     */
    @Override
    public void showProgressBar() {

    }

    @Override
    public void hideProgressBar() {

    }

    /**
     * Shows msg as a long error-style MDToast and keeps it in mdToast.
     */
    @Override
    public void displayError(@NotNull String msg) {
        mdToast = MDToast.makeText(this, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR);
        mdToast.show();
    }

    /**
     * Warning-style toast for failed step checks, used by Next and the Imgstep1 jump.
     */
    public void showWrongToast(@NotNull String msg) {

        mdToast = MDToast.makeText(this, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING);
        mdToast.show();

    }
}
