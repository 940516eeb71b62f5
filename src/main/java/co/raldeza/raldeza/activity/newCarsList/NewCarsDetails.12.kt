package co.raldeza.raldeza.activity.newCarsList

import androidx.appcompat.app.AppCompatActivity
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Utility
import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.NewCarsDetailsCustomModel

class NewCarsDetails : AppCompatActivity(), BasicsViewInterface, CustomnewCarsViewInterface {

    // Builds the fuel efficiency entries and drops the section title when no entry is left
    fun UpdateListFuelDetails() {
        // A new list on each call keeps entries from an earlier car from carrying over.
        listFuel = ArrayList<NewCarsDetailsCustomModel>()

        val obj = NewCarsDetailsCustomModel()
        obj.title["En"] = "Fuel Type"
        obj.title["Ar"] = "نوع الوقود"
        obj.valueCar1= if(Utility.getInstance().getValue(customNewCarData?.trim?.fuelEfficiencyDetails?.fuelType?.name) != null) Utility.getInstance().getValue(customNewCarData?.trim?.fuelEfficiencyDetails?.fuelType?.name) else "-"
        if (!obj.valueCar1.equals("")) listFuel.add(obj)
        val obj1 = NewCarsDetailsCustomModel()
        obj1.title["En"] = "Fuel Tank Capacity (Liters)"
        obj1.title["Ar"] = "سعة خزان الوقود (لتر)"
        obj1.valueCar1 = if(customNewCarData?.trim?.fuelEfficiencyDetails?.fuelTankCapacity != null) customNewCarData?.trim?.fuelEfficiencyDetails?.fuelTankCapacity else "-"
        if (!obj1.valueCar1.equals("")) listFuel.add(obj1)
        val obj2 = NewCarsDetailsCustomModel()
        obj2.title["En"] = "Fuel Range (Km / Liter)"
        obj2.title["Ar"] = "إستهلاك الوقود (كم / لتر)"
        obj2.valueCar1 = if(customNewCarData?.trim?.fuelEfficiencyDetails?.fuelRange != null) customNewCarData?.trim?.fuelEfficiencyDetails?.fuelRange else "-"
        if (!obj2.valueCar1.equals("")) listFuel.add(obj2)
        val obj3 = NewCarsDetailsCustomModel()
        obj3.title["En"] = "CO2 EMISSIONS"
        obj3.title["Ar"] = "انبعاثات CO2"
        obj3.valueCar1 = if(customNewCarData?.trim?.fuelEfficiencyDetails?.getCO2Emissions() != null) customNewCarData?.trim?.fuelEfficiencyDetails?.getCO2Emissions() else "-"
        if (!obj3.valueCar1.equals("")) listFuel.add(obj3)
        // The list is empty here only when every value was an empty string, since nulls were
        // turned into "-".
        if (listFuel.size == 0) {
            // Titles are removed by exact text, so these must match the strings put into listEn
            // and listAr.
            listEn.remove("Fuel Efficiency Details")
            listAr.remove("كفاءة استهلاك الوقود")
        } else {
            // Null values became "-" above, so this drops every missing value. If none remain, the
            // section title is removed as well.
            listFuel.removeAll { it.valueCar1 == "-" }
            if (listFuel.size == 0) {
                listEn.remove("Fuel Efficiency Details")
                listAr.remove("كفاءة استهلاك الوقود")
            }
        }
    }

    /**
     * These are shared by all instances. Each must be set before UpdateListFuelDetails runs, or
     * reading it throws.
     */
    companion object {
        lateinit var customNewCarData: CustomNewCarData
        lateinit var listAr: MutableList<String>
        lateinit var listEn: MutableList<String>
        lateinit var listFuel: MutableList<NewCarsDetailsCustomModel>
    }
}
