/*
 * Shows a list of car reviews fetched through ReviewsPresenter and lets the user filter them by
 * car make. The presenter calls back into this fragment through loadDataCarReviews, showEmptyList,
 * the progress methods and displayError. loadDataCarReviews keeps the full list in dataListAll and
 * the shown list in dataList, and derives the distinct makes for a horizontal selector. Tapping a
 * make rebuilds the review adapter from a filtered dataList, with the choice tracked by the shared
 * positionMake index. Tapping a review opens NewsDetailsActivity with that review as JSON.
 */
package co.raldeza.raldeza.activity.reviews

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.adapter.FinalResultCarMakesRecycleAdapter
import co.raldeza.raldeza.adapter.ReviewsRecycleAdapter
import co.raldeza.raldeza.tools.RecyclerItemClickListener
import co.raldeza.raldeza.tools.Utility
import com.google.gson.Gson
import com.valdesekamdem.library.mdtoast.MDToast
import io.swagger.client.model.CarMakeData
import io.swagger.client.model.CustomCarReviewsData
import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

class ReviewsFragment : Fragment(), BasicsViewInterface, reviewsViewInterface {
    lateinit var reviewsRecycleAdapter: ReviewsRecycleAdapter
    lateinit var reviewsPresenter: ReviewsPresenter
    lateinit var mdToast: MDToast
    lateinit var recyclerView: RecyclerView
    /**
     * Reviews currently shown; review clicks index into this list, so it must match the adapter
     * attached to recyclerView.
     */
    lateinit var dataList: List<CustomCarReviewsData>
    /**
     * Every review returned by the presenter; the make filter always starts from this list.
     */
    lateinit var dataListAll: List<CustomCarReviewsData>
    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var recycleResultMake: RecyclerView
    lateinit var finalResultCarMakesRecycleAdapter: FinalResultCarMakesRecycleAdapter
    /**
     * Distinct brands found in the reviews, in order of first appearance; positions in the make
     * selector index into it.
     */
    lateinit var listCarMake: MutableList<CarMakeData>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, parent: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.reviews_fragment, parent, false)
    }

    @SuppressLint("ResourceType")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        progress = Utility.getInstance().ShowAlert(activity)
        appActivity = activity as AppCompatActivity
        // initView creates reviewsPresenter, so it must run before the request, and listCarMake
        // must exist before it because loadDataCarReviews appends to it.
        initView(view)
        listCarMake = mutableListOf()
        reviewsPresenter.GetAllCarReviews()
        recyclerView.addOnItemTouchListener(RecyclerItemClickListener(activity, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val intent = Intent(activity, NewsDetailsActivity::class.java)
                // The review is passed as JSON under the "news" key, taken from dataList so the
                // position matches the filtered list.
                intent.putExtra("news", Gson().toJson(dataList[position]))
                startActivity(intent)
            }
        }))
        recycleResultMake.addOnItemTouchListener(RecyclerItemClickListener(activity, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // Clicking a new make filters the reviews by it; clicking the selected make again shows all reviews
                if (position != positionMake) {
                    view.findViewById<ConstraintLayout>(R.id.lyn).isSelected = true

                    positionMake = position
                    // For example, with makes [A, B] and nothing selected, tapping position 1 sets
                    // positionMake to 1 and keeps only reviews whose brand id equals B's id;
                    // tapping 1 again resets it to -1 and shows all reviews.
                    dataList = StreamSupport.stream(dataListAll).filter { data: CustomCarReviewsData ->
                        data.brand.id == listCarMake[position].id
                    }.collect(Collectors.toList())
                } else {
                    positionMake = -1
                    view.findViewById<ConstraintLayout>(R.id.lyn).isSelected = true

                    dataList = dataListAll
                }
                finalResultCarMakesRecycleAdapter.notifyDataSetChanged()
                // A new adapter is built instead of updating the old one, so the list shows
                // exactly the new dataList.
                reviewsRecycleAdapter = ReviewsRecycleAdapter(activity!!, dataList, null, 1)
                recyclerView.adapter = reviewsRecycleAdapter
            }
        }))

    }

    fun initView(view: View) {
        reviewsPresenter = ReviewsPresenter(this, this, activity!!)

        recyclerView = view.findViewById(R.id.list)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.layoutManager = layoutManager

        recycleResultMake = view.findViewById(R.id.recycleResultMake)
        val layoutManager2 = LinearLayoutManager(activity)
        layoutManager2.orientation = LinearLayoutManager.HORIZONTAL
        // For Arabic the make strip is reversed so it reads right to left.
        if (Utility.getIsAr()) {
            layoutManager2.reverseLayout = true
        }
        recycleResultMake.layoutManager = layoutManager2
    }

    override fun loadDataCarReviews(data: List<CustomCarReviewsData>) {
        dataList = data
        dataListAll = data
        // Both lists are stored before this check; if the fragment is detached, nothing is
        // displayed.
        val context = activity ?: return
        reviewsRecycleAdapter = ReviewsRecycleAdapter(context, data, null, 1)
        recyclerView.adapter = reviewsRecycleAdapter
        for (item in dataList) {
            // contains relies on the brand's equality, so a brand shared by many reviews is added
            // once.
            if (!listCarMake.contains(item.brand)) {
                listCarMake.add(item.brand)
            }
        }
        // The selector is only shown when there are at least two makes to choose between;
        // otherwise the strip is hidden and finalResultCarMakesRecycleAdapter stays unset.
        if (listCarMake.size > 1) {
            finalResultCarMakesRecycleAdapter = FinalResultCarMakesRecycleAdapter(
                    appActivity, listCarMake, null)
            recycleResultMake.adapter = finalResultCarMakesRecycleAdapter
        } else {
            recycleResultMake.visibility = View.GONE
        }

    }

    override fun showEmptyList() {
        if (activity == null) return
        // Shows a warning dialog, using the Arabic layout when the app is in Arabic, closed by its
        // bt_close button.
        val dialog = Utility.getInstance().showCustomDialog(activity, if (Utility.getIsAr()) R.layout.dialog_warning_ar else R.layout.dialog_warning)
        dialog.findViewById<AppCompatButton>(R.id.bt_close).setOnClickListener { dialog.dismiss() }
        dialog.show()
        // Layout params are applied after show so the dialog window wraps its content.
        val lp = WindowManager.LayoutParams()
        lp.copyFrom(dialog.window!!.attributes)
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.attributes = lp
    }

    fun displayAlertDialog(msg: String) {}

    fun showToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        mdToast.show()
    }

    override fun showProgressBar() {
        progress.show()
    }

    override fun hideProgressBar() {
        // Dismiss is skipped when the dialog is not showing.
        if (progress.isShowing) {
            progress.dismiss()
        }
    }

    override fun displayError(msg: String) {
        // Errors arriving after the fragment is detached are dropped.
        if (activity == null) return
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast.show()
    }

    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
        mdToast.show()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {

        lateinit var appActivity: AppCompatActivity
        /**
         * Index of the selected make in listCarMake, or -1 for none; being in the companion
         * object, it is shared by all instances and keeps its value when a new fragment is made.
         */
        var positionMake :Int = -1

        lateinit var fragment: ReviewsFragment

        fun newInstance(): ReviewsFragment {
             // Each call replaces the stored fragment with the new instance.
             fragment = ReviewsFragment()
            return fragment
        }
    }

}
