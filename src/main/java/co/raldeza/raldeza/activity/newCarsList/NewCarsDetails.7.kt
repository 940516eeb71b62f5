package co.raldeza.raldeza.activity.newCarsList

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Handler
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.tools.Tools
import co.raldeza.raldeza.tools.ToolsStats
import co.raldeza.raldeza.tools.Utility
import com.google.gson.Gson
import io.swagger.client.model.CustomNewCarData
import java8.util.function.Predicate
import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

class NewCarsDetails : AppCompatActivity(), BasicsViewInterface, CustomnewCarsViewInterface {
    // region View Items

    // variables
    private var isFavorite = false
    var favoriteList: MutableList<CustomNewCarData>? = null
    lateinit var progressDone: Utility.TransparentProgressDialogWink

    //endregion

    companion object {
        /**
         * Shared across all instances and must be assigned before this activity starts. Reading it
         * earlier throws UninitializedPropertyAccessException.
         */
        lateinit var customNewCarData: CustomNewCarData
    }

    // region Override Functions
    @SuppressLint("ResourceType")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_favorite, menu)
        Tools.changeMenuIconColor(menu, resources.getColor(R.color.color_toolbar))
        if (this.isFavorite) {
            var d =
                ContextCompat.getDrawable(
                    this,
                    R.drawable.favorite_circle
                )
            // The tint below reads the icon back through R.id.fav, so that item must be the second
            // one in menu_favorite for the new drawable to be the one tinted.
            menu.getItem(1).setIcon(d)

            var item = menu.findItem(R.id.fav).icon
            // Wrapping lets the tint apply to the drawable. The !! throws if the item has no icon.
            val wrapped = DrawableCompat.wrap(item!!)
            DrawableCompat.setTint(wrapped, ContextCompat.getColor(this, R.color.bottomBarColorEnable))
            menu.findItem(R.id.fav).icon = wrapped
        } else {
            var d =
                ContextCompat.getDrawable(
                    this,
                    R.drawable.favorite_circle
                )
            menu.getItem(1).setIcon(d)

            var item = menu.findItem(R.id.fav).icon
            val wrapped = DrawableCompat.wrap(item!!)
            DrawableCompat.setTint(wrapped, ContextCompat.getColor(this,  R.color.color_toolbar))
            menu.findItem(R.id.fav).icon = wrapped
        }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle item selection
        if (item.itemId == android.R.id.home) {
            finish()
        } else if (item.itemId == R.id.locations) {
            ToolsStats.trackInteraction(
                this,
                "NewCarIn",
                "Select",
                "Locations",
                customNewCarData.id,
                customNewCarData.dealer.id
            )
            var scanIntent = Intent(this, ShowRoomLocationsActivity::class.java)
            var gson = Gson()
            // The car is passed as a JSON string under the "cars" extra.
            scanIntent.putExtra("cars", gson.toJson(customNewCarData))
            startActivity(scanIntent)
        } else {
            //Code add here for on favorite or not
            val searchItem = Predicate<CustomNewCarData> { t -> t!!.id == customNewCarData.id }
            // favoriteList must be non-null before the favorite item is tapped, or the !! throws.
            // A car counts as a favorite when its id matches, not by object equality.
            val filterNewCars =
                StreamSupport.stream(favoriteList!!).filter(searchItem).collect(Collectors.toList())
            if (filterNewCars!!.size != 0) {
                // Finds the index of the first entry with the same id, so only that one entry is
                // removed if duplicates exist.
                var i = 0
                for (favoData in this.favoriteList!!) {
                    if (favoData.id == customNewCarData.id) {
                        break
                    }
                    i++
                }
                this.favoriteList!!.removeAt(i)
                isFavorite = false
                progressDone =
                    Utility.getInstance().ShowAlertWink(this, isFavorite)
                progressDone.show()

                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        progressDone.dismiss()
                    }
                }, 3000)

                // The JSON under "favoriteList" and the Utility copy are both updated so the
                // stored and in-memory lists match.
                Utility.getInstance().setDataBykeyValue(this, "favoriteList", Gson().toJson(this.favoriteList))
                Utility.setFavoriteList(this.favoriteList)
                // Re-runs onCreateOptionsMenu so the icon tint follows the new isFavorite.
                invalidateOptionsMenu()
            } else {
                this.favoriteList!!.add(customNewCarData)
                Utility.setFavoriteList(this.favoriteList)
                progressDone =
                    Utility.getInstance().ShowAlertWink(this, true)
                progressDone.show()

                Handler().postDelayed(object : Runnable {
                    override fun run() {
                        progressDone.dismiss()
                    }
                }, 3000)
                isFavorite = true
                Utility.getInstance().setDataBykeyValue(this, "favoriteList", Gson().toJson(this.favoriteList))
                invalidateOptionsMenu()
            }
        }
        return super.onOptionsItemSelected(item)
    }
    //endregion

}
