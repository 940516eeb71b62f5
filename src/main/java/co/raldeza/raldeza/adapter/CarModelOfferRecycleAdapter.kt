/*
 * Shows ALLCarModelData names as text rows for OwnDealsFragmentStep3 and highlights by position
 * rather than by model. The index is read from OwnDealsFragmentStep3.aLLcarModelData on each bind,
 * so if the list is replaced, the highlight stays on the same position even when a different model
 * now occupies it.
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
import co.raldeza.raldeza.activity.deal.fragmentOwnOffers.OwnDealsFragmentStep3
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.ALLCarModelData

/**
 * Shows model names for OwnDealsFragmentStep3. The highlighted row is the one at position
 * OwnDealsFragmentStep3.aLLcarModelData.
 */
class CarModelOfferRecycleAdapter(
    val context: Context,
    val data: List<ALLCarModelData>,
    val listener: ItemListener?
) : RecyclerView.Adapter<CarModelOfferRecycleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(if (Utility.getIsAr()) R.layout.custom_models_string_ar else R.layout.custom_models_string, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Both branches assign isSelected so that a reused holder never keeps a stale highlight;
        // an index outside the list selects nothing.
        if (OwnDealsFragmentStep3.aLLcarModelData == position)
            holder.lyn.isSelected = true
        else
            holder.lyn.isSelected = false
        holder.makeTxt.text = Utility.getInstance().getValue(data[position].name)
    }

    interface ItemListener {

    }

    /**
     * Holds tab_title and lyn, found once per row; both string layouts must define these ids.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val makeTxt: TextView = view.findViewById(R.id.tab_title)
        val lyn: ConstraintLayout = view.findViewById(R.id.lyn)
    }
}
