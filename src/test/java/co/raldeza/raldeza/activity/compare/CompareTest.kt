/*
 * Checks the compare tab of MainActivity and the standalone compareActivity under Robolectric,
 * each test against a BackendStub on a free port. startBackend sets the language and fetches the
 * makes from the stub through MobileApi into the carMakes preference. openCompareTab may save a
 * favorite before it builds MainActivity, so all of this comes before any screen exists. The cars
 * are picked in bottom sheets: FragmentBottomSheetSelectCars for make, model, favorite and similar
 * cars, and FragmentBottomSheetSelectCarsSearchByMake for the trims a search found. sheet() and
 * found() fetch the latest sheet of each kind. Results are read from the views held by
 * compareFragment and compareActivity and from the records the stub kept.
 */
package co.raldeza.raldeza.activity.compare

import co.raldeza.raldeza.activity.deal.AppSteps.Companion.tapRow
import co.raldeza.raldeza.activity.deal.AppSteps.Companion.settle
import co.raldeza.raldeza.activity.deal.AppSteps.Companion.waitUntil
import android.content.Context
import android.content.Intent
import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import co.raldeza.raldeza.R
import co.raldeza.raldeza.Screens
import co.raldeza.raldeza.application
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.activity.newCarsList.NewCarsDetails
import co.raldeza.raldeza.adapter.CompareNewCarsDetailsRecycleAdapter
import co.raldeza.raldeza.adapter.DetailsCompareRecycleAdapter
import co.raldeza.raldeza.tools.Utility
import co.raldeza.stub.BackendStub
import com.google.gson.Gson
import io.swagger.client.api.MobileApi
import io.swagger.client.model.ALLCarMakeData
import io.swagger.client.model.CustomNewCarData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The compare tab and the compare screen, as the app runs them, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class CompareTest {

    private lateinit var backend: BackendStub
    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The MainActivity controller, null until openCompareTab builds it; stop() tears it down only
     * when set, and section() reads compareFragment when it is set and compareActivity otherwise.
     */
    private var main: ActivityController<MainActivity>? = null

    @Before
    fun startBackend() {
        // Port 0 lets the stub take any free port; the client's base property is then pointed at
        // that port.
        backend = BackendStub.start(0)
        System.setProperty(MobileApi.BASE_PROPERTY, "http://127.0.0.1:" + backend.port())
        Utility.getInstance().setDataBykeyValue(context, "AppLang", "En")
        // The language is set on Utility directly as well as in the saved preference.
        Utility.setAPP_LANGr("En")
        // The app comes to the foreground: the application starts its advert session.
        (context as application).onAppForegrounded()
        // The makes the splash keeps for the selectors
        var makes: List<ALLCarMakeData>? = null
        // The error callback rethrows, so a failed fetch throws instead of being ignored.
        MobileApi().carGetAllCarBrands(HashMap(), 0, 1000, "", "", { makes = it }, { throw it })
        // The callbacks come through the main looper, which waitUntil runs while it polls.
        waitUntil { makes != null }
        Utility.getInstance().setDataBykeyValue(context, "carMakes", Gson().toJson(makes))
    }

    @After
    fun stop() {
        // Safe calls skip this teardown in the test that builds its own compareActivity controller
        // instead of MainActivity.
        main?.pause()?.stop()?.destroy()
        backend.stop()
    }

    @Test
    fun picksTwoCarsAndShowsThemSideBySide() {
        // The saved favorite is what recycleFavorite lists in the second car's sheet.
        openCompareTab(favorite = "sportage-gt")
        pickFirstCarByMakeAndModel()
        // cars2 opens the sheet for the second slot.
        compareFragment.cars2.performClick()
        tapRow(sheet().recycleFavorite, 0)

        assertEquals("Toyota Camry GL", compareFragment.titleValue1.text.toString())
        assertEquals("Kia Sportage GT-Line", compareFragment.titleValue2.text.toString())
        assertEquals("7,900 KD", compareFragment.priceCars1.text.toString())
        assertEquals("8,900 KD", compareFragment.priceCars2.text.toString())
        assertEquals("4 reviews", compareFragment.reviewValuesCar1.text.toString())
        // With both slots filled the empty state is gone.
        assertEquals(View.GONE, compareFragment.emptyRelative.visibility)
        // The headings are compared as the adapter holds them, including the double space in the
        // convenience heading.
        assertEquals(listOf("Quick Main Facts", "Interior Details", "Exterior Details", "Engine Details", "Fuel Efficiency Details",
            "Parking Assist Features", "Infotainment Features", "Convenience  Features", "Safety Features", "Dimensions"),
            (compareFragment.recycle.adapter as CompareNewCarsDetailsRecycleAdapter).data)
        // values answers the first car's value, then the second's.
        assertEquals(listOf("203", "191"), values(section("Engine Details"), "Horse Power"))
    }

    @Test
    fun aPickedCarsNameOpensItsDetails() {
        openCompareTab(favorite = "sportage-gt")
        pickFirstCarByMakeAndModel()
        compareFragment.cars2.performClick()
        tapRow(sheet().recycleFavorite, 0)

        // Tapping either title starts NewCarsDetails for the car in that slot.
        assertEquals("camry-gl", openedCar(compareFragment.titleValue1))
        assertEquals("sportage-gt", openedCar(compareFragment.titleValue2))
    }

    @Test
    fun replacingACarChangesTheComparison() {
        openCompareTab(favorite = "sportage-gt")
        pickFirstCarByMakeAndModel()
        compareFragment.cars2.performClick()
        tapRow(sheet().recycleFavorite, 0)
        // A second tap on cars2, with a car already picked, opens the sheet again.
        compareFragment.cars2.performClick()
        // The cars like the first one: the other Camry
        waitUntil { sheet().recycleSim.visibility == View.VISIBLE }
        // The car picked from the similar list replaces the one in slot 2, and the horse power row
        // follows it.
        tapRow(sheet().recycleSim, 0)

        assertEquals("Toyota Camry GLE Hybrid", compareFragment.titleValue2.text.toString())
        assertEquals(listOf("203", "215"), values(section("Engine Details"), "Horse Power"))
    }

    @Test
    fun anotherMakeSearchesAllItsCarsNotTheModelPickedBefore() {
        openCompareTab(favorite = null)
        compareFragment.cars1.performClick()
        val sheet = sheet()
        // Toyota's second model, then Kia
        tapRow(sheet.recycleMake, sheet.carMakes.indexOfFirst { it.id == "toyota" })
        waitUntil { sheet.recycleModel.visibility == View.VISIBLE }
        tapRow(sheet.recycleModel, 1)
        // Makes are found by id, so the positions do not depend on the order of the sheet's makes.
        tapRow(sheet.recycleMake, sheet.carMakes.indexOfFirst { it.id == "kia" })
        // Waits until the model list has been reloaded with the new make's models.
        waitUntil { sheet.carModel.map { it.id } == listOf("sportage", "picanto") }
        sheet.searchBtn.performClick()
        waitUntil { found() != null }
        // Compared as a set since the order is not checked; the three trims show the model picked
        // earlier was not kept.
        assertEquals(setOf("sportage-gt", "picanto-lx", "sportage-lx"), found()!!.listNewCar.map { it.id }.toSet())
        // Both sheets, open when the screen is recreated (a rotation, say), close.
        assertTrue(Screens.sheetsOnceRecreated(main!!.get()).isEmpty())
    }

    @Test
    fun interestReachesTheBackendWhenSignedIn() {
        // A signed-in user, whose id is sent with the interest.
        Utility.getInstance().setDataBykeyValue(context, "save_user", "{\"id\":\"user-1\",\"firstName\":\"Sara\"}")
        openCompareTab(favorite = "sportage-gt")
        pickFirstCarByMakeAndModel()
        compareFragment.interested1.performClick()
        // The interest is posted asynchronously; the done toast marks its answer.
        waitUntil { ShadowToast.getTextOfLatestToast() == Constant.DONE_SENDING_COUNTER }
        // single fails unless the stub recorded exactly one careCounters post.
        val interest = backend.created("careCounters").single()
        assertEquals(listOf("camry-gl", "user-1"), listOf(interest["carID"].asString, interest["userID"].asString))

        // A car the backend does not know is refused
        compareFragment.cars1DetailsSelected!!.id = "gone"
        // The id was changed in place on the picked car, so this post names a car the stub does
        // not have.
        compareFragment.interested1.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == Constant.Error }
    }

    @Test
    fun interestAsksToLogInWhenSignedOut() {
        openCompareTab(favorite = "sportage-gt")
        pickFirstCarByMakeAndModel()
        compareFragment.interested1.performClick()
        // The refusal comes at once, so no wait is needed, and nothing is posted.
        assertEquals(Constant.LOGIN_FIRST, ShadowToast.getTextOfLatestToast())
        assertTrue(backend.created("careCounters").isEmpty())
    }

    @Test
    fun sectionsAndMissingValues() {
        openCompareTab(favorite = null)
        // Fresh objects from the stub, so the changes below touch only these two cars.
        val first = car("camry-gl")
        val second = car("sportage-gt")
        // Neither car has dimensions; only the first has parking features
        first.trim.dimensions = null
        second.trim.dimensions = null
        second.trim.parkingAssistFeatures = null
        // Interior text neither car has
        first.trim.interiorDetails.vehicleInformationSystem = ""
        // An empty string and null are both taken as missing.
        second.trim.interiorDetails.vehicleInformationSystem = null
        // The cars go straight into the fragment, with no sheet involved.
        compareFragment.UpdateCars1(first)
        compareFragment.UpdateCars2(second)
        settle()

        val headings = (compareFragment.recycle.adapter as CompareNewCarsDetailsRecycleAdapter).data
        // A section neither car has is left out; one that only one car has stays.
        assertFalse(headings.contains("Dimensions"))
        assertTrue(headings.contains("Parking Assist Features"))
        assertFalse(titles(compareFragment.listInterior).contains("Vehicle Information System"))
        // A feature both cars lack is left out
        assertFalse(titles(compareFragment.listIntertainment).contains("DVD Entertainment System"))

        // A value one car lacks shows a cross, a feature it has a tick, any other value its text
        val parking = section("Parking Assist Features")
        // "-" marks the value the second car lacks.
        assertEquals(listOf("Front and rear", "-"), values(parking, "Parking Sensors"))
        val row = bind(parking, "Parking Sensors")
        assertEquals("Front and rear", row.findViewById<TextView>(R.id.titleValue1).text.toString())
        // The second car's cell shows an icon instead of text.
        assertEquals(View.VISIBLE, row.findViewById<ImageView>(R.id.titleValue2Icons).visibility)
        val exterior = section("Exterior Details")
        // Yes/no features are kept as the strings "false" and "true" and drawn as icons.
        assertEquals(listOf("false", "true"), values(exterior, "Rear Wiper"))
        assertEquals(View.VISIBLE, bind(exterior, "Rear Wiper").findViewById<ImageView>(R.id.titleValue2Icons).visibility)
    }

    @Test
    fun compareScreenShowsTheCarsPickedOnACarsDetailsAndOpensThem() {
        // Both cars are handed over through Utility before the screen starts, with "selector" as
        // its from extra.
        Utility.setCars1(car("camry-gl"))
        Utility.setCars2(car("patrol-le"))
        val controller = Robolectric.buildActivity(compareActivity::class.java,
            Intent(context, compareActivity::class.java).putExtra("from", "selector")).setup()
        val screen = controller.get()
        settle()
        // Read from the views compareActivity holds.
        assertEquals("Nissan Patrol LE", compareActivity.titleValue2.text.toString())
        assertTrue((compareActivity.recycle.adapter as CompareNewCarsDetailsRecycleAdapter).data.contains("Safety Features"))

        // On this screen interested2 starts the second car's details screen.
        compareActivity.interested2.performClick()
        waitUntil { shadowOf(screen).peekNextStartedActivity() != null }
        val details = shadowOf(screen).nextStartedActivity
        assertEquals(NewCarsDetails::class.java.name, details.component!!.className)
        // The car is passed as JSON under customNewCarData.
        assertEquals("patrol-le", Gson().fromJson(details.getStringExtra("customNewCarData"), CustomNewCarData::class.java).id)
        // This test owns its controller, so it tears it down here rather than in stop().
        controller.pause().stop().destroy()
    }

    // ---- the app's steps

    private fun openCompareTab(favorite: String?) {
        // The favorite is fetched from the stub and saved as a one-car JSON list under
        // favoriteList before MainActivity is built.
        if (favorite != null) {
            Utility.getInstance().setDataBykeyValue(context, "favoriteList", Gson().toJson(listOf(car(favorite))))
        }
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Tab 2 is the compare tab.
        main!!.get().bottomTabs.getTabAt(2)!!.select()
        settle()
        // Nothing is picked yet, so the empty state shows.
        assertEquals(View.VISIBLE, compareFragment.emptyRelative.visibility)
    }

    /** Car 1: the make typed, then the model, the search and the first trim found. */
    private fun pickFirstCarByMakeAndModel() {
        compareFragment.cars1.performClick()
        val sheet = sheet()
        // Typing part of a name narrows the make list to a single row.
        sheet.searchMake.setText("Toy")
        settle()
        assertEquals(1, sheet.recycleMake.adapter!!.itemCount)
        tapRow(sheet.recycleMake, 0)
        // The models load after the make is tapped, so both the list's visibility and its row
        // count are polled.
        waitUntil { sheet.recycleModel.visibility == View.VISIBLE && sheet.recycleModel.adapter!!.itemCount > 0 }
        tapRow(sheet.recycleModel, 0)
        sheet.searchBtn.performClick()
        waitUntil { found() != null }
        // The first trim found fills slot 1.
        tapRow(found()!!.recycle, 0)
        assertEquals("Toyota Camry GL", compareFragment.titleValue1.text.toString())
    }

    /** Taps the view; answers the car whose details screen the app then opens. */
    private fun openedCar(view: View): String {
        view.performClick()
        val screen = shadowOf(main!!.get())
        // The details screen is started asynchronously, so the queue is peeked until it has an
        // entry.
        waitUntil { screen.peekNextStartedActivity() != null }
        val details = screen.nextStartedActivity
        assertEquals(NewCarsDetails::class.java.name, details.component!!.className)
        return Gson().fromJson(details.getStringExtra("customNewCarData"), CustomNewCarData::class.java).id
    }

    private fun sheet(): FragmentBottomSheetSelectCars {
        settle()
        // Runs the looper first so a newly added sheet is attached, then takes the most recently
        // added one of that type.
        return main!!.get().supportFragmentManager.fragments.filterIsInstance<FragmentBottomSheetSelectCars>().last()
    }

    private fun found(): FragmentBottomSheetSelectCarsSearchByMake? {
        settle()
        // Null until the search has answered and its sheet is attached, so waitUntil can poll it.
        return main!!.get().supportFragmentManager.fragments.filterIsInstance<FragmentBottomSheetSelectCarsSearchByMake>().lastOrNull()
    }

    /** Opens the section on the screen and answers its rows. */
    private fun section(heading: String): RecyclerView {
        val sections = if (main != null) compareFragment.recycle else compareActivity.recycle
        val position = (sections.adapter as CompareNewCarsDetailsRecycleAdapter).data.indexOf(heading)
        // Scrolling first makes sure the heading's holder is bound; tapping its expand area opens
        // the rows list that is returned.
        sections.scrollToPosition(position)
        settle()
        val holder = sections.findViewHolderForAdapterPosition(position) as CompareNewCarsDetailsRecycleAdapter.ViewHolder
        holder.getLyt_expand_group().performClick()
        settle()
        return holder.getRecycle()
    }

    private fun values(rows: RecyclerView, title: String): List<String> {
        // first fails the test if no row has that English title.
        val row = (rows.adapter as DetailsCompareRecycleAdapter).data.first { it.title["En"] == title }
        return listOf(row.valueCar1, row.valueCar2)
    }

    private fun bind(rows: RecyclerView, title: String): View {
        val adapter = rows.adapter as DetailsCompareRecycleAdapter
        val position = adapter.data.indexOfFirst { it.title["En"] == title }
        // The row is scrolled into view so its holder exists before it is read.
        rows.scrollToPosition(position)
        settle()
        return rows.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun titles(rows: List<io.swagger.client.model.CompareCustomModel>) = rows.map { it.title["En"] }

    private fun car(id: String): CustomNewCarData {
        var car: CustomNewCarData? = null
        // Fetched through the same client the app uses; each call answers a new object from the
        // stub.
        MobileApi().carGetNewCarDetails(id, { car = it }, { throw it })
        waitUntil { car != null }
        return car!!
    }
}
