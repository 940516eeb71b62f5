package co.raldeza.raldeza.activity.newCarsList

import androidx.appcompat.app.AppCompatActivity
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Utility
import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.NewCarsDetailsCustomModel

class NewCarsDetails : AppCompatActivity(), BasicsViewInterface, CustomnewCarsViewInterface{

    /**
     * Builds the "Quick Main Facts" rows for one car from customNewCarData.trim.quickMainFacts, in
     * the order added here, each with an "En" and an "Ar" title. Rows without a real value are
     * dropped, and if none remain the section title is removed from listEn and listAr.
     */
    fun UpdateListDetailsMainFact() {
        // A fresh list on every call, so rows from an earlier call never carry over.
        listMainFact = ArrayList()

        var name: NewCarsDetailsCustomModel
        var newCarsDetails = Utility.getInstance()

        //00 - Brand
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Brand")
        name.getTitle().put("Ar", "البراند")
        // Brand falls back to "" rather than "-", so a missing brand is skipped by the check below
        // instead of being added here and removed at the end.
        name.setValueCar1(
            if (newCarsDetails.getValue(customNewCarData.trim?.quickMainFacts?.brand?.name) != null) newCarsDetails.getValue(
                customNewCarData.trim?.quickMainFacts?.brand?.name
            ) else ""
        )
        // Only an empty string is skipped here; the "-" placeholder passes and is filtered out
        // after all rows are built.
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Model
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Model")
        name.getTitle().put("Ar", "الموديل")
        name.setValueCar1(
            if (newCarsDetails.getValue(customNewCarData.trim?.quickMainFacts?.model?.name) != null) newCarsDetails.getValue(
                customNewCarData.trim?.quickMainFacts?.model?.name
            ) else "-"
        )
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Trim
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Trim")
        name.getTitle().put("Ar", "الفئة")
        // A null anywhere in the trim?.quickMainFacts chain yields null, so the "-" fallback
        // covers both a missing trim and a missing name.
        var quickName = if (customNewCarData.trim?.quickMainFacts?.name != null) customNewCarData.trim?.quickMainFacts?.name else "-"
        name.setValueCar1(quickName)
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Model Year
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Model Year")
        name.getTitle().put("Ar", "سنة الصنع")
        name.setValueCar1(
            if (customNewCarData.trim?.quickMainFacts?.modelYear!=null) customNewCarData.trim?.quickMainFacts?.modelYear else "-")
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Model Body
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Model Body")
        name.getTitle().put("Ar", "شكل البودي")
        name.setValueCar1(
            if (newCarsDetails.getValue(customNewCarData.trim?.quickMainFacts?.modelBody?.name) != null) newCarsDetails.getValue(
                customNewCarData.trim?.quickMainFacts?.modelBody?.name
            ) else "-"
        )
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Engine
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Engine")
        name.getTitle().put("Ar", "المحرّك")
        name.setValueCar1(
            if (newCarsDetails.getValue(customNewCarData.trim?.quickMainFacts?.engine) != null) newCarsDetails.getValue(
                customNewCarData.trim?.quickMainFacts?.engine
            ) else "-"
        )
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Engine Type
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Engine Type")
        name.getTitle().put("Ar", "نوع المحرّك")
        name.setValueCar1(
            if (newCarsDetails.getValue(customNewCarData.trim?.quickMainFacts?.engineType?.name) != null) newCarsDetails.getValue(
                customNewCarData.trim?.quickMainFacts?.engineType?.name
            ) else "-"
        )
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Seating Capacity
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Seating Capacity")
        name.getTitle().put("Ar", "عدد الركّاب")
        name.setValueCar1(
            if (customNewCarData.trim?.quickMainFacts?.seatingCapacity!=null) customNewCarData.trim?.quickMainFacts?.seatingCapacity else "-")
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }


