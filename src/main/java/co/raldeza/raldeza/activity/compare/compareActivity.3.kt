package co.raldeza.raldeza.activity.compare

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.adapter.CompareNewCarsDetailsRecycleAdapter
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.ToolsStats
import co.raldeza.raldeza.tools.Utility
import io.swagger.client.model.CompareCustomModel
import io.swagger.client.model.CustomNewCarData
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

/**
 * Selection state and views live in the companion object, so they are shared by every instance of
 * this activity and outlive any single one.
 */
class compareActivity : AppCompatActivity(), BasicsViewInterface {

    companion object {
        lateinit var listDimensions: List<CompareCustomModel>
        lateinit var listConvienience: List<CompareCustomModel>
        lateinit var listParking: List<CompareCustomModel>
        lateinit var listIntertainment: List<CompareCustomModel>
        lateinit var listSafety: List<CompareCustomModel>
        lateinit var adapter: CompareNewCarsDetailsRecycleAdapter
        lateinit var priceCars1: TextView
        lateinit var priceCars2: TextView
        var cars1DetailsSelected: CustomNewCarData? = null
        var cars2DetailsSelected: CustomNewCarData? = null

        /**
         * Fills the first comparison slot. The spec tables and tracking only run once both slots
         * hold a car, so the first pick alone only shows its header.
         */
        fun UpdateCars1(value: CustomNewCarData) {
            cars1DetailsSelected = value
            addCars1!!.visibility = View.GONE
            topValueLyn!!.visibility = View.VISIBLE
            var image = ""
            if (!value.model.id.isNullOrEmpty()) {
                image = Utility.getInstance().getCarsImage(appactivity, value.model.id)
                path = image
            }
            Tools.displayImageViewOriginal(appactivity, cars1, path)
            titleValue1!!.text = Utility.getInstance().getValue(value.title)
            priceCars1!!.visibility = View.VISIBLE
            // Locale.US fixes "." as the decimal separator whatever the device locale, so the
            // replace below always finds it and turns it into ",". "0.###" means no grouping and
            // at most three decimals.
            val formatter = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
            formatter.applyPattern("0.###")
            // A price of zero or less leaves the price label visible but with its old text.
            if (value.price > 0) {
                if (value.price > 1000) {
                    priceCars1!!.text = ((if (Utility.getIsAr()) Utility.getInstance()
                            .getFormatedAmount(value
                            .price / 1000) + " دك" else (Utility.getInstance()
                            .getFormatedAmount(value
                            .price / 1000) + " KD"))!!.replace(".", ","))
                } else {
                    // Prices up to 1000 are rounded to a whole number before formatting, so 950.4
                    // shows as "950 KD".
                    priceCars1!!.text = ((if (Utility.getIsAr())  formatter.format(Math
                            .round(value
                            .price)) + " دك" else (formatter.format(Math
                            .round(value
                            .price)) + " KD"))!!.replace(".", ","))
                }
            }
            materialRatingBarCar1!!.visibility = View.VISIBLE
            reviewValuesCar1!!.visibility = View.VISIBLE
            interested1!!.visibility = View.VISIBLE
            materialRatingBarCar1!!.numStars = 5
            // The review value is truncated, not rounded, so 4.9 sets a progress of 4.
            materialRatingBarCar1!!.setProgress(value.reviewValue.toFloat().toInt())
            materialRatingBarCar1!!.setClickable(false)
            reviewValuesCar1!!.text = value.reviewCount.toInt().toString() + " " + if (Utility.getIsAr()) "تقييم" else "reviews"
            // The tracking ids are always "first:second", for both car ids and dealer ids. Which
            // slot changed does not alter the order.
            if (cars1DetailsSelected != null && cars2DetailsSelected != null) {
                val carsDetailIds = (cars1DetailsSelected!!.id
                    .toString() + ":" + cars2DetailsSelected!!.id)
                val dealerId1Ids = (cars1DetailsSelected!!.dealer.id
                    .toString() + ":" + cars2DetailsSelected!!.dealer.id)
                ToolsStats.trackInteraction(appactivity, "Cars", "Compare", "Cars", carsDetailIds, dealerId1Ids)
                // These rebuilds fill listAr and listEn, which the adapter below reads, so they
                // must run first.
                UpdateListDetailsMainFact()
                UpdateListIntertiorDetails()
                UpdateListExteriorDetails()
                UpdateListEngineDetails()
                UpdateListFuelDetails()
                UpdateListParkingDetails()
                UpdateListInfotainementDetails()
                UpdateListConvienienceDetails()
                UpdateListSafetyDetails()
                UpdateListDimensionDetails()
                recycle!!.visibility = View.VISIBLE
                // A new adapter is built on each call. The !! throws if appactivity is null.
                adapter = appactivity?.let { CompareNewCarsDetailsRecycleAdapter(appactivity, if (Utility.getIsAr()) listAr else listEn, null, 1) }!!
                recycle!!.adapter = adapter
            }
        }

        /**
         * Mirror of UpdateCars1 for the second slot.
         */
        fun UpdateCars2(value: CustomNewCarData) {
            cars2DetailsSelected = value
            addCars2!!.visibility = View.GONE
            topValueLyn!!.visibility = View.VISIBLE
            var image = ""
            if (!value.model.id.isNullOrEmpty()) {
                image = Utility.getInstance().getCarsImage(appactivity, value.model.id)
                path = image
            }
            Tools.displayImageViewOriginal(appactivity, cars2, path)
            titleValue2!!.text = Utility.getInstance().getValue(value.title)
            priceCars2!!.visibility = View.VISIBLE
            val formatter = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
            formatter.applyPattern("0.###")
            if (value.price > 0) {
                if (value.price > 1000) {
                    priceCars2!!.text = ((if (Utility.getIsAr()) Utility.getInstance()
                            .getFormatedAmount(value
                            .price / 1000) + " دك" else (Utility.getInstance()
                            .getFormatedAmount(value
                            .price / 1000) + " KD"))!!.replace(".", ","))
                } else {
                    priceCars2!!.text = ((if (Utility.getIsAr())  formatter.format(Math
                            .round(value
                            .price)) + " دك" else (formatter.format(Math
                            .round(value
                            .price)) + " KD"))!!.replace(".", ","))
                }
            }
            reviewValuesCar2!!.visibility = View.VISIBLE
            materialRatingBarCar2!!.visibility = View.VISIBLE
            interested2!!.visibility = View.VISIBLE
            materialRatingBarCar2!!.numStars = 5
            materialRatingBarCar2!!.setProgress(value.reviewValue.toFloat().toInt())
            materialRatingBarCar2!!.setClickable(false)
            reviewValuesCar2!!.text = value.reviewCount.toInt().toString() + " " + if (Utility.getIsAr()) "تقييم" else "reviews"
            if (cars1DetailsSelected != null && cars2DetailsSelected != null) {
                val carsDetailIds = (cars1DetailsSelected!!.id
                    .toString() + ":" + value.id)
                val dealerIds = (cars1DetailsSelected!!.dealer.id
                    .toString() + ":" + cars2DetailsSelected!!.dealer.id)
                ToolsStats.trackInteraction(appactivity, "Cars", "Compare", "Cars", carsDetailIds, dealerIds)
                UpdateListDetailsMainFact()
                UpdateListIntertiorDetails()
                UpdateListExteriorDetails()
                UpdateListEngineDetails()
                UpdateListFuelDetails()
                UpdateListParkingDetails()
                UpdateListInfotainementDetails()
                UpdateListConvienienceDetails()
                UpdateListSafetyDetails()
                UpdateListDimensionDetails()
                recycle!!.visibility = View.VISIBLE
                adapter = appactivity?.let { CompareNewCarsDetailsRecycleAdapter(appactivity, if (Utility.getIsAr()) listAr else listEn, null, 1) }!!
                recycle!!.adapter = adapter
            }
        }
    }
}
