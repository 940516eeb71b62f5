/*
 * Two RecyclerView adapters show an offer badge for each CustomOfferDetailsData row. Offer types
 * come from a JSON list cached under "all_offers" and are matched to each row by offerID. This
 * adapter also shows the offer name in the current language. onCreateViewHolder loads the list and
 * onBindViewHolder reads it, so binding depends on a holder having been created first, which
 * RecyclerView always does.
 */
package co.raldeza.raldeza.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.swagger.client.model.CustomOfferDetailsData
import io.swagger.client.model.OffersType

import java.util.ArrayList

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

class OffersImagesDetailsRecycleAdapter(val context: Context, val data: List<CustomOfferDetailsData>, val listener: ItemListener?) : RecyclerView.Adapter<OffersImagesDetailsRecycleAdapter.ViewHolder>() {
    /**
     * Offer types parsed from the cached JSON; stays an empty list when nothing is stored.
     */
    lateinit var listOffers: List<OffersType>
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // Re-read and re-parsed each time a holder is created, so a newer cached list is picked up
        // by later holders.
        val str = Utility.getInstance().getDataByKey(context, "all_offers", "")
        listOffers = ArrayList()
        if (str.isNotEmpty()) {
            listOffers = Gson().fromJson(str, object : TypeToken<List<OffersType>>() {}.type)
        }

        val inflater = LayoutInflater.from(context)
        // The Arabic layout is chosen when the app language is Arabic.
        val v = inflater.inflate(if (Utility.getIsAr())R.layout.offers_image_details_items_ar else R.layout.offers_image_details_items, parent, false)
                return ViewHolder(v)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image = view.findViewById<ImageView>(R.id.image)
        val title = view.findViewById<TextView>(R.id.title)
        val lyt = view.findViewById<LinearLayout>(R.id.lyt)
    }

    override fun getItemCount(): Int {
    return data.size
}

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Finds the offer types whose key equals this row's offerID; if keys repeat, only the
        // first match is used.
        val listingNotifications = StreamSupport.stream(listOffers).filter{ t: OffersType ->
            t.key.equals(data[position].offerID)
        }.collect(Collectors.toList())

        // Rows with no matching offer type are left unbound, so a recycled holder keeps whatever
        // it showed before. The stored color is hex digits without a '#', for example "FF0000"
        // becomes "#FF0000". mutate() keeps the color change off other views that share the same
        // background drawable.
        if(listingNotifications.size>0){
            (holder.lyt.background.mutate() as GradientDrawable).setColor(Color.parseColor("#" + listingNotifications[0].color))

            val url = Utility.getInstance().getCarsImageOffers(context, data[position].offerID)
            Tools.displayImageViewOriginalNoPlaceHolder(context, holder.image, url)
            // The title uses nameAr in Arabic and nameEn otherwise.
            holder.title.text=if (Utility.getIsAr())listingNotifications[0].nameAr else listingNotifications[0].nameEn
        }

    }





    interface ItemListener {
    }
}
