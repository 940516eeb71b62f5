package co.raldeza.raldeza.activity.compare

import androidx.appcompat.app.AppCompatActivity
import co.raldeza.raldeza.activity.BasicsViewInterface
import io.swagger.client.model.CompareCustomModel

class compareActivity : AppCompatActivity(), BasicsViewInterface {

  /**
   * Members here are called without an activity instance, and the lists they fill are reached only
   * through the getters, not through any one screen.
   */
  companion object {

    // Fills the convenience-features comparison list for the two selected cars, then drops rows with nothing to compare.
    fun UpdateListConvienienceDetails() {
      // Starts from an empty list so repeated calls replace the rows instead of appending another
      // set of them.
      setListConvienience(ArrayList<CompareCustomModel>())
      // Each row needs its own instance because the list keeps the reference; reusing one object
      // would make every row show the last feature's values.
      var compareCustomModel = CompareCustomModel()
      // Each row carries its title in both languages, keyed "En" and "Ar".
      compareCustomModel.title.put("En", "Intelligent Key/Smart Key")
      compareCustomModel.title.put("Ar", "مفتاح ذكي")
      // Any null link in the chain (no selected car, no trim, no feature block or no value) shows
      // "-"; otherwise the value's toString() is used, so a Boolean shows as "true" or "false".
      compareCustomModel.setValueCar1(
          if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.intelligentKey != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.intelligentKey.toString() else "-")
      // The second car is filled the same way as the first, so both columns use the same "-"
      // placeholder for a missing value.
      compareCustomModel.setValueCar2(
          if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.intelligentKey != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.intelligentKey.toString() else "-")
      // Rows keep the order in which they are added here, and the filters below keep that order
      // for the rows that remain.
      getListConvienience().add(compareCustomModel)
      compareCustomModel = CompareCustomModel()
      compareCustomModel.title.put("En", "Remote Engine Starter")
      compareCustomModel.title.put("Ar", "تشغيل المحرّك عن بعد")
      compareCustomModel.setValueCar1(
          if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.remoteEngineStarter != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.remoteEngineStarter.toString() else "-")
      compareCustomModel.setValueCar2(
          if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.remoteEngineStarter != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.remoteEngineStarter.toString() else "-")
      getListConvienience().add(compareCustomModel)
      compareCustomModel = CompareCustomModel()
      compareCustomModel.title.put("En", "Sunroof Technology")
      compareCustomModel.title.put("Ar", "فتحة سقف كهرباء")
      compareCustomModel.setValueCar1(
          if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.sunroofTechnology != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.sunroofTechnology.toString() else "-")
      compareCustomModel.setValueCar2(
          if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.sunroofTechnology != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.sunroofTechnology.toString() else "-")
      getListConvienience().add(compareCustomModel)
      compareCustomModel = CompareCustomModel()
      compareCustomModel.title.put("En", "Cruise Control")
      compareCustomModel.title.put("Ar", "مثبّت السرعة")
      compareCustomModel.setValueCar1(
          if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.cruiseControl != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.cruiseControl.toString() else "-")
      compareCustomModel.setValueCar2(
          if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.cruiseControl != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.cruiseControl.toString() else "-")
      getListConvienience().add(compareCustomModel)
      compareCustomModel = CompareCustomModel()
      compareCustomModel.title.put("En", "Wireless Charger")
      compareCustomModel.title.put("Ar", "شحن لاسلكي للهاتف النقال")
      compareCustomModel.setValueCar1(
          if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.wirelessCharger != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.wirelessCharger.toString() else "-")
      compareCustomModel.setValueCar2(
          if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.wirelessCharger != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.wirelessCharger.toString() else "-")
      getListConvienience().add(compareCustomModel)
      compareCustomModel = CompareCustomModel()
      compareCustomModel.title.put("En", "Climate Control Seats")
      compareCustomModel.title.put("Ar", "تبريد او تدفئة المقاعد")
      compareCustomModel.setValueCar1(
          if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.climateControlSeats != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.climateControlSeats.toString() else "-")
      compareCustomModel.setValueCar2(
          if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.climateControlSeats != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.climateControlSeats.toString() else "-")
      getListConvienience().add(compareCustomModel)
      compareCustomModel = CompareCustomModel()
      compareCustomModel.title.put("En", "Ambient Lighting")
      compareCustomModel.title.put("Ar", "إضاءة محيطية")
      compareCustomModel.setValueCar1(
          if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.ambientLighting != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.ambientLighting.toString() else "-")
      compareCustomModel.setValueCar2(
          if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.ambientLighting != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.ambientLighting.toString() else "-")
      getListConvienience().add(compareCustomModel)
      compareCustomModel = CompareCustomModel()
      compareCustomModel.title.put("En", "Power Sunshade")
      compareCustomModel.title.put("Ar", "ستائر تعمل بالكهرباء")
      compareCustomModel.setValueCar1(
          if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.powerSunshade != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.powerSunshade.toString() else "-")
      compareCustomModel.setValueCar2(
          if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.powerSunshade != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.powerSunshade.toString() else "-")
      getListConvienience().add(compareCustomModel)
      compareCustomModel = CompareCustomModel()
      compareCustomModel.title.put("En", "Inside Mirror Auto Dimming Day/Night")
      compareCustomModel.title.put("Ar",
          "مرآة الرؤية الخلفية مع خاصية تعتيم الإضاءة نهارا او ليلاً")
      compareCustomModel.setValueCar1(
         if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.insideMirrorAutoDimmingDayNight != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.insideMirrorAutoDimmingDayNight.toString() else "-")
      compareCustomModel.setValueCar2(
         if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.insideMirrorAutoDimmingDayNight != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.insideMirrorAutoDimmingDayNight.toString() else "-")
      getListConvienience().add(compareCustomModel)
      compareCustomModel = CompareCustomModel()
      compareCustomModel.title.put("En", "Cool Box")
      compareCustomModel.title.put("Ar", "صندوق للتبريد")
      compareCustomModel.setValueCar1(
          if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.coolBox != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.coolBox.toString() else "-")
      compareCustomModel.setValueCar2(
          if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.coolBox != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.coolBox.toString() else "-")
      getListConvienience().add(compareCustomModel)
      compareCustomModel = CompareCustomModel()
      compareCustomModel.title.put("En", "Rear Power Lift Gate/ Trunk")
      compareCustomModel.title.put("Ar", "فتح الباب الصندوق كهربائياً")
      compareCustomModel.setValueCar1(
          if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.rearPowerLiftGate != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.rearPowerLiftGate.toString() else "-")
      compareCustomModel.setValueCar2(
          if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.rearPowerLiftGate != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.rearPowerLiftGate.toString() else "-")
      getListConvienience().add(compareCustomModel)
      compareCustomModel = CompareCustomModel()
      compareCustomModel.title.put("En", "Touchless Power Back Door")
      compareCustomModel.title.put("Ar", "فتح الباب الخلفي كهربائيا بدون لمسً")
      compareCustomModel.setValueCar1(
          if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.touchlessPowerBackDoor != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.touchlessPowerBackDoor.toString() else "-")
      compareCustomModel.setValueCar2(
          if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.touchlessPowerBackDoor != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.touchlessPowerBackDoor.toString() else "-")
      getListConvienience().add(compareCustomModel)
      compareCustomModel = CompareCustomModel()
      compareCustomModel.title.put("En", "Hill Start Assist")
      compareCustomModel.title.put("Ar", "نظام المساعدة على الصعودً")
      compareCustomModel.setValueCar1(
          if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.hillClimbAssist != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.hillClimbAssist.toString() else "-")
      compareCustomModel.setValueCar2(
          if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.hillClimbAssist != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.hillClimbAssist.toString() else "-")
      getListConvienience().add(compareCustomModel)
      compareCustomModel = CompareCustomModel()
      compareCustomModel.title.put("En", "Hill Descent Assist")
      compareCustomModel.title.put("Ar", "نظام المساعدة على الهبوط من المنحدراتً")
      compareCustomModel.setValueCar1(
          if (getCars1DetailsSelected()?.trim?.convienienceFeatures?.hillDescentAssist != null) getCars1DetailsSelected()?.trim?.convienienceFeatures?.hillDescentAssist.toString() else "-")
      compareCustomModel.setValueCar2(
          if (getCars2DetailsSelected()?.trim?.convienienceFeatures?.hillDescentAssist != null) getCars2DetailsSelected()?.trim?.convienienceFeatures?.hillDescentAssist.toString() else "-")
      getListConvienience().add(compareCustomModel)
      // The two heading lists are kept in step: the English and Arabic entries for this section
      // are always removed together.
      if (getListConvienience().size == 0) {
        getListEn().remove("Convenience  Features")
        getListAr().remove("أنظمة الرفاهية")
      } else {
        // Each filter drops a row only when both cars hold the same marker, so a row with "-" for
        // one car and "false" for the other stays in the list.
        getListConvienience().removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
        getListConvienience().removeAll { it.valueCar1 == "false" && it.valueCar2 == "false" }
        // "null" is the text Kotlin's toString() gives for a null receiver, so rows where both
        // values came through as null text are dropped here too.
        getListConvienience().removeAll { it.valueCar1 == "null" && it.valueCar2 == "null" }
        // The section heading is removed only when filtering leaves no rows, so a section with at
        // least one row showing a difference keeps its heading.
        if (getListConvienience().size == 0) {
          // The strings must match the heading entries exactly, including the two spaces in the
          // English one, or nothing is removed.
          getListEn().remove("Convenience  Features")
          getListAr().remove("أنظمة الرفاهية")
        }
      }
    }

  }
}
