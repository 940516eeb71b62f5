/*
 * Sets up the home screen on each creation: the layout direction, the slide-out menu's items and
 * their targets, and the tabs. It then checks for an update and acts on any id the launching
 * intent carries. Tab taps go through showTab, which puts a new fragment from tabFragment into the
 * container. The toolbar's user name lives in static views that onResume fills through the
 * companion's updateUser and hideUserInfo. The companion also holds this activity and the filter
 * toggles.
 */
package co.raldeza.raldeza.activity.main

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.WebViewActivity
import co.raldeza.raldeza.activity.compare.compareFragment
import co.raldeza.raldeza.activity.FinanceCalculator.financeFragment
import co.raldeza.raldeza.activity.reviews.ReviewsFragment
import co.raldeza.raldeza.activity.deal.DealActivity
import co.raldeza.raldeza.activity.deal.fragment.DealFragment
import co.raldeza.raldeza.activity.certified.certifiedDistFragment
import co.raldeza.raldeza.activity.certified.certifiedFragment
import co.raldeza.raldeza.activity.hisotiriqueSearch.HistoriqueSearchListActivity
import co.raldeza.raldeza.activity.hisotiriqueSearch.HistoriqueSearchPresenter
import co.raldeza.raldeza.activity.hisotiriqueSearch.HistoriqueViewInterface
import co.raldeza.raldeza.activity.insurance.CreateInsuranceAcitivity
import co.raldeza.raldeza.activity.login.LoginActivity
import co.raldeza.raldeza.activity.newCars.NewCarsActivity
import co.raldeza.raldeza.activity.newCars.NewCarsDistListActivity
import co.raldeza.raldeza.activity.newCarsList.FavoriteListActivity
import co.raldeza.raldeza.activity.newCarsList.newCarsFragment
import co.raldeza.raldeza.activity.offers.offersFragment
import co.raldeza.raldeza.activity.profile.ProfileDetailsActivity
import co.raldeza.raldeza.tools.ToolsAdv
import co.raldeza.raldeza.tools.Utility

import com.google.android.material.tabs.TabLayout
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.UserSearchHistoryData
import io.swagger.client.model.UsersData

/**
 * The app's home: the main tabs, hosted one at a time in the container, and the "more" menu that
 * opens the other screens. It takes the ids that the splash forwards (id, cidPush with isNew,
 * mIDPush, bIDPush).
 */
class MainActivity : AppCompatActivity(), MainViewInterface, HistoriqueViewInterface {

    /**
     * Shown and hidden together with mainSlideMenu.
     */
    lateinit var menuMore: View
    lateinit var mainSlideMenu: View
    lateinit var progressBar: ProgressBar
    lateinit var bottomTabs: TabLayout
    /**
     * Built near the end of onCreate, after the tabs, to open a car or a list that the intent
     * forwards.
     */
    lateinit var mainCarsPresenter: MainCarsPresenter
    lateinit var historiqueSearchPresenter: HistoriqueSearchPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // RTL for Arabic mirrors the whole window, not just the text.
        window.decorView.layoutDirection = if (Utility.getIsAr()) View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
        // Kept in the companion so other code can reach the current instance; it is lateinit, so
        // reading it before the first onCreate throws.
        activity = this

        menuMore = findViewById(R.id.menuMore)
        mainSlideMenu = findViewById(R.id.mainSlideMenu)
        progressBar = findViewById(R.id.progressBar)
        // Stored in the companion so that the static updateUser and hideUserInfo can change them
        // without an instance; they are set again on each creation.
        userName = findViewById(R.id.userName)
        relativeUserInfo = findViewById(R.id.relativeUserInfo)
        bottomTabs = findViewById(R.id.bottomTabs)
        historiqueSearchPresenter = HistoriqueSearchPresenter(this, this, this)

