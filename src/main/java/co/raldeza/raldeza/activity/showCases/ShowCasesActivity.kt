/*
 * Shows a full-screen onboarding slider of seven images, picking the Arabic or English layout and
 * image set from Utility.getIsAr(), and offers routes to login, registration or the main screen.
 * onCreate stores "appIntro" as "true", wires the buttons, fills both image lists and only then
 * calls initComponent, which hands those lists to the pager adapter. The adapter inflates one
 * image page per position, and addBottomDots rebuilds the row of indicator dots whenever a page is
 * selected. Switching language saves the new choice, copies the current page into the companion's
 * actualPosition and restarts this activity so it reopens on the same page.
 */
package co.raldeza.raldeza.activity.showCases

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.login.LoginActivity
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.activity.register.RegistrationActivityView
import co.raldeza.raldeza.tools.Utility

import com.bumptech.glide.Glide

class ShowCasesActivity : AppCompatActivity() {

    lateinit var myImageListEn :  ArrayList<Int>
    lateinit var myImageListAr :  ArrayList<Int>
    lateinit var sign_in_btn: TextView
    lateinit var adapterImageSlider: AdapterImageSlider
    lateinit var sign_up_btn: TextView
    lateinit var layout_dots: LinearLayout
     /**
      * Holds the first argument of onPageScrolled, the leftmost visible page, and is read only
      * when the language button is pressed.
      */
     var positionCurrent=0
    lateinit var skipText: TextView
    lateinit var LinearSign: LinearLayout
    lateinit var language: TextView
    lateinit var viewPager:ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        // Both layouts must define every id looked up below, because each result is assigned to a
        // non-null property and a missing view fails at that assignment.
        if(Utility.getIsAr()) {
            setContentView(R.layout.slider_image_ar)
        }else {
            setContentView(R.layout.slider_image)
        }


        viewPager = findViewById(R.id.pager)
        layout_dots = findViewById(R.id.layout_dots)
        LinearSign = findViewById(R.id.LinearSign)
        skipText = findViewById(R.id.skipText)
        sign_in_btn = findViewById(R.id.sign_in_btn)
        sign_up_btn = findViewById(R.id.sign_up_btn)
        language = findViewById(R.id.language)

        Utility.getInstance().setDataBykeyValue(this, "appIntro", "true")

        sign_in_btn.setOnClickListener {

            val intent = Intent(this, LoginActivity::class.java)
            startActivity(intent)
            finish()


        }

        sign_up_btn.setOnClickListener {

            val intent = Intent(this, RegistrationActivityView::class.java)
            startActivity(intent)
            finish()


        }

        // Unlike the sign-in and sign-up handlers, this one does not call finish(), so this screen
        // stays on the back stack beneath MainActivity.
        skipText.setOnClickListener {

            val intent = Intent(this, MainActivity::class.java)
            startActivity(intent)

        }


        language.setOnClickListener {

            val intent = Intent(this, ShowCasesActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            // getIsAr() is read before setAPP_LANGr changes it, so the branch flips the language:
            // Arabic becomes "En" and anything else becomes "Ar".
            if (Utility.getIsAr()) {
                Utility.setAPP_LANGr("En")
                Utility.getInstance().setDataBykeyValue(this, "AppLang", "En")
            } else {
                Utility.setAPP_LANGr("Ar")
                Utility.getInstance().setDataBykeyValue(this, "AppLang", "Ar")

            }

            // actualPosition lives in the companion object, so it outlasts this instance and lets
            // initComponent in the restarted activity open on the same page.
            actualPosition=positionCurrent
            startActivity(intent)
            finish()

        }
        //add Images
        myImageListEn = ArrayList()
        myImageListAr = ArrayList()

        myImageListEn.add(R.drawable.ob_en_01)
        myImageListEn.add(R.drawable.ob_en_02)
        myImageListEn.add(R.drawable.ob_en_03)
        myImageListEn.add(R.drawable.ob_en_04)
        myImageListEn.add(R.drawable.ob_en_05)
        myImageListEn.add(R.drawable.ob_en_06)
        myImageListEn.add(R.drawable.ob_en_07)

        myImageListAr.add(R.drawable.ob_ar_01)
        myImageListAr.add(R.drawable.ob_ar_02)
        myImageListAr.add(R.drawable.ob_ar_03)
        myImageListAr.add(R.drawable.ob_ar_04)
        myImageListAr.add(R.drawable.ob_ar_05)
        myImageListAr.add(R.drawable.ob_ar_06)
        myImageListAr.add(R.drawable.ob_ar_07)


        initComponent()



    }

