package co.raldeza.raldeza.activity.compare

import androidx.fragment.app.Fragment
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Utility
import io.swagger.client.model.CompareCustomModel

class compareFragment : Fragment(), BasicsViewInterface {

    companion object {

        // Fills the exterior-details comparison rows for both cars and drops the section when it is empty.
        fun UpdateListExteriorDetails() {
            // A fresh list each call, so rows from an earlier comparison never carry over.
            listExterior = ArrayList()
            var model = CompareCustomModel()
            // Each row carries both an "En" and an "Ar" title.
            model.title["En"] = "Head Lamp"
            model.title["Ar"] = "الإضاءة الأمامية"
            // Null or empty text becomes "-", the placeholder the filters below match on, so
            // changing it means changing those checks too.
            model.valueCar1 =
                if (!Utility.getInstance().getValue(cars1DetailsSelected?.trim?.exteriorDetails?.headLamp).isNullOrEmpty()
                ) Utility.getInstance().getValue(cars1DetailsSelected?.trim?.exteriorDetails?.headLamp) else "-"
            model.valueCar2 =
                if (!Utility.getInstance().getValue(cars2DetailsSelected?.trim?.exteriorDetails?.headLamp).isNullOrEmpty()
                ) Utility.getInstance().getValue(cars2DetailsSelected?.trim?.exteriorDetails?.headLamp) else "-"
            listExterior!!.add(model)
            model = CompareCustomModel()
            model.title["En"] = "Door Mirrors"
            model.title["Ar"] = "المرايا الجانبية"
            model.valueCar1 =
                if (!Utility.getInstance().getValue(cars1DetailsSelected?.trim?.exteriorDetails?.doorMirrors).isNullOrEmpty()
                ) Utility.getInstance().getValue(cars1DetailsSelected?.trim?.exteriorDetails?.doorMirrors) else "-"
            model.valueCar2 =
                if (!Utility.getInstance().getValue(cars2DetailsSelected?.trim?.exteriorDetails?.doorMirrors).isNullOrEmpty()
                ) Utility.getInstance().getValue(cars2DetailsSelected?.trim?.exteriorDetails?.doorMirrors) else "-"
            listExterior!!.add(model)
            model = CompareCustomModel()
            model.title["En"] = "Wheel Type & Size"
            model.title["Ar"] = "نوع و حجم العجلات"
            model.valueCar1 =
                if (!Utility.getInstance().getValue(cars1DetailsSelected?.trim?.exteriorDetails?.wheelTypeEtSize).isNullOrEmpty()
                ) Utility.getInstance().getValue(cars1DetailsSelected?.trim?.exteriorDetails?.wheelTypeEtSize) else "-"
            model.valueCar2 =
                if (!Utility.getInstance().getValue(cars2DetailsSelected?.trim?.exteriorDetails?.wheelTypeEtSize).isNullOrEmpty()
                ) Utility.getInstance().getValue(cars2DetailsSelected?.trim?.exteriorDetails?.wheelTypeEtSize) else "-"
            listExterior!!.add(model)
            model = CompareCustomModel()
            model.title["En"] = "Rear Wiper"
            model.title["Ar"] = "مسّاحات الزجاج الخلفي"
            // Non-null values are shown via toString(), giving "true"/"false" for flags; the
            // filters below compare against that exact text.
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.exteriorDetails?.rearWiper != null) cars1DetailsSelected?.trim?.exteriorDetails?.rearWiper.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.exteriorDetails?.rearWiper != null) cars2DetailsSelected?.trim?.exteriorDetails?.rearWiper.toString() else "-"
            listExterior!!.add(model)
            model = CompareCustomModel()
            model.title["En"] = "Rear Spoiler"
            model.title["Ar"] = "جناح خلفي"
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.exteriorDetails?.rearSpoiler != null) cars1DetailsSelected?.trim?.exteriorDetails?.rearSpoiler.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.exteriorDetails?.rearSpoiler != null) cars2DetailsSelected?.trim?.exteriorDetails?.rearSpoiler.toString() else "-"
            listExterior!!.add(model)
            model = CompareCustomModel()
            model.title["En"] = "Roof Rail"
            model.title["Ar"] = "قضبان على السقف"
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.exteriorDetails?.roofRail != null) cars1DetailsSelected?.trim?.exteriorDetails?.roofRail.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.exteriorDetails?.roofRail != null) cars2DetailsSelected?.trim?.exteriorDetails?.roofRail.toString() else "-"
            listExterior!!.add(model)
            model = CompareCustomModel()
            model.title["En"] = "Front Wipers"
            model.title["Ar"] = "مسّاحات الزجاج الأمامي"
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.exteriorDetails?.frontWipers != null) cars1DetailsSelected?.trim?.exteriorDetails?.frontWipers.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.exteriorDetails?.frontWipers != null) cars2DetailsSelected?.trim?.exteriorDetails?.frontWipers.toString() else "-"
            listExterior!!.add(model)
            if (listExterior!!.size == 0) {
                listEn.remove("Exterior Details")
                listAr.remove("المواصفات الخارجية")
            } else {
                // Drop rows that carry no information for either car
                listExterior!!.removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                // Booleans reach here as their toString text, so a feature both cars lack
                // ("false", "false") is dropped like a missing one; a row with "true" on either
                // side stays.
                listExterior!!.removeAll { it.valueCar1 == "false" && it.valueCar2 == "false" }
                // A row missing for one car and false for the other is treated the same, e.g.
                // ("-", "false") is dropped.
                listExterior!!.removeAll {
                    (it.valueCar1 == "-" && it.valueCar2 == "false") || (it.valueCar1 == "false" && it.valueCar2 == "-")
                }
                // When filtering leaves no rows, the section header is removed from both language
                // lists, keeping them in step. The strings must match the stored titles exactly or
                // nothing is removed.
                if (listExterior!!.size == 0) {
                    listEn.remove("Exterior Details")
                    listAr.remove("المواصفات الخارجية")
                }
            }
        }
    }

}
