/*
 * Binds a list of deal offers into RecyclerView rows, each styled by its matching offer type. The
 * offer types come from a JSON list stored under the key "all_offers" and are parsed into
 * listOffers whenever a row view is created. Because of this, onCreateViewHolder must run before
 * onBindViewHolder reads the list. Binding finds the type whose key equals the offer's offerType
 * and uses that type's color for both the title text and the image tint.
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

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import io.swagger.client.model.DealOfferDetailData
import io.swagger.client.model.OffersType

import java.util.ArrayList

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

class DealsOffersRecycleAdapter(
    val context: Context,
    val data: List<DealOfferDetailData>,
    val listener: ItemListener?
) : RecyclerView.Adapter<DealsOffersRecycleAdapter.ViewHolder>() {


    interface ItemListener {}
    /**
     * Set only in onCreateViewHolder; RecyclerView always creates a holder before binding one, so
     * the lateinit is filled before the first read.
     */
    lateinit var listOffers: List<OffersType>

    private var lastPosition = -1
    private var on_attach = true

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.offersTitle) as TextView
        val image: ImageView = view.findViewById(R.id.image) as ImageView
        val offersDesc: TextView = view.findViewById(R.id.offersDesc) as TextView

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // An empty string comes back when nothing is stored, which leaves listOffers as an empty
        // list.
        val offerTypeData = Utility.getInstance().getDataByKey(context, "all_offers", "")
        listOffers = ArrayList()
        if (offerTypeData.isNotEmpty()) {
            val gson = Gson()
            val type = object : TypeToken<List<OffersType>>() {

            }.type
            // Gson needs the TypeToken to keep the List<OffersType> element type at runtime; a
            // plain List class would yield untyped maps.
            listOffers = gson.fromJson(offerTypeData, type)
        }
        val inflater = LayoutInflater.from(context)
        val view: View
        // The !! throws if the language flag was never set; the Arabic layout is used when it is
        // true.
        if (Utility.getIsAr()!!) {
            view = inflater.inflate(
                R.layout.offers_deals_items_ar,
                parent, false
            )
        } else
            view = inflater.inflate(
                R.layout.offers_deals_items_en,
                parent, false
            )

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Usually yields zero or one type; when several types share the key, only the first is
        // used below.
        val list = StreamSupport.stream(listOffers)
            .filter { type -> type.key == data[position].offerType }
            .collect(Collectors.toList())
        // With no matching type the holder is left untouched, so a recycled row keeps the text and
        // image of the offer it showed before.
        if (!list.isNullOrEmpty()) {
            holder.title.text = data[position].offerName
            holder.offersDesc.text = data[position].offerDescription
            // The stored color has no leading '#', so for example "FF8800" becomes "#FF8800"; a
            // malformed value makes parseColor throw.
            holder.title.setTextColor(Color.parseColor("#" + list[0].color))
            val offerType = data[position].offerType
            var imageURL = ""
            // A null or empty offerType leaves imageURL empty, so the image loader gets an empty
            // address.
            if (!offerType.isNullOrEmpty())
                imageURL = Utility.getInstance().getCarsImageOffers(
                    context,
                    data[position].offerType
                )

            Tools.displayImageViewOriginalNoPlaceHolder(context, holder.image, imageURL)
            // MULTIPLY tints the loaded image with the type's color, so white areas take that
            // color.
            holder.image.setColorFilter(
                Color.parseColor("#" + list[0].color),
                PorterDuff.Mode.MULTIPLY
            );
        }


    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The first scroll state change of any kind turns off on_attach for the rest of this
        // adapter's life.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                on_attach = false
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        super.onAttachedToRecyclerView(recyclerView)
    }


}
