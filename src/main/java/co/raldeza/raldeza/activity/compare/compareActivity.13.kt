package co.raldeza.raldeza.activity.compare

import androidx.appcompat.app.AppCompatActivity
import co.raldeza.raldeza.activity.BasicsViewInterface
import io.swagger.client.model.CompareCustomModel

class compareActivity : AppCompatActivity(),
    BasicsViewInterface {

    companion object {

        // Fills the dimension rows (overall length, overall width and height) for the two
        // selected cars, then drops rows without values and the section title if none remain.
        fun UpdateListDimensionDetails(){

            var compare:CompareCustomModel

            // A fresh list on every call keeps repeated updates from stacking duplicate rows.
            listDimensions=mutableListOf()


            // Each row needs its own instance because the list keeps references; reusing one
            // object would make every row show the last values set.
            compare=CompareCustomModel()
            compare.title.put("En","Overall Length")
            compare.title.put("Ar","الطول الإجمالي")

            // A missing or empty value shows as "-", so one car without data still gets a row next
            // to the other car's value.
            compare.valueCar1=if(cars1DetailsSelected?.trim?.dimensions?.overallLength.isNullOrEmpty())
                "-"
            else
                cars1DetailsSelected?.trim?.dimensions?.overallLength.toString()
            compare.valueCar2=if(cars2DetailsSelected?.trim?.dimensions?.overallLength.isNullOrEmpty())
                "-"
            else
                cars2DetailsSelected?.trim?.dimensions?.overallLength.toString()

            listDimensions.add(compare)






            compare=CompareCustomModel()
            compare.title.put("En","Overall Width")
            compare.title.put("Ar","العرض الإجمالي")

            compare.valueCar1=if(cars1DetailsSelected?.trim?.dimensions?.overallWidth.isNullOrEmpty())
                "-"
            else
                cars1DetailsSelected?.trim?.dimensions?.overallWidth.toString()
            compare.valueCar2=if(cars2DetailsSelected?.trim?.dimensions?.overallWidth.isNullOrEmpty())
                "-"
            else
                cars2DetailsSelected?.trim?.dimensions?.overallWidth.toString()

            listDimensions.add(compare)





            compare=CompareCustomModel()
            compare.title.put("En","Height")
            compare.title.put("Ar","الإرتفاع")

            compare.valueCar1=if(cars1DetailsSelected?.trim?.dimensions?.height.isNullOrEmpty())
                "-"
            else
                cars1DetailsSelected?.trim?.dimensions?.height.toString()
            compare.valueCar2=if(cars2DetailsSelected?.trim?.dimensions?.height.isNullOrEmpty())
                "-"
            else
                cars2DetailsSelected?.trim?.dimensions?.height.toString()

            listDimensions.add(compare)


            if(listDimensions.count()==0){
                listEn.remove("Dimensions")
                listAr.remove("أبعاد السيارة")
            }else{
                // A row is dropped only when both cars lack the value.
                listDimensions.removeAll { it.valueCar1 == "-" && it.valueCar2 == "-" }
                listDimensions.removeAll { it.valueCar1 == "null" && it.valueCar2 == "null" }
                listDimensions.removeAll { it.valueCar1.isNullOrEmpty() && it.valueCar2.isNullOrEmpty() }
                // When every row is dropped, the section title is removed in both languages so no
                // empty heading shows.
                if(listDimensions.count()==0){
                    listEn.remove("Dimensions")
                    listAr.remove("أبعاد السيارة")
                }
            }








        }
    }

}
