/*
 * Binds CustomNewCarData into search-by-make rows that show a title, a price and an image, taken
 * only from each row's own data. It picks an Arabic or English layout from Utility.getIsAr().
 * Prices are formatted by the same rules as NewCarsRecycleAdapter, but a missing price hides the
 * view instead of blanking it. The bind has no try/catch. lastPosition and on_attach decide
 * whether ItemAnimation runs and with which position.
 */
package co.raldeza.raldeza.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.ItemAnimation
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.CustomNewCarData

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class NewCarsSearchByMakeRecycleAdapter(val context: Context, val data: List<CustomNewCarData>, val listener: ItemListener?,
                                        val animation_type: Int
) : RecyclerView.Adapter<NewCarsSearchByMakeRecycleAdapter.ViewHolder>() {

    /**
     * A single US-locale formatter is shared across binds; the cast allows applyPattern.
     */
    val nf = NumberFormat.getNumberInstance(Locale.US)
    val format = nf as DecimalFormat
    private var lastPosition = -1
    private var on_attach = true


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(if (Utility.getIsAr()!!)  R.layout.row_search_car_by_make_ar  else R.layout.row_search_car_by_make_en , parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // With Math.round supplying whole numbers, this pattern prints e.g. 640.7 as "641".
        format!!.applyPattern("0.###")
        holder!!.title.text = Utility.getInstance().getValue(data.get(position).title)
        // Zero or negative prices make the view INVISIBLE, which keeps its layout space.
        if (data!!.get(position).price > 0) {
            // Needed because a reused holder may still be INVISIBLE from an unpriced row.
            holder!!.price.visibility = View.VISIBLE
            if (data!!.get(position).price>1000)
            // E.g. 12500 is passed as 12.5 to getFormatedAmount, and any "." in the result becomes
            // ",".
            holder!!.price.text = ""+if (Utility.getIsAr()) (((Utility.getInstance().getFormatedAmount(data!!.get(position).price/1000) + " دك").replace(".",","))) else  (Utility.getInstance().getFormatedAmount(data!!.get(position).price/1000) + " KD").replace(".",",")
            else
                holder!!.price.text = ""+if (Utility.getIsAr())  (((format!!.format(Math.round(data!!.get(position).price)) + " دك").replace(".",","))) else  (format!!.format(Math.round(data!!.get(position).price)) + " KD").replace(".",",")
        }else
            holder!!.price.visibility=View.INVISIBLE
        // Stays empty when the row has no model id.
        var displayImage = ""
        if (data!!.get(position).model.id.isNullOrEmpty().not()) {
            displayImage = Utility.getInstance().getCarsImage(context, data!!.get(position).model.id)
         }
        Tools.displayImageViewOriginal(context,holder!!.image,displayImage)


        // Same rule as NewCarsRecycleAdapter: only positions above lastPosition animate.
        setAnimation(holder.itemView, position)
    }

    interface ItemListener {
    }

    /**
     * Both language layouts must define make, image and price.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.make)
        val image: ImageView = view.findViewById(R.id.image)
        val price: TextView = view.findViewById(R.id.price)
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Any scroll state change stops passing positions to ItemAnimation; a listener is added on
        // each attach.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                on_attach = false
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * lastPosition is never reset, so each position animates at most once per adapter instance.
     */
    private fun setAnimation(viewToAnimate: View, position: Int) {

        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, if (on_attach) position else -1, animation_type)
            lastPosition = position
        }
    }

}
