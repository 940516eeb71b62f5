package co.raldeza.raldeza.activity.compare

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Utility
import io.swagger.client.model.CompareCustomModel
import io.swagger.client.model.CustomColorsCarData
import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.CustomTrimsCarData
import java.util.ArrayList

/**
 * All comparison state lives in the companion object, so it is shared by every instance and kept
 * as long as the process lives.
 */
class compareActivity : AppCompatActivity(), BasicsViewInterface {

    lateinit var name: TextView
    private lateinit var models: TextView
    private lateinit var year: TextView
    private lateinit var price: TextView
    private lateinit var img_car: ImageView
    private lateinit var container: RecyclerView

    companion object {
        /**
         * The cars1* and cars2* fields mirror each other: the first car fills valueCar1 and the
         * second fills valueCar2 in every row built below.
         */
        var cars1DetailsSelected: CustomNewCarData? = null
        var cars1TrimsSelected: CustomTrimsCarData? = null
        var cars1ColorSelected: CustomColorsCarData? = null
        var cars1YearSelected: String? = null

        var cars2DetailsSelected: CustomNewCarData? = null
        var cars2TrimsSelected: CustomTrimsCarData? = null
        var cars2ColorSelected: CustomColorsCarData? = null
        var cars2YearSelected: String? = null
        var COMPARABLE: Boolean = false
        var FROM_COMPARE_CARS1 = "FROM_COMPARE_CARS1"
        var FROM_COMPARE_CARS2 = "FROM_COMPARE_CARS2"

        /**
         * listEn and listAr are parallel section headings. Remove a heading from both lists
         * together so the same index means the same section in each language.
         */
        var  listEn: MutableList<String> = mutableListOf("Basic Information",
        "Engine Details")
        var listAr: MutableList<String> = mutableListOf("معلومات أساسية", "المحرّك")

        var listBasic: MutableList<CompareCustomModel> = ArrayList()
        var listEngine: MutableList<CompareCustomModel> = ArrayList()
        var listEquipments: MutableList<MutableList<CompareCustomModel>> = ArrayList()

        var listExteriorSafety1: MutableList<CompareCustomModel> = ArrayList()
        var listExteriorSafety2: MutableList<CompareCustomModel> = ArrayList()

        var listInteriorSafety1: MutableList<CompareCustomModel> = ArrayList()
        var listInteriorSafety2: MutableList<CompareCustomModel> = ArrayList()

        var listActiveSafety1: MutableList<CompareCustomModel> = ArrayList()
        var listActiveSafety2: MutableList<CompareCustomModel> = ArrayList()

        var listOutsideSafety1: MutableList<CompareCustomModel> = ArrayList()
        var listOutsideSafety2: MutableList<CompareCustomModel> = ArrayList()

        var listPassiveSafety1: MutableList<CompareCustomModel> = ArrayList()
        var listPassiveSafety2: MutableList<CompareCustomModel> = ArrayList()

        var listMultimedia1: MutableList<CompareCustomModel> = ArrayList()
        var listMultimedia2: MutableList<CompareCustomModel> = ArrayList()

        var listAirColdControle1: MutableList<CompareCustomModel> = ArrayList()
        var listAirColdControle2: MutableList<CompareCustomModel> = ArrayList()

        private fun UpdateListBasic(context: Context) {
            // The lists alternate car 1 and car 2 per category, so index 2k is car 1 and 2k+1 is
            // car 2. The list holds the current list objects, so rebuild it after any of them is
            // reassigned.
            listEquipments = mutableListOf(
                listExteriorSafety1, listExteriorSafety2,
                listInteriorSafety1, listInteriorSafety2,
                listActiveSafety1, listActiveSafety2,
                listOutsideSafety1, listOutsideSafety2,
                listPassiveSafety1, listPassiveSafety2,
                listMultimedia1, listMultimedia2, listAirColdControle1, listAirColdControle2,)
            // Replaced on each call rather than appended to, so repeated calls do not duplicate
            // rows. Rows come out as Make, Model, Year, Price, Trim.
            listBasic = ArrayList()
            var model = CompareCustomModel()
            model.title["En"] = "Make"
            model.title["Ar"] = "ماركة"
            model.valueCar1 = cars1DetailsSelected?.make?.toString()?.let { item ->
                item
                    .filter {
                        // && binds tighter than ||. This keeps letters, digits, space characters
                        // and the listed punctuation, so "Mercedes-Benz\n" becomes
                        // "Mercedes-Benz".
                        it.isLetterOrDigit() && !it.isWhitespace() || it.isSpaceChar() || it in "-_?.!'&"
                    }
            }?.map { char ->
                char }?.joinToString("")
            model.valueCar2 = cars2DetailsSelected?.make?.toString()?.let { item ->
                item
                    .filter {
                        it.isLetterOrDigit() && !it.isWhitespace() || it.isSpaceChar() || it in "-_?.!'&"
                    }
            }?.map { char ->
                char }?.joinToString("")
            listBasic.add(model)

            model = CompareCustomModel()
            model.title["En"] = "Model"
            model.title["Ar"] = "موديل"
            model.valueCar1 = cars1DetailsSelected?.model
            model.valueCar2 = cars2DetailsSelected?.model

            listBasic.add(model)

            model = CompareCustomModel()
            model.title["En"] = "Year"
            model.title["Ar"] = "سنة"
            model.valueCar1 = cars1DetailsSelected?.modelYear?.toString()
            model.valueCar2 = cars2DetailsSelected?.modelYear?.toString()
            listBasic.add(model)

            model = CompareCustomModel()
            model.title["En"] = "Price"
            model.title["Ar"] = "السعر"
            model.valueCar1 = cars1TrimsSelected?.listedPrice?.toString()
            model.valueCar2 = cars2TrimsSelected?.listedPrice?.toString()
            listBasic.add(model)

            model = CompareCustomModel()
            model.title["En"] = "Trim"
            model.title["Ar"] = "مواصفة"
            // Only "en" and "ar" pick a trim name; any other value leaves the trim null for that
            // car.
            model.valueCar1 = when (LANGUAGE) {
                "en" -> {
                    cars1TrimsSelected?.nameEn?.toString()
                }
                "ar" -> {
                    cars1TrimsSelected?.nameAr?.toString()
                }
                else -> {
                    null
                }
            }

            model.valueCar2 = when (LANGUAGE) {
                "en" -> {
                    cars2TrimsSelected?.nameEn?.toString()
                }
                "ar" -> {
                    cars2TrimsSelected?.nameAr?.toString()
                }
                else -> {
                    null
                }
            }
            listBasic.add(model)
        }

        @JvmStatic
        fun UpdateListEngineDetails() {
            // This assigns a new list, so anything still holding the previous list does not see
            // these rows.
            listEngine = ArrayList()

            var model = CompareCustomModel()
            model.title["En"] = "Max Speed (km/hr)"
            model.title["Ar"] = "أقصى سرعة (كلم / ساعة)"
            // A null or empty value becomes "-", so the clean-up below can tell which rows have
            // nothing to show.
            model.valueCar1 = if (cars1DetailsSelected?.trim?.engineDetails?.maxSpeed.isNullOrEmpty()) "-" else cars1DetailsSelected?.trim?.engineDetails?.maxSpeed
            model.valueCar2 = if (cars2DetailsSelected?.trim?.engineDetails?.maxSpeed.isNullOrEmpty()) "-" else cars2DetailsSelected?.trim?.engineDetails?.maxSpeed
            listEngine.add(model)

            model = CompareCustomModel()
            model.title["En"] = "Acceleration 0 to 100 (Seconds)"
            model.title["Ar"] = "التسارع من 0 إلى 100 (ثانية)"
            model.valueCar1 = if (cars1DetailsSelected?.trim?.engineDetails?.acceleration0to100.isNullOrEmpty()) "-" else cars1DetailsSelected?.trim?.engineDetails?.acceleration0to100
            model.valueCar2 = if (cars2DetailsSelected?.trim?.engineDetails?.acceleration0to100.isNullOrEmpty()) "-" else cars2DetailsSelected?.trim?.engineDetails?.acceleration0to100
            listEngine.add(model)

            model = CompareCustomModel()
            model.title["En"] = "Horse Power"
            model.title["Ar"] = "قوة المحرّك"
            model.valueCar1 = if (cars1DetailsSelected?.trim?.engineDetails?.horsePower.isNullOrEmpty()) "-" else cars1DetailsSelected?.trim?.engineDetails?.horsePower
            model.valueCar2 = if (cars2DetailsSelected?.trim?.engineDetails?.horsePower.isNullOrEmpty()) "-" else cars2DetailsSelected?.trim?.engineDetails?.horsePower
            listEngine.add(model)

            model = CompareCustomModel()
            model.title["En"] = "Transmission"
            model.title["Ar"] = "ناقل الحركة"
            // The placeholder is also used when getValue returns null or "" for the transmission
            // name.
            model.valueCar1 = if (Utility.getInstance().getValue(cars1DetailsSelected?.trim?.engineDetails?.transmission?.name).isNullOrEmpty()) "-" else Utility.getInstance().getValue(cars1DetailsSelected?.trim?.engineDetails?.transmission?.name)
            model.valueCar2 = if (Utility.getInstance().getValue(cars2DetailsSelected?.trim?.engineDetails?.transmission?.name).isNullOrEmpty()) "-" else Utility.getInstance().getValue(cars2DetailsSelected?.trim?.engineDetails?.transmission?.name)
            listEngine.add(model)

            model = CompareCustomModel()
            model.title["En"] = "Number Of Cylinders"
            model.title["Ar"] = "عدد الصمامات"
            model.valueCar1 = if (cars1DetailsSelected?.trim?.engineDetails?.numberOfCylinders.isNullOrEmpty()) "-" else cars1DetailsSelected?.trim?.engineDetails?.numberOfCylinders
            model.valueCar2 = if (cars2DetailsSelected?.trim?.engineDetails?.numberOfCylinders.isNullOrEmpty()) "-" else cars2DetailsSelected?.trim?.engineDetails?.numberOfCylinders
            listEngine.add(model)

            model = CompareCustomModel()
            model.title["En"] = "Cylinder Layout"
            model.title["Ar"] = "شكل الصمامات"
            model.valueCar1 = if (cars1DetailsSelected?.trim?.engineDetails?.cylindreLayout.isNullOrEmpty()) "-" else cars1DetailsSelected?.trim?.engineDetails?.cylindreLayout
            model.valueCar2 = if (cars2DetailsSelected?.trim?.engineDetails?.cylindreLayout.isNullOrEmpty()) "-" else cars2DetailsSelected?.trim?.engineDetails?.cylindreLayout
            listEngine.add(model)

            model = CompareCustomModel()
            model.title["En"] = "Injection Type"
            model.title["Ar"] = "نوع الحقن"
            model.valueCar1 =  if (Utility.getInstance().getValue(cars1DetailsSelected?.trim?.engineDetails?.injectionType).isNullOrEmpty()) "-" else  Utility.getInstance().getValue(cars1DetailsSelected?.trim?.engineDetails?.injectionType)
            model.valueCar2 =  if (Utility.getInstance().getValue(cars2DetailsSelected?.trim?.engineDetails?.injectionType).isNullOrEmpty()) "-" else  Utility.getInstance().getValue(cars2DetailsSelected?.trim?.engineDetails?.injectionType)
            listEngine.add(model)

            model = CompareCustomModel()
            model.title["En"] = "Towing Capacity (lbs)"
            model.title["Ar"] = "قدرة السحب"
            model.valueCar1 = if (cars1DetailsSelected?.trim?.engineDetails?.towingCapacity.isNullOrEmpty()) "-" else cars1DetailsSelected?.trim?.engineDetails?.towingCapacity
            model.valueCar2 = if (cars2DetailsSelected?.trim?.engineDetails?.towingCapacity.isNullOrEmpty()) "-" else cars2DetailsSelected?.trim?.engineDetails?.towingCapacity
            listEngine.add(model)

            if (listEngine.size == 0) {
                listEn.remove("Engine Details")
                listAr.remove("المحرّك")
            } else {
                // Drop rows that have no usable value for either car
                listEngine.removeAll { item -> item.valueCar1.isNullOrEmpty() && item.valueCar2.isNullOrEmpty() }
                // A row is dropped when each side is "0" or "-", even if the two differ. For
                // example, car 1 "0" and car 2 "-" is dropped, but car 1 "0" and car 2 "150" is
                // kept.
                listEngine.removeAll { item ->
                    (item.valueCar1 == "0" || item.valueCar1.equals("-")) &&
                            (item.valueCar2 == "0" || item.valueCar2.equals("-"))
                }
                listEngine.removeAll { item -> item.valueCar1 == "-" && item.valueCar2 == "-" }
                // With no engine rows left, the section heading is removed from both languages.
                // listEn and listAr are shared and this function never adds the headings back, so
                // the removal lasts for later calls too. Removing a heading that is already gone
                // changes nothing.
                if (listEngine.size == 0) {
                    listEn.remove("Engine Details")
                    listAr.remove("المحرّك")
                }
            }
        }

    }
}
