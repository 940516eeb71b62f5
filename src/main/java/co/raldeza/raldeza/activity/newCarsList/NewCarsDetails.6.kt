package co.raldeza.raldeza.activity.newCarsList

import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.adapter.AdapterImageSliderNewCar
import co.raldeza.raldeza.tools.ImageSlider
import co.raldeza.raldeza.tools.RatingBarVectorFix
import co.raldeza.raldeza.tools.Utility
import io.swagger.client.model.CustomNewCarData

// Details screen of a new car: image slider with dot indicators and the views and lists of the car.
class NewCarsDetails : AppCompatActivity(), BasicsViewInterface, CustomnewCarsViewInterface {

    lateinit var layout_dots: LinearLayout
    private var viewPager: ViewPager? = null
    var width = 0

    private fun initComponent() {
        layout_dots = findViewById<View>(R.id.layout_dots) as LinearLayout
        viewPager = findViewById<View>(R.id.pager) as ViewPager
        val list = ArrayList<ImageSlider>()
        // The adapter starts with an empty list. The five slider items are supplied through
        // setItem below.
        adapterImageSlider = AdapterImageSliderNewCar(list, viewPager!!, false, this)
        // Slider height is 57% of the screen width
        val h = Utility.getInstance().getWidth(this) * 0.57
        // For a 1080 px wide screen this gives 615.6, which toInt truncates to 615 px.
        viewPager!!.layoutParams.height = h.toInt()
        viewPager!!.requestLayout()
        val items = ArrayList<ImageSlider>()
        var category = ImageSlider()
        // Each model has five fixed images. The key is "<model id>/<1..5>" while position is
        // zero-based, so position 0 uses suffix 1. customNewCarData must be assigned before this
        // runs, or the lateinit access throws.
        for (i in 0..4) {
            category = ImageSlider()
            category.image = "${customNewCarData!!.model.id}/${(i+1)}"
            category.position = i
            category.isImage = true
            category.name = Utility.getInstance().getValue(customNewCarData!!.title)
            items.add(category)
        }
        adapterImageSlider.setItem(items)
        viewPager!!.adapter = adapterImageSlider
        viewPager!!.currentItem = 0
        // A single image gets no dot row.
        if (adapterImageSlider.count > 1) {
            addBottomDots(layout_dots, adapterImageSlider.count, 0)
        }
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {}
            // Every page change rebuilds the whole dot row rather than updating only the old and
            // new dots.
            override fun onPageSelected(i: Int) {
                addBottomDots(layout_dots, adapterImageSlider.count, i)
            }
            override fun onPageScrollStateChanged(i: Int) {}
        })
    }

    /**
     * Rebuilds the indicator as size outline dots, with the dot at current filled. When size is
     * above zero, current must lie in 0 until size or the array access throws.
     */
    private fun addBottomDots(layout_dots: LinearLayout, size: Int, current: Int) {
        var i: Int
        val dots = arrayOfNulls<ImageView>(size)
        // Clearing first stops repeated calls from appending another row of dots.
        layout_dots.removeAllViews()
        i = 0
        while (i < dots.size) {
            dots[i] = ImageView(this)
            // Sizes are raw pixels, not dp. Each dot takes 20 + 10 + 10 = 40 px across, so five
            // dots span 200 px.
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams(20, 20))
            params.setMargins(10, 0, 10, 0)

            dots[i]?.layoutParams = params
            dots[i]?.setImageResource(R.drawable.shape_circle_outline)
            dots[i]?.setColorFilter(ContextCompat.getColor(this,R.color.dots_color), PorterDuff.Mode.SRC_ATOP)

            layout_dots.addView(dots[i])
            i++
        }

        // An empty indicator has no dot to fill.
        if (dots.isNotEmpty()) {
            dots[current]?.setImageResource(R.drawable.shape_circle)
            dots[current]?.setColorFilter(ContextCompat.getColor(this, R.color.dots_color), PorterDuff.Mode.SRC_ATOP)
        }
    }

    fun findView() {
        recycleFinance = findViewById(R.id.recycleFinance)
        var manager: LinearLayoutManager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        // Horizontal lists are reversed when Utility.getIsAr() is true. Vertical lists keep their
        // normal order.
        if (Utility.getIsAr()) manager.reverseLayout = true
        recycleFinance.layoutManager = manager
        addCars1 = findViewById(R.id.addCars1)
        cars1 = findViewById(R.id.cars1)
        addCars2 = findViewById(R.id.addCars2)
        cars2 = findViewById(R.id.cars2)
        specificDetails = findViewById(R.id.specificDetails)
        specific = findViewById(R.id.specific)
        newCarsPresenter = CarsPresenter(this, this)
        customCarsPresenter = CustomCarsPresenter(this, this)
        topDetails = findViewById(R.id.topDetails)
        offerTxt = findViewById(R.id.offerTxt)
        offerDetails = findViewById(R.id.offerDetails)
        recycleOffersCars = findViewById(R.id.recycleOffersCars)
        // Each list gets a fresh manager because one LayoutManager cannot be attached to two
        // RecyclerViews.
        manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        recycleOffersCars.layoutManager = manager
        ribbonImage = findViewById(R.id.ribbonImage)
        imageVideo = findViewById(R.id.imageVideo)
        scroll = findViewById(R.id.scroll)
        lytVideoPlay = findViewById(R.id.lytVideoPlay)
        players = findViewById(R.id.players)
        imageInterior = findViewById(R.id.imageInterior)
        imageExterior = findViewById(R.id.imageExterior)
        carVariant = findViewById(R.id.carVariant)
        width = Utility.getInstance().getWidth(this)
        own_offer = findViewById(R.id.own_offer)
        installment_lyn = findViewById(R.id.installment_lyn)
        contact_lyn = findViewById(R.id.contact_lyn)
        rateLyn = findViewById(R.id.rateLyn)
        recycle = findViewById(R.id.recycle)
        carVariantRecycle = findViewById(R.id.carVariantRecycle)
        manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        if (Utility.getIsAr()) manager.reverseLayout = true
        carVariantRecycle.layoutManager = manager
        manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        recycle.layoutManager = manager
        // The list's own size is treated as independent of adapter content changes.
        recycle.setHasFixedSize(true)
        recycleOffers = findViewById(R.id.recycleOffers)
        manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        if (Utility.getIsAr()) manager.reverseLayout = true
        recycleOffers.layoutManager = manager
        titleTxt = findViewById(R.id.titleTxt)
        price = findViewById(R.id.price)
        rateNumber = findViewById(R.id.rateNumber)
        rateIt = findViewById(R.id.rateIt)
        materialRatingBar = findViewById(R.id.materialRatingBar)
        exteriorlyn = findViewById(R.id.exteriorlyn)
        interiorlyn = findViewById(R.id.interiorlyn)
        comparelyn = findViewById(R.id.comparelyn)
        sharelyn = findViewById(R.id.sharelyn)
        layout_dots = findViewById(R.id.layout_dots)
        viewPager = findViewById(R.id.pager)
        // The toolbar has to be set before supportActionBar is read. Otherwise supportActionBar is
        // null and the !! calls throw.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        var bar: ActionBar? = supportActionBar
        // Clears the toolbar title text.
        bar!!.title = null
        bar = supportActionBar
        bar!!.setDisplayHomeAsUpEnabled(true)
        val upArrow: Drawable = resources.getDrawable(R.drawable.ic_arrow_back_black_24dp)
        upArrow.setColorFilter(resources.getColor(R.color.colorIconsTints), PorterDuff.Mode.SRC_ATOP)
        supportActionBar!!.setHomeAsUpIndicator(upArrow)
    }

    /**
     * These are static and shared by every instance. customNewCarData has to be set before
     * initComponent is called.
     */
    companion object {
        lateinit var customNewCarData: CustomNewCarData
        lateinit var recycle: RecyclerView
    }

    lateinit var adapterImageSlider: AdapterImageSliderNewCar
    lateinit var customCarsPresenter: CustomCarsPresenter
    lateinit var newCarsPresenter: CarsPresenter
    lateinit var scroll: NestedScrollView
    lateinit var players: LinearLayout
    lateinit var lytVideoPlay: ConstraintLayout
    lateinit var offerTxt : TextView
    lateinit var offerDetails : LinearLayout
    lateinit var topDetails : RelativeLayout
    lateinit var specific: TextView
    lateinit var specificDetails: LinearLayout
    lateinit var addCars1: ImageView
    lateinit var cars1: ImageView
    lateinit var addCars2: ImageView
    lateinit var cars2: ImageView
    lateinit var recycleOffersCars: RecyclerView
    lateinit var recycleOffers: RecyclerView
    lateinit var recycleFinance: RecyclerView
    lateinit var ribbonImage: ImageView
    lateinit var imageVideo: ImageView
    lateinit var imageInterior: ImageView
    lateinit var imageExterior: ImageView
    lateinit var carVariant: LinearLayout
    lateinit var own_offer: TextView
    lateinit var installment_lyn: LinearLayout
    lateinit var contact_lyn: LinearLayout
    lateinit var rateLyn: ConstraintLayout
    lateinit var carVariantRecycle: RecyclerView
    lateinit var titleTxt: TextView
    lateinit var price: TextView
    lateinit var rateNumber: TextView
    lateinit var rateIt: TextView
    lateinit var materialRatingBar: RatingBarVectorFix
    lateinit var exteriorlyn: ImageView
    lateinit var interiorlyn: ImageView
    lateinit var comparelyn: ImageView
    lateinit var sharelyn: ImageView
}
