/*
 * Shows the first level of user preference items as a vertical list, lets the user pick one, then
 * fetches cars for that pick and moves the wizard on. The chosen row index lives in the static
 * pos, which LifeStyleAdapter reads on every bind to draw the highlight, so the selection outlives
 * view recycling and new fragment instances. Picking a different item resets later-step state held
 * in static fields of UserPrefsActivity, FeaturesFragment and BodyStyleFragment. When the car
 * request succeeds, the priced cars are stored in Utility and UserPrefsActivity, the car count is
 * updated, and the activity's next button is clicked in code.
 */
package co.raldeza.raldeza.activity.userPrefs.Fragments.lifeStyle;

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
import co.raldeza.raldeza.activity.userPrefs.Fragments.bodyStyle.BodyStyleFragment;
import co.raldeza.raldeza.activity.userPrefs.Fragments.features.FeaturesFragment;
import co.raldeza.raldeza.activity.userPrefs.UserPrefsActivity;
import co.raldeza.raldeza.adapter.LifeStyleAdapter;
import co.raldeza.raldeza.api.ApiInterface;
import co.raldeza.raldeza.api.RetrofitBuilder;
import co.raldeza.raldeza.tools.RecyclerItemClickListener;
import co.raldeza.raldeza.tools.Utility;

