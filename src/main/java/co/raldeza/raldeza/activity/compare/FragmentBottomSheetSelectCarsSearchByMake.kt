/*
 * Shows a bottom sheet listing new cars and hands the car the user taps to a compare screen. The
 * host first supplies the activity, the car list and the first-or-second flag through the setters.
 * onCreateDialog then builds the sheet, binds a vertical list to that data and sends each tap to a
 * target chosen by the host's type. The toast helpers read the lateinit activity field, so they
 * need setActivity to have been called first. Tapping back, picking a car and dragging the sheet
 * to hidden all dismiss it.
 */
package co.raldeza.raldeza.activity.compare

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.newCarsList.NewCarsDetails
import co.raldeza.raldeza.adapter.NewCarsSearchByMakeRecycleAdapter
import co.raldeza.raldeza.tools.RecyclerItemClickListener
import co.raldeza.raldeza.tools.Utility

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.CustomNewCarData

/**
 * Callers must call setActivity and setListNewCars before the dialog is shown, because
 * onCreateDialog reads both lateinit fields. A sheet shown without them closes at once.
 */
class FragmentBottomSheetSelectCarsSearchByMake : BottomSheetDialogFragment(), BasicsViewInterface {
    lateinit var mBehavior: BottomSheetBehavior<*>
    lateinit var mdToast: MDToast
    /**
     * Starts false, so a tap fills the second slot unless setFirstCar or setIsFirstCar sets it
     * true; both setters write this same field.
     */
    private var isFirstCar: Boolean = false
    internal lateinit var activity: FragmentActivity
    lateinit var listNewCar: List<CustomNewCarData>
    lateinit var adapter: NewCarsSearchByMakeRecycleAdapter

    lateinit var recycle: RecyclerView

    lateinit var back: ImageView

    lateinit var progress: Utility.TransparentProgressDialog

    fun isFirstCar(): Boolean {
        return isFirstCar
    }

    fun setFirstCar(isFirstCar: Boolean) {
        this.isFirstCar = isFirstCar
    }

    fun setActivity(activity: FragmentActivity) {
        this.activity = activity
    }

    fun setListNewCars(list: List<CustomNewCarData>) {
        this.listNewCar = list
    }

    fun setIsFirstCar(value: Boolean) {
        this.isFirstCar = value
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The system recreates an open sheet (after a rotation, say) without what its setters
        // gave it, so such a sheet closes.
        if (!::activity.isInitialized) {
            dismiss()
            // Returns the base dialog so the method still meets its non-null Dialog contract while
            // the dismissal goes ahead.
            return super.onCreateDialog(savedInstanceState)
        }
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val contentView = View.inflate(context, R.layout.fragment_bottom_sheet_select_car_search_make_en, null)
        // A transparent window background means only the inflated layout's own background is seen
        // around the sheet.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(contentView)
        // The behavior is taken from the container that setContentView placed the view in, so this
        // must follow setContentView; before it the view has no parent.
        mBehavior = BottomSheetBehavior.from((contentView.parent as View))
        mBehavior.setPeekHeight(BottomSheetBehavior.PEEK_HEIGHT_AUTO)

        back = contentView.findViewById(R.id.back)
        recycle = contentView.findViewById(R.id.recycle)

        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        recycle.layoutManager = linearLayoutManager
        back.setOnClickListener {
            dismiss()

        }

        // The adapter shows listNewCar itself, so a clicked position indexes listNewCar directly;
        // both must stay the same list.
        adapter = NewCarsSearchByMakeRecycleAdapter(activity, listNewCar, null, 1)
        recycle.adapter = adapter
        // The picked car fills the first or second compare slot, depending on the hosting screen
        recycle.addOnItemTouchListener(RecyclerItemClickListener(activity, RecyclerItemClickListener.OnItemClickListener { view, position ->
            if (isFirstCar()) {
                if (activity is compareActivity) {
                    // UpdateCars1 is called on the compareActivity class, not on the activity
                    // instance that was type-checked.
                    compareActivity.UpdateCars1(listNewCar[position])

                } else {
                    compareFragment.UpdateCars1(listNewCar[position])
                }
            } else {
                if (activity is compareActivity) {
                    compareActivity.UpdateCars2(listNewCar[position])

                } else if (activity is NewCarsDetails) {
                    // From a details screen, the car that screen shows goes to slot one and the
                    // tapped car to slot two. Both are stored in Utility before compareActivity
                    // starts with "from" set to "selector".
                    val intent = Intent(activity, compareActivity::class.java)
                    Utility.setCars1(NewCarsDetails.customNewCarData)
                    Utility.setCars2(listNewCar[position])
                    intent.putExtra("from", "selector")
                    startActivity(intent)
                } else {
                    compareFragment.UpdateCars2(listNewCar[position])
                }
            }
            // Runs after every branch, so one tap picks exactly one car and closes the sheet.
            dismiss()
        }
        ))
        mBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging the sheet fully down only hides it; dismissing here also removes the
                // fragment instead of leaving an invisible dialog behind.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        return dialog
    }

    fun showToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_SUCCESS)
        mdToast.show()
    }

    override fun showProgressBar() {
        progress.show()
    }

    override fun hideProgressBar() {
        // Dismisses only a showing dialog, so calling this twice does no harm.
        if (progress.isShowing) {
            progress.dismiss()
        }
    }

    fun displayAlertDialog(msg: String) {}

    override fun displayError(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_ERROR)
        mdToast.show()
    }

    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG, MDToast.TYPE_WARNING)
        mdToast.show()
    }

    override fun onStart() {
        super.onStart()
        // mBehavior is unset when onCreateDialog took its early return, so the guard avoids
        // touching it. Each start reopens the sheet collapsed at its automatic peek height.
        if (::mBehavior.isInitialized) mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private var posMake = -1
    }
}
