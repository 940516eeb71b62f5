/*
 * Shows a list of car makes read from stored JSON under "all_dist_brands" and lets the user step
 * through fixed price intervals before tapping a make. The makes are parsed with Gson, sorted, and
 * handed to NewCarsDistRecycleAdapter. The minus and plus buttons move the shared index position,
 * and setViewStepper turns that index into minValue and maxValue. The row click listener then
 * reads those two values to build the filter map passed to NewCarsPresenter.GetAllNewCars. The
 * interval maps and views must exist before setViewStepper(0) runs in onCreate.
 */
package co.raldeza.raldeza.activity.newCars

import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.adapter.NewCarsDistRecycleAdapter
import co.raldeza.raldeza.tools.MyComparatorByMakeName
import co.raldeza.raldeza.tools.RecyclerItemClickListener
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.CarMakeJsonData
import io.swagger.client.model.CarModelData
import io.swagger.client.model.ModelBodyData

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

@SuppressLint("NewApi", "ResourceType")
class NewCarsDistListActivity : AppCompatActivity(), BasicsViewInterface, newCarsViewInterface {
    /**
     * Stays null when the stored JSON parses to null; the sort and the adapter setup are then
     * skipped, and the recycler gets no adapter.
     */
    var dist_brands: List<CarMakeJsonData>? = null
    lateinit var recyclerView: RecyclerView
    private val animation_type = 1
    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var mdToast: MDToast

    lateinit var newCarsPresenter: NewCarsPresenter
    lateinit var floatingActionMinus: FloatingActionButton
    lateinit var floatingActionPlus: FloatingActionButton
    lateinit var interval: TextView
    lateinit var newCarsDistRecycleAdapter: NewCarsDistRecycleAdapter


    var minValue: Double = 0.toDouble()
    var maxValue: Double = 0.toDouble()

    /**
     * Index into intervalPosition, kept within 0..intervalList.size - 1 by the button listeners.
     */
    var position = 0

    /**
     * Keys in the same order as intervalList, so an index maps to a key, which maps to a label in
     * either map.
     */
    lateinit var intervalPosition: MutableList<String>
    lateinit var intervalList: LinkedHashMap<String, String>
    lateinit var intervalListAr: LinkedHashMap<String, String>

