package co.raldeza.raldeza.activity.compare

import androidx.fragment.app.Fragment
import co.raldeza.raldeza.activity.BasicsViewInterface
import io.swagger.client.model.CompareCustomModel

class compareFragment : Fragment(), BasicsViewInterface {


    /**
     * The rebuild lives in the companion, so it runs without a fragment instance and works only
     * through the shared getters and setters for the selected cars and lists.
     */
    companion object{

        // Rebuilds the convenience-feature comparison rows for both selected cars
        fun UpdateListConvienienceDetails()
        {
            // Each rebuild starts from a new empty list, so rows from an earlier call are not
            // carried over. Rows are then appended in the order they should be shown.
            setListConvienience(ArrayList<CompareCustomModel>())

            // 1
            var updateListConvienienceDetails1 = CompareCustomModel()
            // Each label is stored twice, under the "En" key and the "Ar" key, and every row sets
            // both.
            updateListConvienienceDetails1.title["En"] = "Intelligent Key/Smart Key"
            updateListConvienienceDetails1.title["Ar"] = "مفتاح ذكي"
            // If the car, its trim, its feature group or the field is null, the cell shows "-".
            // The value is read a second time for toString(), so this assumes the getter returns
            // the same car on both calls. The filtering below compares against the exact strings
            // "-" and "false", so only values whose toString() gives those can drop a row.
            updateListConvienienceDetails1.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.intelligentKey != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.intelligentKey.toString() else "-"
            updateListConvienienceDetails1.valueCar2 = if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.intelligentKey != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.intelligentKey.toString() else "-"
            getListConvienience().add(updateListConvienienceDetails1)

            // 2
            var updateListConvienienceDetails2 = CompareCustomModel()
            updateListConvienienceDetails2.title["En"] = "Remote Engine Starter"
            updateListConvienienceDetails2.title["Ar"] = "تشغيل المحرّك عن بعد"
            updateListConvienienceDetails2.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.remoteEngineStarter != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.remoteEngineStarter.toString() else "-"
            updateListConvienienceDetails2.valueCar2 = if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.remoteEngineStarter != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.remoteEngineStarter.toString() else "-"
            getListConvienience().add(updateListConvienienceDetails2)

            // 3
            var updateListConvienienceDetails3 = CompareCustomModel()
            updateListConvienienceDetails3.title["En"] = "Sunroof Technology"
            updateListConvienienceDetails3.title["Ar"] = "فتحة سقف كهرباء"
            updateListConvienienceDetails3.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.sunroofTechnology != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.sunroofTechnology.toString() else "-"
            updateListConvienienceDetails3.valueCar2 = if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.sunroofTechnology != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.sunroofTechnology.toString() else "-"
            getListConvienience().add(updateListConvienienceDetails3)

            // 4
            var updateListConvienienceDetails4 = CompareCustomModel()
            updateListConvienienceDetails4.title["En"] = "Cruise Control"
            updateListConvienienceDetails4.title["Ar"] = "مثبّت السرعة"
            updateListConvienienceDetails4.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.cruiseControl != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.cruiseControl.toString() else "-"
            updateListConvienienceDetails4.valueCar2 = if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.cruiseControl != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.cruiseControl.toString() else "-"
            getListConvienience().add(updateListConvienienceDetails4)

            // 5
            var updateListConvienienceDetails5 = CompareCustomModel()
            updateListConvienienceDetails5.title["En"] = "Wireless Charger"
            updateListConvienienceDetails5.title["Ar"] = "شحن لاسلكي للهاتف النقال"
            updateListConvienienceDetails5.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.wirelessCharger != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.wirelessCharger.toString() else "-"
            updateListConvienienceDetails5.valueCar2 = if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.wirelessCharger != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.wirelessCharger.toString() else "-"
            getListConvienience().add(updateListConvienienceDetails5)

            // 6
            var updateListConvienienceDetails6 = CompareCustomModel()
            updateListConvienienceDetails6.title["En"] = "Climate Control Seats"
            updateListConvienienceDetails6.title["Ar"] = "تبريد او تدفئة المقاعد"
            updateListConvienienceDetails6.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.climateControlSeats != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.climateControlSeats.toString() else "-"
            updateListConvienienceDetails6.valueCar2 = if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.climateControlSeats != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.climateControlSeats.toString() else "-"
            getListConvienience().add(updateListConvienienceDetails6)

            // 7
            var updateListConvienienceDetails7 = CompareCustomModel()
            updateListConvienienceDetails7.title["En"] = "Ambient Lighting"
            updateListConvienienceDetails7.title["Ar"] = "إضاءة محيطية"
            updateListConvienienceDetails7.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.ambientLighting != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.ambientLighting.toString() else "-"
            updateListConvienienceDetails7.valueCar2 = if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.ambientLighting != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.ambientLighting.toString() else "-"
            getListConvienience().add(updateListConvienienceDetails7)

            // 8
            var updateListConvienienceDetails8 = CompareCustomModel()
            updateListConvienienceDetails8.title["En"] = "Power Sunshade"
            updateListConvienienceDetails8.title["Ar"] = "ستائر تعمل بالكهرباء"
            updateListConvienienceDetails8.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.powerSunshade != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.powerSunshade.toString() else "-"
            updateListConvienienceDetails8.valueCar2 = if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.powerSunshade != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.powerSunshade.toString() else "-"
            getListConvienience().add(updateListConvienienceDetails8)

            // 9
            var updateListConvienienceDetails9 = CompareCustomModel()
            updateListConvienienceDetails9.title["En"] = "Inside Mirror Auto Dimming Day/Night"
            updateListConvienienceDetails9.title["Ar"] = "مرآة الرؤية الخلفية مع خاصية تعتيم الإضاءة نهارا او ليلاً"
            updateListConvienienceDetails9.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.insideMirrorAutoDimmingDayNight != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.insideMirrorAutoDimmingDayNight.toString() else "-"
            updateListConvienienceDetails9.valueCar2 = if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.insideMirrorAutoDimmingDayNight != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.insideMirrorAutoDimmingDayNight.toString() else "-"
            getListConvienience().add(updateListConvienienceDetails9)

            // 10
            var updateListConvienienceDetails10 = CompareCustomModel()
            updateListConvienienceDetails10.title["En"] = "Cool Box"
            updateListConvienienceDetails10.title["Ar"] = "صندوق للتبريد"
            updateListConvienienceDetails10.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.coolBox != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.coolBox.toString() else "-"
            updateListConvienienceDetails10.valueCar2 = if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.coolBox != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.coolBox.toString() else "-"
            getListConvienience().add(updateListConvienienceDetails10)

            // 11
            var updateListConvienienceDetails11 = CompareCustomModel()
            updateListConvienienceDetails11.title["En"] = "Rear Power Lift Gate/ Trunk"
            updateListConvienienceDetails11.title["Ar"] = "فتح الباب الصندوق كهربائياً"
            updateListConvienienceDetails11.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.rearPowerLiftGate != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.rearPowerLiftGate.toString() else "-"
            updateListConvienienceDetails11.valueCar2 = if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.rearPowerLiftGate != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.rearPowerLiftGate.toString() else "-"
            getListConvienience().add(updateListConvienienceDetails11)

            // 12
            var updateListConvienienceDetails12 = CompareCustomModel()
            updateListConvienienceDetails12.title["En"] = "Touchless Power Back Door"
            updateListConvienienceDetails12.title["Ar"] = "فتح الباب الخلفي كهربائيا بدون لمسً"
            updateListConvienienceDetails12.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.touchlessPowerBackDoor != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.touchlessPowerBackDoor.toString() else "-"
            updateListConvienienceDetails12.valueCar2 = if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.touchlessPowerBackDoor != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.touchlessPowerBackDoor.toString() else "-"
            getListConvienience().add(updateListConvienienceDetails12)

            // 13
            var updateListConvienienceDetails13 = CompareCustomModel()
            updateListConvienienceDetails13.title["En"] = "Hill Start Assist"
            updateListConvienienceDetails13.title["Ar"] = "نظام المساعدة على الصعودً"
            // The "Hill Start Assist" row reads the hillClimbAssist field. Keep the title and the
            // field paired if either is renamed.
            updateListConvienienceDetails13.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.hillClimbAssist != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.hillClimbAssist.toString() else "-"
            updateListConvienienceDetails13.valueCar2 = if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.hillClimbAssist != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.hillClimbAssist.toString() else "-"
            getListConvienience().add(updateListConvienienceDetails13)

            // 14
            var updateDetail = CompareCustomModel()
            updateDetail.title["En"] = "Hill Descent Assist"
            updateDetail.title["Ar"] = "نظام المساعدة على الهبوط من المنحدراتً"
            updateDetail.valueCar1 = if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.hillDescentAssist != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.hillDescentAssist.toString() else "-"
            // The last row follows the same rule as the others: a null anywhere in the chain gives
            // "-" for that car.
            updateDetail.valueCar2 =  if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.hillDescentAssist != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.hillDescentAssist.toString() else "-"
            getListConvienience().add(updateDetail)


            if(getListConvienience().size == 0){
                //Remove COnvienence Features from main Features
                getListEn().remove("Convenience  Features")
                // The Arabic heading is removed separately and must match its list entry exactly,
                // the same as the English one.
                getListAr().remove("أنظمة الرفاهية")
            }else{
                // Drop rows that have no feature on either car
                getListConvienience().removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                getListConvienience().removeAll { it.valueCar1 == "false" && it.valueCar2 == "false" }
                // This drops any row where each car is either "-" or "false". For example, car 1
                // "-" and car 2 "false" is dropped, and so is "false"/"false". A row is kept when
                // at least one car has some other value, such as "true".
                getListConvienience().removeAll { (it.valueCar1 == "-" || it.valueCar1 == "false") && (it.valueCar2 == "-" || it.valueCar2 == "false") }

                // If filtering removed every row, neither car has any listed convenience feature.
                // The section heading is then taken out of both language lists so no empty section
                // is shown.
                if(getListConvienience().size == 0){
                    //Remove COnvienence Features from main Features
                    getListEn().remove("Convenience  Features")
                    getListAr().remove("أنظمة الرفاهية")
                }
            }


        }

    }
}