    private fun initComponent() {
        adapterImageSlider =
            AdapterImageSlider(this,myImageListAr,myImageListEn)
        viewPager.adapter = adapterImageSlider
        // On a first launch actualPosition is 0, so the first image shows; after a language switch
        // from page 4 it is 4.
        viewPager.currentItem = actualPosition
        addBottomDots(layout_dots, adapterImageSlider.count, actualPosition)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(i: Int, v: Float, i1: Int) {
                // While swiping from page 2 toward page 3, i stays 2 until the scroll settles on
                // page 3, so the saved position is the page at the left edge.
                positionCurrent=i
            }

            override fun onPageSelected(i: Int) {
                addBottomDots(layout_dots, adapterImageSlider.count, i)
            }

            override fun onPageScrollStateChanged(i: Int) {

            }
        })
    }

    /**
     * getCount reads only the Arabic list while instantiateItem indexes whichever list matches the
     * current language, so both lists must have the same length (seven each here).
     */
    class AdapterImageSlider: PagerAdapter {

        private val act: Activity

        private var itemsAr: ArrayList<Int>? = null
        private var itemsEn: ArrayList<Int>? = null
        // constructor
        constructor(act: Activity, itemsAr: ArrayList<Int>?,itemsEn: ArrayList<Int>?)  {
            this.act = act
            this.itemsAr = itemsAr
            this.itemsEn = itemsEn
        }

        override fun getCount(): Int {
            return itemsAr!!.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            // The cast requires the root of item_slider_image to be a RelativeLayout; any other
            // root type throws here and in destroyItem.
            return view === `object` as RelativeLayout
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val items =  if(Utility.getIsAr()){
                itemsAr!!
            }else{
                itemsEn!!
            }
            // position runs from 0 to getCount() - 1, so it stays in range only while the two
            // lists are equal in length.
            val o = items[position]
            val inflater = act.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val v = inflater.inflate(R.layout.item_slider_image, container, false)
            val lyt_wrapper = v.findViewById<ImageView>(R.id.image)
            var image = o
            Utility.getInstance().getWidth(act as AppCompatActivity)
            Glide.with(act as FragmentActivity).load(image).into(lyt_wrapper)
            (container as ViewPager).addView(v)
            return v
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            (container as ViewPager).removeView(`object` as RelativeLayout)
        }

    }
    /**
     * Clears the container and recreates size dots of 35 by 35 pixels with 10-pixel margins, then
     * tints only the dot at current. current must be below size: with size 7 and current 3, the
     * fourth dot takes bottomBarColorEnable through SRC_ATOP.
     */
    private fun addBottomDots(layout_dots: LinearLayout, size: Int, current: Int) {
        val dots = arrayOfNulls<ImageView>(size)

        layout_dots.removeAllViews()
        for (i in 0 until size) {
            dots[i] = ImageView(this)
            val params =  LinearLayout.LayoutParams(ViewGroup.LayoutParams(35,35))
            params.setMargins(10, 10, 10, 10)
            dots[i]!!.layoutParams = params
            dots[i]!!.setImageResource(R.drawable.shape_circle)
            layout_dots.addView(dots[i])
        }

        // Skips tinting when size is 0, because dots[current] would then be out of bounds.
        if (dots.isNotEmpty()) {
            dots[current]!!.setColorFilter(
                ContextCompat.getColor(this, R.color.bottomBarColorEnable),
                PorterDuff.Mode.SRC_ATOP
            )
        }
    }

    companion object{
        private var actualPosition=0
        /**
         * Lets other code choose the page that the next initComponent opens on, since
         * actualPosition is read only there.
         */
        fun setActualPosition(position:Int){
            actualPosition=position
        }
    }
}
