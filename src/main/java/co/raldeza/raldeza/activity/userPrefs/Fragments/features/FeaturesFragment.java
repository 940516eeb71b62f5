/*
 * Shows the level-2 preference items (features) that belong to the lifestyle item chosen in
 * LifeStyleFragment, lets the user select at most two, and narrows the car list from Utility to
 * the cars whose tags match. onCreateView restores the earlier selection and filtered cars from
 * static fields of UserPrefsActivity, calls InitFeatures to fill the list, then installs a click
 * listener that toggles a feature. Each toggle recomputes the filtered cars, writes them and the
 * selection back to UserPrefsActivity, and refreshes the car count there. State passes between
 * screens only through these static fields.
 */
package co.raldeza.raldeza.activity.userPrefs.Fragments.features;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import co.raldeza.raldeza.R;
import co.raldeza.raldeza.activity.userPrefs.Fragments.lifeStyle.LifeStyleFragment;
import co.raldeza.raldeza.activity.userPrefs.UserPrefsActivity;
import co.raldeza.raldeza.adapter.FeaturesAdapter;
import co.raldeza.raldeza.tools.RecyclerItemClickListener;
import co.raldeza.raldeza.tools.Utility;

import com.valdesekamdem.library.mdtoast.MDToast;

import io.swagger.client.model.CustomNewCarData;
import io.swagger.client.model.CustomUserPreferencesItemsData;
import io.swagger.client.model.RaldezaTagData;

