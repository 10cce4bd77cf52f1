/*
 * Base fragment that inflates the layout a subclass gives in layoutId and supplies a non-null
 * Context through ContextProvider. It forwards activity results to its child fragments and calls
 * an overridable hook once the host activity is created.
 */
package com.meltelor.jangkauan.jkd.jkd_base.jkd_fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.meltelor.jangkauan.jkd.jkd_base.contract.ContextProvider

abstract class JKDBaseFragment : Fragment(), ContextProvider {

    private var fragmentName = "Fragment"

    override fun provideContext(): Context {
        // Throws NullPointerException while the fragment is detached, because context is null
        // then.
        return context ?: throw NullPointerException()
    }

    protected abstract val layoutId: Int

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        onActivityReady()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each fragment in childFragmentManager receives the same request code, result code and
        // data that this fragment got.
        val fs = childFragmentManager.fragments
        if (fs != null) {
            for (f in fs) {
                f.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // fragmentName stays "Fragment" until onCreate replaces it with the runtime subclass's
        // simple name.
        fragmentName = javaClass.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutId, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Empty by default; runs after super.onActivityCreated, so overrides can rely on the attached
     * activity.
     */
    protected open fun onActivityReady() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
