/*
 * Shows an image-only badge for each CustomOfferDetailsData row, found through the offer list
 * cached under "all_offers". It is the same as the details adapter but has no title and no Arabic
 * layout. onCreateViewHolder fills listOffers, and onBindViewHolder searches it by offerID for
 * each row.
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

class OffersImagesRecycleAdapter(val context: Context, val data: List<CustomOfferDetailsData>, val listener: ItemListener?) : RecyclerView.Adapter<OffersImagesRecycleAdapter.ViewHolder>() {
    /**
     * Set on every holder creation; binding reads it, and binding always follows creation.
     */
    lateinit var listOffers: List<OffersType>
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // An empty stored string leaves listOffers as an empty ArrayList, so no row finds a match.
        val str = Utility.getInstance().getDataByKey(context, "all_offers", "")
        listOffers = ArrayList()
        if (str.isNotEmpty()) {
            listOffers = Gson().fromJson(str, object : TypeToken<List<OffersType>>() {}.type)
        }

        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.offers_image_items, parent, false)
                return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Keeps the offer types whose key equals this row's offerID; only the first match is used
        // below.
        val listingNotifications = StreamSupport.stream(listOffers).filter{ t: OffersType ->
            t.key.equals(data[position].offerID)
        }.collect(Collectors.toList())

        // When nothing matches, the holder is not touched, so recycled views may keep an older
        // image and color. The color is stored without '#', so "00AA00" becomes "#00AA00" before
        // parsing, and mutate() keeps the fill out of the shared drawable state.
        if(listingNotifications.size>0){
            (holder.lyt.background.mutate() as GradientDrawable).setColor(Color.parseColor("#" + listingNotifications[0].color))

            // The image URL comes from the offer ID, not from the matched type.
            val url = Utility.getInstance().getCarsImageOffers(context, data[position].offerID)
            Tools.displayImageViewOriginalNoPlaceHolder(context, holder.image, url)
        }

    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image = view.findViewById<ImageView>(R.id.image)
        val lyt = view.findViewById<LinearLayout>(R.id.lyt)
    }


    interface ItemListener {
    }
}
