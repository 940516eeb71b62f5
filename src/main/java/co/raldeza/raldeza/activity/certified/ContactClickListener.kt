/*
 * Handles a tap on the contact control of the certified car details screen. It parses the cached
 * dealer JSON, keeps the dealer whose id matches the shown car's dealer, then that dealer's
 * showroom entries whose make matches the car's make, and offers the distinct phone numbers of the
 * first entry in a single-choice dialog. The filtered lists are written back to owner.dealerList
 * and owner.dealerMakes, and the predicates and dialog listeners read the car through owner. Any
 * empty or missing step ends the handler without showing a dialog.
 */
package co.raldeza.raldeza.activity.certified

import android.view.View

import androidx.appcompat.app.AlertDialog

import co.raldeza.raldeza.R
import co.raldeza.raldeza.tools.Utility

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import java8.util.stream.Collectors
import java8.util.stream.StreamSupport

import kotlin.jvm.internal.Ref

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal class ContactClickListener(internal val owner: CertifiedCarsDetails) : View.OnClickListener {
    override fun onClick(view: View) {
        FirebaseAnalytics.getInstance(owner).setCurrentScreen(owner, "UserRequest", "UserRequest");
        val theData: String =
            Utility.getInstance().getDataByKey(owner, "all_dealer", "")
        // No cached dealer data means there is nothing to parse or show.
        if (theData.length == 0) return
        val turnsType = DealerListTypeToken().type
        // Create a List Of Objects from the json string
        owner.dealerList = Gson().fromJson(theData, turnsType)
        // Both predicates dereference customNewCarData, so filtering stops here when it is null.
        if (owner.customNewCarData == null) return
        owner.dealerList = StreamSupport.stream(owner.dealerList).filter(DealerIdPredicate(clicks = this))
            .collect(Collectors.toList())
        if (owner.dealerList.size <= 0) return

        owner.dealerMakes =
            StreamSupport.stream(owner.dealerList[0].dealerMakes).filter(DealerMakePredicate(clicks = this))
                .collect(Collectors.toList())
        if (owner.dealerMakes.size <= 0) return
        if (owner.dealerMakes[0].phones.size <= 0) return
        val tempPhones = ArrayList<String>()

        // Collect the distinct phone numbers of the first matching showroom
        for (i in owner.dealerMakes[0].phones.indices) {
            // Keeps first-seen order while dropping repeats, so numbers [A, B, A] become [A, B].
            if (!tempPhones.contains(owner.dealerMakes[0].phones[i].number)) {
                tempPhones.add(owner.dealerMakes[0].phones[i].number)
            }
        }

        // The dialog's setSingleChoiceItems takes an array, so the distinct list is copied into
        // one of the same size.
        val phones = Array(tempPhones.size) { "" }
        var runnableInt = 0
        for (phone in tempPhones) {
            phones[runnableInt] = tempPhones[runnableInt]
            runnableInt += 1
        }

        // This holder is shared by PhoneChoiceListener, which writes the picked number, and
        // DialPhoneListener, which reads it. It starts at phones[0] to match checked index 0, so
        // pressing the positive button without picking dials the first number.
        val selectedPhone = Ref.ObjectRef<String>()
        selectedPhone.element = phones[0]
        val b = AlertDialog.Builder(owner)
        b.setTitle(
            if (Utility.getIsAr()) "تواصل مع " + Utility.getInstance()
                .getValue(owner.dealerList[0].comapyName) else "Contact with " + Utility.getInstance()
                .getValue(owner.dealerList[0].comapyName)
        )
        b.setSingleChoiceItems(phones, 0, PhoneChoiceListener(selectedPhone, phones))
        b.setPositiveButton(
            if (Utility.getIsAr()) owner.getString(R.string.yes_ar) else owner.getString(R.string.yes_en),
            DialPhoneListener(selectedPhone = selectedPhone, clicks = this)
        )
        b.setNegativeButton(
            if (Utility.getIsAr()) owner.getString(R.string.cancel_ar) else owner.getString(R.string.cancel_en),
            null
        )
        b.show()
    }
}
