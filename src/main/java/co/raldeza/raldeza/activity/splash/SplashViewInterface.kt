/*
 * Contract the splash activity implements; passMainActivity triggers its delayed navigation
 * onward.
 */
package co.raldeza.raldeza.activity.splash

interface SplashViewInterface {
    fun passMainActivity()
}
