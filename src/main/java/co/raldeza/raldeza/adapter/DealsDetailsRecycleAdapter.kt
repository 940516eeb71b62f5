/*
 * Binds a list of deal records into rows. Each row shows the days left, the car title and image, a
 * price, up to three offers and a horizontal list of colors the user can pick. A touch listener
 * set up at each bind records the picked color in local state, which the confirm button reads.
 * With a saved user, the button opens the booking screen with that color and the deal serialized
 * as JSON; without one, it shows a login alert. Layouts, texts and fonts all switch on the Arabic
 * flag from Utility.
 */
package co.raldeza.raldeza.adapter

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.deal.BookDealsActivity
import co.raldeza.raldeza.activity.login.LoginActivity
import co.raldeza.raldeza.tools.ItemAnimation
import co.raldeza.raldeza.tools.RecyclerItemClickListener
import co.raldeza.raldeza.tools.ToolsLoadImages
import co.raldeza.raldeza.tools.Utility

import io.swagger.client.model.RaldezaDealData

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Calendar
import java.util.Date

import com.google.gson.Gson
import com.valdesekamdem.library.mdtoast.MDToast

/**
 * The context must be an AppCompatActivity, because binding casts it to AppCompatActivity to
 * measure the width and to Activity to show the login alert.
 */
