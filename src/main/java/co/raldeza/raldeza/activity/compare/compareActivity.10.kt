package co.raldeza.raldeza.activity.compare

import androidx.appcompat.app.AppCompatActivity
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Utility
import io.swagger.client.model.CompareCustomModel

class compareActivity : AppCompatActivity(), BasicsViewInterface {

    companion object {
        // Builds the infotainment comparison rows for the two selected cars, then
        // drops the rows that have no data.
        fun UpdateListInfotainementDetails() {
            // The list is replaced on every call, so running this again does not append duplicate
            // rows.
            listIntertainment = ArrayList()


            var model = CompareCustomModel()
            model.title["En"] = "Audio System"
            model.title["Ar"] = "نظام الصوت"

            var strCar1: String? = if (Utility.getInstance()
                    .getValue(cars1DetailsSelected?.trim?.infotainmentFeatures?.audioSystem).isNullOrEmpty()
            )"-" else  Utility.getInstance()
                .getValue(cars1DetailsSelected?.trim?.infotainmentFeatures?.audioSystem)

            model.valueCar1 = strCar1

            var strCar2: String? = if (Utility.getInstance()
                    .getValue(cars2DetailsSelected?.trim?.infotainmentFeatures?.audioSystem).isNullOrEmpty()
            )"-" else Utility.getInstance()
                .getValue(cars2DetailsSelected?.trim?.infotainmentFeatures?.audioSystem)
            model.valueCar2 = strCar2
            listIntertainment.add(model)


            // Each row needs a new instance, because the list keeps the previous object. Reusing
            // it would overwrite a row already added.
            model = CompareCustomModel()
            model.title["En"] = "Speakers"
            model.title["Ar"] = "عدد السماعات"

            // Both null and an empty string fall back to "-", so the filters below see one marker
            // for a missing value.
            strCar1 = if (cars1DetailsSelected?.trim?.infotainmentFeatures?.speakers.isNullOrEmpty()) "-" else cars1DetailsSelected?.trim?.infotainmentFeatures?.speakers
            model.valueCar1 = strCar1

            strCar2 = if (cars2DetailsSelected?.trim?.infotainmentFeatures?.speakers.isNullOrEmpty()) "-" else cars2DetailsSelected?.trim?.infotainmentFeatures?.speakers
            model.valueCar2 = strCar2

            listIntertainment.add(model)


            model = CompareCustomModel()
            model.title["En"] = "Navigation System"
            model.title["Ar"] = "نظام الملاحة"

            strCar1 = if (cars1DetailsSelected?.trim?.infotainmentFeatures?.navigationSystem.isNullOrEmpty()) "-" else cars1DetailsSelected?.trim?.infotainmentFeatures?.navigationSystem

            model.valueCar1 = strCar1

            strCar2 = if (cars2DetailsSelected?.trim?.infotainmentFeatures?.navigationSystem.isNullOrEmpty()) "-" else cars2DetailsSelected?.trim?.infotainmentFeatures?.navigationSystem
            model.valueCar2 = strCar2

            listIntertainment.add(model)

            model = CompareCustomModel()
            model.title["En"] = "DVD Entertainment System"
            model.title["Ar"] = "نظام ترفيهي DVDs"

            // Only null is checked here, so any other value is shown through toString(). A value
            // that prints as "false" is then handled by the filters below rather than becoming
            // "-".
            strCar1 = if (cars1DetailsSelected?.trim?.infotainmentFeatures?.dvdEntertainmentSystem != null) cars1DetailsSelected?.trim?.infotainmentFeatures?.dvdEntertainmentSystem.toString() else "-"
            model.valueCar1 = strCar1

            strCar2 = if (cars2DetailsSelected?.trim?.infotainmentFeatures?.dvdEntertainmentSystem != null) cars2DetailsSelected?.trim?.infotainmentFeatures?.dvdEntertainmentSystem.toString() else "-"
            model.valueCar2 = strCar2

            listIntertainment.add(model)

            model = CompareCustomModel()
            model.title["En"] = "Smart Phone Connectivity"
            model.title["Ar"] = "شبك الهاتف الذكي"
            strCar1 = if (cars1DetailsSelected?.trim?.infotainmentFeatures?.smartPhoneConnectivity != null) cars1DetailsSelected?.trim?.infotainmentFeatures?.smartPhoneConnectivity.toString() else "-"

            model.valueCar1 = strCar1

            strCar2 = if (cars2DetailsSelected?.trim?.infotainmentFeatures?.smartPhoneConnectivity != null) cars2DetailsSelected?.trim?.infotainmentFeatures?.smartPhoneConnectivity.toString() else "-"
            model.valueCar2 = strCar2

            listIntertainment.add(model)

            model = CompareCustomModel()
            model.title["En"] = "Bluetooth"
            model.title["Ar"] = "بلوتوث"

            strCar1 = if (cars1DetailsSelected?.trim?.infotainmentFeatures?.bluetooth != null) cars1DetailsSelected?.trim?.infotainmentFeatures?.bluetooth.toString() else "-"

            model.valueCar1 = strCar1

            strCar2 = if (cars2DetailsSelected?.trim?.infotainmentFeatures?.bluetooth != null) cars2DetailsSelected?.trim?.infotainmentFeatures?.bluetooth.toString() else "-"
            model.valueCar2 = strCar2

            listIntertainment.add(model)



            if ((listIntertainment.size == 0) )
            {
                listEn.remove("Infotainment Features");
                listAr.remove("أنظمة الترفيه");
            }else
            {
                // "-" marks a missing value and "false" a feature reported as absent. A row
                // survives only if at least one car has something other than these two. For
                // example, "true"/"-" stays, but "false"/"-" goes.
                listIntertainment.removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                listIntertainment.removeAll { it.valueCar1 == "false" && it.valueCar2 == "false" }
                listIntertainment.removeAll {
                    (it.valueCar1 == "-" && it.valueCar2 == "false") || (it.valueCar1 == "false" && it.valueCar2 == "-")
                }
                // Once every row is filtered out, the section heading is removed from both
                // language lists together so the English and Arabic titles stay in step.
                if(listIntertainment.size == 0){
                    listEn.remove("Infotainment Features");
                    listAr.remove("أنظمة الترفيه");
                }
            }
        }
    }

}
