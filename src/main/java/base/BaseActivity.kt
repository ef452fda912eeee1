/*
 * Gives subclasses a typed binding built in onCreate, a lazily made FragmentSwitcher over the
 * support fragment manager, and a helper that registers a multi-permission request launcher. A
 * subclass supplies inflateBinding and initView, and onCreate calls them in that order with
 * setContentView between.
 */
package base

import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding

/**
 * Activity base: inflates the view binding, sets it as the content and then runs [initView],
 * so subclasses can register result launchers there (before the activity is started).
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    /**
     * Set once in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: VB
        private set

    /** Shows one fragment at a time in a container. */
    val fragmentSwitcher: FragmentSwitcher by lazy { FragmentSwitcher(supportFragmentManager) }

    abstract fun inflateBinding(): VB

    abstract fun initView()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding()
        setContentView(binding.root)
        initView()
    }

    /** Requests several runtime permissions at once; [callback] gets each permission's outcome. */
    fun registerPermissionsLauncher(callback: (Map<String, Boolean>) -> Unit): ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { callback(it) }

    class FragmentSwitcher(private val fragmentManager: FragmentManager) {
        /** Puts [fragment] in the container [containerId] in place of whatever it held. */
        fun replace(fragment: Fragment, containerId: Int) {
            // commit() schedules the transaction to run later on the main thread, and throws
            // IllegalStateException if called after the activity's state was saved.
            fragmentManager.beginTransaction().replace(containerId, fragment).commit()
        }
    }
}