    /**
     * Precondition: position must be a valid index into intervalPosition. The key is split at "-",
     * so "5000-10000" gives minValue 5000.0 and maxValue 10000.0, while "1-1" gives 1.0 for both.
     */
    fun setViewStepper(position: Int) {
        var s: String? = null
        var ar = Utility.getIsAr()
        if (ar) {
            // When Utility.getIsAr() is true, the label comes from intervalListAr; both maps share
            // the same keys.
            s = intervalListAr[intervalPosition[position]]
            minValue = intervalPosition[position].split("-".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0].toDouble()
            maxValue = intervalPosition[position].split("-".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[1].toDouble()
        } else {
            s = intervalList[intervalPosition[position]]
            minValue = intervalPosition[position].split("-".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0].toDouble()
            maxValue = intervalPosition[position].split("-".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()[1].toDouble()
        }

        interval.text = s

        // Only the first index resets both buttons; the click listeners handle the other edge
        // themselves.
        if (position == 0) {
            floatingActionMinus.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#c6c6c6"));
            floatingActionMinus.isEnabled = false
            floatingActionPlus.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#ce4b63"));
            floatingActionPlus.setEnabled(true)
        }
    }

    fun showToast(msg: String) {
        mdToast = MDToast.makeText(this, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        mdToast.show()
    }

    override fun showProgressBar() {
        progress.show()
    }

    override fun hideProgressBar() {
        // The isShowing check makes a repeated hide call do nothing instead of dismissing twice.
        if (progress.isShowing)
            progress.dismiss()
    }

    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(this, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast.show()
    }

    fun displayAlertDialog(msg: String) {

    }

    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(this, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
        mdToast.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tools.setSystemBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary))
        var ar = Utility.getIsAr()
        setContentView(if (ar) R.layout.dist_list_activity_ar else R.layout.dist_list_activity_en)

        val json = Utility.getInstance().getDataByKey(this, "all_dist_brands", "")
        dist_brands = ArrayList()

        // An anonymous TypeToken subclass keeps the generic List<CarMakeJsonData> type for Gson at
        // runtime.
        val type = object : TypeToken<List<CarMakeJsonData>>() {

        }.type

        val gson = Gson()
        dist_brands = gson.fromJson(json, type)

        // Successive stable sorts: featured makes first, then higher order, then by make name
        if (dist_brands != null) dist_brands = StreamSupport.stream(dist_brands).sorted(object : Comparator<CarMakeJsonData> {
            // Applied first, so it only breaks ties left by the two later sorts.
            override fun compare(data: CarMakeJsonData, data1: CarMakeJsonData): Int {
                var name = MyComparatorByMakeName()
                return name.compare(data, data1)
            }
        }).sorted(object : Comparator<CarMakeJsonData> {
            override fun compare(data: CarMakeJsonData, data1: CarMakeJsonData): Int {
                // Arguments are reversed for descending order; for example, order 5 sorts before
                // order 3.
                return (data1.order).compareTo(data.order)
            }
        }).sorted(object : Comparator<CarMakeJsonData> {
            override fun compare(data: CarMakeJsonData, data1: CarMakeJsonData): Int {
                // Applied last, so it decides the final order: featured makes go first, and each
                // group keeps the order and name ordering from before.
                return (data1.isfeatured).compareTo(data.isfeatured)
            }
        }).collect(Collectors.toList())

        var list_back =findViewById<ImageView>(R.id.back_action_of_list_view)
        // Starts MainActivity with no intent flags and does not finish this activity.
        list_back.setOnClickListener {
            var intent = Intent(this, MainActivity::class.java)
            intent.flags=0
            startActivity(intent)
        }
        newCarsPresenter = NewCarsPresenter(this, this, this)
        progress = Utility.getInstance().ShowAlert(this)
        recyclerView = findViewById<RecyclerView>(R.id.recycle)
        recyclerView.layoutManager = LinearLayoutManager(this).apply {
            orientation = LinearLayoutManager.VERTICAL

        }
        floatingActionMinus =findViewById<View>(R.id.floating_action_minus) as FloatingActionButton
        floatingActionPlus =findViewById<View>(R.id.floating_action_plus) as FloatingActionButton
        interval =findViewById<View>(R.id.selected_interval) as TextView

        // "1-1" stands for all prices (no price filter)
        intervalList = LinkedHashMap()
        // Keys are "min-max" strings that setViewStepper parses, and insertion order sets stepper
        // order: index 0 is "1-1", and the last index is 12 for these 13 entries.
        intervalList["1-1"] = "All prices"
        intervalList["1000-5000"] = "KD 1,000 - KD 5,000"
        intervalList["5000-10000"] = "KD 5,000 - KD 10,000"
        intervalList["10000-15000"] = "KD 10,000 - KD 15,000"
        intervalList["15000-20000"] = "KD 15,000 - KD 20,000"
        intervalList["20000-30000"] = "KD 20,000 - KD 30,000"
        intervalList["30000-40000"] = "KD 30,000 - KD 40,000"
        intervalList["40000-50000"] = "KD 40,000 - KD 50,000"
        intervalList["50000-80000"] = "KD 50,000 - KD 80,000"
        intervalList["80000-100000"] = "KD 80,000 - KD 100,000"
        intervalList["110000-140000"] = "KD 110,000 - KD 140,000"
        intervalList["140000-170000"] = "KD 140,000 - KD 170,000"
        intervalList["170000-200000"] = "KD 170,000 - KD 200,000"


        intervalListAr = LinkedHashMap()

        intervalListAr["1-1"] = "كل الأسعار"
        intervalListAr["1000-5000"] = "دك 1,000 - دك 5,000"
        intervalListAr["5000-10000"] = "دك 5,000 - دك 10,000"
        intervalListAr["10000-15000"] = "دك 10,000 - دك 15,000"
        intervalListAr["15000-20000"] = "دك 15,000 - دك 20,000"
        intervalListAr["20000-30000"] = "دك 20,000 - دك 30,000"
        intervalListAr["30000-40000"] = "دك 30,000 - دك 40,000"
        intervalListAr["40000-50000"] = "دك 40,000 - دك 50,000"
        intervalListAr["50000-80000"] = "دك 50,000 - دك 80,000"
        intervalListAr["80000-100000"] = "دك 80,000 - دك 100,000"
        intervalListAr["110000-140000"] = "دك 110,000 - دك 140,000"
        intervalListAr["140000-170000"] = "دك 140,000 - دك 170,000"
        intervalListAr["170000-200000"] = "دك 170,000 - دك 200,000"

        intervalPosition = ArrayList()
        // LinkedHashMap iteration follows insertion order, so intervalPosition lists the keys in
        // the same order as they were added.
        for ((key, value) in intervalList) {
            intervalPosition.add(key)
        }


        // Sets the first label, minValue and maxValue, and the initial button states before any
        // click can happen.
        setViewStepper(0)


        val toolbar =findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.title = null
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val draw = resources.getDrawable(R.drawable.ic_arrow_back_black_24dp)
        draw.setColorFilter(resources.getColor(R.color.colorIconsTints), PorterDuff.Mode.SRC_ATOP)
        supportActionBar!!.setHomeAsUpIndicator(draw)


        if (dist_brands != null) {
            // The same list object backs the adapter and the click lookup, so row indices match
            // dist_brands indices.
            newCarsDistRecycleAdapter = NewCarsDistRecycleAdapter(this, dist_brands!!, null, animation_type)
            recyclerView.adapter = newCarsDistRecycleAdapter
        }

        // Moving down always leaves room to move up again, so plus is re-enabled first. Going from
        // index 1 to 0 disables minus.
        floatingActionMinus.setOnClickListener {
            floatingActionPlus.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#ce4b63"));
            floatingActionPlus.setEnabled(true)

            if (position > 0) {
                setViewStepper(--position)
                if (position == 0) {
                    floatingActionMinus.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#c6c6c6"));
                    floatingActionMinus.isEnabled = false
                }

            }
        }


        floatingActionPlus.setOnClickListener {
            floatingActionMinus.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#ce4b63"));
            floatingActionMinus.setEnabled(true)
            // With 13 entries, the last valid index is 12; reaching it disables plus, and at 12
            // further taps only re-enable minus.
            if (position < intervalList.size - 1) {
                setViewStepper(++position)
                if (position == intervalList.size - 1) {
                    floatingActionPlus.backgroundTintList = ColorStateList.valueOf(Color.parseColor("#c6c6c6"));
                    floatingActionPlus.isEnabled = false

                }
            }

        }


        // The lambda's position is the tapped row index and shadows the stepper field of the same
        // name.
        recyclerView.addOnItemTouchListener(RecyclerItemClickListener(this,RecyclerItemClickListener.OnItemClickListener { _, position ->

            var mExtras = java.util.LinkedHashMap<String, String>()

            mExtras["ShowFullData"] = "true"
            mExtras["Make"] = dist_brands!![position].id
            // The "1-1" interval makes both bounds 1.0, so no price extras are sent. For
            // "5000-10000", StartPrice is "5000" and EndPrice is "10000".
            if (minValue != 1.0 && maxValue != 1.0) {
                mExtras["StartPrice"] = minValue.toInt().toString()

                mExtras["EndPrice"] = maxValue.toInt().toString()
            }
            newCarsPresenter.GetAllNewCars(mExtras)
        }))

    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_basic, menu)
        Tools.changeMenuIconColor(menu, resources.getColor(R.color.colorIconsTints))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen; the call still falls through to the
        // superclass.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun loadDataModelByMake(data: List<CarModelData>) {



    }

    override fun showEmptyList() {
        var ar=Utility.getIsAr()
        // The warning layout is chosen the same way as the activity layout, and its close button
        // only dismisses the dialog.
        val dialog = Utility.getInstance().showCustomDialog(this,if(ar) R.layout.dialog_warning_ar else R.layout.dialog_warning)
        (dialog.findViewById<View>(R.id.bt_close) as AppCompatButton).setOnClickListener { dialog.dismiss() }
        dialog.show()
        val layoutParams = WindowManager.LayoutParams()
        // After show(), the window's current attributes are copied, and only width and height are
        // replaced with WRAP_CONTENT before being set back.
        layoutParams.copyFrom(dialog.window!!.attributes)
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = layoutParams
    }

    override fun loadDataModelBody(data: List<ModelBodyData>) {

    }

}
