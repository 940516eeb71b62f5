/*
 * RecyclerView adapter for the car-make list in the compare bottom sheet, showing each make's name
 * and picture and highlighting one row. The highlight follows the static
 * FragmentBottomSheetSelectCars.posMake, read on every bind, so the adapter holds no selection of
 * its own. Rows change only when rebound, so after updating posMake the caller has to notify the
 * adapter. The stored listener type declares no methods.
 */
package co.raldeza.raldeza.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.compare.FragmentBottomSheetSelectCars
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.CarMakeData

class CarMakesFragmentBottomRecycleAdapter : RecyclerView.Adapter<CarMakesFragmentBottomRecycleAdapter.ViewHolder> {
    val data: List<CarMakeData>
    val listener: ItemListener?
    val context: Context

    constructor(
        context: Context,
        data: List<CarMakeData>,
        listener: ItemListener?
    ) {
        this.data = data
        this.context = context
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        // getIsAr is forced non-null; null throws, true picks the Arabic layout.
        val isAr = Utility.getIsAr()
        return ViewHolder(
            inflater.inflate(
                if (isAr!!) R.layout.custom_select_make_string_ar else R.layout.custom_select_car_make_string,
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
        // Selection is by position: posMake 0 highlights the first make; a value no row has, such
        // as -1, leaves every row unselected.
        if (FragmentBottomSheetSelectCars.posMake == position) {
            holder.lyn.setSelected(true)
        } else {
            holder.lyn.setSelected(false)
        }
        holder.makeTxt.text = Utility.getInstance().getValue(data[position].name)
        // The stored image field is turned into a loadable address by Utility.getImage before
        // display.
        val image = Utility.getInstance().getImage(context, data[position].image)
        // Always reloads into the recycled view, so a reused row gets its picture replaced by this
        // position's.
        Tools.displayImageViewOriginal(context, holder.image, image)
    }

    interface ItemListener {
    }

    // Stores a reference to the views for each item of a collection
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val makeTxt = view.findViewById<TextView>(R.id.tab_title)
        val image = view.findViewById<ImageView>(R.id.image)
        val lyn = view.findViewById<ConstraintLayout>(R.id.lyn)
    }
}
