package co.raldeza.raldeza.activity.newCarsList

import androidx.appcompat.app.AppCompatActivity
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Utility
import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.NewCarsDetailsCustomModel

// Builds the infotainment entries (audio, speakers, navigation, DVD, smartphone and
// Bluetooth) from the current car data and prunes the section when it is empty.
class NewCarsDetails : AppCompatActivity(), BasicsViewInterface, CustomnewCarsViewInterface {
    companion object {
        lateinit var listEn : MutableList<String>
        lateinit var listAr : MutableList<String>
        lateinit var listIntertainment : MutableList<NewCarsDetailsCustomModel>
        lateinit var customNewCarData : CustomNewCarData
    }

    /**
     * Rebuilds the section from customNewCarData; that property, listEn and listAr must be
     * assigned first, or the lateinit read throws. If nothing has a value, both section titles are
     * removed.
     */
    fun UpdateListInfotainementDetails() {

        // A fresh list each call keeps repeated calls from stacking duplicate entries.
        listIntertainment = mutableListOf()

        val NewCarsDetailsCustomModel1 = NewCarsDetailsCustomModel()
        NewCarsDetailsCustomModel1.title["En"] = "Audio System"
        NewCarsDetailsCustomModel1.title["Ar"] = "نظام الصوت"
        // Only audio falls back to "", so a missing audio value is dropped right here rather than
        // in the later "-" pass.
        NewCarsDetailsCustomModel1.valueCar1 = if (Utility.getInstance().getValue(customNewCarData.trim?.infotainmentFeatures?.audioSystem)  != null) {
            Utility.getInstance().getValue(customNewCarData.trim?.infotainmentFeatures?.audioSystem)

        } else ""


        if (NewCarsDetailsCustomModel1.valueCar1!="")listIntertainment.add(NewCarsDetailsCustomModel1)

        val NewCarsDetailsCustomModel2 = NewCarsDetailsCustomModel()
        NewCarsDetailsCustomModel2.title["En"] = "Speakers"


        NewCarsDetailsCustomModel2.title["Ar"] = "عدد السماعات"
        // The "-" fallback passes the != "" check, so the entry is kept for now and removed later
        // by removeAll. Only a value that is itself "" is dropped here.
        NewCarsDetailsCustomModel2.valueCar1 = if (customNewCarData.trim?.infotainmentFeatures?.speakers != null) {
            customNewCarData.trim?.infotainmentFeatures?.speakers

        } else {
            "-"
        }
        if (NewCarsDetailsCustomModel2.valueCar1!="")listIntertainment.add(NewCarsDetailsCustomModel2)


        val NewCarsDetailsCustomModel3 = NewCarsDetailsCustomModel()
        NewCarsDetailsCustomModel3.title["En"] = "Navigation System"
        NewCarsDetailsCustomModel3.title["Ar"] = "نظام الملاحة"
        NewCarsDetailsCustomModel3.valueCar1 = if (customNewCarData.trim?.infotainmentFeatures?.navigationSystem != null) {
            customNewCarData.trim?.infotainmentFeatures?.navigationSystem

        } else {
            "-"
        }

           if (NewCarsDetailsCustomModel3.valueCar1!="") listIntertainment.add(NewCarsDetailsCustomModel3)
        val NewCarsDetailsCustomModel4 = NewCarsDetailsCustomModel()
        NewCarsDetailsCustomModel4.title["En"] = "DVD Entertainment System"
        NewCarsDetailsCustomModel4.title["Ar"] = "نظام ترفيهي DVDs"
        NewCarsDetailsCustomModel4.valueCar1 = if (customNewCarData.trim?.infotainmentFeatures?.dvdEntertainmentSystem != null) {
            customNewCarData.trim?.infotainmentFeatures?.dvdEntertainmentSystem.toString()

        } else {
            "-"
        }

          if (NewCarsDetailsCustomModel4.valueCar1!="")listIntertainment.add(NewCarsDetailsCustomModel4)


        val NewCarsDetailsCustomModel5 = NewCarsDetailsCustomModel()
        NewCarsDetailsCustomModel5.title["En"] = "Smart Phone Connectivity"
        NewCarsDetailsCustomModel5.title["Ar"] = "شبك الهاتف الذكي"
        NewCarsDetailsCustomModel5.valueCar1 = if (customNewCarData.trim?.infotainmentFeatures?.smartPhoneConnectivity != null) {
            customNewCarData.trim?.infotainmentFeatures?.smartPhoneConnectivity.toString()

        } else {
            "-"
        }
       if (NewCarsDetailsCustomModel5.valueCar1!="")listIntertainment.add(NewCarsDetailsCustomModel5)


        val NewCarsDetailsCustomModel6 = NewCarsDetailsCustomModel()
        NewCarsDetailsCustomModel6.title["En"] = "Bluetooth"
        NewCarsDetailsCustomModel6.title["Ar"] = "بلوتوث"
        NewCarsDetailsCustomModel6.valueCar1 = if (customNewCarData.trim?.infotainmentFeatures?.bluetooth != null) {
            customNewCarData.trim?.infotainmentFeatures?.bluetooth.toString()

        } else {
            "-"
        }
           if (NewCarsDetailsCustomModel6.valueCar1!="")listIntertainment.add(NewCarsDetailsCustomModel6)








      // The English and Arabic titles are removed together so both language lists keep the same
      // sections. remove() drops only the first match.
      if (listIntertainment.size == 0) {
            listEn.remove("Infotainment Features")
            listAr.remove("أنظمة الترفيه")
        } else{
            // Drop entries without a real value; hide the section if none remain
            listIntertainment.removeAll { it.valueCar1 == "-" }
            // For example, if only Bluetooth has a value, the other four "-" entries go and the
            // section stays. If all are "-", the list empties and both titles are removed.
            if (listIntertainment.size == 0) {
                listEn.remove("Infotainment Features")
                listAr.remove("أنظمة الترفيه")
            }
        }
    }

}