        findViewById<View>(R.id.more).setOnClickListener {
            // The slide menu's own visibility decides, so both views always end up in the same
            // state.
            val open = mainSlideMenu.visibility != View.VISIBLE
            mainSlideMenu.visibility = if (open) View.VISIBLE else View.GONE
            menuMore.visibility = if (open) View.VISIBLE else View.GONE
        }
        findViewById<View>(R.id.ChangeLangLyt).setOnClickListener(ChangeLanguageClickListener(this))
        findViewById<View>(R.id.accountLyt).setOnClickListener {
            closeSlide()
            // Opens the profile for a saved user and the login screen otherwise; the check runs at
            // tap time, so a login made in the meantime counts.
            startActivity(Intent(this, if (Utility.getInstance().getSavedUser(this) != null) ProfileDetailsActivity::class.java else LoginActivity::class.java))
        }
        // The listener classes take this activity so they can start screens and build dialogs on
        // it.
        findViewById<View>(R.id.notify).setOnClickListener(NotificationsClickListener(this))
        // The user's requests: from the menu, and from the user's name in the toolbar.
        findViewById<View>(R.id.RequestLyt).setOnClickListener(RequestsClickListener(this))
        relativeUserInfo!!.setOnClickListener(UserInfoClickListener(this))
        // On the new-cars and certified tabs, the search button shows or hides the tab's filter card.
        findViewById<TextView>(R.id.searchCars).text = if (Utility.getIsAr()) "بحث" else "Search"
        findViewById<View>(R.id.searchCars).setOnClickListener {
            // Position 1 is the certified tab and 0 the new-cars tab; on any other tab the tap
            // does nothing. Each tab has its own flag, and the flags live in the companion, so
            // they persist across tab switches.
            if (bottomTabs.selectedTabPosition == 1) {
                isSearchCertifiedClicked = !isSearchCertifiedClicked!!
                certifiedDistFragment.showHideFilter(isSearchCertifiedClicked!!)
            } else if (bottomTabs.selectedTabPosition == 0) {
                isSearchNewClicked = !isSearchNewClicked!!
                newCarsFragment.showHideFilter(isSearchNewClicked!!)
            }
        }
        findViewById<View>(R.id.FavoriteLyt).setOnClickListener { open(FavoriteListActivity::class.java) }
        findViewById<View>(R.id.SearchHistoryLyt).setOnClickListener(SearchHistoryClickListener(this))
        findViewById<View>(R.id.newCarsLyt).setOnClickListener { open(NewCarsActivity::class.java) }
        findViewById<View>(R.id.new_cars).setOnClickListener { open(NewCarsDistListActivity::class.java) }
        // The certified search (brand, model, year, body, price and mileage) takes the container.
        findViewById<View>(R.id.certifiedSearchLyt).setOnClickListener {
            closeSlide()
            // The certified search replaces the tab's fragment but leaves the bottom tab selection
            // as it was.
            supportFragmentManager.beginTransaction().replace(R.id.container, certifiedFragment()).commit()
        }
        // The insurance request is made for the saved user: anyone else is asked to log in first.
        findViewById<View>(R.id.insuranceLyt).setOnClickListener {
            closeSlide()
            if (Utility.getInstance().getSavedUser(this) != null) startActivity(Intent(this, CreateInsuranceAcitivity::class.java))
            else with(Utility.getInstance().alert(this, getString(R.string.app_name),
                getString(if (Utility.getIsAr()) R.string.log_in_plz_contact_dealer_ar else R.string.log_in_plz_contact_dealer_en))) {
                setButton(AlertDialog.BUTTON_NEGATIVE, getString(if (Utility.getIsAr()) R.string.cancel_ar else R.string.cancel_en), InsuranceCancelListener)
                // The login screen opens over this activity, and the prompt is cancelled.
                setButton(AlertDialog.BUTTON_POSITIVE, getString(if (Utility.getIsAr()) R.string._login_ar else R.string._login_en)) { dialog, _ ->
                    startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                    dialog.cancel()
                }
                show()
            }
        }

        // The about, terms and FAQ pages, in the chosen language
        for ((id, page) in PAGES) findViewById<View>(id).setOnClickListener {
            closeSlide()
            startActivity(Intent(this, WebViewActivity::class.java).putExtra("value", page))
        }
        findViewById<View>(R.id.dealsLyt).setOnClickListener {
            closeSlide()
            startActivity(Intent(this, DealActivity::class.java))
        }

