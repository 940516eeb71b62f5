/*
 * Drives the certified-car screens from the app's own start under Robolectric, each test against a
 * new BackendStub, by clicking real views and checking what the screens show or what the stub
 * recorded. The private helpers chain: start() lands on MainActivity, openSearch finds
 * certifiedFragment in the container, carsListed follows the search to CertifiedCarsListActivity
 * and keeps it in lastList, and openCar taps a result and follows to CertifiedCarsDetails.
 * Screens.follow takes the next started activity off the application's queue, so each follow must
 * come after the click that starts its screen. Every screen that gets started must be taken off
 * that queue before the next one is expected. startBackend writes the preferences before any
 * screen is built.
 */
package co.raldeza.raldeza.activity.certified

import co.raldeza.raldeza.activity.deal.AppSteps.Companion.tapRow
import co.raldeza.raldeza.activity.deal.AppSteps.Companion.settle
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import co.raldeza.raldeza.R
import co.raldeza.raldeza.Screens
import co.raldeza.raldeza.application
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.activity.newCarsList.FragmentBottomSheetContactDealerCertified
import co.raldeza.raldeza.adapter.CertifCarsDistRecycleAdapter
import co.raldeza.raldeza.adapter.CertifiedRecycleAdapter
import co.raldeza.raldeza.tools.Utility
import co.raldeza.stub.BackendStub
import com.google.android.gms.maps.model.LatLng
import io.swagger.client.model.CarMakeData
import io.swagger.client.model.CustomCertifiedCarData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The certified (used) cars, as the app runs them from its start, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CertifiedTest {

    /**
     * Started in startBackend and stopped in stopBackend, so every test gets a stub of its own.
     */
    private lateinit var backend: BackendStub
    /**
     * The Robolectric Application: startBackend writes the app's preferences through it and casts
     * it to the app's application class.
     */
    private val context = RuntimeEnvironment.getApplication()

    @Before
    fun startBackend() {
        // Screens.backend binds the fixed port 8091 on every test, so the port has to be free
        // again by the next test; stopBackend frees it.
        backend = Screens.backend()
        // English, so the texts checked below (formatted prices, section titles, error messages)
        // are the English ones.
        Utility.getInstance().setDataBykeyValue(context, "AppLang", "En")
        // Marks the intro as seen, which start() relies on to get from the splash to MainActivity.
        Utility.getInstance().setDataBykeyValue(context, "appIntro", "true")
        // The app comes to the foreground: the application starts its advert session.
        (context as application).onAppForegrounded()
        // A new process starts the results with no brand chosen.
        CertifiedCarsListActivity.positionMake = -1
    }

    @After
    fun stopBackend() {
        // Without this the next test's Screens.backend would find the fixed port still taken.
        backend.stop()
    }

    @Test
    fun certifiedTabListsTheBrandsAndABrandOpensItsCars() {
        val main = start()
        // Tab 1 is the certified tab; tab() runs the looper after selecting it so its views exist.
        tab(main, 1)
        val brands = main.findViewById<RecyclerView>(R.id.recycle)
        // The brands come back from the stub through the main looper, so the test polls until the
        // adapter has rows.
        waitUntil { brands.adapter?.itemCount ?: 0 > 0 }
        // Each name is read under the "En" key of the make's name map, in adapter order.
        assertEquals(listOf("Kia", "Nissan", "Toyota"), (brands.adapter as CertifCarsDistRecycleAdapter).data.map { (it as CarMakeData).name["En"] })
        assertEquals("Kia", text(brands, 0, R.id.makeTxt))
        // Tapping the second brand starts the results screen; carsListed follows it, and the
        // single id shows the list holds only that brand's cars.
        tapRow(brands, 1)
        assertEquals(listOf("cert-patrol-2020"), carsListed(main).map { it.id })

        // The search button shows the filter card: a keyword searches all certified cars
        main.findViewById<View>(R.id.searchCars).performClick()
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.filterLyt).visibility)
        val keyWord = main.findViewById<EditText>(R.id.searchKeyWord)
        // Typing a keyword makes the search button INVISIBLE, so it keeps its place in the layout.
        keyWord.setText("land")
        assertEquals(View.INVISIBLE, main.findViewById<View>(R.id.searchButton).visibility)
        // The Done action submits the keyword; the results screen it starts is the second one
        // followed from main in this test.
        keyWord.onEditorAction(EditorInfo.IME_ACTION_DONE)
        assertEquals(listOf("cert-landcruiser-2019"), carsListed(main).map { it.id })
    }

    @Test
    fun searchByBrandModelAndPriceListsTheMatchingCarsAndNoMatchShowsTheEmptyState() {
        val search = openSearch(start())
        val makes = search.view!!.findViewById<RecyclerView>(R.id.recycleMake)
        // Position 2 is the third make; text() runs the looper first so the row is laid out.
        assertEquals("Toyota", text(makes, 2, R.id.tab_title))
        tapRow(makes, 2)
        val models = search.view!!.findViewById<RecyclerView>(R.id.recycleModel)
        // The models load only after a make is chosen, so their list becomes visible later and is
        // polled.
        waitUntil { models.visibility == View.VISIBLE }
        // Models by their order, highest first
        assertEquals(listOf("Camry", "Land Cruiser"), (0..1).map { text(models, it, R.id.tab_title) })
        tapRow(models, 0)
        // Choosing a model hides the body-type choices.
        assertEquals(View.GONE, search.recycleBodyType.visibility)
        repeat(2) { search.floatingActionPlus.performClick() }
        // The label shows both ends of the band with the KD prefix and thousands separators.
        assertEquals("KD 5,000 - KD 10,000", search.interval.text.toString())
        search.search.performClick()
        // The fragment's activity is MainActivity, so the results screen is followed from there.
        assertEquals(listOf("cert-camry-2021"), carsListed(search.requireActivity() as AppCompatActivity).map { it.id })

        // No certified car has a model year this recent
        tapRow(search.recycleModelYear, 3)
        // The model-year row at position 3 is searched with the make and model still chosen, and
        // no car matches.
        search.search.performClick()
        // The empty state is a dialog holding a btnSubmit view; it is polled because the answer
        // arrives asynchronously.
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btnSubmit) != null }
        // An empty answer starts no results screen.
        assertNull(shadowOf(search.requireActivity()).nextStartedActivity)
    }

    @Test
    fun aCertifiedCarShowsItsImagesPriceMileageSectionsAndDealer() {
        // Opened from its push, as the splash forwards it
        val main = Screens.startApp(Intent().putExtra("cid", "cert-camry-2021").putExtra("isNew", "false"))
        // The splash hands the extras to MainActivity, which then starts the details screen, hence
        // this second follow from main.
        val details = Screens.follow(main) as CertifiedCarsDetails
        assertEquals("Toyota Camry 2021", details.titleTxt.text.toString())
        // Price and mileage are shown with thousands separators and a unit after the number.
        assertEquals("6,200 KD", details.price.text.toString())
        assertEquals("42,000 KM", details.usedKm.text.toString())
        // The main image, then the car's media
        assertEquals(2, details.adapterImageSlider.count)
        // These lists are read from the CertifiedCarsDetails class rather than from the instance,
        // so they hold what the last opened car filled in.
        assertEquals(listOf("Quick Main Facts", "Additional Features"), CertifiedCarsDetails.listEn)
        // The first three main facts pair an English title with the car's value.
        assertEquals(listOf("Brand" to "Toyota", "Model" to "Camry", "Model Year" to "2021"),
            CertifiedCarsDetails.listMainFact.take(3).map { it.title["En"] to it.valueCar1 })
        // Features the car lacks ("false") are not listed
        assertEquals(listOf("Parking Sensors", "Rear View Camera", "Navigation System"),
            CertifiedCarsDetails.listInterior.map { it.title["En"] })
        // The section list has one row for each heading in listEn.
        assertEquals(2, CertifiedCarsDetails.recycle.adapter!!.itemCount)
    }

    @Test
    fun contactTheDealerByCallChoiceOrByARequestWithTheFieldsFilledIn() {
        // A signed-in user saved as JSON: the id goes into the request and the two names prefill
        // the form.
        Utility.getInstance().setDataBykeyValue(context, "save_user", "{\"id\":\"user-cert\",\"firstName\":\"Sara\",\"lastName\":\"Ahmad\"}")
        val details = openCar(start(), 0)
        details.findViewById<View>(R.id.dealer_lyn).performClick()
        // Tapping the dealer shows an appcompat AlertDialog titled with the dealer's name,
        // offering two entries.
        val choice = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Contact with Gulf Toyota", choice.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        assertEquals(2, choice.listView.count)
        // Item 1 is chosen and confirmed with the positive button, which starts a dial intent for
        // that entry's number.
        choice.listView.performItemClick(choice.listView, 1, 1)
        choice.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Runs the looper so the started intent is queued before it is read.
        settle()
        val dial = shadowOf(details).nextStartedActivity
        // ACTION_DIAL only fills in the dialer, so no call permission is needed for it.
        assertEquals(Intent.ACTION_DIAL to Uri.parse("tel:+96522200101"), dial.action to dial.data)

        details.findViewById<View>(R.id.contact_lyn).performClick()
        settle()
        val form = contactSheet(details)
        // The name field holds the saved first and last name joined by a space.
        assertEquals("Sara Ahmad", form.findViewById<EditText>(R.id.user_name).text.toString())
        form.findViewById<EditText>(R.id.user_phone).setText("4412345")
        form.findViewById<View>(R.id.send).performClick()
        // Seven digits fail the eight-digit rule, and the error is set on the field itself.
        assertEquals("Mobile Number must be 8 digits", form.findViewById<EditText>(R.id.user_phone).error.toString())
        form.findViewById<EditText>(R.id.user_phone).setText("55123456")
        // The other choice reveals the free-text notes field.
        form.findViewById<View>(R.id.other).performClick()
        form.findViewById<EditText>(R.id.user_other).setText("Is it still under warranty?")
        form.findViewById<View>(R.id.send).performClick()
        // The request is posted asynchronously, so the test polls the stub's records.
        waitUntil { userRequests().size == 1 }
        val sent = userRequests().single()
        // Six fields are compared as strings; the notes arrive as an object keyed by language,
        // with the typed text under "En".
        assertEquals(listOf("user-cert", "generalinquiries", "cert-camry-2021", "dealer-toyota", "Sara Ahmad", "55123456", "Is it still under warranty?"),
            listOf("userID", "neededAction", "carID", "dealerID", "requesterName", "requesterPhone").map { sent[it].asString } + sent["notes"].asJsonObject["En"].asString)
    }

    @Test
    fun anEmptyNameAndPhoneAreRefused() {
        val details = openCar(start(), 0)
        details.findViewById<View>(R.id.contact_lyn).performClick()
        settle()
        val form = contactSheet(details)
        // With both fields empty the refusal is a platform AlertDialog rather than an appcompat
        // one, hence the different cast.
        form.findViewById<View>(R.id.send).performClick()
        val refusal = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        assertEquals(context.getString(R.string.fill_user_requ_en), shadowOf(refusal).message.toString())
        form.findViewById<EditText>(R.id.user_name).setText("Sara")
        form.findViewById<EditText>(R.id.user_phone).setText("55123456")
        form.findViewById<View>(R.id.send).performClick()
        // A one-word name is still refused on the name field, and the next line checks that
        // nothing reached the stub.
        assertEquals(context.getString(R.string.enter_your_firstName_en), form.findViewById<EditText>(R.id.user_name).error.toString())
        assertEquals(0, userRequests().size)
        // The sheet, open when the screen is recreated (a rotation, say), closes.
        assertTrue(Screens.sheetsOnceRecreated(details).isEmpty())
    }

    @Test
    fun theDealersShowroomsForTheCarsMake() {
        val details = openCar(start(), 0)
        // The location menu item starts the showrooms screen for the car's make.
        shadowOf(details).clickMenuItem(R.id.action_location)
        val showrooms = Screens.follow(details) as ShowRoomCertifiedLocationsActivity
        // single fails unless the car's make yields exactly one dealer make, whose showrooms are
        // listed in order.
        assertEquals(listOf("Shuwaikh", "Ahmadi"), showrooms.dealerMakes.single().showroom.map { it.name })
        // The user's location (for the map) is asked for first
        val asked = shadowOf(showrooms).lastRequestedPermission
        // Both lists are sorted, so only which permissions were asked is checked, not their order.
        assertEquals(listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).sorted(),
            asked.requestedPermissions.sorted())
        // Denied: the map shows the car's showroom alone
        showrooms.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_DENIED })
        // One result per requested permission; the markers are read only after the looper has run.
        settle()
        val shown = showrooms.mapFragment.view as ViewGroup
        // Screens.markerIcons reads one drawable per child of the map view, in the order the
        // markers were added.
        assertEquals(listOf(R.drawable.ppin), Screens.markerIcons(shown))
        // Granted, with the device's location: the user's pin too, and the camera goes there
        shadowOf(context).grantPermissions(*asked.requestedPermissions)
        // The grant is also made on the application so the screen's own permission checks pass,
        // and a last known GPS fix is set before the result is delivered.
        val here = Location(LocationManager.GPS_PROVIDER).apply { latitude = 29.1; longitude = 48.0; time = System.currentTimeMillis() }
        shadowOf(context.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here)
        showrooms.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(2) { PackageManager.PERMISSION_GRANTED })
        // The location is read asynchronously; waiting for lastLocation keeps the markers from
        // being read too early.
        waitUntil { showrooms.lastLocation != null }
        assertEquals(listOf(R.drawable.ppin, R.drawable.bpin), Screens.markerIcons(shown))
        // The camera is moved to the device's position at zoom 6.
        assertEquals(LatLng(29.1, 48.0), showrooms.mMap!!.cameraPosition.target)
        assertEquals(6f, showrooms.mMap!!.cameraPosition.zoom)
        // The showroom's marker opens its address in a map app
        shown.getChildAt(0).performClick()
        // The geo URI carries the showroom's coordinates twice, the second time with its name as
        // the label.
        assertEquals("geo:29.3447,47.9434?q=29.3447,47.9434(Shuwaikh)", shadowOf(showrooms).nextStartedActivity.dataString)
    }

    @Test
    fun theSearchSendsItsFiltersWithATypedBudgetAsItsBandAndNoPriceForAllPrices() {
        Utility.getInstance().setDataBykeyValue(context, "save_user", "{\"id\":\"user-filters\"}")
        val search = openSearch(start())
        // Tapping the third make and then the first chooses both.
        tapRow(search.recycleMake, 2)
        tapRow(search.recycleMake, 0)
        // Models are offered for one make only
        assertEquals(View.GONE, search.recycleModel.visibility)
        // A typed budget of 6300 is sent as the band 6000 to 6999, the thousand it falls in.
        search.addBudget.setText("6300")
        search.search.performClick()
        assertEquals(listOf("cert-camry-2021", "cert-sportage-2022"), carsListed(search.requireActivity() as AppCompatActivity).map { it.id })
        // Makes are sent as ids in tap order, each followed by a comma, and mileage goes as the
        // full range 0 to 200000.
        assertEquals(mapOf("Make" to "toyota,kia,", "StartPrice" to "6000", "EndPrice" to "6999", "StartMealage" to "0", "EndMealage" to "200000"), lastSearch())

        // A budget of 63 sends no price keys at all, only the makes and the mileage range.
        search.addBudget.setText("63")
        search.search.performClick()
        // Called only for its follow, so this search's results screen is taken off the queue
        // before lastSearch reads the stub.
        carsListed(search.requireActivity() as AppCompatActivity)
        assertEquals(mapOf("Make" to "toyota,kia,", "StartMealage" to "0", "EndMealage" to "200000"), lastSearch())
    }

    @Test
    fun theResultsSortByPriceOrNameAndFilterByBrand() {
        val main = start()
        // A search with nothing chosen lists every certified car.
        openSearch(main).search.performClick()
        carsListed(main)
        val list = lastList!!
        val shown = { (list.recyclerView.adapter as CertifiedRecycleAdapter).data.filterIsInstance<CustomCertifiedCarData>().map { it.id.removePrefix("cert-") } }
        // Ids are compared without their "cert-" prefix.
        assertEquals(listOf("camry-2021", "sportage-2022", "patrol-2020", "landcruiser-2019"), shown())
        // The make filter lists each make in the order its first car appears in the list above.
        assertEquals(listOf("Toyota", "Kia", "Nissan"), list.listCarMake.map { it.name["En"] })
        // The filter menu item shows the sort buttons and the make filter.
        shadowOf(list).clickMenuItem(R.id.action_filter)
        list.sortPrice.performClick()
        // The price sort puts the dearest car first.
        assertEquals(listOf("landcruiser-2019", "patrol-2020", "sportage-2022", "camry-2021"), shown())
        list.sortName.performClick()
        // Names descending first: Toyota Land Cruiser, Toyota Camry, Nissan Patrol, Kia Sportage
        assertEquals(listOf("landcruiser-2019", "camry-2021", "patrol-2020", "sportage-2022"), shown())
        // Tapping the first make keeps its cars alone; tapping it again brings all four back.
        tapRow(list.recycleResultMake, 0)
        assertEquals(listOf("camry-2021", "landcruiser-2019"), shown())
        tapRow(list.recycleResultMake, 0)
        assertEquals(4, shown().size)
    }

    @Test
    fun sortingTheResultsKeepsTheChosenBrand() {
        val main = start()
        openSearch(main).search.performClick()
        carsListed(main)
        val list = lastList!!
        shadowOf(list).clickMenuItem(R.id.action_filter)
        // The make is chosen before sorting, so the sort has to work on the filtered list and not
        // bring the other makes back.
        tapRow(list.recycleResultMake, 0)
        list.sortPrice.performClick()
        // Toyota's cars alone, the dearest first
        assertEquals(listOf("cert-landcruiser-2019", "cert-camry-2021"),
            (list.recyclerView.adapter as CertifiedRecycleAdapter).data.filterIsInstance<CustomCertifiedCarData>().map { it.id })
    }

    /** The app from its launcher, once the intro is done: the splash, then MainActivity. */
    private fun start() = Screens.startApp(null) as MainActivity

    private fun openSearch(main: MainActivity): certifiedFragment {
        // The more button reveals the certified search entry, whose fragment is then found in
        // R.id.container once the looper has run.
        main.findViewById<View>(R.id.more).performClick()
        main.findViewById<View>(R.id.certifiedSearchLyt).performClick()
        settle()
        return main.supportFragmentManager.findFragmentById(R.id.container) as certifiedFragment
    }

    /** The cars of the results list that the search opened. */
    private fun carsListed(from: AppCompatActivity): List<CustomCertifiedCarData> {
        // Kept in lastList for the tests that use the list's own controls and for openCar.
        lastList = Screens.follow(from) as CertifiedCarsListActivity
        return (lastList!!.recyclerView.adapter as CertifiedRecycleAdapter).data.filterIsInstance<CustomCertifiedCarData>()
    }

    /**
     * Null until carsListed has run; the tests read it with !! only after a search.
     */
    private var lastList: CertifiedCarsListActivity? = null

    /** A car of the search for every car (by price), opened from the results list. */
    private fun openCar(main: MainActivity, position: Int): CertifiedCarsDetails {
        openSearch(main).search.performClick()
        carsListed(main)
        tapRow(lastList!!.recyclerView, position)
        // The details screen is followed from the results screen, which started it.
        return Screens.follow(lastList) as CertifiedCarsDetails
    }

    /**
     * single fails the test unless exactly one contact sheet is attached; its Dialog is returned
     * so the form's views can be found on it.
     */
    private fun contactSheet(details: CertifiedCarsDetails) =
        (details.supportFragmentManager.fragments.single { it is FragmentBottomSheetContactDealerCertified } as FragmentBottomSheetContactDealerCertified).dialog!!

    /** The filters of the last search the backend got. */
    private fun lastSearch() = backend.created("searchHistory").last()["parameters"].asJsonObject.entrySet().associate { it.key to it.value.asString }

    /** The contact requests that the backend got, of everyone. */
    private fun userRequests() = backend.created("userRequests")

    private fun tab(main: MainActivity, position: Int) {
        // Selects the bottom tab, then runs the looper so the tab's fragment is attached before
        // its views are looked up.
        main.bottomTabs.getTabAt(position)!!.select()
        settle()
    }

    private fun text(list: RecyclerView, position: Int, id: Int): String {
        settle()
        // findViewHolderForAdapterPosition answers null for a row not laid out, which is why the
        // looper runs first; the !! fails the test otherwise.
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    /**
     * Polls through Screens.waitFor, which runs the main looper between checks.
     */
    private fun waitUntil(condition: () -> Boolean) = Screens.waitFor(condition)
}
