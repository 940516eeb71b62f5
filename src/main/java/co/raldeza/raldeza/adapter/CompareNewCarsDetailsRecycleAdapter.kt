/*
 * Shows a list of car comparison section titles, and each row expands to reveal a nested list of
 * comparison details for its section. Rows are bound collapsed. Tapping the header or the toggle
 * button calls toggleSectionText, which on expand matches the row title against English and Arabic
 * section names, hands the matching detail list to a new DetailsCompareRecycleAdapter and animates
 * the panel open. The detail lists are read by class name from compareActivity when the context is
 * one, and from compareFragment otherwise. Rows also play an entry animation once, tracked through
 * lastPosition and on_attach.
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
import co.raldeza.raldeza.activity.compare.compareActivity
import co.raldeza.raldeza.activity.compare.compareFragment
import co.raldeza.raldeza.tools.ItemAnimation
import co.raldeza.raldeza.tools.Utility
import co.raldeza.raldeza.tools.ViewAnimation

class CompareNewCarsDetailsRecycleAdapter(val context: Context, val data :MutableList<String>, val listener :ItemListener ?, val animation_type :Int):
    RecyclerView.Adapter<CompareNewCarsDetailsRecycleAdapter.ViewHolder>() {
    /**
     * Stays true until the parent RecyclerView reports its first scroll state change. While it is
     * true, setAnimation passes the row position to ItemAnimation, and afterwards it passes -1.
     */
    private var on_attach = true
    /**
     * Highest position already animated; it starts at -1 so that position 0 counts as new.
     */
    private var lastPosition = -1
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The _ar layout is picked when Utility.isAr is true, and isAr must be non-null by the
        // first row creation because !! throws otherwise. Both layouts need the five view ids that
        // ViewHolder looks up.
        val view = LayoutInflater.from(context).inflate(if (Utility.isAr!!) R.layout.compare_details_list_items_ar else R.layout.compare_details_list_items,parent,false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.getTitle().setText(data.get(position))
        // A fresh vertical layout manager is attached on every bind, but the nested adapter is
        // only set later, when the row is expanded.
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL)
        holder.getRecycle().setLayoutManager(linearLayoutManager)

        // Every bind resets the row to collapsed with a plus icon, so a recycled holder that was
        // open for another title does not appear expanded.
        holder.getLyt_expand_text().visibility = View.GONE
        holder.getBt_toggle_text().setColorFilter(ContextCompat.getColor(context,
            R.color.bottomBarColorEnable), PorterDuff.Mode.SRC_IN)
        holder.getBt_toggle_text().setImageResource(R.drawable.ic_plus)

        // The header and the button share the same handler, and the position captured here is what
        // toggleSectionText uses to read the title.
        holder.getLyt_expand_group().setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                toggleSectionText(holder.getLyt_expand_text(),holder.getBt_toggle_text(), position,holder, true)
            }

        })

        holder.getBt_toggle_text().setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                toggleSectionText(holder.getLyt_expand_text(),holder.getBt_toggle_text(), position,holder, true)
            }

        })

        setAnimation(holder.itemView, position)

    }

    /**
     * Expands when the panel is GONE and isClick is true, and collapses otherwise; both call sites
     * pass true, so visibility alone decides. On expand the title is compared with fixed English
     * and Arabic names, for example "Engine Details" and "المحرّك" both load listEngine, and a new
     * DetailsCompareRecycleAdapter replaces the nested one each time. If no name matches, the
     * nested list keeps whatever adapter it already had. The icon and tint switch to minus on
     * expand and back to plus on collapse, matching the state set in onBindViewHolder.
     */
    private fun toggleSectionText(view: LinearLayout, bt: ImageButton, position: Int, holder: ViewHolder, isClick: Boolean) {
        if(view.visibility == View.GONE && isClick) {
            // To get Which Item is Clicked
            if(data.get(position).equals("Quick Main Facts")||data.get(position).equals("أهم المواصفات")){
                // When the context is a compareActivity the list comes from compareActivity, and
                // otherwise from compareFragment; each section below repeats the same choice.
                holder.getRecycle().adapter = DetailsCompareRecycleAdapter(context,
                    if(context is compareActivity) compareActivity.listMainFact
                    else compareFragment.listMainFact,null)
            }else
                if(data.get(position).equals("Interior Details")||data.get(position).equals("المواصفات الداخلية")){
                    holder.getRecycle().adapter = DetailsCompareRecycleAdapter(context,
                        if(context is compareActivity) compareActivity.listInterior
                        else compareFragment.listInterior,null)

                }else
                    if(data.get(position).equals("Exterior Details")||data.get(position).equals("المواصفات الخارجية")){
                        holder.getRecycle().adapter = DetailsCompareRecycleAdapter(context,
                            if(context is compareActivity) compareActivity.listExterior
                            else compareFragment.listExterior,null)
                    }else
                        if(data.get(position).equals("Engine Details")||data.get(position).equals("المحرّك")){
                            holder.getRecycle().adapter = DetailsCompareRecycleAdapter(context,
                                if(context is compareActivity) compareActivity.listEngine
                                else compareFragment.listEngine,null)
                        }else
                            if(data.get(position).equals("Fuel Efficiency Details")||data.get(position).equals("كفاءة استهلاك الوقود")){
                                holder.getRecycle().adapter = DetailsCompareRecycleAdapter(context,
                                    if(context is compareActivity) compareActivity.listFuel
                                    else compareFragment.listFuel,null)
                            }else
                                if(data.get(position).equals("Parking Assist Features")||data.get(position).equals("أنظمة المساعدة على الاصطفاف")){
                                    holder.getRecycle().adapter = DetailsCompareRecycleAdapter(context,
                                        if(context is compareActivity) compareActivity.listParking
                                        else compareFragment.listParking,null)
                                }else
                                    if(data.get(position).equals("Infotainment Features")||data.get(position).equals("أنظمة الترفيه")){
                                        holder.getRecycle().adapter = DetailsCompareRecycleAdapter(context,
                                            if(context is compareActivity) compareActivity.listIntertainment
                                            else compareFragment.listIntertainment,null)
                                    }else if(data.get(position).equals("Convenience  Features")||data.get(position).equals("أنظمة الرفاهية")){
                                        holder.getRecycle().adapter = DetailsCompareRecycleAdapter(context,
                                            if(context is compareActivity) compareActivity.listConvienience
                                            else compareFragment.listConvienience,null)


                                    }else if(data.get(position).equals("Safety Features")||data.get(position).equals("أنظمة الأمان")){
                                        holder.getRecycle().adapter = DetailsCompareRecycleAdapter(context,
                                            if(context is compareActivity) compareActivity.listSafety
                                            else compareFragment.listSafety,null)
                                    }
                                    else if(data.get(position).equals("Dimensions")||data.get(position).equals("أبعاد السيارة")){
                                        holder.getRecycle().adapter = DetailsCompareRecycleAdapter(context,
                                            if(context is compareActivity) compareActivity.listDimensions
                                            else compareFragment.listDimensions,null)
                                    }



            bt.setImageResource(R.drawable.ic_minus)
            bt.setColorFilter(ContextCompat.getColor(context, R.color.minus_color), PorterDuff.Mode.SRC_IN)
            ViewAnimation.expand(view)
        } else {
            ViewAnimation.collapse(view)
            bt.setColorFilter(ContextCompat.getColor(context, R.color.bottomBarColorEnable), PorterDuff.Mode.SRC_IN)
            bt.setImageResource(R.drawable.ic_plus)
        }
    }

    /**
     * Looks up the five child views once per inflated row, so binds do not repeat findViewById.
     */
    class ViewHolder (view :View): RecyclerView.ViewHolder(view) {
        private val lyt_expand_group :LinearLayout = view.findViewById(R.id.lyt_expand_group)
        private val title :TextView = view.findViewById(R.id.title)
        private val bt_toggle_text :ImageButton = view.findViewById(R.id.bt_toggle_text)
        private val lyt_expand_text :LinearLayout = view.findViewById(R.id.lyt_expand_text)
        private val recycle :RecyclerView = view.findViewById(R.id.recycle)

        fun getLyt_expand_group():LinearLayout{
            return lyt_expand_group
        }
        fun getTitle():TextView{
            return title
        }
        fun getBt_toggle_text():ImageButton{
            return bt_toggle_text
        }
        fun getLyt_expand_text():LinearLayout{
            return lyt_expand_text
        }
        fun getRecycle():RecyclerView{
            return recycle
        }
    }

    /**
     * The listener clears on_attach on the first scroll state change, so only rows bound before
     * the user scrolls get their own position passed to the animation.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // to know if animation on attach or not

        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                on_attach = false
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        super.onAttachedToRecyclerView(recyclerView)
    }

    /**
     * Animates a row only the first time its position goes past lastPosition. For example, rows 0
     * to 2 bound on attach animate with 0, 1 and 2, and lastPosition becomes 2. After a scroll,
     * row 3 animates with -1, and scrolling back to row 1 plays nothing because 1 is not above 2.
     */
    private fun setAnimation(view: View, position: Int) {
        // Here is the key method to apply the animation

        if(position > lastPosition) {
            ItemAnimation.animate(view, if(on_attach) position else -1, animation_type)
            lastPosition = position

        }
    }

    interface ItemListener
}
