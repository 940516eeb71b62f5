/*
 * Shows offer types as a read-only list after the selection has succeeded. It uses the same row
 * layouts as the selection list, chosen by Utility.getIsAr(), but sets no click handling and
 * removes the tick from every row. ViewHolder looks up four child views once, and onBindViewHolder
 * fills the image, title and divider for each position.
 */
package co.raldeza.raldeza.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.OffersType

class OffersListSuccessRecycleAdapter(val context: Context, val data: List<OffersType>, val listener: ItemListener?) : RecyclerView.Adapter<OffersListSuccessRecycleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)

        // The info and lyn views in these layouts are never looked up here, so they keep whatever
        // state the layout file gives them.
        val view = inflater.inflate(if (Utility.getIsAr()) R.layout.offers_items_ar else R.layout.offers_items_en, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The image URL comes from the offer's key via Utility, and the MULTIPLY filter tints the
        // loaded image with the offer's color.
        val url = Utility.getInstance().getCarsImageOffers(context, data[position].key)
        Tools.displayImageViewOriginalNoPlaceHolder(context, holder.image, url)
        // The offer color must be bare hex digits that parse once "#" is added, or
        // Color.parseColor throws IllegalArgumentException.
        holder.image.setColorFilter(Color.parseColor("#" + data[position].color), PorterDuff.Mode.MULTIPLY)
        holder.title.text = if (Utility.getIsAr()) data[position].nameAr else data[position].nameEn
        // The divider is hidden under the last row only, and the else branch restores it on
        // recycled holders.
        if (position == data.size - 1) {
            holder.line.visibility = View.GONE;
        } else {
            holder.line.visibility = View.VISIBLE;
        }
        // GONE removes the tick's space altogether, so titles sit where the tick would be, unlike
        // the INVISIBLE used for unselected rows in the selection list.
        holder.imageTick.visibility = View.GONE

    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val image: ImageView
        val title: TextView
        val line: View
        val imageTick: ImageView

        init {
            image = view.findViewById(R.id.image)
            title = view.findViewById(R.id.title)
            line = view.findViewById(R.id.line)
            imageTick = view.findViewById(R.id.imageTick)

        }
    }

    interface ItemListener
}
