package co.raldeza.raldeza.activity.compare

import androidx.fragment.app.Fragment
import co.raldeza.raldeza.activity.BasicsViewInterface
import io.swagger.client.model.CompareCustomModel

class compareFragment : Fragment(), BasicsViewInterface {

    companion object {
        // Fills the parking assist rows of the comparison list; "-" marks a missing value.
        fun UpdateListParkingDetails() {
            // Start from an empty list each call, so calling this again replaces the parking rows
            // instead of appending a second set.
            setListParking(ArrayList())
            var model = CompareCustomModel()
            model.title["En"] = "Parking Sensors"
            model.title["Ar"] = "حسّاسات للإصطفاف"
            // Here an empty string also becomes "-". The last three rows check only for null, so
            // an empty value there shows as "" rather than "-".
            model.valueCar1 = if (getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.parkingSensors.isNullOrEmpty())
                "-" else getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.parkingSensors
            model.valueCar2 = if (getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.parkingSensors.isNullOrEmpty())
                "-" else getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.parkingSensors
            getListParking().add(model)

            // Assign a new instance before each row, since the list keeps a reference to every
            // model added.
            model = CompareCustomModel()
            model.title["En"] = "Rear View Camera"
            model.title["Ar"] = "كاميرا للرؤية الخلفية"
            model.valueCar1 = if (getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.rearViewCamera.isNullOrEmpty())
                "-" else getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.rearViewCamera
            model.valueCar2 = if (getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.rearViewCamera.isNullOrEmpty())
                "-" else getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.rearViewCamera
            getListParking().add(model)

            model = CompareCustomModel()
            model.title["En"] = "Around View Monitior (AVM)"
            model.title["Ar"] = "نظام الرؤية المحيطية (AVM)"
            // The string template turns a non-string value into text, e.g. a boolean true becomes
            // "true".
            model.valueCar1 = if (getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.aroundViewMonitor == null)
                "-" else "${getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.aroundViewMonitor}"
            model.valueCar2 = if (getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.aroundViewMonitor == null)
                "-" else "${getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.aroundViewMonitor}"
            getListParking().add(model)

            model = CompareCustomModel()
            model.title["En"] = "Smart Rear View Miror (SRM)"
            model.title["Ar"] = "مرآة الرؤية الخلفية الذكية (SRM)"
            model.valueCar1 = if (getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.smartRearViewMirror == null)
                "-" else "${getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.smartRearViewMirror}"
            model.valueCar2 = if (getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.smartRearViewMirror == null)
                "-" else "${getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.smartRearViewMirror}"
            getListParking().add(model)

            model = CompareCustomModel()
            model.title["En"] = "Auto Park"
            model.title["Ar"] = "نظام الإصطفاف الأوتوماتيكي"
            model.valueCar1 = if (getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.autoPark == null)
                "-" else "${getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.autoPark}"
            model.valueCar2 = if (getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.autoPark == null)
                "-" else "${getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.autoPark}"
            getListParking().add(model)

            if (getListParking().size == 0) {
                getListEn().remove("Parking Assist Features")
                getListAr().remove("أنظمة المساعدة على الاصطفاف")
            } else {
                // Drop rows that carry no value for either car
                getListParking().removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                getListParking().removeAll { it.valueCar1 == "null" && it.valueCar2 == "null" }
                getListParking().removeAll { it.valueCar1.isNullOrEmpty() && it.valueCar2.isNullOrEmpty() }
                // When every row was filtered out, drop the section heading from both language
                // lists together so English and Arabic stay in step.
                if (getListParking().size == 0) {
                    getListEn().remove("Parking Assist Features")
                    getListAr().remove("أنظمة المساعدة على الاصطفاف")
                }
            }
        }

    }
}
