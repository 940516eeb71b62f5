/*
 * Lists CarModelData names as text-only rows in the compare bottom sheet and chooses the Arabic or
 * default string layout for each inflated holder. The selected index lives in
 * FragmentBottomSheetSelectCars.posModel and is read on every bind, so moving the highlight needs
 * both the old row and the new row to be rebound.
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
import co.raldeza.raldeza.activity.compare.FragmentBottomSheetSelectCars
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.CarModelData

/**
 * Shows model names in the compare bottom sheet. The row whose position equals
 * FragmentBottomSheetSelectCars.posModel is highlighted.
 */
class CarModelFragmentBottomRecycleAdapter(
    val context: Context,
    val data: List<CarModelData>,
    val listener: ItemListener?
) : RecyclerView.Adapter<CarModelFragmentBottomRecycleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(context)
        // Only tab_title and lyn are read from this layout, so the layout needs no image view.
        val view = inflater.inflate(if (Utility.getIsAr()) R.layout.custom_models_string_ar else R.layout.custom_models_string, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Both states are assigned because holders are reused. A posModel outside the list range
        // highlights no row.
        if (FragmentBottomSheetSelectCars.posModel == position)
            holder.lyn.isSelected = true
        else
            holder.lyn.isSelected = false
        // Utility.getValue supplies the displayed text from the model's name; data[position]
        // relies on the list still matching the count last reported by getItemCount.
        holder.makeTxt.text = Utility.getInstance().getValue(data[position].name)
    }

    interface ItemListener {

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val makeTxt: TextView = view.findViewById(R.id.tab_title)
        val lyn: ConstraintLayout = view.findViewById(R.id.lyn)
    }
}
