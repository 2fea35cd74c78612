/*
 * Shows SensitiveCheckFailureDialog, made by newInstance from a flagged word, in a bare
 * AppCompatActivity given the chat theme. Its views are read after the main looper has run the
 * show transaction. The first test checks that the message names the word with exactly one colour
 * span starting at it, and that tapping the close view removes the dialog. The second checks that
 * a word containing a percent sign comes through unchanged.
 */
package com.bribeza.chat

import android.app.Application
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bribeza.chat.conversation.dialog.SensitiveCheckFailureDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SensitiveCheckFailureDialogTest {

    @Test
    fun flaggedWordIsNamedAndHighlightedAndCloseDismisses() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // The theme is set before setup, so the activity is created with it.
        controller.get().setTheme(R.style.ChatTheme)
        val activity = controller.setup().get()
        val dialog = SensitiveCheckFailureDialog.newInstance("gore")
        dialog.show(activity.supportFragmentManager, null)
        // Runs the pending transaction so the dialog's view exists.
        ShadowLooper.idleMainLooper()

        val text = dialog.requireView().findViewById<TextView>(R.id.chat_ist_geo_ish_neo_speical).text as Spanned
        assertEquals("Your prompt contains words that are not allowed: gore", text.toString())
        // single() fails unless exactly one coloured span is set.
        val span = text.getSpans(0, text.length, ForegroundColorSpan::class.java).single()
        // The span begins where the word begins in the full text.
        assertEquals(text.indexOf("gore"), text.getSpanStart(span))

        dialog.requireView().findViewById<TextView>(R.id.chat_tion_milli_micro_interstitial).performClick()
        ShadowLooper.idleMainLooper()
        // After close, the dialog is no longer attached to the activity.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun flaggedWordWithAPercentSignIsShown() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.ChatTheme)
        val dialog = SensitiveCheckFailureDialog.newInstance("100%")
        dialog.show(controller.setup().get().supportFragmentManager, null)
        ShadowLooper.idleMainLooper()

        val text = dialog.requireView().findViewById<TextView>(R.id.chat_ist_geo_ish_neo_speical).text
        // The "%" appears as typed in the message text.
        assertEquals("Your prompt contains words that are not allowed: 100%", text.toString())
    }
}
