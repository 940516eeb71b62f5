/*
 * Binds a list of CustomNewCarData into rows that show a title, a starting price, a car image and
 * an offer flag. It picks an Arabic or English row layout from Utility.getIsAr(). Each row looks
 * up its model id in the shared NewCarsListActivity.listGrouppedMapped. When that group has more
 * than one entry, the title and price come from the group instead of the row's own data.
 * lastPosition and on_attach carry over between binds, so a row animates only the first time a
 * higher position is bound, and gets its position passed to ItemAnimation only until the list
 * first scrolls.
 */
package co.raldeza.raldeza.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.newCarsList.NewCarsListActivity
import co.raldeza.raldeza.tools.ItemAnimation
import co.raldeza.raldeza.tools.ToolsLoadImages
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.CustomNewCarData

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class NewCarsRecycleAdapter(val context: Context, val data: List<CustomNewCarData>,
                            val listener: ItemListener?,
                            val animation_type: Int
) : RecyclerView.Adapter<NewCarsRecycleAdapter.ViewHolder>() {

    /**
     * A single US-locale formatter is reused by every bind; the cast to DecimalFormat is what lets
     * onBindViewHolder apply a pattern to it.
     */
    val nf = NumberFormat.getNumberInstance(Locale.US)
    val format = nf as DecimalFormat
    /**
     * Highest position already animated; starting at -1 lets position 0 animate.
     */
    private var lastPosition = -1
    /**
     * Stays true until the attached RecyclerView first reports a scroll state change.
     */
    private var on_attach = true


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        // The layout is chosen when the holder is created, so a language switch affects only
        // holders created after it.
        val view: View = inflater.inflate( if (Utility.getIsAr()!!)  R.layout.row_new_cars_ar  else R.layout.row_new_car_en , parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A NullPointerException from any !! below ends the bind early, and fields not yet set
        // stay cleared.
        try {
            // Resetting comes before any lookup because holders are reused and would otherwise
            // keep the previous row's text, image and flag.
            holder.title.text = ""
            holder.price.text = ""
            holder.image.setImageDrawable(null)
            holder.offerFlags.visibility = View.GONE
            // Math.round below always passes a whole number, so this pattern prints e.g. 950.4 as
            // "950" with no grouping separator.
            format!!.applyPattern("0.###")
            // A model id with no key in the map makes the !! throw here, and the catch ends the
            // bind with the row still blank.
            if (NewCarsListActivity.listGrouppedMapped[data.get(position)!!.model.id]!!.size>1 &&
                NewCarsListActivity.listGrouppedMapped[data.get(position)!!.model.id]!!.get(0)!!.trim.quickMainFacts.brand!=null &&
                NewCarsListActivity.listGrouppedMapped[data.get(position)!!.model.id]!!.get(0)!!.trim.quickMainFacts.model!=null) {
                // Title becomes the brand name value and the model name value joined by one space.
                holder.title.text = "" + Utility.getInstance().getValue(NewCarsListActivity.listGrouppedMapped[data.get(position)!!.model.id]!!.get(0)!!.trim.quickMainFacts.brand.name)+" "+Utility.getInstance().getValue(NewCarsListActivity.listGrouppedMapped[data.get(position)!!.model.id]!!.get(0)!!.trim.quickMainFacts.model.name)
            }else {
                // Used for single-entry groups, or when the first entry lacks brand or model.
                holder.title.text = Utility.getInstance().getValue(data!!.get(position).title)
            }
            // For multi-entry groups the row's own price is ignored.
            if (NewCarsListActivity.listGrouppedMapped[data.get(position)!!.model.id]!!.size>1) {
                // index of the first grouped entry with a non-zero price
                var indexInPrice = 0
                // Stops at the first grouped entry with a non-zero price, or at the last entry.
                for (item in NewCarsListActivity.listGrouppedMapped[data.get(position)!!.model.id]!!) {
                    // E.g. prices [0, 0, 15000] stop at index 2; prices [0, 0] stop at index 1,
                    // which is still 0, so the price is cleared.
                    if (NewCarsListActivity.listGrouppedMapped[data.get(position)!!.model.id]!!.get(indexInPrice).price != 0.0 ||
                        indexInPrice == NewCarsListActivity.listGrouppedMapped[data.get(position)!!.model.id]!!.size - 1)
                        break
                    indexInPrice++
                }
                // Prices above 1000 are divided by 1000 before formatting, e.g. 12500 is passed as
                // 12.5. Any "." in the result is then shown as ",". A group without a price shows none.
                if (NewCarsListActivity.listGrouppedMapped[data.get(position)!!.model.id]!!.get(indexInPrice).price == 0.0)
                    holder.price.text = ""
                else if (NewCarsListActivity.listGrouppedMapped[data.get(position)!!.model.id]!!.get(indexInPrice).price > 1000)
                    holder.price.text = "" + if (Utility.getIsAr()) ("إبتداءً من " + (Utility.getInstance().getFormatedAmount(NewCarsListActivity.listGrouppedMapped[data.get(position)!!.model.id]!!.get(indexInPrice).price / 1000) + " دك").replace(".", ",")) else ("Starting from " + (Utility.getInstance()
                        .getFormatedAmount(NewCarsListActivity.listGrouppedMapped[data.get(position)!!.model.id]!!.get(indexInPrice).price / 1000) + " KD").replace(".", ","))
                else
                    holder.price.text = "" + if (Utility.getIsAr()) ((format!!.format(Math.round(NewCarsListActivity.listGrouppedMapped[data.get(position)!!.model.id]!!.get(indexInPrice).price)) + " دك").replace(".", ",")) else ((format.format(Math.round(NewCarsListActivity.listGrouppedMapped[data.get(position)!!.model.id]!!.get(indexInPrice).price)) + " KD").replace(".", ","))
            }else if (data.get(position)!!.price > 0) {
                if (data!!.get(position).price>1000)
                    holder.price.text = "" + if (Utility.getIsAr())  (((Utility.getInstance().getFormatedAmount(data!!.get(position).price/1000) + " دك").replace(".",","))) else  (Utility.getInstance().getFormatedAmount(data!!.get(position).price/1000) + " KD").replace(".",",")
                else
                    holder.price.text = "" + if (Utility.getIsAr())  (((format!!.format(Math.round(data!!.get(position).price)) + " دك").replace(".",","))) else  (format!!.format(Math.round(data!!.get(position).price)) + " KD").replace(".",",")
            } else {
                holder.price.text = ""
            }
            // Stays empty when the model id is null or empty, and is passed to the loader as is.
            var displayImage = ""
            if (!(data!!.get(position).model.id.isNullOrEmpty()) ) {
                displayImage = Utility.getInstance().getCarsImage(context, data!!.get(position).model.id)
            }
            // The context must be an AppCompatActivity; any other context throws
            // ClassCastException, which this catch does not handle.
            ToolsLoadImages.displayImageViewWithBitmapResize(context, holder.image, null,Utility.getInstance().getWidth(context as AppCompatActivity), 20,displayImage)
            // A null isInOffer counts as no offer.
            if(data.get(position)!!.isInOffer == true)
                holder.offerFlags.visibility=View.VISIBLE
            else
                holder.offerFlags.visibility=View.GONE
            // Runs only after every field is set, so a bind that throws is not animated.
            setAnimation(holder.itemView, position)
        }catch (e:NullPointerException){}
    }

    interface ItemListener {
    }

    /**
     * Both language layouts must define these four ids.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.makeTxt)
        val image: ImageView = view.findViewById(R.id.image)
        val price: TextView = view.findViewById(R.id.startingPrice)
        val offerFlags: ImageView = view.findViewById(R.id.offerFlags)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // A listener is added on each attach, and any scroll state change turns on_attach off for
        // good.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                on_attach = false
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Positions at or below lastPosition are skipped, so scrolling back does not replay. E.g.
     * binding 0, 1, 2 animates each one, then rebinding 1 does nothing.
     */
    private fun setAnimation(viewToAnimate: View, position: Int) {

        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, if (on_attach) position else -1, animation_type)
            lastPosition = position
        }
    }

}
