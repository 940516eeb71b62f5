package co.raldeza.raldeza.activity.newCarsList

import androidx.appcompat.app.AppCompatActivity
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Utility
import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.NewCarsDetailsCustomModel

class NewCarsDetails : AppCompatActivity(), BasicsViewInterface, CustomnewCarsViewInterface {

    /**
     * These are shared by every instance. listEn, listAr and customNewCarData must be assigned
     * before UpdateListEngineDetails runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var listEn: MutableList<String>
        lateinit var listAr: MutableList<String>

        lateinit var customNewCarData: CustomNewCarData
        lateinit var listEngine: MutableList<NewCarsDetailsCustomModel>
    }


    // Fills the list of engine details from the current car data and removes the engine
    // heading when nothing is left.
    fun UpdateListEngineDetails() {

        // A fresh list replaces the earlier one, so each call rebuilds the rows from the current
        // customNewCarData.
        listEngine = mutableListOf<NewCarsDetailsCustomModel>()

        var model = NewCarsDetailsCustomModel()
        model.title.put("En", "Max Speed (km/hr)")
        model.title.put("Ar", "أقصى سرعة (كلم / ساعة)")
        model.valueCar1 =
                if (customNewCarData?.trim?.engineDetails?.maxSpeed != null) customNewCarData?.trim?.engineDetails?.maxSpeed
                else "-"
        // Only an empty string keeps a row out at this point. A null value has already become "-"
        // and is removed later.
        if (!model.valueCar1.equals("")) listEngine.add(model)

        model = NewCarsDetailsCustomModel()
        model.title.put("En", "Acceleration 0 to 100 (Seconds)")
        model.title.put("Ar", "التسارع من 0 إلى 100 (ثانية)")
        model.valueCar1 =
            if (customNewCarData?.trim?.engineDetails?.acceleration0to100 != null) customNewCarData?.trim?.engineDetails?.acceleration0to100
            else "-"
        if (!model.valueCar1.equals("")) listEngine.add(model)

        model = NewCarsDetailsCustomModel()
        model.title.put("En", "Horse Power")
        model.title.put("Ar", "قوة المحرّك")
        model.valueCar1 =
            if (customNewCarData?.trim?.engineDetails?.horsePower != null) customNewCarData?.trim?.engineDetails?.horsePower
            else "-"
        if (!model.valueCar1.equals("")) listEngine.add(model)

        model = NewCarsDetailsCustomModel()
        model.title.put("En", "Transmission")
        model.title.put("Ar", "ناقل الحركة")
        model.valueCar1 =
            if (Utility.getInstance().getValue(customNewCarData?.trim?.engineDetails?.transmission?.name) != null) Utility.getInstance().getValue(customNewCarData?.trim?.engineDetails?.transmission?.name)
            else "-"
        if (!model.valueCar1.equals("")) listEngine.add(model)

        model = NewCarsDetailsCustomModel()
        model.title.put("En", "Number Of Cylinders")
        model.title.put("Ar", "عدد الصمامات")
        model.valueCar1 =
            if (customNewCarData?.trim?.engineDetails?.numberOfCylinders != null) customNewCarData?.trim?.engineDetails?.numberOfCylinders
            else "-"
        if (!model.valueCar1.equals("")) listEngine.add(model)

        model = NewCarsDetailsCustomModel()
        model.title.put("En", "Cylinder Layout")
        model.title.put("Ar", "شكل الصمامات")
        model.valueCar1 =
            if (customNewCarData?.trim?.engineDetails?.cylindreLayout != null) customNewCarData?.trim?.engineDetails?.cylindreLayout
            else "-"
        if (!model.valueCar1.equals("")) listEngine.add(model)

        model = NewCarsDetailsCustomModel()
        model.title.put("En", "Injection Type")
        model.title.put("Ar", "نوع الحقن")
        model.valueCar1 =
            if (Utility.getInstance().getValue(customNewCarData?.trim?.engineDetails?.injectionType) != null) Utility.getInstance().getValue(customNewCarData?.trim?.engineDetails?.injectionType)
            else "-"
        if (!model.valueCar1.equals("")) listEngine.add(model)

        model = NewCarsDetailsCustomModel()
        model.title.put("En", "Towing Capacity (lbs)")
        model.title.put("Ar", "قدرة السحب")
        model.valueCar1 =
            if (customNewCarData?.trim?.engineDetails?.towingCapacity != null) customNewCarData?.trim?.engineDetails?.towingCapacity
            else "-"
        if (!model.valueCar1.equals("")) listEngine.add(model)



        // This branch is taken only when every value was an empty string, because null values were
        // already turned into "-".
        if (listEngine.size == 0) {
            // The English and Arabic headings are removed together so both lists stay in step.
            // remove drops only the first match and does nothing if the heading is absent.
            listEn.remove("Engine Details")
            listAr.remove("المحرّك")
        } else {
            // Rows are first added with "-" so missing values still pass the empty check, then all
            // "-" rows are dropped here. The list keeps only fields that have real data.
            listEngine.removeAll { it.valueCar1 == "-" }
            if (listEngine.size == 0) {
                listEn.remove("Engine Details")
                listAr.remove("المحرّك")
            }
        }

    }


}
