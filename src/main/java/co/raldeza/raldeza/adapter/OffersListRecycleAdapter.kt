/*
 * Shows offer types for the user to pick, marking each row with a tick when its key is already
 * selected. The selection lives in static lists outside this adapter:
 * OwnDealsStep1.listOffersSelectedkEY when the context is an OwnOffersAcitivity, otherwise
 * OwnDealsFragmentStep2.listOffersSelectedkEY. A tap on a row's container passes the offer and
 * that row's tick view to the listener. The adapter never changes the selection lists itself, so
 * the caller must update them before rebinding, or the tick shown after recycling will not match.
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
import co.raldeza.raldeza.activity.deal.OwnOffers.OwnDealsStep1
import co.raldeza.raldeza.activity.deal.OwnOffers.OwnOffersAcitivity
import co.raldeza.raldeza.activity.deal.fragmentOwnOffers.OwnDealsFragmentStep2
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.OffersType

class OffersListRecycleAdapter(val context: Context, val data: List<OffersType>, val isShowDetails: Boolean, val listener: ItemListener?) : RecyclerView.Adapter<OffersListRecycleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)

        val view = inflater.inflate(if (Utility.getIsAr()) R.layout.offers_items_ar else R.layout.offers_items_en, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Which list is read depends on the runtime type of the constructor's context, so any
        // other host, including a fragment inside a different activity, reads the fragment's list.
        if (context is OwnOffersAcitivity) {
            // Both outcomes set the visibility explicitly because recycled holders keep the
            // previous item's state; INVISIBLE still reserves the tick's space, so the row layout
            // does not shift.
            if (OwnDealsStep1.listOffersSelectedkEY.contains(data[position].key))
                holder.imageTick.visibility = View.VISIBLE
            else
                holder.imageTick.visibility = View.INVISIBLE
        } else {
            if (OwnDealsFragmentStep2.listOffersSelectedkEY.contains(data[position].key))
                holder.imageTick.visibility = View.VISIBLE
            else
                holder.imageTick.visibility = View.INVISIBLE
        }
        // set url image
        val url = Utility.getInstance().getCarsImageOffers(context, data[position].key)
        Tools.displayImageViewOriginalNoPlaceHolder(context, holder.image, url)
        // The same color rule applies: the bare hex string plus "#" must parse, or binding throws.
        holder.image.setColorFilter(Color.parseColor("#" + data[position].color), PorterDuff.Mode.MULTIPLY)
        holder.title.text = if (Utility.getIsAr()) data[position].nameAr else data[position].nameEn
        // The divider is dropped only under the final row and restored on every other row, for
        // recycled holders.
        if (position == data.size - 1) {
            holder.line.visibility = View.GONE
        } else {
            holder.line.visibility = View.VISIBLE

        }
        // The info icon is hidden on every bind, whatever isShowDetails holds.
        holder.info.visibility = View.GONE

        // Each bind installs a new click listener that captures this bind's position, replacing
        // the one from the holder's previous item.
        holder.lyn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The listener must be non-null by the time a row is tapped, since the !! throws
                // NullPointerException otherwise.
                listener!!.onItemClick(data[position], holder.imageTick)

            }
        })


    }


    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val image: ImageView
        val title: TextView
        val line: View
        val info: ImageView
        val imageTick: ImageView
        val lyn: RelativeLayout

        init {
            image = view.findViewById(R.id.image)
            title = view.findViewById(R.id.title)
            line = view.findViewById(R.id.line)
            imageTick = view.findViewById(R.id.imageTick)
            info = view.findViewById(R.id.info)
            lyn = view.findViewById(R.id.lyn)

        }
    }

    interface ItemListener {
        /**
         * The tick view is passed along with the offer, so the caller can change that row's tick
         * directly without a rebind.
         */
        fun onItemClick(offersType: OffersType, imageImageView: ImageView)
    }
}
