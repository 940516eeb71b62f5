package co.raldeza.raldeza.activity.newCarsList

import androidx.appcompat.app.AppCompatActivity
import co.raldeza.raldeza.activity.BasicsViewInterface
import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.NewCarsDetailsCustomModel

class NewCarsDetails : AppCompatActivity(), BasicsViewInterface,
    CustomnewCarsViewInterface {

    /**
     * These are shared across instances and lateinit: customNewCarData, listEn and listAr must be
     * set before UpdateListParkingDetails runs, or access throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var customNewCarData: CustomNewCarData
        lateinit var listParking: MutableList<NewCarsDetailsCustomModel>
        lateinit var listEn: MutableList<String>
        lateinit var listAr: MutableList<String>
    }

    // Rebuilds the parking-assist rows for the car and drops the section title when no row has a value.
    fun UpdateListParkingDetails() {
        // A fresh list on each call, so repeated updates never duplicate rows.
        listParking = mutableListOf<NewCarsDetailsCustomModel>()

        val model = NewCarsDetailsCustomModel()
        model.title.put("En", "Parking Sensors")
        model.title.put("Ar", "حسّاسات للإصطفاف")
        model.valueCar1 =
            if (customNewCarData.trim?.parkingAssistFeatures?.parkingSensors != null) {
                customNewCarData.trim?.parkingAssistFeatures?.parkingSensors
            } else {
                "-"
            }
        if (model.valueCar1 != "") {
            listParking.add(model)
        }

        val model1 = NewCarsDetailsCustomModel()
        model1.title.put("En", "Rear View Camera")
        model1.title.put("Ar", "كاميرا للرؤية الخلفية")
        model1.valueCar1 =
            if (customNewCarData.trim?.parkingAssistFeatures?.rearViewCamera != null) {
                customNewCarData.trim?.parkingAssistFeatures?.rearViewCamera
            } else {
                "-"
            }
        if (model1.valueCar1 != "") {
            listParking.add(model1)
        }

        val model2 = NewCarsDetailsCustomModel()
        model2.title.put("En", "Around View Monitior (AVM)")
        model2.title.put("Ar", "نظام الرؤية المحيطية (AVM)")
        model2.valueCar1 =
            if (customNewCarData.trim?.parkingAssistFeatures?.aroundViewMonitor != null) {
                customNewCarData.trim?.parkingAssistFeatures?.aroundViewMonitor.toString()
            } else {
                "-"
            }
        if (model2.valueCar1 != "") {
            listParking.add(model2)
        }

        val model3 = NewCarsDetailsCustomModel()
        model3.title.put("En", "Smart Rear View Miror (SRM)")
        model3.title.put("Ar", "مرآة الرؤية الخلفية الذكية (SRM)")
        model3.valueCar1 =
            if (customNewCarData.trim?.parkingAssistFeatures?.smartRearViewMirror != null) {
                customNewCarData.trim?.parkingAssistFeatures?.smartRearViewMirror.toString()
            } else {
                "-"
            }
        if (model3.valueCar1 != "") {
            listParking.add(model3)
        }

        val model4 = NewCarsDetailsCustomModel()
        model4.title.put("En", "Auto Park")
        model4.title.put("Ar", "نظام الإصطفاف الأوتوماتيكي")
        model4.valueCar1 =
            if (customNewCarData.trim?.parkingAssistFeatures?.autoPark != null) {
                customNewCarData.trim?.parkingAssistFeatures?.autoPark.toString()
            } else {
                "-"
            }
        if (model4.valueCar1 != "") {
            listParking.add(model4)
        }

        // True only when every source value was an empty string, since missing ones were already
        // turned into "-".
        if (listParking.size == 0) {
            // remove deletes only the first match and does nothing if the title is already gone,
            // so a repeat call is harmless.
            listEn.remove("Parking Assist Features")
            listAr.remove("أنظمة المساعدة على الاصطفاف")
        } else {
            // Missing values become "-" above, so the earlier != "" checks only skip empty
            // strings; this pass drops the placeholder rows too, and the title goes once none are
            // left.
            listParking.removeAll { it.valueCar1 == "-" }

            if (listParking.size == 0) {
                listEn.remove("Parking Assist Features")
                listAr.remove("أنظمة المساعدة على الاصطفاف")
            }
        }

    }

}
