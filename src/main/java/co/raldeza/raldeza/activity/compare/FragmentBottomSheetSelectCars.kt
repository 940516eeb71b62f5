/*
 * Lets the user pick a car to compare, from saved favorites, from cars similar to the car already
 * chosen, or by make and optional model, inside a full-height bottom sheet. The caller sets the
 * activity and which side is being picked, then shows the sheet; onCreateDialog builds every list
 * and listener and asks ComparePresenter for similar cars and, later, for models and search
 * results. The presenter answers through the compareViewInterface callbacks, which fill the model
 * and similar rows or pass search results to FragmentBottomSheetSelectCarsSearchByMake. The
 * companion's posMake and posModel hold the chosen make and model row indices (-1 for none) and
 * are shared by every instance, so they are reset on dismiss and on each change to the search
 * text. Choosing a car writes it into compareActivity, compareFragment, or a new compareActivity
 * launched from NewCarsDetails, then closes the sheet.
 */
package co.raldeza.raldeza.activity.compare

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.newCarsList.NewCarsDetails
import co.raldeza.raldeza.adapter.CarMakesFragmentBottomRecycleAdapter
import co.raldeza.raldeza.adapter.CarModelFragmentBottomRecycleAdapter
import co.raldeza.raldeza.adapter.SelectCarFragFavoriteRecycleAdapter
import co.raldeza.raldeza.tools.MyComparatorByName
import co.raldeza.raldeza.tools.RecyclerItemClickListener
import co.raldeza.raldeza.tools.ToolsStats
import co.raldeza.raldeza.tools.Utility

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.CarMakeData
import io.swagger.client.model.CarModelData
import io.swagger.client.model.CustomNewCarData

import java.util.ArrayList

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

/**
 * The first car's pick leaves out car 2 and the second car's pick leaves out car 1, so the same
 * car is not offered against itself.
 */
class FragmentBottomSheetSelectCars : BottomSheetDialogFragment(), BasicsViewInterface, compareViewInterface {

    lateinit var mBehavior: BottomSheetBehavior<*>
    lateinit var searchBtn: Button
    lateinit var searchMake: EditText
    lateinit var recycleMake: RecyclerView
    lateinit var carMakesRecycleAdapter: CarMakesFragmentBottomRecycleAdapter
    /**
     * Makes currently shown in the make row, a prefix-filtered subset of carMakesAll; posMake
     * indexes into this list, not into carMakesAll.
     */
    lateinit var carMakes: List<CarMakeData>
    /**
     * Every cached make sorted by name; stays empty when no makes are cached, so the search filter
     * then yields an empty list.
     */
    var carMakesAll: List<CarMakeData> = listOf()
    lateinit var mdToast: MDToast
    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var comparePresenter: ComparePresenter
    lateinit var recycleModel: RecyclerView
    lateinit var recycleSim: RecyclerView
    lateinit var carModelRecycleAdapter: CarModelFragmentBottomRecycleAdapter
    /**
     * Models of the chosen make, as given to loadDataModelByMake; posModel indexes into it.
     */
    lateinit var carModel: List<CarModelData>
    lateinit var selectCarFragFavoriteRecycleAdapter: SelectCarFragFavoriteRecycleAdapter
    lateinit var recycleFavorite: RecyclerView
    /**
     * True when this sheet picks car 1, so car 2 is the one excluded and UpdateCars1 receives the
     * choice.
     */
    var isFirstCar = false
    /**
     * Set after the first launch of compareActivity from NewCarsDetails, so a second tap before
     * the sheet closes does not start it again.
     */
    var isClicked = false
    lateinit var favoriteList: MutableList<CustomNewCarData>
    lateinit var modelTxt: TextView
    lateinit var modelLine: View
    lateinit var simTxt: TextView
    /**
     * Similar cars sorted by ascending price; the similar row's click positions index into this
     * list.
     */
    lateinit var newCarByModel: List<CustomNewCarData>
    /**
     * Host activity supplied through setActivity; it must be set before the sheet is shown,
     * because onCreateDialog closes a sheet that has none.
     */
    internal var activity: FragmentActivity? = null

