package co.raldeza.raldeza.activity.newCarsList

import androidx.appcompat.app.AppCompatActivity
import co.raldeza.raldeza.activity.BasicsViewInterface
import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.NewCarsDetailsCustomModel

class NewCarsDetails : AppCompatActivity(), BasicsViewInterface,
    CustomnewCarsViewInterface {


    /**
     * Builds the convenience features list from the selected car's trim and drops the
     * convenience section from the titles when no feature is left.
     */
    fun UpdateListConvienienceDetails() {
        // A fresh list on every call, so calling again rebuilds the rows instead of appending
        // duplicates.
        listConvienience = mutableListOf()
        // Each row needs its own model, because changing one already added would also change that
        // row in the list.
        var custmizM = NewCarsDetailsCustomModel()
        // The "En" and "Ar" keys are case-sensitive, so any code reading the title has to use the
        // same spelling.
        custmizM.title["En"] = "Intelligent Key/Smart Key"
        custmizM.title["Ar"] = "مفتاح ذكي"
        // A null feature, or a null trim or convienienceFeatures, becomes "-" so the row is still
        // listed. Only a value whose text is empty leaves its row out.
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.intelligentKey != null) customNewCarData.trim?.convienienceFeatures?.intelligentKey.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)
        custmizM = NewCarsDetailsCustomModel()
        custmizM.title["En"] = "Remote Engine Starter"
        custmizM.title["Ar"] = "تشغيل المحرّك عن بعد"
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.remoteEngineStarter != null) customNewCarData.trim?.convienienceFeatures?.remoteEngineStarter.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)
        custmizM = NewCarsDetailsCustomModel()
        custmizM.title["En"] = "Sunroof Technology"
        custmizM.title["Ar"] = "فتحة سقف كهرباء"
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.sunroofTechnology != null) customNewCarData.trim?.convienienceFeatures?.sunroofTechnology.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)
        custmizM = NewCarsDetailsCustomModel()
        custmizM.title["En"] = "Cruise Control"
        custmizM.title["Ar"] = "مثبّت السرعة"
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.cruiseControl != null) customNewCarData.trim?.convienienceFeatures?.cruiseControl.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)
        custmizM = NewCarsDetailsCustomModel()
        custmizM.title["En"] = "Wireless Charger"
        custmizM.title["Ar"] = "شحن لاسلكي للهاتف النقال"
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.wirelessCharger != null) customNewCarData.trim?.convienienceFeatures?.wirelessCharger.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)
        custmizM = NewCarsDetailsCustomModel()
        custmizM.title["En"] = "Climate Control Seats"
        custmizM.title["Ar"] = "تبريد او تدفئة المقاعد"
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.climateControlSeats != null) customNewCarData.trim?.convienienceFeatures?.climateControlSeats.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)
        custmizM = NewCarsDetailsCustomModel()
        custmizM.title["En"] = "Ambient Lighting"
        custmizM.title["Ar"] = "إضاءة محيطية"
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.ambientLighting != null) customNewCarData.trim?.convienienceFeatures?.ambientLighting.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)
        custmizM = NewCarsDetailsCustomModel()
        custmizM.title["En"] = "Power Sunshade"
        custmizM.title["Ar"] = "ستائر تعمل بالكهرباء"
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.powerSunshade != null) customNewCarData.trim?.convienienceFeatures?.powerSunshade.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)
        custmizM = NewCarsDetailsCustomModel()
        custmizM.title["En"] = "Inside Mirror Auto Dimming Day/Night"
        custmizM.title["Ar"] =
            "مرآة الرؤية الخلفية مع خاصية تعتيم الإضاءة نهارا او ليلاً"
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.insideMirrorAutoDimmingDayNight != null) customNewCarData.trim?.convienienceFeatures?.insideMirrorAutoDimmingDayNight.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)
        custmizM = NewCarsDetailsCustomModel()
        custmizM.title["En"] = "Cool Box"
        custmizM.title["Ar"] = "صندوق للتبريد"
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.coolBox != null) customNewCarData.trim?.convienienceFeatures?.coolBox.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)
        custmizM = NewCarsDetailsCustomModel()
        custmizM.title["En"] = "Rear Power Lift Gate/ Trunk"
        custmizM.title["Ar"] = "فتح الباب الصندوق كهربائياً"
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.rearPowerLiftGate != null) customNewCarData.trim?.convienienceFeatures?.rearPowerLiftGate.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)
        custmizM = NewCarsDetailsCustomModel()
        custmizM.title["En"] = "Touchless Power Back Door"
        custmizM.title["Ar"] = "فتح الباب الخلفي كهربائيا بدون لمسً"
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.touchlessPowerBackDoor != null) customNewCarData.trim?.convienienceFeatures?.touchlessPowerBackDoor.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)
        custmizM = NewCarsDetailsCustomModel()
        custmizM.title["En"] = "Hill Start Assist"
        // This row's value comes from hillClimbAssist.
        custmizM.title["Ar"] = "نظام المساعدة على الصعودً"
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.hillClimbAssist != null) customNewCarData.trim?.convienienceFeatures?.hillClimbAssist.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)
        custmizM = NewCarsDetailsCustomModel()
        custmizM.title["En"] = "Hill Descent Assist"
        custmizM.title["Ar"] = "نظام المساعدة على الهبوط من المنحدراتً"
        custmizM.valueCar1 =
            if (customNewCarData.trim?.convienienceFeatures?.hillDescentAssist != null) customNewCarData.trim?.convienienceFeatures?.hillDescentAssist.toString() else "-"
        if (custmizM.valueCar1 != "") listConvienience.add(custmizM)

        // Empty only when all 14 values rendered as an empty string. remove drops the first equal
        // title and does nothing if it is absent, so calling this method again does no harm.
        if (listConvienience.size == 0) {
            // Must equal the entry in listEn exactly, including the two spaces, or the title
            // stays.
            listEn.remove("Convenience  Features")
            listAr.remove("أنظمة الرفاهية")

        } else {
            listConvienience.removeAll { it.valueCar1 == "" }
            if (listConvienience.size == 0) {
                listEn.remove("Convenience  Features")
                listAr.remove("أنظمة الرفاهية")

            }
        }


    }
    /**
     * Shared by every instance of this activity. Each lateinit must be assigned before
     * UpdateListConvienienceDetails runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var customNewCarData: CustomNewCarData
        lateinit var listEn: MutableList<String>
        lateinit var listAr: MutableList<String>
        lateinit var listConvienience: MutableList<NewCarsDetailsCustomModel>
    }

}
