/*
 * Shows the saved user's notifications as a vertical list, or a fallback layout when there are
 * none. onCreate picks the Arabic or default layout, sets up the toolbar and views, then asks
 * NotificationPresenter for the notifications of the saved user's id. The presenter reports back
 * through the two view interfaces this activity implements: showProgressBar and hideProgressBar
 * wrap the request, LoadNotificationList receives the result, and displayError shows a toast. The
 * progress dialog and the presenter are both created in findView, so it has to run before any
 * request or progress call.
 */
package co.raldeza.raldeza.activity.Notification

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.adapter.NotificationListRecycleAdapter
import co.raldeza.raldeza.tools.Utility

import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.NotificationMessageData

class NotificationListActivity : AppCompatActivity(), BasicsViewInterface , NotificationViewInterface{

    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var notificationPresenter: NotificationPresenter
    lateinit var notificationListRecycleAdapter: NotificationListRecycleAdapter
    lateinit var recycle: RecyclerView
    lateinit var mdToast: MDToast
    /**
     * Alldata and data are both set to the same list in LoadNotificationList; only Alldata is
     * given to the adapter.
     */
    lateinit var Alldata: List<NotificationMessageData>
    lateinit var data: List<NotificationMessageData>
    lateinit var NoNotificationLyt: RelativeLayout


    /**
     * Function is activated the first time the activity is created.
     * It should be Where Developer could Find the View, define the view  ,  Set all listeners , and initialize the variable
     *
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



        // The layout is chosen by language, so both layouts need the toolbar, recycle and NoCarLyt
        // ids that the later lookups cast without checks.
        if (Utility.getIsAr()) {
            setContentView(R.layout.notification_list_activity_ar)
        } else {
            setContentView(R.layout.notification_list_activity)
        }
        // Order matters: views can only be found after setContentView, and findView creates the
        // presenter that is used just below.
        initToolbar()
        findView()

        val u = Utility.getInstance().getSavedUser(this@NotificationListActivity)
        val id = u.id
        notificationPresenter.GetNotification(id)

    }




    fun findView() {
        recycle = findViewById(R.id.recycle) as RecyclerView
        progress = Utility.getInstance().ShowAlert(this)
        val linearLayoutManager = LinearLayoutManager(this)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        recycle.layoutManager = linearLayoutManager
        notificationPresenter = NotificationPresenter(this, this,this)

        NoNotificationLyt = findViewById(R.id.NoCarLyt) as RelativeLayout

    }



    fun initToolbar() {
        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        // The title is cleared, so the bar shows the tinted back arrow with no title text.
        supportActionBar!!.title = null
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val icon = resources.getDrawable(R.drawable.ic_arrow_back_black_24dp)
        icon.setColorFilter(resources.getColor(R.color.colorIconsTints), PorterDuff.Mode.SRC_ATOP)
        supportActionBar!!.setHomeAsUpIndicator(icon)

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_basic, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The up arrow closes the activity, but the super result is still returned for every item,
        // this one included.
        if (id == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


    override fun showProgressBar() {
        progress.show()
    }

    override fun hideProgressBar() {
        // Only a dialog that is showing is dismissed, so repeated hide calls do nothing.
        if (progress.isShowing) {
            progress.dismiss()
        }
    }

    override fun onDestroy() {
        // The dialog is dismissed before the activity is destroyed, so it is not left on a window
        // that is going away.
        if (progress.isShowing) {
            progress.dismiss()
        }
        super.onDestroy()
    }

    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(this@NotificationListActivity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast.show()
    }

    override fun LoadNotificationList(list: List<NotificationMessageData>?) {
        // A null list (sent on a failed request) and an empty list both show NoNotificationLyt and
        // hide the list; a list of 3 items instead hides NoNotificationLyt and gets a new adapter
        // on each call.
        if (list != null) {
            Alldata = list
            data = list

            if (Alldata.size > 0) {
                NoNotificationLyt.visibility = View.GONE
                recycle.visibility = View.VISIBLE
                notificationListRecycleAdapter = NotificationListRecycleAdapter(this@NotificationListActivity, Alldata, null)
                recycle.adapter = notificationListRecycleAdapter
            } else {
                NoNotificationLyt.visibility = View.VISIBLE
                recycle.visibility = View.GONE
            }
        } else {
            NoNotificationLyt.visibility = View.VISIBLE
            recycle.visibility = View.GONE
        }

    }
}
