/*
 * Abstract TV activity base that inflates one shared layout, hosts a single fragment in its
 * content container, and forwards activity results, key events and new intents to that fragment.
 * Subclasses name the fragment class, and onCreate builds it through the fragment factory, using
 * the launch intent's extras as its arguments. currentFragment is the shared state: showFragment
 * sets it, and the result, key and intent handlers read it. Lifecycle callbacks log under the
 * "activity_lifecycle" tag.
 */
package com.gartetro.androidtv.base

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.config.AppContextHolder
import app.log.Logger
import app.permission.request.RequestDispatcher
import com.gartetro.androidtv.R
import com.gartetro.keep.commonui.framework.fragment.BaseFragment

abstract class TvBaseActivity : FragmentActivity() {

    /**
     * Holds the last fragment passed to showFragment. Key and new-intent forwarding apply only
     * when it is a BaseFragment, but onActivityResult forwards to any Fragment.
     */
    var currentFragment: Fragment? = null

    fun showFragment(fragment: Fragment, bundle: Bundle?) {
        // While finishing, nothing is committed and currentFragment keeps its old value.
        if (!isFinishing) {
            val transaction = supportFragmentManager.beginTransaction()
            // A null bundle leaves any arguments already set on the fragment untouched.
            bundle?.let { fragment.arguments = bundle }
            transaction.replace(R.id.contentLayout, fragment)
            transaction.commit()
            // commit() is asynchronous, so this may point to a fragment that is not yet attached
            // when the next event arrives.
            currentFragment = fragment
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        currentFragment?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContentView and fragment creation, and runs again with this activity on
        // every onResume.
        AppContextHolder.init(this)

        setContentView(R.layout.activity_base_tv)

        //  create fragment
        val fragmentFactory = supportFragmentManager.fragmentFactory
        // When this is null the container stays empty and currentFragment stays null, so every
        // forwarded call falls through to super.
        getFragmentClass()?.let { fragmentClass ->
            showFragment(
                    fragment = fragmentFactory.instantiate(classLoader, fragmentClass.name),
                    bundle = intent?.extras
            )
        }

        Logger.debug("activity_lifecycle", "${javaClass.name}: onCreate")
    }

    abstract fun getFragmentClass(): Class<out Fragment>?

    // => Lifecycle statistics
    override fun onDestroy() {
        super.onDestroy()
        Logger.debug("activity_lifecycle", "${javaClass.name}: onDestroy")
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        val animationFragment = currentFragment as? BaseFragment
        if (animationFragment != null) {
            // Back is consumed without reaching super when isStatusBarTransparent returns true.
            // SimpleWebViewFragment uses that call to step its WebView back.
            if (keyCode == KeyEvent.KEYCODE_BACK && animationFragment.isStatusBarTransparent()) {
                return true
            }
            // Any other key is offered to the fragment before the default handling.
            if (animationFragment.onKeyDown(keyCode, event)) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent): Boolean {
        val animationFragment = currentFragment as? BaseFragment
        if (animationFragment != null && animationFragment.onKeyUp(keyCode, event)) {
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        val animationFragment = currentFragment as? BaseFragment
        animationFragment?.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        Logger.debug("activity_lifecycle", "${javaClass.name}: onPause")
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // RequestDispatcher sees the result before super does.
        RequestDispatcher.onRequestPermissionsResult(this, requestCode, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        AppContextHolder.init(this)
        Logger.debug("activity_lifecycle", "${javaClass.name}: onResume")
    }

    override fun onStart() {
        super.onStart()
        Logger.debug("activity_lifecycle", "${javaClass.name}: onStart")
    }

    override fun onStop() {
        super.onStop()
        Logger.debug("activity_lifecycle", "${javaClass.name}: onStop")
    }
    // => Lifecycle statistics
}
