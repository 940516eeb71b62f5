package co.raldeza.raldeza.activity.compare

import androidx.fragment.app.Fragment
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Utility
import io.swagger.client.model.CompareCustomModel

class compareFragment : Fragment(), BasicsViewInterface {



    companion object {



        /**
         * Fills listIntertainment with one row per infotainment feature for the two selected cars.
         * A field with no value shows "-". If no row survives the filters at the end, the section
         * heading is removed.
         */
        fun UpdateListInfotainementDetails() {
            var emptyValue = "-"
            // A fresh list on each call, so rows from a previous comparison never pile up.
            listIntertainment = mutableListOf()


            var model = CompareCustomModel()

            model.title.put("En","Audio System")
            model.title.put("Ar","نظام الصوت")
            if (Utility.getInstance().getValue(cars1DetailsSelected?.trim?.infotainmentFeatures?.audioSystem).isNullOrEmpty()){
                model.valueCar1 = "-"
            }else{
                model.valueCar1 = Utility.getInstance().getValue(cars1DetailsSelected?.trim?.infotainmentFeatures?.audioSystem)
            }
            if (Utility.getInstance().getValue(cars2DetailsSelected?.trim?.infotainmentFeatures?.audioSystem).isNullOrEmpty()){
                model.valueCar2 = "-"
            }else{
                model.valueCar2 = Utility.getInstance().getValue(cars2DetailsSelected?.trim?.infotainmentFeatures?.audioSystem)
            }


            listIntertainment.add(model)


            // Each row needs its own instance. Reusing the last one would add the same object
            // again and overwrite the row already in the list.
            model = CompareCustomModel()

            model.title.put("En","Speakers")
            model.title.put("Ar","عدد السماعات")
            // A null or empty string both show as "-", unlike the fields below, which check for
            // null only.
            if (cars1DetailsSelected?.trim?.infotainmentFeatures?.speakers.isNullOrEmpty()){
                model.valueCar1 = "-"
            }else{
                model.valueCar1 = cars1DetailsSelected?.trim?.infotainmentFeatures?.speakers
            }
            if (cars2DetailsSelected?.trim?.infotainmentFeatures?.speakers.isNullOrEmpty()){
                model.valueCar2 = "-"
            }else{
                model.valueCar2 = cars2DetailsSelected?.trim?.infotainmentFeatures?.speakers
            }


            listIntertainment.add(model)

            model = CompareCustomModel()

            model.title.put("En","Navigation System")
            model.title.put("Ar","نظام الملاحة")
            if (cars1DetailsSelected?.trim?.infotainmentFeatures?.navigationSystem.isNullOrEmpty()){
                model.valueCar1 = "-"
            }else{
                model.valueCar1 = cars1DetailsSelected?.trim?.infotainmentFeatures?.navigationSystem
            }
            if (cars2DetailsSelected?.trim?.infotainmentFeatures?.navigationSystem.isNullOrEmpty()){
                model.valueCar2 = "-"
            }else{
                model.valueCar2 = cars2DetailsSelected?.trim?.infotainmentFeatures?.navigationSystem
            }


            listIntertainment.add(model)


            model = CompareCustomModel()

            model.title.put("En","DVD Entertainment System")
            model.title.put("Ar","نظام ترفيهي DVDs")
            // A non-null value goes through toString(). A false flag therefore becomes the text
            // "false", which the filters below count as no value.
            model.valueCar1 = if (cars1DetailsSelected?.trim?.infotainmentFeatures?.dvdEntertainmentSystem != null) cars1DetailsSelected?.trim?.infotainmentFeatures?.dvdEntertainmentSystem.toString() else emptyValue

            model.valueCar2 = if (cars2DetailsSelected?.trim?.infotainmentFeatures?.dvdEntertainmentSystem !=null) cars2DetailsSelected?.trim?.infotainmentFeatures?.dvdEntertainmentSystem.toString() else emptyValue

            listIntertainment.add(model)


            model = CompareCustomModel()

            model.title.put("En","Smart Phone Connectivity")
            model.title.put("Ar","شبك الهاتف الذكي")
            model.valueCar1 = if (cars1DetailsSelected?.trim?.infotainmentFeatures?.smartPhoneConnectivity != null) cars1DetailsSelected?.trim?.infotainmentFeatures?.smartPhoneConnectivity.toString() else emptyValue
            model.valueCar2 = if (cars2DetailsSelected?.trim?.infotainmentFeatures?.smartPhoneConnectivity !=null) cars2DetailsSelected?.trim?.infotainmentFeatures?.smartPhoneConnectivity.toString() else emptyValue

            listIntertainment.add(model)


            model = CompareCustomModel()

            model.title.put("En","Bluetooth")
            model.title.put("Ar","بلوتوث")

            model.valueCar1 = if (cars1DetailsSelected?.trim?.infotainmentFeatures?.bluetooth != null) cars1DetailsSelected?.trim?.infotainmentFeatures?.bluetooth.toString() else emptyValue

            model.valueCar2 = if (cars2DetailsSelected?.trim?.infotainmentFeatures?.bluetooth !=null) cars2DetailsSelected?.trim?.infotainmentFeatures?.bluetooth.toString() else emptyValue

            listIntertainment.add(model)


            if (listIntertainment.size == 0){
                listEn.remove("Infotainment Features")
                listAr.remove("أنظمة الترفيه")
            }else{
                // drop rows that carry no useful value for either car
                listIntertainment.removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                listIntertainment.removeAll { it.valueCar1 == "false" && it.valueCar2 == "false" }
                // A row with "-" for one car and "false" for the other is also dropped. With the
                // two lines above, no row survives when both sides are "-" or "false".
                listIntertainment.removeAll { (it.valueCar1 == "-" && it.valueCar2 == "false") || (it.valueCar1 == "false" && it.valueCar2 == "-") }

                // These strings must match the headings in listEn and listAr exactly, or the
                // section stays visible with no rows.
                if (listIntertainment.size == 0){
                    listEn.remove("Infotainment Features")
                    listAr.remove("أنظمة الترفيه")
                }


            }


        }



    }

}
