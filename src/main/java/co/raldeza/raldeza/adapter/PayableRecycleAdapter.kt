/*
 * Shows payable policy items as read-only rows of price and title, inflating an Arabic or English
 * layout according to Utility.getIsAr(). Price text follows the same two-way rule as the paid-item
 * list, and the adapter keeps no state beyond its formatter.
 */
package co.raldeza.raldeza.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.PolicyItemsCustomData

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class PayableRecycleAdapter constructor(
    val context: Context,
    val data: List<PolicyItemsCustomData>,
    val listener: ItemListener?
) : RecyclerView.Adapter<PayableRecycleAdapter.ViewHolder>() {
    /**
     * US locale gives a dot decimal separator, which the bound text then turns into a comma.
     */
    val nf = NumberFormat.getNumberInstance(Locale.US)
    val format = nf as DecimalFormat

    interface ItemListener {

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(
            if (Utility.getIsAr()) R.layout.insurance_payment_item_ar else R.layout.insurance_payment_item_en,
            parent,
            false
        )
        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        format.applyPattern("0.###")
        // Prices above 1000 are shown divided by 1000, smaller ones rounded
        if (data[position].defaultPrice > 1000.0) {
            // Above 1000.0 the price is divided by 1000 and passed to getFormatedAmount, the
            // currency suffix is appended, then every dot in the text becomes a comma.
            if (Utility.getIsAr()) {
                holder.paidPrice.text =
                    (Utility.getInstance()
                        .getFormatedAmount(data[position].defaultPrice / 1000.0) + " دك").replace(
                        ".",
                        ","
                    )
            } else {
                holder.paidPrice.text =
                    (Utility.getInstance()
                        .getFormatedAmount(data[position].defaultPrice / 1000.0) + " KD").replace(
                        ".",
                        ","
                    )
            }
        } else {
            // 1000.0 and below are rounded to a whole number, so 999.5 shows as "1000 KD", and
            // 1000.0 itself takes this branch as well.
            if (Utility.getIsAr()) {
                holder.paidPrice.text =
                    (format!!.format(Math.round(data[position].defaultPrice)) + " دك").replace(
                        ".",
                        ","
                    )
            } else {
                holder.paidPrice.text =
                    (format!!.format(Math.round(data[position].defaultPrice)) + " KD").replace(".", ",")
            }
        }
        holder.title.text = Utility.getInstance().getValue(data[position].title)

    }

    /**
     * The price view is priceValue in these layouts but is kept under the name paidPrice; both
     * layouts must define it and title.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val paidPrice: TextView = v.findViewById(R.id.priceValue)
        val title: TextView = v.findViewById(R.id.title)
    }


}
