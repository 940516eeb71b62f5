/*
 * Shows one certified used car that arrives as JSON in the intent. It picks the English or Arabic
 * layout, binds the views, decodes the car, and fills in the title, price, mileage, ribbon, an
 * image pager with dots and a sectioned spec list. onCreate calls findView first, so the lateinit
 * views and the "0.###" number pattern exist before initView reads them. initView then builds the
 * section title lists, lets UpdateListDetailsMainFact and UpdateListIntertiorDetails drop empty
 * sections, and hands the remaining titles to the recycler adapter. The title and detail lists
 * live in the companion object, so every instance shares them and each setup replaces them, while
 * the buttons lead to the finance calculator, a phone call, a contact sheet, dealer numbers and
 * showroom locations, logged through ToolsStats.
 */
package co.raldeza.raldeza.activity.certified

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.FinanceCalculator.FinanceCalculatorActivity
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.activity.newCarsList.FragmentBottomSheetContactDealerCertified
import co.raldeza.raldeza.adapter.AdapterImageSliderNewCar
import co.raldeza.raldeza.adapter.CertifiedCarsDetailsListRecycleAdapter
import co.raldeza.raldeza.tools.ImageSlider
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.ToolsStats
import co.raldeza.raldeza.tools.Utility
import co.raldeza.raldeza.tools.ViewAnimation

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import io.swagger.client.model.CarMakeData
import io.swagger.client.model.CustomCertifiedCarData
import io.swagger.client.model.CusttomDealerData
import io.swagger.client.model.DealerMakesDataWithShowroom
import io.swagger.client.model.NewCarsDetailsCustomModel

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale

/**
 * Activity for the certified car details screen; all of its state is filled during onCreate, and
 * savedInstanceState is only passed on to the superclass.
 */
class CertifiedCarsDetails : AppCompatActivity() {


    /**
     * Dots container under the image pager; findView assigns it, and initComponent assigns it
     * again from the same view id.
     */
    lateinit var layout_dots: LinearLayout
    /**
     * Nullable pager that every use unwraps with !!, so both the English and the Arabic layout
     * must contain R.id.viewPager.
     */
    private var viewPager: ViewPager? = null

    lateinit var titleTxt: TextView
    lateinit var price: TextView
    lateinit var usedKm: TextView

    lateinit var installment_lyn: LinearLayout
    lateinit var call_lyn: LinearLayout
    lateinit var contact_lyn: LinearLayout

    lateinit var ribbonImage: ImageView

    var dist_brands : MutableList<CarMakeData>?  = null

    /**
     * US-locale number formatter; format below is the same object cast to DecimalFormat, so
     * findView can apply the "0.###" pattern that the small price and mileage branches print with.
     */
    val nf = NumberFormat.getNumberInstance(Locale.US)
    val format = nf as DecimalFormat



    /**
     * Pager adapter created in initComponent; its item count decides how many dots addBottomDots
     * draws.
     */
    lateinit var adapterImageSlider: AdapterImageSliderNewCar

    /**
     * The car decoded from the "certified" intent extra; every binding and click handler reads
     * from it, so it must be assigned before initView runs.
     */
    lateinit var customNewCarData: CustomCertifiedCarData
    lateinit var dealerList: List<CusttomDealerData>
    lateinit var dealerMakes: List<DealerMakesDataWithShowroom>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The language flag only chooses the layout file, so both layouts must share the view ids
        // that findView looks up.
        val isAr = Utility.getIsAr()
        val layoutId = if (isAr) {
            R.layout.certified_cars_details_ar //arabic layout
        } else {
            R.layout.certified_cars_details
        }

        setContentView(layoutId)

        // Reports this screen name to analytics each time the activity is created.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.setCurrentScreen(this, "CertifiedCarDetails", "CertifiedCarDetails")



        // Must come before initView, because it assigns the lateinit views and sets the number
        // pattern that initView uses.
        findView()



