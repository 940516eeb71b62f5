package co.raldeza.raldeza.activity.newCarsList

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.AsyncTask
import android.os.Build
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import co.raldeza.raldeza.activity.BasicsViewInterface
import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.NewCarsDetailsCustomModel

class NewCarsDetails : AppCompatActivity(), BasicsViewInterface, CustomnewCarsViewInterface {
    override fun showProgressBar() {
    }

    override fun hideProgressBar() {
    }

    override fun displayError(msg: String) {
    }

    /**
     * These are shared by every instance of the activity, so each call overwrites what earlier
     * screens set.
     */
    companion object {
        lateinit var listInterior: MutableList<NewCarsDetailsCustomModel>
        lateinit var listExterior: MutableList<NewCarsDetailsCustomModel>
        lateinit var listMainFact: MutableList<NewCarsDetailsCustomModel>
        lateinit var listDimensions: MutableList<NewCarsDetailsCustomModel>
        lateinit var listEngine: MutableList<NewCarsDetailsCustomModel>
        lateinit var listFuel: MutableList<NewCarsDetailsCustomModel>
        lateinit var listIntertainment: MutableList<NewCarsDetailsCustomModel>
        lateinit var listSafety: MutableList<NewCarsDetailsCustomModel>
        lateinit var listConvienience: MutableList<NewCarsDetailsCustomModel>
        lateinit var listParking: MutableList<NewCarsDetailsCustomModel>
        lateinit var listEn: MutableList<String>
        lateinit var listAr: MutableList<String>
        lateinit var customNewCarData: CustomNewCarData
    }

    override fun onStart() {
        super.onStart()
    }


    fun displayAlertDialog(msg: String) {
    }

    fun showToast(msg: String) {
    }

    fun showWrongToast(msg: String) {
    }


    /**
     * Requires customNewCarData, listEn and listAr to be assigned first; reading an unassigned
     * lateinit throws UninitializedPropertyAccessException.
     */
    fun UpdateListDimensionDetails() {
        listDimensions = mutableListOf()
        var temp = NewCarsDetailsCustomModel()
        temp.title.put("En", "Overall Length")
        temp.title.put("Ar", "الطول الإجمالي")
        // A missing dimension becomes "-" rather than null, so the entry is still added here and
        // filtered out below.
        temp.valueCar1 = customNewCarData?.trim?.dimensions?.overallLength?.toString() ?: "-"
        if (!temp.valueCar1.equals("")) listDimensions.add(temp)


        temp = NewCarsDetailsCustomModel()
        temp.title.put("En", "Overall Width")
        temp.title.put("Ar", "العرض الإجمالي")
        temp.valueCar1 = customNewCarData?.trim?.dimensions?.overallWidth?.toString() ?: "-"
        if (!temp.valueCar1.equals("")) listDimensions.add(temp)

        temp = NewCarsDetailsCustomModel()
        temp.title.put("En", "Height")
        temp.title.put("Ar", "الإرتفاع")
        temp.valueCar1 = customNewCarData?.trim?.dimensions?.height?.toString() ?: "-"
        if (!temp.valueCar1.equals("")) listDimensions.add(temp)
        if (listDimensions.size == 0) {
            listEn.remove("Dimensions")
            listAr.remove("أبعاد السيارة")
        } else {
            // Drop entries that have no value for the car
            listDimensions.removeAll { it.valueCar1 == "-" }
            // Once the "-" entries are dropped, an empty list removes the Dimensions section from
            // both the English and the Arabic lists together.
            if (listDimensions.size == 0) {
                listEn.remove("Dimensions")
                listAr.remove("أبعاد السيارة")
            }
        }


    }

    class someTask
        (imageView: ImageView, val editorialPath: String) : AsyncTask<Void, Void, Bitmap>() {
        val innerImageView: ImageView?

        override fun doInBackground(vararg params: Void?): Bitmap? {
            // Runs off the main thread. The result is handed to onPostExecute on the main thread.
            return retriveVideoFrameFromVideo(editorialPath)
        }

        override fun onPreExecute() {
            super.onPreExecute()
        }

        fun retriveVideoFrameFromVideo(videoPath: String): Bitmap? {
            var bitmap: Bitmap? = null
            var mediaMetadataRetriever: MediaMetadataRetriever? = null
            try {
                mediaMetadataRetriever = MediaMetadataRetriever()
                // On the newer path, the empty map means no extra request headers are sent with
                // the path.
                if (Build.VERSION.SDK_INT >= 14) mediaMetadataRetriever.setDataSource(
                    videoPath,
                    HashMap<String, String>()
                ) else mediaMetadataRetriever.setDataSource(videoPath)
                // Frame closest to 3000 microseconds into the video
                bitmap = mediaMetadataRetriever.getFrameAtTime(3000L, 3)
            } catch (e: Exception) {
                // On any failure the bitmap stays null, so the ImageView keeps its current image.
                e.printStackTrace()
            } finally {
                // Release happens even when setDataSource or getFrameAtTime throws.
                mediaMetadataRetriever?.release()
            }
            return bitmap
        }

        override fun onPostExecute(bitmap: Bitmap?) {
            super.onPostExecute(bitmap)
            if (bitmap != null) innerImageView!!.setImageBitmap(bitmap)
        }

        init {
            innerImageView = imageView
        }
    }
}
