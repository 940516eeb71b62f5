/*
 * Shows the deals passed in as a JSON array in the "deals" intent extra as a vertical list, sorted
 * by ascending price at first. The name and price icons each toggle their own sort direction. A
 * click re-sorts the shared list, flips that key's flag and icon, and attaches a new adapter. A
 * toolbar menu item shows or hides the filter panel. When the screen is destroyed, the adapter's
 * shared selected position is reset.
 */
package co.raldeza.raldeza.activity.deal

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.adapter.DealsDetailsRecycleAdapter
import co.raldeza.raldeza.tools.Tools
import com.google.gson.Gson
import io.swagger.client.model.RaldezaDealData
import java.util.Collections

class DealsDetails : AppCompatActivity() {
    /**
     * Passed to every adapter built after a sort click; the first adapter, built in onCreate, gets
     * 0 instead.
     */
    private val animation_type = 1
    lateinit var recyclerView : RecyclerView
    lateinit var dealsDetailsRecycleAdapter: DealsDetailsRecycleAdapter
    /**
     * Holds the deals in their current display order; each sort click replaces it with a newly
     * sorted list.
     */
    var raldezaDealsList : MutableList<RaldezaDealData>? = null
    lateinit var filter : ConstraintLayout
    lateinit var sortPrice : ImageView
    lateinit var sortName : ImageView
    /**
     * Each flag is true while the list shows its key in ascending order, and decides whether the
     * next click on that icon reverses the fresh ascending sort.
     */
    var isAscPrice =true
    var isAscName = true
    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tools.setSystemBarColor(
            this,
            ContextCompat.getColor(this, R.color.colorPrimary)
        )
        setContentView(R.layout.deals_details)
        val backFab = findViewById<ImageView>(R.id.backFab)



        // Starts MainActivity with no launch flags and leaves this activity in place, unlike the
        // toolbar home button, which finishes it.
        backFab.setOnClickListener {
            val intent = Intent(this@DealsDetails, MainActivity::class.java)
            intent.flags =0
            startActivity(intent)
        }

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        //enable toolbar back button
        supportActionBar!!.title=null

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The arrow is tinted with SRC_ATOP so it takes the icon tint colour before it becomes the
        // up indicator.
        val upArrow =
            resources.getDrawable(R.drawable.ic_arrow_back_black_24dp)
        upArrow.setColorFilter(
            resources.getColor(R.color.colorIconsTints),
            PorterDuff.Mode.SRC_ATOP
        )
        supportActionBar!!.setHomeAsUpIndicator(upArrow)


        recyclerView = findViewById<RecyclerView>(R.id.recycle)
        val layoutManager =  LinearLayoutManager(this)
        layoutManager.orientation =RecyclerView.VERTICAL
        recyclerView.layoutManager =layoutManager

        filter  = findViewById<ConstraintLayout>(R.id.filter)
        sortName = findViewById<ImageView>(R.id.sortName)
        sortPrice = findViewById<ImageView>(R.id.sortPrice)
        // Every deal in the extra must have a non-null price for this sort. The list starts in
        // ascending price order, which matches the up icons and both true flags set below.
        val deals = intent.getStringExtra("deals")
        raldezaDealsList = Gson().fromJson<Array<RaldezaDealData>>(
            deals,
            Array<RaldezaDealData>::class.java
        ).toMutableList().sortedWith(Comparator<RaldezaDealData> {s1, s2 ->s1.price!!.compareTo(s2.price!!) }).toMutableList()

        sortPrice.setBackgroundResource(R.drawable.sort_price_up)
        isAscPrice=true
        sortName.setBackgroundResource(R.drawable.sort_name_up)
        isAscName=true

        if(raldezaDealsList !=null)
        {

            dealsDetailsRecycleAdapter = DealsDetailsRecycleAdapter(this,raldezaDealsList!!,null,0)
            recyclerView.adapter=dealsDetailsRecycleAdapter
        }

        sortName.setOnClickListener {
            // Each click sorts by name ascending, then reverses the list if the flag is true.
            // Starting from A, C, B, the first click gives C, B, A with the down icon, and the
            // second gives A, B, C with the up icon. Both keys sort the same list, so a name sort
            // drops the earlier price order.
            raldezaDealsList = raldezaDealsList!!.sortedWith(Comparator{ z1, z2 -> z1.name.compareTo(z2.name)}).toMutableList()
            if(isAscName)
            {
                Collections.reverse(raldezaDealsList)
                isAscName=false
                sortName.setBackgroundResource(R.drawable.sort_name_down)
            }
            else
            {
                sortName.setBackgroundResource(R.drawable.sort_name_up)
                isAscName=true

            }
            // Detaching the adapter and attaching a new one rebuilds every row instead of updating
            // the old adapter in place.
            recyclerView.adapter = null

            dealsDetailsRecycleAdapter = DealsDetailsRecycleAdapter(this,raldezaDealsList!!,null,animation_type)
            recyclerView.adapter=dealsDetailsRecycleAdapter

        }

        sortPrice.setOnClickListener {
            // Works the same way as the name toggle, keyed on price. Prices 5, 20, 10 become 20,
            // 10, 5 on the first click, because the list already starts in ascending order.
            raldezaDealsList = raldezaDealsList!!.sortedWith(Comparator<RaldezaDealData> {s1, s2 ->s1.price!!.compareTo(s2.price!!) }).toMutableList()
            if(isAscPrice)
            {
                Collections.reverse(raldezaDealsList)
                isAscPrice=false
                sortPrice.setBackgroundResource(R.drawable.sort_price_down)
            }
            else
            {
                sortPrice.setBackgroundResource(R.drawable.sort_price_up)
                isAscPrice=true

            }
            recyclerView.adapter = null

            dealsDetailsRecycleAdapter = DealsDetailsRecycleAdapter(this,raldezaDealsList!!,null,animation_type)
            recyclerView.adapter=dealsDetailsRecycleAdapter

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // posColorSelected is held on the adapter class, not on an instance, so resetting it to -1
        // here keeps a selection from carrying over to the next screen that uses the adapter.
        DealsDetailsRecycleAdapter.posColorSelected = -1

    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_filter_sort, menu)
        Tools.changeMenuIconColor(menu, resources.getColor(R.color.colorIconsTints))
        return true
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        else if(item.itemId == R.id.action_filter)
        {
            // The filter panel switches between shown and gone only when there is at least one
            // deal.
            if(raldezaDealsList!!.size >0)
            {
                if(filter.visibility ==View.VISIBLE)
                {
                    filter.visibility=View.GONE

                }
                else
                {
                    filter.visibility=View.VISIBLE

                }
            }
        }
        // The superclass result is returned for every item, including after finish.
        return super.onOptionsItemSelected(item)

    }


}
