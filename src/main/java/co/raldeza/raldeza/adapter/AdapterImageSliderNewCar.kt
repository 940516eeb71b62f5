/*
 * Pager adapter for the new-car gallery, building one slide per ImageSlider entry and loading only
 * entries marked as images. isCertified, fixed at construction, decides which Utility method turns
 * an entry into an image address. instantiateItem inflates and attaches each page and returns its
 * root as the key, which isViewFromObject and destroyItem cast back to RelativeLayout. setItem
 * replaces the list and triggers a rebuild.
 */
package co.raldeza.raldeza.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.ImageSlider
import co.raldeza.raldeza.tools.ToolsLoadImages
import co.raldeza.raldeza.tools.Utility

class AdapterImageSliderNewCar(
    items: List<ImageSlider>,
    pager: ViewPager,
    isCertified: Boolean,
    activity: AppCompatActivity
) :
    PagerAdapter() {
    private var items: List<ImageSlider>
    private var pager: ViewPager
    private var isCertified: Boolean
    private var activity: AppCompatActivity

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object` as RelativeLayout
    }

    override fun getCount(): Int {
        return items.size
    }

    fun setItem(item: List<ImageSlider>) {
        this.items = item
        notifyDataSetChanged()
    }

    /**
     * Reassigned on each instantiateItem call, so it and imageYoutube refer to the last page built
     * rather than the one on screen.
     */
    lateinit var image: ImageView

    lateinit var imageYoutube: ImageView

   /**
    * The properties are declared without initializers, so they get their values here from the
    * constructor arguments.
    */
   init {
        this.items = items
        this.pager = pager
        this.isCertified = isCertified
        this.activity = activity
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val p = items[position]
        val inflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val v = inflater.inflate(R.layout.item_slider_image_details, container, false)
        image = v.findViewById<View>(R.id.image) as ImageView
        Utility.getInstance().getWidth(activity)
        imageYoutube = v.findViewById<View>(R.id.image_1) as ImageView
        // isImage is forced non-null and throws if unset; when false, no picture is loaded and the
        // play icon keeps whatever visibility the layout gives it.
        if (p.isImage!!) {
            imageYoutube.visibility = View.GONE
            val u: String
            // Certified listings go through getImage, others through getCarsImageWithModel.
            u = if (isCertified) {
                Utility.getInstance().getImage(activity, p.image)
            } else {
                Utility.getInstance().getCarsImageWithModel(activity, p.image)
            }
            // The loaded bitmap is resized against the width Utility.getWidth returns for the
            // activity.
            ToolsLoadImages.displayImageViewWithBitmapResize(
                activity,
                image,
                null,
                Utility.getInstance().getWidth(activity),
                0,
                u
            )
        }
        (container as ViewPager).addView(v)
        return v
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as RelativeLayout)
    }


}
