/*
 * Shows every stored offer as a vertical list with descriptions. The offers come from a JSON
 * string saved under "all_offers", not from the launching intent. The layout is chosen by the
 * Arabic flag from Utility. The back icon opens MainActivity, while the toolbar home button closes
 * this screen.
 */
package co.raldeza.raldeza.activity.deal

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.adapter.OffersWithDescListRecycleAdapter
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.swagger.client.model.OffersType

class OffersDetailsActivity : AppCompatActivity() {
  lateinit var recyclerView : RecyclerView
    lateinit var offersWithDescListRecycleAdapter: OffersWithDescListRecycleAdapter
    var listOffers : List<OffersType>? =null

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tools.setSystemBarColor(
            this,
            ContextCompat.getColor(this, R.color.colorPrimary)
        )
        // Both layouts must contain backFab, toolbar and recycle, because those ids are looked up
        // whichever layout is set.
        var isAr: Boolean = Utility.getIsAr()
        setContentView(if (isAr) R.layout.offers_details_activitiy_ar else R.layout.offers_details_activitiy_en)
        val backFab = findViewById<ImageView>(R.id.backFab)
        backFab.setOnClickListener {
            // Starts MainActivity with no launch flags and does not finish this activity.
            val intent = Intent(this@OffersDetailsActivity, MainActivity::class.java)
            intent.flags =0
            startActivity(intent)
        }
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        //enable toolbar back button
        supportActionBar!!.title=null

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val upArrow =
            resources.getDrawable(R.drawable.ic_arrow_back_black_24dp)
        upArrow.setColorFilter(
            resources.getColor(R.color.colorIconsTints),
            PorterDuff.Mode.SRC_ATOP
        )
        supportActionBar!!.setHomeAsUpIndicator(upArrow)

        recyclerView = findViewById<RecyclerView>(R.id.recycle)
        val layoutManager =  LinearLayoutManager(this)
        layoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.layoutManager =layoutManager

        val offerList =  Utility.getInstance().getDataByKey(this,"all_offers","")
        // Starts as an empty list, so an empty stored string leaves it empty, no adapter is
        // attached and no rows appear.
        listOffers =  ArrayList()
         if(offerList.length !=0)
         {
             // The TypeToken gives Gson the full List<OffersType> type, which a plain class
             // literal cannot carry because generic types are erased.
             listOffers= Gson().fromJson<List<OffersType>>(
                 offerList, object : TypeToken<List<OffersType?>?>() {}.type
             )
             // The parse result is checked before it is passed to the adapter as a non-null list.
             if(listOffers !=null)
             {
                 offersWithDescListRecycleAdapter = OffersWithDescListRecycleAdapter(this,listOffers!!,true,null)
                 recyclerView!!.adapter = offersWithDescListRecycleAdapter
             }

         }

    }



    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_basic, menu)
        Tools.changeMenuIconColor(menu, resources.getColor(R.color.colorIconsTints))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Closes this screen and returns to the one that launched it, unlike the back icon,
            // which opens a new MainActivity.
            finish()
        }
        return super.onOptionsItemSelected(item)

    }

}
