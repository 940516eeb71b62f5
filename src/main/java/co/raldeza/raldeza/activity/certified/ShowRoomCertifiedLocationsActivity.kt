/*
 * Shows a map with the showroom of one certified car, passed in as JSON, together with the user's
 * live position. onCreate decodes the car and narrows the cached dealer list to that car's dealer
 * and to the dealer's entries for the car's make. It then requests the map and starts the
 * permission flow. Once permissions are settled, a GoogleApiClient connects and onConnected
 * subscribes to fused location updates, which onLocationChanged throttles before moving the user's
 * pin. onMapReady places the showroom marker, and tapping that marker opens its coordinates in an
 * external map app.
 */
package co.raldeza.raldeza.activity.certified

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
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

import io.swagger.client.model.CustomCertifiedCarData
import io.swagger.client.model.CusttomDealerData
import io.swagger.client.model.DealerMakesDataWithShowroom
import io.swagger.client.model.UserAddressData

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet

import java8.util.function.Predicate
import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

class ShowRoomCertifiedLocationsActivity : AppCompatActivity(), BasicsViewInterface, OnMapReadyCallback,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, LocationListener,
        GoogleMap.OnInfoWindowClickListener {
    /**
     * Set to true just before each connect(); onConnected reads it to choose between subscribing
     * to updates and unsubscribing and disconnecting.
     */
    var started = false
    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var mBehavior: BottomSheetBehavior<*>
    lateinit var mGoogleApiClient: GoogleApiClient
    /**
     * Request code that onRequestPermissionsResult matches to recognise the answer to the location
     * permission prompt.
     */
    var PERMISSIONS_REQUEST_LOCATION = 1

    /**
     * With request=true, this collects the missing location permissions. If none are missing it
     * connects at once; otherwise it asks for them and returns, and onRequestPermissionsResult
     * picks up the flow. With request=false, it connects only when showSetting is true.
     */
    private fun startPermission(request: Boolean, showSetting: Boolean) {

        var allPermissions = if (request) {
            val permissions = HashSet<String>()
            if (!hasPermission(ACCESS_FINE_LOCATION)) {
                permissions.add(ACCESS_FINE_LOCATION)
            }
            if (!hasPermission(ACCESS_COARSE_LOCATION)) {
                permissions.add(ACCESS_COARSE_LOCATION)
            }
            if (permissions.isEmpty()) true else {
                // Before API 23, hasPermission always returns true, so the set is empty there and
                // this branch is not reached; the check only guards the API call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(permissions.toTypedArray(), PERMISSIONS_REQUEST_LOCATION)
                }
                return
            }
        } else showSetting

        // The GPS dialog only warns and does not stop the client from connecting; a new client is
        // built on every pass through here.
        if (allPermissions) {
            CheckGPSStatus()
            started = true
            mGoogleApiClient = GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).build()
            mGoogleApiClient.connect()
        }
    }

    internal lateinit var activity: FragmentActivity
    lateinit var mdToast: MDToast
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_bottom_sheet_map)

        // Starts MainActivity rather than finishing, unlike the toolbar home button.
        findViewById<ImageView>(R.id.btn_back).setOnClickListener {
            val intent = Intent(this@ShowRoomCertifiedLocationsActivity, MainActivity::class.java)
            intent.flags = 0
            startActivity(intent)
        }
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics.setCurrentScreen(this, "DealerLocations", "DealerLocations");

        progress = Utility.getInstance().ShowAlert(this)
        // If the "cars" extra is missing or empty, customNewCarData stays uninitialized, so the
        // dealer filtering below is skipped and dealerMakes stays empty.
        val myCar = intent.getStringExtra("cars")
        if (!myCar.isNullOrEmpty()) {
            customNewCarData = Gson().fromJson(myCar, CustomCertifiedCarData::class.java)
        }
        // Must be assigned before initializeMap, because onMapReady reads dealerMakes even when no
        // car or dealer cache exists.
        dealerMakes = ArrayList()
        // An empty result means no dealer cache is stored, and dealerList is then left
        // uninitialized.
        val dealerString = Utility.getInstance().getDataByKey(this, "all_dealer", "")

        if (dealerString.isNotEmpty()) {
            // The anonymous subclass keeps the generic List<CusttomDealerData> type so that Gson
            // can build typed elements.
            val listType = object : TypeToken<List<CusttomDealerData>>() {

            }.type
            dealerList = Gson().fromJson<List<CusttomDealerData>>(dealerString, listType)
            if (this::customNewCarData.isInitialized) {
                // Keeps only the dealers whose id equals the car's dealer id.
                dealerList = StreamSupport.stream(dealerList).filter(
                        object : Predicate<CusttomDealerData> {
                            override fun test(data: CusttomDealerData): Boolean {
                                return data.id.equals(customNewCarData.dealer.id)
                            }
                        }).collect(Collectors.toList())

                // Only the first matching dealer is used, and its make entries are narrowed to the
                // car's make.
                if (dealerList.size > 0) {
                    dealerMakes = StreamSupport.stream(dealerList[0].dealerMakes).filter(
                            object : Predicate<DealerMakesDataWithShowroom> {
                                override fun test(showroom: DealerMakesDataWithShowroom): Boolean {
                                    return showroom.make.id.equals(customNewCarData.make.id)
                                }
                            }).collect(Collectors.toList())
                }
            }
        }

        initializeMap()
        startPermission(true, false);
        val mainToolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(mainToolbar)
        // The title is cleared and the up arrow is tinted with colorIconsTints so the toolbar
        // shows only the tinted back icon.
        supportActionBar!!.title = null
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val backArrow = resources.getDrawable(R.drawable.ic_arrow_back_black_24dp)
        backArrow.setColorFilter(resources.getColor(R.color.colorIconsTints), PorterDuff.Mode.SRC_ATOP)
        supportActionBar!!.setHomeAsUpIndicator(backArrow)

    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_basic, menu)
        val color = resources.getColor(R.color.colorIconsTints)
        Tools.changeMenuIconColor(menu, color)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home only finishes this screen and falls through to the default handling.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }


    lateinit var locationManager: LocationManager
    /**
     * Warns only when both the GPS and network providers are off. "Yes" opens the system location
     * settings and "No" does nothing. In neither case is the caller stopped.
     */
    fun CheckGPSStatus() {
        locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val GpsStatus = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val NetworkStatus = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)


        if (!GpsStatus && !NetworkStatus) {

            // Build the alert dialog
            AlertDialog.Builder(this)
                    .setTitle(getString(R.string.use_google_location))
                    .setMessage(getString(R.string.please_activate_gps))
                    .setPositiveButton(android.R.string.yes, object : DialogInterface.OnClickListener {
                        override fun onClick(di: DialogInterface, i: Int) {
                            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                        }
                    })
                    .setNegativeButton(android.R.string.no, object : DialogInterface.OnClickListener {

                        override fun onClick(di: DialogInterface, i: Int) {

                        }
                    })
                    .setIcon(android.R.drawable.ic_dialog_alert).show()
        }
    }

    lateinit var customNewCarData: CustomCertifiedCarData
    lateinit var dealerList: List<CusttomDealerData>
    lateinit var dealerMakes: List<DealerMakesDataWithShowroom>
    lateinit var dealer: CusttomDealerData

    //Map
    internal var isCamera = false
    var mMap: GoogleMap? = null

    lateinit var myPosition: MarkerOptions
    /**
     * The user's own pin; initCamera removes it and adds a new one on every accepted fix.
     */
    internal var currentMarker: Marker? = null

    //Map
    lateinit var mapFragment: MapFragment

    /**
     * Loads the map only while mMap is null. It uses the framework fragmentManager, so the
     * layout's map fragment must be the android.app MapFragment.
     */
    private fun initializeMap() {
        if (null == mMap) {
            mapFragment = fragmentManager.findFragmentById(R.id.map) as MapFragment
            mapFragment.getMapAsync(this)
        }
    }

    /**
     * Moves the user's pin to the new location. On the first call it also animates the camera
     * there at zoom 6; later calls leave the camera alone. A null location or a missing map leaves
     * everything unchanged.
     */
    private fun initCamera(mLocation: Location?) {
        if (null != mLocation && mMap != null) {
            val position = CameraPosition.builder()
                    .target(LatLng(mLocation.latitude, mLocation.longitude))
                    .zoom(18f)
                    .bearing(0.0f)
                    .tilt(0.0f)
                    .build()

            if (currentMarker != null)
                currentMarker!!.remove()

            myPosition = MarkerOptions().flat(true)
                    .position(LatLng(mLocation.latitude, mLocation.longitude))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.bpin))
            currentMarker = mMap?.addMarker(myPosition)

            if (!isCamera) {
                if (mMap != null)
                    mMap!!.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(mLocation.latitude, mLocation.longitude), 6f))
                isCamera = true

            }
        }
    }

    /**
     * Links each showroom marker to its address data. addMarkerToMap fills it and the marker click
     * listener reads it, so it must be created in onMapReady before any marker is added.
     */
    lateinit var listMarker: HashMap<Marker, UserAddressData>

    override fun onMapReady(googleMap: GoogleMap?) {
        mMap = Utility.getInstance().configActivityMaps(googleMap)
        googleMap?.setMapStyle(MapStyleOptions.loadRawResourceStyle(this, R.raw.map_style))
        //******************************** Add services point *****************************

        if (mMap != null) {
            mMap!!.setOnInfoWindowClickListener(this)
        }
        listMarker = HashMap<Marker, UserAddressData>()

        // dealerMakes can only be non-empty when customNewCarData was decoded, so the car fields
        // read in the loop are initialized.
        if (dealerMakes.isNotEmpty())
            // Only showrooms of the first make entry are checked. A marker is added for the one
            // whose id equals the string form of the car's first showroom entry; for example, a
            // car showroom list [7] matches showroom id "7".
            for (showroom in dealerMakes[0].getShowroom()) {
                if (customNewCarData.showroom != null && customNewCarData.showroom.size > 0)
                    if (showroom.id.equals(customNewCarData.showroom.get(0).toString())) {
                        addMarkerToMap(showroom)
                    }
            }

        // Setup marker click callback
        if (null != mMap)
            // Returning true consumes every marker tap, so the default info window and camera move
            // never happen. Taps on the user's own pin, which has no entry in listMarker, do
            // nothing.
            mMap!!.setOnMarkerClickListener { marker ->
                if (listMarker!![marker] != null) {
                    run {
                        val data = listMarker!![marker]
                        // Example: a marker at 24.5, 46.5 named X gives
                        // "geo:24.5,46.5?q=24.5,46.5(X)", which is opened in an external
                        // map app.
                        val gmmIntentUri = Uri.parse("geo:${marker.position.latitude},${marker.position.longitude}?q=${marker.position.latitude},${marker.position.longitude}(${Uri.encode(data?.name)})")
                        val intent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
                        startActivity(intent)

                    }
                }
                true
            }
    }

    fun addMarkerToMap(addressData: UserAddressData) {
        try {
            if (mMap != null &&
                    addressData.latitude != null && addressData.longitude != null && mMap != null) {
                val marker = mMap!!.addMarker(MarkerOptions().position
                (LatLng(addressData.latitude.toDouble(), addressData.longitude.toDouble())).icon(BitmapDescriptorFactory.fromResource(R.drawable.ppin)))

                listMarker.put(marker, addressData)

            }
        } catch (e: NumberFormatException) {
        }
    }

    /**
     * The last accepted fix, which onLocationChanged compares against. It is updated only when a
     * fix passes the throttle.
     */
    var lastLocation: Location? = null
    internal var interval: Long = 0L
    internal var distance = 0.0
    internal var angle = 0.0

    /**
     * Reads the throttle settings from string resources; KEY_INTERVAL is in seconds, so "10" gives
     * 10000 ms. When a distance or angle threshold is set, updates are requested every second so
     * those thresholds can be tested; otherwise they are requested at the interval. The method
     * returns without subscribing if neither location permission is granted.
     */
    override fun onConnected(p0: Bundle?) {
        if (started) {
            interval = getString(R.string.KEY_INTERVAL).toLong() * 1000
            distance = getString(R.string.KEY_DISTANCE).toInt().toDouble()
            angle = getString(R.string.KEY_ANGLE).toInt().toDouble()
            val request = LocationRequest.create()
            request.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
            request.setInterval(if (distance > 0 || angle > 0) 1000L else interval)
            if (ContextCompat.checkSelfPermission(this, ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED)
                return

            LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, request, this)
        } else {
            // Reached when connected while started is false: stops updates and drops the
            // connection.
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
     * A fix arriving within the interval of the last accepted one is kept only if it moved at
     * least the distance threshold or turned at least the angle threshold. Example: interval
     * 10000, distance 50, angle 0, and a fix 3 s later whose DistanceCalculator result is 20 is
     * dropped, while one at 60 is accepted. With both thresholds at 0, every fix inside the
     * interval is dropped.
     */
    override fun onLocationChanged(location: Location?) {
        if (location != null) {
            try {
                if (lastLocation != null) {
                    val time = location.time
                    // Within the interval, only accept the update if it moved or turned far enough
                    if (time - lastLocation!!.time < interval) {
                        if (!(distance > 0 && DistanceCalculator.distance(location.latitude, location.longitude, lastLocation!!.latitude, lastLocation!!.longitude) >= distance))
                            // Reached only when the distance test failed; the fix is dropped
                            // unless an angle threshold exists and the bearing changed by at least
                            // that much.
                            if (!(angle > 0) || Math.abs(location.bearing - lastLocation!!.bearing) < angle)
                                return
                    }
                }
                lastLocation = location
                initCamera(location)
            } catch (e: Exception) {

            }

        }
    }

    override fun onInfoWindowClick(marker: Marker?) {
        TODO("not implemented")
    }

    /**
     * Runtime permissions do not exist up to API 22, so it reports granted there without checking.
     */
    private fun hasPermission(permission: String): Boolean {
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1 ||
                ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * After the prompt is answered, this runs the GPS check and connects regardless of the result.
     * onConnected then checks the permissions again before subscribing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == PERMISSIONS_REQUEST_LOCATION) {
            var allgranted = true
            for (result in grantResults)
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allgranted = false
                    break
                }

            CheckGPSStatus();
            started = true
            mGoogleApiClient = GoogleApiClient.Builder(this@ShowRoomCertifiedLocationsActivity)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this).addOnConnectionFailedListener(this).build()
            mGoogleApiClient.connect()


        }

    }

    /**
     * The client exists only if the permission flow reached connect, hence the isInitialized
     * guard. Updates are removed only while connected, and disconnect runs in either case.
     */
    override fun onDestroy() {
        if (this::mGoogleApiClient.isInitialized) {
            if (mGoogleApiClient.isConnected)
                LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this)
            mGoogleApiClient.disconnect()
        }
        super.onDestroy()

    }

    fun showToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)

        mdToast.show()
    }

    /**
     * Shows the transparent progress dialog created in onCreate.
     */
    override fun showProgressBar() {

        progress.show()
    }

    /**
     * Dismisses the dialog only while it is showing, so repeated calls are harmless.
     */
    override fun hideProgressBar() {

        if (progress.isShowing)
            progress.dismiss()


    }

    /**
     * Shows msg as a long error-styled toast.
     */
    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)

        mdToast.show()
    }

    fun displayAlertDialog(msg: String) {

    }

    /**
     * Shows msg as a long warning-styled toast.
     */
    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)

        mdToast.show()
    }
}
