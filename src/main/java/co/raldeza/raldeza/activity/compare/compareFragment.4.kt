package co.raldeza.raldeza.activity.compare

import androidx.fragment.app.Fragment
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Utility
import io.swagger.client.model.CompareCustomModel

class compareFragment : Fragment(), BasicsViewInterface {
    companion object {
        // Builds the main-facts comparison rows for the two selected cars; a missing value shows as "-".
        fun UpdateListDetailsMainFact() {
            // A fresh list on every call keeps rows from a previously compared pair from piling up
            // when the selection changes.
            listMainFact = ArrayList()
            // Each row needs its own CompareCustomModel instance. Reassigning model before filling
            // the next row keeps the row just added from being overwritten, because the list holds
            // a reference to it.
            var model = CompareCustomModel()
            // Every row sets both the "En" and "Ar" keys, so a lookup by either language code
            // finds a title.
            model.title.put("En", "Brand")
            model.title.put("Ar", "البراند")
            // A null anywhere in the ?. chain, including no car being selected, reaches getValue
            // as null. When getValue's result is null or empty, the cell shows "-". getValue is
            // called twice, once for the test and once for the value.
            model.valueCar1 = if (
                Utility.getInstance().getValue(cars1DetailsSelected?.trim?.quickMainFacts?.brand?.name)
                    .isNullOrEmpty()
            )
                "-" else Utility.getInstance()
                .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.brand?.name)
            // The second car is resolved independently of the first. A missing value on one side
            // leaves "-" there without affecting the other side.
            model.valueCar2 = if (
                Utility.getInstance().getValue(cars2DetailsSelected?.trim?.quickMainFacts?.brand?.name)
                    .isNullOrEmpty()
            )
                "-" else Utility.getInstance()
                .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.brand?.name)
            // Rows are appended in a fixed order. removeAll below keeps the relative order of the
            // rows that remain.
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Model")
            model.title.put("Ar", "الموديل")
            model.valueCar1 = if (
                Utility.getInstance().getValue(cars1DetailsSelected?.trim?.quickMainFacts?.model?.name)
                    .isNullOrEmpty()
            )
                "-" else Utility.getInstance()
                .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.model?.name)
            model.valueCar2 = if (
                Utility.getInstance().getValue(cars2DetailsSelected?.trim?.quickMainFacts?.model?.name)
                    .isNullOrEmpty()
            )
                "-" else Utility.getInstance()
                .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.model?.name)
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Trim")
            model.title.put("Ar", "الفئة")
            // Trim is a plain string field, read directly without getValue. The null-or-empty rule
            // is the same, so a blank string also becomes "-".
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.quickMainFacts?.name.isNullOrEmpty()) "-"
                else cars1DetailsSelected?.trim?.quickMainFacts?.name
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.quickMainFacts?.name.isNullOrEmpty()) "-"
                else cars2DetailsSelected?.trim?.quickMainFacts?.name
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Model Year")
            model.title.put("Ar", "سنة الصنع")
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.quickMainFacts?.modelYear.isNullOrEmpty()) "-"
                else cars1DetailsSelected?.trim?.quickMainFacts?.modelYear
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.quickMainFacts?.modelYear.isNullOrEmpty()) "-"
                else cars2DetailsSelected?.trim?.quickMainFacts?.modelYear
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Model Body")
            model.title.put("Ar", "شكل البودي")
            model.valueCar1 = if (
                Utility.getInstance().getValue(cars1DetailsSelected?.trim?.quickMainFacts?.modelBody?.name)
                    .isNullOrEmpty()
            ) "-"
            else Utility.getInstance()
                .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.modelBody?.name)
            model.valueCar2 = if (
                Utility.getInstance().getValue(cars2DetailsSelected?.trim?.quickMainFacts?.modelBody?.name)
                    .isNullOrEmpty()
            ) "-"
            else Utility.getInstance()
                .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.modelBody?.name)
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Engine")
            model.title.put("Ar", "المحرّك")
            model.valueCar1 = if (
                Utility.getInstance().getValue(cars1DetailsSelected?.trim?.quickMainFacts?.engine)
                    .isNullOrEmpty()
            )
                "-"
            else
                Utility.getInstance().getValue(cars1DetailsSelected?.trim?.quickMainFacts?.engine)
            model.valueCar2 = if (
                Utility.getInstance().getValue(cars2DetailsSelected?.trim?.quickMainFacts?.engine)
                    .isNullOrEmpty()
            )
                "-"
            else
                Utility.getInstance().getValue(cars2DetailsSelected?.trim?.quickMainFacts?.engine)
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Engine Type")
            model.title.put("Ar", "نوع المحرّك")
            model.valueCar1 = if (
                Utility.getInstance()
                    .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.engineType?.name)
                    .isNullOrEmpty()
            )
                "-"
            else
                Utility.getInstance().getValue(cars1DetailsSelected?.trim?.quickMainFacts?.engineType?.name)
            model.valueCar2 = if (
                Utility.getInstance()
                    .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.engineType?.name)
                    .isNullOrEmpty()
            )
                "-"
            else
                Utility.getInstance().getValue(cars2DetailsSelected?.trim?.quickMainFacts?.engineType?.name)
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Seating Capacity")
            model.title.put("Ar", "عدد الركّاب")
            // Numeric-looking facts are held as strings and only tested for null or empty. A value
            // of "0" is non-empty and is shown as is, not replaced by "-".
            model.valueCar1 = if (cars1DetailsSelected?.trim?.quickMainFacts?.seatingCapacity.isNullOrEmpty())
                "-"
            else cars1DetailsSelected?.trim?.quickMainFacts?.seatingCapacity
            model.valueCar2 = if (cars2DetailsSelected?.trim?.quickMainFacts?.seatingCapacity.isNullOrEmpty())
                "-"
            else cars2DetailsSelected?.trim?.quickMainFacts?.seatingCapacity
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Max Trunk Capacity")
            model.title.put("Ar", "سعة الصندوق")
            model.valueCar1 = if (cars1DetailsSelected?.trim?.quickMainFacts?.maxTrunkCapacity.isNullOrEmpty())
                "-"
            else cars1DetailsSelected?.trim?.quickMainFacts?.maxTrunkCapacity
            model.valueCar2 = if (cars2DetailsSelected?.trim?.quickMainFacts?.maxTrunkCapacity.isNullOrEmpty())
                "-"
            else cars2DetailsSelected?.trim?.quickMainFacts?.maxTrunkCapacity
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Payload")
            model.title.put("Ar", "أقصى حمولة")
            model.valueCar1 = if (cars1DetailsSelected?.trim?.quickMainFacts?.payload.isNullOrEmpty())
                "-"
            else cars1DetailsSelected?.trim?.quickMainFacts?.payload
            model.valueCar2 = if (cars2DetailsSelected?.trim?.quickMainFacts?.payload.isNullOrEmpty())
                "-"
            else cars2DetailsSelected?.trim?.quickMainFacts?.payload
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Doors")
            model.title.put("Ar", "عدد الأبواب")
            model.valueCar1 = if (cars1DetailsSelected?.trim?.quickMainFacts?.doors.isNullOrEmpty())
                "-"
            else cars1DetailsSelected?.trim?.quickMainFacts?.doors
            model.valueCar2 = if (cars2DetailsSelected?.trim?.quickMainFacts?.doors.isNullOrEmpty())
                "-"
            else cars2DetailsSelected?.trim?.quickMainFacts?.doors
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Country Of Origin")
            model.title.put("Ar", "بلد المنشأ")
            model.valueCar1 = if ( Utility.getInstance()
                    .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.countryOfOrigin?.name)
                    .isNullOrEmpty()
            )
                "-"
            else Utility.getInstance()
                .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.countryOfOrigin?.name)
            model.valueCar2 = if (Utility.getInstance()
                    .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.countryOfOrigin?.name)
                    .isNullOrEmpty()

            )
                "-"
            else Utility.getInstance()
                .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.countryOfOrigin?.name)
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Country Of Assembly")
            model.title.put("Ar", "بلد التصنيع")
            model.valueCar1 = if ( Utility.getInstance()
                    .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.countryOfAssembly?.name)
                    .isNullOrEmpty()
            )
                "-"
            else Utility.getInstance()
                .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.countryOfAssembly?.name)
            model.valueCar2 = if ( Utility.getInstance()
                    .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.countryOfAssembly?.name)
                    .isNullOrEmpty()
            )
                "-"
            else Utility.getInstance()
                .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.countryOfAssembly?.name)
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Wheel Drive")
            model.title.put("Ar", "جهاز نقل الحركة")
            model.valueCar1 = if ( Utility.getInstance()
                    .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.wheelDrive?.name)
                    .isNullOrEmpty()
            )
                "-"
            else Utility.getInstance()
                .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.wheelDrive?.name)
            model.valueCar2 = if ( Utility.getInstance()
                    .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.wheelDrive?.name)
                    .isNullOrEmpty()
            )
                "-"
            else Utility.getInstance()
                .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.wheelDrive?.name)
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Front Wheel Brake")
            model.title.put("Ar", "المكابح الأمامية")
            model.valueCar1 = if ( Utility.getInstance()
                    .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.frontWheelBrake?.name)
                    .isNullOrEmpty()
            )
                "-"
            else Utility.getInstance()
                .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.frontWheelBrake?.name)
            model.valueCar2 = if ( Utility.getInstance()
                    .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.frontWheelBrake?.name)
                    .isNullOrEmpty()
            )
                "-"
            else Utility.getInstance()
                .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.frontWheelBrake?.name)
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Rear Wheel Brake")
            model.title.put("Ar", "المكابح الخلفية")
            model.valueCar1 = if ( Utility.getInstance()
                    .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.rearWheelBrake?.name)
                    .isNullOrEmpty()
            )
                "-"
            else Utility.getInstance()
                .getValue(cars1DetailsSelected?.trim?.quickMainFacts?.rearWheelBrake?.name)
            model.valueCar2 = if ( Utility.getInstance()
                    .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.rearWheelBrake?.name)
                    .isNullOrEmpty()
            )
                "-"
            else Utility.getInstance()
                .getValue(cars2DetailsSelected?.trim?.quickMainFacts?.rearWheelBrake?.name)
            listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Number Of Gears")
            model.title.put("Ar", "عدد نقلات الحركة")
            // This is the last row added. Any row appended after it is also subject to the
            // empty-row filtering that follows.
            model.valueCar1 = if ( cars1DetailsSelected?.trim?.quickMainFacts?.numberOfGears.isNullOrEmpty()) "-"
            else cars1DetailsSelected?.trim?.quickMainFacts?.numberOfGears
            model.valueCar2 = if (cars2DetailsSelected?.trim?.quickMainFacts?.numberOfGears.isNullOrEmpty())
                "-"
            else cars2DetailsSelected?.trim?.quickMainFacts?.numberOfGears
            listMainFact.add(model)

            // The section titles are removed by equality, so these English and Arabic literals
            // must stay identical to the entries held in listEn and listAr. If they differ, remove
            // does nothing and the title stays.
            if (listMainFact.size == 0) {
                listEn.remove("Quick Main Facts")
                listAr.remove("أهم المواصفات")
            } else {
                // Drop rows that have no value for either car
                listMainFact.removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                listMainFact.removeAll { it.valueCar1.isNullOrEmpty() && it.valueCar2.isNullOrEmpty() }
                listMainFact.removeAll {
                    (it.valueCar1 == "-" && it.valueCar2.isNullOrEmpty()) ||
                        (it.valueCar1.isNullOrEmpty() && it.valueCar2 == "-")
                }
                // If every row was filtered out, neither car had any main fact to show, so both
                // section titles are removed as well.
                if (listMainFact.size == 0) {
                    listEn.remove("Quick Main Facts")
                    listAr.remove("أهم المواصفات")
                }
            }
        }
    }
}
