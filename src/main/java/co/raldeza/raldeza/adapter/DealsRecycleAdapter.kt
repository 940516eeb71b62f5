/*
 * Binds car deals into RecyclerView rows that show a name, a starting price, the days left and a
 * car image, choosing Arabic or English layouts and texts from Utility.getIsAr(). Each row looks
 * up its deal's car.modelID in the shared map DealFragment.listGrouppedMapped. When that group
 * holds more than one deal, the row shows the group's first deal in place of its own. Each row is
 * animated once, in increasing position order, through lastPosition and the on_attach flag, which
 * the scroll listener clears.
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
import co.raldeza.raldeza.activity.deal.fragment.DealFragment
import co.raldeza.raldeza.tools.ItemAnimation
import co.raldeza.raldeza.tools.ToolsLoadImages
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.RaldezaDealData

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Calendar
import java.util.Locale

class DealsRecycleAdapter(
    val context: Context,
    val data: List<RaldezaDealData>,
    val listener: ItemListener?,
    val animation_type: Int
) : RecyclerView.Adapter<DealsRecycleAdapter.ViewHolder>() {


    interface ItemListener {}

    /**
     * Locale.US fixes '.' as the decimal separator, so the later replace(".", ",") reliably finds
     * it.
     */
    val nf: NumberFormat = NumberFormat.getNumberInstance(Locale.US)
    val format: DecimalFormat = nf as DecimalFormat

    /**
     * Highest position animated so far; positions at or below it are never animated again.
     */
    private var lastPosition = -1
    /**
     * True until the first scroll state change; while true, the animation gets the row's position
     * rather than -1.
     */
    private var on_attach = true

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.makeTxt) as TextView
        val image: ImageView = view.findViewById(R.id.image) as ImageView
        val price: TextView = view.findViewById(R.id.startingPrice) as TextView
        val date: TextView = view.findViewById(R.id.date) as TextView

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(context)
        val view: View
        if (Utility.getIsAr()!!) {
            view = inflater.inflate(
                R.layout.row_deals_ar,
                parent, false
            )
        } else
            view = inflater.inflate(
                R.layout.row_deals_en,
                parent, false
            )

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The pattern is applied on every bind; "0.###" shows up to three decimals, but the values
        // passed in are already rounded to whole numbers.
        format.applyPattern("0.###");
        // Any exception inside this block, such as a modelID that is absent from the group map and
        // so fails at !!, stops binding silently; the row keeps its earlier values and is not
        // animated.
        try {

            val currentDate = Calendar.getInstance().time

            // Deals grouped under the same model are shown using the first deal of the group
            if (DealFragment.listGrouppedMapped[data[position].car.modelID]!!.size > 1) {
                // The days count is taken from now until the end publish date; the Arabic or
                // English suffix is then appended to it.
                holder.date.text =
                    Utility.getInstance().getDaysBetweenDates(
                        currentDate,
                        DealFragment.listGrouppedMapped[data[position].car.modelID]!![0].endPublishDate
                    )
                        .toString() + if (!Utility.getIsAr()) " days left" else " يوم متبقي "

            } else
                holder.date.text =
                    Utility.getInstance().getDaysBetweenDates(currentDate, data[position].endPublishDate)
                        .toString() + if (!Utility.getIsAr()) " days left" else " يوم متبقي "

            if (DealFragment.listGrouppedMapped[data[position].car.modelID]!!.size > 1) {
                holder.title.text = DealFragment.listGrouppedMapped[data[position].car.modelID]!![0].name
            } else {
                holder.title.text = data[position].name
            }
            if (DealFragment.listGrouppedMapped[data[position].car.modelID]!!.size > 1) {
                // Prices above 1000 are divided by 1000 before formatting, so 12500 is passed as
                // 12.5. The result gets a "Starting from" prefix, and every '.' is turned into
                // ','.
                if (DealFragment.listGrouppedMapped[data[position].car.modelID]!![0].price > 1000) {
                    holder.price.text = if (Utility.getIsAr()) {
                        ("إبتداءً من " + Utility.getInstance()
                            .getFormatedAmount(
                                (DealFragment.listGrouppedMapped[data[position].car.modelID]!![0].price) / 1000
                            ) + " دك").replace(".", ",")
                    } else {
                        ("Starting from " + Utility.getInstance()
                            .getFormatedAmount(
                                (DealFragment.listGrouppedMapped[data[position].car.modelID]!![0].price) / 1000
                            ) + " KD").replace(".", ",")
                    }
                } else {
                    // Prices of 1000 or less are rounded to whole units, so 850.6 becomes "851
                    // KD".
                    holder.price.text = if (Utility.getIsAr())
                        (format.format(Math.round(DealFragment.listGrouppedMapped[data[position].car.modelID]!![0].price))
                            .toString() + " دك").replace(".", ",")
                    else
                        (format.format(Math.round(DealFragment.listGrouppedMapped[data[position].car.modelID]!![0].price))
                            .toString() + " KD").replace(".", ",")
                }
            } else {
                // The same price rule is applied to the row's own deal when its group has only one
                // entry.
                if (data[position].price > 1000) {
                    holder.price.text = if (Utility.getIsAr()) {
                        (Utility.getInstance().getFormatedAmount(data[position].price / 1000) + " دك").replace(
                            ".", ","
                        )
                    } else {
                        (Utility.getInstance().getFormatedAmount(data[position].price / 1000) + " KD").replace(
                            ".", ","
                        )
                    }
                } else {
                    holder.price.text = if (Utility.getIsAr())
                        (format.format(Math.round(data[position].price))
                            .toString() + " دك").replace(".", ",")
                    else
                        (format.format(Math.round(data[position].price))
                            .toString() + " KD").replace(".", ",")
                }
            }

            var imageModel = ""

            // The context is cast to AppCompatActivity, so an adapter created with any other
            // context throws here, and the throw is caught by the handler above.
            val widthBitmap = Utility.getInstance().getWidth(context as AppCompatActivity)
            if (DealFragment.listGrouppedMapped[data[position].car.modelID]!!.size > 1) {
                // The grouped branch reads the first deal's modelID. That value equals the row's
                // own modelID whenever the map groups deals by that key.
                if (!DealFragment.listGrouppedMapped[data[position].car.modelID]!![0]!!.car.modelID.isNullOrEmpty()) {
                    imageModel = Utility.getInstance().getCarsImage(
                        context,
                        DealFragment.listGrouppedMapped[data[position].car.modelID]!![0]!!.car.modelID
                    )
                }
                // The image is loaded with no placeholder and resized to the screen width; an
                // empty imageModel is passed through as is.
                ToolsLoadImages.displayImageViewWithBitmapResize(
                    context,
                    holder.image,
                    null, widthBitmap, 20, imageModel
                )
            } else {
                if (!data[position].car!!.modelID.isNullOrEmpty()) {
                    imageModel = Utility.getInstance()
                        .getCarsImage(context, data[position].car!!.modelID)
                }
                ToolsLoadImages.displayImageViewWithBitmapResize(
                    context,
                    holder.image,
                    null, widthBitmap, 20, imageModel
                )
            }



            // This runs last, so a row only animates after all of its fields were bound without an
            // exception.
            setAnimation(holder.itemView, position)
        } catch (ex: Exception) {
        }
    }


    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                on_attach = false
                super.onScrollStateChanged(recyclerView, newState)
            }
        })

        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Example: the first binds of positions 0, 1 and 2 animate with 0, 1 and 2. After a scroll,
     * position 3 animates with -1. Scrolling back to position 1 does nothing because lastPosition
     * is already 3.
     */
    private fun setAnimation(view: View, position: Int) {
        if (position > lastPosition) {
            ItemAnimation.animate(view, if (on_attach) position else -1, animation_type)
            lastPosition = position
        }
    }


}
