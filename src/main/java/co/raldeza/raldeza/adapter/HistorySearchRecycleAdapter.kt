/*
 * Shows a user's saved car searches as rows in a RecyclerView, one row per entry in data, with a
 * heading built from the search type and time, then brand, model, body type and price lines drawn
 * from the entry's parameters map. Brand, model and body ids are turned into names by matching
 * them against three lookup lists, which onCreateViewHolder parses from stored JSON before any row
 * is bound. Tapping a row passes its position to HistoriqueSearchListActivity.seachCars, and the
 * delete icon opens a confirmation dialog that hands the entry to
 * HistoriqueSearchListActivity.deleteHistory. Rows animate the first time each position appears,
 * using lastPosition and the on_attach flag.
 */
package co.raldeza.raldeza.adapter

import android.app.AlertDialog
import android.content.DialogInterface
import android.graphics.Typeface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.hisotiriqueSearch.HistoriqueSearchListActivity
import co.raldeza.raldeza.tools.ItemAnimation
import co.raldeza.raldeza.tools.MyComparatorByName
import co.raldeza.raldeza.tools.Utility

import com.google.gson.Gson

import io.swagger.client.model.CarMakeData
import io.swagger.client.model.CarModelData
import io.swagger.client.model.ModelBodyData
import io.swagger.client.model.UserSearchHistoryData

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

/**
 * The activity serves as the source of strings, stored data, fonts and dialogs. Entries in data
 * are read by adapter position, and animation_type is passed unchanged to ItemAnimation.
 */