    fun setActivity(activity: FragmentActivity){
        this.activity=activity
    }

    /**
     * Call before show: onCreateDialog and loadDataNewCar read it to decide which side is picked
     * and which car is left out.
     */
    fun setIsFirstCar(value: Boolean){
        this.isFirstCar = value
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The system recreates an open sheet (after a rotation, say) without what its setters
        // gave it, so such a sheet closes.
        if (activity == null) {
            dismiss()
            return super.onCreateDialog(savedInstanceState)
        }
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Arabic and English use separate layouts; both must define every view id looked up below.
        val contentView = View.inflate(context, if(Utility.getIsAr())R.layout.fragment_bottom_sheet_select_car_ar else R.layout.fragment_bottom_sheet_select_car_en, null)

        val window = dialog.getWindow()
        // A transparent window background lets the inflated layout's own background show at the
        // edges.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        dialog.setContentView(contentView)

        // The behavior belongs to the sheet container that setContentView wrapped around
        // contentView, so this must run after setContentView.
        mBehavior = BottomSheetBehavior.from(contentView.parent as View)
        mBehavior.setPeekHeight(ViewGroup.LayoutParams.MATCH_PARENT)

        if (activity != null) {
            progress = Utility.getInstance().ShowAlert(activity!!)
        }
        // A sheet without an activity has closed at the top of this method, so activity!! holds here.
        comparePresenter = ComparePresenter(this@FragmentBottomSheetSelectCars,this,activity!!)

        searchBtn = contentView.findViewById(R.id.search)
        searchMake = contentView.findViewById(R.id.searchMake)
        recycleMake = contentView.findViewById(R.id.recycleMake)

        val mLayoutManagerMake = LinearLayoutManager(activity)
        // All four rows scroll horizontally, and in Arabic each is reversed so it starts from the
        // right.
        mLayoutManagerMake.orientation = LinearLayoutManager.HORIZONTAL
        if(Utility.getIsAr()){
            mLayoutManagerMake.reverseLayout = true
        }
        recycleMake.layoutManager = mLayoutManagerMake


        recycleModel = contentView.findViewById(R.id.recycleModel)

        val mLayoutManagerModel= LinearLayoutManager(activity)
        mLayoutManagerModel.orientation = LinearLayoutManager.HORIZONTAL
        if(Utility.getIsAr()){
            mLayoutManagerModel.reverseLayout = true
        }
        recycleModel.layoutManager = mLayoutManagerModel


        recycleSim = contentView.findViewById(R.id.recycleSim)

        val mLayoutManagerSim= LinearLayoutManager(activity)
        mLayoutManagerSim.orientation = LinearLayoutManager.HORIZONTAL
        if(Utility.getIsAr()){
            mLayoutManagerSim.reverseLayout = true
        }
        recycleSim.layoutManager = mLayoutManagerSim

        simTxt = contentView.findViewById(R.id.simTxt)


        modelTxt = contentView.findViewById(R.id.modelTxt)
        modelLine = contentView.findViewById(R.id.modelLine)


        recycleFavorite = contentView.findViewById(R.id.recycle)

        val mLayoutManagerFavorite = LinearLayoutManager(context)
        mLayoutManagerFavorite.orientation = LinearLayoutManager.HORIZONTAL
        if(Utility.getIsAr()){
            mLayoutManagerFavorite.reverseLayout = true
        }

        recycleFavorite.layoutManager = mLayoutManagerFavorite


        favoriteList = mutableListOf()
        // Favorites are read from the stored JSON under "favoriteList"; an empty string means none
        // are saved and the list stays empty.
        val favorite = Utility.getInstance().getDataByKey(context,"favoriteList","")
        if(favorite.isNotEmpty()){
            favoriteList = Gson().fromJson(favorite, object : TypeToken<List<CustomNewCarData>>() {}.type)
        }
        // Utility receives the list before the other side's car is taken out below.
        Utility.setFavoriteList(favoriteList)

        // Leave out the car this one is compared against and load cars similar to it
        if(context is compareActivity){
            if (isFirstCar){
                if(compareActivity.cars2DetailsSelected != null){
                    if(favoriteList.contains(compareActivity.cars2DetailsSelected))
                        favoriteList.remove(compareActivity.cars2DetailsSelected)
                    comparePresenter.GetNewCarByModel(compareActivity.cars2DetailsSelected!!)
                }
            }else{
                if(compareActivity.cars1DetailsSelected != null){
                    if(favoriteList.contains(compareActivity.cars1DetailsSelected))
                        favoriteList.remove(compareActivity.cars1DetailsSelected)
                    comparePresenter.GetNewCarByModel(compareActivity.cars1DetailsSelected!!)
                }
            }
        }else if(context is NewCarsDetails){
            if(NewCarsDetails.customNewCarData != null){
                if(favoriteList.contains(NewCarsDetails.customNewCarData))
                    favoriteList.remove(NewCarsDetails.customNewCarData)
                comparePresenter.GetNewCarByModel(NewCarsDetails.customNewCarData!!)
            }
        }else{
            if (isFirstCar){
                if(compareFragment.cars2DetailsSelected != null){
                    if(favoriteList.contains(compareFragment.cars2DetailsSelected))
                        favoriteList.remove(compareFragment.cars2DetailsSelected)
                    comparePresenter.GetNewCarByModel(compareFragment.cars2DetailsSelected!!)
                }
            }else{
                if(compareFragment.cars1DetailsSelected != null){
                    if(favoriteList.contains(compareFragment.cars1DetailsSelected))
                        favoriteList.remove(compareFragment.cars1DetailsSelected)
                    comparePresenter.GetNewCarByModel(compareFragment.cars1DetailsSelected!!)

                }
            }
        }


        // With no favorites left after the removal, the favorites title and row are hidden rather
        // than shown empty.
        if(favoriteList.size > 0){
            selectCarFragFavoriteRecycleAdapter = SelectCarFragFavoriteRecycleAdapter(activity!!,favoriteList,null)
            recycleFavorite.adapter = selectCarFragFavoriteRecycleAdapter
        }else{
            contentView.findViewById<TextView>(R.id.favorite_txt).visibility = View.GONE
            recycleFavorite.visibility = View.GONE
        }

        //get cached car makes
        val carMakesStr = Utility.getInstance().getDataByKey(context,"carMakes","")

        // Makes come only from the cached JSON under "carMakes"; with no cache, carMakes and
        // carMakesRecycleAdapter stay unset and the make row stays empty until the search text
        // changes.
        if (carMakesStr != null && carMakesStr.isNotEmpty()) {
            carMakes = Gson().fromJson(carMakesStr, Array<CarMakeData>::class.java).asList()
            // MyComparatorByName orders the makes; carMakesAll keeps this sorted list as the
            // source for every later filter.
            carMakes = StreamSupport.stream(carMakes).sorted { o1, o2 -> MyComparatorByName().compare(o1, o2) }
                    .collect(Collectors.toList<CarMakeData>())
            carMakesAll = carMakes
            carMakesRecycleAdapter = CarMakesFragmentBottomRecycleAdapter(activity!!,carMakes,null)
            recycleMake.adapter = carMakesRecycleAdapter
        }


        searchMake.addTextChangedListener(object : TextWatcher {
            // Each change rebuilds the make row from carMakesAll and clears make and model
            // selection, because the old posMake would point at a different row in the filtered
            // list. The Arabic name must start with the trimmed text as typed, while the English
            // match ignores case: typing " to" trims to "to" and keeps a make whose English name
            // is "Toyota". Clearing the field keeps every make, since every name starts with an
            // empty string.
            override fun afterTextChanged(s: Editable) {
                modelLine.visibility = View.GONE
                modelTxt.visibility = View.GONE
                recycleModel.visibility = View.GONE
                carMakes = StreamSupport.stream(carMakesAll)
                        .filter{
                            it.name.getValue("Ar").startsWith(s.toString().trim()) || it.name.getValue("En").toUpperCase().startsWith(s.toString().trim().toUpperCase())
                        }.collect(Collectors.toList<CarMakeData>())
                posMake = -1
                posModel = -1
                carModel = mutableListOf()
                carMakesRecycleAdapter = CarMakesFragmentBottomRecycleAdapter(activity!!,carMakes,null)
                recycleMake.adapter = carMakesRecycleAdapter
            }


            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
        })


        searchBtn.setOnClickListener {
            // Without a chosen make the search does not run and a warning asks for one.
            if(posMake != -1){
                val map = mutableMapOf<String, String>()
                // For a chosen make and model the request map is Make=make id, Model=model id and
                // ShowFullData="true"; a model whose id is "-1", or no chosen model, leaves Model
                // out.
                map["Make"] = carMakes[posMake].id

                if(posModel != -1 && carModel[posModel].id != "-1"){
                    map["Model"] = carModel[posModel].id
                }

                map["ShowFullData"] = true.toString()


                // The results come back through loadDataNewCar.
                comparePresenter.GetAllNewCars(map)
            }else{
                val msg =
                        if(Utility.getIsAr()) getString(R.string.enter_your_make_ar)
                        else getString(R.string.enter_your_make_en)

                showWrongToast(msg)
            }
        }


        recycleModel.addOnItemTouchListener(RecyclerItemClickListener(activity, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val selectedPosition = view.findViewById<ConstraintLayout>(R.id.car_consLayout)
                // Tapping the chosen model again clears the choice; tapping another selects it.
                // notifyDataSetChanged redraws every row so the previous row's highlight can
                // change too.
                if(posModel != position){
                    selectedPosition.isSelected = true
                    posModel = position
                }else{
                    selectedPosition.isSelected = false
                    posModel = -1
                }
                carModelRecycleAdapter.notifyDataSetChanged()
            }
        }))
        recycleMake.addOnItemTouchListener(RecyclerItemClickListener(context, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                val selectedPosition = view.findViewById<ConstraintLayout>(R.id.car_consLayout)
                // Picking a new make resets the model choice and asks the presenter for that
                // make's models, which arrive in loadDataModelByMake; tapping the chosen make
                // again clears it and hides the model row.
                if (posMake != position) {
                    selectedPosition.isSelected = true
                    posMake = position
                    posModel = -1
                    val id = carMakes[position].id
                    comparePresenter.GetAllCarModel(id)
                }else{
                    selectedPosition.isSelected = false
                    posMake = -1
                    carModel = mutableListOf()
                    modelTxt.visibility = View.GONE
                    modelLine.visibility = View.GONE
                    recycleModel.visibility = View.GONE
                }
                carMakesRecycleAdapter.notifyDataSetChanged()
            }
        }))

        recycleFavorite.addOnItemTouchListener(RecyclerItemClickListener(context, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The host decides where the favorite goes: compareActivity and compareFragment
                // take it in place, while NewCarsDetails opens compareActivity with its own car as
                // car 1 and the favorite as car 2.
                if(isFirstCar){
                    if(activity is compareActivity){
                        compareActivity.UpdateCars1(favoriteList[position])
                    }else{
                        compareFragment.UpdateCars1(favoriteList[position])
                    }
                }else{
                    if(activity is compareActivity){
                        compareActivity.UpdateCars2(favoriteList[position])
                    }else if(activity is NewCarsDetails){
                        if(!isClicked){
                            val intent = Intent(activity, compareActivity::class.java)
                            Utility.setCars1(NewCarsDetails.customNewCarData)
                            Utility.setCars2(favoriteList[position])
                            intent.putExtra("from","selector")
                            startActivity(intent)
                            isClicked = true
                        }
                    }else{
                        compareFragment.UpdateCars2(favoriteList[position])
                    }
                }
                // The page view is tracked with the path "CompareSlector", "Favorite" and the car
                // id, plus a share address ending in that id.
                val list = ArrayList<String>()
                list.add("CompareSlector")
                list.add("Favorite")
                list.add(favoriteList[position].id)
                ToolsStats.trackPageView(activity!!,
                        list,
                        null,
                        null,
                        "https://share.carcompare.example/compare/"+favoriteList[position].id,
                        null)


                this@FragmentBottomSheetSelectCars.dismiss()
            }
        }))


        // Same handling as the favorites row, but the car comes from newCarByModel and the tracked
        // path uses "Similar".
        recycleSim.addOnItemTouchListener(RecyclerItemClickListener(context, object : RecyclerItemClickListener.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                if(isFirstCar){
                    if(activity is compareActivity){
                        compareActivity.UpdateCars1(newCarByModel[position])
                    }else{
                        compareFragment.UpdateCars1(newCarByModel[position])
                    }
                }else{
                    if(activity is compareActivity){
                        compareActivity.UpdateCars2(newCarByModel[position])
                    }else if(activity is NewCarsDetails){
                        if(!isClicked){
                            val intent = Intent(context, compareActivity::class.java)
                            Utility.setCars1(NewCarsDetails.customNewCarData)
                            Utility.setCars2(newCarByModel[position])
                            intent.putExtra("from","selector")
                            startActivity(intent)
                            isClicked = true
                        }
                    }else{
                        compareFragment.UpdateCars2(newCarByModel[position])
                    }
                }

                val list = ArrayList<String>()
                list.add("CompareSlector")
                list.add("Similar")
                list.add(newCarByModel[position].id)
                ToolsStats.trackPageView(activity!!,
                        list,
                        null,
                        null,
                        "https://share.carcompare.example/compare/"+newCarByModel[position].id,
                        null)

                this@FragmentBottomSheetSelectCars.dismiss()
            }
        }))

        // Dragging or swiping the sheet hidden dismisses the fragment as well, so it does not stay
        // attached with an invisible dialog.
        mBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    this@FragmentBottomSheetSelectCars.dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
        return dialog
    }

    /**
     * All toasts show for the long duration and differ only in type: success, error or warning.
     */
    fun showToast( msg: String) {
        mdToast = MDToast.makeText(activity, msg,  MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        mdToast.show()
    }
    override fun showProgressBar() {
        progress.show()
    }

    /**
     * Dismissing only a showing dialog lets this run even when no show came first.
     */
    override fun hideProgressBar() {
        if (progress.isShowing) {
            progress.dismiss()
        }
    }

    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(activity, msg,  MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast.show()
    }

    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg,  MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
        mdToast.show()
    }

    fun displayAlertDialog(msg: String) {

    }


    override fun onStart() {
        super.onStart()
        // mBehavior stays unset when onCreateDialog returned early for a missing activity, hence
        // the check; otherwise every start puts the sheet back in its collapsed state.
        if (::mBehavior.isInitialized) mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // posMake and posModel are shared by every instance, so they are cleared here so the next
        // sheet starts with nothing selected.
        posMake = -1
        posModel = -1
    }

    /**
     * Shows the model row with a new adapter for the chosen make's models and clears any earlier
     * model choice.
     */
    override fun loadDataModelByMake(data: List<CarModelData>) {
        recycleModel.visibility = View.VISIBLE
        modelLine.visibility = View.VISIBLE
        modelTxt.visibility = View.VISIBLE
        carModel = data
        posModel = -1
        carModelRecycleAdapter = CarModelFragmentBottomRecycleAdapter(activity!!,carModel,null)
        recycleModel.adapter = carModelRecycleAdapter
    }

    /**
     * Sorts similar cars by ascending price, so prices 30000 and 25000 show 25000 first; every
     * price must be non-null, as a null one throws.
     */
    override fun loadCarByModel(data: List<CustomNewCarData>) {
        newCarByModel = StreamSupport.stream(data).sorted { t1, t2 ->
            (t1.price!!).compareTo(t2.price!!)
        }.collect(Collectors.toList<CustomNewCarData>())

        simTxt.visibility = View.VISIBLE
        recycleSim.visibility = View.VISIBLE
        selectCarFragFavoriteRecycleAdapter = SelectCarFragFavoriteRecycleAdapter(activity!!,newCarByModel,null)
        recycleSim.adapter = selectCarFragFavoriteRecycleAdapter
    }
    /**
     * Keeps cars with a price of zero or more, drops the car already chosen on the other side, as
     * onCreateDialog does for favorites, then passes the rest to a new
     * FragmentBottomSheetSelectCarsSearchByMake and closes this sheet. For prices 0, -1 and 20000,
     * the cars priced 0 and 20000 remain.
     */
    override fun loadDataNewCar(data: List<CustomNewCarData>) {
        var newCarData = StreamSupport.stream(data).filter{it.price>=0}.collect(Collectors.toList<CustomNewCarData>())
        if(context is compareActivity){
            if (isFirstCar){
                if(compareActivity.cars2DetailsSelected != null)
                    if(newCarData.contains(compareActivity.cars2DetailsSelected))
                        newCarData.remove(compareActivity.cars2DetailsSelected)
            }else{
                if(compareActivity.cars1DetailsSelected != null)
                    if(newCarData.contains(compareActivity.cars1DetailsSelected))
                        newCarData.remove(compareActivity.cars1DetailsSelected)
            }
        }else if(context is NewCarsDetails){
            if(NewCarsDetails.customNewCarData != null)
                if(newCarData.contains(NewCarsDetails.customNewCarData))
                    newCarData.remove(NewCarsDetails.customNewCarData)
        }else{
            if (isFirstCar){
                if(compareFragment.cars2DetailsSelected != null)
                    if(newCarData.contains(compareFragment.cars2DetailsSelected))
                        newCarData.remove(compareFragment.cars2DetailsSelected)
            }else{
                if(compareFragment.cars1DetailsSelected != null)
                    if(newCarData.contains(compareFragment.cars1DetailsSelected))
                        newCarData.remove(compareFragment.cars1DetailsSelected)
            }
        }
        // The new sheet receives the same activity and side before show, because its own dialog
        // setup relies on them; it is shown under this fragment's tag.
        FragmentBottomSheetSelectCarsSearchByMake().apply {
            setListNewCars(newCarData)
            setActivity(this@FragmentBottomSheetSelectCars.activity!!)
            setIsFirstCar(this@FragmentBottomSheetSelectCars.isFirstCar)
            show((this@FragmentBottomSheetSelectCars.activity!!).supportFragmentManager,tag)
        }


        this.dismiss()

    }

    /**
     * Hides the similar cars title and row.
     */
    override fun hideSimCar() {
        simTxt.visibility = View.GONE
        recycleSim.visibility = View.GONE
    }

    /**
     * Shows the warning dialog in the current language, closed by its OK button.
     */
    override fun showEmptyList() {
        val dailog2 = Utility.getInstance().showCustomDialog(activity, if (Utility.getIsAr()) R.layout.dialog_warning_ar else R.layout.dialog_warning)
        val dialogButtonOK = dailog2.findViewById<View>(R.id.dialogButtonOK) as AppCompatButton
        dialogButtonOK.setOnClickListener { dailog2.dismiss() }
        dailog2.show()
        // The window size is set after show, copying the current attributes and changing only
        // width and height to wrap the content.
        var layoutParams : WindowManager.LayoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(dailog2.window!!.attributes)
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
        dailog2.window!!.attributes = layoutParams
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Indices into carMakes and carModel, with -1 meaning nothing is chosen; being in the
         * companion, they are shared by every instance.
         */
        var posMake = -1
        var posModel = -1

    }
}
