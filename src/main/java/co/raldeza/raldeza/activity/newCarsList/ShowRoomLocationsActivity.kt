/*
 * Shows a dealer's showroom locations on a Google map along with the user's live position.
 * onCreate reads a car passed as JSON in the "cars" extra and a cached dealer list stored under
 * "all_dealer", narrows them to the car's dealer and make, then requests the map asynchronously
 * and starts the location-permission flow. When the map is ready, onMapReady drops one pin per
 * showroom and keeps a marker-to-address table, so a tap on a pin opens an external geo: intent.
 * Once permission handling finishes, a GoogleApiClient connects, and onConnected subscribes to
 * fused location updates. onLocationChanged throttles those fixes before initCamera moves the
 * user's pin; the started flag decides whether onConnected subscribes or tears down.
 */
package co.raldeza.raldeza.activity.newCarsList

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.PorterDuff
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.tools.DistanceCalculator
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapFragment
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.CusttomDealerData
import io.swagger.client.model.DealerMakesDataWithShowroom
import io.swagger.client.model.UserAddressData

import java8.util.function.Predicate
import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

/**
 * All map, Play services connection and location callbacks are implemented here, so each of them
 * runs on this one activity instance.
 */
class ShowRoomLocationsActivity : AppCompatActivity(), BasicsViewInterface, OnMapReadyCallback,
    GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener,
    LocationListener, GoogleMap.OnInfoWindowClickListener {

    /**
     * Context handed to MDToast by the three toast helpers at the end of the class.
     */
    internal lateinit var activity: FragmentActivity

    var mMap: GoogleMap? = null

    /**
     * Options for the user's own pin, rebuilt on every accepted fix in initCamera.
     */
    lateinit var myPosition: MarkerOptions

    /**
     * The single pin for the user's position; initCamera removes the old one before adding a new
     * one, so only one is ever shown.
     */
    internal var currentMarker: Marker? = null

    lateinit var mGoogleApiClient: GoogleApiClient
    /**
     * interval is in milliseconds; distance and angle are movement and turning thresholds; all
     * three are read from string resources in onConnected.
     */
    internal var interval: Long = 0
    internal var distance = 0.0
    internal var angle = 0.0
    /**
     * Ensures the camera jump to the user happens only on the first fix.
     */
    internal var isCamera = false

    /**
     * Last fix accepted by onLocationChanged, used as the baseline for throttling later fixes.
     */
    var lastLocation: Location? = null
    /**
     * Set before the client connects; onConnected subscribes when it is true and disconnects
     * otherwise.
     */
    var started = false

    lateinit var mdToast: MDToast
    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var locationManager: LocationManager
    lateinit var mapFragment: MapFragment

    lateinit var newCarsPresenter: CarsPresenter

    lateinit var mBehavior: BottomSheetBehavior<*>

    /**
     * Maps each showroom pin to its address; it is recreated in onMapReady and read by the marker
     * click handler.
     */
    lateinit var listMarker: HashMap<Marker, UserAddressData>

    /**
     * Starts empty in onCreate and stays empty unless both the car and the cached dealers match;
     * onMapReady reads only its first element.
     */
    lateinit var dealerMakes: List<DealerMakesDataWithShowroom>
    lateinit var customNewCarData: CustomNewCarData
    lateinit var dealerList: List<CusttomDealerData>
    lateinit var dealer: CusttomDealerData

    /**
     * Request code that ties requestPermissions to onRequestPermissionsResult.
     */
    var PERMISSIONS_REQUEST_LOCATION = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_bottom_sheet_map)

        findViewById<ImageView>(R.id.main_button).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val main = Intent(this@ShowRoomLocationsActivity, MainActivity::class.java)
                // Flags set to 0 so MainActivity is started with a plain launch.
                main.flags = 0
                startActivity(main)
            }
        })

        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        firebaseAnalytics.setCurrentScreen(this, "DealerLocations", "DealerLocations")

        progress = Utility.getInstance().ShowAlert(this)
        newCarsPresenter = CarsPresenter(this, this)

        // JSON of the selected car; if the extra is absent or empty, customNewCarData stays
        // uninitialized, which the isInitialized check below relies on.
        val carData = intent.getStringExtra("cars")

        if (carData != null && carData.length != 0)
            customNewCarData = Gson().fromJson(carData, CustomNewCarData::class.java)

        dealerMakes = ArrayList()

        // The empty default means nothing is cached, so no dealers are filtered and no showrooms
        // get pins.
        var localData = Utility.getInstance().getDataByKey(this, "all_dealer", "")
        if (localData.length != 0) {
            dealerList = Gson().fromJson(
                localData,
                object : TypeToken<List<CusttomDealerData>>() {

                }.type
            )

            // Keeps only dealers whose id equals the car's dealer id; a cached list of 10 with one
            // matching id leaves a list of 1.
            if (this::customNewCarData.isInitialized && customNewCarData.dealer != null) {
                this.dealerList = StreamSupport.stream(dealerList)
                    .filter(object : Predicate<CusttomDealerData> {
                        override fun test(t: CusttomDealerData): Boolean {
                            return t.id.equals(customNewCarData.dealer.id)
                        }
                    }).collect(Collectors.toList())

                // From the first matching dealer, keeps only the makes whose make id equals the
                // car's make id.
                if (this.dealerList.size > 0) {
                    this.dealerMakes = StreamSupport.stream(this.dealerList.get(0).dealerMakes)
                        .filter(object : Predicate<DealerMakesDataWithShowroom> {
                            override fun test(t: DealerMakesDataWithShowroom): Boolean {
                                return t.make.id.equals(customNewCarData.make.id)
                            }
                        }).collect(Collectors.toList())
                }
            }
        }
        // The map is requested before permissions, so location fixes may arrive before or after
        // onMapReady; initCamera ignores fixes while mMap is null.
        initializeMap()


        // Passing true makes startPermission inspect the current grants; the second argument only
        // matters when no check is done.
        startPermission(true, false)

        val toolbar = findViewById<View>(R.id.toolbar) as Toolbar

        setSupportActionBar(toolbar)

        supportActionBar!!.setTitle(null)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // The back arrow is tinted to match the other toolbar icons.
        val upArrow = resources.getDrawable(R.drawable.ic_arrow_back_black_24dp)
        upArrow.setColorFilter(resources.getColor(R.color.colorIconsTints), PorterDuff.Mode.SRC_ATOP)
        supportActionBar!!.setHomeAsUpIndicator(upArrow)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        getMenuInflater().inflate(R.menu.menu_basic, menu)
        Tools.changeMenuIconColor(menu, resources.getColor(R.color.colorIconsTints))
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        // Home closes this screen and returns to the previous one.
        if (item.itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }


    /**
     * Prompts only when both the GPS and network providers are off; Yes opens system location
     * settings and No just dismisses. It does not stop the client connect that callers run right
     * after it.
     */
    fun CheckGPSStatus() {
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        var GpsStatus = locationManager!!.isProviderEnabled(LocationManager.GPS_PROVIDER)
        var NetworkStatus = locationManager!!.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        if (!GpsStatus && !NetworkStatus)
            AlertDialog.Builder(this).setTitle(getString(R.string.use_google_location))
                .setMessage(getString(R.string.please_activate_gps))
                .setPositiveButton(
                    android.R.string.yes
                ) { dialog, which ->
                    this.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }
                .setNegativeButton(android.R.string.no)
                { dialog, which -> }
                .setIcon(android.R.drawable.ic_dialog_alert).show()
    }


    private fun initializeMap() {
        // getMapAsync calls onMapReady on this activity once the map is usable.
        if (mMap == null) {
            mapFragment = fragmentManager.findFragmentById(R.id.map) as MapFragment

            mapFragment.getMapAsync(this)
        }
    }

    /**
     * Replaces the user's pin with a fresh flat pin at each fix. Only the first fix animates the
     * camera, centring on the user at zoom 6; later fixes move just the pin, so any panning by the
     * user is kept.
     */
    private fun initCamera(location: Location) {
        if (mMap != null) {
            val position = CameraPosition.builder().target(
                LatLng(
                    location.latitude,
                    location.longitude
                )
            )
                .zoom(16f).bearing(0.0f).tilt(0f).build()

            if (currentMarker != null)
                currentMarker!!.remove()

            myPosition = MarkerOptions().flat(true)
                .position(LatLng(location.latitude, location.longitude))
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.bpin))

            currentMarker = mMap?.addMarker(myPosition)

            if (!isCamera) {

                mMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        LatLng(
                            location.latitude,
                            location.longitude
                        ), 6f
                    )
                )
                isCamera = true
            }
        }

    }

    override fun onMapReady(googleMap: GoogleMap?) {

        // mMap comes from the Utility configuration, while the style is applied to the map object
        // passed in.
        mMap = Utility.getInstance().configActivityMaps(googleMap)

        googleMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style))

        mMap?.setOnInfoWindowClickListener(this)

        // Reset on each map ready, so clicks resolve only to pins added after this point.
        listMarker = HashMap()

        // Only showrooms of the first filtered make get pins.
        if (dealerMakes != null && dealerMakes.size > 0) {
            for (data in dealerMakes.get(0)
                .getShowroom()) {
                addMarkerToMap(data)
            }
        }

        mMap?.setOnMarkerClickListener(object : GoogleMap.OnMarkerClickListener {
            // Showroom pins open a geo URI such as geo:24.7,46.6?q=24.7,46.6(Name), with the name
            // URL-encoded. The handler returns true for every pin, so the map's default click
            // behaviour never runs; the user's own pin simply does nothing.
            override fun onMarkerClick(p0: Marker): Boolean {
                if (listMarker.get(p0) != null) {

                    var u = listMarker.get(p0)
                    val intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(
                            "geo:"
                                    + p0.getPosition().latitude + ","
                                    + p0.getPosition().longitude + "?q="
                                    + p0.getPosition().latitude + ","
                                    + p0.getPosition().longitude + "("
                                    + Uri.encode(u?.name.toString()) + ")"
                        )
                    )
                    startActivity(intent)
                }
                return true
            }

        })

    }

    fun addMarkerToMap(addressData: UserAddressData) {
        try {
            var marker: Marker? = null

            // A showroom with a null coordinate gets no pin, and neither does any showroom while
            // mMap is null.
            if (mMap != null && addressData.latitude != null && addressData.longitude != null) {
                marker = mMap?.addMarker(
                    MarkerOptions().position(
                        LatLng(
                            addressData.latitude!!.toDouble(),
                            addressData.longitude!!.toDouble()
                        )
                    ).icon(
                        BitmapDescriptorFactory.fromResource(
                            R.drawable.ppin
                        )
                    )
                )

                listMarker.put(marker!!, addressData)
            }
        } catch (ex: NumberFormatException) {

        }
    }

    override fun onConnected(p0: Bundle?) {
        if (started) {
            // The resource value is in seconds; for example "10" gives 10000 ms.
            interval = getString(R.string.KEY_INTERVAL).toLong() * 1000
            distance = getString(R.string.KEY_DISTANCE).toInt().toDouble()
            angle = getString(R.string.KEY_ANGLE).toInt().toDouble()
            var locationRequest: LocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setInterval(
                    interval
                )

            // With a distance or angle threshold set, fixes are requested every second and
            // onLocationChanged decides which to keep.
            if (distance > 0 || angle > 0)
                locationRequest.setInterval(1000)


            // If neither fine nor coarse location is granted, the method returns without
            // subscribing, so no fixes ever arrive.
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            )
                return

            LocationServices.FusedLocationApi.requestLocationUpdates(
                mGoogleApiClient,
                locationRequest,
                this
            )
        } else {
            // Reached when started is false: updates are removed and the client is disconnected.
            LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this)
            mGoogleApiClient.disconnect()
        }
    }

    override fun onConnectionSuspended(p0: Int) {
        TODO("not implemented")
    }

    override fun onConnectionFailed(p0: ConnectionResult) {
        TODO("not implemented")
    }

    /**
     * A fix within interval ms of the last accepted one is kept only if it moved at least distance
     * (in DistanceCalculator's units) or its bearing changed by at least angle. With interval
     * 10000 and distance 50, a fix 3 s later and 20 away is dropped, one 60 away is kept, and any
     * fix after 10 s is kept. If both thresholds are 0, every fix inside the interval is dropped.
     * Exceptions are swallowed.
     */
    override fun onLocationChanged(location: Location?) {
        if (location == null)
            return
        try {
            if (lastLocation != null && location.time - lastLocation!!.time < interval) {
                // within the interval, only update after enough movement or turning
                val moved = distance > 0 && DistanceCalculator.distance(
                        location.latitude,
                        location.longitude,
                        lastLocation!!.latitude,
                        lastLocation!!.longitude
                    ) >= distance
                if (!moved && (angle <= 0 || Math.abs(location.bearing - lastLocation!!.bearing) < angle)) {
                    return
                }
            }
            // The accepted fix becomes the new baseline for the next comparison.
            lastLocation = location
            initCamera(location)
        } catch (ex: Exception) {

        }
    }

    override fun onInfoWindowClick(p0: Marker?) {
        TODO("not implemented")
    }


    /**
     * Collects the missing fine and coarse permissions. If any are missing, it requests them and
     * returns, and the connect happens in onRequestPermissionsResult. If all are held, permission
     * becomes true and the client connects right away.
     */
    private fun startPermission(checkPermission: Boolean, permission: Boolean) {
        var permission = permission
        if (checkPermission) {
            val permissions = HashSet<String>()
            if (!hasPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
                permissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            if (!hasPermission(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                permissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            }
            if (!permissions.isEmpty()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(
                        permissions.toTypedArray(),
                        PERMISSIONS_REQUEST_LOCATION
                    )
                }
                return
            }

            permission = true
        }
        if (permission) {
            CheckGPSStatus()
            started = true
            mGoogleApiClient = GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build()
            mGoogleApiClient.connect()
        }


    }

    private fun hasPermission(permission: String): Boolean {
        // On API 22 and lower, permissions are granted at install time, so they always count as
        // held.
        if (Build.VERSION.SDK_INT <= 22) {
            return true
        }
        return ContextCompat.checkSelfPermission(
            this,
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Connects the client whatever the user chose; onConnected then checks the grants itself
        // and skips subscribing when both are denied.
        if (requestCode == PERMISSIONS_REQUEST_LOCATION) {
            var granted = true
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false
                    break
                }
            }
            CheckGPSStatus()
            started = true
            mGoogleApiClient = GoogleApiClient.Builder(this)
                .addApi(LocationServices.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this).build()
            mGoogleApiClient.connect()
        }
    }

    override fun onDestroy() {
        // Teardown runs only if a client was built; updates are removed only while it is
        // connected.
        if (this::mGoogleApiClient.isInitialized) {
            if (mGoogleApiClient.isConnected)
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this)
            mGoogleApiClient.disconnect()
        }
        super.onDestroy()
    }


    fun displayAlertDialog(msg: String) {
    }


    /**
     * The three toast helpers differ only in the MDToast type: success, error or warning.
     */
    fun showToast(msg: String) {
        mdToast = MDToast.makeText(
            activity,
            msg,
            MDToast.LENGTH_LONG,
            MDToast.TYPE_SUCCESS
        )
        if (mdToast != null)
            mdToast.show()
    }


    override fun showProgressBar() {
        progress.show()
    }

    override fun hideProgressBar() {
        // The isShowing check lets hideProgressBar be called even when the dialog is already
        // closed.
        if (progress.isShowing)
            progress.dismiss()

    }

    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(
            activity,
            msg,
            MDToast.LENGTH_LONG,
            MDToast.TYPE_ERROR
        )
        if (mdToast != null)
            mdToast.show()
    }

    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(
            activity,
            msg,
            MDToast.LENGTH_LONG,
            MDToast.TYPE_WARNING
        )
        if (mdToast != null)
            mdToast.show()
    }
}
