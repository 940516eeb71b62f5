/*
 * Opens the car-picker bottom sheet on compareActivity's shared appactivity, set to pick the first
 * car, and the !! throws if appactivity is null.
 */
package co.raldeza.raldeza.activity.compare

import android.view.View

internal object SelectFirstCarClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        val fragmentCar = FragmentBottomSheetSelectCars()

        fragmentCar.setActivity(compareActivity.appactivity!!)
        fragmentCar.setIsFirstCar(true)
        fragmentCar.show(compareActivity.appactivity!!.supportFragmentManager, fragmentCar.tag)

    }
}
