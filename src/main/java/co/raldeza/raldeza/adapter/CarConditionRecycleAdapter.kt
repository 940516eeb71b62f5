/*
 * RecyclerView adapter that shows plain condition strings and marks at most one row selected, by
 * comparing its position with a static index. The index comes from OwnDealsStep2.carConditionPos
 * when the context is OwnOffersAcitivity and from OwnDealsFragmentStep3.carConditionPos otherwise.
 * Selection is only reapplied when rows are bound, so code that changes either index must notify
 * the adapter afterwards.
 */
package co.raldeza.raldeza.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.deal.OwnOffers.OwnDealsStep2
import co.raldeza.raldeza.activity.deal.OwnOffers.OwnOffersAcitivity
import co.raldeza.raldeza.activity.deal.fragmentOwnOffers.OwnDealsFragmentStep3
import co.raldeza.raldeza.tools.Utility

class CarConditionRecycleAdapter : RecyclerView.Adapter<CarConditionRecycleAdapter.ViewHolder> {
    val data: List<String>
    val listener: ItemListener?
    val context: AppCompatActivity

    constructor(
        context: AppCompatActivity,
        data: List<String>,
        listener: ItemListener?
    ) {
        this.data = data
        this.context = context
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        // A null language flag throws here; true selects the Arabic row layout.
        val isAr = Utility.getIsAr()
        return ViewHolder(
            inflater.inflate(
                if (isAr!!) R.layout.custom_make_string_ar else R.layout.custom_make_string,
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
        // The host type picks which static index is read.
        if (context is OwnOffersAcitivity) {
            // Matching is by position: with carConditionPos at 1, only the second string is
            // selected, and a value outside the list range selects nothing.
            if (OwnDealsStep2.carConditionPos == position) {
                holder.lyn.setSelected(true)
            } else {
                holder.lyn.setSelected(false)
            }
        } else {
            // Any context that is not OwnOffersAcitivity reads the fragment flow's index.
            if (OwnDealsFragmentStep3.carConditionPos == position) {
                holder.lyn.setSelected(true)
            } else {
                holder.lyn.setSelected(false)
            }
        }
        // The strings are shown as given, with no Utility lookup.
        holder.makeTxt.text = data[position]
        // The shared row layout has an image slot that condition rows leave hidden.
        holder.image.visibility = View.GONE
    }

    /**
     * Declares no methods, so nothing here calls back through the stored listener.
     */
    interface ItemListener {
    }

    // Stores a reference to the views for each item of a collection
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val makeTxt = view.findViewById<TextView>(R.id.tab_title)
        val image = view.findViewById<ImageView>(R.id.image)
        val lyn = view.findViewById<ConstraintLayout>(R.id.lyn)
    }
}
