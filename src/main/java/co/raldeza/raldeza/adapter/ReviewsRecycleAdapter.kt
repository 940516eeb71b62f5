/*
 * Binds each review to a row inflated from the Arabic or the default layout. The title and
 * formatted date come through Utility and the main image through Tools. The first bind of each
 * position is animated by ItemAnimation. A scroll listener added on attach switches that animation
 * from staggered to immediate, and lastPosition keeps rows from animating twice.
 */
package co.raldeza.raldeza.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.ItemAnimation
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.CustomCarReviewsData

/**
 * The reviews and news list: each one's main image, title and date. ReviewsFragment opens the
 * tapped one by its position in data.
 */
class ReviewsRecycleAdapter(val context: FragmentActivity, val data: List<CustomCarReviewsData>, val listener: ItemListener?, val animation_type: Int) :
        RecyclerView.Adapter<ReviewsRecycleAdapter.ViewHolder>() {

    /**
     * Highest position animated so far; it starts at -1 so that position 0 animates on the first
     * bind.
     */
    private var lastPosition = -1
    // Items use a staggered entry animation until the list is first scrolled
    private var on_attach = true

    interface ItemListener {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view = inflater.inflate(if (Utility.getIsAr()) R.layout.reviews_item_ar else R.layout.reviews_item, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = Utility.getInstance().getValue(data[position].title)
        // A null creationDate sets null text, which a TextView shows as empty.
        holder.date.text = data[position].creationDate?.let { Utility.getInstance().formatDate(it) }
        Tools.displayImageViewOriginal(context, holder.image, Utility.getInstance().getImage(context, data[position].mainImage))
        // Each row is animated the first time it shows only, staggered by position until the list
        // is first scrolled.
        if (position > lastPosition) {
            // Worked example: before any scroll, position 2 is passed as 2 and starts after 300
            // ms; after a scroll, -1 starts it at once.
            ItemAnimation.animate(holder.itemView, if (on_attach) position else -1, animation_type)
            lastPosition = position
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Any scroll state change, including the first drag, turns staggering off, and
                // nothing turns it back on.
                on_attach = false
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        super.onAttachedToRecyclerView(recyclerView)
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.image)
        val title: TextView = view.findViewById(R.id.title)
        val date: TextView = view.findViewById(R.id.date)
    }
}
