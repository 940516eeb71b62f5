package co.raldeza.raldeza.activity.compare

import androidx.appcompat.app.AppCompatActivity
import co.raldeza.raldeza.activity.BasicsViewInterface
import io.swagger.client.model.CompareCustomModel

class compareActivity : AppCompatActivity(), BasicsViewInterface {

    companion object{

        /**
         * Rebuilds the safety comparison rows from cars1DetailsSelected and cars2DetailsSelected.
         * A missing value shows as "-", and any other value shows through toString(), so a Boolean
         * becomes "true" or "false". Rows are kept only if the two cars differ or hold a real
         * value.
         */
        fun UpdateListSafetyDetails() {
            // Replaces the previous list instead of clearing it, so each call starts empty. Rows
            // appear in the order they are added below.
            listSafety = ArrayList<CompareCustomModel>()
            var model = CompareCustomModel()
            // title is nullable here. If it is null, both labels are skipped silently and the row
            // has no caption.
            model.title?.set("En","Airbag")
            model.title?.set("Ar","الوسائد الهوائية"  )
            // Only the airbag row uses isNullOrEmpty, so an empty value also shows as "-". The
            // other rows test only for null.
            model.valueCar1 =
                if (!cars1DetailsSelected?.trim?.safetyFeatures?.airbag.isNullOrEmpty()) cars1DetailsSelected?.trim?.safetyFeatures?.airbag.toString() else "-"
            model.valueCar2 =
                if (!cars2DetailsSelected?.trim?.safetyFeatures?.airbag.isNullOrEmpty()) cars2DetailsSelected?.trim?.safetyFeatures?.airbag.toString() else "-"

            listSafety.add(model)
            // A new instance is needed for each row. Reusing the same model would make every entry
            // in listSafety point to one object holding the last row's values.
            model = CompareCustomModel()
            model.title?.set("En","Anti-Theft Device-Immobilizer")
            model.title?.set("Ar","إنذار ضد السرقة" )
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.antiTheftDeviceImmobilizer != null) cars1DetailsSelected?.trim?.safetyFeatures?.antiTheftDeviceImmobilizer.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.antiTheftDeviceImmobilizer != null) cars2DetailsSelected?.trim?.safetyFeatures?.antiTheftDeviceImmobilizer.toString() else "-"

