package co.raldeza.raldeza.activity.compare

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.adapter.CompareNewCarsDetailsRecycleAdapter
import co.raldeza.raldeza.tools.RatingBarVectorFix
import co.raldeza.raldeza.tools.Utility
import com.valdesekamdem.library.mdtoast.MDToast
import io.swagger.client.model.CompareCustomModel
import io.swagger.client.model.CustomNewCarData
import android.widget.ImageView
import android.widget.TextView

class compareFragment : Fragment(), BasicsViewInterface {


    override fun showProgressBar() {
        progress!!.show()
    }

    override fun hideProgressBar() {
        // Dismisses only while showing, so calling hide twice or before show does nothing.
        if (progress!!.isShowing()) progress!!.dismiss()
    }

    /**
     * Must be assigned before showProgressBar or hideProgressBar runs, or access throws.
     */
    lateinit var progress: Utility.TransparentProgressDialog

    lateinit var mdToast: MDToast

    override fun displayError(msg: String) {
        // Each error replaces the previous toast reference.
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast?.show()

    }


    /**
     * Companion members are shared by every instance of this fragment and stay set after the
     * fragment is gone, so each new instance sees what the last one stored.
     */
    companion object {
        var cars1DetailsSelected: CustomNewCarData? = null
        var cars2DetailsSelected: CustomNewCarData? = null
        lateinit var cars1: ImageView
        lateinit var cars2: ImageView
        lateinit var reviewValuesCar1: TextView
        lateinit var reviewValuesCar2: TextView
        lateinit var materialRatingBarCar1: RatingBarVectorFix
        lateinit var materialRatingBarCar2: RatingBarVectorFix
        lateinit var interested1: TextView
        lateinit var interested2: TextView
        lateinit var titleValue1: TextView
        lateinit var titleValue2: TextView
        lateinit var recycle: RecyclerView
        lateinit var addCars1: ImageView
        lateinit var addCars2: ImageView
        lateinit var topValueLyn: CardView
        lateinit var priceCars1: TextView
        lateinit var priceCars2: TextView
        lateinit var fragment: compareFragment
        lateinit var path: String
        lateinit var listEn: List<String>
        lateinit var listAr: List<String>
        lateinit var adapter: CompareNewCarsDetailsRecycleAdapter
        // list data to add them to adapter :(
        lateinit var listMainFact: List<CompareCustomModel>
        lateinit var listExterior: List<CompareCustomModel>
        lateinit var listInterior: List<CompareCustomModel>
        lateinit var listParking: List<CompareCustomModel>
        lateinit var listIntertainment: List<CompareCustomModel>
        lateinit var listEngine: List<CompareCustomModel>
        lateinit var listFuel: List<CompareCustomModel>
        lateinit var Appactivity:AppCompatActivity

    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Only the two selections are reset here, so a later instance starts with no car chosen
        // while the view fields keep their last values.
        cars1DetailsSelected=null
        cars2DetailsSelected=null
    }



}
