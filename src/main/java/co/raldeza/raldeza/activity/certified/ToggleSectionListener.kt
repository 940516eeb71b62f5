/*
 * An animation listener that does nothing when the animation finishes.
 */
package co.raldeza.raldeza.activity.certified

import co.raldeza.raldeza.tools.ViewAnimation

internal class ToggleSectionListener : ViewAnimation.AnimListener {
    override fun onFinish() {}
}
