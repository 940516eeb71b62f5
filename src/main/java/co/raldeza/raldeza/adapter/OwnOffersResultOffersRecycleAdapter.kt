/*
 * Shows one image per offer key in data, tinted with the color of the matching offer type. The
 * offer types come from a cached JSON string stored under "all_offers", which Gson parses into
 * listOffers. Binding then finds the type whose key equals the row's key. A key with no matching
 * type leaves the holder unchanged.
 */
package co.raldeza.raldeza.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.swagger.client.model.OffersType

import java8.util.function.Predicate
import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

class OwnOffersResultOffersRecycleAdapter(
        val context: Context,
        val data: List<String>,
        val listener: ItemListener?) : RecyclerView.Adapter<OwnOffersResultOffersRecycleAdapter.ViewHolder>() {

    /**
     * lateinit is filled in onCreateViewHolder, which RecyclerView calls before any holder of this
     * adapter is bound.
     */
    lateinit var listOffers: List<OffersType>

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int): ViewHolder {
        // The cache is read and parsed again each time a new holder is created, not once per
        // adapter.
        val cachedData = Utility.getInstance().getDataByKey(context, "all_offers", "")
        // An empty cache leaves an empty list, so no row finds a match.
        listOffers = ArrayList<OffersType>()

        if (cachedData.isNotEmpty()) {
            val gson = Gson()
            // The anonymous TypeToken subclass keeps the generic type List<OffersType>, so Gson
            // builds OffersType elements and not raw maps.
            val type = object : TypeToken<List<OffersType>>() { }.type
            listOffers = gson.fromJson(cachedData, type)
        }

        val v: View = LayoutInflater.from(context).inflate(R.layout.offers_image_result_items, parent,
                false)

        return ViewHolder(v)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // This is a linear scan over all offer types on every bind; if several types share a key,
        // only the first one's color is used.
        var filtedOffers = StreamSupport.stream(listOffers).filter(Predicate<OffersType> { type ->
            type.key.equals(data[position])
        }).collect(Collectors.toList())

        if (filtedOffers.size > 0) {
            Tools.displayImageViewOriginalNoPlaceHolder(context, holder.image,
                    Utility.getInstance().getCarsImageOffers(context, data[position]))

            // As in the other offers adapter, the color is hex without "#", and MULTIPLY blends it
            // into the image.
            holder.image.setColorFilter(Color.parseColor("#" + filtedOffers[0].color), PorterDuff.Mode.MULTIPLY);
        }

    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val image: ImageView = view.findViewById<View>(R.id.image) as ImageView

    }

    interface ItemListener
}
