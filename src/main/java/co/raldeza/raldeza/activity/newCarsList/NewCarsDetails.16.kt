package co.raldeza.raldeza.activity.newCarsList

import androidx.appcompat.app.AppCompatActivity
import co.raldeza.raldeza.activity.BasicsViewInterface
import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.NewCarsDetailsCustomModel

class NewCarsDetails : AppCompatActivity(), BasicsViewInterface, CustomnewCarsViewInterface {

    /**
     * These are shared by every instance of the class. customNewCarData, listEn and listAr must be
     * assigned before UpdateListSafetyDetails runs, or reading them throws
     * UninitializedPropertyAccessException.
     */
    companion object {
        lateinit var customNewCarData: CustomNewCarData

        lateinit var listSafety: MutableList<NewCarsDetailsCustomModel>

        lateinit var listAr: MutableList<String>
        lateinit var listEn: MutableList<String>
    }

    /**
     * Builds listSafety from customNewCarData.trim.safetyFeatures with one row per feature, in the
     * order of the blocks below. If no row ends up with a value, it also removes the "Safety
     * Features" section name from listEn and listAr.
     */
    fun UpdateListSafetyDetails() {
        // Each call replaces the list, so rows never pile up across calls. Any holder of the
        // previous list keeps its old rows.
        listSafety = arrayListOf()
        var model: NewCarsDetailsCustomModel
        //Airbag
        model = NewCarsDetailsCustomModel()
        // Titles are looked up by the keys "En" and "Ar". Every row below sets both.
        model.title["En"] = "Airbag"
        model.title["Ar"] = "الوسائد الهوائية"
        // A null trim, safetyFeatures or airbag gives "-". Otherwise the field's toString() is
        // shown, so true becomes "true".
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.airbag?.let { customNewCarData.trim?.safetyFeatures?.airbag.toString()} ?: run {"-"}
        // This skips only an empty toString() result. Rows holding "-" are still added here and
        // dropped further down.
        if (!model.valueCar1.equals(""))
            listSafety.add(model)

        //Anti-Theft Device/Immobilizer
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Anti-Theft Device-Immobilizer"
        model.title["Ar"] = "إنذار ضد السرقة"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.antiTheftDeviceImmobilizer?.let { customNewCarData.trim?.safetyFeatures?.antiTheftDeviceImmobilizer.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)
        //Anti-lock Braking System (ABS)
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Anti-lock Braking System (ABS)"
        model.title["Ar"] = "مكابح مانعة للإنغلاق (ABS)"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.antilockBrakingSystem?.let { customNewCarData.trim?.safetyFeatures?.antilockBrakingSystem.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)
        //Traction Control System (TCS)
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Traction Control System (TCS)"
        model.title["Ar"] = "نظام التحكم بثبات السيارة (TCS)"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.tractionControlSystem?.let { customNewCarData.trim?.safetyFeatures?.tractionControlSystem.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)
        //Brake Assist System (BAS)
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Brake Assist System (BAS)"
        model.title["Ar"] = "نظام تعزيز المكابح (BAS)"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.brakeAssistSystem?.let { customNewCarData.trim?.safetyFeatures?.brakeAssistSystem.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)

        //Forward Emergency Brake (FEB)
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Forward Emergency Brake (FEB)"
        model.title["Ar"] = "(FEB) نظام الكبح العاجل لمنع التصادم الأمامي"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.forwardEmergencyBrake?.let { customNewCarData.trim?.safetyFeatures?.forwardEmergencyBrake.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)
        //Electronic Brake Force Distribution (EBD)
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Electronic Brake Force Distribution (EBD)"
        model.title["Ar"] = "نظام توزيع قوة المكابح كهربائيا"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.electronicBrakeForceDistribution?.let { customNewCarData.trim?.safetyFeatures?.electronicBrakeForceDistribution.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)
        //Tire Pressure Monitoring System (TPMS)
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Tire Pressure Monitoring System (TPMS)"
        model.title["Ar"] = "نظام مراقبة ضغط الهواء في الإطارات"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.tirePressureMonitoringSystem?.let { customNewCarData.trim?.safetyFeatures?.tirePressureMonitoringSystem.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)

        //Lane Departure Warning (LDW)
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Lane Departure Warning (LDW)"
        model.title["Ar"] = "نظام التحذير من مغادرة حارة السير"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.laneDepartureWarning?.let { customNewCarData.trim?.safetyFeatures?.laneDepartureWarning.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)

        //Blind Spot Warning (BSW)
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Blind Spot Warning (BSW)"
        model.title["Ar"] = "نظام التحذير من المناطق العمياء (BSW)"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.blindSpotWarning?.let { customNewCarData.trim?.safetyFeatures?.blindSpotWarning.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)

        //Backward/Forward Collision Intervention (BCI/FCI)
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Backward/Forward Collision Intervention (BCI/FCI)"
        model.title["Ar"] = "نظام التدخل لمنع التصادم الخلفي (BCI)"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.backwardCollisionIntervention?.let { customNewCarData.trim?.safetyFeatures?.backwardCollisionIntervention.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)

        //Rear Cross Traffic Alert (RCTA)
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Rear Cross Traffic Alert (RCTA)"
        model.title["Ar"] = "نظام التنبيه بحركة المرور عند الرجوع إلى الخلف  (RCTA)ً"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.reverseCrossTrafficAlert?.let { customNewCarData.trim?.safetyFeatures?.reverseCrossTrafficAlert.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)
        //Head Up Display
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Head Up Display"
        model.title["Ar"] = "عرض البيانات على الزجاج الأمامي"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.headUpDisplay?.let { customNewCarData.trim?.safetyFeatures?.headUpDisplay.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)

        //Vehicle Dynamic Control System (VDC)
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Vehicle Dynamic Control System (VDC)"
        model.title["Ar"] = "نظام التحكم الديناميكي بالسيارة (VDC)"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.vehicleDynamicControlSystem?.let { customNewCarData.trim?.safetyFeatures?.vehicleDynamicControlSystem.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)

        //Vehicle Stability Control (VSC)
        model = NewCarsDetailsCustomModel()
        model.title["En"] = "Vehicle Stability Control (VSC)"
        model.title["Ar"] = "نظام التحكم في ثبات السيارة (VSC)"
        model.valueCar1 = customNewCarData.trim?.safetyFeatures?.vehicleStabilityControl?.let { customNewCarData.trim?.safetyFeatures?.vehicleStabilityControl.toString()} ?: run {"-"}
        if (!model.valueCar1.equals(""))
            listSafety.add(model)
        // The list can be empty here only if every one of the 15 fields produced empty text.
        if(listSafety.size==0)
        {
            // remove deletes only the first matching entry and does nothing when the name is
            // absent, so a repeated call does not fail.
            listEn.remove("Safety Features")
            listAr.remove("أنظمة الأمان")
        }
        else {
            // drop the features that have no value
            listSafety.removeAll { it.valueCar1 == "-" }
            // Every row that had "-" is gone now. If all 15 fields were null, this leaves 0 rows
            // and the section name is removed too.
            if(listSafety.size==0)
            {
                listEn.remove("Safety Features")
                listAr.remove("أنظمة الأمان")
            }
        }
    }


}