        //00 - Max Trunk Capacity
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Max Trunk Capacity")
        name.getTitle().put("Ar", "سعة الصندوق")
        name.setValueCar1(
            if (customNewCarData.trim?.quickMainFacts?.maxTrunkCapacity!=null) customNewCarData.trim?.quickMainFacts?.maxTrunkCapacity else "-")
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Payload
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Payload")
        name.getTitle().put("Ar", "أقصى حمولة")
        name.setValueCar1(
            if (customNewCarData.trim?.quickMainFacts?.payload!=null) customNewCarData.trim?.quickMainFacts?.payload else "-")
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Doors
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Doors")
        name.getTitle().put("Ar", "عدد الأبواب")
        name.setValueCar1(
            if (customNewCarData.trim?.quickMainFacts?.doors!=null) customNewCarData.trim?.quickMainFacts?.doors else "-")
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Country Of Origin
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Country Of Origin")
        name.getTitle().put("Ar", "بلد المنشأ")
        name.setValueCar1(
            if (newCarsDetails.getValue(customNewCarData.trim?.quickMainFacts?.countryOfOrigin?.name) != null) newCarsDetails.getValue(
                customNewCarData.trim?.quickMainFacts?.countryOfOrigin?.name
            ) else "-"
        )
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Country Of Assembly
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Country Of Assembly")
        name.getTitle().put("Ar", "بلد التصنيع")
        name.setValueCar1(
            if (newCarsDetails.getValue(customNewCarData.trim?.quickMainFacts?.countryOfAssembly?.name) != null) newCarsDetails.getValue(
                customNewCarData.trim?.quickMainFacts?.countryOfAssembly?.name
            ) else "-"
        )
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }



        //00 - Wheel Drive
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Wheel Drive")
        name.getTitle().put("Ar", "جهاز نقل الحركة")
        name.setValueCar1(
            if (newCarsDetails.getValue(customNewCarData.trim?.quickMainFacts?.wheelDrive?.name) != null) newCarsDetails.getValue(
                customNewCarData.trim?.quickMainFacts?.wheelDrive?.name
            ) else "-"
        )
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Front Wheel Brake
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Front Wheel Brake")
        name.getTitle().put("Ar", "المكابح الأمامية")
        name.setValueCar1(
            if (newCarsDetails.getValue(customNewCarData.trim?.quickMainFacts?.frontWheelBrake?.name) != null) newCarsDetails.getValue(
                customNewCarData.trim?.quickMainFacts?.frontWheelBrake?.name
            ) else "-"
        )
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Rear Wheel Brake
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Rear Wheel Brake")
        name.getTitle().put("Ar", "المكابح الخلفية")
        name.setValueCar1(
            if (newCarsDetails.getValue(customNewCarData.trim?.quickMainFacts?.rearWheelBrake?.name) != null) newCarsDetails.getValue(
                customNewCarData.trim?.quickMainFacts?.rearWheelBrake?.name
            ) else "-"
        )
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }

        //00 - Number Of Gears
        name = NewCarsDetailsCustomModel()
        name.getTitle().put("En", "Number Of Gears")
        name.getTitle().put("Ar", "عدد نقلات الحركة")
        name.setValueCar1(
            if (customNewCarData.trim?.quickMainFacts?.numberOfGears!=null) customNewCarData.trim?.quickMainFacts?.numberOfGears else "-")
        if (!name.getValueCar1().equals("")) {
            listMainFact.add(name)
        }


        // Without any filled entry the "Quick Main Facts" section is dropped
        if (listMainFact.size==0){
            // remove takes out the first matching title and leaves the list unchanged if it is
            // already absent, so repeating this is harmless.
            listEn.remove("Quick Main Facts")
            listAr.remove("أهم المواصفات")
        }else{
            // Strips every "-" placeholder. A field whose real value is exactly "-" is removed
            // too, since the comparison is on the string alone.
            listMainFact.removeAll {
                it.valueCar1=="-"
            }

            // Needed because the list may have held only placeholders: with the brand missing and
            // the other sixteen fields null, sixteen "-" rows exist before the filter and zero
            // after, so the section title must still be removed.
            if (listMainFact.size==0){
                listEn.remove("Quick Main Facts")
                listAr.remove("أهم المواصفات")
            }
        }

    }

    /**
     * These fields are lateinit, so customNewCarData, listEn, listAr and listMainFact must be
     * assigned before UpdateListDetailsMainFact runs; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var customNewCarData: CustomNewCarData
        lateinit var listEn: MutableList<String>
        lateinit var listAr: MutableList<String>
        lateinit var listMainFact: MutableList<NewCarsDetailsCustomModel>
    }

}
