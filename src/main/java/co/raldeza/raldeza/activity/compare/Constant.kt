/*
 * Plain constants and one helper; each caller picks the English or Arabic text of a message
 * itself.
 */
package co.raldeza.raldeza.activity.compare

import android.content.Context
import android.provider.Settings

/**
 * The messages of the compare tab's "interested" buttons, in English and Arabic, and the id of
 * this device that goes with an interest.
 */
object Constant {
    /** The value Utility.getLanguage gives while the app is in Arabic. */
    const val Arabic = "Ar"
    const val Error = "Something went wrong, please try again"
    const val ErrorArabic = "حدث خطأ ما، حاول مرة أخرى"
    /**
     * The same text as ErrorArabic under a second name.
     */
    const val Error_Arabic = ErrorArabic
    const val DONE_SENDING_COUNTER = "Thank you, the dealer will know you are interested in this car"
    const val DONE_SENDING_COUNTER_ARABIC = "شكراً لك، سيعلم الوكيل باهتمامك بهذه السيارة"
    const val LOGIN_FIRST = "Please log in first"
    const val LOGIN_FIRST_ARABIC = "يرجى تسجيل الدخول أولاً"

    /**
     * Reads ANDROID_ID from Settings.Secure, a per-device value; the platform can return null,
     * hence String?.
     */
    fun getId(context: Context): String? {
        return Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    }
}
