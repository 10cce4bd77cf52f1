/*
 * Base activity that, when a layout is set by resource id, looks up a toolbar, title text and back
 * view and wires them: the back view and toolbar navigation call onBackPressed, and the activity
 * title is copied to the toolbar and title view. Later setTitle calls prefer that title view. It
 * also supplies itself as the ContextProvider context.
 */
package com.meltelor.jangkauan.jkd.jkd_base.jkd_activity

import android.content.Context
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.TextView
import com.meltelor.jangkauan.jkd.jkd_base.jkd_context.ContextProvider

open class JKDBaseActivity: AppCompatActivity() , ContextProvider {
    private var toolbar: Toolbar? = null
    private fun setupToolbar(toolbar: Toolbar) {
        toolbar.setNavigationOnClickListener(BackClickListener(this@JKDBaseActivity))
        // Reads the activity's current title, not a parameter, so the toolbar shows whatever title
        // was set before the layout.
        val title = title
        toolbar.title = title
        if (titleView != null) {
            titleView!!.text = title
        }
        if (getNavigationIconRes() != 0) { // set a custom navigation icon only when one is given
            toolbar.setNavigationIcon(getNavigationIconRes())
        }
    }


    private var titleView: TextView? = null

    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        // Ids are resolved by name at runtime, so layouts whose views are named tool_bar, title
        // and back get wired.
        val toolBarId = resources.getIdentifier("tool_bar", "id", packageName)
        val titleId = resources.getIdentifier("title", "id", packageName)
        val backId = resources.getIdentifier("back", "id", packageName)

        toolbar = findViewById(toolBarId) as Toolbar?
        titleView = findViewById(titleId) as TextView?
        val btnBack : View? =  findViewById(backId)
        btnBack?.setOnClickListener(BackButtonListener(this@JKDBaseActivity))
        toolbar?.let {
            setSupportActionBar(toolbar)
            setupToolbar(it)
        }
    }

    /**
     * setText returns Unit, so the elvis branch runs only when no title view was found.
     */
    override fun setTitle(title: CharSequence) {
        titleView?.setText(title)
                ?: super@JKDBaseActivity.setTitle(title)
    }

    override fun setTitle(titleRes: Int) {
        titleView?.setText(titleRes)
                ?: super@JKDBaseActivity.setTitle(titleRes)
    }

    protected fun getNavigationIconRes(): Int {
        // Navigation icon resource for the toolbar; 0 leaves the icon unchanged.
        return 0
    }

    override fun setContentView(view: View) {
        super.setContentView(view)
    }

    override val context: Context
        get() = this
}
