package co.raldeza.raldeza.activity.compare

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.adapter.CompareNewCarsDetailsRecycleAdapter
import co.raldeza.raldeza.tools.RatingBarVectorFix
import co.raldeza.raldeza.tools.Utility
import com.google.firebase.analytics.FirebaseAnalytics
import com.valdesekamdem.library.mdtoast.MDToast
import io.swagger.client.model.CompareCustomModel
import io.swagger.client.model.CustomNewCarData

class compareActivity : AppCompatActivity(), BasicsViewInterface
{

    lateinit var progress : Utility.TransparentProgressDialog
    lateinit     var mdToast: MDToast

     lateinit var name : TextView
    var from : String? = null

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)

        // The layout is picked by language before any findViewById, so both layouts must define
        // every id looked up here and in initView.
        if(Utility.getIsAr()){
            setContentView(R.layout.compare_activity_ar)
        }
        else{
            setContentView(R.layout.compare_activity_en)
        }

        progress = Utility.getInstance().ShowAlert(this)

        var mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        mFirebaseAnalytics.setCurrentScreen(this, "CarsComparing", "CarsComparing")

        name = findViewById(R.id.name)
        name.text = if (Utility.getIsAr()) "قارن جنبًا إلى جنب" else "COMPARE SIDE BY SIDE"

        // Must be set before initView, whose layout manager is built from Appactivity.
        Appactivity = this
        // Every onCreate replaces these lists, so sections gathered by an earlier instance start
        // empty again.
        listEn = java.util.ArrayList()
        listAr = java.util.ArrayList()

        listMainFact = java.util.ArrayList()
        listInterior = java.util.ArrayList()
        listExterior = java.util.ArrayList()
        listEngine = java.util.ArrayList()
        listFuel = java.util.ArrayList()
        listParking = java.util.ArrayList()
        listIntertainment = java.util.ArrayList()
        listConvienience = java.util.ArrayList()
        listSafety = java.util.ArrayList()
        listDimensions = java.util.ArrayList()
        // Keep listEn and listAr the same length and order. Each position is one section heading
        // in the two languages, ten in all.
        listEn.add("Quick Main Facts")
        listEn.add("Interior Details")
        listEn.add("Exterior Details")
        listEn.add("Engine Details")
        listEn.add("Fuel Efficiency Details")
        listEn.add("Parking Assist Features")
        listEn.add("Infotainment Features")
        listEn.add("Convenience  Features")
        listEn.add("Safety Features")
        listEn.add("Dimensions")


        listAr.add("أهم المواصفات")
        listAr.add("المواصفات الداخلية")
        listAr.add("المواصفات الخارجية")
        listAr.add("المحرّك")
        listAr.add("كفاءة استهلاك الوقود")
        listAr.add("أنظمة المساعدة على الاصطفاف")
        listAr.add("أنظمة الترفيه")
        listAr.add("أنظمة الرفاهية")
        listAr.add("أنظمة الأمان")
        listAr.add("أبعاد السيارة")

        // Must run before the listeners below, which use the companion views it assigns.
        initView()

        cars1.setOnClickListener { }
        cars2.setOnClickListener { }

        interested1.setOnClickListener { }
        interested2.setOnClickListener { }

        // A missing or empty "from" keeps the previously selected cars. They live in the companion
        // object and outlive this activity.
        from = intent.getStringExtra("from")

        // Coming from another screen: take the cars already picked there
        if (!from.isNullOrEmpty()) {
            cars1DetailsSelected = Utility.getCars1()
            cars2DetailsSelected = Utility.getCars2()
        }

        // A null slot is skipped, so only a selected car is shown.
        cars1DetailsSelected?.let {car1 -> UpdateCars1(car1)}
        cars2DetailsSelected?.let {car2 -> UpdateCars2(car2)}
    }

    fun initView() {
        titleValue1 = findViewById(R.id.titleValue1)
        titleValue2 = findViewById(R.id.titleValue2)
        cars1 = findViewById(R.id.cars1)
        cars2 = findViewById(R.id.cars2)
        addCars1 = findViewById(R.id.addCars1)
        addCars2 = findViewById(R.id.addCars2)
        topValueLyn = findViewById(R.id.topValueLyn)
        priceCars1 = findViewById(R.id.priceCars1)
        priceCars2 = findViewById(R.id.priceCars2)
        reviewValuesCar1 = findViewById(R.id.reviewValuesCar1)
        reviewValuesCar2 = findViewById(R.id.reviewValuesCar2)
        materialRatingBarCar1 = findViewById(R.id.materialRatingBarCar1)
        materialRatingBarCar2 = findViewById(R.id.materialRatingBarCar2)
        interested1 = findViewById(R.id.interested1)
        interested2 = findViewById(R.id.interested2)
        recycle = findViewById(R.id.recycle)

        val layoutManager = LinearLayoutManager(Appactivity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        recycle.layoutManager = layoutManager
        val toolbar = findViewById<Toolbar>(R.id.mToolbar)
        setSupportActionBar(toolbar)
        // The title is cleared because the name TextView carries the screen heading. The non-null
        // assertion holds because setSupportActionBar has just been given a toolbar.
        supportActionBar!!.title = null
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val drawable = resources.getDrawable(R.drawable.home_offer)

        supportActionBar!!.setHomeAsUpIndicator(drawable)

    }

    // These fields are shared across all instances and are reassigned on every onCreate.
    companion object {

        lateinit var interested1 : TextView
        lateinit var interested2 : TextView
        lateinit var materialRatingBarCar1 : RatingBarVectorFix
        lateinit var materialRatingBarCar2 : RatingBarVectorFix
        lateinit var Appactivity : AppCompatActivity
        lateinit var listEn : MutableList<String>
        lateinit var listAr : MutableList<String>
        lateinit var listMainFact: MutableList<CompareCustomModel>
        lateinit var listInterior: MutableList<CompareCustomModel>
        lateinit var listExterior: MutableList<CompareCustomModel>
        lateinit var listEngine: MutableList<CompareCustomModel>
        lateinit var listFuel: MutableList<CompareCustomModel>
        lateinit var listParking: MutableList<CompareCustomModel>
        lateinit var listIntertainment: MutableList<CompareCustomModel>
        lateinit var listConvienience: MutableList<CompareCustomModel>
        lateinit var listSafety: MutableList<CompareCustomModel>
        lateinit var listDimensions: MutableList<CompareCustomModel>
        lateinit var adapter : CompareNewCarsDetailsRecycleAdapter
        lateinit var recycle  : RecyclerView
        lateinit var topValueLyn  : androidx.cardview.widget.CardView
        lateinit var cars1  : ImageView
        lateinit var cars2  : ImageView
        lateinit var addCars1  : ImageView
        lateinit var addCars2  : ImageView
         lateinit var priceCars1  : TextView
        lateinit var priceCars2  : TextView
        lateinit var titleValue1: TextView
        lateinit var titleValue2: TextView
        lateinit var reviewValuesCar1: TextView
        lateinit var reviewValuesCar2: TextView
        lateinit var path : String

        private  var cars1DetailsSelected : CustomNewCarData? = null
        private  var cars2DetailsSelected : CustomNewCarData? = null
    }


}
