package co.raldeza.raldeza.activity.compare

import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.adapter.CompareNewCarsDetailsRecycleAdapter
import co.raldeza.raldeza.tools.RatingBarVectorFix
import co.raldeza.raldeza.tools.Utility
import com.valdesekamdem.library.mdtoast.MDToast
import io.swagger.client.model.CompareCustomModel
import io.swagger.client.model.CustomNewCarData

class compareActivity : AppCompatActivity(), BasicsViewInterface {

    lateinit var mdToast: MDToast
    lateinit var progress : Utility.TransparentProgressDialog




    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_basic, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Home finishes the activity but still passes the item on to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


    /**
     * progress must be initialised before this is called.
     */
    override fun showProgressBar() {
        progress.show()

    }

    /**
     * Dismissing only while showing makes this safe to call more than once.
     */
    override fun hideProgressBar() {
        if (progress.isShowing) {
            progress.dismiss()
        }
    }

    /**
     * Appactivity must be assigned before any toast is shown, or this throws. Each call replaces
     * mdToast, so only the latest toast is kept.
     */
    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(
                Appactivity,
                msg,
                MDToast.LENGTH_LONG,
                MDToast.TYPE_ERROR
        )
        mdToast.show()
    }

    fun showToast(msg: String) {

        mdToast = MDToast.makeText(
                Appactivity,
                msg,
                MDToast.LENGTH_LONG,
                MDToast.TYPE_SUCCESS
        )
        mdToast.show()
    }

    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(
                Appactivity,
                msg,
                MDToast.LENGTH_LONG,
                MDToast.TYPE_WARNING
        )
        mdToast.show()
    }

    fun displayAlertDialog(msg: String) {

    }

    /**
     * These fields belong to the class, not to one activity, so they keep their values across
     * instances until reassigned; each lateinit throws if read before it is set.
     */
    companion object {

        var cars1DetailsSelected: CustomNewCarData? = null
        var cars2DetailsSelected: CustomNewCarData? = null
        lateinit var cars1 : ImageView
        lateinit var cars2 : ImageView
        lateinit var addCars1 : ImageView
        lateinit var addCars2 : ImageView
        lateinit var priceCars1 : TextView
        lateinit var priceCars2 : TextView
        lateinit var titleValue1: TextView
        lateinit var titleValue2: TextView
        lateinit var reviewValuesCar1 : TextView
        lateinit var reviewValuesCar2 : TextView
        lateinit var interested1 : TextView
        lateinit var interested2 : TextView
        lateinit var adapter: CompareNewCarsDetailsRecycleAdapter
        lateinit var materialRatingBarCar1 : RatingBarVectorFix
        lateinit var materialRatingBarCar2 : RatingBarVectorFix
        lateinit var path : String


        lateinit var listAr:MutableList<String>
        lateinit var listEn:MutableList<String>

        lateinit var listMainFact : MutableList<CompareCustomModel>
        lateinit var listInterior : MutableList<CompareCustomModel>
        lateinit var listExterior : MutableList<CompareCustomModel>
        lateinit var listEngine  : MutableList<CompareCustomModel>
        lateinit var listFuel  : MutableList<CompareCustomModel>
        lateinit var listParking  : MutableList<CompareCustomModel>

        lateinit var topValueLyn : CardView
        lateinit var recycle : RecyclerView
        lateinit var Appactivity: AppCompatActivity

    }


    /**
     * Clearing both selections here and in Utility means the next comparison starts with no cars
     * picked, since companion fields outlive this instance.
     */
    override fun onDestroy() {
        super.onDestroy()
        cars1DetailsSelected = null
        cars2DetailsSelected = null
        Utility.setCars1(null)
        Utility.setCars2(null)
    }



}
