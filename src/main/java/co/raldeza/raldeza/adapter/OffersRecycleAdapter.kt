/*
 * Binds a list of new-car offers into rows, inflating an Arabic or English row layout depending on
 * Utility.getIsAr(). Each row shows a title, a price with a currency suffix, a resized car image
 * and a nested horizontal list that hands the row's offerDetails to an OffersImagesRecycleAdapter.
 * Rows animate in through ItemAnimation, and two fields decide how. on_attach stays true until the
 * first scroll-state change, and lastPosition holds the highest position animated so far. The
 * context is cast to AppCompatActivity during binding, so the adapter expects to be created with
 * an activity.
 */
package co.raldeza.raldeza.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.ItemAnimation
import co.raldeza.raldeza.tools.ToolsLoadImages
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.CustomNewCarData

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class OffersRecycleAdapter(
        val context: Context,
        val data: List<CustomNewCarData>,
        val listener: ItemListener?,
        val animation_type: Int
) : RecyclerView.Adapter<OffersRecycleAdapter.ViewHolder>() {

    private var on_attach = true
    /**
     * A US-locale formatter gives "." as the decimal separator, so the later replace(".", ",") can
     * find it; format is the same object, cast so a pattern can be applied.
     */
    val nf = NumberFormat.getNumberInstance(Locale.US)
    val format = nf as DecimalFormat

    override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View
        if (Utility.getIsAr()!!) {
            v = LayoutInflater.from(context).inflate(R.layout.row_offers_ar, parent,
                    false)
        } else {
            v = LayoutInflater.from(context).inflate(R.layout.row_offers_en, parent,
                    false)
        }
        return ViewHolder(v)

    }

    override fun getItemCount(): Int {
        return data.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The pattern is reapplied on each bind and allows up to three fraction digits, although
        // the value formatted below has already been rounded to a whole number.
        format.applyPattern("0.###")
        holder.title.text = Utility.getInstance().getValue(data[position].title)
        if (data[position].price > 0) {
            // Prices above 1000 are divided by 1000 before formatting; a price of zero or less
            // clears the text.
            holder.price.text = if (data[position].price > 1000) {

                // replace swaps every dot in the finished string for a comma, the amount's decimal
                // point included; for example, a price of 25000 is passed to getFormatedAmount as
                // 25.
                if (Utility.getIsAr()) {
                    (Utility.getInstance().getFormatedAmount(data[position].price / 1000) + " دك").replace(".", ",")

                } else {
                    (Utility.getInstance().getFormatedAmount(data[position].price / 1000) + " KD").replace(".", ",")
                }
            } else {
                // Prices from 1 to 1000 are rounded first, so a price of 750.6 is shown as "751
                // KD".
                if (Utility.getIsAr()) {
                    (format.format(Math.round(data[position].price)) + " دك").replace(".", ",")
                } else {
                    (format.format(Math.round(data[position].price)) + " KD").replace(".", ",")
                }
            }
        } else {
            holder.price.text = ""
        }

        // No image is requested when the model has no id
        ToolsLoadImages.displayImageViewWithBitmapResize(context,
                holder.image,
                null,
                Utility.getInstance().getWidth(context as AppCompatActivity),
                (20).toInt(),
                if (data[position].model.id.isNullOrEmpty()) "" else Utility.getInstance().getCarsImage(context, data[position].model.id))

        // A new layout manager and nested adapter are created on every bind, so a recycled holder
        // always shows the current row's offer details.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        holder.offersLyt.layoutManager = layoutManager
        val mainCategoryRecycleAdapter = (context as AppCompatActivity?)?.let { OffersImagesRecycleAdapter(it, data[position].offerDetails, null) }
        holder.offersLyt.adapter = mainCategoryRecycleAdapter!!
        setAnimation(holder.itemView, position)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


        val title: TextView = itemView.findViewById<View>(R.id.makeTxt) as TextView
        val image: ImageView = itemView.findViewById<View>(R.id.image) as ImageView
        val price: TextView = itemView.findViewById<View>(R.id.startingPrice) as TextView
        val offersLyt: RecyclerView = itemView.findViewById<View>(R.id.recycle) as RecyclerView
    }

    /**
     * Scales by densityDpi / 160; for example, 10 dp on a 480 dpi screen gives 30 px.
     */
    fun convertDpToPixel(dp: Float, context: Context): Float {
        return dp * (context.resources
                .displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * The inverse of convertDpToPixel: 30 px at 480 dpi gives 10 dp.
     */
    fun convertPixelsToDp(px: Float, context: Context): Float {
        return px / (context.resources
                .displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
    }

    /**
     * Any scroll-state change clears on_attach for good, so only rows bound before the user first
     * scrolls get their position passed to ItemAnimation.
     */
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
     * Starting at -1 lets position 0 animate on its first bind.
     */
    private var lastPosition = -1

    private fun setAnimation(view: View, position: Int) {
        //If  the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // Once scrolling has begun, -1 is passed in place of the position.
            var initAnim = if (on_attach) position else -1
            ItemAnimation.animate(view, initAnim, animation_type)
            lastPosition = position
        }
    }

    /**
     * Declares no methods, and this adapter never calls the listener.
     */
    interface ItemListener


}
