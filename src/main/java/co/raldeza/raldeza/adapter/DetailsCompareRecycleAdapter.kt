/*
 * Renders a comparison table in which each CompareCustomModel row holds a title and one value per
 * car. Each value cell is shown either as text or as an icon: a green tick or a red close mark.
 * onCreateViewHolder picks the item layout from Utility.getIsAr(), and ViewHolder caches the
 * title, the container and the two text/icon pairs. onBindViewHolder applies the same rules to
 * valueCar1 and valueCar2 on their own, so the two cells can differ within one row.
 */
package co.raldeza.raldeza.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.CompareCustomModel

class DetailsCompareRecycleAdapter(
    val context: Context,
    val data: List<CompareCustomModel>,
    val listener: ItemListener?
) : RecyclerView.Adapter<DetailsCompareRecycleAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailsCompareRecycleAdapter.ViewHolder {
        val inflater = LayoutInflater.from(context)
        val view: View = inflater.inflate(
            if (Utility.getIsAr()!!) R.layout.details_compare_recycle_item_ar else R.layout.details_compare_recycle_item,
            parent,
            false
        )
        return DetailsCompareRecycleAdapter.ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(
        holder: DetailsCompareRecycleAdapter.ViewHolder,
        position: Int
    ) {
        // The title is set on every binding, including rows whose value container is hidden below.
        holder.title.text = Utility.getInstance().getValue(data[position].title)
        // Both values must be non-null and non-empty for the container to show. For example,
        // valueCar1 "Yes" with valueCar2 "" hides detailsText, leaving only the title.
        if (data[position].valueCar1 != null && data[position].valueCar1!!.isNotEmpty() && data[position].valueCar2 != null && data[position].valueCar2!!.isNotEmpty()) {

            holder.detailsText.visibility = View.VISIBLE

            // Rules for car 1: "true" or "Available" gives the green tick; "false", "Not
            // Available" or "-" gives the red close icon; any other string is shown as text.
            // Matching is exact and case-sensitive, so "available" is shown as text.
            if (!data[position].valueCar1.equals("true") && !data[position].valueCar1.equals("Available")) {
                if (data[position].valueCar1.equals("false") || data[position].valueCar1.equals("Not Available") || data[position].valueCar1.equals("-")) {
                    holder.titleValue1Icons.setImageResource(R.drawable.close)
                    holder.titleValue1Icons.setColorFilter(ContextCompat.getColor(context, R.color.red_600))
                    // The text is made INVISIBLE rather than GONE, so the cell keeps its space
                    // while the icon shows.
                    holder.titleValue1.visibility = View.INVISIBLE
                    holder.titleValue1Icons.visibility = View.VISIBLE
                } else {
                    holder.detailsText.visibility = View.VISIBLE
                    holder.titleValue1.visibility = View.VISIBLE
                    // Each branch sets the visibility of both the text and the icon, so a recycled
                    // holder does not keep the previous row's state.
                    holder.titleValue1Icons.visibility = View.GONE
                    // valueCar1 was checked for null above, so toString gives the value itself,
                    // not "null".
                    holder.titleValue1.text = data[position].valueCar1.toString()
                }

            } else {
                holder.titleValue1Icons.setImageResource(R.drawable.ticked)
                holder.titleValue1Icons.setColorFilter(ContextCompat.getColor(context, R.color.green_600))
                holder.titleValue1.visibility = View.INVISIBLE
                holder.titleValue1Icons.visibility = View.VISIBLE
            }

            // End Of Car1 Checking

            if (!data[position].valueCar2.equals("true") && !data[position].valueCar2.equals( "Available")) {
                // The rules for car 2 mirror those for car 1 and write only to the titleValue2
                // views.
                if (data[position].valueCar2.equals("false") || data[position].valueCar2.equals("Not Available") || data[position].valueCar2.equals("-")) {
                    holder.titleValue2Icons.setImageResource(R.drawable.close)
                    holder.titleValue2Icons.setColorFilter(ContextCompat.getColor(context, R.color.red_600))
                    holder.titleValue2.visibility = View.INVISIBLE
                    holder.titleValue2Icons.visibility = View.VISIBLE

                } else {
                    holder.detailsText.visibility = View.VISIBLE
                    holder.titleValue2.visibility = View.VISIBLE
                    holder.titleValue2Icons.visibility = View.GONE
                    holder.titleValue2.text = data[position].valueCar2.toString()
                }

            } else {
                // A "true" or "Available" value for car 2 shows the green tick and keeps the
                // text's space with INVISIBLE.
                holder.titleValue2Icons.setImageResource(R.drawable.ticked)
                holder.titleValue2Icons.setColorFilter(ContextCompat.getColor(context, R.color.green_600))
                holder.titleValue2.visibility = View.INVISIBLE
                holder.titleValue2Icons.visibility = View.VISIBLE
            }


        } else {
            // Rows that fail the non-empty check show only their title.
            holder.detailsText.visibility = View.GONE
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val title : TextView = view.findViewById(R.id.title)
        val titleValue1: TextView = view.findViewById(R.id.titleValue1)
        val titleValue2: TextView = view.findViewById(R.id.titleValue2)
        val detailsText: LinearLayout = view.findViewById(R.id.detailsText)
        val titleValue1Icons: ImageView = view.findViewById(R.id.titleValue1Icons)
        val titleValue2Icons: ImageView = view.findViewById(R.id.titleValue2Icons)
    }

    interface ItemListener {
    }
}
