/*
 * Shows the confirmation screen after an insurance payment. It reads an InsuranceResponseModelData
 * passed as JSON in the "dataFrom" extra, shows the company's name and logo, and adds the current
 * date and time to the request labels. The close button returns to MainActivity, while the
 * toolbar's up arrow only finishes this screen.
 */
package co.raldeza.raldeza.activity.insurance

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.main.MainActivity
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import com.google.gson.Gson

import io.swagger.client.model.InsuranceResponseModelData

import java.util.Calendar

class InsurancePaymentResult : AppCompatActivity() {

    lateinit var insuranceResponseModelData: InsuranceResponseModelData
    lateinit var requestTime: TextView
    lateinit var requestTxt: TextView
    lateinit var insuranceCompanyImage: ImageView
    lateinit var insuranceCompanyName: TextView
    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Tools.setSystemBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary))
        // The layout is chosen by language, so both layouts must contain every id looked up below.
        setContentView(if(Utility.getIsAr())R.layout.insurance_payment_result_ar else R.layout.insurance_payment_result_en)

        // The extra must be the JSON form of an InsuranceResponseModelData; Gson maps its keys
        // onto the model's fields.
        insuranceResponseModelData = Gson().fromJson(intent.getStringExtra("dataFrom"), InsuranceResponseModelData::class.java)
        requestTime= findViewById<TextView>(R.id.requestTime)
        requestTxt= findViewById<TextView>(R.id.requestTxt)
        insuranceCompanyImage= findViewById<ImageView>(R.id.insuranceCompanyImage)
        insuranceCompanyName= findViewById<TextView>(R.id.insuranceCompanyName)

        if(insuranceResponseModelData!=null){
            var calander = Calendar.getInstance().time
            // The formatted date is added after the label's text from the layout, so that text
            // works as a prefix. The layout is inflated again on each onCreate, so a recreated
            // activity does not add the date twice.
            requestTxt?.setText(requestTxt!!.text.toString() + ""+ Utility.getInstance().formatDate(calander))
            requestTime?.setText(requestTime!!.text.toString() + ""+ Utility.getInstance().formatTime(calander))
            insuranceCompanyName.setText(insuranceResponseModelData.nameCompany)
            // If getImage returns null, the image view keeps whatever the layout gives it.
            var imageBitmap=Utility.getInstance().getImage(this, insuranceResponseModelData.logoCompany)
            if (imageBitmap != null) {
                Tools.displayImageViewOriginal(this@InsurancePaymentResult, insuranceCompanyImage, imageBitmap)
            }

        }

        findViewById<ImageView>(R.id.close).setOnClickListener {
            val intent = Intent(this, MainActivity::class.java)
            // Returns to the existing MainActivity, clearing the payment flow above it, and
            // finishes this activity.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
            finish()

        }
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        // The title is cleared so the toolbar shows only the up arrow.
        supportActionBar!!.title =null
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // SRC_ATOP keeps the arrow's shape and paints it in colorIconsTints.
        val upArrow = resources.getDrawable(R.drawable.ic_arrow_back_black_24dp)
        upArrow.setColorFilter(resources.getColor(R.color.colorIconsTints), PorterDuff.Mode.SRC_ATOP)
        supportActionBar!!.setHomeAsUpIndicator(upArrow)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_basic, menu)
        return true
    }
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle action bar item clicks here.
        val id = item.itemId
        // The up arrow only finishes this activity and goes back one screen, unlike the close
        // button, which clears back to MainActivity.
        if (id == android.R.id.home) {
            finish()
        }
        // Other items fall through to the default handling.
        return super.onOptionsItemSelected(item)
    }

}
