package co.raldeza.raldeza.activity.compare

import androidx.fragment.app.Fragment
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Utility
import io.swagger.client.model.CompareCustomModel

class compareFragment : Fragment() , BasicsViewInterface {

    companion object {

        // Rebuilds the fuel efficiency rows from the two selected cars.
        fun UpdateListFuelDetails() {
            // A fresh list on each call means a rebuild replaces the previous rows instead of
            // appending duplicates.
            listFuel = ArrayList<CompareCustomModel>()

            run {
                val entry = CompareCustomModel()
                // Each row carries its title in both languages, keyed "En" and "Ar".
                entry.title.put("En", "Fuel Type")
                entry.title.put("Ar", "نوع الوقود")
                // Whatever getValue returns, a null or empty result is shown as "-".
                entry.valueCar1 = if(Utility.getInstance().getValue(cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelType?.name).isNullOrEmpty()) "-" else Utility.getInstance().getValue(cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelType?.name)
                entry.valueCar2 = if(Utility.getInstance().getValue(cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelType?.name).isNullOrEmpty()) "-" else Utility.getInstance().getValue(cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelType?.name)

                listFuel.add(entry)
            }
            run {
                val entry = CompareCustomModel()
                entry.title.put("En", "Fuel Tank Capacity (Liters)")
                entry.title.put("Ar", "سعة خزان الوقود (لتر)")
                // "?.isEmpty() == false" is false both when the capacity is empty and when any
                // link in the chain is null, so either case shows "-".
                entry.valueCar1 = (if (cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelTankCapacity?.isEmpty() == false)cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelTankCapacity else "-")
                entry.valueCar2 = (if (cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelTankCapacity?.isEmpty() == false)cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelTankCapacity else "-")

                listFuel.add(entry)
            }

            run {
                val entry = CompareCustomModel()
                entry.title.put("En", "Fuel Range (Km / Liter)")
                entry.title.put("Ar", "إستهلاك الوقود (كم / لتر)")
                entry.valueCar1 = if(cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelRange?.isNullOrEmpty() == false) cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelRange else "-"
                entry.valueCar2 = if(cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelRange?.isNullOrEmpty() == false) cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.fuelRange else "-"

                listFuel.add(entry)
            }

            run {
                val entry = CompareCustomModel()
                entry.title.put("En", "CO2 EMISSIONS")
                entry.title.put("Ar", "انبعاثات CO2")
                entry.valueCar1 = if(cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.getCO2Emissions()?.isNullOrEmpty() == false) cars1DetailsSelected?.trim?.fuelEfficiencyDetails?.getCO2Emissions() else "-"
                entry.valueCar2 = (if (this.cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.getCO2Emissions().isNullOrEmpty()) "-" else cars2DetailsSelected?.trim?.fuelEfficiencyDetails?.getCO2Emissions())

                listFuel.add(entry)
            }


            when {
                listFuel.size == 0 -> {
                    listEn.remove("Fuel Efficiency Details")
                    listAr.remove("كفاءة استهلاك الوقود")
                }
                else -> {

                    // Drop rows that carry no value for either car
                    listFuel.removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                    // A row is dropped only when both cars lack a value, so a row filled for one
                    // car still shows.
                    listFuel.removeAll { it.valueCar1 == null && it.valueCar2 == null }
                    listFuel.removeAll { it.valueCar1 == "" && it.valueCar2 == "" }

                    // The section heading is removed only when every row was dropped. It is
                    // removed from both the English and Arabic lists so the two stay aligned.
                    if (listFuel.size == 0) {
                        listEn.remove("Fuel Efficiency Details")
                        listAr.remove("كفاءة استهلاك الوقود")
                    }
                }
            }


        }
    }

}
