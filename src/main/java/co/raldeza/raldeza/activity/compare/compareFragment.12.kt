package co.raldeza.raldeza.activity.compare

import androidx.fragment.app.Fragment
import co.raldeza.raldeza.activity.BasicsViewInterface
import io.swagger.client.model.CompareCustomModel

class compareFragment : Fragment(), BasicsViewInterface {

    companion object {

        // Builds the safety-feature comparison rows for the two selected cars;
        // a missing value is shown as "-".
        fun UpdateListSafetyDetails() {
            // The list is replaced on every call, so calling this again after a new car is
            // selected rebuilds the rows instead of appending duplicates.
            listSafety = ArrayList()
            // Each index from 0 to 14 produces exactly one row, in the order of the branches
            // below, so 15 rows exist before filtering. A new feature needs a new index, a new
            // branch and a higher loop bound.
            for (i in 0..14) {
                val item = CompareCustomModel()

                // Each branch sets both the English and Arabic titles, because the rows are keyed
                // by language. A branch that sets only one leaves that language without a title
                // for the row.
                when (i) {
                    0 -> {
                        item.title["En"] = "Airbag"
                        item.title["Ar"] = "الوسائد الهوائية"
                        // Airbag is the only row that also treats an empty value as missing. Every
                        // other row turns only a null anywhere in the chain into "-", and keeps a
                        // non-null value as its string form, so a false flag reads "false".
                        item.valueCar1 = if (cars1DetailsSelected?.trim?.safetyFeatures?.airbag?.isEmpty() == false)
                            // This line is reached only when the check above saw a non-empty
                            // airbag, so the value is read a second time here.
                            cars1DetailsSelected?.trim?.safetyFeatures?.airbag.toString()
                        else "-"

                        item.valueCar2 = if (cars2DetailsSelected?.trim?.safetyFeatures?.airbag?.isEmpty() == false)
                            cars2DetailsSelected?.trim?.safetyFeatures?.airbag.toString()
                        else "-"

                    }
                    1 -> {
                        item.title["En"] = "Anti-Theft Device-Immobilizer"
                        item.title["Ar"] = "إنذار ضد السرقة"
                        // For example, a car with no trim or no safety features gets "-" in every
                        // row from here on.
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.antiTheftDeviceImmobilizer?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.antiTheftDeviceImmobilizer?.toString() ?: "-"
                    }
                    2 -> {
                        item.title["En"] = "Anti-lock Braking System (ABS)"
                        item.title["Ar"] = "مكابح مانعة للإنغلاق (ABS)"
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.antilockBrakingSystem?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.antilockBrakingSystem?.toString() ?: "-"
                    }
                    3 -> {
                        item.title["En"] = "Traction Control System (TCS)"
                        item.title["Ar"] = "نظام التحكم بثبات السيارة (TCS)"
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.tractionControlSystem?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.tractionControlSystem?.toString() ?: "-"
                    }
                    4 -> {
                        item.title["En"] = "Brake Assist System (BAS)"
                        item.title["Ar"] = "نظام تعزيز المكابح (BAS)"
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.brakeAssistSystem?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.brakeAssistSystem?.toString() ?: "-"
                    }
                    5 -> {
                        item.title["En"] = "Forward Emergency Brake (FEB)"
                        item.title["Ar"] = "(FEB) نظام الكبح العاجل لمنع التصادم الأمامي"
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.forwardEmergencyBrake?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.forwardEmergencyBrake?.toString() ?: "-"
                    }
                    6 -> {
                        item.title["En"] = "Electronic Brake Force Distribution (EBD)"
                        item.title["Ar"] = "نظام توزيع قوة المكابح كهربائيا"
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.electronicBrakeForceDistribution?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.electronicBrakeForceDistribution?.toString() ?: "-"
                    }
                    7 -> {
                        item.title["En"] = "Tire Pressure Monitoring System (TPMS)"
                        item.title["Ar"] = "نظام مراقبة ضغط الهواء في الإطارات"
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.tirePressureMonitoringSystem?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.tirePressureMonitoringSystem?.toString() ?: "-"
                    }
                    8 -> {
                        item.title["En"] = "Lane Departure Warning (LDW)"
                        item.title["Ar"] = "نظام التحذير من مغادرة حارة السير"
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.laneDepartureWarning?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.laneDepartureWarning?.toString() ?: "-"
                    }
                    9 -> {
                        item.title["En"] = "Blind Spot Warning (BSW)"
                        item.title["Ar"] = "نظام التحذير من المناطق العمياء (BSW)"
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.blindSpotWarning?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.blindSpotWarning?.toString() ?: "-"
                    }
                    10 -> {
                        item.title["En"] = "Backward/Forward Collision Intervention (BCI/FCI)"
                        item.title["Ar"] = "نظام التدخل لمنع التصادم الخلفي (BCI)"
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.backwardCollisionIntervention?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.backwardCollisionIntervention?.toString() ?: "-"
                    }
                    11 -> {
                        item.title["En"] = "Rear Cross Traffic Alert (RCTA)"
                        item.title["Ar"] = "نظام التنبيه بحركة المرور عند الرجوع إلى الخلف  (RCTA)ً"
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.reverseCrossTrafficAlert?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.reverseCrossTrafficAlert?.toString() ?: "-"
                    }
                    12 -> {
                        item.title["En"] = "Head Up Display"
                        item.title["Ar"] = "عرض البيانات على الزجاج الأمامي"
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.headUpDisplay?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.headUpDisplay?.toString() ?: "-"
                    }
                    13 -> {
                        item.title["En"] = "Vehicle Dynamic Control System (VDC)"
                        item.title["Ar"] = "نظام التحكم الديناميكي بالسيارة (VDC)"
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.vehicleDynamicControlSystem?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.vehicleDynamicControlSystem?.toString() ?: "-"
                    }
                    14 -> {
                        item.title["En"] = "Vehicle Stability Control (VSC)"
                        item.title["Ar"] = "نظام التحكم في ثبات السيارة (VSC)"
                        item.valueCar1 = cars1DetailsSelected?.trim?.safetyFeatures?.vehicleStabilityControl?.toString() ?: "-"
                        item.valueCar2 = cars2DetailsSelected?.trim?.safetyFeatures?.vehicleStabilityControl?.toString() ?: "-"
                    }
                }
                listSafety.add(item)
            }

            if (listSafety.size == 0) {
                listEn.remove("Safety")
                listAr.remove("أنظمة الأمان")
            } else {
                // A row is dropped only when both cars carry the same marker ("-", "false" or
                // "null"). A mixed row, such as "-" for one car and "false" for the other, matches
                // none of these filters and stays in the list.
                listSafety.removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                listSafety.removeAll { it.valueCar1 == "false" && it.valueCar2 == "false" }
                listSafety.removeAll { it.valueCar1 == "null" && it.valueCar2 == "null" }
                // If every row was filtered out, the section heading is removed from both the
                // English and Arabic lists, so no empty section is shown.
                if (listSafety.size == 0) {
                    listEn.remove("Safety Features")
                    listAr.remove("أنظمة الأمان")
                }
            }
        }
    }
}
