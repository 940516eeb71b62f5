/*
 * Binds car entries to rows that show a resized car image and a heart toggle, so the user can mark
 * up to three car models as favorites. The chosen model ids live in the companion listModel, which
 * every instance of the adapter shares. A click on a row filters
 * BodyStyleFragment.customNewCarDataListTags for entries with the same model id. It then adds them
 * to, or removes them from, UserPrefsActivity.customNewCarDataListTagsFinalResult and
 * BodyStyleFragment.listGroupedMapping. After a removal, the activity's car count and next button
 * are refreshed.
 */
package co.raldeza.raldeza.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.userPrefs.Fragments.bodyStyle.BodyStyleFragment
import co.raldeza.raldeza.activity.userPrefs.UserPrefsActivity
import co.raldeza.raldeza.tools.ItemAnimation
import co.raldeza.raldeza.tools.ToolsLoadImages
import co.raldeza.raldeza.tools.Utility
import com.valdesekamdem.library.mdtoast.MDToast
import io.swagger.client.model.CustomNewCarData
import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

class UserPrefRecycleAdapter(val context: Context, data: kotlin.collections.List<CustomNewCarData>, val listener: ItemListener?, val animation_type: Int) : RecyclerView.Adapter<UserPrefRecycleAdapter.ViewHolder>() {
    val data: kotlin.collections.List<CustomNewCarData>
    /**
     * Starts at -1 so that position 0 is animated on its first bind.
     */
    private var lastPosition = -1
    /**
     * Stays true until the first scroll state change, and picks the index that is passed to
     * ItemAnimation.animate.
     */
    private var on_attach = true
    companion object{
        /**
         * Model ids the user has marked; because it is static, the selection outlives any single
         * adapter, and only setListModel replaces it.
         */
        var listModel : kotlin.collections.MutableList<String> = ArrayList()
            private set
    }
    init {
        this.data=data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserPrefRecycleAdapter.ViewHolder {
        val inflater = LayoutInflater.from(this.context)


            // The layout is chosen by the language flag, and the !! makes a null flag throw here.
            if (Utility.getIsAr()!!)   return ViewHolder(inflater.inflate(R.layout.row_final_user_pref_ar, parent, false))
            else return ViewHolder(inflater.inflate(R.layout.row_final_user_pref_en, parent, false))


    }

    override fun getItemCount(): Int {
        return this.data.size
    }
fun setListModel()
{
    listModel = ArrayList()
}
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
         val New_WIDTH_n = Utility.getInstance().getWidth(
                context as AppCompatActivity
        )
        // When the model id is null or empty, an empty string is passed as the image source.
        val avatar = if (!data[position].getModel().getId().isNullOrEmpty()) Utility.getInstance().getCarsImage(this.context,data[position].getModel().getId()) else ""

        ToolsLoadImages.displayImageViewWithBitmapResize(this.context, holder.image, null, New_WIDTH_n, 20, avatar)
        // The heart is recomputed on every bind because holders are recycled and may still show
        // the icon of a previous row.
        if (listModel.contains(data[position].getModel().getId()))
        {
            holder.favorite.setImageResource(R.drawable.ic_heart_c)

        }else{
            holder.favorite.setImageResource(R.drawable.ic_heart_unc)

        }
        holder.container.setOnClickListener {
                // This is the full tagged list; entries of the clicked model are picked out of it
                // by matching model id.
                val customresult = BodyStyleFragment.customNewCarDataListTags
             if (listModel.contains(data[position].getModel().getId()))
                {
                    listModel.remove(data.get(position).model.id)
                    holder.favorite.setImageResource(R.drawable.ic_heart_unc)
                    // Collects every entry of this model, so removeAll drops all of them from the
                    // final result, not just one.
                    val newres = StreamSupport.stream(customresult).filter { z -> z.model.id!!.equals(data[position].model.id) }.collect(Collectors.toList())
                    UserPrefsActivity.customNewCarDataListTagsFinalResult.removeAll(newres)

                    BodyStyleFragment.listGroupedMapping.remove(newres[0].model.id)

                    // When nothing is left selected, the count falls back to the whole tagged list
                    // and the next button loses its background; otherwise it shows how many
                    // entries are selected.
                    if (UserPrefsActivity.customNewCarDataListTagsFinalResult.size == 0) {
                        UserPrefsActivity.ChangeCarsNumber(customresult.size)

                        UserPrefsActivity.next.setBackground(null)
                        UserPrefsActivity.next.setTextColor(Color.parseColor("#ce4b63"))
                    } else {
                        UserPrefsActivity.ChangeCarsNumber(UserPrefsActivity.customNewCarDataListTagsFinalResult.size)
                    }

                } else {
                    // The limit is three models: with three ids already stored, a fourth click
                    // only shows the toast and changes no state.
                    if (listModel.size<3){
                    listModel.add(data[position].model.id)
                        holder.favorite.setImageResource(R.drawable.ic_heart_c)
                        // Sorting by ascending price puts the cheapest entry of the model first,
                        // and the whole sorted group is stored under that model id.
                        val newres = StreamSupport.stream(customresult).filter { z -> z.model.id!!.equals(data[position].model.id) }.sorted { t: CustomNewCarData?, u: CustomNewCarData? -> t!!.price!!.compareTo(u!!.price!!) }.collect(Collectors.toList())
                        BodyStyleFragment.listGroupedMapping.put(newres[0].model.id,newres)
                        UserPrefsActivity.customNewCarDataListTagsFinalResult.addAll(newres)
                    }else{
                        MDToast.makeText(context, if (Utility.getIsAr())
                            "يرجى اختيار بحد أقصى ثلاث عناصر"
                        else
                            "Please select at max 3 Favorites" ,
                                MDToast.LENGTH_LONG,
                                2
                        ).show()
                    }


                }


        }

        setAnimation(holder.itemView, position)
    }
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val image = itemView.findViewById<ImageView>(R.id.image)
        val favorite = itemView.findViewById<ImageView>(R.id.favorite)
        val container:  ConstraintLayout = itemView.findViewById(R.id.container)
    }
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // The first scroll state change clears on_attach, so every later animation gets -1 instead
        // of its position.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                on_attach=false
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        super.onAttachedToRecyclerView(recyclerView)
    }

    private fun setAnimation(viewToAnimate: View, position: Int) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > this.lastPosition) {
            // Only positions beyond the furthest one seen are animated: binding 0 to 5 animates
            // each row, but scrolling back to 3 animates nothing.
            ItemAnimation.animate(viewToAnimate,if (on_attach) position else -1, this.animation_type)
            this.lastPosition = position
        }
    }
    interface ItemListener{

    }
}
