/*
 * Holds the screen that compares two cars side by side, along with process-wide state for that
 * comparison kept in the companion object. Each car's selected details, trim, colour and year sit
 * in parallel static fields, one set per car. Paired per-car equipment lists are grouped into one
 * list, and UpdateListBasic turns both cars' selections into rows for the basic section. Each row
 * has an English and an Arabic title plus one value per car, and the value is null when that car
 * has nothing selected.
 */
package co.raldeza.raldeza.activity.compare

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Utility
import io.swagger.client.model.CompareCustomModel
import io.swagger.client.model.CustomColorsCarData
import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.CustomTrimsCarData
import java.util.ArrayList

/**
 * The view fields are lateinit, so reading any of them before it is assigned throws
 * UninitializedPropertyAccessException.
 */
class compareActivity : AppCompatActivity(), BasicsViewInterface {

    lateinit var name: TextView
    private lateinit var models: TextView
    private lateinit var year: TextView
    private lateinit var price: TextView
    private lateinit var img_car: ImageView
    private lateinit var container: RecyclerView

    /**
     * These fields are static, so every instance of the activity reads and writes the same
     * selections and lists.
     */
    companion object {
        var cars1DetailsSelected: CustomNewCarData? = null
        var cars1TrimsSelected: CustomTrimsCarData? = null
        var cars1ColorSelected: CustomColorsCarData? = null
        var cars1YearSelected: String? = null

        var cars2DetailsSelected: CustomNewCarData? = null
        var cars2TrimsSelected: CustomTrimsCarData? = null
        var cars2ColorSelected: CustomColorsCarData? = null
        var cars2YearSelected: String? = null
        var COMPARABLE: Boolean = false
        var FROM_COMPARE_CARS1 = "FROM_COMPARE_CARS1"
        var FROM_COMPARE_CARS2 = "FROM_COMPARE_CARS2"

        /**
         * listEn and listAr are matched by index: index 0 is the basic section and index 1 is the
         * engine section, so any new entry must go into both lists at the same position.
         */
        var  listEn: MutableList<String> = mutableListOf("Basic Information",
        "Engine Details")
        var listAr: MutableList<String> = mutableListOf("معلومات أساسية", "المحرّك")

        var listBasic: MutableList<CompareCustomModel> = ArrayList()
        var listEngine: MutableList<CompareCustomModel> = ArrayList()
        /**
         * The lists are stored in pairs ordered car 1 then car 2, so even indexes belong to car 1
         * and odd indexes to car 2.
         */
        var listEquipments: MutableList<MutableList<CompareCustomModel>> = ArrayList()

        var listExteriorSafety1: MutableList<CompareCustomModel> = ArrayList()
        var listExteriorSafety2: MutableList<CompareCustomModel> = ArrayList()

        var listInteriorSafety1: MutableList<CompareCustomModel> = ArrayList()
        var listInteriorSafety2: MutableList<CompareCustomModel> = ArrayList()

        var listActiveSafety1: MutableList<CompareCustomModel> = ArrayList()
        var listActiveSafety2: MutableList<CompareCustomModel> = ArrayList()

        var listOutsideSafety1: MutableList<CompareCustomModel> = ArrayList()
        var listOutsideSafety2: MutableList<CompareCustomModel> = ArrayList()

        var listPassiveSafety1: MutableList<CompareCustomModel> = ArrayList()
        var listPassiveSafety2: MutableList<CompareCustomModel> = ArrayList()

        var listMultimedia1: MutableList<CompareCustomModel> = ArrayList()
        var listMultimedia2: MutableList<CompareCustomModel> = ArrayList()

        var listAirColdControle1: MutableList<CompareCustomModel> = ArrayList()
        var listAirColdControle2: MutableList<CompareCustomModel> = ArrayList()

        /**
         * Rebuilds listBasic in a fixed row order: Make, Model, Year, Price, Trim.
         */
        private fun UpdateListBasic(context: Context) {
            // listEquipments stores references to the list objects that exist when this runs, so
            // it is rebuilt here to pick up any of those lists that were reassigned since the last
            // call.
            listEquipments = mutableListOf(
                listExteriorSafety1, listExteriorSafety2,
                listInteriorSafety1, listInteriorSafety2,
                listActiveSafety1, listActiveSafety2,
                listOutsideSafety1, listOutsideSafety2,
                listPassiveSafety1, listPassiveSafety2,
                listMultimedia1, listMultimedia2, listAirColdControle1, listAirColdControle2,)
            // Assigning a new list instead of appending means repeated calls never duplicate rows,
            // but anyone still holding the old listBasic keeps the stale rows.
            listBasic = ArrayList()
            var model = CompareCustomModel()
            model.title["En"] = "Make"
            model.title["Ar"] = "ماركة"
            // Keeps only letters, digits, space separators and the characters -_?.!'&. For
            // example, "Citroën (FR)\n" becomes "Citroën FR": the parentheses are dropped, and the
            // newline is dropped because it is a control character, not a space separator.
            model.valueCar1 = cars1DetailsSelected?.make?.toString()?.let { item ->
                item
                    .filter {
                        // && binds tighter than ||, so this reads as (letter or digit, and not
                        // whitespace) or space separator or one of the listed symbols.
                        it.isLetterOrDigit() && !it.isWhitespace() || it.isSpaceChar() || it in "-_?.!'&"
                    }
            }?.map { char ->
                char }?.joinToString("")
            model.valueCar2 = cars2DetailsSelected?.make?.toString()?.let { item ->
                item
                    .filter {
                        it.isLetterOrDigit() && !it.isWhitespace() || it.isSpaceChar() || it in "-_?.!'&"
                    }
            }?.map { char ->
                char }?.joinToString("")
            listBasic.add(model)

            model = CompareCustomModel()
            model.title["En"] = "Model"
            model.title["Ar"] = "موديل"
            model.valueCar1 = cars1DetailsSelected?.model
            model.valueCar2 = cars2DetailsSelected?.model

            listBasic.add(model)

            model = CompareCustomModel()
            model.title["En"] = "Year"
            model.title["Ar"] = "سنة"
            // The year comes from the details object's modelYear, not from cars1YearSelected or
            // cars2YearSelected.
            model.valueCar1 = cars1DetailsSelected?.modelYear?.toString()
            model.valueCar2 = cars2DetailsSelected?.modelYear?.toString()
            listBasic.add(model)

            model = CompareCustomModel()
            model.title["En"] = "Price"
            model.title["Ar"] = "السعر"
            // The price comes from the selected trim, so a car with details but no trim gets a
            // null price.
            model.valueCar1 = cars1TrimsSelected?.listedPrice?.toString()
            model.valueCar2 = cars2TrimsSelected?.listedPrice?.toString()
            listBasic.add(model)

            model = CompareCustomModel()
            model.title["En"] = "Trim"
            model.title["Ar"] = "مواصفة"
            // The trim name follows LANGUAGE. "en" picks nameEn and "ar" picks nameAr, and any
            // other value, including a different letter case, leaves both cars' trim values null.
            model.valueCar1 = when (LANGUAGE) {
                "en" -> {
                    cars1TrimsSelected?.nameEn?.toString()
                }
                "ar" -> {
                    cars1TrimsSelected?.nameAr?.toString()
                }
                else -> {
                    null
                }
            }

            model.valueCar2 = when (LANGUAGE) {
                "en" -> {
                    cars2TrimsSelected?.nameEn?.toString()
                }
                "ar" -> {
                    cars2TrimsSelected?.nameAr?.toString()
                }
                else -> {
                    null
                }
            }
            listBasic.add(model)
        }


    }
}
