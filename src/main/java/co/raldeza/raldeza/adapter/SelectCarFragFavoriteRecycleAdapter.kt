/*
 * Binds each car's title through Utility.getValue and its picture, found by the car's model id,
 * through Tools.displayImageViewOriginal. The list is fixed at construction, and the adapter has
 * no method to replace it.
 */
package co.raldeza.raldeza.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.CustomNewCarData

/**
 * Lists cars to pick for a comparison in the car selection bottom sheet (the favourites, or the
 * cars like the other compared car), each with its picture and title. The sheet handles the taps.
 */
class SelectCarFragFavoriteRecycleAdapter(val context: Context, val data: List<CustomNewCarData>, val listener: ItemListener?) :
    RecyclerView.Adapter<SelectCarFragFavoriteRecycleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The same row layout is used whatever the language.
        val view = LayoutInflater.from(context).inflate(R.layout.custom_select_car_favorite, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = Utility.getInstance().getValue(data[position].title)
        // This stays empty when the car has no model or a null or empty model id, and that empty
        // path is what reaches the image loader.
        var image = ""
        if (!data[position].model?.id.isNullOrEmpty()) {
            // The id is read again here; the check above covers both a null model and a null or
            // empty id.
            image = Utility.getInstance().getCarsImage(context, data[position].model.id)
        }
        Tools.displayImageViewOriginal(context, holder.image, image)
    }

    interface ItemListener

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.title)
        val image: ImageView = view.findViewById(R.id.image)
    }
}