import io.swagger.client.api.MobileApi;
import io.swagger.client.model.CustomNewCarData;
import io.swagger.client.model.CustomUserPreferencesItemsData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LifeStyleFragment extends Fragment {
    LifeStyleAdapter adapter;
    RecyclerView recyclerView;

    MobileApi mobileApi;
    TextView title, description;
    /**
     * Adapter position of the selected item, or -1 when nothing is selected; it is static so
     * LifeStyleAdapter can read it and so it survives a new fragment instance.
     */
    public static int pos = -1;
    /**
     * Item the user last tapped; it is also copied into
     * UserPrefsActivity.userPreferencesItemsDataLevel1 so later steps can see it.
     */
    public static CustomUserPreferencesItemsData userPreferencesItemsData;

    /**
     * Level-one items backing the adapter, read again from Utility each time the view is created.
     */
    public static List<CustomUserPreferencesItemsData> userPreferencesItemsDataListLevel1;
    Utility.TransparentProgressDialog progressDialog;


    /**
     * Stores the page number in the arguments; isLast is written only when true, so when it is
     * false the key is absent and readers get the Bundle default.
     */
    public static LifeStyleFragment newInstance(int page, boolean isLast) {
        Bundle args = new Bundle();
        args.putInt("page", page);
        if (isLast)
            args.putBoolean("isLast", true);
        LifeStyleFragment fragment = new LifeStyleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arabic and English use separate layouts chosen by Utility.getIsAr(); the title and
        // description strings below are chosen the same way.
        int layoutId = Utility.getIsAr() ? R.layout.life_style_fragment_ar : R.layout.life_style_fragment_en;
        View view = inflater.inflate(layoutId, container, false);
        mobileApi = new MobileApi();
        // Hides the activity's shared information view while this step is on screen.
        UserPrefsActivity.information.setVisibility(View.GONE);
        // One progress dialog per view, shown before each car request and dismissed in both
        // callbacks.
        progressDialog = Utility.getInstance().ShowAlert(getActivity());

        title = (TextView) view.findViewById(R.id.title);
        description = (TextView) view.findViewById(R.id.description);
        recyclerView = (RecyclerView) view.findViewById(R.id.my_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        title.setText(getString(Utility.getIsAr() ? R.string.life_style_txt_ar : R.string.life_style_txt_en));
        description.setText(getString(Utility.getIsAr() ? R.string.life_style_desc_txt_ar : R.string.life_style_desc_txt_en));
        userPreferencesItemsDataListLevel1 = Utility.getUserPreferencesItemsDataListLevel1();
        // If Utility has no list yet, no adapter is attached and the list stays empty.
        if (userPreferencesItemsDataListLevel1 != null) {
            adapter = new LifeStyleAdapter(userPreferencesItemsDataListLevel1, getActivity(), null);
            recyclerView.setAdapter(adapter);
        }
        // Taps are handled by this touch listener rather than the adapter's ItemListener, because
        // the adapter is built with a null listener.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clears the highlight on the previously selected row by hand;
                // findViewHolderForAdapterPosition returns null when pos is -1 or that row is
                // off-screen, hence the null check.
                LifeStyleAdapter.ViewHolder holder = (LifeStyleAdapter.ViewHolder) recyclerView.findViewHolderForAdapterPosition(pos);
                if (holder != null) {
                    ImageView image = holder.image;
                    LinearLayout lyn = holder.lyn;
                    image.setVisibility(View.GONE);
                    lyn.setBackgroundColor(Color.parseColor("#ffffff"));
                }
                // The rebind happens on the next layout pass, after pos is updated below, so every
                // row is finally styled from the new pos; the direct styling that follows gives
                // immediate feedback.
                adapter.notifyDataSetChanged();
                ImageView image = view.findViewById(R.id.image);
                LinearLayout lyn = view.findViewById(R.id.lyn);
                image.setVisibility(View.VISIBLE);
                lyn.setBackgroundColor(Color.parseColor("#f2f2f2"));
                // Only a new selection clears later steps; tapping the same item again keeps
                // price, tags and level-three picks but still fetches cars again.
                if (pos != position) {
                    pos = position;
                    FeaturesFragment.pos = -1;
                    UserPrefsActivity.StartPrice=null;
                    UserPrefsActivity.EndPrice=null;
                    UserPrefsActivity.PositionPrice=0;
                    UserPrefsActivity.customNewCarDataListTagsBudget=null;
                    UserPrefsActivity.userPreferencesItemsDataLevel2 =null;
                    UserPrefsActivity.customNewCarDataListTags=null;
                    UserPrefsActivity.customNewCarDataListTagsFeatured = null;

                    // Both level-three selections are replaced with new empty lists rather than
                    // cleared.
                    UserPrefsActivity.selectedLevel3 = new ArrayList<>();
                    BodyStyleFragment.selectedLevel3 = new ArrayList<>();
                }
                userPreferencesItemsData = userPreferencesItemsDataListLevel1.get(position);
                UserPrefsActivity.userPreferencesItemsDataLevel1 = userPreferencesItemsData;
                progressDialog.show();
                // Requests the car list for the chosen item's id; enqueue runs it asynchronously
                // and reports back through the callback below.
                Call<List<CustomNewCarData>> carDataCall = RetrofitBuilder.getRetrofitInstance().create(ApiInterface.class).CarsList(userPreferencesItemsData.getId());
                carDataCall.enqueue(new Callback<List<CustomNewCarData>>() {
                    @Override
                    public void onResponse(Call<List<CustomNewCarData>> call, Response<List<CustomNewCarData>> response) {
                        progressDialog.dismiss();
                        // Cars with a price of 0 or less are dropped; for prices 0, 150000 and -1
                        // only the 150000 car is kept. With a null body nothing is stored and the
                        // wizard stays on this step.
                        if (response != null && response.body() != null) {
                            List<CustomNewCarData> list = new ArrayList<>();
                            for (int i = 0; i < response.body().size(); i++) {
                                if (response.body().get(i).getPrice() > 0)
                                    list.add(response.body().get(i));
                            }
                            Utility.setCustomNewCarDataListTags(list);
                            UserPrefsActivity.customNewCarDataListTags = list;
                            UserPrefsActivity.ChangeCarsNumber(list.size());
                            // Simulates a tap on the activity's next button so a successful pick
                            // advances on its own.
                            UserPrefsActivity.next.performClick();
                        }
                    }

                    @Override
                    public void onFailure(Call<List<CustomNewCarData>> call, Throwable t) {
                        // On failure only the dialog closes; the selection and resets made above
                        // stay in place.
                        progressDialog.dismiss();
                    }
                });
            }
        }));
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
