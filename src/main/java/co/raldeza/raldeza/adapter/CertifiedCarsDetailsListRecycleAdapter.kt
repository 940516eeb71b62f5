/*
 * Shows a certified car's detail sections as rows that expand to reveal a nested list. Binding
 * sets the title, gives the row's inner RecyclerView a vertical layout and opens the section
 * through toggleSectionText. That method picks the inner adapter by matching the title against
 * English or Arabic section names. Clicking the row header or the toggle button flips the section
 * between expanded and collapsed. The on_attach and lastPosition fields persist across binds, so
 * each position runs its entry animation at most once, with a position argument only until the
 * first scroll.
 */
package co.raldeza.raldeza.adapter

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.certified.CertifiedCarsDetails
import co.raldeza.raldeza.tools.ItemAnimation
import co.raldeza.raldeza.tools.Utility
import co.raldeza.raldeza.tools.ViewAnimation

class CertifiedCarsDetailsListRecycleAdapter(
    val context: Context,
    val data: List<String>,
    val listener: ItemListener?,
    val animation_type: Int
) : RecyclerView.Adapter<CertifiedCarsDetailsListRecycleAdapter.ViewHolder>() {
    /**
     * Stays true until the first scroll-state change; while true, setAnimation passes the real
     * position to ItemAnimation, and -1 afterwards.
     */
    private var on_attach = true
    /**
     * Highest position animated so far; -1 means none yet.
     */
    private var lastPosition = -1

    interface ItemListener {

    }


    /**
     * Holds one row's header, toggle button, collapsible panel and the nested list shown inside
     * that panel.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val lyt_expand_group: LinearLayout = view.findViewById(R.id.lyt_expand_group)
        val title: TextView = view.findViewById(R.id.title)
        val bt_toggle_text: ImageButton = view.findViewById(R.id.bt_toggle_text)
        val lyt_expand_text: LinearLayout = view.findViewById(R.id.lyt_expand_text)
        val recycle: RecyclerView = view.findViewById(R.id.recycle)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)
        // The !! makes inflation throw if the language flag is null; true selects the Arabic row
        // layout.
        val is_ar = Utility.getIsAr()!!
        val view_novels =
            inflater.inflate(if(is_ar) R.layout.compare_details_list_items_ar else R.layout.compare_details_list_items, parent, false)
        return ViewHolder(view_novels)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.title.text = data[position]

        // Each bind creates a new vertical manager for the nested list, replacing any manager left
        // from a recycled row.
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        holder.recycle.setLayoutManager(layoutManager)

        // The panel is hidden first, so the toggle call below always takes its expand branch, and
        // every bound row starts expanded with its nested list filled.
        holder.lyt_expand_text.setVisibility(View.GONE);
        holder.bt_toggle_text.setColorFilter(
            (ContextCompat.getColor(
                context,
                R.color.bottomBarColorEnable
            )), android.graphics.PorterDuff.Mode.SRC_IN
        );
        holder.bt_toggle_text.setImageResource(R.drawable.ic_plus);
        toggleSectionText(holder.lyt_expand_text, holder.bt_toggle_text,position, holder, true);

        // Both listeners capture the position from this bind. They flip the panel according to its
        // visibility at click time.
        holder.lyt_expand_group.setOnClickListener {
            toggleSectionText(holder.lyt_expand_text, holder.bt_toggle_text,position, holder, true);
        }

        holder.bt_toggle_text.setOnClickListener {
            toggleSectionText(holder.lyt_expand_text, holder.bt_toggle_text,position, holder, true);
        }

        setAnimation(holder.itemView, position);
    }

    // Expands a hidden section (filling its list for the matching title) or collapses it otherwise.
    private fun toggleSectionText(view: LinearLayout, bt: ImageButton, position: Int, holder: ViewHolder, isClick: Boolean) {
        // A title that matches neither section name still expands, but its nested list keeps
        // whatever adapter it already has.
        if (view.visibility == View.GONE && isClick) {
            // Titles are checked in both English and Arabic because the data list follows the
            // display language.
            if(data[position].equals("Quick Main Facts") || data[position].equals("أهم المواصفات")) {
                val adapter = DetailsCompareListNewCarsRecycleAdapter(
                    context,
                    CertifiedCarsDetails.listMainFact,
                    null
                )
                holder.recycle.adapter = adapter
            }else if(data[position].equals("Additional Features") || data[position].equals("خصائص إضافية")){
                val adapter = DetailsCompareListNewCarsRecycleAdapter(
                    context,
                    CertifiedCarsDetails.listInterior,
                    null
                )
                holder.recycle.adapter = adapter
            }

            bt.setImageResource(R.drawable.ic_minus);
            bt.setColorFilter(
                (ContextCompat.getColor(
                    context,
                    R.color.minus_color
                )), PorterDuff.Mode.SRC_IN
            );
            ViewAnimation.expand(view);
        }
        else {
            ViewAnimation.collapse(view);
            bt.setColorFilter(
                (ContextCompat.getColor(
                    context,
                    R.color.bottomBarColorEnable
                )), PorterDuff.Mode.SRC_IN
            );
            bt.setImageResource(R.drawable.ic_plus);
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Any scroll-state change, even the start of a drag, ends the attach phase for the rest of
        // the adapter's life.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                on_attach = false
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        super.onAttachedToRecyclerView(recyclerView)
    }



    private fun setAnimation(viewToAnimate: View, position: Int) {
        // For example, once positions 0 to 5 have animated, rebinding 3 while scrolling back skips
        // the animation, and binding 6 animates it and sets lastPosition to 6.
        if (position > lastPosition) {
            ItemAnimation.animate(
                viewToAnimate,
                if (on_attach) position else -1,
                animation_type
            )
            lastPosition = position
        }
    }

}
