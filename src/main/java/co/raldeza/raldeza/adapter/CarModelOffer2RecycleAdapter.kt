/*
 * Lists ALLCarModelData names as selectable text rows for OwnDealsStep2. Each bind compares the
 * row position with OwnDealsStep2.aLLcarModelData, an index kept apart from aLLCarMakeData, which
 * the make adapter uses, so the make selection and the model selection are tracked separately.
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
import co.raldeza.raldeza.activity.deal.OwnOffers.OwnDealsStep2
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.ALLCarModelData

/**
 * Shows model names for OwnDealsStep2, with a single highlight at position
 * OwnDealsStep2.aLLcarModelData.
 */
class CarModelOffer2RecycleAdapter(
    val context: Context,
    val data: List<ALLCarModelData>,
    val listener: ItemListener?
) : RecyclerView.Adapter<CarModelOffer2RecycleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(context)
        // The layout is fixed at inflation from Utility.getIsAr; a language change affects only
        // holders created later.
        val view = inflater.inflate(if (Utility.getIsAr()) R.layout.custom_models_string_ar else R.layout.custom_models_string, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // When aLLcarModelData is 0, only the first row is selected; every other row is reset
        // because holders are recycled.
        if (OwnDealsStep2.aLLcarModelData == position)
            holder.lyn.isSelected = true
        else
            holder.lyn.isSelected = false
        holder.makeTxt.text = Utility.getInstance().getValue(data[position].name)
    }

    interface ItemListener {

    }

    /**
     * Keeps only the name view and its container, the two views that binding touches.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val makeTxt: TextView = view.findViewById(R.id.tab_title)
        val lyn: ConstraintLayout = view.findViewById(R.id.lyn)
    }
}