class HistorySearchRecycleAdapter(
    val context: AppCompatActivity,
    val data: List<UserSearchHistoryData>,
    val listener: ItemListener?,
    val animation_type: Int)
    : RecyclerView.Adapter<HistorySearchRecycleAdapter.ViewHolder>() {


    /**
     * Each label view has a matching value view, and bind always shows or hides the two together.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

        val type = itemView.findViewById<TextView>(R.id.type)

        val brand = itemView.findViewById<TextView>(R.id.brand)
        val brand_value = itemView.findViewById<TextView>(R.id.brand_value)

        val model = itemView.findViewById<TextView>(R.id.model)
        val model_value = itemView.findViewById<TextView>(R.id.model_value)

        val bodytype = itemView.findViewById<TextView>(R.id.bodytype)
        val bodytype_value = itemView.findViewById<TextView>(R.id.bodytype_value)

        val price = itemView.findViewById<TextView>(R.id.price)
        val price_value = itemView.findViewById<TextView>(R.id.price_value)

        val lyn = itemView.findViewById<LinearLayout>(R.id.lyn)
        val delete = itemView.findViewById<ImageView>(R.id.delete)
    }
    /**
     * onBindViewHolder reads all three lists, but they are only assigned in onCreateViewHolder,
     * and only when the stored JSON for their key is non-empty. Until then they are empty.
     */
    var listMakes: List<CarMakeData> = emptyList()
    var listModel: List<CarModelData> = emptyList()
    var listModelBody: List<ModelBodyData> = emptyList()

    interface ItemListener {
    }

    /**
     * Every optional section sets visibility in both branches. This matters because a recycled
     * holder keeps whatever visibility the row it last showed had.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        var str = ""
        // Any type other than exactly "newcars", null included, gets the certified heading.
        if(data[position].type == "newcars") {
            str = if(Utility.getIsAr())
                "السيارات الجديدة - " + Utility.getInstance().formatDateHist(data[position].searchTime)
            else
                "New Cars - " + Utility.getInstance().formatDateHist(data[position].searchTime)
        } else {
            str = if(Utility.getIsAr())
            "السيارات المعتمدة - " + Utility.getInstance().formatDateHist(data[position].searchTime)
            else
                "Certified Cars - " + Utility.getInstance().formatDateHist(data[position].searchTime)
        }
        holder.type.text = str

        // The Make parameter holds ids separated by commas. Ids with no match in listMakes are
        // skipped silently, so "3,7" where only 3 is known shows a single name.
        if(data[position].parameters["Make"] != null) {

            // Ids are compared exactly as split, so any spaces around the commas stay part of the
            // id.
            val ids = data[position].parameters["Make"].toString().split(",")

            var str = ""
            for(id in ids) {
                // The list is scanned once for every id, and only the first match is used.
                val list = StreamSupport.stream(listMakes)
                    .filter({ x -> x.id == id })
                    .collect(Collectors.toList())

                if (list != null && list.size > 0) {
                    str += Utility.getInstance().getValue(list[0].name) + ", "
                }
            }

            // An empty string here means no id matched, so the section is hidden just as if the
            // parameter were absent.
            if(str != "") {

                // Each name was followed by ", ", so these two cuts remove the final comma and
                // space; for example "A, B, " becomes "A, B".
                str = str.substring(0, str.length-1)
                str = str.substring(0, str.length-1)

                holder.brand_value.text = str.trim()

                holder.brand.visibility = View.VISIBLE
                holder.brand_value.visibility = View.VISIBLE
            } else {
                holder.brand.visibility = View.GONE
                holder.brand_value.visibility = View.GONE
            }
        } else {
            holder.brand.visibility = View.GONE
            holder.brand_value.visibility = View.GONE
        }


        // Works the same way as the Make section, using listModel.
        if(data[position].parameters["Model"] != null) {

            val ids = data[position].parameters["Model"].toString().split(",")

            var str = ""
            for(id in ids) {
                val list = StreamSupport.stream(listModel)
                    .filter({ x -> x.id == id })
                    .collect(Collectors.toList())

                if (list != null && list.size > 0) {
                    str += Utility.getInstance().getValue(list[0].name) + ", "
                }
            }

            if(str != "") {

                str = str.substring(0, str.length-1)
                str = str.substring(0, str.length-1)

                holder.model_value.text = str.trim()

                holder.model.visibility = View.VISIBLE
                holder.model_value.visibility = View.VISIBLE
            } else {
                holder.model.visibility = View.GONE
                holder.model_value.visibility = View.GONE
            }

        } else {
            holder.model.visibility = View.GONE
            holder.model_value.visibility = View.GONE
        }


        // Works the same way as the Make section, using listModelBody.
        if(data[position].parameters["ModelBody"] != null) {

            val ids = data[position].parameters["ModelBody"].toString().split(",")

            var str = ""
            for(id in ids) {
                val list = StreamSupport.stream(listModelBody)
                    .filter({ x -> x.id == id })
                    .collect(Collectors.toList())

                if (list != null && list.size > 0) {

                    str += Utility.getInstance().getValue(list[0].name) + ", "
                }
            }

            if(str != "") {

                str = str.substring(0, str.length-1)
                str = str.substring(0, str.length-1)

                holder.bodytype_value.text = str.trim()

                holder.bodytype.visibility = View.VISIBLE
                holder.bodytype_value.visibility = View.VISIBLE
            } else {
                holder.bodytype.visibility = View.GONE
                holder.bodytype_value.visibility = View.GONE
            }

        } else {
            holder.bodytype.visibility = View.GONE
            holder.bodytype_value.visibility = View.GONE
        }

        // Price is shown only when both bounds are present, and the stored strings are printed as
        // they are: "1000" and "5000" become "1000 KD - 5000 KD".
        if(data[position].parameters["StartPrice"] != null && data[position].parameters["EndPrice"] != null) {

            holder.price_value.text =
                if(Utility.getIsAr())
                    data[position].parameters["StartPrice"] + " دك  - " + data[position].parameters["EndPrice"] + " دك "
                else
                    data[position].parameters["StartPrice"] + " KD - " + data[position].parameters["EndPrice"] + " KD"

            holder.price.visibility = View.VISIBLE
            holder.price_value.visibility = View.VISIBLE
        } else {
            holder.price.visibility = View.GONE
            holder.price_value.visibility = View.GONE
        }

        // A new dialog is built on every click, and its texts follow the language setting at that
        // moment.
        holder.delete.setOnClickListener {

            val alertDialog = Utility.getInstance().alert(context,
                context.getString(R.string.app_name),
                if(Utility.getIsAr()!!)
                    context.getString(R.string.delete_hist_ar)
                else
                    context.getString(R.string.delete_hist_en)
                )

            // Cancel only closes the dialog and leaves the history as it is.
            alertDialog.setButton(AlertDialog.BUTTON_NEGATIVE,
                if(Utility.getIsAr()!!)
                    context.getString(R.string.cancel_ar)
                else
                    context.getString(R.string.cancel_en), DialogInterface.OnClickListener { dialog, which ->
                    dialog.cancel()
                })

            // Confirm sends the entry found at the position captured when this row was bound, not
            // the holder's current position.
            alertDialog.setButton(AlertDialog.BUTTON_POSITIVE,
                if(Utility.getIsAr()!!)
                    context.getString(R.string.confirm_ar)
                else
                    context.getString(R.string.confirm_en), DialogInterface.OnClickListener { dialog, which ->

                    HistoriqueSearchListActivity.deleteHistory(data[position])
                })

            // The dialog must be shown first, because an AlertDialog creates its message and
            // button views on show and the findViewById calls below would find nothing before
            // that.
            alertDialog.show()


            // From API 26 fonts load as resources; older devices load the same font files from
            // assets.
            val font = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if(Utility.getIsAr()!!)
                    context.resources.getFont(R.font.helvetica_neuel_roman)
                else
                    context.resources.getFont(R.font.calibri_reg)
            } else {
                if(Utility.getIsAr()!!)
                    Typeface.createFromAsset(context.getAssets(),"fonts/helvetica_neuel_roman.otf")
                else
                    Typeface.createFromAsset(context.getAssets(),"fonts/calibri_reg.ttf")
            }

            (alertDialog.findViewById<View>(android.R.id.message) as TextView?)?.typeface = font
            (alertDialog.findViewById<View>(android.R.id.button1) as Button?)?.typeface = font
            (alertDialog.findViewById<View>(android.R.id.button2) as Button?)?.typeface = font
        }

        // Only the position is passed, so the activity must resolve it against its own matching
        // list.
        holder.lyn.setOnClickListener {
            HistoriqueSearchListActivity.seachCars(position)
        }

        setAnimation(holder.itemView, position)
    }

    /**
     * All three lookup lists are re-read and re-parsed each time a holder is created, and the
     * results replace the lists shared by every row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // The default "" makes a missing key look empty, so the current list is kept unchanged.
        val json_makes = Utility.getInstance().getDataByKey(context, "carMakes", "")
        if (json_makes != null && json_makes.isNotEmpty()) {
            val gson = Gson()
            listMakes = gson.fromJson(
                json_makes,
                Array<CarMakeData>::class.java
            ).asList()

            // Only makes are sorted, by MyComparatorByName; models and bodies stay in stored
            // order. Since lookups use the first match, the order matters only when ids repeat.
            listMakes = StreamSupport.stream(listMakes)
                .sorted({ o1, o2 -> MyComparatorByName().compare(o1, o2) })
                .collect(Collectors.toList()) as List<CarMakeData>
        }

        val json_models = Utility.getInstance().getDataByKey(context, "carlModels", "")
        if (json_models != null && json_models.isNotEmpty()) {
            val gson = Gson()
            listModel = gson.fromJson(
                json_models,
                Array<CarModelData>::class.java
            ).asList()
        }

        val json_modelBody = Utility.getInstance().getDataByKey(context, "carlModelsBody", "")
        if (json_modelBody != null && json_modelBody.isNotEmpty()) {
            val gson = Gson()
            listModelBody = gson.fromJson(
                json_modelBody,
                Array<ModelBodyData>::class.java
            ).asList()
        }
        // The Arabic or English layout is fixed when the holder is inflated, so a recycled holder
        // keeps the layout it was created with.
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(
            if(Utility.getIsAr()!!)
            R.layout.history_search_item_ar
            else R.layout.history_search_item_en, parent, false)
        return ViewHolder(view)
    }
    override fun getItemCount(): Int {
        return data.size
    }
    /**
     * Holds the highest position animated so far, so rows animate only on their first appearance
     * while scrolling forward and never again when scrolled back to.
     */
    private var lastPosition = -1
    /**
     * Stays true until the first scroll-state change. While it is true, ItemAnimation receives the
     * real position, and after that it receives -1.
     */
    private var on_attach = true
    /**
     * The scroll listener only ever sets the flag to false, so once the list has scrolled the flag
     * never becomes true again.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                on_attach = false
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        super.onAttachedToRecyclerView(recyclerView)
    }
    private fun setAnimation(viewToAnimate: View, position: Int) {
        // Positions at or below lastPosition are skipped, so a row rebound after a data change is
        // not animated again.
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, if (on_attach) position else -1, animation_type)
            lastPosition = position
        }
    }
}
