package co.raldeza.raldeza.activity.newCarsList

import androidx.appcompat.app.AppCompatActivity
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Utility
import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.NewCarsDetailsCustomModel

class NewCarsDetails : AppCompatActivity(), BasicsViewInterface,
    CustomnewCarsViewInterface {
    /**
     * These are shared by every instance, and all four must be assigned before
     * UpdateListExteriorDetails runs; reading an unassigned lateinit throws
     * UninitializedPropertyAccessException.
     */
    companion object{
         lateinit var listEn: MutableList<String>
         lateinit var listAr: MutableList<String>
         lateinit var customNewCarData: CustomNewCarData
         lateinit var listExterior: MutableList<NewCarsDetailsCustomModel>
    }

    // Builds the exterior details list and drops the section title when nothing is left.
    fun UpdateListExteriorDetails() {
        // A new list on each call keeps repeated calls from piling up duplicate rows.
        listExterior = mutableListOf()
        var filter = NewCarsDetailsCustomModel()

        filter.title["En"] = "Head Lamp"
        filter.title["Ar"] = "الإضاءة الأمامية"

        // A null from getValue becomes the "-" placeholder, so the row is still added here and
        // only dropped by the cleanup at the end.
        var value:String?= if(Utility.getInstance().getValue(customNewCarData
                .trim
                ?.exteriorDetails
                ?.headLamp) !=null){
            Utility.getInstance().getValue(customNewCarData
                .trim
                ?.exteriorDetails
                ?.headLamp)
        } else {
            "-"
        }

        filter.valueCar1 = value!!

        // Only an empty string skips the row here, because a null value has already become "-".
        if (!filter.valueCar1!!.equals("")) {
            listExterior!!.add(filter)
        }


        // Each row needs its own instance, since the list keeps references and reusing one object
        // would make every added row the same object.
        filter = NewCarsDetailsCustomModel()

        filter.title["En"] = "Door Mirrors"
        filter.title["Ar"] = "المرايا الجانبية"



        var value1= if(Utility.getInstance().getValue(customNewCarData
                .trim
                ?.exteriorDetails
                ?.doorMirrors) !=null){
            Utility.getInstance().getValue(customNewCarData
                .trim
                ?.exteriorDetails
                ?.doorMirrors)
        }else{
            "-"
        }

        filter.valueCar1 = value1!!

        if (!filter.valueCar1!!.equals("")) {
            listExterior!!.add(filter)
        }


        filter = NewCarsDetailsCustomModel()

        filter.title["En"] = "Wheel Type & Size"
        filter.title["Ar"] = "نوع و حجم العجلات"

        var value2= if(Utility.getInstance().getValue(customNewCarData
                .trim
                ?.exteriorDetails
                ?.wheelTypeEtSize) !=null){
            Utility.getInstance().getValue(customNewCarData
                .trim
                ?.exteriorDetails
                ?.wheelTypeEtSize)
        }else{
            "-"
        }

        filter.valueCar1 = value2!!

        if (!filter.valueCar1!!.equals("")) {
            listExterior!!.add(filter)
        }

        filter = NewCarsDetailsCustomModel()

        filter.title["En"] = "Rear Wiper"
        filter.title["Ar"] = "مسّاحات الزجاج الخلفي"

        // These fields bypass getValue: a non-null value is shown through its own toString.
        var value3= if(customNewCarData
                .trim
                ?.exteriorDetails
                ?.rearWiper!=null){
            customNewCarData
                .trim?.exteriorDetails?.rearWiper.toString()
        }else{
            "-"
        }


        filter.valueCar1 = value3!!

        if (!filter.valueCar1!!.equals("")) {
            listExterior!!.add(filter)
        }

        filter = NewCarsDetailsCustomModel()

        filter.title["En"] = "Rear Spoiler"
        filter.title["Ar"] = "جناح خلفي"


        var value4= if(customNewCarData
                .trim
                ?.exteriorDetails
                ?.rearSpoiler!=null){
            customNewCarData
                .trim?.exteriorDetails?.rearSpoiler.toString()
        }else{
            "-"
        }
        filter.valueCar1 = value4!!

        if (!filter.valueCar1!!.equals("")) {
            listExterior!!.add(filter)
        }

        filter = NewCarsDetailsCustomModel()

        filter.title["En"] = "Roof Rail"
        filter.title["Ar"] = "قضبان على السقف"

        var value5= if(customNewCarData
                .trim
                ?.exteriorDetails
                ?.roofRail!=null){
            customNewCarData
                .trim?.exteriorDetails?.roofRail.toString()
        }else{
            "-"
        }


        filter.valueCar1 = value5!!

        if (!filter.valueCar1!!.equals("")) {
            listExterior!!.add(filter)
        }

        filter = NewCarsDetailsCustomModel()

        filter.title["En"] = "Front Wipers"
        filter.title["Ar"] = "مسّاحات الزجاج الأمامي"


        var value6= if(customNewCarData
                .trim
                ?.exteriorDetails
                ?.frontWipers!=null){
            customNewCarData
                .trim?.exteriorDetails?.frontWipers.toString()
        }else{
            "-"
        }


        filter.valueCar1 = value6!!

        if (!filter.valueCar1!!.equals("")) {
            listExterior!!.add(filter)
        }





        // The list can be empty here only when every value was "", because nulls became "-".
        if(listExterior.size==0){
            listEn.remove("Exterior Details")
            listAr.remove("المواصفات الخارجية")
        }else{
            // If all six fields are missing, the six "-" rows are removed, the list becomes empty,
            // and the section title is then removed from both languages.
            listExterior!!.removeAll { it.valueCar1 == "-" }
            if(listExterior.size==0){
                listEn.remove("Exterior Details")
                listAr.remove("المواصفات الخارجية")
            }
        }

    }
}
