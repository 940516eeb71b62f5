/*
 * Stores the phone picked in the single-choice list into the shared reference that the dial button
 * later reads. Here, which is the tapped row's index.
 */
package co.raldeza.raldeza.activity.certified

import android.content.DialogInterface

import kotlin.jvm.internal.Ref

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
internal class PhoneChoiceListener(
    internal val selectedPhone: Ref.ObjectRef<String>,
    internal val phones: Array<String>
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        selectedPhone.element = phones[which]
    }
}
