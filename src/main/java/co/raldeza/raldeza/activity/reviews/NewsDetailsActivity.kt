/*
 * Shows one car review that arrives as JSON in the "news" intent extra. It fills in the title, the
 * date and the HTML body, shows a YouTube thumbnail that opens FullscreenActivity, and builds a
 * swipeable image pager with page dots. onCreate runs findView first, because findView parses the
 * JSON into customCarReviewData and sets up the toolbar. Page tracking and initView read that
 * parsed data afterwards, and initView finishes by calling initComponent to build the pager. The
 * chosen video id is stored in videoID so that the thumbnail's click listener can pass it on.
 */
package co.raldeza.raldeza.activity.reviews

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import co.raldeza.raldeza.R
import co.raldeza.raldeza.adapter.AdapterImageSlider
import co.raldeza.raldeza.tools.ImageSlider
import co.raldeza.raldeza.tools.ToolsLoadImages
import co.raldeza.raldeza.tools.ToolsStats
import co.raldeza.raldeza.tools.Utility

import com.google.gson.Gson

import io.swagger.client.model.CustomCarReviewsData
import io.swagger.client.model.MediaData

class NewsDetailsActivity : AppCompatActivity() {
    lateinit var title: TextView
    lateinit var description: TextView
    lateinit var date: TextView
    lateinit var imageYoutube: ImageView
    lateinit var YoutubeFrame: FrameLayout

