package co.raldeza.raldeza.activity.compare

import androidx.appcompat.app.AppCompatActivity
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Utility
import io.swagger.client.model.CompareCustomModel

class compareActivity : AppCompatActivity(), BasicsViewInterface {
    companion object{


        /**
         * Rebuilds the exterior rows for the two selected cars. Each row has an "En" and an "Ar"
         * title plus one value per car, with "-" for a missing value. Rows that say nothing for
         * either car are then dropped, and the section heading goes if none remain.
         */
        fun UpdateListExteriorDetails() {
            // Starting from a new list keeps repeated calls from stacking duplicate rows.
            setListExterior(ArrayList())
            // exterior ( head lamp )
            var mCompareCustomModel = CompareCustomModel()
            mCompareCustomModel.title.put("En", "Head Lamp")
            mCompareCustomModel.title.put("Ar", "الإضاءة الأمامية")
            // car 1 value
            var carValue = getCars1DetailsSelected()?.trim?.exteriorDetails?.headLamp
            var value = Utility.getInstance().getValue(carValue)
            if (value.isNullOrEmpty()) {
                mCompareCustomModel.valueCar1 = "-"
            } else
                mCompareCustomModel.valueCar1 = Utility.getInstance().getValue(carValue)
            // car 2 value
            carValue = getCars2DetailsSelected()?.trim?.exteriorDetails?.headLamp
            value = Utility.getInstance().getValue(carValue)
            if (value.isNullOrEmpty()) {
                mCompareCustomModel.valueCar2 = "-"
            } else
                mCompareCustomModel.valueCar2 = Utility.getInstance().getValue(carValue)
            // Rows are appended in this fixed order, and each block creates a fresh model so that
            // earlier rows are not overwritten.
            getListExterior().add(mCompareCustomModel)

            mCompareCustomModel = CompareCustomModel()
            mCompareCustomModel.title.put("En", "Door Mirrors")
            mCompareCustomModel.title.put("Ar", "المرايا الجانبية")
            // car 1 value
            var carValueDoorMir = getCars1DetailsSelected()?.trim?.exteriorDetails?.doorMirrors
            var valueDoorMir = Utility.getInstance().getValue(carValueDoorMir)
            if (valueDoorMir.isNullOrEmpty()) {
                mCompareCustomModel.valueCar1 = "-"
            } else
                mCompareCustomModel.valueCar1 = Utility.getInstance().getValue(carValueDoorMir)
            // car 2 value
            carValueDoorMir = getCars2DetailsSelected()?.trim?.exteriorDetails?.doorMirrors
            valueDoorMir = Utility.getInstance().getValue(carValueDoorMir)
            if (valueDoorMir.isNullOrEmpty()) {
                mCompareCustomModel.valueCar2 = "-"
            } else
                mCompareCustomModel.valueCar2 = Utility.getInstance().getValue(carValueDoorMir)
            getListExterior().add(mCompareCustomModel)


            mCompareCustomModel = CompareCustomModel()
            mCompareCustomModel.title.put("En", "Wheel Type & Size")
            mCompareCustomModel.title.put("Ar", "نوع و حجم العجلات")
            // car 1 value
            var carValueWheelSizie = getCars1DetailsSelected()?.trim?.exteriorDetails?.wheelTypeEtSize
            var valueWheelSizie = Utility.getInstance().getValue(carValueWheelSizie)
            if (valueWheelSizie.isNullOrEmpty()) {
                mCompareCustomModel.valueCar1 = "-"
            } else
                mCompareCustomModel.valueCar1 = Utility.getInstance().getValue(carValueWheelSizie)
            // car 2 value
            carValueWheelSizie = getCars2DetailsSelected()?.trim?.exteriorDetails?.wheelTypeEtSize
            valueWheelSizie = Utility.getInstance().getValue(carValueWheelSizie)
            if (valueWheelSizie.isNullOrEmpty()) {
                mCompareCustomModel.valueCar2 = "-"
            } else
                mCompareCustomModel.valueCar2 = Utility.getInstance().getValue(carValueWheelSizie)
            getListExterior().add(mCompareCustomModel)


            mCompareCustomModel = CompareCustomModel()
            mCompareCustomModel.title.put("En", "Rear Wiper")
            mCompareCustomModel.title.put("Ar", "مسّاحات الزجاج الخلفي")
            // car 1 value
            var carValueRearWiper = getCars1DetailsSelected()?.trim?.exteriorDetails?.rearWiper
            // These fields are shown by their text form, not through getValue. That is why the
            // filters below can match the literal "false".
            var valueRearWiper = carValueRearWiper?.toString()
            // A null text makes the safe call yield null, and the elvis treats that as empty. So a
            // missing value shows as "-".
            if (valueRearWiper?.isNullOrEmpty() ?: true) {
                mCompareCustomModel.valueCar1 = "-"
            } else
                mCompareCustomModel.valueCar1 = carValueRearWiper?.toString() ?: "-"
            // car 2 value
            carValueRearWiper = getCars2DetailsSelected()?.trim?.exteriorDetails?.rearWiper
            // This has no safe call, so a null value becomes the text "null". That is not empty,
            // so the else branch runs, and its safe call still gives "-". The result is the same
            // as for car 1.
            valueRearWiper = carValueRearWiper.toString()
            if (valueRearWiper?.isNullOrEmpty() ?: true) {
                mCompareCustomModel.valueCar2 = "-"
            } else
                mCompareCustomModel.valueCar2 = carValueRearWiper?.toString() ?: "-"
            getListExterior().add(mCompareCustomModel)


            mCompareCustomModel = CompareCustomModel()
            mCompareCustomModel.title.put("En", "Rear Spoiler")
            mCompareCustomModel.title.put("Ar", "جناح خلفي")
            // car 1 value
            var carValueRearSpoiler = getCars1DetailsSelected()?.trim?.exteriorDetails?.rearSpoiler
            var valueRearSpoiler = carValueRearSpoiler?.toString()
            if (valueRearSpoiler?.isNullOrEmpty() ?: true) {
                mCompareCustomModel.valueCar1 = "-"
            } else
                mCompareCustomModel.valueCar1 = carValueRearSpoiler?.toString() ?: "-"
            // car 2 value
            carValueRearSpoiler = getCars2DetailsSelected()?.trim?.exteriorDetails?.rearSpoiler
            valueRearSpoiler = carValueRearSpoiler?.toString()
            if (valueRearSpoiler?.isNullOrEmpty() ?: true) {
                mCompareCustomModel.valueCar2 = "-"
            } else
                mCompareCustomModel.valueCar2 = carValueRearSpoiler?.toString() ?: "-"
            getListExterior().add(mCompareCustomModel)


            mCompareCustomModel = CompareCustomModel()
            mCompareCustomModel.title.put("En", "Roof Rail")
            mCompareCustomModel.title.put("Ar", "قضبان على السقف")
            // car 1 value
            var carValueRoofRail = getCars1DetailsSelected()?.trim?.exteriorDetails?.roofRail
            var valueRoofRail = carValueRoofRail?.toString()
            if (valueRoofRail?.isNullOrEmpty() ?: true) {
                mCompareCustomModel.valueCar1 = "-"
            } else
                mCompareCustomModel.valueCar1 = carValueRoofRail?.toString() ?: "-"
            // car 2 value
            carValueRoofRail = getCars2DetailsSelected()?.trim?.exteriorDetails?.roofRail
            valueRoofRail = carValueRoofRail?.toString()
            if (valueRoofRail?.isNullOrEmpty() ?: true) {
                mCompareCustomModel.valueCar2 = "-"
            } else
                mCompareCustomModel.valueCar2 = carValueRoofRail?.toString() ?: "-"
            getListExterior().add(mCompareCustomModel)


            mCompareCustomModel = CompareCustomModel()
            mCompareCustomModel.title.put("En", "Front Wipers")
            mCompareCustomModel.title.put("Ar", "مسّاحات الزجاج الأمامي")
            // car 1 value
            var carValueFrontWipers = getCars1DetailsSelected()?.trim?.exteriorDetails?.frontWipers
            var valueFrontWipers = carValueFrontWipers?.toString()
            // Only null maps to "-" here. Any non-null value is shown as its text form, even an
            // empty one.
            if (valueFrontWipers == null) {
                mCompareCustomModel.valueCar1 = "-"
            } else
                mCompareCustomModel.valueCar1 = carValueFrontWipers?.toString() ?: "-"
            // car 2 value
            carValueFrontWipers = getCars2DetailsSelected()?.trim?.exteriorDetails?.frontWipers
            valueFrontWipers = carValueFrontWipers?.toString()
            if (valueFrontWipers == null) {
                mCompareCustomModel.valueCar2 = "-"
            } else
                mCompareCustomModel.valueCar2 = carValueFrontWipers?.toString() ?: "-"
            getListExterior().add(mCompareCustomModel)


            if (getListExterior().size == 0) {
                getListEn().remove("Exterior Details")
                getListAr().remove("المواصفات الخارجية")
            } else
            {
                // drop rows that carry no information for either car
                getListExterior().removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                // The filters drop a row when both sides are "-" or "false", in any mix. A row
                // stays if either car has any other text, such as "true" or a real value.
                getListExterior().removeAll { it.valueCar1 == "false" && it.valueCar2 == "false" }
                getListExterior().removeAll {
                    (it.valueCar1 == "-" && it.valueCar2 == "false") || (it.valueCar1 == "false" && it.valueCar2 == "-")
                }
                // After filtering, an empty list removes the heading from both language lists.
                // These strings must match the entries in getListEn and getListAr exactly, or the
                // remove does nothing.
                if (getListExterior().size == 0) {
                    getListEn().remove("Exterior Details")
                    getListAr().remove("المواصفات الخارجية")
                }
            }

        }
    }
}
