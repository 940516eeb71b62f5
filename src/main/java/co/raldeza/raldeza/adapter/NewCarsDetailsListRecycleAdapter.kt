/*
 * Shows a list of spec section titles, each row with a panel that expands to reveal a nested
 * vertical list. Tapping a row or its toggle button expands the panel and fills the nested
 * RecyclerView with the NewCarsDetails list whose section matches the row title, given in English
 * or Arabic; tapping again collapses it. Rows are animated through ItemAnimation the first time
 * each position is bound. The on_attach flag, cleared by a scroll listener, and lastPosition are
 * shared by all bindings and decide how and whether a row animates.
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
import co.raldeza.raldeza.activity.newCarsList.NewCarsDetails
import co.raldeza.raldeza.tools.ItemAnimation
import co.raldeza.raldeza.tools.Utility
import co.raldeza.raldeza.tools.ViewAnimation

/**
 * Each entry of data is a section title. It is shown as the row text and also matched in
 * toggleSectionText to choose the row's nested list.
 */
class NewCarsDetailsListRecycleAdapter(val context: Context,
val data: List<String>, val listener: NewCarsDetailsListRecycleAdapter.ItemListener?,
val animation_type: Int) : RecyclerView.Adapter<NewCarsDetailsListRecycleAdapter.ViewHolder>() {

		interface ItemListener {
		}

		/**
		 * Stays true until the attached RecyclerView reports any scroll state change. After that,
		 * setAnimation passes -1 instead of the position.
		 */
		private var on_attach = true
		/**
		 * Highest position animated so far. Starting at -1 lets position 0 animate on its first
		 * bind.
		 */
		private var lastPosition = -1

		// Provide a reference to the views for each data item
		// Complex data items may need more than one view per item, and
		// you provide access to all the views for a data item in a view holder
		class ViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {

				// each data item is just a string in this case
				val title: TextView
				val bt_toggle_text: ImageButton
				val lyt_expand_text: LinearLayout
				val recycle: RecyclerView
				val lyt_expand_group: LinearLayout

				init {
						// Both the Arabic and the default row layouts must contain all five ids,
						// or these casts fail when the holder is created.
						lyt_expand_group = view.findViewById(R.id.lyt_expand_group) as LinearLayout
						title = view.findViewById(R.id.title) as TextView
						bt_toggle_text = view.findViewById(R.id.bt_toggle_text) as ImageButton
						lyt_expand_text = view.findViewById(R.id.lyt_expand_text) as LinearLayout
						recycle = view.findViewById(R.id.recycle) as RecyclerView
				}

		}

		// Create new views (invoked by the layout manager)
		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
				// create a new view
				val inflater = LayoutInflater.from(context)
      val v: View
      // The !! requires getIsAr() to return non-null whenever a holder is created.
      if (Utility.getIsAr()!!) {
        v = inflater.inflate(R.layout.compare_details_list_items_ar, parent, false)
      } else {
        v = inflater.inflate(R.layout.compare_details_list_items, parent, false)
      }

				return ViewHolder(v)

		}

		// Replace the contents of a view (invoked by the layout manager)
		override fun onBindViewHolder(holder: ViewHolder, position: Int) {

				holder.title.text = data[position]
				// The nested list gets a vertical manager at every bind, but its adapter is only
				// set when the panel expands.
				val linearLayoutManager = LinearLayoutManager(context)
				linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
				holder.recycle.layoutManager = linearLayoutManager

				// Recycled holders may still be expanded from another row, so each bind resets the
				// panel to hidden and the button to the plus icon with the enabled tint.
				holder.lyt_expand_text.visibility = View.GONE
				holder.bt_toggle_text.setColorFilter(ContextCompat.getColor(context, R.color.bottomBarColorEnable), PorterDuff.Mode.SRC_IN)

				holder.bt_toggle_text.setImageResource(R.drawable.ic_plus)

				// The row and its button run the same toggle. isClick is always true here, so the
				// panel's visibility alone picks expand or collapse.
				holder.lyt_expand_group.setOnClickListener { toggleSectionText(holder.lyt_expand_text, holder.bt_toggle_text, position, holder, true) }

				holder.bt_toggle_text.setOnClickListener { toggleSectionText(holder.lyt_expand_text, holder.bt_toggle_text, position, holder, true) }

				setAnimation(holder.itemView, position)
		}

		// Expands the section and fills it with the list matching its title, or collapses it
		private fun toggleSectionText(view: LinearLayout, bt: ImageButton, position: Int, holder: ViewHolder, isClick: Boolean) {
				if (view.visibility == View.GONE && isClick) {
						// Titles must match exactly, spaces included. For example, "Engine
						// Details" or its Arabic title loads NewCarsDetails.listEngine. A title
						// that matches no branch still expands the panel, keeping whatever adapter
						// the nested list already had.
						if (data[(position)] == "Quick Main Facts"
										|| data[(position)] == "أهم المواصفات"
						) {
								val adapterNew = DetailsCompareListNewCarsRecycleAdapter(context,
												NewCarsDetails.listMainFact, null)
								holder.recycle.adapter = adapterNew
						} else if (data[(position)] == "Interior Details"
										|| data[(position)] == "المواصفات الداخلية"
						) {
								val adapterNew = DetailsCompareListNewCarsRecycleAdapter(context,
												NewCarsDetails.listInterior, null)
								holder.recycle.adapter = adapterNew
						} else if (data[(position)] == "Exterior Details"
										|| data[(position)] == "المواصفات الخارجية"
						) {
								val adapterNew = DetailsCompareListNewCarsRecycleAdapter(context,
												NewCarsDetails.listExterior, null)
								holder.recycle.adapter = adapterNew
						} else if (data[(position)] == "Engine Details"
										|| data[(position)] == "المحرّك"
						) {
								val adapterNew = DetailsCompareListNewCarsRecycleAdapter(context,
												NewCarsDetails.listEngine, null)
								holder.recycle.adapter = adapterNew
						} else if (data[(position)] == "Fuel Efficiency Details"
										|| data[(position)] == "كفاءة استهلاك الوقود"
						) {
								val adapterNew = DetailsCompareListNewCarsRecycleAdapter(context,
												NewCarsDetails.listFuel, null)
								holder.recycle.adapter = adapterNew
						} else if (data[(position)] == "Parking Assist Features"
										|| data[(position)] == "أنظمة المساعدة على الاصطفاف"
						) {
								val adapterNew = DetailsCompareListNewCarsRecycleAdapter(context,
												NewCarsDetails.listParking, null)
								holder.recycle.adapter = adapterNew
						} else if (data[(position)] == "Infotainment Features"
										|| data[(position)] == "أنظمة الترفيه"
						) {
								val adapterNew = DetailsCompareListNewCarsRecycleAdapter(context,
												NewCarsDetails.listIntertainment, null)
								holder.recycle.adapter = adapterNew
						} else if (data[(position)] == "Convenience  Features"
										|| data[(position)] == "أنظمة الرفاهية"
						) {
								val adapterNew = DetailsCompareListNewCarsRecycleAdapter(context,
												NewCarsDetails.listConvienience, null)
								holder.recycle.adapter = adapterNew
						} else if (data[(position)] == "Safety Features"
										|| data[(position)] == "أنظمة الأمان"
						) {
								val adapterNew = DetailsCompareListNewCarsRecycleAdapter(context,
												NewCarsDetails.listSafety, null)
								holder.recycle.adapter = adapterNew
						} else if (data[(position)] == "Dimensions"
										|| data[(position)] == "أبعاد السيارة"
						) {
								val adapterNew = DetailsCompareListNewCarsRecycleAdapter(context,
												NewCarsDetails.listDimensions, null)
								holder.recycle.adapter = adapterNew
						}
						// The icon and tint switch to minus only after the nested adapter is set,
						// and then the panel animates open.
						bt.setImageResource(R.drawable.ic_minus)
						bt.setColorFilter(ContextCompat.getColor(context, R.color.minus_color), PorterDuff.Mode.SRC_IN)
						ViewAnimation.expand(view)
				} else {
						// Collapsing leaves the nested adapter in place, so the next expand
						// replaces it with a fresh one.
						ViewAnimation.collapse(view)
						bt.setColorFilter(ContextCompat.getColor(context, R.color.bottomBarColorEnable), PorterDuff.Mode.SRC_IN)
						bt.setImageResource(R.drawable.ic_plus)
				}
		}

		override fun getItemCount(): Int {
				// Return the size of your dataset (invoked by the layout manager)
				return data.size
		}

		override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
				// The first scroll state change of any kind turns off the position-based animation
				// for the rest of this adapter's life. Each attach adds another listener.
				recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

						override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
								on_attach = false
								super.onScrollStateChanged(recyclerView, newState)
						}
				})
				super.onAttachedToRecyclerView(recyclerView)
		}

		private fun setAnimation(viewToAnimate: View, position: Int) {
				// If the bound view wasn't previously displayed on screen, it's animated
				if (position > lastPosition) {
						// While nothing has scrolled, the row index is passed, so row 3 gets 3.
						// After any scroll, every newly animated row gets -1.
						val animator = if (on_attach) position else -1
						ItemAnimation.animate(viewToAnimate, animator, animation_type)
						// Recording the position means rows bound again when scrolling back up
						// (position ≤ lastPosition) are not animated a second time.
						lastPosition = position
				}
		}
}
