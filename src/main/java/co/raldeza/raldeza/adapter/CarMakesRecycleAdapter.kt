/*
 * Shows CarMakeData rows with a name and an image, and several rows can be highlighted at once.
 * The host decides the highlight: inside NewCarsActivity the item id is looked up in
 * NewCarsActivity.carMakeData, and anywhere else it is looked up in certifiedFragment.carMakeData.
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
import co.raldeza.raldeza.activity.certified.certifiedFragment
import co.raldeza.raldeza.activity.newCars.NewCarsActivity
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.CarMakeData

class CarMakesRecycleAdapter(
    val context: Context,
    val data: List<CarMakeData>,
    val listener: ItemListener?
) : RecyclerView.Adapter<CarMakesRecycleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(if (Utility.getIsAr()) R.layout.custommodels_ar else R.layout.custommodels, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The check is made on the Context passed in, so an adapter built with a NewCarsActivity
        // never consults certifiedFragment.carMakeData.
        if (context is NewCarsActivity) {

            // Matching is by id, not by position: with ids [3, 7] and 7 in the collection, only
            // the second row is selected, and the highlight follows id 7 if the list order
            // changes.
            if (NewCarsActivity.carMakeData.contains(data[position].id))
                holder.lyn.isSelected = true
            else
                holder.lyn.isSelected = false
        } else if (certifiedFragment.carMakeData.contains(data[position].id)) {
            holder.lyn.isSelected = true
        } else {
            holder.lyn.isSelected = false
        }

        holder.makeTxt.text = Utility.getInstance().getValue(data[position].name)
        val img = Utility.getInstance().getImage(context, data[position].image)
        Tools.displayImageViewOriginal(context, holder.image, img)
    }

    interface ItemListener {

    }

    /**
     * Caches the name, image and container views; each layout variant must define tab_title, image
     * and lyn.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val makeTxt: TextView = view.findViewById(R.id.tab_title)
        val image: ImageView = view.findViewById(R.id.image)
        val lyn: ConstraintLayout = view.findViewById(R.id.lyn)


    }

}