class DealsDetailsRecycleAdapter(
    val context: Context,
    val data: List<RaldezaDealData>,
    val listener: ItemListener?,
    val animation_type: Int
) :
    RecyclerView.Adapter<DealsDetailsRecycleAdapter.ViewHolder>() {
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    private var lastPosition = -1
    /**
     * Stays true until the list first reports a scroll state change, and never becomes true again
     * afterwards.
     */
    private var on_attach = true
    /**
     * Reassigned on every bind whose deal has colors, so it holds the adapter from the most recent
     * such bind; the color click handler notifies whichever adapter it holds at click time.
     */
    lateinit var dealVinsRecycleAdapter: DealVinsRecycleAdapter

    /**
     * Companion fields belong to the class, so every instance of this adapter reads and writes the
     * same values.
     */
    companion object {

        var posColorSelected: Int = -1
        var positionCurrent = 0
        private var posItemSelected = -1
    }

    /**
     * Both item layouts must contain every id that ViewHolder looks up, or the holder's
     * constructor fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val _inflater = LayoutInflater.from(context)
        val view: View =
            if (Utility.getIsAr()!!) {
                _inflater.inflate(R.layout.deals_details_item_ar, parent, false)
            } else {
                _inflater.inflate(R.layout.deals_details_item_en, parent, false)
            }
        return DealsDetailsRecycleAdapter.ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * The US locale fixes the decimal separator as a dot, which the replace calls in
     * onBindViewHolder rely on; the cast exposes applyPattern.
     */
    val nf: NumberFormat = NumberFormat.getNumberInstance(java.util.Locale.US)

    val format: DecimalFormat = nf as DecimalFormat

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Pattern "0.###" allows up to three fraction digits and no grouping separators.
        format.applyPattern("0.###");

        // The current time is the start of the range, so the count runs from now to the deal's end
        // publish date.
        val endDay: Date = Calendar.getInstance().time
        val daysBetweenDates: Long = Utility.getInstance().getDaysBetweenDates(
            endDay,
            data.get(position).endPublishDate
        )
        // Holds the position of the last row bound.
        positionCurrent = position
        holder.date.text =
            daysBetweenDates?.toString() + if (Utility.getIsAr()) " يوم متبقي " else " days left"

        holder.title.text =
            Utility.getInstance().getValue(data.get(position).car.title)
        // Prices above 1000 are divided by 1000 before formatting. A price of exactly 1000 goes to
        // the else branch, is rounded, formats as "1000" and shows as "1000 KD", where the dot
        // replacement changes nothing.
        if (data.get(position).price > 1000) {
            holder.price.text = if (Utility.getIsAr()) {
                (Utility.getInstance()
                    .getFormatedAmount(data.get(position).price / 1000).toString() + " دك")
                    .replace(".", ",")
            } else {
                (Utility.getInstance()
                    .getFormatedAmount(data.get(position).price / 1000).toString() + " KD")
                    .replace(".", ",")
            }
        } else {
            // Math.round drops the fraction, so 750.4 becomes 750 and shows as "750 KD".
            holder.price.text = if (Utility.getIsAr()) {
                (format.format(Math.round(data.get(position).price)).toString() + " دك")
                    .replace(".", ",")
            } else {
                (format.format(Math.round(data.get(position).price)).toString() + " KD")
                    .replace(".", ",")
            }
        }

        val width: Int = Utility.getInstance().getWidth(context as AppCompatActivity)
        // With no model id, no image lookup is made and the loader gets an empty path.
        val imageL = if (data.get(position).car.modelID.isNullOrEmpty()) {
            ""
        } else {
            Utility.getInstance().getCarsImage(
                context, data.get(position).car.modelID
            )
        }

        ToolsLoadImages.displayImageViewWithBitmapResize(
            context, holder.image, null,
            width, 20, imageL
        )

        // Deals with no offers hide the whole offers section.
        if (data.get(position).offers.size > 0) {
            val recycleLayoutManager =
                LinearLayoutManager(context)
            recycleLayoutManager.orientation = LinearLayoutManager.VERTICAL

            holder.recycleOffers.layoutManager = recycleLayoutManager

            holder.offersLyt.visibility = VISIBLE
            // The show-full link stays visible only when the deal has more than three offers; the
            // else branch hides it again.
            holder.showFull.visibility = VISIBLE
            // Only the first three offers are listed here
            if (data.get(position).offers.size > 3)
                // subList returns a view of the first three offers rather than a new list.
                holder.recycleOffers.adapter = DealsOffersRecycleAdapter(
                    context, data.get(position).offers.subList(0, 3),
                    null
                )
            else {
                holder.recycleOffers.adapter = DealsOffersRecycleAdapter(
                    context, data.get(position).offers,
                    null
                )
                holder.showFull.visibility = GONE
            }

        } else {
            holder.offersLyt.visibility = GONE
        }
        if (data.get(position).dealVins.size > 0) {
            holder.color.visibility = VISIBLE
            holder.recycleVins.visibility = VISIBLE
            val recycleLayoutManager =
                LinearLayoutManager(context)
            recycleLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
            if (Utility.getIsAr()) {
                // Reversing the horizontal layout puts the first color on the right for Arabic.
                recycleLayoutManager.reverseLayout = true
            }
            holder.recycleVins.layoutManager = recycleLayoutManager

            dealVinsRecycleAdapter =
                DealVinsRecycleAdapter(context, data.get(position).dealVins, null)
            holder.recycleVins.adapter =
                dealVinsRecycleAdapter

        } else {
            holder.color.visibility = GONE
            holder.recycleVins.visibility = GONE
        }
        // These two locals are captured by both the color touch listener and the confirm button
        // listener, so they are the selection state for this bind only; a rebind creates new ones
        // and the previous choice is lost.
        var view: LinearLayout? = null
        var idColor: String? = null
        // A recycled holder still carries the listener from its previous bind; removing it keeps
        // taps from also running that older handler with the old deal's data.
        holder.vinsTouchListener?.let { holder.recycleVins.removeOnItemTouchListener(it) }
        val vinsTouchListener =
            RecyclerItemClickListener(
                context,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(itemView: View?, posi: Int) {

                        // The color item layout must contain colorBody, because the check below
                        // dereferences it with !!.
                        val colorBody: LinearLayout? =
                            itemView?.findViewById(R.id.colorBody)

                        // Deselect the previously chosen color
                        if (view != null) {
                            view!!.isSelected = false
                            idColor = null

                            dealVinsRecycleAdapter.notifyDataSetChanged()
                        }

                        // Tapping the color that is already chosen first clears it in the block
                        // above, then this check finds it unselected and selects it again, so a
                        // repeat tap keeps the same color.
                        if (!colorBody!!.isSelected()) {
                            colorBody.isSelected = true
                            idColor =
                                data.get(position).dealVins.get(posi).color

                            view = colorBody
                        } else
                            colorBody.isSelected = false
                        dealVinsRecycleAdapter.notifyDataSetChanged()
                    }
                })
        // Stored on the holder so the next bind of this holder can detach it.
        holder.vinsTouchListener = vinsTouchListener
        holder.recycleVins.addOnItemTouchListener(vinsTouchListener)

        holder.confirm_button.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                // Booking is offered only when Utility returns a saved user; otherwise the login
                // alert below is shown.
                if (Utility.getInstance().getSavedUser(context) != null) {
                    val intent01: Intent = Intent(context, BookDealsActivity::class.java)
                    // Without a picked color, a warning toast is shown and the booking screen is
                    // not opened.
                    if (idColor == null) {
                        val toast = MDToast.makeText(
                            context,
                            if (Utility.getIsAr()) "يرجى اختيار اللون" else "Please select color",
                            MDToast.LENGTH_LONG,
                            3
                        )
                        toast?.show()
                        return
                    }

                    intent01.putExtra("color", idColor)

                    // The full deal record is serialized with Gson and sent with the color under
                    // the extras "color" and "deals".
                    intent01.putExtra("deals", Gson().toJson(data.get(position)))

                    context.startActivity(intent01)

                } else {


                    // The alert gets its text from string resources chosen by the Arabic flag,
                    // then receives its two buttons before it is shown.
                    Utility.getInstance()
                        .alert(
                            context as Activity,
                            context.getString(R.string.app_name),
                            if (Utility.getIsAr()!!)
                                context.getString(R.string.log_in_plz_finance_req_ar)
                            else context.getString(R.string.log_in_plz_finance_req_en)
                        )
                        .apply {
                            setButton(
                                AlertDialog.BUTTON_NEGATIVE,
                                if (Utility.getIsAr()!!)
                                    this@DealsDetailsRecycleAdapter.context.getString(R.string.cancel_ar)
                                else this@DealsDetailsRecycleAdapter.context.getString(R.string.cancel_en)
                            ) { dialog, _ -> dialog.cancel() }
                            // The positive button starts the login screen, then dismisses the
                            // dialog.
                            setButton(
                                AlertDialog.BUTTON_POSITIVE,
                                if (Utility.getIsAr()!!)
                                    this@DealsDetailsRecycleAdapter.context.getString(R.string._login_ar)
                                else this@DealsDetailsRecycleAdapter.context.getString(R.string._login_en)
                            ) { dialog, _ ->
                                this@DealsDetailsRecycleAdapter.context.startActivity(
                                    Intent(
                                        this@DealsDetailsRecycleAdapter.context,
                                        LoginActivity::class.java
                                    )
                                )
                                dialog.cancel()
                            }
                        }.apply {
                            // The dialog is shown first because an AlertDialog creates its message
                            // and button views only then, so the lookups below would find nothing
                            // earlier.
                            this.show()
                            // Resources.getFont needs API 26; older versions load the same two
                            // fonts from assets instead.
                            val typeface: Typeface = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                if (Utility.getIsAr()!!)
                                    (this@DealsDetailsRecycleAdapter.context as AppCompatActivity).resources.getFont(R.font.helvetica_neuel_roman)
                                else   (this@DealsDetailsRecycleAdapter.context as AppCompatActivity).resources.getFont(R.font.calibri_reg)
                            } else {

                                if (Utility.getIsAr()!!)
                                    Typeface.createFromAsset(this@DealsDetailsRecycleAdapter.context.assets, "fonts/helvetica_neuel_roman.otf")
                                else
                                    Typeface.createFromAsset(this@DealsDetailsRecycleAdapter.context.assets, "fonts/calibri_reg.ttf")
                            }

                            // The results are null-checked because these standard ids are looked
                            // up by type and may be missing.
                            val textView = this.findViewById<TextView>(android.R.id.message)
                            textView?.setTypeface(typeface)
                            val text = this.findViewById<Button>(android.R.id.button1)
                            text?.setTypeface(typeface)
                            val text2 = this.findViewById<Button>(android.R.id.button2)
                            text2?.setTypeface(typeface)
                        }
                }

            }
        })
        // Here you apply the animation when the view is bound
        setAnimation(holder.itemView, position);


    }


    /**
     * Every scroll state change, including the start of the first drag, switches on_attach off for
     * good, so only rows bound before any scrolling get their position passed to the animation.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                on_attach = false
                super.onScrollStateChanged(recyclerView, newState);
            }
        })
        super.onAttachedToRecyclerView(recyclerView);
    }

    /**
     * For example, once rows 0 to 5 have been shown, lastPosition is 5; rebinding row 3 skips the
     * animation and row 6 animates.
     */
    private fun setAnimation(viewToAnimate: View, position: Int) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            ItemAnimation.animate(
                viewToAnimate,
                if (on_attach) position else -1,
                animation_type
            )
            lastPosition = position
        }
    }

    /**
     * Looks up every child view once when the holder is created, so binding does no view searches
     * of its own.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.makeTxt)
        val image: ImageView = view.findViewById(R.id.image)
        val price: TextView = view.findViewById(R.id.startingPrice)
        val date: TextView = view.findViewById(R.id.date)
        val offersLyt: LinearLayout = view.findViewById(R.id.offersLyt)
        val showFull: TextView = view.findViewById(R.id.showFull)
        val recycleOffers: RecyclerView = view.findViewById(R.id.recycleOffers)
        val recycleVins: RecyclerView = view.findViewById(R.id.recycleVins)
        val confirm_button: TextView = view.findViewById(R.id.confirm_button)
        val color: TextView = view.findViewById(R.id.color)
        /**
         * The touch listener attached to recycleVins by the last bind of this holder, or null
         * before its first bind.
         */
        var vinsTouchListener: RecyclerView.OnItemTouchListener? = null

    }

    interface ItemListener
}