    /**
     * Set only when a YouTube video is found in the media list, and read later by the thumbnail
     * click listener.
     */
    lateinit var videoID: String
    lateinit var customCarReviewData: CustomCarReviewsData
    lateinit var videoMediaData: MutableList<MediaData>
    lateinit var layout_dots: LinearLayout
    lateinit var viewPager: ViewPager
    lateinit var adapterImageSlider: AdapterImageSlider

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The Arabic or English layout is chosen from Utility.getIsAr(); both layouts must contain
        // every view id that findView and initComponent look up.
        setContentView(if (Utility.getIsAr())R.layout.news_details_ar else R.layout.news_details_en)
        findView()
        // The tracked screen path is "Reviews" followed by the review id, and the same id is
        // appended to the share URL.
        val screen: MutableList<String> = ArrayList()
        if(customCarReviewData != null)
            screen.add("Reviews")
        screen.add(customCarReviewData.id)
        ToolsStats.trackPageView(this, screen, null, null, "https://share.carreviews.example/Reviews/" + customCarReviewData.id, null)
        initView()

    }
    fun findView() {
        title =findViewById<View>(R.id.title) as TextView
        description =findViewById<View>(R.id.description) as TextView
        imageYoutube =findViewById(R.id.imageYoutube)
        YoutubeFrame =findViewById(R.id.YoutubeFrame)
        date =findViewById<View>(R.id.date) as TextView
        // Gson maps the extra to CustomCarReviewsData only when the string is non-empty.
        val json = intent.getStringExtra("news")!!
        if (json.length != 0)
            customCarReviewData = Gson().fromJson(json, CustomCarReviewsData::class.java)
        val toolbar: Toolbar? =findViewById(R.id.toolbar);
        setSupportActionBar(toolbar)
        supportActionBar!!.setTitle(null)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true) // show back button
        // Replaces the default up arrow with a back icon tinted colorIconsTints using SRC_ATOP.
        val drawable: Drawable = getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp)
        drawable.setColorFilter(resources.getColor(R.color.colorIconsTints), PorterDuff.Mode.SRC_ATOP)
        supportActionBar!!.setHomeAsUpIndicator(drawable)
    }
    fun initView() {
        title.text = Utility.getInstance().getValue(customCarReviewData.title)

        if (customCarReviewData.creationDate != null) {
            val s = customCarReviewData.creationDate
            date.text = Utility.getInstance().formatDate(s)

        }
        // An empty body hides the description view. Otherwise the body is rendered as HTML, using
        // compact mode on API 24 (N) and later and the single-argument fromHtml on older versions.
        if (Utility.getInstance().getValue(customCarReviewData.body).length != 0) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                description.text = Html.fromHtml(Utility.getInstance().getValue(customCarReviewData.body), Html.FROM_HTML_MODE_COMPACT)
            } else {
                description.text = Html.fromHtml(Utility.getInstance().getValue(customCarReviewData.body))
            }
        } else {
            description.visibility = View.GONE
        }
        // Collects media entries that are not images and whose provider is exactly "Youtube"; only
        // the first one's url becomes the video id. For example, media [image, video A, video B]
        // gives videoMediaData [A, B] and videoID = A.url.
        videoMediaData = ArrayList()
        if (customCarReviewData.media != null) {
            for (i in 0 until customCarReviewData.media!!.size) {
                if (!customCarReviewData.media!![i]?.isImage!!) {
                    if (customCarReviewData.media!![i]?.provider.equals("Youtube")) {
                        videoMediaData.add(customCarReviewData.media!![i])
                    }
                }
            }
            if (videoMediaData.size > 0) {
                videoID = videoMediaData[0].url!!
                // The thumbnail is fetched from YouTube's image host and loaded at the screen
                // width, with 0 passed as the height.
                val image: String = "https://img.youtube.com/vi/" + videoID + "/0.jpg"
                ToolsLoadImages.displayImageViewWithBitmapResize(this, imageYoutube, null, Utility.getInstance().getWidth(this), 0, image)
                imageYoutube.setOnClickListener(
                        object : View.OnClickListener {

                            // Hands the stored video id to FullscreenActivity under the "videoId"
                            // extra.
                            override fun onClick(view: View) {
                                var intent: Intent = Intent(this@NewsDetailsActivity, FullscreenActivity::class.java)
                                intent.putExtra("videoId", videoID);
                                startActivity(intent)
                            }
                        });
            } else
                YoutubeFrame.visibility = View.GONE
        } else
            YoutubeFrame.visibility = View.GONE
        initComponent()
    }
    /**
     * Builds the slider cards: the main image comes first with position 0, followed by each media
     * entry marked as an image that has a url, whose position is its index in the media list. For
     * example, mainImage plus media [video, img1, img2] gives cards at positions 0, 1 and 2. With
     * no main image and no image media, the pager has no pages.
     */
    private fun initComponent() {
        layout_dots =findViewById<View>(R.id.layout_dots) as LinearLayout
        viewPager =findViewById<View>(R.id.pager) as ViewPager
        adapterImageSlider = AdapterImageSlider(ArrayList(), this)
        val cards = ArrayList<ImageSlider>()
        var m: ImageSlider = ImageSlider()

        if (customCarReviewData.mainImage != null) {
            val category: String = customCarReviewData.mainImage!!
            m.image = category
            m.position = 0
            m.isImage = true
            m.name = Utility.getInstance().getValue(customCarReviewData.title)
            cards.add(m)
        }
        if (customCarReviewData.media != null) {
            for (i in 0 until customCarReviewData.media!!.size) {
                if (customCarReviewData.media != null && customCarReviewData.media!![i]?.isImage!!) {
                    if (customCarReviewData.media!![i]?.url != null) {
                        m = ImageSlider()
                        val category: String = customCarReviewData.media!![i]?.url!!
                        m.image = category
                        m.position = i
                        m.isImage = true
                        m.name = Utility.getInstance().getValue(customCarReviewData.title)
                        cards.add(m)
                    }
                }
            }
        }
        adapterImageSlider.setItem(cards)
        // set the adapter
        viewPager.setAdapter(adapterImageSlider)
        viewPager.currentItem = 0
        // Dots are drawn up front only when there are two or more pages, while onPageSelected
        // redraws them on every page change.
        if (adapterImageSlider.getCount() > 1) {
            addBottomDots(layout_dots, adapterImageSlider.getCount(), 0)
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(i: Int) {}
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            override fun onPageSelected(i: Int) {
                addBottomDots(layout_dots, adapterImageSlider.getCount(), i)
            }
        })
    }
    /**
     * Each call rebuilds the dot row from scratch. It clears the layout, adds size outlined 15x15
     * circles with 10-pixel side margins tinted colorAccent, and then swaps the dot at current to
     * a filled circle. current must lie within 0 until size.
     */
    private fun addBottomDots(layout_dots: LinearLayout, size: Int, current: Int) {
        var dots: Array<ImageView?> = arrayOfNulls(size)
        layout_dots.removeAllViews()
        for (i in dots.indices) {
            dots[i] = ImageView(this)
            val params: LinearLayout.LayoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams(15, 15))
            params.setMargins(10, 0, 10, 0)
            dots[i]?.setLayoutParams(params)
            dots[i]?.setImageResource(R.drawable.shape_circle_outline)
            dots[i]?.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_ATOP)
            layout_dots.addView(dots[i])
        }
        // Guards against an empty pager, where indexing dots[current] would fail.
        if (dots.size > 0) {
            dots[current]?.setImageResource(R.drawable.shape_circle)
            dots[current]?.setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_ATOP)
        }
    }
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_basic, menu)
        return true
    }
    /**
     * The toolbar's up button closes this screen; the call still falls through to super, whose
     * result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

}