        // Index 0 is Arabic and 1 is English; the language item shows the other language, the one
        // it switches to.
        for ((id, labels) in MENU) findViewById<TextView>(id).text = labels[if (Utility.getIsAr()) 0 else 1]
        // Tabs are added in TABS order, so the tab positions match tabFragment.
        for (title in if (Utility.getIsAr()) TABS_AR else TABS_EN) bottomTabs.addTab(bottomTabs.newTab().setText(title))
        // Registered after the tabs are added: TabLayout selects the first tab added without any
        // listener to call, which is why showTab(0) is called by hand below.
        bottomTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = showTab(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // After a recreation the FragmentManager restores the container's fragment itself, so the
        // container is filled here only on a fresh start.
        if (savedInstanceState == null) showTab(0)

        checkVersion()
        ToolsAdv.prePareAdv(this, "home")
        // A car that the splash forwards, from a link (id) or a new car's push (cidPush), opens its details.
        mainCarsPresenter = MainCarsPresenter(this, this)
        // A link id wins over a push id, and a push id counts as a new car unless isNew is exactly
        // false. For example, cidPush 12 with isNew false leaves carId null and falls through to
        // the certified branch.
        val carId = intent.getStringExtra("id") ?: intent.getStringExtra("cidPush")?.takeIf { intent.getStringExtra("isNew") != "false" }
        // The last argument names the source: deeplink when the id extra is present, push
        // otherwise.
        if (carId != null) mainCarsPresenter.GetNewCarDetails(carId, false, if (intent.hasExtra("id")) "deeplink" else "push")
        // A certified car's push opens its details; a model's or a brand's push, the list of its new cars.
        else if (intent.hasExtra("cidPush")) mainCarsPresenter.GetCertifCarDetails(intent.getStringExtra("cidPush")!!, "push")
        else if (intent.hasExtra("mIDPush")) mainCarsPresenter.GetAllNewCars(hashMapOf("Model" to intent.getStringExtra("mIDPush")!!))
        else if (intent.hasExtra("bIDPush")) mainCarsPresenter.GetAllNewCars(hashMapOf("Make" to intent.getStringExtra("bIDPush")!!))
    }

    override fun onResume() {
        super.onResume()
        // Re-read on every return, so logging in or out on another screen updates the toolbar.
        val user = Utility.getInstance().getSavedUser(this)
        if (user != null) updateUser(user) else hideUserInfo()
    }

    /**
     * The fragment of each main tab, in the order of TABS_EN.
     */
    private fun tabFragment(position: Int): Fragment? = when (position) {
        0 -> newCarsFragment.newInstance()
        3 -> offersFragment.newInstance()
        4 -> DealFragment()
        1 -> certifiedDistFragment.newInstance()
        2 -> compareFragment.newInstance()
        5 -> ReviewsFragment.newInstance()
        6 -> financeFragment()
        else -> null
    }

