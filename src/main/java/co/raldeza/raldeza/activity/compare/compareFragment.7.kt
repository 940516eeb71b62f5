package co.raldeza.raldeza.activity.compare

import androidx.fragment.app.Fragment
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Utility
import io.swagger.client.model.CompareCustomModel

class compareFragment : Fragment(), BasicsViewInterface {

    companion object {

        /**
         * Rebuilds the engine comparison rows from the two selected cars. Each row carries an "En"
         * and an "Ar" title and one value per car, and a missing value becomes "-".
         */
        fun UpdateListEngineDetails() {
            // Starts from a new empty list so that calling this again replaces the rows instead of
            // appending duplicates.
            setListEngine(mutableListOf<CompareCustomModel>())
            var model = CompareCustomModel()
            model.title.put("En", "Max Speed (km/hr)")
            model.title.put("Ar", "أقصى سرعة (كلم / ساعة)")
            // The "-" placeholder is the exact marker the cleanup step at the end matches on, so
            // any other placeholder would leave empty rows in place.
            model.valueCar1 = if (getCars1DetailsSelected()?.trim?.engineDetails?.maxSpeed.isNullOrEmpty()) "-" else getCars1DetailsSelected()?.trim?.engineDetails?.maxSpeed
            model.valueCar2 = if (getCars2DetailsSelected()?.trim?.engineDetails?.maxSpeed.isNullOrEmpty()) "-" else getCars2DetailsSelected()?.trim?.engineDetails?.maxSpeed
            getListEngine().add(model)


            model = CompareCustomModel()
            model.title.put("En", "Acceleration 0 to 100 (Seconds)")
            model.title.put("Ar", "التسارع من 0 إلى 100 (ثانية)")
            model.valueCar1 =
                if (getCars1DetailsSelected()?.trim?.engineDetails?.acceleration0to100.isNullOrEmpty()) "-" else getCars1DetailsSelected()?.trim?.engineDetails?.acceleration0to100
            model.valueCar2 =
                if (getCars2DetailsSelected()?.trim?.engineDetails?.acceleration0to100.isNullOrEmpty()) "-" else getCars2DetailsSelected()?.trim?.engineDetails?.acceleration0to100

            getListEngine().add(model)

            model = CompareCustomModel()
            model.title.put("En", "Horse Power")
            model.title.put("Ar", "قوة المحرّك")
            model.valueCar1 = if (getCars1DetailsSelected()?.trim?.engineDetails?.horsePower.isNullOrEmpty()) "-" else getCars1DetailsSelected()?.trim?.engineDetails?.horsePower
            model.valueCar2 = if (getCars2DetailsSelected()?.trim?.engineDetails?.horsePower.isNullOrEmpty()) "-" else getCars2DetailsSelected()?.trim?.engineDetails?.horsePower
            getListEngine().add(model)


            model = CompareCustomModel()
            model.title.put("En", "Transmission")
            model.title.put("Ar", "ناقل الحركة")
            // The transmission name is passed through Utility.getValue before the empty check, and
            // the same call is repeated to produce the shown value.
            model.valueCar1 = if (Utility.getInstance()
                    .getValue(getCars1DetailsSelected()?.trim?.engineDetails?.transmission?.name)
                    .isNullOrEmpty()
            ) "-" else Utility.getInstance()
                .getValue(getCars1DetailsSelected()?.trim?.engineDetails?.transmission?.name)
            model.valueCar2 = if (Utility.getInstance()
                    .getValue(getCars2DetailsSelected()?.trim?.engineDetails?.transmission?.name)
                    .isNullOrEmpty()
            ) "-" else Utility.getInstance()
                .getValue(getCars2DetailsSelected()?.trim?.engineDetails?.transmission?.name)


            getListEngine().add(model)
            model = CompareCustomModel()

            model.title.put("En", "Number Of Cylinders")
            model.title.put("Ar", "عدد الصمامات")
            model.valueCar1 = if (getCars1DetailsSelected()?.trim?.engineDetails?.numberOfCylinders.isNullOrEmpty()) "-" else getCars1DetailsSelected()?.trim?.engineDetails?.numberOfCylinders
            model.valueCar2 = if (getCars2DetailsSelected()?.trim?.engineDetails?.numberOfCylinders.isNullOrEmpty()) "-" else getCars2DetailsSelected()?.trim?.engineDetails?.numberOfCylinders
            getListEngine().add(model)


            model = CompareCustomModel()

            model.title.put("En", "Cylinder Layout")
            model.title.put("Ar", "شكل الصمامات")
            model.valueCar1 = if (getCars1DetailsSelected()?.trim?.engineDetails?.cylindreLayout.isNullOrEmpty()) "-" else getCars1DetailsSelected()?.trim?.engineDetails?.cylindreLayout
            model.valueCar2 = if (getCars2DetailsSelected()?.trim?.engineDetails?.cylindreLayout.isNullOrEmpty()) "-" else getCars2DetailsSelected()?.trim?.engineDetails?.cylindreLayout

            getListEngine().add(model)

            model = CompareCustomModel()

            model.title.put("En", "Injection Type")
            model.title.put("Ar", "نوع الحقن")
            model.valueCar1 = if (Utility.getInstance()
                    .getValue(getCars1DetailsSelected()?.trim?.engineDetails?.injectionType)
                    .isNullOrEmpty()
            ) "-" else Utility.getInstance()
                .getValue(getCars1DetailsSelected()?.trim?.engineDetails?.injectionType)
            model.valueCar2 = if (Utility.getInstance()
                    .getValue(getCars2DetailsSelected()?.trim?.engineDetails?.injectionType)
                    .isNullOrEmpty()
            ) "-" else Utility.getInstance()
                .getValue(getCars2DetailsSelected()?.trim?.engineDetails?.injectionType)
            getListEngine().add(model)


            model = CompareCustomModel()

            model.title.put("En", "Towing Capacity (lbs)")
            model.title.put("Ar", "قدرة السحب")
            model.valueCar1 = if (getCars1DetailsSelected()?.trim?.engineDetails?.towingCapacity.isNullOrEmpty()) "-" else getCars1DetailsSelected()?.trim?.engineDetails?.towingCapacity
            model.valueCar2 = if (getCars2DetailsSelected()?.trim?.engineDetails?.towingCapacity.isNullOrEmpty()) "-" else getCars2DetailsSelected()?.trim?.engineDetails?.towingCapacity



            getListEngine().add(model)

            if(getListEngine().size == 0) {
                getListEn().remove("Engine Details")
                getListAr().remove("المحرّك")
            }
            else {
                // Drop rows that have no value for either car
                getListEngine().removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                // A row whose values were never set may hold null or empty instead of "-", so a
                // mix of "-" and null/empty also counts as having no value for either car.
                getListEngine().removeAll { it.valueCar1 == "-" && it.valueCar2.isNullOrEmpty() }
                getListEngine().removeAll { it.valueCar1.isNullOrEmpty() && it.valueCar2 == "-" }

                // If every row was dropped, the section heading is removed from both language
                // lists so the section is not shown. The strings must match the entries stored in
                // those lists.
                if(getListEngine().size == 0){
                    getListEn().remove("Engine Details")
                    getListAr().remove("المحرّك")
                }
            }
        }

    }
}
