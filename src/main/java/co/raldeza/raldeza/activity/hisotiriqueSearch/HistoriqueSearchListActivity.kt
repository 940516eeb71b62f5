/*
 * Shows the user's saved searches in a RecyclerView, taking the list from
 * Utility.userSearchHistoryDataList when the screen is created. The companion object keeps static
 * references to the activity, presenter, list, adapter and RecyclerView, so other classes can call
 * deleteHistory, deleteHistoryFromRecycle and seachCars without an instance. Those references are
 * lateinit and are set only in onCreate, so the companion functions must not run before onCreate
 * has. Deleting an entry takes two calls: deleteHistory passes it to the presenter, and
 * deleteHistoryFromRecycle removes it from the displayed list. Progress, error and empty-result
 * feedback arrive through the view interface overrides.
 */
package co.raldeza.raldeza.activity.hisotiriqueSearch

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.adapter.HistorySearchRecycleAdapter
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.UserSearchHistoryData

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

class HistoriqueSearchListActivity : AppCompatActivity(), BasicsViewInterface,
    HistoriqueViewInterface {

    /**
     * Created in onCreate, so calling showProgressBar before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var progress: Utility.TransparentProgressDialog


    /**
     * Reassigned on every displayError call, so it holds only the most recent toast.
     */
    lateinit var mdToast: MDToast


    /**
     * These statics are shared by every instance, so a newly created activity overwrites the
     * previous one's references.
     */
    companion object {
        lateinit var activity: HistoriqueSearchListActivity
        lateinit var historiqueSearchPresenter: CarsPresenter
        lateinit var userSearchHistoryData: List<UserSearchHistoryData>
        lateinit var historySearchRecycleAdapter: HistorySearchRecycleAdapter

        /**
         * Passed to both adapter constructions and never changed here, so every adapter gets 1.
         */
        private var animation_type: Int = 1
        lateinit var recyclerView: RecyclerView



        /**
         * Only forwards to the presenter, and the displayed list is left as it is.
         */
        fun deleteHistory(userSearchHistoryData: UserSearchHistoryData) {
            historiqueSearchPresenter.DeleteUserSearchHistory(userSearchHistoryData)
        }

        /**
         * Matching is by id, so every entry with that id is dropped. For example, ids [3, 5, 7]
         * with data.id 5 give [3, 7]. If no id matches, the adapter is still rebuilt.
         */
        fun deleteHistoryFromRecycle(data: UserSearchHistoryData) {
            // keep every entry except the deleted one
            userSearchHistoryData = StreamSupport.stream(userSearchHistoryData)
                .filter { item ->
                    return@filter data.id != item.id
                }
                .collect(Collectors.toList<UserSearchHistoryData>())

            // A fresh adapter is built because the filter produced a new list object that the old
            // adapter was never given.
            historySearchRecycleAdapter = HistorySearchRecycleAdapter(activity, HistoriqueSearchListActivity.userSearchHistoryData, null,animation_type)
            recyclerView.setAdapter(historySearchRecycleAdapter)
            historySearchRecycleAdapter.notifyDataSetChanged()
        }

        /**
         * i indexes userSearchHistoryData, and an out-of-range index throws
         * IndexOutOfBoundsException. Only a type exactly equal to "newcars" takes the new-cars
         * request. Any other value, null included, falls to the certified-cars request.
         */
        fun seachCars(i: Int) {

            if (userSearchHistoryData[i].type == "newcars") {
                val Parameters = userSearchHistoryData[i].parameters
                historiqueSearchPresenter.GetAllNewCars(Parameters)
            } else {
                val Parameters = userSearchHistoryData[i].parameters
                historiqueSearchPresenter.GetAllCertifiedCars(Parameters)
            }
        }
    }

    @SuppressLint("NewApi", "ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tools.setSystemBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary))
        setContentView(R.layout.certified_list_activity)
        // The dialog exists before the presenter is created, so its callbacks can show it.
        progress = Utility.getInstance().ShowAlert(this)

        findViewById<ImageView>(R.id.seya_logo).setOnClickListener{
            val intent = Intent(this@HistoriqueSearchListActivity, MainActivity::class.java)
            // With no launch flags set, this activity stays on the back stack beneath
            // MainActivity.
            intent.flags = 0
            startActivity(intent)
        }

        // The statics are assigned here so the companion functions work once onCreate has run.
        activity = this
        // Later deletions replace this companion reference with a filtered copy, and the shown
        // code leaves Utility's list unaltered.
        userSearchHistoryData = Utility.userSearchHistoryDataList
        historiqueSearchPresenter = CarsPresenter(this, this, this)
        recyclerView = findViewById<RecyclerView>(R.id.recycle)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recyclerView.setLayoutManager(linearLayoutManager)
        setSupportActionBar(findViewById<Toolbar>(R.id.search_result))
        getSupportActionBar()!!.setTitle(null)
        getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        // The back arrow is tinted with colorIconsTints using SRC_ATOP before it becomes the up
        // indicator.
        var drawable: Drawable = getResources().getDrawable(R.drawable.ic_arrow_back_black_24dp)
        drawable.setColorFilter(getResources().getColor(R.color.colorIconsTints), PorterDuff.Mode.SRC_ATOP)
        getSupportActionBar()!!.setHomeAsUpIndicator(drawable)

        historySearchRecycleAdapter = HistorySearchRecycleAdapter(this, userSearchHistoryData, null,animation_type)
        recyclerView.setAdapter(historySearchRecycleAdapter)
    }



    /**
     * The two branches differ only in layout, using the _ar variant when Utility.getIsAr() is
     * true. In both, width and height are set to wrap content after show(), copying the window's
     * other attributes.
     */
    override fun showEmptyList() {
        if (!Utility.getIsAr()) {
            var dialog = Utility.getInstance().showCustomDialog(this, R.layout.dialog_warning)
            val button = dialog.findViewById<AppCompatButton>(R.id.bt_close)
            button.setOnClickListener { dialog.dismiss() }
            dialog.show()
            val lp = WindowManager.LayoutParams()
            val window = dialog.getWindow()
            lp.copyFrom(window!!.getAttributes())
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setAttributes(lp)
        } else {
            var dialog = Utility.getInstance().showCustomDialog(this, R.layout.dialog_warning_ar)
            val button = dialog.findViewById<AppCompatButton>(R.id.bt_close)
            button.setOnClickListener { dialog.dismiss() }
            dialog.show()
            val lp = WindowManager.LayoutParams()
            val window = dialog.getWindow()
            lp.copyFrom(window!!.getAttributes())
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT
            window.setAttributes(lp)
        }
    }

    /**
     * History passed here is ignored, and the screen keeps the list it read in onCreate.
     */
    override fun loadUserSearchHistory(data: List<UserSearchHistoryData>) {

    }

    override fun showProgressBar() {
        progress.show()
    }

    override fun hideProgressBar() {
        // The isShowing check makes repeated hide calls harmless.
        if (progress.isShowing) progress.dismiss()
    }

    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(this, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast.show()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        menuInflater.inflate(R.menu.menu_basic, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up finishes this screen, but the call still falls through to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }
}
