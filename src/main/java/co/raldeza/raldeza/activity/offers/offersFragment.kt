/*
 * Shows offered new cars in a vertical list. onViewCreated builds the presenter and asks it for
 * cars with ShowFullData and IsOffer set, and the presenter answers through loadData or
 * showEmptyList. Tapping a row fetches that car's full details by id and opens NewCarsDetails with
 * the details serialized as JSON. Both requests share one progress dialog, created in
 * onViewCreated before any request starts.
 */
package co.raldeza.raldeza.activity.offers

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.newCarsList.NewCarsDetails
import co.raldeza.raldeza.adapter.OffersRecycleAdapter
import co.raldeza.raldeza.tools.RecyclerItemClickListener
import co.raldeza.raldeza.tools.Utility

import com.android.volley.Response
import com.google.gson.Gson
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.api.MobileApi
import io.swagger.client.model.CustomNewCarData

class offersFragment : Fragment() , BasicsViewInterface, offerViewInterface {


    /**
     * Created in onViewCreated, with this fragment acting as both the progress/error view and the
     * data view.
     */
    lateinit var offersPresenter: OffersPresenter
    /**
     * Passed unchanged to OffersRecycleAdapter each time loadData builds a new adapter.
     */
    val animation_type = 1
    lateinit var recyclerView: RecyclerView
    lateinit var offersRecycleAdapter: OffersRecycleAdapter
    lateinit var mdToast: MDToast
    lateinit var progress: Utility.TransparentProgressDialog


    /**
     * Holds the same filtered list the adapter displays, so a tapped row position indexes straight
     * into it.
     */
    lateinit var offersFilter: List<CustomNewCarData>

    companion object {
        lateinit var fragment: offersFragment

        // Each call replaces the stored instance, so fragment always refers to the most recently
        // created one.
        fun newInstance(): offersFragment {
            fragment = offersFragment()
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.offers_fragment, container, false)
    }

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Must run before either request begins, because showProgressBar and hideProgressBar both
        // use this dialog.
        progress = Utility.getInstance().ShowAlert(activity)


        recyclerView = view.findViewById(R.id.recycle)
        offersPresenter = OffersPresenter(this, this, activity!!)

        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager

        // Row taps are detected from touch events on the RecyclerView itself rather than inside
        // the adapter.
        recyclerView.addOnItemTouchListener(RecyclerItemClickListener(activity, object : RecyclerItemClickListener.OnItemClickListener {

            override fun onItemClick(view: View, position: Int) {
                val mobileApi = MobileApi()
                showProgressBar()
                // Requires loadData to have run, so that offersFilter holds the rows currently on
                // screen.
                mobileApi.carGetNewCarDetails(offersFilter[position].id,
                        Response.Listener { data ->
                            hideProgressBar()
                            // The dialog is hidden first in every case; navigation is skipped if
                            // the fragment was removed while the request was running.
                            if (!isAdded) return@Listener
                            if (data != null) {
                                // A response without an id is handled like a failed request and
                                // only shows the error toast.
                                if (data.id != null) {
                                    val intent = Intent(activity, NewCarsDetails::class.java)
                                    // NewCarsDetails receives the car as a JSON string plus string
                                    // flags marking it as an offer opened from a list.
                                    intent.putExtra("customNewCarData", Gson().toJson(data))
                                    intent.putExtra("isOffer", "true")
                                    intent.putExtra("from", "list")
                                    intent.putExtra("origin", "offer")
                                    startActivity(intent)

                                } else displayError(if (Utility.getIsAr()) getString(R.string.wrong_ar) else getString(R.string.wrong_en))
                            } else displayError(if (Utility.getIsAr()) getString(R.string.wrong_ar) else getString(R.string.wrong_en))
                        },
                        Response.ErrorListener {
                            // When detached, only the dialog is dismissed, because getString needs
                            // an attached fragment.
                            if (!isAdded) {
                                hideProgressBar()
                                return@ErrorListener
                            }
                            displayError(if (Utility.getIsAr()) getString(R.string.wrong_ar) else getString(R.string.wrong_en))
                            hideProgressBar()
                        }
                )

            }
        }))

        // An insertion-ordered map of query filters, which the presenter forwards unchanged to
        // carGetAllNewCars.
        val params = LinkedHashMap<String, String>()
        params["ShowFullData"] = "true"
        params["IsOffer"] = "true"

        offersPresenter.GetAllNewCars(params)

    }

    override fun loadData(data: List<CustomNewCarData>) {
        // keep only offers with a non-negative price
        this.offersFilter = data.filter { it.price >= 0 }
        // Returns without building an adapter if the fragment has detached. For example, prices
        // 500, -1 and 0 keep 500 and 0, so row 1 maps to the car priced 0.
        offersRecycleAdapter = OffersRecycleAdapter(activity ?: return, offersFilter, null, animation_type)
        recyclerView.adapter = offersRecycleAdapter
    }

    override fun showEmptyList() {
        if (activity == null) return
        // Picks the Arabic or the default warning layout; the OK button only dismisses the dialog.
        val alertDialogMyPets = Utility.getInstance().showCustomDialog(activity,if(Utility.getIsAr()) R.layout.dialog_warning_ar else R.layout.dialog_warning)
        val button = alertDialogMyPets.findViewById<View>(R.id.okButton) as AppCompatButton
        button.setOnClickListener {
            alertDialogMyPets.dismiss()
        }
        alertDialogMyPets.show()
        // Starts from the shown dialog's current window attributes and changes only width and
        // height to wrap content, so the dialog sizes to its layout.
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(alertDialogMyPets.window!!.attributes)
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        alertDialogMyPets.window!!.attributes = lp

    }

    fun showToast(msg: String) {
        // A long, success-styled toast; mdToast keeps the latest toast shown by any of these
        // helpers.
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        mdToast.show()

    }

    override fun showProgressBar() {
        progress.show()
    }

    override fun hideProgressBar() {
        // Checking isShowing lets every callback path call this, even when the dialog is already
        // closed.
        if (progress.isShowing)
            progress.dismiss()
    }

    override fun displayError(msg: String) {
        // Errors that arrive after the fragment detaches are dropped, since there is no activity
        // to build the toast with.
        if (activity == null) return
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast.show()
    }

    fun showWrongToast(msg: String) {
        // Same as displayError but warning-styled, and it has no check that the fragment is still
        // attached.
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
        mdToast.show()
    }

    fun displayAlertDialog(msg: String) {
    }

}