    fun showTab(position: Int) {
        val fragment = tabFragment(position) ?: return
        // replace drops whatever the container held, a certified search included; commit applies
        // the change asynchronously.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    /**
     * Shared by the menu items that only open a screen; the menu is closed first.
     */
    private fun open(screen: Class<*>) {
        closeSlide()
        startActivity(Intent(this, screen))
    }

    /** The signed-in user's saved searches, found by historiqueSearchPresenter, open in their list. */
    override fun loadUserSearchHistory(list: List<UserSearchHistoryData>) {
        startActivity(Intent(this, HistoriqueSearchListActivity::class.java))
    }

    fun closeSlide() {
        // Called before each screen the menu opens, so the menu is closed when the user comes
        // back.
        mainSlideMenu.visibility = View.GONE
        menuMore.visibility = View.GONE
    }

    /**
     * Offers the update when the remote config names a newer version than this one; a forced
     * update has no cancel button.
     */
    private fun checkVersion() {
        // Without a remote version there is no prompt.
        val latest = Utility.getAndroidVersion() ?: return
        // Compared as numbers: a remote 2.5 over a local 2.4 shows the dialog, while an equal or
        // lower version returns here.
        if (latest <= Utility.VERSION_NUMBER.toDouble()) return
        val dialog = Utility.getInstance().alert(this, getString(R.string.app_name),
            getString(if (Utility.getIsAr()) R.string.new_version_ar else R.string.new_version_en))
        // A null force flag counts as not forced, so the cancel button is added.
        if (Utility.getAndroidForceUpdate() != true)
            dialog.setButton(AlertDialog.BUTTON_NEGATIVE,
                getString(if (Utility.getIsAr()) R.string.cancel_ar else R.string.cancel_en), CheckVersionCancelListener)
        dialog.show()
    }

    override fun showProgressBar() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideProgressBar() {
        progressBar.visibility = View.GONE
    }

    override fun showEmptyList() {
        // A warning layout for each language, with its close button wired to
        // EmptyListDismissListener.
        val dialog = Utility.getInstance().showCustomDialog(this,
            if (Utility.getIsAr()) R.layout.dialog_warning_ar else R.layout.dialog_warning)
        dialog.findViewById<View>(R.id.bt_close).setOnClickListener(EmptyListDismissListener(dialog))
        dialog.show()
    }

    override fun displayError(error: String) {
        MDToast.makeText(this, error, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR).show()
    }

    companion object {
        /**
         * Set in onCreate and replaced by each new instance.
         */
        lateinit var activity: MainActivity
        /**
         * Nullable, yet only ever set to true or false; the search button flips them with !!.
         */
        var isSearchNewClicked: Boolean? = false
        var isSearchCertifiedClicked: Boolean? = false
        private var userName: TextView? = null
        private var relativeUserInfo: View? = null

        /**
         * Same order as the positions in tabFragment; the Arabic titles must keep the same order.
         */
        val TABS_EN = arrayOf("New cars", "Certified", "Compare", "Offers", "Deals", "Reviews", "Finance")
        val TABS_AR = arrayOf("سيارات جديدة", "مستعملة معتمدة", "مقارنة", "العروض", "الصفقات", "المراجعات", "التمويل")

        /** The label of each item of the "more" menu, in Arabic and in English. */
        val MENU = mapOf(
            R.id.accountLyt to arrayOf("حسابي", "My account"),
            R.id.notify to arrayOf("الإشعارات", "Notifications"),
            R.id.insuranceLyt to arrayOf("تأمين السيارة", "Car insurance"),
            R.id.AboutLyt to arrayOf("من نحن", "About us"),
            R.id.TermsLyt to arrayOf("الشروط والأحكام", "Terms and conditions"),
            R.id.faqLyt to arrayOf("الأسئلة الشائعة", "FAQ"),
            R.id.certifiedSearchLyt to arrayOf("البحث في المستعملة المعتمدة", "Certified car search"),
            R.id.RequestLyt to arrayOf("طلباتي", "My requests"),
            R.id.ChangeLangLyt to arrayOf("English", "عربي"),
            R.id.FavoriteLyt to arrayOf("المفضلة", "Favourites"),
            R.id.SearchHistoryLyt to arrayOf("سجل البحث", "Search history"),
            R.id.newCarsLyt to arrayOf("بحث متقدم", "Advanced search"),
            R.id.new_cars to arrayOf("ماركات السيارات الجديدة", "New car makes"),
            R.id.dealsLyt to arrayOf("تصميم عرض خاص بك", "Make your own offer"))

        /** The page WebViewActivity shows for each menu item (any other value is the about page). */
        val PAGES = mapOf(R.id.AboutLyt to "about", R.id.TermsLyt to "Terms", R.id.faqLyt to "faq")

        /**
         * The safe calls do nothing until a MainActivity has stored the views in onCreate.
         */
        fun updateUser(user: UsersData) {
            // Null name parts are dropped, so a user with only a first name sees it alone, with no
            // trailing space; with both parts null the name is empty.
            userName?.text = listOfNotNull(user.firstName, user.lastName).joinToString(" ")
            relativeUserInfo?.visibility = View.VISIBLE
        }

        fun hideUserInfo() {
            relativeUserInfo?.visibility = View.GONE
        }
    }
}
