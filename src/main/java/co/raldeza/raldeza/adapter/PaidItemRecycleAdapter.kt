/*
 * Lists paid policy items as rows with a price, a title and a check box, using an Arabic or
 * English layout picked by Utility.getIsAr(). Ticking or clearing a row adds or removes its item
 * in InsuranceResponseDetailsListRecycleAdapter.paidItemsSelected, a collection held by that other
 * adapter. Binding reads the same collection back, so checked states survive scrolling and are
 * shared with that adapter.
 */
package co.raldeza.raldeza.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.PolicyItemsCustomData

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class PaidItemRecycleAdapter constructor(
    val context: Context,
    val data: List<PolicyItemsCustomData>,
    val listener: ItemListener?
) : RecyclerView.Adapter<PaidItemRecycleAdapter.ViewHolder>() {
    /**
     * One formatter per adapter, in US locale so its decimal separator is a dot before the bound
     * text swaps dots for commas.
     */
    val nf = NumberFormat.getNumberInstance(Locale.US)
    val format = nf as DecimalFormat

    interface ItemListener {

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(
            if (Utility.getIsAr()) R.layout.paid_item_response_ar else R.layout.paid_item_response_en,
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
            // Either way, every dot in the finished text, including any from getFormatedAmount,
            // becomes a comma.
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
            // At 1000.0 or below the price is rounded to a whole number first, e.g. 850.6 becomes
            // 851 and shows as "851 KD"; exactly 1000.0 lands here too.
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
        // The old listener is removed before isChecked is set; otherwise setting the state on a
        // recycled holder would fire the previous row's listener and change the selection for the
        // wrong item.
        holder.radio.setOnCheckedChangeListener(null)
        holder.radio.isChecked =
            InsuranceResponseDetailsListRecycleAdapter.paidItemsSelected.contains(data[position])
        // The lambda uses the position captured at this bind. The contains checks keep the
        // selection free of duplicates and skip removing an absent item.
        holder.radio.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (!InsuranceResponseDetailsListRecycleAdapter.paidItemsSelected.contains(
                        data[position]
                    )
                )
                    InsuranceResponseDetailsListRecycleAdapter.paidItemsSelected.add(data[position])
            } else {
                if (InsuranceResponseDetailsListRecycleAdapter.paidItemsSelected.contains(
                        data[position]
                    )
                )
                    InsuranceResponseDetailsListRecycleAdapter.paidItemsSelected.remove(data[position])
            }
        }
    }

    /**
     * Both layouts must define paidPrice, title and radio.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val paidPrice: TextView = v.findViewById(R.id.paidPrice)
        val title: TextView = v.findViewById(R.id.title)
        val radio: CheckBox = v.findViewById(R.id.radio)
    }


}
