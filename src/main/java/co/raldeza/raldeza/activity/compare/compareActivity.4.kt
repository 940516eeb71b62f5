package co.raldeza.raldeza.activity.compare

import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Utility
import io.swagger.client.model.CompareCustomModel

/**
 * Activity that shows two cars side by side. The compare state lives in the companion object, so
 * every instance shares it and it outlasts any single screen.
 */
class compareActivity : AppCompatActivity(), BasicsViewInterface {
    /**
     * Reading either logo view before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var imgLogoCar1: AppCompatImageView
    lateinit var imgLogoCar2: AppCompatImageView

    lateinit var name: TextView


    companion object {


        /**
         * This method to add all specification
         */

        fun UpdateListDetailsMainFact() {
            // Each call replaces the list with a new one, so rows never pile up across calls. Any
            // code that kept a reference to the earlier list still sees the earlier rows.
            compareActivity.listMainFact = arrayListOf()

            // Every row gets its own CompareCustomModel. The list stores references, so reusing
            // one object would make every entry show the last row's values.
            var model = CompareCustomModel()

            // Each title carries both languages under the keys "En" and "Ar", and every row sets
            // both.
            model.title.put("En", "Brand")
            model.title.put("Ar", "البراند")
            // A null anywhere along the chain, or an empty result, becomes "-", so both cells are
            // always filled. The chain can be null when no car is selected or it has no trim,
            // quick facts or brand. The lookup runs twice: once for the test and once for the
            // value.
            model.valueCar1 = if (Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.brand?.name)?.isNotEmpty() == true)
                Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.brand?.name) else "-"

            model.valueCar2 = if (Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.brand?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.brand?.name) else "-"

            // Rows are added even when both cars show "-". The list keeps insertion order, so this
            // sequence is the row order.
            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Model")
            model.title.put("Ar", "الموديل")
            model.valueCar1 = if (Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.model?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.model?.name) else "-"

            model.valueCar2 = if (Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.model?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.model?.name) else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Trim")
            model.title.put("Ar", "الفئة")
            // Plain fields skip the Utility lookup and are used as they are. A value made only of
            // spaces counts as non-empty and is shown unchanged.
            model.valueCar1 = if (compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.name?.isNotEmpty() == true)
                compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.name else "-"

            model.valueCar2 = if (compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.name?.isNotEmpty() == true)
                compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.name else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Model Year")
            model.title.put("Ar", "سنة الصنع")
            model.valueCar1 = if (compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.modelYear?.isNotEmpty() == true)
                compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.modelYear else "-"

            model.valueCar2 = if (compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.modelYear?.isNotEmpty() == true)
                compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.modelYear else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Model Body")
            model.title.put("Ar", "شكل البودي")
            model.valueCar1 = if (Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.modelBody?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.modelBody?.name) else "-"

            model.valueCar2 = if (Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.modelBody?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.modelBody?.name) else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Engine")
            model.title.put("Ar", "المحرّك")
            // engine goes to the lookup directly, while the neighbouring fields go through .name.
            model.valueCar1 = if (Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.engine)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.engine) else "-"

            model.valueCar2 = if (Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.engine)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.engine) else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Engine Type")
            model.title.put("Ar", "نوع المحرّك")
            model.valueCar1 = if (Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.engineType?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.engineType?.name) else "-"

            model.valueCar2 = if (Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.engineType?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.engineType?.name) else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Seating Capacity")
            model.title.put("Ar", "عدد الركّاب")
            model.valueCar1 = if (compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.seatingCapacity?.isNotEmpty() == true)
                compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.seatingCapacity else "-"

            model.valueCar2 = if (compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.seatingCapacity?.isNotEmpty() == true)
                compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.seatingCapacity else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Max Trunk Capacity")
            model.title.put("Ar", "سعة الصندوق")
            model.valueCar1 = if (compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.maxTrunkCapacity?.isNotEmpty() == true)
                compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.maxTrunkCapacity else "-"

            model.valueCar2 = if (compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.maxTrunkCapacity?.isNotEmpty() == true)
                compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.maxTrunkCapacity else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Payload")
            model.title.put("Ar", "أقصى حمولة")
            model.valueCar1 = if (compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.payload?.isNotEmpty() == true)
                compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.payload else "-"

            model.valueCar2 = if (compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.payload?.isNotEmpty() == true)
                compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.payload else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Doors")
            model.title.put("Ar", "عدد الأبواب")
            model.valueCar1 = if (compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.doors?.isNotEmpty() == true)
                compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.doors else "-"

            model.valueCar2 = if (compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.doors?.isNotEmpty() == true)
                compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.doors else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Country Of Origin")
            model.title.put("Ar", "بلد المنشأ")
            model.valueCar1 = if (Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.countryOfOrigin?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.countryOfOrigin?.name) else "-"

            model.valueCar2 = if (Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.countryOfOrigin?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.countryOfOrigin?.name) else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Country Of Assembly")
            model.title.put("Ar", "بلد التصنيع")
            model.valueCar1 = if (Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.countryOfAssembly?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.countryOfAssembly?.name) else "-"

            model.valueCar2 = if (Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.countryOfAssembly?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.countryOfAssembly?.name) else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Wheel Drive")
            model.title.put("Ar", "جهاز نقل الحركة")
            model.valueCar1 = if (Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.wheelDrive?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.wheelDrive?.name) else "-"

            model.valueCar2 = if (Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.wheelDrive?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.wheelDrive?.name) else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Front Wheel Brake")
            model.title.put("Ar", "المكابح الأمامية")
            model.valueCar1 = if (Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.frontWheelBrake?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.frontWheelBrake?.name) else "-"

            model.valueCar2 = if (Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.frontWheelBrake?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.frontWheelBrake?.name) else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Rear Wheel Brake")
            model.title.put("Ar", "المكابح الخلفية")
            model.valueCar1 = if (Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.rearWheelBrake?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.rearWheelBrake?.name) else "-"

            model.valueCar2 = if (Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.rearWheelBrake?.name)?.isNotEmpty() == true)
                    Utility.getInstance().getValue(compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.rearWheelBrake?.name) else "-"

            compareActivity.listMainFact.add(model)

            model = CompareCustomModel()
            model.title.put("En", "Number Of Gears")
            model.title.put("Ar", "عدد نقلات الحركة")
            model.valueCar1 = if (compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.numberOfGears?.isNotEmpty() == true)
                compareActivity.cars1DetailsSelected?.trim?.quickMainFacts?.numberOfGears else "-"

            model.valueCar2 = if (compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.numberOfGears?.isNotEmpty() == true)
                compareActivity.cars2DetailsSelected?.trim?.quickMainFacts?.numberOfGears else "-"

            // At this point the list holds 17 rows, Brand through Number Of Gears.
            compareActivity.listMainFact.add(model)


            // An empty list drops the "Quick Main Facts" section heading from both the English and
            // Arabic section lists. Each heading is matched by its exact text.
            if (compareActivity.listMainFact.size == 0) {
                compareActivity.listEn.remove("Quick Main Facts")
                compareActivity.listAr.remove("أهم المواصفات")
            } else {

                // حذف المواصفات التالية من القائمة
                compareActivity.listMainFact.removeAll { it.title["En"] == "Gasoline Fuel Tank Capacity" && it.title["Ar"] == "سعة الغاز" }
                // A row is removed only when both its English and Arabic titles match. If just one
                // of them matches, the row stays.
                compareActivity.listMainFact.removeAll { it.title["En"] == "Wheel Base" && it.title["Ar"] == "قاعدة العجلة" }
                compareActivity.listMainFact.removeAll { it.title["En"] == "Bundle" && it.title["Ar"] == "ترزمة" }

                // The size is checked again so the heading is also dropped when the removals empty
                // the list.
                if (compareActivity.listMainFact.size == 0) {
                    compareActivity.listEn.remove("Quick Main Facts")
                    compareActivity.listAr.remove("أهم المواصفات")
                }
            }
        }

    }
}
