package co.raldeza.raldeza.activity.compare

import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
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

class compareFragment : Fragment(), BasicsViewInterface {


    companion object {
        /**
         * These are static, so they outlive any single fragment, and reading one before it is
         * assigned throws.
         */
        lateinit var listConvienience: MutableList<CompareCustomModel>
        lateinit var listSafety: MutableList<CompareCustomModel>
        lateinit var listDimensions: MutableList<CompareCustomModel>
        lateinit var emptyRelative: RelativeLayout

        fun newInstance(): compareFragment {
            // The companion functions below work on this shared instance, so only the most
            // recently created fragment is updated.
            fragment = compareFragment()
            return fragment
        }

        fun UpdateCars1(value: CustomNewCarData) {
            cars1DetailsSelected = value
            AddCars1.visibility = View.GONE
            topValueLyn.visibility = View.VISIBLE

            // When the model id is null or empty, path keeps its previous value, which either slot
            // may have set.
            if (value.model.id != null && !value.model.id.isNullOrEmpty()) {
                path = Utility.getInstance().getCarsImage(appactivity,value.model.id)
            }
            Tools.displayImageViewOriginal(appactivity, Cars1, path)
            priceCars1.visibility = View.VISIBLE
            val numberFormat: DecimalFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
            numberFormat.applyPattern("0.###")
            // Prices above 1000 are shown in thousands
            if (value.price > 0) {
                // For example, 12500 is passed on as 12.5, and every "." in the result is then
                // turned into ",".
                if (value.price > 1000) {
                    priceCars1.text = if (Utility.getIsAr()) (Utility.getInstance().getFormatedAmount(value.price / 1000.0) + " دك").replace(".", ",") else (Utility.getInstance().getFormatedAmount(value.price / 1000.0) + " KD").replace(".", ",")
                } else {
                    // The price is rounded to a whole number first, so 999.6 shows as "1000 KD".
                    priceCars1.text = if (Utility.getIsAr()) numberFormat.format(Math.round(value.price)).replace(".", ",") + " دك" else numberFormat.format(Math.round(value.price)).replace(".", ",") + " KD"
                }
            }
            TitleValue1.text = Utility.getInstance().getValue(value.title)

            MaterialRatingBarCar1.visibility = View.VISIBLE
            ReviewValuesCar1.visibility = View.VISIBLE
            Interested1.visibility = View.VISIBLE
            MaterialRatingBarCar1.numStars = 5
            // The fractional part is dropped, so 3.7 sets progress to 3.
            MaterialRatingBarCar1.progress = value.reviewValue.toFloat().toInt()
            MaterialRatingBarCar1.isClickable = false
            ReviewValuesCar1.text = (value.reviewCount.toInt().toString()) + " " + (if (Utility.getIsAr()) "تقييم" else "reviews")


            emptyRelative.visibility = View.GONE

            // Runs only once both slots hold a car, so whichever of UpdateCars1 and UpdateCars2 is
            // called second builds the comparison, and every later change to either slot rebuilds
            // it.
            if(cars1DetailsSelected!=null && cars2DetailsSelected!=null)
            {
                emptyRelative.visibility = View.GONE
                // Both labels are colon-joined pairs in slot order: car ids, then dealer ids.
                ToolsStats.trackInteraction(appactivity,"Cars","Compare","Cars","${cars1DetailsSelected!!.id}:${cars2DetailsSelected!!.id}","${cars1DetailsSelected!!.dealer.id}:${cars2DetailsSelected!!.dealer.id}")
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

                recycle.visibility = View.VISIBLE
                // The !! throws a NullPointerException when appactivity is null.
                adapter = appactivity?.let { CompareNewCarsDetailsRecycleAdapter(appactivity, if (Utility.getIsAr()) listAr else listEn, null, 1) }!!
                recycle.adapter = adapter
            }

        }


        fun UpdateCars2(value: CustomNewCarData) {
            cars2DetailsSelected = value
            AddCars2.visibility = View.GONE
            topValueLyn.visibility = View.VISIBLE
            if (value.model.id != null && !value.model.id.isNullOrEmpty()) {
                path = Utility.getInstance().getCarsImage(appactivity,value.model.id)
            }

            Tools.displayImageViewOriginal(appactivity, Cars2, path)
            priceCars2.visibility = View.VISIBLE
            val numberFormat: DecimalFormat = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
            numberFormat.applyPattern("0.###")
            if (value.price > 0) {
                if (value.price > 1000) {
                    priceCars2.text = if (Utility.getIsAr()) (Utility.getInstance().getFormatedAmount(value.price / 1000.0) + " دك").replace(".", ",") else (Utility.getInstance().getFormatedAmount(value.price / 1000.0) + " KD").replace(".", ",")
                } else {
                    // This price is not rounded, so "0.###" keeps up to three decimals: 850.25
                    // becomes "850.25", then "850,25 KD".
                    priceCars2.text = if (Utility.getIsAr()) (numberFormat.format(value.price) + " دك").replace(".", ",") else (numberFormat.format(value.price) + " KD").replace(".", ",")
                }
            }
            TitleValue2.text = Utility.getInstance().getValue(value.title)

            ReviewValuesCar2.visibility = View.VISIBLE
            MaterialRatingBarCar2.visibility = View.VISIBLE
            Interested2.visibility = View.VISIBLE
            MaterialRatingBarCar2.numStars = 5
            MaterialRatingBarCar2.progress = value.reviewValue.toFloat().toInt()
            MaterialRatingBarCar2.isClickable = false
            ReviewValuesCar2.text = (value.reviewCount.toInt().toString()) + " " + (if (Utility.getIsAr()) "تقييم" else "reviews")

            emptyRelative.visibility = View.GONE

            if(cars1DetailsSelected!=null && cars2DetailsSelected!=null)
            {
                emptyRelative.visibility = View.GONE
                ToolsStats.trackInteraction(appactivity,"Cars","Compare","Cars","${cars1DetailsSelected!!.id}:${cars2DetailsSelected!!.id}","${cars1DetailsSelected!!.dealer.id}:${cars2DetailsSelected!!.dealer.id}")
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

                recycle.visibility = View.VISIBLE
                adapter = appactivity?.let { CompareNewCarsDetailsRecycleAdapter(appactivity, if (Utility.getIsAr()) listAr else listEn, null, 1) }!!
                recycle.adapter = adapter
            }

        }

    }




}
