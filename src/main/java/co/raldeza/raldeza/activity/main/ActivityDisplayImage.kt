/*
 * Shows one image full screen. onCreate reads the imageUrl extra, resolves it through
 * Utility.getImage and displays it in a PhotoView through Tools. It then sets the toolbar as the
 * action bar, with no title and a tinted back arrow. Pressing that arrow finishes the activity.
 */
package co.raldeza.raldeza.activity.main

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar

import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.Utility

import com.github.chrisbanes.photoview.PhotoView

class ActivityDisplayImage : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_all_screen)

        // getStringExtra returns null when the launching intent has no imageUrl extra, and that
        // null is passed on unchanged.
        var imageUrl = intent.getStringExtra("imageUrl")
        var image= Utility.getInstance().getImage(this,imageUrl)
        Tools.displayImageViewOriginal(this,findViewById<PhotoView>(R.id.imageAllScreen),image)

        var toolbar = findViewById<View>(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        // The !! calls depend on setSupportActionBar above having just set an action bar.
        supportActionBar!!.setTitle(null)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        val drawable = resources.getDrawable(R.drawable.ic_arrow_back_black_24dp)
        // SRC_ATOP keeps the arrow's shape and paints it in the colorIconsTints color.
        drawable.setColorFilter(resources.getColor(R.color.colorIconsTints), PorterDuff.Mode.SRC_ATOP)
        supportActionBar!!.setHomeAsUpIndicator(drawable)
  }
    public override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_basic, menu)
        return true
    }
    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The up arrow closes this screen, and the method still goes on to return the result of
        // super.
        if (id == android.R.id.home) {
            finish()
           }
        return super.onOptionsItemSelected(item)
        }
    }
