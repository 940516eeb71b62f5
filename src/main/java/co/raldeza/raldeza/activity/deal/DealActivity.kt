/*
 * Hosts the deals screen: it picks an Arabic or English layout and shows a single OwnDealsFragment
 * page in a ViewPager whose tabs are hidden. The sort icons reorder the deals list held statically
 * in DealFragment and push it back through DealFragment.refreshData. The toolbar search item
 * toggles the filter panel. Back presses are routed through OwnDealsFragment's static step state,
 * so that fragment's statics must be set before the user can press back.
 */
package co.raldeza.raldeza.activity.deal

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.deal.fragment.DealFragment
import co.raldeza.raldeza.activity.deal.fragment.OwnDealsFragment
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility
import com.google.android.material.tabs.TabLayout
import io.swagger.client.model.RaldezaDealData
import java.util.Collections
import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

class DealActivity : AppCompatActivity() {
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager? = null
    lateinit var name: TextView
    lateinit var tips: TextView
    lateinit var sortName: ImageView
    lateinit var sortPrice: ImageView
    lateinit var filter: ConstraintLayout
    /**
     * Direction flags for the two sort icons; while a flag is true, the next click on its icon
     * produces a descending list.
     */
    var isAscPrice  = true
    var isAscName  = true

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tools.setSystemBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary))
        val isAr = Utility.getIsAr()
        // Both layouts must contain every id looked up below, because the results go into non-null
        // lateinit fields.
        setContentView(if (isAr!!) R.layout.deals_activity_ar else R.layout.deals_activity_en)
        name = findViewById(R.id.name)
        tips = findViewById(R.id.tips)
        tips.setVisibility(View.VISIBLE)
        val isAr1 = Utility.getIsAr()
        name.setText(if (isAr1!!) "تصميم عرض خاص بك" else "make your own offer")

        // showCustomDialog is reached through OwnDealsFragment's companion, so this handler needs
        // no reference to the fragment instance.
        tips.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                OwnDealsFragment.showCustomDialog()
            }
        })

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
         getSupportActionBar()!!.setTitle(null)
         getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        val drawable = resources.getDrawable(R.drawable.home_offer)
        getSupportActionBar()!!.setHomeAsUpIndicator(drawable)

        filter  = findViewById(R.id.filter)
        sortName = findViewById(R.id.sortName)
        sortPrice = findViewById(R.id.sortPrice)

        viewPager = findViewById(R.id.viewpager)
        setupViewPager(viewPager!!)
        tabLayout = findViewById(R.id.tabs)
        tabLayout!!.setupWithViewPager(viewPager)

        // The tabs stay linked to the pager through setupWithViewPager but are hidden, because the
        // pager holds only one page.
        tabLayout!!.setVisibility(View.GONE)

        viewPager?.addOnPageChangeListener(object: ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {
                // Invalidating the menu makes onCreateOptionsMenu run again, so the menu and
                // filter visibility follow the current page.
                ActivityCompat.invalidateOptionsMenu(this@DealActivity)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {

            }


        })


       // Both icons start in the "up" state with the flags true, matching the first-click trace in
       // the handlers below.
       sortPrice.setBackgroundResource(R.drawable.sort_price_up)
       isAscPrice = true   // low to hi
       sortName.setBackgroundResource(R.drawable.sort_name_up)
       isAscName = true  //A - Z

        // Each click sorts the shared list ascending by name and then sets the direction. On the
        // first click isAscName is true, so the list is reversed to Z–A, the flag becomes false
        // and the icon shows "down". On the second click the list stays A–Z and the icon returns
        // to "up".
        sortName.setOnClickListener{
            DealFragment.raldezaDealsList = StreamSupport.stream(
                DealFragment.raldezaDealsList).sorted(
                { before:RaldezaDealData, after:RaldezaDealData ->  before.name.compareTo(after.name)}
            ).collect(Collectors.toList<RaldezaDealData>())
            if(isAscName){
                Collections.reverse(DealFragment.raldezaDealsList)
                isAscName = false
                sortName.setBackgroundResource(R.drawable.sort_name_down)
            }else{
                sortName.setBackgroundResource(R.drawable.sort_name_up)
                isAscName = true
            }

            // The sorted list replaces DealFragment.raldezaDealsList before this call, so later
            // reads of that static see the new order.
            DealFragment.refreshData(DealFragment.raldezaDealsList!!)
        }

        // Works the same way as the name sort but compares price. The first click gives
        // high-to-low with the "down" icon, and the second gives low-to-high.
        sortPrice.setOnClickListener{
            DealFragment.raldezaDealsList = StreamSupport.stream(
                DealFragment.raldezaDealsList).sorted(
                { before:RaldezaDealData, after:RaldezaDealData ->  before.price.compareTo(after.price)}
            ).collect(Collectors.toList<RaldezaDealData>())
            if(isAscPrice){
                Collections.reverse(DealFragment.raldezaDealsList)
                isAscPrice = false
                sortPrice.setBackgroundResource(R.drawable.sort_price_down)
            }else{
                sortPrice.setBackgroundResource(R.drawable.sort_price_up)
                isAscPrice = true
            }

            DealFragment.refreshData(DealFragment.raldezaDealsList!!)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Page 0 gets icons tinted with colorIconsTints. Any other page gets the same menu without
        // tinting, and the filter panel is hidden.
        if(viewPager!!.currentItem == 0) {
            getMenuInflater().inflate(co.raldeza.raldeza.R.menu.menu_basic, menu)
            Tools.changeMenuIconColor(menu, getResources().getColor(co.raldeza.raldeza.R.color.colorIconsTints))
        }else{
            getMenuInflater().inflate(co.raldeza.raldeza.R.menu.menu_basic, menu)
            filter.setVisibility(View.GONE)
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.getItemId()) {
            android.R.id.home -> finish()
            co.raldeza.raldeza.R.id.action_search ->

                if(!DealFragment.raldezaDealsList!!.isEmpty() && DealFragment.raldezaDealsList!!.size > 0 && viewPager!!.currentItem == 0){
                    if(filter.visibility == View.VISIBLE){
                        filter.setVisibility(View.GONE)
                    } else {
                        filter.setVisibility(View.VISIBLE)
                    }
                }
        }
        // Home calls finish() but still falls through to the superclass result.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Adds exactly one page, titled in the active language, so index 0 is the only page the pager
     * can show.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = ViewPagerAdapter(getSupportFragmentManager())

        adapter.addFragment(
            OwnDealsFragment.newInstance(),
            if (Utility.getIsAr())
                "تقديم عرض"
            else
                "Make Your Own offer"
        )

        viewPager.adapter = adapter
    }

    /**
     * Fragments and titles are kept in parallel lists, so index i in both refers to the same page.
     * addFragment does not call notifyDataSetChanged, which is why setupViewPager adds pages
     * before attaching the adapter.
     */
    inner class ViewPagerAdapter(manager: FragmentManager) :
        FragmentPagerAdapter(manager) {
        private val mFragmentList = ArrayList<Fragment>()
        private val mFragmentTitleList = ArrayList<String>()

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }

        fun addFragment(fragment: Fragment, title: String) {
            mFragmentList.add(fragment)
            mFragmentTitleList.add(title)
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mFragmentTitleList[position]
        }
    }

    /**
     * If the result card is visible, the activity closes. Otherwise StepPosition 0 gives the
     * default back behaviour, and 1, 2 and 3 each move OwnDealsFragment back one step; step 2
     * rebuilds from carResultList. Any other value makes the press do nothing.
     */
    override fun onBackPressed() {
        if (OwnDealsFragment.cardResult.visibility == View.VISIBLE)
            this.finish()
        else {
            if (OwnDealsFragment.StepPosition == 0)
                super.onBackPressed()
            else if(OwnDealsFragment.StepPosition == 1){
                OwnDealsFragment.changeSteps0()
            }else if(OwnDealsFragment.StepPosition == 2){

                OwnDealsFragment.changeSteps( OwnDealsFragment.carResultList!!)
            }else if(OwnDealsFragment.StepPosition == 3){

                OwnDealsFragment.changeSteps3()
            }

        }

    }
}
