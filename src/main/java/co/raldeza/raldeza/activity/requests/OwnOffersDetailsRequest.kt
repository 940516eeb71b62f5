/*
 * Shows the details of one offer request that arrives as a JSON string in the "offers" intent
 * extra. onCreate picks the Arabic or English layout, binds the views, sets up two lists and
 * parses the extra into OfferRequestData. finalResult then fills the header, price, offers list,
 * finance providers, trade-in section and car image. Offer types and finance providers come from
 * JSON cached under "all_offers" and "all_finance_provider" and are matched against the keys and
 * ids stored in the request. finalResult needs the views bound in onCreate first, because every
 * view field is lateinit.
 */
package co.raldeza.raldeza.activity.requests

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.WebViewActivity
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.adapter.OfferFinanceConfirmRecycleAdapter
import co.raldeza.raldeza.adapter.OffersListSuccessRecycleAdapter
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.ToolsLoadImages
import co.raldeza.raldeza.tools.Utility

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.swagger.client.model.FinanceProviderData
import io.swagger.client.model.OfferRequestData
import io.swagger.client.model.OffersType

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

/**
 * Screen for a single offer request, fed entirely from the "offers" extra.
 */
class OwnOffersDetailsRequest : AppCompatActivity() {
    lateinit var offerFinanceRecycleAdapter: OfferFinanceConfirmRecycleAdapter
    lateinit var financeProviderDataList: MutableList<FinanceProviderData>
    lateinit var recycleFinance: RecyclerView
    lateinit var policy: TextView
    lateinit var MILEAGE: TextView
    lateinit var listOffers: List<OffersType>
    lateinit var ownOffersResultOffersRecycleAdapter: OffersListSuccessRecycleAdapter
    lateinit var recycleOffers: RecyclerView
    lateinit var price: TextView
    lateinit var image: ImageView
    lateinit var tradeInCar: LinearLayout
    lateinit var tradeLine: View
    lateinit var make: TextView
    lateinit var model: TextView
    lateinit var modelYear: TextView
    lateinit var body: TextView
    lateinit var conditions: TextView
    lateinit var reqDate: TextView
    lateinit var reqID: TextView
    lateinit var titleCar: TextView
    lateinit var offerRequestData: OfferRequestData


    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tools.setSystemBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary))
        val isAr = Utility.getIsAr()
        setContentView(if (isAr) R.layout.own_offer_activity_result_ar else R.layout.own_offer_activity_result_en)
        // Tapping this image opens MainActivity. Setting flags to 0 starts it with no extra launch
        // flags.
        findViewById<ImageView>(R.id.imageAnimationImportCard).setOnClickListener {
            val intent = Intent(this@OwnOffersDetailsRequest, MainActivity::class.java)
            intent.flags = 0
            startActivity(intent)
        }
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.title = null
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val back = resources.getDrawable(R.drawable.ic_arrow_back_black_24dp)
        // The back arrow is tinted with colorIconsTints so it matches the menu icons tinted in
        // onCreateOptionsMenu.
        back.setColorFilter(resources.getColor(R.color.colorIconsTints), PorterDuff.Mode.SRC_ATOP)
        supportActionBar!!.setHomeAsUpIndicator(back)
        tradeLine = findViewById<View>(R.id.tradeLine)
        tradeInCar = findViewById<View>(R.id.tradeInCar) as LinearLayout
        make = findViewById(R.id.make)
        model = findViewById(R.id.model)
        modelYear = findViewById(R.id.modelYear)
        MILEAGE = findViewById(R.id.MILEAGE)
        body = findViewById(R.id.body)
        conditions = findViewById(R.id.conditions)
        reqDate = findViewById(R.id.reqDate)
        reqID = findViewById(R.id.reqID)
        policy = findViewById(R.id.policy)
        titleCar = findViewById(R.id.makeTxt)
        price = findViewById(R.id.startingPrice)
        image = findViewById(R.id.image)
        recycleOffers = findViewById(R.id.recycleOffers)
        recycleOffers.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.VERTICAL
        }

        recycleFinance = findViewById(R.id.recycleFinance)
        recycleFinance.layoutManager = LinearLayoutManager(this).apply {
            orientation = RecyclerView.HORIZONTAL
            // In Arabic the horizontal provider list is reversed so it starts from the right.
            if (Utility.getIsAr()) reverseLayout = true
        }
        offerRequestData =
            Gson().fromJson(intent.getStringExtra("offers"), OfferRequestData::class.java)
        // Gson returns null when the extra is missing, so finalResult runs only when a request was
        // passed.
        if (offerRequestData != null) finalResult(offerRequestData)
        policy.setOnClickListener {
            val intent = Intent(this@OwnOffersDetailsRequest, WebViewActivity::class.java)
            intent.putExtra("value", "Terms")
            startActivity(intent)
        }
    }

    /**
     * Fills every section of the screen from one request. The offers and finance parts run only
     * when offerDetails is non-empty. If it is empty, recycleFinance keeps the visibility set in
     * the layout.
     */
    fun finalResult(offerRequestData: OfferRequestData) {
        // The formatter uses the US locale so the decimal separator is always "." before the
        // replace below turns it into ",". The pattern "0.###" prints at most three fraction
        // digits.
        val df = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
        df.applyPattern("0.###")
        reqID.text = offerRequestData.requestcode
        reqDate.text = Utility.getInstance().formatDate(offerRequestData.creationDate)
        titleCar.text = Utility.getInstance().getValue(offerRequestData.car.title)
        // Prices above 1000 are divided by 1000 before formatting. For example 25000 becomes 25
        // before getFormatedAmount is applied.
        if (offerRequestData.car.price > 1000) {
            price.text = (if (Utility.getIsAr()) Utility.getInstance()
                .getFormatedAmount(offerRequestData.car.price / 1000) + " دك" else Utility.getInstance()
                .getFormatedAmount(offerRequestData.car.price / 1000) + " KD").replace(".", ",")
        } else {
            // Prices of 1000 or less are rounded to a whole number first, so 850.6 is shown as
            // "851 KD", or with the Arabic suffix.
            price.text = (if (Utility.getIsAr()) df.format(
                Math.round(offerRequestData.car.price)
            ) + " دك" else df.format(Math.round(offerRequestData.car.price)) + " KD").replace(
                ".",
                ","
            )
        }

        if (offerRequestData.offerDetails.size > 0) {
            // Only the map keys are used here. They name the offer types attached to this request.
            val offerKeys = ArrayList<String>()
            for (entry in offerRequestData.offerDetails.entries) {
                val key = entry.key
                val value = entry.value
                offerKeys.add(key)

            }
            val dataAllOffers = Utility.getInstance().getDataByKey(this, "all_offers", "")
            listOffers = java.util.ArrayList()
            val typeListOffer = object : TypeToken<List<OffersType>>() {}.type

            listOffers = Gson().fromJson(dataAllOffers, typeListOffer)
            val listOffersFinal = arrayListOf<OffersType>()
            // The result follows the order of offerDetails. Keys with no matching entry in the
            // cached offers list are dropped silently.
            for (i in offerKeys) {
                var indx = listOffers.indexOfFirst { it.key == i }
                if (indx != -1) listOffersFinal.add(listOffers[indx])
            }
            // the zero-interest offer is always shown last
            if (offerRequestData.offerDetails.containsKey("0_interest") && listOffersFinal.any { it.key == "0_interest" }) {
                val indexInterest = listOffersFinal.indexOfFirst { it.key == "0_interest" }
                val obj = listOffersFinal[indexInterest]
                listOffersFinal.removeAt(indexInterest)
                listOffersFinal.add(listOffersFinal.size, obj)
            }
            ownOffersResultOffersRecycleAdapter =
                OffersListSuccessRecycleAdapter(this, listOffersFinal, null)
            recycleOffers.adapter = ownOffersResultOffersRecycleAdapter

            // Finance providers appear only for zero-interest requests. Otherwise the list is
            // hidden.
            if (offerRequestData.offerDetails.containsKey("0_interest")) {
                recycleFinance.visibility = View.VISIBLE
                val dataFinanceProviders =
                    Utility.getInstance().getDataByKey(this, "all_finance_provider", "")
                // If nothing is cached, the list stays visible but gets no adapter, so it shows
                // nothing.
                if (!dataFinanceProviders.isNullOrEmpty()) {

                    financeProviderDataList = Gson().fromJson<Array<FinanceProviderData>>(
                        dataFinanceProviders, Array<FinanceProviderData>::class.java
                    ).asList() as MutableList<FinanceProviderData>
                    if (financeProviderDataList != null) {
                        val statisticsFilter = ArrayList<FinanceProviderData>()
                        // Each id in financeCompanies keeps the first provider with that id, in
                        // financeCompanies order. Ids with no cached provider are skipped, and a
                        // repeated id adds the same provider twice.
                        for (i in offerRequestData.financeCompanies) {
                            val findF =
                                StreamSupport.stream(financeProviderDataList).filter { item -> item.id == i }
                                    .collect(Collectors.toList())
                            if (!findF.isEmpty()) {
                                statisticsFilter.add(findF[0])
                            }
                        }
                        offerFinanceRecycleAdapter =
                            OfferFinanceConfirmRecycleAdapter(this, statisticsFilter, null)
                        recycleFinance.adapter = offerFinanceRecycleAdapter
                    }
                }
            } else recycleFinance.visibility = View.GONE
        }
        // With no trade-in car, both the section and its separator line are hidden.
        if (offerRequestData.tradeInCar != null) {
            tradeInCar.visibility = View.VISIBLE
            make.text = Utility.getInstance().getValue(
                offerRequestData.tradeInCar.brand.name
            )
            model.text = Utility.getInstance()
                .getValue(offerRequestData.tradeInCar.model.name)
            // The model year is converted to an integer, so a value such as 2019.0 shows as
            // "2019".
            modelYear.text = offerRequestData.tradeInCar.modelYear.toInt().toString()
            // The mileage text goes through removeLastChars with ".0".
            MILEAGE.text =
                Utility.getInstance().removeLastChars(offerRequestData.tradeInCar.mileage, ".0")
            conditions.text =
                if (Utility.getIsAr()) offerRequestData.tradeInCar.carCondition.arabicName
                else offerRequestData.tradeInCar.carCondition.englishName
        } else {
            tradeInCar.visibility = View.GONE
            tradeLine.visibility = View.GONE

        }

        // The screen width returned by getWidth is passed as the size argument for the image
        // resize.
        val height = Utility.getInstance().getWidth(this)
        ToolsLoadImages.displayImageViewWithBitmapResize(
            this,
            image,
            null,
            height,
            20,
            if (!offerRequestData.car.modelID.isNullOrEmpty()) Utility.getInstance()
                .getCarsImage(this, offerRequestData.car.modelID) else ""
        )
    }

    /**
     * Inflates the basic menu and tints its icons to match the back arrow.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_basic, menu)
        Tools.changeMenuIconColor(menu, resources.getColor(R.color.colorIconsTints))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up button closes this screen instead of navigating to a parent. The
            // call still falls through to the superclass.
            android.R.id.home -> finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
