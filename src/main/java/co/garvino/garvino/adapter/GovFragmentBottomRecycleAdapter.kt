/*
 * Binds governorate addresses to rows in the same way as the area adapter, but the shaded row is
 * the one whose index equals FragmentBottomSheetSelectGov.posGov. The row layout and the displayed
 * name both follow Utility.getIsAr. Because no selection is kept here, shading changes only when
 * the owner rebinds after updating posGov.
 */
package co.garvino.garvino.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.insurance.FragmentBottomSheetSelectGov
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.AddressesData

class GovFragmentBottomRecycleAdapter(val context: Context,
                                      val data:List<AddressesData>,
                                      val listener: ItemListener?
                                          ):RecyclerView.Adapter<GovFragmentBottomRecycleAdapter.ViewHolder>() {



    interface ItemListener {

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): GovFragmentBottomRecycleAdapter.ViewHolder {
        val inflater = LayoutInflater.from(context)
       // The Arabic or default layout is fixed when the holder is created. Later rebinds only
       // refresh the text and colour.
       return ViewHolder(
           if(Utility.getIsAr())
               inflater.inflate(R.layout.model_item_ar, parent, false)

           else
               inflater.inflate(R.layout.model_item, parent, false)
       )
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(
        holder: GovFragmentBottomRecycleAdapter.ViewHolder,
        position: Int
    ) {
        // Every bind sets the background explicitly, so a recycled holder never carries the shade
        // from a previous position. If posGov is -1, no row matches and all rows are white.
        if(FragmentBottomSheetSelectGov.posGov == position )
            holder.lyn.setBackgroundColor(Color.parseColor("#f2f2f2"))
        else
            holder.lyn.setBackgroundColor(Color.parseColor("#ffffff"))


        // The name is re-read on each bind, so it follows the current language flag even in
        // holders created earlier.
        holder.title.text = if (Utility.getIsAr()) data[position].getArabicName() else data[position].getEnglishName()

    }

    /**
     * Both row layouts must contain the ids title and lyn; the lookups run once per holder, not on
     * every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val lyn: RelativeLayout = itemView.findViewById(R.id.lyn)

    }
}
