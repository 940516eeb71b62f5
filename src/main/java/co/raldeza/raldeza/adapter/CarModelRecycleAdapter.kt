/*
 * Shows car models as selectable text rows, using the Arabic or the default row layout depending
 * on Utility.getIsAr(). The adapter keeps no selection of its own. Each bind reads a shared id
 * collection: NewCarsActivity's when the context is that activity, and certifiedFragment's
 * otherwise. A row's highlight therefore changes only when that row is bound again after the
 * collection changes.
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

import io.swagger.client.model.CarModelData

class CarModelRecycleAdapter (val context: Context, val data: List<CarModelData>, val listener: ItemListener?) : RecyclerView.Adapter<CarModelRecycleAdapter.ViewHolder>() {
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

        // The context type picks the selection source, so any context other than NewCarsActivity
        // falls through to certifiedFragment's collection.
        if (context is NewCarsActivity){

            // Both outcomes assign isSelected, so a recycled row never keeps the highlight of the
            // model it showed before.
            if (NewCarsActivity.carModelData.contains(data[position].id)){
                holder.lyn.isSelected = true
            }else{
                holder.lyn.isSelected = false
            }
        }else{
            if (certifiedFragment.carModelData.contains(data[position].id)){
                holder.lyn.isSelected = true
            }else{
                holder.lyn.isSelected = false
            }
        }

        holder.makeTxt.text = Utility.getInstance().getValue(data[position].name)



    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val makeTxt: TextView = view.findViewById(R.id.tab_title)
        val lyn: ConstraintLayout = view.findViewById(R.id.lyn)
    }

}
