/*
 * Shows car variants as rows with a trim name and a price in KD, using Arabic or default layouts
 * chosen by Utility.getIsAr(). When hosted in NewCarsDetails, the row whose id equals idCars is
 * highlighted. Positive prices above 1000 are divided by 1000 and passed to Utility's amount
 * formatter. Smaller positive prices are rounded and printed with the shared DecimalFormat.
 */
package co.raldeza.raldeza.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.newCarsList.NewCarsDetails
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.CustomNewCarData

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class CarVariantRecycleAdapter (val context: Context, val data: List<CustomNewCarData>, val idCars: String, val listener: ItemListener?) : RecyclerView.Adapter<CarVariantRecycleAdapter.ViewHolder>() {
    // ------- Interface ------- //

    interface ItemListener {

    }

    // ------- RecyclerView custom implementation ------- //

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(if (Utility.getIsAr()) R.layout.custom_variant_string_ar else R.layout.custom_variant_string, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = data.size

    /**
     * Property initializers and init blocks run in declaration order, so nf already exists when
     * init casts it to DecimalFormat to allow setting a pattern.
     */
    val nf = NumberFormat.getNumberInstance(Locale.US)
    val format: DecimalFormat
    init{
        format = nf as DecimalFormat
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Reapplying the pattern on each bind fixes the format at no grouping and up to three
        // decimals. Because Math.round yields a whole number, the output is plain digits; for
        // example, 750.6 becomes 751.
        format.applyPattern("0.###");
        if (context is NewCarsDetails){
            if (idCars==data[position].id){
                holder.lyn.isSelected = true
            }else{
                holder.lyn.isSelected = false
            }
        }

        holder.makeTxt.text = data[position].trim.quickMainFacts.name

        // A zero or negative price clears the price text.
        if (data[position].price > 0) {
            // Prices above 1000 are shown in thousands
            if (data[position].price > 1000) {
                holder.price.text = if (Utility.getIsAr()) "${Utility.getInstance().getFormatedAmount(data[position].price/1000)} دك".replace(".",",") else "${Utility.getInstance().getFormatedAmount(data[position].price/1000)} KD".replace(".",",")
            } else {
                // A price of exactly 1000 lands here and shows as 1000 KD, not as a thousands
                // value. The comma replacement has no effect on this integer text.
                holder.price.text =  if (Utility.getIsAr()) "${format.format(Math.round(data[position].price))} دك".replace(".",",") else "${format.format(Math.round(data[position].price))} KD".replace(".",",")
            }

        } else {
            holder.price.text = ""
        }


    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val makeTxt: TextView = view.findViewById(R.id.tab_title)
        val price: TextView = view.findViewById(R.id.tab_price)
        val lyn: RelativeLayout = view.findViewById(R.id.lyn)
    }

}
