package co.raldeza.raldeza.activity.compare

import androidx.fragment.app.Fragment
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Utility
import io.swagger.client.model.CompareCustomModel

class compareFragment : Fragment(), BasicsViewInterface {

    companion object {

        // Rebuilds the interior-details rows comparing the two selected cars.
        fun UpdateListIntertiorDetails() {
            // A new list replaces the old one, so each call starts with no rows. Rows are appended
            // in the order written below, and the filters keep that order.
            listInterior =ArrayList()
            val steeringWheelSwitch = CompareCustomModel()
            steeringWheelSwitch.title["En"]="Steering Wheel Switches"
            steeringWheelSwitch.title["Ar"]="مفاتيح للتحكم على المقود"
            // Utility.getValue is called twice, once for the test and once for the value. When it
            // yields null or an empty string the cell shows "-", which keeps later equality checks
            // off null.
            steeringWheelSwitch.valueCar1=if(Utility.getInstance().getValue(cars1DetailsSelected?.trim?.interiorDetails?.steeringWheelSwitches).isNullOrEmpty()) "-" else Utility.getInstance().getValue(cars1DetailsSelected?.trim?.interiorDetails?.steeringWheelSwitches)
            steeringWheelSwitch.valueCar2=if(Utility.getInstance().getValue(cars2DetailsSelected?.trim?.interiorDetails?.steeringWheelSwitches).isNullOrEmpty()) "-" else Utility.getInstance().getValue(cars2DetailsSelected?.trim?.interiorDetails?.steeringWheelSwitches)
            listInterior.add(steeringWheelSwitch)

            val seats = CompareCustomModel()
            seats.title["En"]="Seats"
            seats.title["Ar"]="فرش المقاعد"
            seats.valueCar1=if(Utility.getInstance().getValue(cars1DetailsSelected?.trim?.interiorDetails?.seats).isNullOrEmpty()) "-" else Utility.getInstance().getValue(cars1DetailsSelected?.trim?.interiorDetails?.seats)
            seats.valueCar2=if(Utility.getInstance().getValue(cars2DetailsSelected?.trim?.interiorDetails?.seats).isNullOrEmpty()) "-" else Utility.getInstance().getValue(cars2DetailsSelected?.trim?.interiorDetails?.seats)
            listInterior.add(seats)

            val conditioningSystem = CompareCustomModel()
            conditioningSystem.title["En"]="Air Conditioning System"
            conditioningSystem.title["Ar"]="نظام التكييف"
            conditioningSystem.valueCar1=if(Utility.getInstance().getValue(cars1DetailsSelected?.trim?.interiorDetails?.airConditioningSystem).isNullOrEmpty()) "-" else Utility.getInstance().getValue(cars1DetailsSelected?.trim?.interiorDetails?.airConditioningSystem)
            conditioningSystem.valueCar2=if(Utility.getInstance().getValue(cars2DetailsSelected?.trim?.interiorDetails?.airConditioningSystem).isNullOrEmpty()) "-" else Utility.getInstance().getValue(cars2DetailsSelected?.trim?.interiorDetails?.airConditioningSystem)
            listInterior.add(conditioningSystem)

            val powerWindows = CompareCustomModel()
            powerWindows.title["En"]="Power Windows"
            powerWindows.title["Ar"]="نوافذ تعمل بالكهرباء"
            powerWindows.valueCar1=if(Utility.getInstance().getValue(cars1DetailsSelected?.trim?.interiorDetails?.powerWindows).isNullOrEmpty()) "-" else Utility.getInstance().getValue(cars1DetailsSelected?.trim?.interiorDetails?.powerWindows)
            powerWindows.valueCar2=if(Utility.getInstance().getValue(cars2DetailsSelected?.trim?.interiorDetails?.powerWindows).isNullOrEmpty()) "-" else Utility.getInstance().getValue(cars2DetailsSelected?.trim?.interiorDetails?.powerWindows)
            listInterior.add(powerWindows)

            val vehicle = CompareCustomModel()
            vehicle.title["En"]="Vehicle Information System"
            vehicle.title["Ar"]="شاشة معلومات السيارة"
            // Unlike the rows above, this field is read directly instead of going through
            // Utility.getValue. A null or empty value still falls back to "-".
            vehicle.valueCar1=if(cars1DetailsSelected?.trim?.interiorDetails?.vehicleInformationSystem.isNullOrEmpty()) "-" else cars1DetailsSelected?.trim?.interiorDetails?.vehicleInformationSystem
            vehicle.valueCar2=if(cars2DetailsSelected?.trim?.interiorDetails?.vehicleInformationSystem.isNullOrEmpty()) "-" else cars2DetailsSelected?.trim?.interiorDetails?.vehicleInformationSystem
            listInterior.add(vehicle)

            val leatherSteering = CompareCustomModel()
            leatherSteering.title["En"]="Leather Steering"
            leatherSteering.title["Ar"]="مقود السيارة من الجلد"
            // A null value shows as "-". Any other value goes through toString, so a false flag
            // becomes "false", which the filter below relies on.
            leatherSteering.valueCar1=if(cars1DetailsSelected?.trim?.interiorDetails?.leatherSteering!=null) cars1DetailsSelected?.trim?.interiorDetails?.leatherSteering.toString() else "-"
            leatherSteering.valueCar2=if(cars2DetailsSelected?.trim?.interiorDetails?.leatherSteering!=null) cars2DetailsSelected?.trim?.interiorDetails?.leatherSteering.toString() else "-"
            listInterior.add(leatherSteering)

            val powerDriverSeat = CompareCustomModel()
            powerDriverSeat.title["En"]="Power Driver Seat"
            powerDriverSeat.title["Ar"]="تعديل مقعد السائق كهربائياً"
            powerDriverSeat.valueCar1=if(cars1DetailsSelected?.trim?.interiorDetails?.powerDriverSeat!=null) cars1DetailsSelected?.trim?.interiorDetails?.powerDriverSeat.toString() else "-"
            powerDriverSeat.valueCar2=if(cars2DetailsSelected?.trim?.interiorDetails?.powerDriverSeat!=null) cars2DetailsSelected?.trim?.interiorDetails?.powerDriverSeat.toString() else "-"
            listInterior.add(powerDriverSeat)

            val memory = CompareCustomModel()
            memory.title["En"]="Memory Function Seat"
            memory.title["Ar"]="تعديل مقعد السائق كهربائياً"
            // This field is tested with isNullOrEmpty rather than a null check, so an empty value
            // also shows as "-".
            memory.valueCar1=if(!cars1DetailsSelected?.trim?.interiorDetails?.memoryFunctionSeat.isNullOrEmpty()) cars1DetailsSelected?.trim?.interiorDetails?.memoryFunctionSeat.toString() else "-"
            memory.valueCar2=if(!cars2DetailsSelected?.trim?.interiorDetails?.memoryFunctionSeat.isNullOrEmpty()) cars2DetailsSelected?.trim?.interiorDetails?.memoryFunctionSeat.toString() else "-"
            listInterior.add(memory)

            val electronicParkingBrake = CompareCustomModel()
            electronicParkingBrake.title["En"]="Electronic Parking Brake"
            electronicParkingBrake.title["Ar"]="مكابح الإصطفاف تعمل كهربائياً"
            electronicParkingBrake.valueCar1=if(cars1DetailsSelected?.trim?.interiorDetails?.electronicParkingBrake!=null) cars1DetailsSelected?.trim?.interiorDetails?.electronicParkingBrake.toString() else "-"
            electronicParkingBrake.valueCar2=if(cars2DetailsSelected?.trim?.interiorDetails?.electronicParkingBrake!=null) cars2DetailsSelected?.trim?.interiorDetails?.electronicParkingBrake.toString() else "-"
            listInterior.add(electronicParkingBrake)

            val pushEngineStart = CompareCustomModel()
            pushEngineStart.title["En"]="Push Engine Start"
            pushEngineStart.title["Ar"]="تشغيل المحرّك بكبسة زرً"
            pushEngineStart.valueCar1=if(cars1DetailsSelected?.trim?.interiorDetails?.pushEngineStart!=null) cars1DetailsSelected?.trim?.interiorDetails?.pushEngineStart.toString() else "-"
            pushEngineStart.valueCar2=if(cars2DetailsSelected?.trim?.interiorDetails?.pushEngineStart!=null) cars2DetailsSelected?.trim?.interiorDetails?.pushEngineStart.toString() else "-"
            listInterior.add(pushEngineStart)
            if (listInterior.size==0){
                listEn.remove("Interior Details")
                listAr.remove("المواصفات الداخلية")
            }else {
                // Drop rows that carry no usable value for either car
                listInterior.removeAll{ it.valueCar1.isNullOrEmpty()&&it.valueCar2.isNullOrEmpty()&&((it.valueCar1=="-")&&(it.valueCar2=="-"))}
                // A row is dropped only when both cars read "0", ignoring case. A "0" beside a "-"
                // or any other value keeps the row.
                listInterior.removeAll{it.valueCar1.equals("0",true)&&it.valueCar2.equals("0",true)}
                // Boolean fields render as "false" through toString, so a feature that neither car
                // has is dropped here. If only one car lacks it, the row stays so the difference
                // still shows. The match ignores case.
                listInterior.removeAll{it.valueCar1.equals("false",true)&&it.valueCar2.equals("false",true)}
                // The filters can empty the list, so check again. With no rows left, the section
                // heading is removed from both the English and Arabic lists.
                if (listInterior.size==0){
                    listEn.remove("Interior Details")
                    listAr.remove("المواصفات الداخلية")
                }
            }
        }
    }
}