        // The home button is hidden right away, so its listener only fires if something makes the
        // view visible again.
        val bt_home = findViewById<ImageView>(R.id.bt_home)
        bt_home.setVisibility(View.GONE)
        bt_home.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val intent = Intent(this@CertifiedCarsDetails, MainActivity::class.java)
                // Flags of 0 mean MainActivity starts with the default launch behaviour and the
                // back stack is not cleared.
                intent.flags = 0
                startActivity(intent)

            }
        })




        // Any exception thrown while decoding the JSON or setting up the views is printed and
        // swallowed, which leaves the screen as inflated instead of crashing.
        try {
            // The extra holds the car as a JSON string; a missing or empty value skips decoding
            // entirely.
            val jsonNewCar = intent.getStringExtra("certified")
            if (!(jsonNewCar == null || jsonNewCar.length == 0)) {
                val gsonNewCar = Gson()
                customNewCarData = gsonNewCar.fromJson(jsonNewCar, CustomCertifiedCarData::class.java)
            }


            if (customNewCarData != null) {
                // A two-entry list holding the section name and the car id goes to the page-view
                // tracker, together with the car id, the dealer id and a share URL built from the
                // same id.
                var list: MutableList<String>  = mutableListOf()
                list.add("CertifiedCar")
                list.add(customNewCarData.id)
                ToolsStats.trackPageView(this, list , customNewCarData.id , customNewCarData.dealer.id,"https://share.autolisting.example/Certified/"+customNewCarData.id, null)

                // Runs only after decoding, because every binding below reads customNewCarData.
                initView()
            }






        } catch (e : Exception) {
            e.printStackTrace()
        }




    }




    override fun onDestroy() {
        super.onDestroy()


    }

    /**
     * Binds the decoded car to the screen and wires the action buttons. It recreates the companion
     * title lists first, because the two Update methods remove titles from them and the adapter is
     * then built from whatever remains.
     */
    fun initView() {
        listEn = mutableListOf<String>()
        listAr = mutableListOf<String>()
        listMainFact = mutableListOf<NewCarsDetailsCustomModel>()

        listInterior = mutableListOf<NewCarsDetailsCustomModel>()




        // Section titles in display order; the English and Arabic lists stay index-aligned and are
        // edited together, so either one can feed the adapter.
        listEn.add("Quick Main Facts")
        listEn.add ("Additional Features")


        listAr.add("أهم المواصفات")
        listAr.add("خصائص إضافية")


        // The ribbon is shown only for a non-null, non-empty image reference, which Utility first
        // turns into the image string that the loader receives.
        if (customNewCarData.ribbonImage != null && customNewCarData.ribbonImage.isNotEmpty()) {
            val myImage: String = Utility.getInstance().getImage(this, customNewCarData.ribbonImage)

            Tools.displayImageViewOriginalRibbon(this, ribbonImage, myImage)

            ribbonImage.visibility = View.VISIBLE
        } else {
            ribbonImage.visibility = View.GONE
        }



        // The title is the resolved title text, then a space, then the model year.
        titleTxt.setText(Utility.getInstance().getValue(customNewCarData.title) + " " + customNewCarData.modelYear )

        // A price of zero or less hides the price view entirely.
        if (customNewCarData.price > 0) {
            // Above 1000 the price is divided by 1000 before getFormatedAmount runs; a price of
            // exactly 1000 or less takes the rounding branch below.
            if (customNewCarData.price > 1000) {
                val priceString: String
                // Only the currency suffix differs between the two languages; the number is built
                // the same way in both.
                if (Utility.getIsAr()) {
                    priceString = ((Utility.getInstance().getFormatedAmount(customNewCarData.price / 1000)
                        .replace(".", ",")) + " دك")
                } else {
                    priceString = ((Utility.getInstance().getFormatedAmount(customNewCarData.price / 1000)
                        .replace(".", ",")) + " KD")
                }
                price.setText(priceString)

            } else {
                // Small prices are rounded to a whole number and printed with the "0.###" pattern,
                // so 850.4 rounds to 850 and shows as "850 KD".
                val priceString: String
                if (Utility.getIsAr()) {
                    priceString = ((format.format(Math.round(customNewCarData.price)).replace(".", ",")) + " دك")

                } else {
                    priceString = ((format.format(Math.round(customNewCarData.price)).replace(".", ",")) + " KD")
                }
                price.setText(priceString)

            }
        } else {
            price.setVisibility(View.GONE)
        }

        // Mileage follows the price rules but without the zero check, so 0 still shows as "0 KM",
        // and values above 1000 are divided by 1000 first.
        if (customNewCarData.usedKM > 1000) {
            val usedString: String
            if (Utility.getIsAr()) {
                usedString = ((Utility.getInstance().getFormatedAmount(customNewCarData.usedKM / 1000)
                    .replace(".", ",")) + " كم")
            } else {
                usedString = ((Utility.getInstance().getFormatedAmount(customNewCarData.usedKM / 1000).replace(".", ",")) + " KM")
            }
            usedKm.setText(usedString)

        } else {
            val usedString: String
            if (Utility.getIsAr()) {
                usedString = ((format.format(Math.round(customNewCarData.usedKM)).replace(".", ",")) + " كم")
            } else {
                usedString = ((format.format(Math.round(customNewCarData.usedKM)).replace(".", ",")) + " KM")
            }
            usedKm.setText(usedString)

        }


        // Builds the image pager from mainImage and media of customNewCarData.
        initComponent()


        // These calls must run after the title lists exist and before the adapter is built, since
        // they delete the titles of any section left empty.
        UpdateListDetailsMainFact()
        UpdateListIntertiorDetails()

        recycle.setVisibility(View.VISIBLE)
        val currentList: MutableList<String>

        // Picks the title list for the current language; that same list object is what the adapter
        // receives.
        currentList = if (Utility.getIsAr()) {
            listAr
        } else {
            listEn
        }

        // The adapter gets only the section titles, null and 1; the detail rows stay in the
        // companion lists.
        adapter = CertifiedCarsDetailsListRecycleAdapter(this,currentList,null,1)

        recycle.setAdapter(adapter)
        // With nested scrolling turned off, the list moves with its scrolling parent instead of
        // scrolling on its own.
        recycle.setNestedScrollingEnabled(false)
        // Logs the tap, then opens the finance calculator with the car id, the price as text, and
        // "from" set to "bottom".
        installment_lyn.setOnClickListener {
            ToolsStats.trackInteraction(
                    this,
                    "CertCarIn",
                    "Select",
                    "Installments",
                    customNewCarData.id,
                    customNewCarData.dealer.id
            )

            val intent = Intent(this, FinanceCalculatorActivity::class.java)
            intent.putExtra("from", "bottom")

            intent.putExtra("car", customNewCarData.id)
            // The price goes over as its toString text, not as a number extra.
            intent.putExtra("value", customNewCarData.price.toString())

            startActivity(intent)
        }


        call_lyn.setOnClickListener(View.OnClickListener {

            // dials the dealer of this car
            fun callIntent() {
                // ACTION_CALL places the call directly instead of opening the dialer, which is why
                // the CALL_PHONE permission check below matters.
                val callIntent = Intent(Intent.ACTION_CALL)
                callIntent.data = Uri.parse("tel:" + customNewCarData.dealer.phone)
                startActivity(callIntent)
            }

            // Above API 21 the runtime permission is checked first; on API 21 and below the call
            // starts straight away and is not logged.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                // With the permission granted, the tap is logged and the dealer's number is
                // dialled; otherwise the permission is requested and this tap places no call.
                if (ContextCompat.checkSelfPermission(
                                this,
                                Manifest.permission.CALL_PHONE
                        ) == PackageManager.PERMISSION_GRANTED
                ) {
                    ToolsStats.trackInteraction(
                            this,
                            "CertCarCMP",
                            "Select",
                            "Call",
                            "Showroom Center",
                            customNewCarData.dealer.id
                    )

                    callIntent()
                } else {

                    // Request code 1 identifies this request in the result callback.
                    ActivityCompat.requestPermissions(
                            this, arrayOf(Manifest.permission.CALL_PHONE),
                            1
                    )
                }
            } else {
                callIntent()

            }


        })



        // Marks the screen as UserRequest in analytics, then opens a bottom sheet that is given
        // the car and this activity.
        contact_lyn.setOnClickListener {
            FirebaseAnalytics.getInstance(this).setCurrentScreen(this, "UserRequest", "UserRequest")
            val bottomSheetDialogFragment = FragmentBottomSheetContactDealerCertified()
            bottomSheetDialogFragment.setData(customNewCarData)
            bottomSheetDialogFragment.setActivity(this)

            bottomSheetDialogFragment.show(supportFragmentManager, bottomSheetDialogFragment.getTag())
        }
        // The dealer row offers the showroom's phone numbers to choose one to call.
        findViewById<LinearLayout>(R.id.dealer_lyn).setOnClickListener(ContactClickListener(this))
    }


    /**
     * Fills the image pager with the main image first, then each media entry that is an image and
     * has a URL, in media order.
     */
    private fun initComponent() {
        layout_dots = findViewById<View>(R.id.layout_dots) as LinearLayout
        viewPager = findViewById<View>(R.id.viewPager) as ViewPager


        // The adapter starts with an empty list and only gets the real items through setItem
        // below.
        val imageSliders = ArrayList<ImageSlider>()
        adapterImageSlider = AdapterImageSliderNewCar(imageSliders, viewPager!!,true,this)
        // The pager height is 57% of the width that Utility reports, truncated to whole pixels: a
        // width of 1080 gives 615.6, which is set as 615.
        val h = Utility.getInstance().getWidth(this) * 0.57
        // The height is changed through the existing layout params, and requestLayout makes the
        // new value take effect.
        viewPager!!.getLayoutParams().height = h.toInt()
        viewPager!!.requestLayout()

        // set data and list adapter
        val imagesliders = ArrayList<ImageSlider>()

        val image_slider = ImageSlider()

        // The main image gets position 0; a media image at index 0 also gets position 0, because
        // media entries keep their own index as their position.
        if (customNewCarData.mainImage != null) {
            image_slider.setImage(customNewCarData.mainImage)
            image_slider.setPosition(0)
            image_slider.setImage(true)
            image_slider.setName(Utility.getInstance().getValue(customNewCarData.title))
            imagesliders.add(image_slider)
        }

        if (customNewCarData.media != null) {
            // For an empty media list the range is 0..-1 and the loop body never runs; non-image
            // entries and null URLs are skipped, so positions can have gaps.
            for (i in 0..(customNewCarData.media.size - 1)) {
                if (customNewCarData.media != null) {
                    if (customNewCarData.media.get(i).isImage) {
                        if (customNewCarData.media.get(i).url != null) {
                            val image_slider = ImageSlider()
                            image_slider.setImage(customNewCarData.media.get(i).url)
                            image_slider.setPosition(i)
                            image_slider.setImage(true)
                            image_slider.setName(Utility.getInstance().getValue(customNewCarData.title))
                            imagesliders.add(image_slider)
                        }
                    }
                }
            }
        }


        adapterImageSlider.setItem(imagesliders)
        viewPager!!.setAdapter(adapterImageSlider)
        // Starts on the first image, which matches the dot that the call below fills in.
        viewPager!!.setCurrentItem(0)

        // adding bottom dots
        if (adapterImageSlider.getCount() > 1) {
            // A pager with one image or none gets no dots; the listener below redraws them on
            // every page change.
            addBottomDots(layout_dots, adapterImageSlider.getCount(), 0)
        }

        // Each page selection rebuilds the whole dot row with the selected page filled in.
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageSelected(position: Int) {
                addBottomDots(layout_dots, adapterImageSlider.getCount(), position)
            }



            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })



    }
                    /**
                     * Redraws the dot row from scratch: it clears the container, adds size
                     * outlined dots of 20 by 20 pixels with 10 pixels on each side, then fills the
                     * dot at current. current must be below size, and with a size of 0 nothing is
                     * drawn.
                     */
                    private fun addBottomDots(layout_dots: LinearLayout, size: Int, current: Int) {
        val dots = arrayOfNulls<ImageView>(size)

        layout_dots.removeAllViews()
        for (i in dots.indices) {
            dots[i] = ImageView(this)
            val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams(20, 20))
            params.setMargins(10, 0, 10, 0)
            dots[i]?.setLayoutParams(params)
            // Every dot starts as a tinted outline; the selected one is switched to a filled
            // circle with the same dots_color tint.
            dots[i]?.setImageResource(R.drawable.shape_circle_outline)
            dots[i]?.setColorFilter(
                ContextCompat.getColor(this, R.color.dots_color),
                PorterDuff.Mode.SRC_ATOP
            )
            layout_dots.addView(dots[i])
        }

        // Guards the index for an empty pager, where dots is empty and any current value would be
        // out of range.
        if (dots.size > 0) {
            dots[current]?.setImageResource(R.drawable.shape_circle)
            dots[current]?.setColorFilter(
                ContextCompat.getColor(this, R.color.dots_color),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }


                    /**
                     * Expands a collapsed section and shows a minus icon, or collapses an open one
                     * and shows a plus icon; whether the view is GONE decides which way it goes.
                     */
                    private fun toggleSectionText(view: LinearLayout, bt: ImageButton) {
        if (view.visibility == View.GONE) {
            bt.setImageResource(R.drawable.ic_minus)
            bt.setColorFilter(ContextCompat.getColor(this, R.color.minus_color), PorterDuff.Mode.SRC_IN)
            ViewAnimation.expand(view, object : ViewAnimation.AnimListener {
                override fun onFinish() {

                }
            })


        } else {
            ViewAnimation.collapse(view)
            bt.setColorFilter(
                ContextCompat.getColor(this, R.color.bottomBarColorEnable),
                PorterDuff.Mode.SRC_IN
            )
            bt.setImageResource(R.drawable.ic_plus)

        }
    }




    /**
     * Looks up the views and sets the number pattern, the list layout manager and the toolbar;
     * onCreate calls it before anything reads these fields.
     */
    fun findView() {

        ribbonImage = findViewById<ImageView>(R.id.ribbonImage)
        // "0.###" prints no grouping separators and at most three decimals, so 12345 prints as
        // "12345" and 2.5 as "2.5".
        format.applyPattern("0.###")

        installment_lyn = findViewById<LinearLayout>(R.id.installment_lyn)
        call_lyn = findViewById<LinearLayout>(R.id.call_lyn)
        contact_lyn = findViewById<LinearLayout>(R.id.contact_lyn)



        // The recycler is a companion field, so it points at the views of the most recently
        // created details screen.
        recycle = findViewById<RecyclerView>(R.id.recycle)

        val mLayoutManager = LinearLayoutManager(this)
        mLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recycle.setLayoutManager(mLayoutManager)


        // A fixed size tells the recycler that adapter changes do not change its own size, which
        // saves layout passes.
        recycle.setHasFixedSize(true)


        titleTxt = findViewById<TextView>(R.id.titleTxt)

        price = findViewById<TextView>(R.id.price)
        usedKm = findViewById<TextView>(R.id.usedKm)
        layout_dots = findViewById<LinearLayout>(R.id.layout_dots)
        viewPager = findViewById<ViewPager>(R.id.viewPager)


        // toolbar
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // Clears the toolbar title and shows an up arrow tinted with colorIconsTints.
        getSupportActionBar()!!.setTitle(null)
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        // create a color filter with the primary color
        val drawable = getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp)
        drawable.setColorFilter(getResources().getColor(R.color.colorIconsTints), PorterDuff.Mode.SRC_ATOP)
        // Set the drawable as the home indicator
        getSupportActionBar()!!.setHomeAsUpIndicator(drawable)

    }

                    /**
                     * Inflates the location menu; choosing one of its items opens the showroom
                     * locations in onOptionsItemSelected.
                     */
                    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // inflate menu
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_location, menu)
        return true
    }



    /**
     * The up arrow closes the screen; any other menu item logs the tap and opens the certified
     * showroom locations, with the car as JSON under "cars". Both paths return the superclass
     * result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> finish()
            else -> {
                ToolsStats.trackInteraction(this, "CertCarIn", "Select", "Locations", customNewCarData.id, customNewCarData.dealer.id)

                val intent = Intent(this, ShowRoomCertifiedLocationsActivity::class.java)
                val gson = Gson()
                intent.putExtra("cars", gson.toJson(customNewCarData))

                startActivity(intent)
            }
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * Builds the quick main facts in a fixed order, each with English and Arabic titles. A null
     * source value becomes "-", except the brand, which becomes "" and is then left out; any value
     * equal to "" is skipped. The filter then removes the entries it matches, and if none remain
     * the section title is dropped from both title lists. With every field null, the brand is
     * skipped, the other 15 facts are added as "-", and the filter decides what stays.
     */
    fun UpdateListDetailsMainFact() {
        listMainFact = ArrayList()

        val brand = NewCarsDetailsCustomModel()
        brand.title.put("En", "Brand")
        brand.title.put("Ar", "البراند")
        // getValue is called twice for each such fact: once to test for null and once to take the
        // value.
        brand.valueCar1 = if (Utility.getInstance().getValue(customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.brand?.name) != null)
            Utility.getInstance().getValue(customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.brand?.name)
        else ""
        if (!brand.valueCar1.equals("")) {
            listMainFact.add(brand)
        }

        val model = NewCarsDetailsCustomModel()
        model.title.put("En", "Model")
        model.title.put("Ar", "الموديل")
        model.valueCar1 = if (Utility.getInstance().getValue(customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.model?.name) != null)
            Utility.getInstance().getValue(customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.model?.name)
        else "-"
        if (!model.valueCar1.equals("")) {
            listMainFact.add(model)
        }

        val modelYear = NewCarsDetailsCustomModel()
        modelYear.title.put("En", "Model Year")
        modelYear.title.put("Ar", "سنة الصنع")
        modelYear.valueCar1 = if (customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.modelYear != null)
            customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.modelYear
        else "-"
        if (!modelYear.valueCar1.equals("")) {
            listMainFact.add(modelYear)
        }

        val trim = NewCarsDetailsCustomModel()
        trim.title.put("En", "Trim")
        trim.title.put("Ar", "الفئة")
        trim.valueCar1 = if (customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.name != null)
            customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.name
        else "-"
        if (!trim.valueCar1.equals("")) {
            listMainFact.add(trim)
        }

        val mileage = NewCarsDetailsCustomModel()
        mileage.title.put("En", "Mileage KM")
        mileage.title.put("Ar", "العداد")
        mileage.valueCar1 = if (customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.mileageKM != null)
            customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.mileageKM
        else "-"
        if (!mileage.valueCar1.equals("")) {
            listMainFact.add(mileage)
        }

        val warranty = NewCarsDetailsCustomModel()
        warranty.title.put("En", "Warranty Years Left")
        warranty.title.put("Ar", "مدة الضمان المتبقية")
        warranty.valueCar1 = if (customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.warrantyYearsLeft != null)
            customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.warrantyYearsLeft
        else "-"
        if (!warranty.valueCar1.equals("")) {
            listMainFact.add(warranty)
        }

        val bodyColor = NewCarsDetailsCustomModel()
        bodyColor.title.put("En", "Body Color")
        bodyColor.title.put("Ar", "اللون")
        bodyColor.valueCar1 = if (customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.bodyColor != null)
            customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.bodyColor
        else "-"
        if (!bodyColor.valueCar1.equals("")) {
            listMainFact.add(bodyColor)
        }

        val modelBody = NewCarsDetailsCustomModel()
        modelBody.title.put("En", "Model Body")
        modelBody.title.put("Ar", "شكل البودي")
        modelBody.valueCar1 = if (Utility.getInstance().getValue(customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.modelBody?.name) != null)
            Utility.getInstance().getValue(customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.modelBody?.name)
        else "-"
        if (!modelBody.valueCar1.equals("")) {
            listMainFact.add(modelBody)
        }

        val engine = NewCarsDetailsCustomModel()
        engine.title.put("En", "Engine")
        engine.title.put("Ar", "المحرّك")
        engine.valueCar1 = if (Utility.getInstance().getValue(customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.engine) != null)
            Utility.getInstance().getValue(customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.engine)
        else "-"
        if (!engine.valueCar1.equals("")) {
            listMainFact.add(engine)
        }

        val seating = NewCarsDetailsCustomModel()
        seating.title.put("En", "Seating Capacity")
        seating.title.put("Ar", "عدد الركّاب")
        seating.valueCar1 = if (customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.seatingCapacity != null)
            customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.seatingCapacity
        else "-"
        if (!seating.valueCar1.equals("")) {
            listMainFact.add(seating)
        }

        val transmission = NewCarsDetailsCustomModel()
        transmission.title.put("En", "Transmission")
        transmission.title.put("Ar", "ناقل الحركة")
        transmission.valueCar1 = if (Utility.getInstance().getValue(customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.transmission?.name) != null)
            Utility.getInstance().getValue(customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.transmission?.name)
        else "-"
        if (!transmission.valueCar1.equals("")) {
            listMainFact.add(transmission)
        }

        val horsePower = NewCarsDetailsCustomModel()
        horsePower.title.put("En", "Horse Power")
        horsePower.title.put("Ar", "قوة المحرّك")
        horsePower.valueCar1 = if (customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.horsePower != null)
            customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.horsePower
        else "-"
        if (!horsePower.valueCar1.equals("")) {
            listMainFact.add(horsePower)
        }

        val cylinders = NewCarsDetailsCustomModel()
        cylinders.title.put("En", "Number Of Cylinders")
        cylinders.title.put("Ar", "عدد الصمامات")
        cylinders.valueCar1 = if (customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.numberOfCylinders != null)
            customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.numberOfCylinders
        else "-"
        if (!cylinders.valueCar1.equals("")) {
            listMainFact.add(cylinders)
        }

        val wheelDrive = NewCarsDetailsCustomModel()
        wheelDrive.title.put("En", "Wheel Drive")
        wheelDrive.title.put("Ar", "جهاز نقل الحركة")
        wheelDrive.valueCar1 = if (Utility.getInstance().getValue(customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.wheelDrive?.name) != null)
            Utility.getInstance().getValue(customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.wheelDrive?.name)
        else "-"
        if (!wheelDrive.valueCar1.equals("")) {
            listMainFact.add(wheelDrive)
        }

        val wheelType = NewCarsDetailsCustomModel()
        wheelType.title.put("En", "Wheel Type & Size")
        wheelType.title.put("Ar", "نوع و حجم العجلات")
        wheelType.valueCar1 = if (Utility.getInstance().getValue(customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.wheelTypeEtSize) != null)
            Utility.getInstance().getValue(customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.wheelTypeEtSize)
        else "-"
        if (!wheelType.valueCar1.equals("")) {
            listMainFact.add(wheelType)
        }

        val servicePackage = NewCarsDetailsCustomModel()
        servicePackage.title.put("En", "Service Package")
        servicePackage.title.put("Ar", "حزمة الخدمة")
        servicePackage.valueCar1 = if (customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.servicePackage != null)
            customNewCarData?.newtechnicalSpecificationsData?.quickMainFacts?.servicePackage
        else "-"
        if (!servicePackage.valueCar1.equals("")) {
            listMainFact.add(servicePackage)
        }

        // The size is checked twice, before and after filtering, so the title goes whether the
        // list started empty or the filter emptied it.
        if (listMainFact.size == 0) {
            listEn.remove("Quick Main Facts")
            listAr.remove("أهم المواصفات")
        } else {
            // facts without a value are not shown
            listMainFact.removeAll(MainFactValueFilter)
            if (listMainFact.size == 0) {
                listEn.remove("Quick Main Facts")
                listAr.remove("أهم المواصفات")
            }
        }
    }


    /**
     * This follows the same rules as the main facts. Values are converted with toString, "-" marks
     * a missing feature; it, "false" and "Not Available" are filtered out, and the section title
     * is removed when nothing is left.
     */
    fun UpdateListIntertiorDetails() {
        // Reuses the main-facts pattern for the additional features, but each non-null value is
        // turned into text with toString, whatever its type.
        listInterior = ArrayList()
        NewCarsDetailsCustomModel()

        // Each feature is added unless its text is exactly "", which the "-" fallback never is.
        val parkingSensors = NewCarsDetailsCustomModel()
        parkingSensors.title.put("En", "Parking Sensors")
        parkingSensors.title.put("Ar", "حسّاسات للإصطفاف")
        parkingSensors.valueCar1 = if (customNewCarData?.newtechnicalSpecificationsData?.additionalFeatures?.parkingSensors != null)
            customNewCarData?.newtechnicalSpecificationsData?.additionalFeatures?.parkingSensors.toString()
        else "-"
        if (!parkingSensors.valueCar1.equals("")) {
            listInterior.add(parkingSensors)
        }

        val rearViewCamera = NewCarsDetailsCustomModel()
        rearViewCamera.title.put("En", "Rear View Camera")
        rearViewCamera.title.put("Ar", "كاميرا للرؤية الخلفية")
        rearViewCamera.valueCar1 = if (customNewCarData?.newtechnicalSpecificationsData?.additionalFeatures?.rearViewCamera != null)
            customNewCarData?.newtechnicalSpecificationsData?.additionalFeatures?.rearViewCamera.toString()
        else "-"
        if (!rearViewCamera.valueCar1.equals("")) {
            listInterior.add(rearViewCamera)
        }

        val sunroof = NewCarsDetailsCustomModel()
        sunroof.title.put("En", "Sunroof Technology")
        sunroof.title.put("Ar", "فتحة سقف كهرباء")
        sunroof.valueCar1 = if (customNewCarData?.newtechnicalSpecificationsData?.additionalFeatures?.sunroofTechnology != null)
            customNewCarData?.newtechnicalSpecificationsData?.additionalFeatures?.sunroofTechnology.toString()
        else "-"
        if (!sunroof.valueCar1.equals("")) {
            listInterior.add(sunroof)
        }

        val navigation = NewCarsDetailsCustomModel()
        navigation.title.put("En", "Navigation System")
        navigation.title.put("Ar", "نظام الملاحة")
        navigation.valueCar1 = if (customNewCarData?.newtechnicalSpecificationsData?.additionalFeatures?.navigationSystem != null)
            customNewCarData?.newtechnicalSpecificationsData?.additionalFeatures?.navigationSystem.toString()
        else "-"
        if (!navigation.valueCar1.equals("")) {
            listInterior.add(navigation)
        }

        val dvd = NewCarsDetailsCustomModel()
        dvd.title.put("En", "DVD Entertainment System")
        dvd.title.put("Ar", "نظام ترفيهي DVDs")
        dvd.valueCar1 = if (customNewCarData?.newtechnicalSpecificationsData?.additionalFeatures?.dvdEntertainmentSystem != null)
            customNewCarData?.newtechnicalSpecificationsData?.additionalFeatures?.dvdEntertainmentSystem.toString()
        else "-"
        if (!dvd.valueCar1.equals("")) {
            listInterior.add(dvd)
        }

        val others = NewCarsDetailsCustomModel()
        others.title.put("En", "Others")
        others.title.put("Ar", "مواصفات أخرى")
        others.valueCar1 = if (customNewCarData?.newtechnicalSpecificationsData?.additionalFeatures?.others != null)
            customNewCarData?.newtechnicalSpecificationsData?.additionalFeatures?.others.toString()
        else "-"
        if (!others.valueCar1.equals("")) {
            listInterior.add(others)
        }

        // The English and Arabic titles are removed together, so both lists keep the same sections
        // in the same order.
        if (listInterior.size == 0) {
            listEn.remove("Additional Features")
            listAr.remove("خصائص إضافية")
        } else {
            // features without a value are not shown
            listInterior.removeAll(IntertiorValueFilter)
            if (listInterior.size == 0) {
                listEn.remove("Additional Features")
                listAr.remove("خصائص إضافية")
            }
        }
    }




    /**
     * Companion fields are static and shared by every instance of this activity; each run of
     * findView and initView replaces them.
     */
    companion object {


        /**
         * Set in initView to the adapter built from the remaining section titles.
         */
        lateinit var adapter : CertifiedCarsDetailsListRecycleAdapter

        lateinit var listEn: MutableList<String>
        lateinit var listAr: MutableList<String>


        lateinit var recycle: RecyclerView
        /**
         * Detail rows for the two sections shown, rebuilt by the Update methods on each setup.
         */
        lateinit var listMainFact: MutableList<NewCarsDetailsCustomModel>
        lateinit var listInterior: MutableList<NewCarsDetailsCustomModel>
        lateinit var listIntertainment: MutableList<NewCarsDetailsCustomModel>
        lateinit var listSafety: MutableList<NewCarsDetailsCustomModel>
        lateinit var listConvienience: MutableList<NewCarsDetailsCustomModel>
        lateinit var listParking: MutableList<NewCarsDetailsCustomModel>
        lateinit var listEngine: MutableList<NewCarsDetailsCustomModel>
        lateinit var listExterior: MutableList<NewCarsDetailsCustomModel>



    }





}
