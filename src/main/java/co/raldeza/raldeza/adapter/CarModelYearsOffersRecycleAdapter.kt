/*
 * Lists model years as selectable text rows, choosing the Arabic or default row layout from
 * Utility.getIsAr(). At most one row is highlighted: the one whose index matches
 * OwnDealsFragmentStep3.modelYearsPosition. That shared field is read on every bind, so a
 * highlight only updates when its row is bound again.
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

class CarModelYearsOffersRecycleAdapter (val context: Context, val data: List<String>, val listener: ItemListener?) : RecyclerView.Adapter<CarModelYearsOffersRecycleAdapter.ViewHolder>() {
    // ------- Interface ------- //

    interface ItemListener {

    }

    // ------- RecyclerView custom implementation ------- //

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(if (Utility.getIsAr()) R.layout.custom_models_string_ar else R.layout.custom_models_string, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The check compares positions, so a negative or out-of-range modelYearsPosition leaves
        // every row unselected. If data is reordered, the highlight stays on the same index and so
        // lands on a different year.
        if (OwnDealsFragmentStep3.modelYearsPosition==position){
            holder.lyn.isSelected = true

        }else{

            holder.lyn.isSelected = false
        }

        holder.makeTxt.text = data[position]

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val makeTxt: TextView = view.findViewById(R.id.tab_title)
        val lyn: ConstraintLayout = view.findViewById(R.id.lyn)
    }

}