            listSafety.add(model)
            model = CompareCustomModel()
            model.title?.set("En","Anti-lock Braking System (ABS)")
            model.title?.set("Ar","مكابح مانعة للإنغلاق (ABS)" )
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.antilockBrakingSystem != null) cars1DetailsSelected?.trim?.safetyFeatures?.antilockBrakingSystem.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.antilockBrakingSystem != null) cars2DetailsSelected?.trim?.safetyFeatures?.antilockBrakingSystem.toString() else "-"

            listSafety.add(model)
            model = CompareCustomModel()
            model.title?.set("En","Traction Control System (TCS)")
            model.title?.set("Ar","نظام التحكم بثبات السيارة (TCS)" )
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.tractionControlSystem != null) cars1DetailsSelected?.trim?.safetyFeatures?.tractionControlSystem.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.tractionControlSystem != null) cars2DetailsSelected?.trim?.safetyFeatures?.tractionControlSystem.toString() else "-"

            listSafety.add(model)
            model = CompareCustomModel()
            model.title?.set("En","Brake Assist System (BAS)")
            model.title?.set("Ar","نظام تعزيز المكابح (BAS)"  )
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.brakeAssistSystem != null) cars1DetailsSelected?.trim?.safetyFeatures?.brakeAssistSystem.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.brakeAssistSystem != null) cars2DetailsSelected?.trim?.safetyFeatures?.brakeAssistSystem.toString() else "-"

            listSafety.add(model)
            model = CompareCustomModel()
            model.title?.set("En","Forward Emergency Brake (FEB)")
            model.title?.set("Ar","(FEB) نظام الكبح العاجل لمنع التصادم الأمامي"  )
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.forwardEmergencyBrake != null) cars1DetailsSelected?.trim?.safetyFeatures?.forwardEmergencyBrake.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.forwardEmergencyBrake != null) cars2DetailsSelected?.trim?.safetyFeatures?.forwardEmergencyBrake.toString() else "-"

            listSafety.add(model)
            model = CompareCustomModel()
            model.title?.set("En","Electronic Brake Force Distribution (EBD)")
            model.title?.set("Ar","نظام توزيع قوة المكابح كهربائيا" )
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.electronicBrakeForceDistribution != null) cars1DetailsSelected?.trim?.safetyFeatures?.electronicBrakeForceDistribution.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.electronicBrakeForceDistribution != null) cars2DetailsSelected?.trim?.safetyFeatures?.electronicBrakeForceDistribution.toString() else "-"

            listSafety.add(model)
            model = CompareCustomModel()
            model.title?.set("En","Tire Pressure Monitoring System (TPMS)")
            model.title?.set("Ar","نظام مراقبة ضغط الهواء في الإطارات" )
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.tirePressureMonitoringSystem != null) cars1DetailsSelected?.trim?.safetyFeatures?.tirePressureMonitoringSystem.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.tirePressureMonitoringSystem != null) cars2DetailsSelected?.trim?.safetyFeatures?.tirePressureMonitoringSystem.toString() else "-"

            listSafety.add(model)
            model = CompareCustomModel()
            model.title?.set("En","Lane Departure Warning (LDW)")
            model.title?.set("Ar","نظام التحذير من مغادرة حارة السير" )
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.laneDepartureWarning != null) cars1DetailsSelected?.trim?.safetyFeatures?.laneDepartureWarning.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.laneDepartureWarning != null) cars2DetailsSelected?.trim?.safetyFeatures?.laneDepartureWarning.toString() else "-"

            listSafety.add(model)
            model = CompareCustomModel()
            model.title?.set("En","Blind Spot Warning (BSW)")
            model.title?.set("Ar","نظام التحذير من المناطق العمياء (BSW)" )
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.blindSpotWarning != null) cars1DetailsSelected?.trim?.safetyFeatures?.blindSpotWarning.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.blindSpotWarning != null) cars2DetailsSelected?.trim?.safetyFeatures?.blindSpotWarning.toString() else "-"

            listSafety.add(model)
            model = CompareCustomModel()
            // The value comes only from backwardCollisionIntervention, even though the English
            // label names two systems.
            model.title?.set("En","Backward/Forward Collision Intervention (BCI/FCI)")
            model.title?.set("Ar","نظام التدخل لمنع التصادم الخلفي (BCI)" )
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.backwardCollisionIntervention != null) cars1DetailsSelected?.trim?.safetyFeatures?.backwardCollisionIntervention.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.backwardCollisionIntervention != null) cars2DetailsSelected?.trim?.safetyFeatures?.backwardCollisionIntervention.toString() else "-"

            listSafety.add(model)
            model = CompareCustomModel()
            model.title?.set("En","Rear Cross Traffic Alert (RCTA)")
            model.title?.set("Ar","نظام التنبيه بحركة المرور عند الرجوع إلى الخلف  (RCTA)ً")
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.reverseCrossTrafficAlert != null) cars1DetailsSelected?.trim?.safetyFeatures?.reverseCrossTrafficAlert.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.reverseCrossTrafficAlert != null) cars2DetailsSelected?.trim?.safetyFeatures?.reverseCrossTrafficAlert.toString() else "-"

            listSafety.add(model)
            model = CompareCustomModel()
            model.title?.set("En","Head Up Display")
            model.title?.set("Ar","عرض البيانات على الزجاج الأمامي" )
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.headUpDisplay != null) cars1DetailsSelected?.trim?.safetyFeatures?.headUpDisplay.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.headUpDisplay != null) cars2DetailsSelected?.trim?.safetyFeatures?.headUpDisplay.toString() else "-"

            listSafety.add(model)
            model = CompareCustomModel()
            model.title?.set("En","Vehicle Dynamic Control System (VDC)")
            model.title?.set("Ar","نظام التحكم الديناميكي بالسيارة (VDC)" )
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.vehicleDynamicControlSystem != null) cars1DetailsSelected?.trim?.safetyFeatures?.vehicleDynamicControlSystem.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.vehicleDynamicControlSystem != null) cars2DetailsSelected?.trim?.safetyFeatures?.vehicleDynamicControlSystem.toString() else "-"

            listSafety.add(model)
            model = CompareCustomModel()
            model.title?.set("En","Vehicle Stability Control (VSC)")
            model.title?.set("Ar","نظام التحكم في ثبات السيارة (VSC)" )
            model.valueCar1 =
                if (cars1DetailsSelected?.trim?.safetyFeatures?.vehicleStabilityControl != null) cars1DetailsSelected?.trim?.safetyFeatures?.vehicleStabilityControl.toString() else "-"
            model.valueCar2 =
                if (cars2DetailsSelected?.trim?.safetyFeatures?.vehicleStabilityControl != null) cars2DetailsSelected?.trim?.safetyFeatures?.vehicleStabilityControl.toString() else "-"

            listSafety.add(model)
            if (listSafety.size == 0) {
                // The header strings must match the entries in listEn and listAr exactly, or
                // remove() finds nothing. English and Arabic are removed together so the two lists
                // stay in step.
                listEn.remove("Safety Features")
                listAr.remove("أنظمة الأمان")
            } else {
                // Drop rows that carry no usable value for either car
                listSafety.removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                listSafety.removeAll { it.valueCar1 == "null" && it.valueCar2 == "null" }
                // Drops features that both cars report as false, since the row would show nothing
                // to compare.
                listSafety.removeAll { it.valueCar1 == "false" && it.valueCar2 == "false" }
                // If every row was filtered out, the Safety Features section heading is removed
                // from both language lists so no empty section is shown.
                if (listSafety.size == 0) {
                    listEn.remove("Safety Features")
                    listAr.remove("أنظمة الأمان")
                }
            }

        }
    }
}
