package co.raldeza.raldeza.activity.compare

import androidx.fragment.app.Fragment
import co.raldeza.raldeza.activity.BasicsViewInterface
import io.swagger.client.model.CompareCustomModel

class compareFragment : Fragment(), BasicsViewInterface {
    companion object {

        // Rebuilds the dimension rows (overall length, overall width and height) for the two
        // selected cars, then drops the section when no row has data.
        fun UpdateListDimensionDetails(){
            // A fresh list on each call keeps rows from piling up when the selected cars change.
            listDimensions = mutableListOf()
            var model = CompareCustomModel()
            model.title["En"] = "Overall Length"
            model.title["Ar"] = "الطول الإجمالي"
            // A null or empty value shows as "-", so the check below can treat a missing value the
            // same way for both cars.
            model.valueCar1 = if(cars1DetailsSelected?.trim?.dimensions?.overallLength.isNullOrEmpty()) "-" else cars1DetailsSelected?.trim?.dimensions?.overallLength.toString()
            model.valueCar2 = if(cars2DetailsSelected?.trim?.dimensions?.overallLength.isNullOrEmpty()) "-" else cars2DetailsSelected?.trim?.dimensions?.overallLength.toString()
            listDimensions.add(model)
            // A new instance per row; reusing the old one would leave the list holding one object
            // three times.
            model = CompareCustomModel()
            model.title["En"] = "Overall Width"
            model.title["Ar"] = "العرض الإجمالي"
            model.valueCar1 = if(cars1DetailsSelected?.trim?.dimensions?.overallWidth.isNullOrEmpty()) "-" else cars1DetailsSelected?.trim?.dimensions?.overallWidth.toString()
            model.valueCar2 = if(cars2DetailsSelected?.trim?.dimensions?.overallWidth.isNullOrEmpty()) "-" else cars2DetailsSelected?.trim?.dimensions?.overallWidth.toString()
            listDimensions.add(model)
            model = CompareCustomModel()
            model.title["En"] = "Height"
            model.title["Ar"] = "الإرتفاع"
            model.valueCar1 = if(cars1DetailsSelected?.trim?.dimensions?.height.isNullOrEmpty()) "-" else cars1DetailsSelected?.trim?.dimensions?.height.toString()
            model.valueCar2 = if(cars2DetailsSelected?.trim?.dimensions?.height.isNullOrEmpty()) "-" else cars2DetailsSelected?.trim?.dimensions?.height.toString()
            listDimensions.add(model)

            if(listDimensions.size == 0){
                listEn.remove("Dimensions")
                listAr.remove("أبعاد السيارة")
            }else{
                // Drop rows that carry no value for either car
                listDimensions.removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                listDimensions.removeAll { it.valueCar1 == "null" && it.valueCar2 == "null" }
                listDimensions.removeAll { it.valueCar1 == "" && it.valueCar2 == "" }
                // With every row gone, the section title is removed from both the English and
                // Arabic lists so no empty section is shown.
                if(listDimensions.size == 0){
                    listEn.remove("Dimensions")
                    listAr.remove("أبعاد السيارة")
                }
            }
        }
    }

}
