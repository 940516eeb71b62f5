/*
 * Builds a bottom sheet of actions for one new car. It inflates an Arabic or English layout
 * depending on Utility.getIsAr and greys out the entries that cannot apply. Each entry logs a
 * ToolsStats interaction and then starts another screen, opens a follow-up sheet, calls
 * CarsPresenter, or edits the saved favourites. The host supplies the car, the activity and the
 * interested, offer and origin flags through the setters; onCreateDialog reads them to build the
 * view and its listeners. Favourites are kept as JSON under the key favoriteList, mirrored into
 * Utility.setFavoriteList, and written back on each toggle. The class is also the presenter's
 * BasicsViewInterface, so progress dialogs and toasts appear on the host activity.
 */
package co.raldeza.raldeza.activity.newCarsList

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity

import co.raldeza.raldeza.R
import co.raldeza.raldeza.activity.BasicsViewInterface
import co.raldeza.raldeza.activity.FinanceCalculator.FinanceCalculatorActivity
import co.raldeza.raldeza.activity.login.LoginActivity
import co.raldeza.raldeza.activity.compare.compareActivity
import co.raldeza.raldeza.tools.ToolsStats
import co.raldeza.raldeza.tools.Utility

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valdesekamdem.library.mdtoast.MDToast

import io.swagger.client.model.CustomNewCarData
import io.swagger.client.model.CusttomDealerData
import io.swagger.client.model.DealerMakesDataWithShowroom
import io.swagger.client.model.NotifcationAlertRequestData

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

/**
 * Action sheet for one new car. setData and setActivity must be called before it is shown:
 * onCreateDialog reads customNewCarData and activity at once. A sheet shown without them closes.
 */
class FragmentBottomSheetNewCars : BottomSheetDialogFragment() ,BasicsViewInterface {

    /**
     * Set only in the normal path of onCreateDialog. When the early-dismiss path runs it stays
     * unset, which is why onStart checks isInitialized before touching it.
     */
    lateinit var mBehavior: BottomSheetBehavior<*>
    /**
     * Serves as the context for intents, colours, dialogs, toasts and the presenter.
     * onCreateDialog checks it first and closes the sheet if it was never set.
     */
    internal lateinit var activity: FragmentActivity
    /**
     * Its id, dealer id, make id, price and trim media reference drive every entry. Because it is
     * lateinit, any read before setData throws.
     */
    lateinit var customNewCarData: CustomNewCarData
    /**
     * Created in onCreateDialog with this fragment as its view. Only the specs and notification
     * entries use it.
     */
    lateinit var newCarsPresenter: CarsPresenter
    /**
     * Passed unchanged to GetNewCarDetails when specs is tapped. It is read at click time, so it
     * keeps its empty default unless setFromAct ran before the tap.
     */
    var from=""
    /**
     * Replaced on each onCreateDialog, either by the saved JSON list or by an empty list. The
     * favourite entry then adds to or removes from it in place.
     */
    lateinit var favoriteList:MutableList<CustomNewCarData>
    /**
     * Built from the activity in onCreateDialog. showProgressBar and hideProgressBar drive it for
     * the presenter.
     */
    lateinit var progress : Utility.TransparentProgressDialog
    /**
     * Shown for three seconds after a car is added to favourites.
     */
    lateinit var  progressDone: Utility.TransparentProgressDialogDone
    lateinit var mdToast: MDToast

    /**
     * Read only while onCreateDialog builds the view. Setting it after the sheet is shown does not
     * change the compare entry.
     */
    var isInterested: Boolean =false
    /**
     * Read when specs is tapped and forwarded to GetNewCarDetails.
     */
    var isOffer: Boolean =false
    /**
     * Filled only by the call entry and holds the dealer makes that match the car's make id.
     */
    lateinit var  dealerMakes :List<DealerMakesDataWithShowroom>
    /**
     * Filled only by the call entry from the saved all_dealer JSON. It is then narrowed to the
     * car's dealer.
     */
    lateinit var  dealerList :List<CusttomDealerData>

