/*
 * Binds a list of new-car favourites to rows showing a title, price, car image and a hidden offer
 * flag, choosing Arabic or English row layouts. Each bind formats the price, loads the image
 * scaled to the activity width, attaches a long-press handler and may animate the row. The scroll
 * listener added on attach and the lastPosition counter together decide which rows get the
 * staggered entry animation.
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
import co.raldeza.raldeza.activity.newCarsList.FragmentBottomSheetNewCars
import co.raldeza.raldeza.tools.ItemAnimation
import co.raldeza.raldeza.tools.ToolsLoadImages
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.CustomNewCarData

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class NewCarsFavoriteRecycleAdapter(val context: Context, val data: List<CustomNewCarData>, val listener: ItemListener?, val animation_type: Int) : RecyclerView.Adapter<NewCarsFavoriteRecycleAdapter.ViewHolder>() {
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private var lastPosition = -1
    // Items use a staggered entry animation until the list is first scrolled
    private var on_attach = true

    val nf: NumberFormat? = NumberFormat.getNumberInstance(Locale.US)
    /**
     * One DecimalFormat instance is shared by every bind; onBindViewHolder sets its pattern to
     * "0.###" before each use.
     */
    val format = nf as DecimalFormat

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.makeTxt)
        val image: ImageView = view.findViewById(R.id.image)
        val price: TextView = view.findViewById(R.id.startingPrice)
        val offerFlags: ImageView = view.findViewById(R.id.offerFlags)
    }

    interface ItemListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        // The language check runs when each row is inflated, so every row uses the layout for the
        // language current at that moment.
        val view = inflater.inflate(if (Utility.getIsAr()!!)
            R.layout.row_new_cars_ar
        else
            R.layout.row_new_car_en, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        format.applyPattern("0.###")
        holder.title.text = Utility.getInstance().getValue(data[position].title)

        // A price of zero or less shows as empty text.
        if (data[position].price > 0) {
            // Prices above 1000 are shown in thousands
            if (data[position].price > 1000.00) {
                // The amount is divided by 1000 before formatting, so 25000 is passed as 25; any
                // dots in the result are then turned into commas.
                holder.price.text = (if (Utility.getIsAr()) Utility.getInstance().getFormatedAmount(data[position].price/1000) + " دك" else Utility.getInstance().getFormatedAmount(data[position].price/1000) + " KD").replace(".", ",")
            }else{
                // The price is rounded to a whole number first, so 850.6 shows as "851 KD" in the
                // English layout.
                holder.price.text = (if (Utility.getIsAr()) format.format(Math.round(data[position].price.toDouble())) + " دك" else format.format(Math.round(data[position].price.toDouble())) + " KD").replace(".", ",")
            }
        } else {
            holder.price.text = ""
        }
        val width: Int = Utility.getInstance().getWidth(context as AppCompatActivity)
        // With no model id the URL is empty.
        val url = if (!data[position].model.id.isNullOrEmpty()) Utility.getInstance().getCarsImage(context, data[position].model.id)   else ""


        ToolsLoadImages.displayImageViewWithBitmapResize(context, holder.image, null, width, 20, url)

        // This adapter always hides the offer flag.
        holder.offerFlags.setVisibility(View.INVISIBLE)
        // A long press offers the car's other actions; removing it from the favourites refreshes the list.
        holder.itemView.setOnLongClickListener {
            val sheet = FragmentBottomSheetNewCars()
            sheet.setData(data[position])
            val activity = context as AppCompatActivity
            sheet.setActivity(activity)
            sheet.setFromAct("list")
            sheet.show(activity.supportFragmentManager, sheet.tag)
            true
        }

        setAnimation(holder.itemView, position)

    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The first scroll state change of any kind clears on_attach, and nothing sets it back.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                on_attach = false
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        super.onAttachedToRecyclerView(recyclerView)
    }

    private fun setAnimation(viewToAnimate: View, position: Int) {
        // Rows rebound at or below lastPosition, such as when scrolling back up, are not animated
        // again.
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, if (on_attach) position else -1, animation_type)
            lastPosition = position
        }
    }
}