import java.util.ArrayList;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class FeaturesFragment extends Fragment {

    TextView title,description;
    /**
     * Static so that InitFeatures and the click listener reach the current view's list and
     * adapter; each onCreateView replaces them.
     */
    static RecyclerView recyclerView;
    static FeaturesAdapter adapter;
    static List<CustomUserPreferencesItemsData> filterList,userPreferencesItemsDataListLevel2;
    /**
     * Set in onCreateView before InitFeatures runs, because InitFeatures passes it to the adapter.
     */
    public static Activity activity;
    public static int pos=-1;
    /**
     * The selected features, never more than two. When UserPrefsActivity already holds a
     * selection, this is the same list object, so adds and removes here change the activity's list
     * directly.
     */
    public  static  List<CustomUserPreferencesItemsData> customUserPreferencesItemsDataLevel2;

    /**
     * Cars that match the current selection. It is built from
     * Utility.getCustomNewCarDataListTags() and may share its object with UserPrefsActivity's
     * featured and budget lists.
     */
    public static List<CustomNewCarData> filterCustomNewCarDataListTags;
    /**
     * The isLast key is put only when status is true; when status is false the key is absent.
     */
    public static FeaturesFragment newInstance(int page, boolean status) {
        Bundle args = new Bundle();
        args.putInt("page", page);
        if(status)args.putBoolean("isLast",true);
        FeaturesFragment fragment = new FeaturesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView (LayoutInflater inflater , @Nullable ViewGroup container , @Nullable Bundle savedInstanceState) {
        View view;

        // Arabic and English use separate layouts, and the description text below follows the same
        // flag.
        if (Utility.getIsAr()){
            view = inflater.inflate(R.layout.life_style_fragment_ar, container , false);
        } else {
            view = inflater.inflate(R.layout.life_style_fragment_en, container , false);
        }



        // Hides the host activity's information view while this page is shown.
        UserPrefsActivity.information.setVisibility(View.GONE);
        title=view.findViewById(R.id.title);
        description=view.findViewById(R.id.description);
        recyclerView=view.findViewById(R.id.my_recycler);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        activity=getActivity();
        if (Utility.getIsAr()){
            description.setText(getResources().getString(R.string.features_txt_ar));
        }else {
            description.setText(getResources().getString(R.string.features_txt_en));
        }
        // The budget list starts from the feature-filtered cars, or from null when nothing has
        // been filtered yet.
        UserPrefsActivity.customNewCarDataListTagsBudget=null;
        if (UserPrefsActivity.customNewCarDataListTagsFeatured!=null)
            UserPrefsActivity.customNewCarDataListTagsBudget=UserPrefsActivity.customNewCarDataListTagsFeatured;
        // Reusing the activity's list keeps earlier selections when the user returns to this page.
        // A fresh list reaches the activity only through the write-back at the end of a click.
        if (UserPrefsActivity.userPreferencesItemsDataLevel2!=null) customUserPreferencesItemsDataLevel2=UserPrefsActivity.userPreferencesItemsDataLevel2;
        else customUserPreferencesItemsDataLevel2=new ArrayList<>();
        // The restored list is the activity's own object, so the in-place adds in the click
        // handler also grow UserPrefsActivity.customNewCarDataListTagsFeatured.
        if (UserPrefsActivity.customNewCarDataListTagsFeatured!=null) {
                filterCustomNewCarDataListTags = UserPrefsActivity.customNewCarDataListTagsFeatured;
                UserPrefsActivity.ChangeCarsNumber(UserPrefsActivity.customNewCarDataListTagsFeatured.size());

        }
        else {
            filterCustomNewCarDataListTags=new ArrayList<>();
        }
        // Must run after recyclerView has its layout manager and activity is set, since
        // InitFeatures uses both.
        InitFeatures();
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every click clears the chosen price range and the budget list, so a later price
                // step has to recompute. If the click hits the limit warning, the budget list
                // stays null.
                UserPrefsActivity.StartPrice=null;
                UserPrefsActivity.EndPrice=null;
                UserPrefsActivity.customNewCarDataListTagsBudget =null;
                UserPrefsActivity.PositionPrice=0;
                // The row's check image and grey background show that an item is selected. They
                // are changed on the tapped row view directly, not through the adapter.
                ImageView imageView=view.findViewById(R.id.image);
                LinearLayout linearLayout=view.findViewById(R.id.lyn);
                // contains and remove depend on the model's equals. A tap on an item that is
                // already selected goes to the deselect branch.
                if(!customUserPreferencesItemsDataLevel2.contains(filterList.get(position))) {
                    // A third selection is refused with a warning, and the selection is left as it
                    // was.
                    if (customUserPreferencesItemsDataLevel2.size()<2) {
                        customUserPreferencesItemsDataLevel2.add(filterList.get(position));
                        imageView.setVisibility(View.VISIBLE);
                        linearLayout.setBackgroundColor(Color.parseColor("#f2f2f2"));
                        // Adds to the existing filtered list every car in which any tag has a
                        // child tag with the clicked feature's id, each car at most once. For
                        // example, if A matched cars c1 and c2 and the new pick B matches c3, the
                        // list becomes [c1, c2, c3] before the check below.
                        for (int i = 0; i < Utility.getCustomNewCarDataListTags().size(); i++) {
                            for (int j = 0; j < Utility.getCustomNewCarDataListTags().get(i)
                                    .getTrim().getTags().size(); j++) {
                                for (int k = 0; k < Utility.getCustomNewCarDataListTags().get(i)
                                        .getTrim().getTags().get(j).getChildTags().size(); k++) {
                                    if (Utility.getCustomNewCarDataListTags().get(i).getTrim().getTags().get(j).getChildTags().get(k).getId().equals(filterList.get(position).getId())) {

                                        if (!filterCustomNewCarDataListTags.contains(Utility.getCustomNewCarDataListTags().get(i))) {
                                            filterCustomNewCarDataListTags.add(Utility.getCustomNewCarDataListTags().get(i));
                                        }
                                    }


                                }
                            }

                        }
                        // with two features selected, keep only cars whose tag carries both
                        if (customUserPreferencesItemsDataLevel2.size() == 2) {
                            // The test is made tag by tag: both ids must be child tags of the same
                            // tag. A car is appended once for each such tag, and the result
                            // replaces the union built above.
                            List<CustomNewCarData> filterCustomNewCarDataListTags2 = new ArrayList<>();

                            for (int i = 0; i < filterCustomNewCarDataListTags.size(); i++) {
                                for (int j = 0; j < filterCustomNewCarDataListTags.get(i)
                                        .getTrim().getTags().size(); j++) {
                                    boolean test1 = false;
                                    boolean test2 = false;
                                    for (int k = 0; k < filterCustomNewCarDataListTags.get(i)
                                            .getTrim().getTags().get(j).getChildTags().size(); k++) {

                                        if (filterCustomNewCarDataListTags.get(i).getTrim().getTags().get(j).getChildTags().get(k).getId().equals(customUserPreferencesItemsDataLevel2.get(0).getId()))
                                            test1 = true;
                                        if (filterCustomNewCarDataListTags.get(i).getTrim().getTags().get(j).getChildTags().get(k).getId().equals(customUserPreferencesItemsDataLevel2.get(1).getId()))
                                            test2 = true;
                                    }
                                    if (test1 && test2)
                                        filterCustomNewCarDataListTags2.add(filterCustomNewCarDataListTags.get(i));
                                }

                            }
                            // From here the field points to a new list, so it no longer shares the
                            // object the activity held before. The next lines share it again.
                            filterCustomNewCarDataListTags = filterCustomNewCarDataListTags2;
                        }
                        // Featured and budget then refer to the same list object, and the count
                        // shown is its size.
                        UserPrefsActivity.customNewCarDataListTagsFeatured = filterCustomNewCarDataListTags;
                        UserPrefsActivity.customNewCarDataListTagsBudget = filterCustomNewCarDataListTags;
                        UserPrefsActivity.ChangeCarsNumber(filterCustomNewCarDataListTags.size());
                    }
                    else  {
                        // The toast language follows the same Arabic flag as the layout.
                        if (Utility.getIsAr())
                            MDToast.makeText(getActivity(),"يرجى اختيار بحد أقصى ميزاتان" , MDToast.LENGTH_LONG , MDToast.TYPE_WARNING).show();
                        else
                        MDToast.makeText(getActivity(),"Please select at max 2 features" , MDToast.LENGTH_LONG , MDToast.TYPE_WARNING).show();

                    }
                }
                else {
                    // Deselect: clears the row's mark, drops the feature, and rebuilds the car
                    // list from scratch.
                    linearLayout.setBackgroundColor(Color.parseColor("#ffffff"));
                    imageView.setVisibility(View.GONE);
                    customUserPreferencesItemsDataLevel2.remove(filterList.get(position));

                    // A new list is used rather than clearing the old one, because the old object
                    // may still be the activity's featured list.
                    filterCustomNewCarDataListTags=new ArrayList<>();

                    // Rebuilds the list as a union over the remaining selections. Since a removal
                    // leaves at most one feature, no intersection is needed; removing B from A and
                    // B leaves the cars matching A.
                    for (int i = 0; i < customUserPreferencesItemsDataLevel2.size(); i++) {
                        for (int j = 0; j < Utility.getCustomNewCarDataListTags().size(); j++) {
                            for (int k = 0; k < Utility.getCustomNewCarDataListTags()
                                    .get(j).getTrim().getTags().size(); k++) {
                                for (int l = 0; l < Utility.getCustomNewCarDataListTags().
                                        get(j).getTrim().getTags().get(k).getChildTags().size(); l++) {
                                    if (Utility.getCustomNewCarDataListTags().get(j).
                                            getTrim().getTags().get(k).getChildTags().get(l)
                                            .getId().equals(customUserPreferencesItemsDataLevel2.get(i).getId())) {

                                        if (!filterCustomNewCarDataListTags.contains(Utility.getCustomNewCarDataListTags().get(j))) {
                                            filterCustomNewCarDataListTags.add(Utility.getCustomNewCarDataListTags().get(j));

                                        }

                                    }


                                }


                            }


                        }


                    }
                    // An empty result is published as null instead of an empty list, while the
                    // count is still set to 0.
                    if (filterCustomNewCarDataListTags.size()>0) {
                        UserPrefsActivity.customNewCarDataListTagsFeatured=filterCustomNewCarDataListTags;
                        UserPrefsActivity.customNewCarDataListTagsBudget=filterCustomNewCarDataListTags;
                    }
                    else {
                        UserPrefsActivity.customNewCarDataListTagsFeatured=null;
                        UserPrefsActivity.customNewCarDataListTagsBudget=null;
                    }

                    UserPrefsActivity.ChangeCarsNumber(filterCustomNewCarDataListTags.size());
                }

                // Publishes the selection. This matters when the list was newly created in
                // onCreateView and did not yet alias the activity's list.
                UserPrefsActivity.userPreferencesItemsDataLevel2=customUserPreferencesItemsDataLevel2;



            }
        }));
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getArguments().getInt("page",0);

    }

    /**
     * Builds filterList from items whose level is the string "2" and whose parent id equals the
     * chosen lifestyle item's id, sorted by the items' order values. When no lifestyle item has
     * been chosen, no adapter is set and filterList keeps its previous value.
     */
    public void InitFeatures(){
        userPreferencesItemsDataListLevel2=Utility.getUserPreferencesItemsDataListLevel2();
        if (LifeStyleFragment.userPreferencesItemsData!=null) {
            filterList = StreamSupport.stream(userPreferencesItemsDataListLevel2).filter( data -> data.getLevel().equals("2") && data.getParentLevel().getId().equals(LifeStyleFragment.userPreferencesItemsData.getId())).sorted((data1, data2) -> data1.getOrder().compareTo(data2.getOrder())).collect(Collectors.toCollection(ArrayList::new));
            if(filterList!=null){
                adapter=new FeaturesAdapter(filterList, activity,null);
                recyclerView.setAdapter(adapter);
            }

        }
    }


}
