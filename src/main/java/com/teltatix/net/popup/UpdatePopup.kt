/*
 * A centered popup with a title, a subtitle and one button, shown without show or dismiss
 * animation. By default back presses and outside taps cannot close it, and the button only
 * dismisses it. The five-argument showWithText changes both of these, and its settings stay on
 * this instance for later calls.
 */
package com.teltatix.net.popup

import android.app.Activity
import android.view.Gravity
import android.view.animation.Animation
import com.teltatix.net.NeoTionMonoGrand.AeroShipPostGrand
import razerdp.basepopup.BasePopupWindow

class UpdatePopup(activity: Activity) : BasePopupWindow(activity.applicationContext) {
    /**
     * Inflated with the activity's inflater, while the popup window itself is created on the
     * application context.
     */
    private val binding = AeroShipPostGrand.inflate(activity.layoutInflater)

    init {
        setContentView(binding.root)
        bindEvent()
        setPopupGravity(Gravity.CENTER)
        setBackPressEnable(false)
        setOutSideDismiss(false)
    }

    private fun bindEvent() {
        binding.PhotoMilliGrand.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Keeps whatever button text and click listener were set before, including ones from a
     * five-argument call.
     */
    fun showWithText(title: String, subTitle: String) {
        binding.EthnoSocioMain.text = title
        binding.TordeRel.text = subTitle
        showPopupWindow()
    }

    fun showWithText(title: String, subTitle: String, buttonText: String) {
        binding.EthnoSocioMain.text = title
        binding.TordeRel.text = subTitle
        binding.PhotoMilliGrand.text = buttonText
        showPopupWindow()
    }

    fun showWithText(title: String, subTitle: String, buttonText: String, cancelable: Boolean, block: (() -> Unit)?) {
        if (cancelable) {
            setBackPressEnable(true)
            setOutSideDismiss(true)
        } else {
            setBackPressEnable(false)
            setOutSideDismiss(false)
        }

        binding.EthnoSocioMain.text = title
        binding.TordeRel.text = subTitle
        binding.PhotoMilliGrand.text = buttonText
        // Replaces the bindEvent listener; when not cancelable, the button leaves the popup open
        // and only runs block, so closing it is up to block.
        binding.PhotoMilliGrand.setOnClickListener {
            if (cancelable) {
                dismiss()
            }
            block?.invoke()
        }
        showPopupWindow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return null
    }

    override fun onCreateShowAnimation(): Animation? {
        return null
    }

}
