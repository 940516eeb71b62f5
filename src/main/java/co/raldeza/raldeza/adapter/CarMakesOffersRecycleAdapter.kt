/*
 * Binds ALLCarMakeData items to name-and-image rows for OwnDealsFragmentStep3 and matches the
 * selection by list position. onCreateViewHolder fixes the Arabic or default layout for each
 * holder, and onBindViewHolder compares each position with OwnDealsFragmentStep3.aLLCarMakeData,
 * so a new selection appears once the rows are rebound.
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
import co.raldeza.raldeza.activity.deal.fragmentOwnOffers.OwnDealsFragmentStep3
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.ALLCarMakeData

/**
 * Shows car makes for OwnDealsFragmentStep3. At most one row is highlighted: the one whose
 * position equals OwnDealsFragmentStep3.aLLCarMakeData.
 */
class CarMakesOffersRecycleAdapter(
    val context: Context,
    val data: List<ALLCarMakeData>,
    val listener: ItemListener?
) : RecyclerView.Adapter<CarMakesOffersRecycleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(if (Utility.getIsAr()) R.layout.custommodels_ar else R.layout.custommodels, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // With aLLCarMakeData at 2, only the third row is selected; every other bound row is
        // cleared explicitly, since holders are reused.
        if (OwnDealsFragmentStep3.aLLCarMakeData == position)
            holder.lyn.isSelected = true
        else
            holder.lyn.isSelected = false
        holder.makeTxt.text = Utility.getInstance().getValue(data[position].name)
        // Utility.getImage turns the item's image value into something
        // Tools.displayImageViewOriginal can load into this row's ImageView.
        val img = Utility.getInstance().getImage(context, data[position].image)
        Tools.displayImageViewOriginal(context, holder.image, img)
    }

    interface ItemListener

    /**
     * Holds the three views so that binding does no lookups; the ids must exist in both layouts.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val makeTxt: TextView = view.findViewById(R.id.tab_title)
        val image: ImageView = view.findViewById(R.id.image)
        val lyn: ConstraintLayout = view.findViewById(R.id.lyn)
    }
}
