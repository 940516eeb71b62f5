/*
 * Shows a list of year strings, one per row. When the host is CreateInsuranceAcitivity, the row
 * whose position equals the shared static CreateInsuranceStep1.modelYears is marked as selected.
 * The adapter never changes modelYears itself, so a new choice only shows once the rows are
 * rebound.
 */
package co.raldeza.raldeza.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.insurance.CreateInsuranceAcitivity
import co.raldeza.raldeza.activity.insurance.CreateInsuranceStep1
import co.raldeza.raldeza.tools.Utility

class OwnOfferYearsRecycleAdapter(
        val context: Context,
        val data: List<String>,
        val listener: ItemListener?) : RecyclerView.Adapter<OwnOfferYearsRecycleAdapter.ViewHolder>() {


    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = if (Utility.getIsAr())
            LayoutInflater.from(context).inflate(R.layout.custom_models_string_ar, parent,
                    false)
        else
            LayoutInflater.from(context).inflate(R.layout.custom_models_string, parent,
                    false)

        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // In any other host, isSelected is left as it is, so a recycled row keeps whatever state
        // it had before.
        if (context is CreateInsuranceAcitivity) {
            // The match is by position, not by year text: a modelYears of 2 selects the third row.
            holder.lyn.isSelected = CreateInsuranceStep1.modelYears == position
        }

        holder.makeTxt.text = data[position]
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val makeTxt: TextView = view.findViewById<View>(R.id.tab_title) as TextView

        val lyn: ConstraintLayout = view.findViewById<View>(R.id.lyn) as ConstraintLayout


    }

    interface ItemListener


}
