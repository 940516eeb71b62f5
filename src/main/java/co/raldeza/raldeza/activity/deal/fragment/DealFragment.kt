/*
 * Shows a list of deals with one row per car model, and opens a details screen with every deal of
 * the model the user taps. The fragment builds the list and a DealsPresenter, then asks the
 * presenter to fetch deals. The presenter's success callback calls the companion's loadDeals,
 * which groups, sorts and binds the data. The list view, adapter, activity and grouped map live in
 * the companion object, so all instances share them, and onViewCreated must set them before
 * loadDeals or the click handler runs.
 */
package co.raldeza.raldeza.activity.deal.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.deal.DealsDetails
import co.raldeza.raldeza.adapter.DealsRecycleAdapter
import co.raldeza.raldeza.tools.RecyclerItemClickListener
import co.raldeza.raldeza.tools.Utility

import com.google.gson.Gson
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.RaldezaDealData

import java.util.Comparator

import java8.util.function.Function
import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

class DealFragment : Fragment(), BasicsViewInterface {

    lateinit var dealsPresenter: DealsPresenter
    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var mdToast: MDToast

    fun showToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        mdToast.show()
    }

    override fun showProgressBar() {
        progress!!.show()
    }


    override fun hideProgressBar() {
        // The isShowing guard means a call while the dialog is already closed does nothing.
        if (progress!!.isShowing) progress!!.dismiss()
    }

    fun displayAlertDialog(msg: String) {
    }

    /**
     * The presenter calls this for failed requests and for out-of-stock purchases, and it passes
     * text that is already in Arabic or English.
     */
    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast.show()
    }

    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
        mdToast.show()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.deals_fragment_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // progress must be set before GetAllRaldezaDeal below, because showProgressBar calls
        // show() on this lateinit property and would throw if it were unset.
        progress = Utility.getInstance().ShowAlert(activity)
        // This is stored in the companion before the fetch starts, because loadDeals builds its
        // adapter with this activity.
        appActivity = activity as AppCompatActivity

        dealsPresenter = DealsPresenter(this, activity!!)
        // The companion's recyclerView must be assigned before GetAllRaldezaDeal, since the
        // response handler binds the adapter to it.
        recyclerView = view.findViewById<RecyclerView>(R.id.recycle)
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = linearLayoutManager

        dealsPresenter!!.GetAllRaldezaDeal()

        recyclerView.addOnItemTouchListener(
            RecyclerItemClickListener(
                appActivity,
                object : RecyclerItemClickListener.OnItemClickListener {
                    // position indexes raldezaDealsList, which holds one deal per model. That
                    // deal's modelID picks the whole group from listGrouppedMapped, so the details
                    // screen gets every deal of the model as JSON under the key deals. For
                    // example, with model A at prices 50 and 40 and model B at 30, tapping
                    // position 0 (B's deal at 30) sends only B's single deal.
                    override fun onItemClick(v: View, position: Int) {
                        val intent = Intent(appActivity, DealsDetails::class.java)
                        val gson = Gson()
                        intent.putExtra(
                            "deals",
                            gson.toJson(listGrouppedMapped[raldezaDealsList!![position].car.modelID]!!)
                        )
                        startActivity(intent)
                    }
                })
        )

    }


    companion object {

        private var animationType = 1
        lateinit var fragment: DealFragment
        lateinit var recyclerView: RecyclerView
        lateinit var dealsRecycleAdapter: DealsRecycleAdapter
        var raldezaDealsList: List<RaldezaDealData>? = null
        var raldezaDealsListAll: List<RaldezaDealData>? = null

        lateinit var listGrouppedMapped: Map<String, List<RaldezaDealData>>
        lateinit var appActivity: AppCompatActivity

        // Groups the deals by car model and keeps the cheapest deal of each model, sorted by price.
        fun loadDeals(data: List<RaldezaDealData>) {
            raldezaDealsList = data
            // The first pass sorts all deals by ascending price, since the comparator compares its
            // first argument's price to the second's; a null price throws.
            val s = StreamSupport.stream(raldezaDealsList)
            val tripComparator =
                Comparator<RaldezaDealData> { trip2, trip1 -> trip2.price!!.compareTo(trip1.price!!) }
            raldezaDealsList = s.sorted(tripComparator).collect(Collectors.toList())
            raldezaDealsListAll = data

            // Grouping the sorted stream keeps each group in price order, but the order of the
            // keys is not a price order, which is why there is a final sort.
            listGrouppedMapped = StreamSupport.stream(raldezaDealsList).collect(
                Collectors.groupingBy(Function { RaldezaDealData -> RaldezaDealData.car.modelID })
            )
            raldezaDealsList = ArrayList()
            raldezaDealsListAll = ArrayList()
            // Every group has at least one deal, because groupingBy only creates a key for a deal
            // it has seen, so result[0] is the cheapest deal of that model.
            for (item in listGrouppedMapped.keys) {
                val s = StreamSupport.stream(listGrouppedMapped[item])
                val tripComparator =
                    Comparator<RaldezaDealData> { trip2, trip1 -> trip2.price!!.compareTo(trip1.price!!) }
                val result = s.sorted(tripComparator).collect(Collectors.toList())
                (raldezaDealsList as MutableList<RaldezaDealData>?)!!.add(
                    result!![0]
                )
                (raldezaDealsListAll as MutableList<RaldezaDealData>?)!!.add(
                    result[0]
                )
            }
            // This sorts the per-model cheapest deals by price, using the comparator from the
            // first pass. For example, cheapest prices 40, 30 and 55 display as 30, 40, 55.
            raldezaDealsList =
                (StreamSupport.stream(raldezaDealsList).sorted(tripComparator)
                    .collect(
                        Collectors.toList()
                    ))
            // From here on both fields refer to the same list object.
            raldezaDealsListAll = raldezaDealsList!!
            if (raldezaDealsList != null) {
                dealsRecycleAdapter = DealsRecycleAdapter(
                    appActivity,
                    raldezaDealsList!!,
                    null,
                    animationType
                )
                recyclerView.adapter = dealsRecycleAdapter
            }
        }

        /**
         * This binds the given list without grouping it. Later taps index this list, so each
         * deal's modelID must already be a key in listGrouppedMapped from an earlier loadDeals.
         */
        fun refreshData(data: List<RaldezaDealData>) {
            raldezaDealsList = data
            dealsRecycleAdapter = DealsRecycleAdapter(appActivity, data, null, animationType)
            recyclerView.adapter = dealsRecycleAdapter
        }

    }
}
