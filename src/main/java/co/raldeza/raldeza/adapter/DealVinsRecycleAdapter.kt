/*
 * Shows each deal item as a colour swatch by tinting the background of the row's image with the
 * item's colour string.
 */
package co.raldeza.raldeza.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R

import io.swagger.client.model.DealItemData

class DealVinsRecycleAdapter (val context: Context,val data :List<DealItemData>,val listener: ItemListener ?):
    RecyclerView.Adapter<DealVinsRecycleAdapter.ViewHolder>(){
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.deal_vins_color_items,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // mutate() gives this image its own drawable state, so recolouring it does not change
        // other views that share the same background. The cast requires the image background in
        // the layout to be a GradientDrawable.
        var bgShape = holder.getImage().background.mutate() as GradientDrawable
        // Only values starting with # are parsed, for example "#FF0000" gives red. Other values
        // leave the swatch's current colour, which on a recycled holder is the previous item's
        // colour. Color.parseColor throws IllegalArgumentException for malformed values such as
        // "#12".
        if(data.get(position).color.startsWith("#")){
            bgShape.setColor(Color.parseColor(data.get(position).color))
        }

    }

    class ViewHolder(view:View):RecyclerView.ViewHolder(view){
        private val lyt :LinearLayout = view.findViewById(R.id.lyt)
        private val image :ImageView = view.findViewById(R.id.image)
        fun getImage():ImageView{
            return image
        }

    }
    interface ItemListener
}
