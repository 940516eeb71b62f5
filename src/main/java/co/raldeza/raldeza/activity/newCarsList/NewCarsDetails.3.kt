package co.raldeza.raldeza.activity.newCarsList

import android.content.Intent
import android.os.Bundle
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.deal.OwnOffers.OwnOffersAcitivity
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.activity.userPrefs.FinalResultList
import co.raldeza.raldeza.adapter.CarVariantRecycleAdapter
import co.raldeza.raldeza.tools.RecyclerItemClickListener
import co.raldeza.raldeza.tools.Utility
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import io.swagger.client.model.CustomNewCarData

class NewCarsDetails : AppCompatActivity(), BasicsViewInterface, CustomnewCarsViewInterface {

    lateinit var carVariant: LinearLayout
    lateinit var carVariantList: List<CustomNewCarData>
    lateinit var carVariantRecycle: RecyclerView
    lateinit var carVariantRecycleAdapter: CarVariantRecycleAdapter
    lateinit var newCarsPresenter: CarsPresenter
    lateinit var own_offer: TextView
    lateinit var rateLyn: ConstraintLayout
    lateinit var scroll: NestedScrollView

    private var isOffer: String? = "false"
    private var from = ""
    private var origin = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val isAr = Utility.getIsAr()
        if (isAr)
            setContentView(R.layout.new_cars_details_ar)
        else
            setContentView(R.layout.new_cars_details)

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.setCurrentScreen(this, "NewCarDetails", "NewCarDetails")


        // Permits network and disk access on the main thread for the rest of this activity, so
        // such calls are not flagged by StrictMode.
        val policy = StrictMode.ThreadPolicy.Builder().permitAll().build()
        StrictMode.setThreadPolicy(policy)





        findView()
        scroll.scrollTo(0, 0)
        var back_btn: ImageView = findViewById(R.id.back_btn)
        back_btn.visibility = View.GONE
        back_btn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                var intent: Intent = Intent(this@NewCarsDetails, MainActivity::class.java);
                intent.flags = 0
                startActivity(intent)
            }

        });
        try {
            var intent = getIntent()
            var action = intent.action

            // No action means the screen was opened in-app with extras; ACTION_VIEW means it was
            // opened from a link.
            if (action == null) {
                Log.i("cc**********", "helllooooooo222222222")
                var nview = intent.getStringExtra("customNewCarData")

                if (!nview.isNullOrEmpty()) {
                    customNewCarData = Gson().fromJson(nview, CustomNewCarData::class.java)

                }
                // Starts empty, so sources other than FinalResult leave an initialized, empty
                // list.
                carVariantList = mutableListOf<CustomNewCarData>()
                isOffer = intent.getStringExtra("isOffer")

                // Both extras are required here: if either is missing, the !! throws, and the
                // catch below skips the rest of this branch.
                from = intent.getStringExtra("from")!!
                origin = intent.getStringExtra("origin")!!
                Log.i("cc**********", origin)

                // Variants are looked up by model id. "FinalResultAdvSearch" reads the
                // NewCarsListActivity map, and any other "FinalResult…" source reads the
                // FinalResultList map.
                if (from.startsWith("FinalResult")) {
                    if (from == "FinalResultAdvSearch") {
                        carVariantList = NewCarsListActivity.listGrouppedMapped[customNewCarData!!.model!!.id]!!
                    } else {
                        carVariantList = FinalResultList.listGroupedMapping[customNewCarData!!.model!!.id]!!
                    }





                    // The variant picker is shown only when the model has two or more variants.
                    if (carVariantList.size > 1) {

                        carVariantRecycleAdapter = CarVariantRecycleAdapter(this, carVariantList, customNewCarData!!.id, null)
                        carVariantRecycle.adapter = carVariantRecycleAdapter

                    } else {

                        carVariant.visibility = View.GONE
                    }


                } else {
                    carVariant.visibility = View.GONE

                }
                if (customNewCarData != null) {

                    initView()
                }

            } else if (action == Intent.ACTION_VIEW) {
                // Opened from a deep link: load the car by its id and close this screen.
                if (intent.data!!.getQueryParameter("id") != null && intent.data!!.getQueryParameter("id")!!.isNotEmpty()) {
                    var id = intent.data!!.getQueryParameter("id")
                    Log.i("cc**********", "helllooooooo")

                    newCarsPresenter.GetNewCarDetails(id!!, false, "", "deeplink")
                    finish()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // With more than one variant, every variant is sent as the "cars" JSON; otherwise only the
        // current car is sent.
        own_offer.setOnClickListener {
            val intent = Intent(this, OwnOffersAcitivity::class.java)
            var caridsList = ArrayList<CustomNewCarData>()
            if (carVariantList != null) {
               if (carVariantList.size > 1) {
                    caridsList.addAll(carVariantList)
                } else {
                    caridsList.add(customNewCarData!!)
                }
            } else {
                caridsList.add(customNewCarData!!)
            }


            intent.putExtra("cars", Gson().toJson(caridsList))
            startActivity(intent)
        }
        carVariantRecycle.addOnItemTouchListener(
            RecyclerItemClickListener(this, OnCreateItemListener(this))
        )
        rateLyn.setOnClickListener(OnCreateRateListener(this))

    }

    companion object {

        /**
         * Held in the companion, so the value set from the JSON extra is shared by every instance
         * of this screen.
         */
        lateinit var customNewCarData: CustomNewCarData
    }

}
