/*
 * Binds a list of addresses to rows that show the Arabic or English name, as Utility.getIsAr
 * chooses, using a layout picked by the same flag. It shades the row whose index equals
 * FragmentBottomSheetSelectArea.posArea. It holds no selection of its own, so the owner must call
 * notifyDataSetChanged after changing posArea for the shading to move.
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

import co.garvino.garvino.activity.adresses.FragmentBottomSheetSelectArea
import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.AddressesData

class AreaFragmentBottomRecycleAdapter(
    val context: Context,
    val data: List<AddressesData>,
    val listener: ItemListener?
) : RecyclerView.Adapter<AreaFragmentBottomRecycleAdapter.ViewHolder>() {

    interface ItemListener

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ViewHolder {
        val inflater = LayoutInflater.from(context)
        // The layout is chosen when a holder is created. A language change after that affects only
        // the text set in onBindViewHolder.
        return  ViewHolder(
            if (Utility.getIsAr())
                inflater.inflate(R.layout.model_item_ar, parent, false)
            else
                inflater.inflate(R.layout.model_item, parent, false)
        )
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Both branches set a colour because holders are recycled. Without the else branch, a
        // reused row would keep the shade. With posArea 3, row 3 gets #f2f2f2 and every other row
        // gets #ffffff.
        if(FragmentBottomSheetSelectArea.posArea == position )
            holder.lyn.setBackgroundColor(Color.parseColor("#f2f2f2"))
        else
            holder.lyn.setBackgroundColor(Color.parseColor("#ffffff"))

        holder.title.text =if (Utility.getIsAr()) data[position].getArabicName() else data[position].getEnglishName()

    }

    /**
     * Both row layouts must contain the ids title and lyn, since each holder looks them up once at
     * creation.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val lyn: RelativeLayout = itemView.findViewById(R.id.lyn)

    }

}
