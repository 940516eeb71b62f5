package co.raldeza.raldeza.activity.compare

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Utility
import io.swagger.client.model.CompareCustomModel

class compareActivity : AppCompatActivity(), BasicsViewInterface {

    lateinit var name: TextView

    companion object {

        /**
         * Rebuilds the fuel rows for the two selected cars: fuel type, tank capacity, range, then
         * CO2. Each row's title has an "En" and an "Ar" entry.
         */
        fun UpdateListFuelDetails()
        {
            // A new list on each call keeps repeated calls from adding the same rows twice.
            listFuel = ArrayList()

            var model1 = CompareCustomModel()
            model1.title.put("En","Fuel Type")
            model1.title.put("Ar","نوع الوقود")
            // A missing or empty value for one car shows as "-". The row stays as long as the
            // other car has a value.
            model1.valueCar1 = if(Utility.getInstance().getValue(cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelType?.name ?: null).isNullOrEmpty())"-" else Utility.getInstance().getValue(cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelType?.name ?: null)
            model1.valueCar2 = if(Utility.getInstance().getValue(cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelType?.name ?: null).isNullOrEmpty())"-" else Utility.getInstance().getValue(cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelType?.name ?: null)
            listFuel.add(model1)

            var model2 = CompareCustomModel()
            model2.title.put("En","Fuel Tank Capacity (Liters)")
            model2.title.put("Ar","سعة خزان الوقود (لتر)")
            model2.valueCar1 = if(cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelTankCapacity.isNullOrEmpty())"-" else cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelTankCapacity
            model2.valueCar2 = if(cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelTankCapacity.isNullOrEmpty())"-" else cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelTankCapacity
            listFuel.add(model2)

            var model3 = CompareCustomModel()
            model3.title.put("En","Fuel Range (Km / Liter)")
            model3.title.put("Ar","إستهلاك الوقود (كم / لتر)")
            model3.valueCar1 = if(cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelRange.isNullOrEmpty())"-" else cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelRange
            model3.valueCar2 = if(cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelRange.isNullOrEmpty())"-" else cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelRange
            listFuel.add(model3)

            var model4 = CompareCustomModel()
            model4.title.put("En","CO2 EMISSIONS")
            model4.title.put("Ar","انبعاثات CO2")
            model4.valueCar1 = if(cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.getCO2Emissions().isNullOrEmpty())"-" else cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.getCO2Emissions()
            model4.valueCar2 = if(cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.getCO2Emissions().isNullOrEmpty())"-" else cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.getCO2Emissions()
            listFuel.add(model4)

            if(listFuel.size == 0)
            {
                listEn.remove("Fuel Efficiency Details")
                listAr.remove("كفاءة استهلاك الوقود")
            }
            else
            {
                // Drop rows that carry no value for either car
                listFuel.removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                listFuel.removeAll { it.valueCar1 == null && it.valueCar2 == null }
                listFuel.removeAll { it.valueCar1.isNullOrEmpty() && it.valueCar2.isNullOrEmpty() }
                // When no row is left, the fuel section heading is removed from both the English
                // and Arabic lists. This keeps the two lists matching and avoids an empty section.
                if(listFuel.size == 0)
                {
                    listEn.remove("Fuel Efficiency Details")
                    listAr.remove("كفاءة استهلاك الوقود")
                }
            }

        }
    }
}
