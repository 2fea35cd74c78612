/*
 * Shows one of two inflated layouts at a time inside a FrameLayout: one for the unconnected and
 * connecting states, and one for the connected and disconnecting states. Callers pick which layout
 * shows, and which animations run, by calling the matching state method. Taps on the connect or
 * disconnect buttons skip rapid repeats and go to the listener set through setConnectListener.
 * While disconnecting, a ValueAnimator writes a rising percentage into a text view, and entering
 * the unconnected or connecting state cancels it. Getters expose child views so outside code can
 * fill in times, link text and guide images.
 */
package com.teltatix.net.widget

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AccelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.teltatix.net.R
import com.bribeza.chat.utils.isRapidClick as isFastClick
import com.teltatix.net.databinding.HomeConnectedViewBinding
import com.teltatix.net.databinding.HomeUnconnectViewBinding
import com.teltatix.net.time.AddConnectTimeItemView

class ConnectView : FrameLayout {
    private var unConnectBinding: HomeUnconnectViewBinding? = null
    private var connectedBinding: HomeConnectedViewBinding? = null
    private var disconnectAnimator: ValueAnimator? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) :
            super(context, attributeSet, defStyleAttr)

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int, defStyleRes: Int) :
            super(context, attributeSet, defStyleAttr, defStyleRes)

    init {
        init(context)
    }

    private fun init(context: Context) {
        // If children already exist, this returns early so the two layouts are not added twice; at
        // construction there are none.
        if (childCount > 0) return
        // The connected layout is added first, so the unconnected layout sits above it.
        // onUnConnectState then sets which one is visible at start.
        initConnectedView()
        initUnConnectView()
        onUnConnectState()
    }

    private fun initUnConnectView() {
        val binding = HomeUnconnectViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        binding.connectButton.setOnClickListener {
            // A tap the view reports as rapid is dropped, so the listener is not called twice in
            // quick succession.
            if (it.isFastClick()) {
                return@setOnClickListener
            }
            connectListener?.connect()
        }
        binding.tapConnectButton.setOnClickListener {
            if (it.isFastClick()) {
                return@setOnClickListener
            }
            connectListener?.connect()
        }
        unConnectBinding = binding
    }

    private fun initConnectedView() {
        val binding = HomeConnectedViewBinding.inflate(LayoutInflater.from(context), this, false)
        addView(binding.root)
        binding.disconnectButton.setOnClickListener {
            if (it.isFastClick()) {
                return@setOnClickListener
            }
            connectListener?.disconnect()
        }
        connectedBinding = binding
    }

    fun onUnConnectState() {
        connectedBinding?.root?.visibility = GONE
        unConnectBinding?.root?.visibility = VISIBLE
        // Cancelling the disconnect counter here stops its updates from rewriting the disconnect
        // text after the state has changed.
        stopDisconnectAnim()
        unConnectBinding?.connectButton?.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                com.x.flux.net.vpn.R.anim.home_connect_anim
            )
        )
        unConnectBinding?.lavConnecting?.cancelAnimation()
        unConnectBinding?.lavConnecting?.visibility = GONE
        // The rocket's rotation is reset to 0 because the connecting state tilts it to -45
        // degrees.
        unConnectBinding?.ivRocket?.rotation = 0f
        unConnectBinding?.ivRocket?.clearAnimation()
        unConnectBinding?.lightLottieAnim?.playAnimation()
        unConnectBinding?.tapConnectButton?.text =
            context.getString(com.teltatix.net.common.R.string.home_tap_to_connect)
    }

    fun onConnectingState() {
        connectedBinding?.root?.visibility = GONE
        unConnectBinding?.root?.visibility = VISIBLE
        stopDisconnectAnim()
        unConnectBinding?.lavConnecting?.visibility = VISIBLE
        unConnectBinding?.lavConnecting?.playAnimation()
        unConnectBinding?.connectButton?.clearAnimation()
        unConnectBinding?.lightLottieAnim?.playAnimation()
        unConnectBinding?.ivRocket?.rotation = -45f
        unConnectBinding?.ivRocket
            ?.startAnimation(AnimationUtils.loadAnimation(context, com.x.flux.net.vpn.R.anim.home_connecting_anim))
        // The label starts at 1% until the caller reports real progress through
        // onConnectingPercent.
        onConnectingPercent(1)
    }

    fun onConnectedState() {
        unConnectBinding?.lightLottieAnim?.cancelAnimation()
        unConnectBinding?.lavConnecting?.cancelAnimation()
        unConnectBinding?.root?.visibility = GONE
        connectedBinding?.root?.visibility = VISIBLE
        connectedBinding?.addConnectTimeItemView?.visibility = VISIBLE
        // The disconnect progress text is hidden while connected and is shown again only in
        // onDisconnectingState.
        connectedBinding?.tvDiscounting?.visibility = INVISIBLE
        connectedBinding?.flRemainTimeView?.visibility = VISIBLE
    }

    fun onDisconnectingState() {
        connectedBinding?.root?.visibility = VISIBLE
        unConnectBinding?.root?.visibility = GONE
        connectedBinding?.addConnectTimeItemView?.visibility = GONE
        connectedBinding?.tvDiscounting?.visibility = VISIBLE
        connectedBinding?.flRemainTimeView?.visibility = INVISIBLE
        startDisconnectAnim()
    }

    /**
     * The label is built as the connecting string, then "...", then the number and "%". For
     * example, 42 gives "<connecting>...42%".
     */
    fun onConnectingPercent(percent: Int) {
        unConnectBinding?.tapConnectButton?.text = "${context.getString(
            com.teltatix.net.common.R.string.main_connect_btn_connecting
        )}...$percent%"
    }

    private fun startDisconnectAnim() {
        updateDisconnectText(1)
        // The counter runs from 0 to 99 over 6000 ms with an accelerating curve. It climbs slowly
        // at first and quickly near the end, and it never shows 100.
        val animator = ValueAnimator.ofInt(0, 99)
        animator.interpolator = AccelerateInterpolator()
        animator.duration = 6000
        animator.addUpdateListener {
            updateDisconnectText(it.animatedValue as Int)
        }
        animator.start()
        // The animator is kept so stopDisconnectAnim can cancel it later.
        disconnectAnimator = animator
    }

    private fun stopDisconnectAnim() {
        disconnectAnimator?.cancel()
        disconnectAnimator = null
        connectedBinding?.tvDiscounting?.visibility = INVISIBLE
    }

    private fun updateDisconnectText(percent: Int) {
        connectedBinding?.tvDiscounting?.text = "${context.getString(
            com.teltatix.net.common.R.string.dialog_disconnect_btn
        )}...$percent%"
    }

    /**
     * These getters return views from the bindings created during construction, so outside code
     * can update them directly.
     */
    fun getAddConnectTimeItemView(): AddConnectTimeItemView? {
        return connectedBinding?.addConnectTimeItemView
    }

    fun getConnectRemainTimeView(): TextView? {
        return connectedBinding?.tvConnectRemainTime
    }

    fun getDownloadLinkTextView(): TextView? {
        return connectedBinding?.tvDownloadLink
    }

    fun getUploadLinkTextView(): TextView? {
        return connectedBinding?.tvUploadLink
    }

    fun getImgAddTimeGuide(): ImageView? {
        return connectedBinding?.imgHomeTimeGuide
    }

    /**
     * This getter reads from the unconnected layout, unlike the other getters, which read from the
     * connected layout.
     */
    fun getImgGuideFinger(): ImageView? {
        return unConnectBinding?.imgCotGuideFinger
    }

    /**
     * This null initializer runs after the init block, because Kotlin runs initializers in
     * declaration order. The click lambdas read the field only when tapped, so they see whatever
     * listener has been set by then.
     */
    private var connectListener: ConnectListener? = null

    /**
     * The host implements this interface to carry out connect and disconnect requests from the
     * buttons.
     */
    interface ConnectListener {
        fun connect()
        fun disconnect()
    }

    fun setConnectListener(listener: ConnectListener) {
        this.connectListener = listener
    }
}
