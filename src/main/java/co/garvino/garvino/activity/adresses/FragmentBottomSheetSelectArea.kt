/*
 * Shows a bottom sheet listing the areas handed in by the caller and records the one the user
 * taps. The caller must call setActivity and setList, and usually setPosition, before the dialog
 * is built, because onCreateDialog reads them to fill a RecyclerView backed by
 * AreaFragmentBottomRecycleAdapter. A tap on a new row stores the choice in static fields of
 * CreateInsuranceStep2 and closes the sheet. The chosen index lives in the shared companion field
 * posArea, which the adapter reads to shade a row and which onDismiss resets to -1.
 */
package co.garvino.garvino.activity.adresses

import android.app.Dialog
import android.content.DialogInterface
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.garvino.garvino.adapter.AreaFragmentBottomRecycleAdapter
import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.insurance.CreateInsuranceStep2
import co.raldeza.raldeza.tools.RecyclerItemClickListener
import co.raldeza.raldeza.tools.Utility

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import io.swagger.client.model.AddressesData

class FragmentBottomSheetSelectArea : BottomSheetDialogFragment() {


    // Kept private so no getter clashes with Fragment.getActivity()
    private lateinit var activity: FragmentActivity

    /**
     * Filled only through setList; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var areaList :List<AddressesData>
        private set
    lateinit var mBehavior: BottomSheetBehavior<*>
    lateinit var progress: Utility.TransparentProgressDialog
    lateinit var cancel:ImageView

    lateinit var recycleGov:RecyclerView
    /**
     * Stays null until the user taps a row other than the one at posArea.
     */
    var addressSelected: AddressesData? = null

    lateinit var areaFragmentBottomRecycleAdapter: AreaFragmentBottomRecycleAdapter

    /**
     * Call this and setList before the dialog is created, because onCreateDialog reads both
     * lateinit fields. A sheet shown without them closes at once.
     */
    fun setActivity(activity: FragmentActivity) {
        this.activity = activity
    }

    fun setList(data: List<AddressesData>) {
        areaList = data
    }

    /**
     * Writes the companion field shared by every instance, not a per-sheet value. onDismiss resets
     * it to -1, so it must be set again before each show for the current choice to be shaded.
     */
    fun setPosition(posArea: Int) {
        FragmentBottomSheetSelectArea.posArea = posArea
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The system recreates an open sheet (after a rotation, say) without what its setters
        // gave it, so such a sheet closes.
        if (!::activity.isInitialized) {
            dismiss()
            return super.onCreateDialog(savedInstanceState)
        }
        val dialog = super.onCreateDialog(
            savedInstanceState
        ) as BottomSheetDialog


        val view =
            View.inflate(context, R.layout.fragment_bottom_sheet_select_address_en, null)
        // The window background is cleared, so only the inflated layout's own background is drawn.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(view)

        // The view has a parent only after setContentView has placed it in the sheet container, so
        // this lookup must follow that call.
        mBehavior = BottomSheetBehavior.from(view.parent as View)

        // The peek height is the full screen height in pixels, so even the collapsed state shows
        // as much of the sheet as fits.
        mBehavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
        progress = Utility.getInstance().ShowAlert(activity)
        cancel =  view.findViewById(R.id.mdtp_cancel)
        recycleGov = view.findViewById(R.id.recycleYear)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.VERTICAL
        recycleGov.layoutManager = layoutManager as RecyclerView.LayoutManager?

        areaFragmentBottomRecycleAdapter = AreaFragmentBottomRecycleAdapter(activity,areaList, null)
        recycleGov.adapter = areaFragmentBottomRecycleAdapter

        cancel.setOnClickListener{
            dismiss()
        }


        recycleGov!!.addOnItemTouchListener(
            RecyclerItemClickListener(
                context,
                object : RecyclerItemClickListener.OnItemClickListener {
                    override fun onItemClick(view: View, position: Int) {
                        val linearLayout:RelativeLayout = view.findViewById(R.id.lyn)
                        // A tap on the row already selected does nothing and the sheet stays open.
                        // For example, with posArea 2, tapping row 2 is ignored, while tapping row
                        // 5 sets posArea to 5, stores areaList[5] and dismisses.
                        if (posArea != position) {
                            // Shading the tapped view directly gives instant feedback.
                            // notifyDataSetChanged below then rebinds every row from posArea.
                            linearLayout.setBackgroundColor(Color.parseColor("#f2f2f2"))

                            posArea = position

                            addressSelected=areaList[position]

                            // These fields are assigned directly, so selectAreaTxt must already be
                            // initialised when a row is tapped.
                            CreateInsuranceStep2.posArea = posArea
                            CreateInsuranceStep2.addressSelectedArea =addressSelected
                            CreateInsuranceStep2.selectAreaTxt.text =if (Utility.getIsAr()) addressSelected!!.getArabicName() else addressSelected!!.getEnglishName()
                            areaFragmentBottomRecycleAdapter.notifyDataSetChanged()
                            dismiss()

                        }


                    }
                }
            )
        )


        mBehavior.setBottomSheetCallback(object :
            BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging the sheet fully down also ends the fragment, not just the hidden sheet.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })


        return dialog
    }


    override fun onStart() {
        super.onStart()
        // The guard is needed because the early return in onCreateDialog leaves mBehavior unset.
        if (::mBehavior.isInitialized) mBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // After a close, the next sheet starts with no row shaded unless setPosition is called
        // again.
        posArea = -1
    }

    companion object {


        /**
         * -1 matches no adapter position, so it means that nothing is selected.
         */
        var posArea = -1


    }
}
