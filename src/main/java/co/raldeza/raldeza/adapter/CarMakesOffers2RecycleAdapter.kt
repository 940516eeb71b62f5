/*
 * Turns a list of ALLCarMakeData into rows of a name and an image for OwnDealsStep2. A layout is
 * picked for each inflated holder, and each bind reads the selected index from
 * OwnDealsStep2.aLLCarMakeData, so a change to that index shows only after the affected rows are
 * rebound.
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
import co.raldeza.raldeza.activity.deal.OwnOffers.OwnDealsStep2
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.ALLCarMakeData

/**
 * Shows car makes for OwnDealsStep2. The highlighted row is the one whose position equals
 * OwnDealsStep2.aLLCarMakeData, which ties the highlight to a position rather than to a make.
 */
class CarMakesOffers2RecycleAdapter(
    val context: Context,
    val data: List<ALLCarMakeData>,
    val listener: ItemListener?
) : RecyclerView.Adapter<CarMakesOffers2RecycleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        // The language check runs only at inflation, so holders created before a language switch
        // keep their old layout until they are recreated.
        val view = inflater.inflate(if (Utility.getIsAr()) R.layout.custommodels_ar else R.layout.custommodels, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // isSelected is set in both branches because a recycled holder still carries the previous
        // row's state.
        if (OwnDealsStep2.aLLCarMakeData == position)
            holder.lyn.isSelected = true
        else
            holder.lyn.isSelected = false

        holder.makeTxt.text = Utility.getInstance().getValue(data[position].name)
        val img = Utility.getInstance().getImage(context, data[position].image)
        Tools.displayImageViewOriginal(context, holder.image, img)
    }

    interface ItemListener

    /**
     * Views are looked up once per inflated row; both layouts must define tab_title, image and
     * lyn, or the non-null properties fail when the holder is created.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val makeTxt: TextView = view.findViewById(R.id.tab_title)
        val image: ImageView = view.findViewById(R.id.image)
        val lyn: ConstraintLayout = view.findViewById(R.id.lyn)
    }
}
