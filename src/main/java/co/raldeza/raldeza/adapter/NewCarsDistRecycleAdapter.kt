package co.raldeza.raldeza.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.ItemAnimation
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.ToolsLoadImages
import co.raldeza.raldeza.tools.Utility

import com.mikhaellopez.circularimageview.CircularImageView

import io.swagger.client.model.CarMakeJsonData

/**
 * Each row shows one car make: name, car image, optional featured label, logo and ribbon.
 */
class NewCarsDistRecycleAdapter(val context: Context,
val data: List<CarMakeJsonData>, val listener: NewCarsDistRecycleAdapter.ItemListener?,
val animation_type: Int) : RecyclerView.Adapter<NewCarsDistRecycleAdapter.ViewHolder>() {

		interface ItemListener {
		}

		private var on_attach = true
		private var lastPosition = -1

		// Provide a reference to the views for each data item
		// Complex data items may need more than one view per item, and
		// you provide access to all the views for a data item in a view holder
		class ViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view) {

				val title: TextView
				val image: ImageView
				val isFeatured: TextView
				val makeImage: CircularImageView
				val ribbonImage: ImageView

				init {
						title = view.findViewById(R.id.makeTxt) as TextView
						image = view.findViewById(R.id.image) as ImageView
						isFeatured = view.findViewById(R.id.isFeatured) as TextView
						makeImage = view.findViewById(R.id.makeImage) as CircularImageView
						ribbonImage = view.findViewById(R.id.ribbonImage) as ImageView

				}

		}

		// Create new views (invoked by the layout manager)
		override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
				// create a new view
				val inflater = LayoutInflater.from(context)
      val v: View
      // Picks the Arabic or English row layout; the !! throws if getIsAr returns null.
      if (Utility.getIsAr()!!) {
        v = inflater.inflate(R.layout.row_new_car_dist_ar, parent, false)
      } else {
        v = inflater.inflate(R.layout.row_new_car_dist_en, parent, false)
      }

				return ViewHolder(v)

		}

		// Replace the contents of a view (invoked by the layout manager)
		override fun onBindViewHolder(holder: ViewHolder, position: Int) {

				holder.title.text = Utility.getInstance().getValue(data[(position)].name)
				var imageCar = ""

				// The cast throws ClassCastException unless the adapter was given an
				// AppCompatActivity.
				val width = Utility.getInstance().getWidth(context as AppCompatActivity)
				// The car image address is built only when the id is present, but the loader is
				// called either way.
				if (data[position].id != null && data[position].id.isNotEmpty()) {
						 imageCar = Utility.getInstance().getCarsImageWithBrands(context,data[position].id)
				}
				ToolsLoadImages.displayImageViewWithBitmapResize(context, holder.image, null, width, 0, imageCar)

				val featured = data[position].isfeatured
				// Visibility is set in both branches so a recycled row never keeps another make's
				// featured label.
				if (featured) {
						holder.isFeatured.visibility = View.VISIBLE
				} else {
						holder.isFeatured.visibility = View.GONE
				}
				if (data[position].image!= null && data[position].image!!.isNotEmpty()) {
						val logoUrl =
            Utility.getInstance().getImage(context,data[position].image)

						Tools.displayImageViewOriginal(context, holder.makeImage, logoUrl)

				}
				// The ribbon is shown only with a non-empty ribbonImage and hidden otherwise, so
				// reused rows don't carry a stale ribbon.
				if (data[position].ribbonImage!= null && data[position].ribbonImage!!.isNotEmpty()) {
						 val logoUrl =
                           Utility.getInstance().getImage(context,data[position].ribbonImage)

						Tools.displayImageViewOriginalRibbon(context, holder.ribbonImage, logoUrl)
						holder.ribbonImage.visibility = View.VISIBLE
				}else {
						holder.ribbonImage.visibility = View.GONE
				}

				setAnimation(holder.itemView, position)
		}

		override fun getItemCount(): Int {
				// Return the size of your dataset (invoked by the layout manager)
				return data.size
		}

		override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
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
						// While on_attach is true the position goes to ItemAnimation for
						// staggering; after any scroll it gets -1 instead.
						val animator = if (on_attach) position else -1
						ItemAnimation.animate(viewToAnimate, animator, animation_type)
						// Rows at or below this position are not animated again when scrolled back
						// into view.
						lastPosition = position
				}
		}
}
