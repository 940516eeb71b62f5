/*
 * Binds a list of NewCarsDetailsCustomModel rows into a RecyclerView, one row per item, showing
 * each row either as a title and value text pair or as a title with a green tick icon, depending
 * on valueCar1. onCreateViewHolder picks one of two item layouts from Utility.getIsAr(), and
 * ViewHolder looks up the row's views by id once per holder. onBindViewHolder then chooses which
 * of the two containers, detailsText or detailsIcons, is visible for that position. Both layouts
 * must contain every id the ViewHolder looks up.
 */
package co.raldeza.raldeza.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.NewCarsDetailsCustomModel

class DetailsCompareListNewCarsRecycleAdapter(
    val context: Context,
    val data: List<NewCarsDetailsCustomModel>,
    val listener: ItemListener?
) : RecyclerView.Adapter<DetailsCompareListNewCarsRecycleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : DetailsCompareListNewCarsRecycleAdapter.ViewHolder {
        val inflater = LayoutInflater.from(context)
        // When Utility.getIsAr() returns true the _ar variant of the row layout is inflated;
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view: View = inflater.inflate(
            if (Utility.getIsAr()!!) R.layout.details_new_car_compare_recycle_item_ar else R.layout.details_new_car_compare_recycle_item,
            parent,
            false
        )
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(
        holder: DetailsCompareListNewCarsRecycleAdapter.ViewHolder,
        position: Int
    ) {
        // Both containers are hidden first because a recycled holder keeps the visibility from its
        // previous binding; each branch below reveals at most one of them.
        holder.detailsText.visibility = View.GONE
        holder.detailsIcons.visibility = View.GONE
        // Only exact, case-sensitive matches count here. For example "1.6 L" takes the text
        // branch, " Not Available " passes this test but is hidden by the trimmed check below,
        // "true" or "Available" shows the tick, and "false" matches neither inner branch, so the
        // row stays blank.
        if (!data[position].valueCar1.equals("true") && !data[position].valueCar1.equals("false") && !data[position].valueCar1.equals("Available")) {
            if (data[position].valueCar1.trim().toString().equals("Not Available")) {
                holder.detailsText.visibility = View.GONE
            } else {
                holder.detailsText.visibility = View.VISIBLE
                holder.titleValue2.text = data[position].valueCar1
                // The value goes into titleValue2 and the title, passed through
                // Utility.getInstance().getValue, into titleValue1.
                holder.titleValue1.text = Utility.getInstance().getValue(data[position].title)

            }

        } else {
            if (data[position].valueCar1.equals("true") || data[position].valueCar1.equals("Available")) {
                holder.detailsIcons.visibility = View.VISIBLE
                holder.titleValue3.text = Utility.getInstance().getValue(data[position].title)
                holder.titleValue1Icons.setImageResource(R.drawable.ticked)
                // The tick drawable is tinted green_600 with a colour filter, resolved from the
                // adapter's context.
                holder.titleValue1Icons.setColorFilter(
                    ContextCompat.getColor(
                        context,
                        R.color.green_600
                    )
                )
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val titleValue1 : TextView = view.findViewById(R.id.titleValue1)
        val titleValue2 : TextView = view.findViewById(R.id.titleValue2)
        val titleValue3 : TextView = view.findViewById(R.id.titleValue3)
        val detailsText : LinearLayout = view.findViewById(R.id.detailsText)
        val detailsIcons : RelativeLayout = view.findViewById(R.id.detailsIcons)
        val titleValue1Icons : ImageView = view.findViewById(R.id.titleValue1Icons)

    }

    interface ItemListener {

    }
}
