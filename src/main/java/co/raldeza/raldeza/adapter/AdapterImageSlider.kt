/*
 * Pager adapter that builds one slide per ImageSlider entry, showing either a picture or a video
 * thumbnail with an overlay icon. The ViewPager calls instantiateItem as pages come into range and
 * destroyItem as they leave. The inflated root is returned as the page key, and isViewFromObject
 * and destroyItem cast that key back to RelativeLayout. setItem swaps the whole list and asks the
 * pager to rebuild.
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
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

class AdapterImageSlider(
    items: List<ImageSlider>,
    activity: AppCompatActivity
) :
    PagerAdapter() {
    private var items: List<ImageSlider>
    private var activity: AppCompatActivity

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The page key is the inflated view itself, so identity comparison is enough.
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
     * Overwritten by every instantiateItem call, so it and imageYoutube point at the views of the
     * most recently built page, not the visible one.
     */
    lateinit var image: ImageView

    lateinit var imageYoutube: ImageView

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val p = items[position]
        val inflater =
            activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val v = inflater.inflate(R.layout.item_slider_image_details, container, false)
        image = v.findViewById<View>(R.id.image) as ImageView
        imageYoutube = v.findViewById<View>(R.id.image_1) as ImageView
        // isImage is forced non-null and throws if an entry leaves it unset.
        if (p.isImage!!) {
            imageYoutube.visibility = View.GONE
            val url = Utility.getInstance().getImage(activity, p.image)
            Tools.displayImageViewOriginal(activity, image, url)
        } else {
            imageYoutube.visibility = View.VISIBLE
            // A value starting with "http" is treated as a full video link and reduced to its id;
            // anything else is taken as the id already.
            var id: String = if (p.image.startsWith("http")) {
                Utility.getInstance().extractYTIdYoutube(p.image)
            } else {
                p.image
            }
            // The still comes from the public YouTube thumbnail host for that id, e.g. id abc
            // gives /vi/abc/hqdefault.jpg.
            val img = "http://i.ytimg.com/vi/$id/hqdefault.jpg"
            Tools.displayImageViewOriginal(activity, image, img)
        }
        (container as ViewPager).addView(v)
        return v
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as RelativeLayout)
    }

    init {
        this.items = items
        this.activity = activity
    }
}
