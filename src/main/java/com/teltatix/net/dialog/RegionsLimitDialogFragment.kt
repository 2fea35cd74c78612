/*
 * Shows a full-screen dialog that cannot be cancelled and whose OK button exits the app. It also
 * hides a whitelist check behind tap counters. After nine taps on the title, a long press on it
 * shows the signed-in user's uid, and later long presses start the view model's check. The check's
 * result comes back through whiteListResult, and code 0 is saved as a flag in SpUtils.
 */
package com.teltatix.net.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.teltatix.net.databinding.DialogRegionsLimitBinding
import com.teltatix.net.dialog.base.BaseFullScreenDialogFragment
import com.teltatix.net.exitApp
import com.teltatix.net.utils.SpUtils
import com.teltatix.net.viewmodel.WhiteListViewModel
import com.x.flux.net.vpn.R
import com.bribeza.base.app.ProxyBaseApplication
import com.bribeza.base.auth.BaseAuthManager

class RegionsLimitDialogFragment : BaseFullScreenDialogFragment(), View.OnClickListener,
    View.OnLongClickListener {

    private lateinit var binding: DialogRegionsLimitBinding
    private var whiteUserClickCount = 0
    private var titleClickCount = 0
    /**
     * Built straight from the factory, so each fragment instance gets its own view model rather
     * than one held in a ViewModelStore.
     */
    private val viewModel: WhiteListViewModel =
        ViewModelProvider.AndroidViewModelFactory(ProxyBaseApplication.appContext)
            .create(WhiteListViewModel::class.java)
    private var userLoaded = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DialogRegionsLimitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Back presses and outside touches no longer close the dialog.
        isCancelable = false
        binding.tvWhiteUser.setOnLongClickListener(this)
        binding.tvWhiteUser.setOnClickListener(this)
        binding.dialogRegionsLimitOk.setOnClickListener(this)
        binding.dialogRegionsTittle.setOnLongClickListener(this)
        binding.dialogRegionsTittle.setOnClickListener(this)
        // Observed with the fragment as owner, so results stop arriving once the fragment is
        // destroyed.
        viewModel.whiteListResult
            .observe(this, Observer { saveWhiteListUser(it) })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.dialog_regions_limit_ok -> {
                try {
                    // A failure here, such as a cast error when there is no activity, is only
                    // printed.
                    exitApp(activity as AppCompatActivity)
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            R.id.tv_white_user -> {
                // Counters only grow and are never reset, so after a tenth tap the nine-tap checks
                // below no longer pass.
                whiteUserClickCount++
            }
            R.id.dialog_regions_tittle -> {
                titleClickCount++
            }
            else -> {}
        }
    }

    // Hidden entry: a long press after exactly nine taps on the same view
    override fun onLongClick(v: View): Boolean {
        when (v.id) {
            R.id.tv_white_user -> {
                if (whiteUserClickCount == 9) {
                    viewModel.checkWhiteList()
                }
            }
            R.id.dialog_regions_tittle -> {
                // Once a uid has been shown, every long press on the title starts the check,
                // whatever the count.
                if (userLoaded) {
                    viewModel.checkWhiteList()
                } else {
                    if (titleClickCount == 9) {
                        val user = BaseAuthManager.getUser()
                        if (user != null) {
                            userLoaded = true
                            binding.tvWhiteUser.text = user.uid
                        } else {
                            binding.tvWhiteUser.text = "User error"
                        }
                    }
                }
            }
            else -> {
            }
        }
        // Consuming the long press stops the view's click listener from also firing for it.
        return true
    }

    companion object {
        private const val KEY_APP_WHITE_USER = "sp_key_app_white_list_user"

        @JvmStatic
        fun showRegionsLimitDialogFragment(manager: FragmentManager): RegionsLimitDialogFragment {
            val dialog = RegionsLimitDialogFragment()
            // The fragment's simple class name is used as its tag.
            dialog.show(manager, RegionsLimitDialogFragment::class.java.simpleName)
            return dialog
        }

        private fun saveWhiteListUser(code: Int) {
            // Other codes write nothing, so a flag saved earlier is kept.
            if (code == 0) {
                SpUtils.put(KEY_APP_WHITE_USER, true)
            }
        }
    }
}
