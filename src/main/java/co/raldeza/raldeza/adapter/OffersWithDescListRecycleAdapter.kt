/*
 * Lists offer types in rows built from an Arabic or English layout. Each row shows an image tinted
 * with the type's color, a localized name and description, and a divider line that is hidden only
 * under the last row.
 */
package co.raldeza.raldeza.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.OffersType

class OffersWithDescListRecycleAdapter(
        val context: Context,
        val data: List<OffersType>,
        val isShowDetails: Boolean,
        val listener: ItemListener?) : RecyclerView.Adapter<OffersWithDescListRecycleAdapter.ViewHolder>() {


    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View = if (Utility.getIsAr())
            LayoutInflater.from(context).inflate(R.layout.offers_desc_items_ar, parent,
                    false)
        else
            LayoutInflater.from(context).inflate(R.layout.offers_desc_items_en, parent,
                    false)

        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // The image is looked up by the offer type's key through Utility.getCarsImageOffers.
        Tools.displayImageViewOriginalNoPlaceHolder(context, holder.image,
               Utility.getInstance().getCarsImageOffers(context,data[position].key))

        // The stored color is hex without the leading "#", e.g. "FF0000" becomes "#FF0000";
        // Color.parseColor throws IllegalArgumentException if the result is not a valid color
        // string. MULTIPLY blends this color into the image's pixels.
        holder.image.setColorFilter(Color.parseColor("#" + data[position].color), PorterDuff.Mode.MULTIPLY);

        // nameAr and nameEn are chosen by the same language flag that picked the layout, so the
        // text matches the row's layout direction.
        holder.title.text = if (Utility.getIsAr())
            data[position].nameAr
        else
            data[position].nameEn

        holder.description.text = if (Utility.getIsAr())
            data[position].descAr
        else
            data[position].descEn

        // The visible branch is needed because holders are recycled, and a holder that once showed
        // the last row would otherwise keep its divider hidden.
        if(position==data.size-1)
            holder.line.visibility=View.GONE
        else
            holder.line.visibility=View.VISIBLE
    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val image: ImageView = view.findViewById<View>(R.id.image) as ImageView

        val title: TextView = view.findViewById<View>(R.id.title) as TextView

        val line: View = view.findViewById(R.id.line)

        val description: TextView = view.findViewById<View>(R.id.description) as TextView


        private val lyn: RelativeLayout = view.findViewById<View>(R.id.lyn) as RelativeLayout


    }

    interface ItemListener
}
