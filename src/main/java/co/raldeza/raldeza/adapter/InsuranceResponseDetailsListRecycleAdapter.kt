/*
 * Adapter that shows insurance quotes as expandable cards. Each card has a company logo, a
 * formatted quotation value and, when expanded, nested lists of free and paid policy items.
 * Expanding a card through toggleSectionText records it in insuranceResponseSelected and starts a
 * fresh, shared paidItemsSelected list in the companion object. The proceed button then keeps only
 * the selected paid items that belong to that card, serializes the card as JSON and hands it to
 * InsuranceSelectedForPaidActivity. Entry animations run once per position as items first appear,
 * and are staggered only until the user first scrolls.
 */
package co.raldeza.raldeza.adapter

import android.content.Intent
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.requests.InsuranceSelectedForPaidActivity
import co.raldeza.raldeza.tools.ItemAnimation
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility
import co.raldeza.raldeza.tools.ViewAnimation

import com.google.gson.Gson

import io.swagger.client.model.InsuranceResponseModelData
import io.swagger.client.model.PolicyItemsCustomData

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

class InsuranceResponseDetailsListRecycleAdapter(val context: AppCompatActivity, val data: List<InsuranceResponseModelData?>, val listener: ItemListener?, val animation_type: Int) :
    RecyclerView.Adapter<InsuranceResponseDetailsListRecycleAdapter.ViewHolder>() {
    /**
     * Stays true until the first scroll state change; while it is true, setAnimation passes each
     * item's position to ItemAnimation, and afterwards it passes -1.
     */
    private var on_attach = true

    lateinit var insuranceResponseSelected: InsuranceResponseModelData
    companion object {
        /**
         * Held in the companion object, so every adapter instance shares it; it is replaced with a
         * new empty list each time a card is expanded.
         */
        lateinit var paidItemsSelected: MutableList<PolicyItemsCustomData>
    }
    val nf: NumberFormat = NumberFormat.getNumberInstance(Locale.US)
    /**
     * Same object as nf, cast so onBindViewHolder can apply its own pattern; Locale.US makes the
     * decimal separator a dot before the code swaps it for a comma.
     */
    val format = nf as DecimalFormat
    interface ItemListener {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val inflater = LayoutInflater.from(context)
        var isAr = Utility.getIsAr()
        // The Arabic layout is chosen when Utility.getIsAr() returns true, and the !! throws if it
        // returns null.
        val view = inflater.inflate(if (isAr!!) R.layout.insurance_response_list_items_ar else R.layout.insurance_response_list_items, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {

        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {



        format.applyPattern("0.###")
        // Values above 1000 are divided by 1000 before formatting, so 2500 is passed on as 2.5.
        // Smaller values are rounded, so 850.6 becomes 851, and printed with pattern 0.###, with
        // any dot replaced by a comma.
        if(data[position]!!.quotationValue > 1000){
            holder.cotation.text = Utility.getInstance().getFormatedAmount(data[position]!!.quotationValue/1000).replace(".",",")
        } else {
            holder.cotation.text = format.format(Math.round(data[position]!!.quotationValue)).replace(".",",")
        }
        holder.companyName.text = data[position]!!.nameCompany
        var companyLogo = context?.let { Utility.getInstance()!!.getImage(it,data[position]!!.logoCompany) }
        if(companyLogo!=null){
            context?.let { Tools.displayImageViewOriginal(it, holder.companyImage, companyLogo) };
        }

        var llm = LinearLayoutManager(context)
        llm.orientation = LinearLayoutManager.VERTICAL
        holder.recycle.layoutManager = (llm)

        var llmPaid = LinearLayoutManager(context)
        llmPaid.orientation = LinearLayoutManager.VERTICAL
        holder.recyclePaid.layoutManager = (llmPaid)


        // Holders are reused, so every bind starts collapsed with the down chevron image, whatever
        // state the previous item left.
        holder.lyt_expand_text.visibility = View.GONE
        holder.bt_toggle_text.setColorFilter(ContextCompat.getColor(context, R.color.textRecycleColor), PorterDuff.Mode.SRC_IN)
        holder.bt_toggle_text.setImageResource(R.drawable.ic_chevron_down)

        // Both the header group and the chevron toggle the same section, using the position
        // captured at bind time.
        holder.lyt_expand_group.setOnClickListener { toggleSectionText(holder.lyt_expand_text, holder.bt_toggle_text,position,holder,true) }

        holder.proceed.setOnClickListener {
            insuranceResponseSelected = data[position]!!
            // Keeps only the paid items selected for this card. paidItemsSelected is first
            // assigned when a card is expanded, and paidItems is overwritten on the same object
            // held in data.
            insuranceResponseSelected.paidItems = paidItemsSelected.filter { data[position]!!.paidItems!!.contains(it) }

            if(insuranceResponseSelected!=null){
            var intent:Intent = Intent(context, InsuranceSelectedForPaidActivity::class.java)
            // The whole quote goes across as a JSON string under the key insuranceSelected, and
            // this activity is finished so it leaves the back stack.
            intent.putExtra("insuranceSelected", Gson().toJson(insuranceResponseSelected))
            context.startActivity(intent)
            context.finish()
            }
        }

        holder.bt_toggle_text.setOnClickListener { toggleSectionText(holder.lyt_expand_text, holder.bt_toggle_text,position,holder,true) }



        // here set animation for item list
        val animation = holder.itemView
        setAnimation(animation, position)
    }


    // Expands the item, making it the current selection and filling its free/paid item lists; otherwise collapses it
    private fun toggleSectionText(view: LinearLayout, bt: ImageView,position:Int,holder: ViewHolder,isClick:Boolean) {

        // The section is opening when it is currently GONE; only a click that opens it changes the
        // selection and rebuilds the nested adapters.
        var show = view.visibility == View.GONE
       if(show && isClick){
           insuranceResponseSelected = data[position]!!
           // Starting a new list drops any paid items picked on a previously expanded card.
           paidItemsSelected = mutableListOf<PolicyItemsCustomData>()
           var freeItemAdapter = FreeItemAdapter(data[position]!!.freeItems,context, null )

           holder.recycle.setAdapter(freeItemAdapter)
           var paidItemRecycleAdapter = PaidItemRecycleAdapter(this.context,data[position]!!.paidItems!!,null)
           holder.recyclePaid.setAdapter(paidItemRecycleAdapter);
           // 180 flips the chevron to point up; 360 gives the same look as 0.
           bt.rotation = 180F
           ViewAnimation.expand(view)
       } else {

           ViewAnimation.collapse(view)
           bt.rotation = 360F

       }




    }
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Any scroll state change ends the staggered first-load animation mode.
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                on_attach = false
                super.onScrollStateChanged(recyclerView, newState)
            }
        })
        super.onAttachedToRecyclerView(recyclerView)
    }

    private var lastPosition = -1
    /**
     * With lastPosition 3, binding position 2 while scrolling back skips the animation, while
     * binding 4 animates it and moves lastPosition to 4.
     */
    private fun setAnimation(viewToAnimate: View, position: Int) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            ItemAnimation.animate(viewToAnimate, if (on_attach) position else -1, animation_type)
            lastPosition = position
        }
    }

    /**
     * Looks up every child view once per inflated row, so binds avoid repeated findViewById calls.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val lyt_expand_group = view.findViewById<LinearLayout>(R.id.lyt_expand_group)
        val cotation = view.findViewById<TextView>(R.id.cotation)
        val companyName = view.findViewById<TextView>(R.id.companyName)
        val companyImage = view.findViewById<ImageView>(R.id.companyImage)
        val bt_toggle_text = view.findViewById<ImageView>(R.id.bt_toggle_text)
        val lyt_expand_text = view.findViewById<LinearLayout>(R.id.lyt_expand_text)
        val recycle = view.findViewById<RecyclerView>(R.id.recycle)
        val recyclePaid = view.findViewById<RecyclerView>(R.id.recyclePaid)
        val proceed = view.findViewById<Button>(R.id.proceed)





    }


}
