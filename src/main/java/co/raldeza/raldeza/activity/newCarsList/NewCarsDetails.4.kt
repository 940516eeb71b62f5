package co.raldeza.raldeza.activity.newCarsList

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.adapter.NewCarOfferFinanceRecycleAdapter
import co.raldeza.raldeza.adapter.OffersListCarDetailsRecycleAdapter
import co.raldeza.raldeza.tools.Utility
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.swagger.client.model.CustomCarOfferData
import io.swagger.client.model.FinanceProviderData
import io.swagger.client.model.OfferDetailsCarOfferData
import io.swagger.client.model.OfferDetailsdata
import io.swagger.client.model.OffersType
import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

// Fills in the specific details, the car's own offers and the finance providers once offer data arrives.
class NewCarsDetails : AppCompatActivity(), BasicsViewInterface, CustomnewCarsViewInterface {

    lateinit var own_offer: TextView
    private var currentOfferID: String = ""
    lateinit var offerDetails: LinearLayout
    lateinit var specificDetails: LinearLayout
    lateinit var specific: TextView
    lateinit var recycleOffersCars: RecyclerView
    lateinit var recycleFinance: RecyclerView

    lateinit var offersListCarDetailsRecycleAdapter: OffersListCarDetailsRecycleAdapter
    lateinit var offerFinanceRecycleAdapter: NewCarOfferFinanceRecycleAdapter
    lateinit var listOffers: List<OffersType>

    var isShowCurrentOffer = false
    override fun loadDataOffers(s: CustomCarOfferData?) {
        // The own-offer prompt is shown by default and hidden only when the car has at least one
        // offer.
        own_offer.visibility = View.VISIBLE
        s?.let {
            it.specificDetails?.let { specificMaiR ->
                if (specificMaiR.size > 0) {
                    var subspecific = ""
                    specificMaiR.forEach { specific_ ->
                        subspecific += Utility.getInstance().getValue(specific_.specificDetails)
                    }
                    if (subspecific.isNotEmpty()) {
                        // Double breaks are replaced before single ones so each gap becomes
                        // exactly one "/". For example, "A\n\nB\n" becomes "A/B/" and then "A/B"
                        // once trimmed.
                        var subspecific_ = subspecific.replace("\n\n", "/").replace("\n", "/")
                        // Only one trailing and one leading separator are dropped here, so text
                        // with several trailing breaks keeps the rest.
                        if (subspecific_.endsWith("/")) {
                            subspecific_ = subspecific_.substring(0, subspecific_.length - 1)
                        }
                        if (subspecific_.startsWith("/")) {
                            subspecific_ = subspecific_.replaceFirst("/", "")
                        }
                        // Arabic shows the entries on consecutive lines; other languages put a
                        // blank line between them. For example, "A/B" becomes "A\nB" or "A\n\nB".
                        if (Utility.getIsAr())
                            subspecific_ = subspecific_.replace("/", "\n")
                        else
                            subspecific_ = subspecific_.replace("/", "\n\n")
                        specific.text = subspecific_
                        specificDetails.visibility = View.VISIBLE
                    } else
                        specificDetails.visibility = View.GONE
                } else
                    specificDetails.visibility = View.GONE
            } ?: run {
                specificDetails.visibility = View.GONE
            }

            it.offers?.let {
                if (it.isNotEmpty()) {
                    own_offer.visibility = View.GONE
                    offerDetails.visibility = View.VISIBLE
                    isShowCurrentOffer = true
                    // Only the first entry of offers is used for the ID, the offer rows and the
                    // finance providers.
                    currentOfferID = (it[0] as OfferDetailsCarOfferData).carOfferID

                    val str = Utility.getInstance().getDataByKey(this, "all_offers_dealer", "")
                    listOffers = arrayListOf()
                    listOffers = Gson().fromJson<List<OffersType>>(
                        str,
                        object : TypeToken<List<OffersType>>() {}.type
                    )

                    // Move the zero-interest offer to the end of the list
                    val index =
                        (it[0] as OfferDetailsCarOfferData).offerDetails.indexOfFirst { it ->
                            (it as OfferDetailsdata).offerID == "0_interest"
                        }
                    // A single entry is already last, so the zero-interest offer is only moved
                    // when there are at least two.
                    if (index != -1) {
                        if (it.isNotEmpty() && (it[0] as OfferDetailsCarOfferData).offerDetails.size > 1) {
                            val offerDetails =
                                (it[0] as OfferDetailsCarOfferData).offerDetails[index]
                            (it[0] as OfferDetailsCarOfferData).offerDetails.removeAt(index)
                            if ((it[0] as OfferDetailsCarOfferData).offerDetails == null)
                                (it[0] as OfferDetailsCarOfferData).offerDetails = mutableListOf()
                            (it[0] as OfferDetailsCarOfferData).offerDetails.let {
                                it.add(
                                    it.size,
                                    offerDetails
                                )
                            }
                        }
                    }

                    // Offer types are looked up by key in the car's offer order. Offer IDs with no
                    // stored type are skipped, so this list can be shorter than the offer details
                    // passed with it.
                    val listOffersDealer = arrayListOf<OffersType>()
                    (it[0] as OfferDetailsCarOfferData).offerDetails.forEach { offerDetails ->
                        val indexOfFirst =
                            listOffers.indexOfFirst { (it as OffersType).key == offerDetails.offerID }
                        if (indexOfFirst != -1) {
                            listOffersDealer.add(listOffers[indexOfFirst])
                        }
                    }
                    // The offer details list goes to the adapter as is, including the reordering
                    // done above.
                    offersListCarDetailsRecycleAdapter = OffersListCarDetailsRecycleAdapter(
                        this,
                        listOffersDealer,
                        (it[0] as OfferDetailsCarOfferData).offerDetails as MutableList<OfferDetailsdata>,
                        null
                    )
                    recycleOffersCars.adapter = offersListCarDetailsRecycleAdapter

                    val allFinanceProvider =
                        Utility.getInstance().getDataByKey(this, "all_finance_provider", "")

                    // The finance list is only replaced when a stored provider value exists;
                    // otherwise the previous adapter stays.
                    allFinanceProvider?.let { json ->
                        val financeProviderData = Gson().fromJson<Array<FinanceProviderData>>(
                            json,
                            Array<FinanceProviderData>::class.java
                        ).asList() as MutableList<FinanceProviderData>

                        // Each finance company takes the first stored provider with the same key.
                        // Companies with no match are left out, and the company order is kept.
                        var listFinanceProviderDealer =
                            arrayListOf<FinanceProviderData>()

                        (it[0] as OfferDetailsCarOfferData).financeCompanies.forEach { fcomp ->
                            val filter =
                                StreamSupport.stream(financeProviderData)
                                    .filter { value -> value.key == fcomp.key }
                                    .collect(Collectors.toList())
                            if (filter.isNotEmpty())
                                listFinanceProviderDealer.add(filter[0])
                        }

                        offerFinanceRecycleAdapter = NewCarOfferFinanceRecycleAdapter(
                            this, listFinanceProviderDealer,
                            null
                        )
                        recycleFinance.adapter =
                            offerFinanceRecycleAdapter
                    }
                } else {
                    own_offer.visibility = View.VISIBLE
                    offerDetails.visibility = View.GONE
                }
            }
                ?: run {
                own_offer.visibility = View.VISIBLE
                offerDetails.visibility = View.GONE
            }

        } ?: run {
            // Without any offer data, both detail sections are hidden and only the own-offer
            // prompt stays visible.
            own_offer.visibility = View.VISIBLE
            offerDetails.visibility = View.GONE
            specificDetails.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