    fun setData(customNewCarData: CustomNewCarData) {
        this.customNewCarData=customNewCarData
    }

    fun setActivity(activity: FragmentActivity) {
        this.activity=activity
    }


    fun setInterestedValue(isInterested: Boolean) {
        this.isInterested=isInterested
    }

    fun setIsOffer(isOffer: Boolean) {
        this.isOffer=isOffer
    }

    fun setFromAct(from: String) {
        this.from = from
    }

    /**
     * Inflates the layout, attaches the sheet behaviour, and creates the progress dialogs and
     * presenter. It then disables entries that cannot apply, highlights the favourite icon and
     * sets every click listener. All listeners capture view and the fields as they are now, so
     * later setter calls only matter where a field is read inside a listener.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The system recreates an open sheet (after a rotation, say) without what its setters
        // gave it, so such a sheet closes.
        if (!::activity.isInitialized) {
            dismiss()
            return super.onCreateDialog(savedInstanceState)
        }
        // BottomSheetDialogFragment creates a BottomSheetDialog by default, so this cast holds for
        // the standard superclass.
        val dialog:BottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        val view: View

        if (Utility.getIsAr()) {
            view = View.inflate(context, R.layout.fragment_bottom_sheet_new_cars_ar, null)
        } else {
            view = View.inflate(context, R.layout.fragment_bottom_sheet_new_cars_en, null)
        }
        // A transparent window background leaves only the inflated layout's own background
        // visible.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setContentView(view)
        // The content view's parent is the sheet container that carries the BottomSheetBehavior.
        // BottomSheetBehavior.from reads the behaviour from that container's layout params.
        val parent = view.parent as View
        mBehavior = BottomSheetBehavior.from(parent) as BottomSheetBehavior<*>
        // PEEK_HEIGHT_AUTO lets the behaviour work out the collapsed height from the sheet itself.
        mBehavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
        progress= Utility.getInstance().ShowAlert(activity)
        progressDone= Utility.getInstance().ShowAlertDone(activity)
        newCarsPresenter= CarsPresenter(this,activity)

        if(isInterested){
            // A disabled view does not deliver taps to the listener set on it below, so the
            // compare entry is turned off rather than hidden.
            view.findViewById<LinearLayout>(R.id.my_alerts).isEnabled=false
            view.findViewById<ImageView>(R.id.alart).setColorFilter(ContextCompat.getColor(activity, R.color.grey_40))
            view.findViewById<TextView>(R.id.alart_txt).setTextColor(ContextCompat.getColor(activity, R.color.grey_40))

        }
        // Without a usable media reference the 360 view and the gallery are greyed out
        if(customNewCarData.modelYear == null || customNewCarData.trim == null || customNewCarData.trim!!.quickMainFacts== null || customNewCarData.trim!!.quickMainFacts!!.mediaReferenceID==null
            || (customNewCarData.trim!!.quickMainFacts!!.mediaReferenceID).toString().trim().startsWith("#") || customNewCarData.trim!!.quickMainFacts!!.mediaReferenceID.equals("")){
            // Each null test comes before the !! read that depends on it, and || short-circuits.
            // So the !! reads never run on a null trim or quickMainFacts.
            view.findViewById<LinearLayout>(R.id.video360).isEnabled=false
            view.findViewById<LinearLayout>(R.id.vr).isEnabled=false
            view.findViewById<ImageView>(R.id.vr_img).setColorFilter(ContextCompat.getColor(activity, R.color.grey_40))
            view.findViewById<TextView>(R.id.vr_txt).setTextColor(ContextCompat.getColor(activity, R.color.grey_40))
            view.findViewById<ImageView>(R.id.video).setColorFilter(ContextCompat.getColor(activity, R.color.grey_40))
            view.findViewById<TextView>(R.id.video_txt).setTextColor(ContextCompat.getColor(activity, R.color.grey_40))
        }
        // Starting from an empty mutable list means a missing saved value still leaves a list the
        // favourite toggle can add to.
        favoriteList=mutableListOf()
        val favoriteListJson = Utility.getInstance().getDataByKey(context, "favoriteList", "")
        // getDataByKey returns the given default of an empty string when nothing is saved. In that
        // case parsing is skipped.
        if (favoriteListJson.length != 0) {
            val messageType = object : TypeToken<List<CustomNewCarData>>() {}.type
            // Gson builds an ArrayList for a List type, so the add and removeAt calls below work
            // on the parsed list.
            favoriteList = Gson().fromJson(favoriteListJson, messageType)
        }
       // Publishes the freshly loaded list through Utility before any toggle changes it.
       Utility.setFavoriteList(favoriteList)
        if(favoriteList.isNotEmpty()){
            // Favourites are matched by id, not by object identity. The first match tints the icon
            // and text, and break stops the scan.
            for (i in favoriteList) {
                if(i.id.equals(customNewCarData.id)){
                    view.findViewById<ImageView>(R.id.favorite).setColorFilter(ContextCompat.getColor(activity, R.color.bottomBarColorEnable))
                    view.findViewById<TextView>(R.id.favorite_txt).setTextColor(ContextCompat.getColor(activity, R.color.bottomBarColorEnable))
                    break
                }
            }
        }
        // The gallery and 360 screens both receive the whole car as JSON under the extra "cars".
        // The sheet closes after each start.
        view.findViewById<LinearLayout>(R.id.vr).setOnClickListener {
            ToolsStats.trackInteraction(activity, "NewCarDrawer", "Select", "Gallery",customNewCarData.id,customNewCarData.dealer.id)
            val intent= Intent(activity,GalleryActivity::class.java)
            intent.putExtra("cars",Gson().toJson(customNewCarData))
            activity.startActivity(intent)
            dismiss()
        }
        view.findViewById<LinearLayout>(R.id.video360).setOnClickListener {
            ToolsStats.trackInteraction(activity, "NewCarDrawer", "Select", "360ViewExterior",customNewCarData.id,customNewCarData.dealer.id)
            val intent= Intent(activity,View360Activity::class.java)
            // The "value" extra picks the exterior view for View360Activity.
            intent.putExtra("value","exterior")
            intent.putExtra("cars",Gson().toJson(customNewCarData))
            activity.startActivity(intent)
            dismiss()

        }
        view.findViewById<LinearLayout>(R.id.specs).setOnClickListener {
            ToolsStats.trackInteraction(activity, "NewCarDrawer", "Select", "Specs",customNewCarData.id,customNewCarData.dealer.id)
            // The presenter fetches the details with the offer flag and origin; the last argument
            // is passed empty. The sheet closes at once, while the presenter's progress and toast
            // callbacks use the activity rather than sheet views.
            newCarsPresenter.GetNewCarDetails(customNewCarData.id,isOffer,from,"")
           dismiss()

        }
        view.findViewById<LinearLayout>(R.id.finance).setOnClickListener {
            ToolsStats.trackInteraction(activity, "NewCarDrawer", "Select", "Installments",customNewCarData.id,customNewCarData.dealer.id)
            val intent= Intent(activity,FinanceCalculatorActivity::class.java)
            intent.putExtra("from", "bottom")
            intent.putExtra("car",customNewCarData.id)
            // The price is sent as the text of a double. For example, a price of 250000 becomes
            // "250000.0".
            intent.putExtra("value",customNewCarData.price.toDouble().toString())

            activity.startActivity(intent)
            dismiss()
        }
        view.findViewById<LinearLayout>(R.id.share).setOnClickListener {
            // The share link is only built here; nothing is sent
             val deepLink = "https://share.example?apn=co.raldeza.raldeza&link=https://share.example/ccar?id=${customNewCarData.id}"
        }

        view.findViewById<LinearLayout>(R.id.map).setOnClickListener {
            ToolsStats.trackInteraction(activity, "NewCarDrawer", "Select", "Locations",customNewCarData.id,customNewCarData.dealer.id)
            val intent= Intent(activity,ShowRoomLocationsActivity::class.java)
            intent.putExtra("cars",Gson().toJson(customNewCarData))
            // This starts through the fragment's own startActivity. The other entries call
            // activity.startActivity.
            startActivity(intent)
            dismiss()
        }
        view.findViewById<LinearLayout>(R.id.call).setOnClickListener {
            // The sheet closes first. The phone chooser is then built as a separate AlertDialog on
            // the activity, from the dealers cached under all_dealer.
            dismiss()

                val listJson = Utility.getInstance().getDataByKey(activity, "all_dealer", "")
                // An empty cached string means no dealers are saved, so the tap does nothing
                // further.
                if (listJson.length != 0) {
                    val messageType = object : TypeToken<List<CusttomDealerData>>() {}.type
                    dealerList= Gson().fromJson(listJson, messageType)
                    if(customNewCarData !=null && customNewCarData.dealer!=null){
                        // Keeps the dealers whose id equals the car's dealer id. Only the first
                        // match is used for the name and phones.
                        dealerList = StreamSupport.stream(dealerList)
                            .filter { p -> p.id.equals(customNewCarData.dealer.id) }
                            .collect(Collectors.toList())
                        if(dealerList.size>0){
                            // From that dealer's makes, keeps those whose make id equals the
                            // car's. The first one's phones feed the list; with no phones, no
                            // dialog appears.
                            dealerMakes=StreamSupport.stream(dealerList[0].dealerMakes)
                                .filter { p -> p.make.id.equals(customNewCarData.make.id) }
                                .collect(Collectors.toList())
                            if(dealerMakes.size>0 && dealerMakes.get(0).phones.size>0){
                                // Removes duplicate numbers while keeping their first order. For
                                // example, phones A, B, A become A, B. The counter i always equals
                                // the loop position, so phones[i] is the current entry.
                                val my_array_list = ArrayList<String>()
                                var i = -1
                                for (data in dealerMakes.get(0).phones) {
                                    i++
                                    if (!my_array_list.contains(dealerMakes.get(0).phones.get(i).number)) {
                                        my_array_list.add(dealerMakes.get(0).phones.get(i).number)
                                    }
                                }
                                var singel_choice_selected=my_array_list.toTypedArray()
                                // Starts as the first number, matching checked item 0. Pressing
                                // yes without choosing therefore dials the first number.
                                var single_choice_selected = singel_choice_selected[0]
                                val alertDialog = AlertDialog.Builder(activity)
                                alertDialog.setTitle("${if (Utility.getIsAr()) "تواصل مع" else "Contact with"} ${Utility.getInstance().getValue(dealerList.get(0).comapyName)}")
                                // Each pick overwrites the captured variable that the positive
                                // button reads later.
                                alertDialog.setSingleChoiceItems(singel_choice_selected, 0) { dialog, which ->
                                    single_choice_selected = singel_choice_selected[which]
                                }
                                alertDialog.setPositiveButton(getString(if (Utility.getIsAr()) R.string.yes_ar else R.string.yes_en)) { dialog, which ->
                                    val intent = Intent(Intent.ACTION_DIAL)
                                    // ACTION_DIAL opens the dialer with the number filled in; the
                                    // user still places the call. The interaction is logged after
                                    // the dialer starts.
                                    intent.data = Uri.parse("tel:$single_choice_selected")
                                    activity.startActivity(intent)
                                    ToolsStats.trackInteraction(activity, "NewCarDrawer", "Select", "Call",customNewCarData.id,customNewCarData.dealer.id)
                                }
                                // A null listener just closes the dialog.
                                alertDialog.setNegativeButton(getString(if (Utility.getIsAr()) R.string.cancel_ar else R.string.cancel_en), null)
                                alertDialog.show()
                            }
                        }
                    }

                }
        }
        view.findViewById<LinearLayout>(R.id.my_alerts).setOnClickListener {
            ToolsStats.trackInteraction(activity, "NewCarDrawer", "Select", "Compare",customNewCarData.id,customNewCarData.dealer.id)
            val intent= Intent(activity,compareActivity::class.java)
            // The car reaches compareActivity through its static setter, which runs before the
            // activity starts, not through an intent extra.
            compareActivity.setCars1DetailsSelected(customNewCarData)
            activity.startActivity(intent)
           dismiss()
        }
        view.findViewById<ImageView>(R.id.imageView2).setOnClickListener {
            // Asking for a notification needs a saved user. Otherwise a login prompt is shown
            // instead.
            val notfication = NotifcationAlertRequestData()

            var savedUser = Utility.getInstance().getSavedUser(activity)
            if (savedUser != null) {
                notfication.carID = customNewCarData.id
                notfication.userID = savedUser.id

                val telephonyManager = activity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // ANDROID_ID comes from Settings.Secure. deviceID is set only when that lookup
                // returns a value.
                val deviceId = Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID)
                if (deviceId != null) {
                    notfication.deviceID = deviceId
                }
                // The presenter sends the request with the car id, user id and device id. Its
                // progress and result feedback appear on the activity after the sheet closes.
                newCarsPresenter.CreateNotifcation(notfication)
                dismiss()
            } else {
                // The prompt offers cancel, which closes it, or login, which starts LoginActivity
                // and then closes it.
                val dialog = Utility.getInstance().alert(activity, activity.getString(R.string.app_name), if (Utility.getIsAr()) activity.getString(R.string.log_in_plz_create_notification_ar) else activity.getString(R.string.log_in_plz_create_notification_en))
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE,if (Utility.getIsAr()) activity.getString(R.string.cancel_ar) else activity.getString(R.string.cancel_en), DialogInterface.OnClickListener { dialog, which ->
                        dialog.cancel()
                    })
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, if (Utility.getIsAr()) activity.getString(R.string._login_ar) else activity.getString(R.string._login_en), DialogInterface.OnClickListener { dialog, which ->
                    activity.startActivity(Intent(context,LoginActivity::class.java))
                    dialog.cancel()
                })
                // The dialog is shown before its views are looked up, because an AlertDialog
                // creates its message and button views during show. Before that the lookups would
                // return null.
                dialog.show()

                val font: Typeface
                // Resources.getFont exists only from API 26. Older devices load the same faces
                // from bundled assets.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (Utility.getIsAr())
                        font = resources.getFont(R.font.helvetica_neuel_roman);
                    else
                        font = resources.getFont(R.font.calibri_reg);
                } else {
                    if (Utility.getIsAr())
                        font = Typeface.createFromAsset(activity.getAssets(), "fonts/helvetica_neuel_roman.otf");
                    else
                        font = Typeface.createFromAsset(activity.getAssets(), "fonts/calibri_reg.ttf");
                }
                // Each view is null-checked before its typeface changes, so a dialog without that
                // view is simply left alone.
                val message = dialog.findViewById<TextView>(android.R.id.message)
                if (message != null)
                    message.setTypeface(font)

                val buttonPos = dialog.findViewById<Button>(android.R.id.button1)
                if (buttonPos != null)
                    buttonPos.setTypeface(font)

                val buttonNativ = dialog.findViewById<Button>(android.R.id.button2)
                if (buttonNativ != null)
                    buttonNativ.setTypeface(font)
            }

        }
        // A test drive also needs a saved user. The follow-up sheet gets the car and activity
        // before show, as that sheet's setters require, and this sheet then closes.
        view.findViewById<LinearLayout>(R.id.car).setOnClickListener {
            var savedUser = Utility.getInstance().getSavedUser(activity)
            if (savedUser != null) {
                val fragmentBottomRequestTesDrive = FragmentBottomSheetTestDrive()
                fragmentBottomRequestTesDrive.setData(customNewCarData)
                fragmentBottomRequestTesDrive.setActivity(activity)
                fragmentBottomRequestTesDrive.show(activity.supportFragmentManager, fragmentBottomRequestTesDrive.tag)
                dismiss()

            } else {
                // This is the same login prompt and font handling as the notification entry, with
                // the test-drive message.
                val dialog = Utility.getInstance().alert(activity, activity.getString(R.string.app_name), if (Utility.getIsAr()) activity.getString(R.string.log_in_plz_test_drive_ar) else activity.getString(R.string.log_in_plz_test_drive_en))
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE,if (Utility.getIsAr()) activity.getString(R.string.cancel_ar) else activity.getString(R.string.cancel_en), DialogInterface.OnClickListener { dialog, which ->
                    dialog.cancel()
                })
                dialog.setButton(DialogInterface.BUTTON_POSITIVE, if (Utility.getIsAr()) activity.getString(R.string._login_ar) else activity.getString(R.string._login_en), DialogInterface.OnClickListener { dialog, which ->
                    activity.startActivity(Intent(context,LoginActivity::class.java))
                    dialog.cancel()
                })
                dialog.show()

                val font: Typeface
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (Utility.getIsAr())
                        font = resources.getFont(R.font.helvetica_neuel_roman);
                    else
                        font = resources.getFont(R.font.calibri_reg);
                } else {
                    if (Utility.getIsAr())
                        font = Typeface.createFromAsset(activity.getAssets(), "fonts/helvetica_neuel_roman.otf");
                    else
                        font = Typeface.createFromAsset(activity.getAssets(), "fonts/calibri_reg.ttf");
                }
                val message = dialog.findViewById<TextView>(android.R.id.message)
                if (message != null)
                    message.setTypeface(font)

                val buttonPos = dialog.findViewById<Button>(android.R.id.button1)
                if (buttonPos != null)
                    buttonPos.setTypeface(font)

                val buttonNativ = dialog.findViewById<Button>(android.R.id.button2)
                if (buttonNativ != null)
                    buttonNativ.setTypeface(font)
            }
        }
        // Asking the price opens FragmentBottomSheetContactDealer for logged-in users. It is wired
        // the same way as the test-drive sheet.
        view.findViewById<LinearLayout>(R.id.pricing).setOnClickListener {
            var savedUser = Utility.getInstance().getSavedUser(activity)
            if (savedUser != null) {
                val fragmentBottomAskPrice = FragmentBottomSheetContactDealer()
                fragmentBottomAskPrice.setData(customNewCarData)
                fragmentBottomAskPrice.setActivity(activity)
                fragmentBottomAskPrice.show(activity.supportFragmentManager, fragmentBottomAskPrice.tag)
                dismiss()
            } else {
                // This is the same login prompt and font handling, with the contact-dealer
                // message.
                val dialog = Utility.getInstance().alert(activity, activity.getString(R.string.app_name), if (Utility.getIsAr()) activity.getString(R.string.log_in_plz_contact_dealer_ar) else activity.getString(R.string.log_in_plz_contact_dealer_en))
                dialog.setButton(DialogInterface.BUTTON_NEGATIVE,if (Utility.getIsAr()) activity.getString(R.string.cancel_ar) else activity.getString(R.string.cancel_en), DialogInterface.OnClickListener { dialog, which ->
                    dialog.cancel()
                })
                dialog.setButton(DialogInterface.BUTTON_POSITIVE,if (Utility.getIsAr()) activity.getString(R.string._login_ar) else activity.getString(R.string._login_en), DialogInterface.OnClickListener { dialog, which ->
                    activity.startActivity(Intent(context,LoginActivity::class.java))
                    dialog.cancel()
                })
                dialog.show()

                val font: Typeface
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (Utility.getIsAr())
                        font = resources.getFont(R.font.helvetica_neuel_roman);
                    else
                        font = resources.getFont(R.font.calibri_reg);
                } else {
                    if (Utility.getIsAr())
                        font = Typeface.createFromAsset(activity.getAssets(), "fonts/helvetica_neuel_roman.otf");
                    else
                        font = Typeface.createFromAsset(activity.getAssets(), "fonts/calibri_reg.ttf");
                }
                val message = dialog.findViewById<TextView>(android.R.id.message)
                if (message != null)
                    message.setTypeface(font)

                val buttonPos = dialog.findViewById<Button>(android.R.id.button1)
                if (buttonPos != null)
                    buttonPos.setTypeface(font)

                val buttonNativ = dialog.findViewById<Button>(android.R.id.button2)
                if (buttonNativ != null)
                    buttonNativ.setTypeface(font)
            }
        }
        view.findViewById<LinearLayout>(R.id.favorite_lyn).setOnClickListener {
            // Membership is checked by id: a car is added when no item with its id is found, and
            // removed otherwise.
            if (StreamSupport.stream(favoriteList).filter { p -> p!!.id.equals(customNewCarData.id) }.collect(Collectors.toList()).size==0){
                favoriteList.add(customNewCarData)
                Utility.setFavoriteList(favoriteList)
                // The tint uses MULTIPLY here, unlike the highlight set while building the view.
                view.findViewById<ImageView>(R.id.favorite).setColorFilter(ContextCompat.getColor(activity, R.color.bottomBarColorEnable),PorterDuff.Mode.MULTIPLY)
                view.findViewById<TextView>(R.id.favorite_txt).setTextColor(ContextCompat.getColor(activity, R.color.bottomBarColorEnable))
                dismiss()
                // progressDone belongs to the activity, so it still shows after the sheet closes.
                // The Handler closes it after 3000 ms on the main looper.
                progressDone.show()
                Handler().postDelayed({

                    progressDone.dismiss()
                }, 3000)
                ToolsStats.trackInteraction(activity, "NewCarDrawer", "Select", "Favorites",customNewCarData.id,customNewCarData.dealer.id)
                // The list is saved only after logging, as JSON under the same key onCreateDialog
                // reads.
                Utility.getInstance().setDataBykeyValue(activity, "favoriteList", Gson().toJson(favoriteList))
            }
            else{
                // Removes only the first item with the car's id. Breaking right after removeAt
                // ends the iteration, so the iterator is not advanced over the changed list.
                var index = 0
                for (item in favoriteList){
                    if(item.id.equals(customNewCarData.id)){
                        favoriteList.removeAt(index)
                        break
                    }
                    index++
                }
                // The reduced list is saved and republished before the icon is reset to its grey
                // state.
                Utility.getInstance().setDataBykeyValue(activity, "favoriteList", Gson().toJson(favoriteList))
                Utility.setFavoriteList(favoriteList)
                view.findViewById<ImageView>(R.id.favorite).colorFilter = null
                view.findViewById<ImageView>(R.id.favorite).setBackgroundResource(R.drawable.favorite_circle)
                view.findViewById<TextView>(R.id.favorite_txt).setTextColor(Color.parseColor("#626262"))

                // Only inside FavoriteListActivity is that list refreshed and the sheet closed.
                // Elsewhere the sheet stays open with the cleared icon.
                if(activity is FavoriteListActivity){
                    FavoriteListActivity.UpdateFavoriteList()
                    dismiss()
                }
            }

        }
        mBehavior.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Dragging the sheet fully down dismisses the fragment rather than leaving a
                // hidden sheet behind.
                if (BottomSheetBehavior.STATE_HIDDEN == newState) {
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}

        })
        return dialog
    }

    fun showToast(msg: String) {
        // Shows a long success toast on the activity.
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG,MDToast.TYPE_SUCCESS);
        if (mdToast != null) mdToast!!.show();
    }

    override fun showProgressBar() {
        // The presenter calls this before its work starts. hideProgressBar closes the dialog only
        // if it is still showing.
        progress.show()

    }

    override fun hideProgressBar() {
        if(progress.isShowing)
            progress.dismiss()

    }

    override fun displayError(msg: String) {
        // Shows the presenter's error message as a long error toast. showWrongToast uses the
        // warning style.
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG,MDToast.TYPE_ERROR)
        if (mdToast != null) mdToast!!.show()
    }

    fun showWrongToast(msg: String) {
        mdToast = MDToast.makeText(activity, msg, MDToast.LENGTH_LONG,MDToast.TYPE_WARNING)
        if (mdToast != null) mdToast!!.show()
    }
    override fun onStart() {
        super.onStart()
        // Opens the sheet in its collapsed state each time the fragment starts. The check skips
        // this when the early-dismiss path never set the behaviour.
        if (::mBehavior.isInitialized) mBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    fun displayAlertDialog(msg: String) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
