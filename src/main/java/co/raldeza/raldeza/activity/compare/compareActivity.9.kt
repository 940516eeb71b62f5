package co.raldeza.raldeza.activity.compare

import androidx.appcompat.app.AppCompatActivity
import co.raldeza.raldeza.activity.BasicsViewInterface
import io.swagger.client.model.CompareCustomModel
import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.ParkingAssistFeaturesData
import io.swagger.client.model.TrimData

class compareActivity : AppCompatActivity(), BasicsViewInterface{


    companion object {


        /**
         * SetUp Car data to compare
         */
        fun UpdateListParkingDetails() {
            // Clears the list first so repeated calls rebuild the five parking rows instead of
            // adding duplicates to earlier ones.
            setListParking(ArrayList())
            val compareCustomModel = CompareCustomModel()
            // Titles are keyed by language code, "En" and "Ar", one entry per language.
            compareCustomModel.getTitle().put("En", "Parking Sensors")
            compareCustomModel.getTitle().put("Ar", "حسّاسات للإصطفاف")
            // A missing selection, trim or feature block, or an empty value, is shown as "-".
            compareCustomModel.setValueCar1(if (getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.parkingSensors.isNullOrEmpty()) "-" else getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.parkingSensors)
            compareCustomModel.setValueCar2(if (getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.parkingSensors.isNullOrEmpty()) "-" else getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.parkingSensors)
            getListParking().add(compareCustomModel)

            val compareCustomModel1 = CompareCustomModel()
            compareCustomModel1.getTitle().put("En", "Rear View Camera")
            compareCustomModel1.getTitle().put("Ar", "كاميرا للرؤية الخلفية")
            compareCustomModel1.setValueCar1(if (getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.rearViewCamera.isNullOrEmpty()) "-" else getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.rearViewCamera)
            compareCustomModel1.setValueCar2(if (getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.rearViewCamera.isNullOrEmpty()) "-" else getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.rearViewCamera)
            getListParking().add(compareCustomModel1)


            val compareCustomModel2 = CompareCustomModel()
            compareCustomModel2.getTitle().put("En", "Around View Monitior (AVM)")
            compareCustomModel2.getTitle().put("Ar", "نظام الرؤية المحيطية (AVM)")
            // Only null falls back to "-" here; any other value, including an empty one, is turned
            // into text as it stands.
            compareCustomModel2.setValueCar1(if (getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.aroundViewMonitor!= null) "${getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.aroundViewMonitor}" else "-")
            compareCustomModel2.setValueCar2(if (getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.aroundViewMonitor!= null) "${getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.aroundViewMonitor}" else "-")
            getListParking().add(compareCustomModel2)


            val compareCustomModel3 = CompareCustomModel()
            compareCustomModel3.getTitle().put("En", "Smart Rear View Miror (SRM)")
            compareCustomModel3.getTitle().put("Ar", "مرآة الرؤية الخلفية الذكية (SRM)")
            compareCustomModel3.setValueCar1(if (getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.smartRearViewMirror!= null) "${getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.smartRearViewMirror}" else "-")
            compareCustomModel3.setValueCar2(if (getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.smartRearViewMirror!= null) "${getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.smartRearViewMirror}" else "-")
            getListParking().add(compareCustomModel3)


            val compareCustomModel4 = CompareCustomModel()
            compareCustomModel4.getTitle().put("En", "Auto Park")
            compareCustomModel4.getTitle().put("Ar", "نظام الإصطفاف الأوتوماتيكي")
            compareCustomModel4.setValueCar1(if (getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.autoPark!= null) "${getCars1DetailsSelected()?.trim?.parkingAssistFeatures?.autoPark}" else "-")
            compareCustomModel4.setValueCar2(if (getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.autoPark!= null) "${getCars2DetailsSelected()?.trim?.parkingAssistFeatures?.autoPark}" else "-")
            getListParking().add(compareCustomModel4)

            if(getListParking().size == 0){
                // These headings must match the entries in both language lists exactly, or remove
                // leaves the section in place.
                getListEn().remove("Parking Assist Features")
                getListAr().remove("أنظمة المساعدة على الاصطفاف")
            }else{
                // drop rows that carry no value for either car
                getListParking().removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                // Drops rows where both values are the literal text "null", not a null reference.
                getListParking().removeAll { it.valueCar1 == "null" && it.valueCar2 == "null" }
                // A row mixing "-" with an empty value passes all three filters.
                getListParking().removeAll { it.valueCar1.isNullOrEmpty() && it.valueCar2.isNullOrEmpty() }

                // If filtering left no rows, the section heading is dropped from both language
                // lists so no empty section is shown.
                if(getListParking().size == 0){
                    getListEn().remove("Parking Assist Features")
                    getListAr().remove("أنظمة المساعدة على الاصطفاف")
                }

            }



        }



    }



}
