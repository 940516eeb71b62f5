/*
 * RecyclerView adapter that lists body-type names and marks a row selected when its id is in a
 * shared static set. The host decides which set is read: NewCarsActivity.modelBodyData when the
 * context is that activity, certifiedFragment.modelBodyData otherwise. No click handling is done
 * here, so whoever changes those sets must notify the adapter for rows to redraw.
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
import co.raldeza.raldeza.activity.certified.certifiedFragment
import co.raldeza.raldeza.activity.newCars.NewCarsActivity
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.ModelBodyData

class CarBodyTypeRecycleAdapter : RecyclerView.Adapter<CarBodyTypeRecycleAdapter.ViewHolder> {
    val data: List<ModelBodyData>
    val listener: ItemListener?
    val context: Context

    constructor(
        context: Context,
        data: List<ModelBodyData>,
        listener: ItemListener?
    ) {
        this.data = data
        this.context = context
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        // getIsAr is forced non-null and picks the Arabic or default row layout; a null value
        // throws.
        val isAr = Utility.getIsAr()
        return ViewHolder(
            inflater.inflate(
                if (isAr!!) R.layout.custom_models_string_ar else R.layout.custom_models_string,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    // Called by RecyclerView to display the data at the specified position.
    // This method should update the contents of the
    // ViewHolder.itemView to reflect the item at the given position.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Membership is tested by id, so a row with id 5 is selected only if 5 is in the set,
        // regardless of its position.
        if (context is NewCarsActivity) {
            if (NewCarsActivity.modelBodyData.contains(data[position].id)) {
                holder.lyn.setSelected(true)
            } else {
                holder.lyn.setSelected(false)
            }
        } else {
            // Any host other than NewCarsActivity falls through to the certified fragment's static
            // set.
            if (certifiedFragment.modelBodyData.contains(
                    data[position].id
                )
            ) {
                holder.lyn.setSelected(true)
            } else {
                holder.lyn.setSelected(false)
            }
        }
        // The label is whatever Utility.getValue returns for the name field.
        holder.makeTxt.text = Utility.getInstance().getValue(data[position].name)
    }

    /**
     * Declares no methods, so the stored listener is never called from this adapter.
     */
    interface ItemListener {
    }

    // Stores a reference to the views for each item of a collection
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val makeTxt = view.findViewById<TextView>(R.id.tab_title)
        val lyn = view.findViewById<ConstraintLayout>(R.id.lyn)
    }
}
