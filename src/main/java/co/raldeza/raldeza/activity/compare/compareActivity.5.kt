/*
 * Builds the two-column comparison rows for the exterior and "Others" sections of two selected
 * cars, and keeps the section label lists in step with which sections still have rows. All shared
 * state lives in the companion object: the two selected cars, one row list per section and two
 * label lists. Each update function clears its section list, puts its label back with
 * restoreLabel, reads both selected cars to build one row per feature, and then prunes rows and
 * possibly the label. The selected cars must be assigned before an update runs, because every row
 * reads them when it is built.
 */
package co.raldeza.raldeza.activity.compare

import androidx.appcompat.app.AppCompatActivity
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Utility
import io.swagger.client.model.CompareCustomModel
import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.TrimData

/**
 * The comparison state is kept in the companion object, not in instance fields, so it is shared by
 * every instance of this activity and stays in place after an instance is gone.
 */
class compareActivity : AppCompatActivity(), BasicsViewInterface {


    private var cars1CompareResult: MutableList<CustomNewCarData?>? = ArrayList()

    private var carCompateResult1 = 0f
    private var carCompateResult2 = 0f

    var carTrim: MutableList<TrimData?>? = ArrayList()

    companion object {
        // Car shown in the first value column; each update function reads it as valueCar1. When it
        // is null, every row that uses a direct null check gets "-" for this car.
        var cars1DetailsSelected: CustomNewCarData? = null
        // Car shown in the second value column, read as valueCar2 in the same way as
        // cars1DetailsSelected.
        var cars2DetailsSelected: CustomNewCarData? = null
        // Section labels. The update functions remove entries by exact string match, so renaming
        // an entry here means changing the matching remove calls too. The exterior and "Others"
        // labels are added back when their sections are rebuilt; other removals last for later
        // comparisons.
        var listAr = mutableListOf("Equipments","Exterior Details","Warranty Details","Interior Details","Performance Details","Fuel Consumption (L/100km)","Others")
        // Holds the same English strings as listAr, and is matched by those same English strings.
        // Every add and remove in the update functions touches both lists together, so the two
        // lists keep the same entries.
        var listEn = mutableListOf("Equipments","Exterior Details","Warranty Details","Interior Details","Performance Details","Fuel Consumption (L/100km)","Others")

        // Fixed rank of each section label, used only by restoreLabel to decide where a label goes
        // back in. An entry must match the label strings exactly, or restoreLabel cannot find its
        // rank.
        private val sectionOrder = listOf("Equipments","Exterior Details","Warranty Details","Interior Details","Performance Details","Fuel Consumption (L/100km)","Others")

        // Does nothing if the label is already present, so repeated updates never create
        // duplicates.
        private fun restoreLabel(list: MutableList<String>, label: String) {
            if (list.contains(label)) return
            val rank = sectionOrder.indexOf(label)
            // The insert index is the number of entries already present whose rank is lower than
            // the label's rank. Entries not found in sectionOrder have rank -1, so they are not
            // counted. For example, with ["Equipments","Warranty Details","Others"], "Exterior
            // Details" has rank 1; only "Equipments" (rank 0) counts, so it is inserted at index
            // 1. An unknown label gets rank -1, the range is empty, and it goes to index 0.
            list.add(list.count { sectionOrder.indexOf(it) in 0 until rank }, label)
        }

        // Rows for the "Others" section, rebuilt by UpdateListOdners.
        var listOdners = ArrayList<CompareCustomModel>()
        var listPerformance = ArrayList<CompareCustomModel>()
        var listInterior: MutableList<CompareCustomModel> = ArrayList()
        // Rows for the "Exterior Details" section, rebuilt by UpdateListExteriorDetails.
        var listExterior = ArrayList<CompareCustomModel>()
        var listFuelConsumption = ArrayList<CompareCustomModel>()
        var listWarranty = ArrayList<CompareCustomModel>()
        var listEquipments = ArrayList<CompareCustomModel>()




        // Builds 13 exterior rows in a fixed order from each car's trim.exteriorDetails. It then
        // removes the rows that carry nothing worth comparing, and removes the section label if no
        // row is left.
        fun UpdateListExteriorDetails() {
            // The list is companion state, so without this clear the rows from earlier comparisons
            // would pile up with the new ones.
            listExterior.clear()
            // The label is restored before the rows are built, so a removal from an earlier
            // comparison does not hide this section now. The pruning at the end can remove it
            // again.
            restoreLabel(listEn, "Exterior Details")
            restoreLabel(listAr, "Exterior Details")
            // Each row needs a fresh CompareCustomModel. Reusing one object would add the same
            // instance many times, and every row would show the last title and values.
            var listModel = CompareCustomModel()
            listModel.title["En"] = "Wheel Size"
            listModel.title["Ar"] = "مقاس الإطارات"
            // There are two ways to fall back to "-": a null car, trim, detail or Utility instance
            // makes the chain null, and a null or empty result from getValue is also dropped by
            // takeIf. Both end in the elvis default.
            listModel.valueCar1 = Utility.getInstance()?.getValue(cars1DetailsSelected?.trim?.exteriorDetails?.wheelSize).takeIf { !it.isNullOrEmpty() }
                    ?: "-"
            listModel.valueCar2 = Utility.getInstance()?.getValue(cars2DetailsSelected?.trim?.exteriorDetails?.wheelSize).takeIf { !it.isNullOrEmpty() }
                    ?: "-"
            listExterior.add(listModel)


            listModel = CompareCustomModel()
            listModel.title["En"] = "Fog Lamp Types"
            listModel.title["Ar"] = "أنواع مصابيح الضباب"
            listModel.valueCar1 = Utility.getInstance()?.getValue(cars1DetailsSelected?.trim?.exteriorDetails?.fogLampTypes).takeIf { !it.isNullOrEmpty() }
                    ?: "-"
            listModel.valueCar2= Utility.getInstance()?.getValue(cars2DetailsSelected?.trim?.exteriorDetails?.fogLampTypes).takeIf { !it.isNullOrEmpty() }
                    ?: "-"
            listExterior.add(listModel)


            listModel = CompareCustomModel()
            listModel.title["En"] = "Roof Rails"
            listModel.title["Ar"] = "السكك على السقف"
            // Flag-like fields skip getValue. Any non-null value is shown through toString(), so
            // pruning later compares these strings, such as "false", against literal text.
            listModel.valueCar1= if (cars1DetailsSelected?.trim?.exteriorDetails?.roofRails != null) cars1DetailsSelected?.trim?.exteriorDetails?.roofRails.toString() else "-"
            listModel.valueCar2 = if (cars2DetailsSelected?.trim?.exteriorDetails?.roofRails != null) cars2DetailsSelected?.trim?.exteriorDetails?.roofRails.toString() else "-"
            listExterior.add(listModel)


            listModel = CompareCustomModel()
            listModel.title["En"] = "Sunroof"
            listModel.title["Ar"] = "فتحة السقف"
            listModel.valueCar1 = if (cars1DetailsSelected?.trim?.exteriorDetails?.sunroof != null) cars1DetailsSelected?.trim?.exteriorDetails?.sunroof.toString() else "-"
            listModel.valueCar2= if (cars2DetailsSelected?.trim?.exteriorDetails?.sunroof != null) cars2DetailsSelected?.trim?.exteriorDetails?.sunroof.toString() else "-"
            listExterior.add(listModel)

            listModel = CompareCustomModel()
            listModel.title["En"] = "Side Mirrors"
            listModel.title["Ar"] = "المرايا الجانبية والمقابلة للرؤية الخلفية"
            listModel.valueCar1 = Utility.getInstance()?.getValue(cars1DetailsSelected?.trim?.exteriorDetails?.sideMirrors).takeIf { !it.isNullOrEmpty() }
                    ?: "-"
            listModel.valueCar2= Utility.getInstance()?.getValue(cars2DetailsSelected?.trim?.exteriorDetails?.sideMirrors).takeIf { !it.isNullOrEmpty() }
                    ?: "-"
            listExterior.add(listModel)



            // Text-style field, so it goes through getValue with the same "-" fallback as the
            // wheel size row.
            listModel = CompareCustomModel()
            listModel.title["En"] = "Fuel Tank Capacity"
            listModel.title["Ar"] = "شعة سعة خزان الوقود"
            listModel.valueCar1 = Utility.getInstance()?.getValue(cars1DetailsSelected?.trim?.exteriorDetails?.fuelTankCapacity).takeIf { !it.isNullOrEmpty() }
                    ?: "-"
            listModel.valueCar2 = Utility.getInstance()?.getValue(cars2DetailsSelected?.trim?.exteriorDetails?.fuelTankCapacity).takeIf { !it.isNullOrEmpty() }
                    ?: "-"
            listExterior.add(listModel)

            listModel = CompareCustomModel()
            listModel.title["En"] = "Door Handles"
            listModel.title["Ar"] = "مقابض الأبواب"
            listModel.valueCar1 = Utility.getInstance()?.getValue(cars1DetailsSelected?.trim?.exteriorDetails?.doorHandles).takeIf { !it.isNullOrEmpty() }
                    ?: "-"
            listModel.valueCar2= Utility.getInstance()?.getValue(cars2DetailsSelected?.trim?.exteriorDetails?.doorHandles).takeIf { !it.isNullOrEmpty() }
                    ?: "-"
            listExterior.add(listModel)


            listModel = CompareCustomModel()
            listModel.title["En"] = "Rear Spoiler"
            listModel.title["Ar"] = "اسبويلير خلفي"
            // The same direct null check and toString() pattern as roof rails. A missing value
            // gives "-", which the pruning step treats as no data.
            listModel.valueCar1 = if (cars1DetailsSelected?.trim?.exteriorDetails?.rearSpoiler != null) cars1DetailsSelected?.trim?.exteriorDetails?.rearSpoiler.toString() else "-"
            listModel.valueCar2 = if (cars2DetailsSelected?.trim?.exteriorDetails?.rearSpoiler != null) cars2DetailsSelected?.trim?.exteriorDetails?.rearSpoiler.toString() else "-"
            listExterior.add(listModel)

            listModel = CompareCustomModel()
            listModel.title["En"] = "Panorama Roof"
            listModel.title["Ar"] = "سقف بانوراما"
            listModel.valueCar1 = if (cars1DetailsSelected?.trim?.exteriorDetails?.panoramaRoof != null) cars1DetailsSelected?.trim?.exteriorDetails?.panoramaRoof.toString() else "-"
            listModel.valueCar2 = if (cars2DetailsSelected?.trim?.exteriorDetails?.panoramaRoof != null) cars2DetailsSelected?.trim?.exteriorDetails?.panoramaRoof.toString() else "-"
            listExterior.add(listModel)

            listModel = CompareCustomModel()
            listModel.title["En"] = "Sport Mode"
            listModel.title["Ar"] = "الوضع الرياضي"
            listModel.valueCar1 = if (cars1DetailsSelected?.trim?.exteriorDetails?.sportMode != null) cars1DetailsSelected?.trim?.exteriorDetails?.sportMode.toString() else "-"
            listModel.valueCar2 = if (cars2DetailsSelected?.trim?.exteriorDetails?.sportMode != null) cars2DetailsSelected?.trim?.exteriorDetails?.sportMode.toString() else "-"
            listExterior.add(listModel)

            listModel = CompareCustomModel()
            listModel.title["En"] = "Power Sliding Door"
            listModel.title["Ar"] = "باب يعمل ومنزلق كهربائيا"
            listModel.valueCar1 = if (cars1DetailsSelected?.trim?.exteriorDetails?.powerSlidingDoor != null) cars1DetailsSelected?.trim?.exteriorDetails?.powerSlidingDoor.toString() else "-"
            listModel.valueCar2 = if (cars2DetailsSelected?.trim?.exteriorDetails?.powerSlidingDoor != null) cars2DetailsSelected?.trim?.exteriorDetails?.powerSlidingDoor.toString() else "-"
            listExterior.add(listModel)

            listModel = CompareCustomModel()
            listModel.title["En"] = "Position Light"
            listModel.title["Ar"] = "أضواء مشعة"
            listModel.valueCar1 = if (cars1DetailsSelected?.trim?.exteriorDetails?.positionLight != null) cars1DetailsSelected?.trim?.exteriorDetails?.positionLight.toString() else "-"
            listModel.valueCar2 = if (cars2DetailsSelected?.trim?.exteriorDetails?.positionLight != null) cars2DetailsSelected?.trim?.exteriorDetails?.positionLight.toString() else "-"
            listExterior.add(listModel)

            listModel = CompareCustomModel()
            listModel.title["En"] = "Shark Fin Antenna"
            listModel.title["Ar"] = "هوائي على شكل زعنفة صغيرة"
            listModel.valueCar1 = if (cars1DetailsSelected?.trim?.exteriorDetails?.sharkFinAntenna != null) cars1DetailsSelected?.trim?.exteriorDetails?.sharkFinAntenna.toString() else "-"
            listModel.valueCar2 = if (cars2DetailsSelected?.trim?.exteriorDetails?.sharkFinAntenna != null) cars2DetailsSelected?.trim?.exteriorDetails?.sharkFinAntenna.toString() else "-"
            listExterior.add(listModel)

            // Label removal is checked here and again after pruning, and both branches remove from
            // both label lists together.
            if (listExterior.size == 0) {
                listEn.remove("Exterior Details")
                listAr.remove("Exterior Details")
            } else {
                // drop rows where neither car has a value, then the card if it is left empty
                listExterior.removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                // A row goes when one car has no value and the other shows "false". For example,
                // car 1 has a null sunroof ("-") and car 2 has sunroof false ("false"). A row
                // where both cars show "false" matches none of the three passes and is kept.
                listExterior.removeAll { it.valueCar1 == "-" && it.valueCar2 == "false" }
                // This is the mirror of the previous pass with the columns swapped, so the order
                // of the two cars does not change which rows survive.
                listExterior.removeAll { it.valueCar1 == "false" && it.valueCar2 == "-" }

                // If every row was pruned, the "Exterior Details" label is removed from both
                // lists, and the card for this section has no label until the next call restores
                // it.
                if (listExterior.size == 0) {
                    listEn.remove("Exterior Details")
                    listAr.remove("Exterior Details")
                }
            }
        }

        // Builds the "Others" rows from the othersDetails of both cars, then prunes them the same
        // way as the exterior section. listOdners is cleared first, so only the current cars'
        // rows are kept.
        fun UpdateListOdners() {
            // This clear has the same reason as the one in the exterior builder: the list is
            // shared companion state.
            listOdners.clear()
            // "Others" is last in sectionOrder, so when it is restored it goes after every known
            // label already in the list.
            restoreLabel(listEn, "Others")
            restoreLabel(listAr, "Others")
            var listModel = CompareCustomModel()
            listModel.title["En"] = "Luggage Net"
            listModel.title["Ar"] = "شبكة أمتعة"
            // Every "Others" row uses the direct null check and toString(). None goes through
            // getValue, so an empty string value is kept as it is, not turned into "-".
            listModel.valueCar1 = if (cars1DetailsSelected?.trim?.othersDetails?.luggageNet != null) cars1DetailsSelected?.trim?.othersDetails?.luggageNet.toString() else "-"
            listModel.valueCar2 = if (cars2DetailsSelected?.trim?.othersDetails?.luggageNet != null) cars2DetailsSelected?.trim?.othersDetails?.luggageNet.toString() else "-"
            listOdners.add(listModel)

            listModel = CompareCustomModel()
            listModel.title["En"] = "Roadside Assistance"
            listModel.title["Ar"] = "مساعدة على جانب الطريق"
            listModel.valueCar1 = if (cars1DetailsSelected?.trim?.othersDetails?.roadsideAssistance != null) cars1DetailsSelected?.trim?.othersDetails?.roadsideAssistance.toString() else "-"
            listModel.valueCar2 = if (cars2DetailsSelected?.trim?.othersDetails?.roadsideAssistance != null) cars2DetailsSelected?.trim?.othersDetails?.roadsideAssistance.toString() else "-"
            listOdners.add(listModel)

            listModel = CompareCustomModel()
            listModel.title["En"] = "GPS Navigation"
            listModel.title["Ar"] = "ملاحة عبر نظام تحديد المواقع"
            listModel.valueCar1 = if (cars1DetailsSelected?.trim?.othersDetails?.gpsNavigation != null) cars1DetailsSelected?.trim?.othersDetails?.gpsNavigation.toString() else "-"
            listModel.valueCar2 = if (cars2DetailsSelected?.trim?.othersDetails?.gpsNavigation != null) cars2DetailsSelected?.trim?.othersDetails?.gpsNavigation.toString() else "-"
            listOdners.add(listModel)

            listModel = CompareCustomModel()
            listModel.title["En"] = "Parking Assistant"
            listModel.title["Ar"] = "مساعد مواقف السيارات"
            listModel.valueCar1 = if (cars1DetailsSelected?.trim?.othersDetails?.parkingAssistant != null) cars1DetailsSelected?.trim?.othersDetails?.parkingAssistant.toString() else "-"
            listModel.valueCar2 = if (cars2DetailsSelected?.trim?.othersDetails?.parkingAssistant != null) cars2DetailsSelected?.trim?.othersDetails?.parkingAssistant.toString() else "-"
            listOdners.add(listModel)

            listModel = CompareCustomModel()
            listModel.title["En"] = "Keyless Entry"
            listModel.title["Ar"] = "دخول بدون مفاتيح"
            listModel.valueCar1 = if (cars1DetailsSelected?.trim?.othersDetails?.keylessEntry != null) cars1DetailsSelected?.trim?.othersDetails?.keylessEntry.toString() else "-"
            listModel.valueCar2 = if (cars2DetailsSelected?.trim?.othersDetails?.keylessEntry != null) cars2DetailsSelected?.trim?.othersDetails?.keylessEntry.toString() else "-"
            listOdners.add(listModel)

            listModel = CompareCustomModel()
            listModel.title["En"] = "Key Type"
            listModel.title["Ar"] = "نوع المفتاح"
            listModel.valueCar1 = if (cars1DetailsSelected?.trim?.othersDetails?.keyType != null) cars1DetailsSelected?.trim?.othersDetails?.keyType.toString() else "-"
            listModel.valueCar2 = if (cars2DetailsSelected?.trim?.othersDetails?.keyType != null) cars2DetailsSelected?.trim?.othersDetails?.keyType.toString() else "-"
            listOdners.add(listModel)

            // Each row pairs an English and an Arabic title with one value per car. The row order
            // here is the order in which rows are added.
            listModel = CompareCustomModel()
            listModel.title["En"] = "Door Watch"
            listModel.title["Ar"] = "مراقبة الأبواب"
            listModel.valueCar1 = if (cars1DetailsSelected?.trim?.othersDetails?.doorWatch != null) cars1DetailsSelected?.trim?.othersDetails?.doorWatch.toString() else "-"
            listModel.valueCar2 = if (cars2DetailsSelected?.trim?.othersDetails?.doorWatch != null) cars2DetailsSelected?.trim?.othersDetails?.doorWatch.toString() else "-"
            listOdners.add(listModel)

            listModel = CompareCustomModel()
            listModel.title["En"] = "Blind Spot Assistance"
            listModel.title["Ar"] = "مساعدة على تناول الأطعمة التنفيسية"
            listModel.valueCar1 = if (cars1DetailsSelected?.trim?.othersDetails?.blindSpotAssistance != null) cars1DetailsSelected?.trim?.othersDetails?.blindSpotAssistance.toString() else "-"
            listModel.valueCar2 = if (cars2DetailsSelected?.trim?.othersDetails?.blindSpotAssistance != null) cars2DetailsSelected?.trim?.othersDetails?.blindSpotAssistance.toString() else "-"
            listOdners.add(listModel)

            listModel = CompareCustomModel()
            listModel.title["En"] = "Vanity Mirror"
            listModel.title["Ar"] = "مرآة بحارتهما"
            listModel.valueCar1 = if (cars1DetailsSelected?.trim?.othersDetails?.vanityMirror != null) cars1DetailsSelected?.trim?.othersDetails?.vanityMirror.toString() else "-"
            listModel.valueCar2 = if (cars2DetailsSelected?.trim?.othersDetails?.vanityMirror != null) cars2DetailsSelected?.trim?.othersDetails?.vanityMirror.toString() else "-"
            listOdners.add(listModel)

            listModel = CompareCustomModel()
            listModel.title["En"] = "Engine Immobilizer"
            listModel.title["Ar"] = "شل حركة المحرك"
            listModel.valueCar1 = if (cars1DetailsSelected?.trim?.othersDetails?.engineImmobilizer != null) cars1DetailsSelected?.trim?.othersDetails?.engineImmobilizer.toString() else "-"
            listModel.valueCar2 = if (cars2DetailsSelected?.trim?.othersDetails?.engineImmobilizer != null) cars2DetailsSelected?.trim?.othersDetails?.engineImmobilizer.toString() else "-"
            listOdners.add(listModel)


            // Last of the 11 rows. The pruning below follows the same three rules as the exterior
            // section.
            listModel = CompareCustomModel()
            listModel.title["En"] = "Arbitrage"
            listModel.title["Ar"] = "تحكيم"
            listModel.valueCar1 = if (cars1DetailsSelected?.trim?.othersDetails?.arbitrage != null) cars1DetailsSelected?.trim?.othersDetails?.arbitrage.toString() else "-"
            listModel.valueCar2 = if (cars2DetailsSelected?.trim?.othersDetails?.arbitrage != null) cars2DetailsSelected?.trim?.othersDetails?.arbitrage.toString() else "-"
            listOdners.add(listModel)

            // Both label lists are always updated together, so they never disagree about whether
            // "Others" is shown.
            if (listOdners.size == 0) {
                listEn.remove("Others")
                listAr.remove("Others")
            } else {
                // drop rows where neither car has a value, then the card if it is left empty
                listOdners.removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                // For example, a keyless entry value of null for car 1 and false for car 2 gives
                // "-" and "false", so the row is dropped. True for car 1 and false for car 2 keeps
                // the row.
                listOdners.removeAll { it.valueCar1 == "-" && it.valueCar2 == "false" }
                listOdners.removeAll { it.valueCar1 == "false" && it.valueCar2 == "-" }

                // An empty "Others" list means its label is taken out of both lists until the next
                // UpdateListOdners call puts it back.
                if (listOdners.size == 0) {
                    listEn.remove("Others")
                    listAr.remove("Others")
                }
            }
        }


    }
}
