package co.raldeza.raldeza.activity.newCarsList

import androidx.appcompat.app.AppCompatActivity
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Utility
import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.NewCarsDetailsCustomModel

class NewCarsDetails : AppCompatActivity(), BasicsViewInterface ,
    CustomnewCarsViewInterface {

    /**
     * Shared static state: all three of customNewCarData, listEn and listAr must be assigned
     * before UpdateListIntertiorDetails runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var customNewCarData: CustomNewCarData
        lateinit var listEn: MutableList<String>
        lateinit var listAr: MutableList<String>
        lateinit var listInterior: MutableList<NewCarsDetailsCustomModel>


    }

    // Builds the interior details list from the trim's interior data and drops the
    // interior section from the titles when no entries remain.
    fun UpdateListIntertiorDetails() {
        // A fresh list replaces any earlier one on each call, but titles removed from listEn and
        // listAr stay removed.
        listInterior = ArrayList()
        val panoramicSunroof= NewCarsDetailsCustomModel()
        panoramicSunroof.title["En"] = "Steering Wheel Switches"
        panoramicSunroof.title["Ar"] = "مفاتيح للتحكم على المقود"
        // A null result becomes the placeholder "-", so the row is kept for now and dropped only
        // in the final filter.
        panoramicSunroof.valueCar1 =  Utility.getInstance().getValue(customNewCarData.trim?.interiorDetails?.steeringWheelSwitches).let { if(it !=null ) Utility.getInstance().getValue(customNewCarData.trim?.interiorDetails?.steeringWheelSwitches) else "-" }
        // Only an empty string skips the row here; "-" rows are still added.
        if (panoramicSunroof.valueCar1 != "")
            listInterior.add(panoramicSunroof)

        val seats= NewCarsDetailsCustomModel()
        seats.title["En"] = "Seats"
        seats.title["Ar"] = "فرش المقاعد"
        seats.valueCar1 =   Utility.getInstance().getValue(customNewCarData.trim?.interiorDetails?.seats).let { if(it !=null ) Utility.getInstance().getValue(customNewCarData.trim?.interiorDetails?.seats) else "-" }
        if (seats.valueCar1 != "")
            listInterior.add(seats)

        val airConditioningSystem= NewCarsDetailsCustomModel()
        airConditioningSystem.title["En"] = "Air Conditioning System"
        airConditioningSystem.title["Ar"] = "نظام التكييف"
        airConditioningSystem.valueCar1 =  Utility.getInstance().getValue(customNewCarData.trim?.interiorDetails?.airConditioningSystem).let { if(it !=null ) Utility.getInstance().getValue(customNewCarData.trim?.interiorDetails?.airConditioningSystem) else "-" }
        if (airConditioningSystem.valueCar1 != "")
            listInterior.add(airConditioningSystem)


        val powerWindows= NewCarsDetailsCustomModel()
        powerWindows.title["En"] = "Power Windows"
        powerWindows.title["Ar"] = "نوافذ تعمل بالكهرباء"
        powerWindows.valueCar1 =  Utility.getInstance().getValue(customNewCarData.trim?.interiorDetails?.powerWindows).let { if(it !=null ) Utility.getInstance().getValue(customNewCarData.trim?.interiorDetails?.powerWindows) else "-" }
        if (powerWindows.valueCar1 != "")
            listInterior.add(powerWindows)


        val vehicleInformationSystem= NewCarsDetailsCustomModel()
        vehicleInformationSystem.title["En"] = "Vehicle Information System"
        vehicleInformationSystem.title["Ar"] = "شاشة معلومات السيارة"
        // This value is read raw rather than through getValue, so an empty string from the data
        // drops the row.
        vehicleInformationSystem.valueCar1 =   customNewCarData.trim?.interiorDetails?.vehicleInformationSystem.let { if(it !=null ) customNewCarData.trim?.interiorDetails?.vehicleInformationSystem else "-" }
        if (vehicleInformationSystem.valueCar1 != "")
            listInterior.add(vehicleInformationSystem)

        val leatherSteering= NewCarsDetailsCustomModel()
        leatherSteering.title["En"] = "Leather Steering"
        leatherSteering.title["Ar"] = "مقود السيارة من الجلد"
        // The let runs on a nullable receiver, so the null check inside picks between toString()
        // and "-".
        leatherSteering.valueCar1 =  customNewCarData.trim?.interiorDetails?.leatherSteering.let { if(it !=null ) customNewCarData.trim?.interiorDetails?.leatherSteering.toString() else "-" }
        if (leatherSteering.valueCar1 != "")
            listInterior.add(leatherSteering)

        val powerDriverSeat= NewCarsDetailsCustomModel()
        powerDriverSeat.title["En"] = "Power Driver Seat"
        powerDriverSeat.title["Ar"] = "تعديل مقعد السائق كهربائياً"
        powerDriverSeat.valueCar1 =  customNewCarData.trim?.interiorDetails?.powerDriverSeat.let { if(it !=null ) customNewCarData.trim?.interiorDetails?.powerDriverSeat.toString() else "-" }
        if (powerDriverSeat.valueCar1 != "")
            listInterior.add(powerDriverSeat)

        val memoryFunctionSeat= NewCarsDetailsCustomModel()
        memoryFunctionSeat.title["En"] = "Memory Function Seat"
        memoryFunctionSeat.title["Ar"] = "تعديل مقعد السائق كهربائياً"
        memoryFunctionSeat.valueCar1 =  customNewCarData.trim?.interiorDetails?.memoryFunctionSeat.let { if(it !=null ) customNewCarData.trim?.interiorDetails?.memoryFunctionSeat.toString() else "-" }
        if (memoryFunctionSeat.valueCar1 != "")
            listInterior.add(memoryFunctionSeat)

        val electronicParkingBrake= NewCarsDetailsCustomModel()
        electronicParkingBrake.title["En"] = "Electronic Parking Brake"
        electronicParkingBrake.title["Ar"] = "مكابح الإصطفاف تعمل كهربائياً"
        electronicParkingBrake.valueCar1 =  customNewCarData.trim?.interiorDetails?.electronicParkingBrake.let { if(it !=null ) customNewCarData.trim?.interiorDetails?.electronicParkingBrake.toString() else "-" }
        if (electronicParkingBrake.valueCar1 != "")
            listInterior.add(electronicParkingBrake)

        val pushEngineStart= NewCarsDetailsCustomModel()
        pushEngineStart.title["En"] = "Push Engine Start"
        pushEngineStart.title["Ar"] = "تشغيل المحرّك بكبسة زرً"
        pushEngineStart.valueCar1 =  customNewCarData.trim?.interiorDetails?.pushEngineStart.let { if(it !=null ) customNewCarData.trim?.interiorDetails?.pushEngineStart.toString() else "-" }
        if (pushEngineStart.valueCar1 != "")
            listInterior.add(pushEngineStart)

        // The list is empty here only if every value was an empty string, because null values were
        // turned into "-" and added.
        if (listInterior.size == 0) {
            listEn.remove("Interior Details")
            listAr.remove("المواصفات الداخلية")
        } else {
            // Placeholder rows count as present in the size check above, so the section title is
            // checked again after they are dropped.
            listInterior.removeAll { it.valueCar1 == "-" }
            if ( listInterior.size == 0){
            // remove drops only the first matching title and does nothing if it is absent, so the
            // strings must match listEn and listAr exactly.
            listEn.remove("Interior Details")
            listAr.remove("المواصفات الداخلية")
        }

    }
}
}
