/*
 * Lets user screens close together. Each instance registers a receiver for one local action in
 * onCreate and unregisters it in onDestroy. sendFinishBroadcast posts that action, so every
 * registered screen, the sender included, calls finish.
 */
package com.meltelor.jangkauan.jkd.jkd_ui.jkd_user

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.support.v4.content.LocalBroadcastManager
import com.meltelor.jangkauan.jkd.jkd_base.jkd_activity.JKDBaseActivity

abstract class JKDUserBase : JKDBaseActivity() {
	private var broadcastManager: LocalBroadcastManager? = null
	private var finishReceiver: BroadcastReceiver? = null
	private val finishAction = "com.meltelor.jangkauan.finish.all"
	
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		registerFinishReceiver()
	}
	
	// Finishes this screen whenever the finish-all action is broadcast
	private fun registerFinishReceiver() {
		// The manager is set only here, so sendFinishBroadcast returns false if it is called
		// before onCreate.
		if (null == broadcastManager) broadcastManager = LocalBroadcastManager.getInstance(this)
		
		val filter = IntentFilter()
		filter.addAction(finishAction)
		
		if (null == finishReceiver) finishReceiver = object : BroadcastReceiver() {
			override fun onReceive(context: Context, intent: Intent) {
				val status = intent.action
				// The filter already limits delivery to finishAction, and this compares the action
				// again before finishing.
				if (getFinishAction() == status) finish()
			}
		}
		
		broadcastManager!!.registerReceiver(finishReceiver!!, filter)
	}
	
	override fun onDestroy() {
		super.onDestroy()
		// Both fields are set only during onCreate, so these checks skip unregistering if
		// registration never ran.
		if (null != broadcastManager && null != finishReceiver) broadcastManager!!.unregisterReceiver(finishReceiver!!)
	}
	
	protected fun sendFinishBroadcast(): Boolean {
		if (null != broadcastManager) {
			val intent = Intent()
			intent.action = finishAction
			// Returns true when at least one registered receiver matched the intent.
			return broadcastManager!!.sendBroadcast(intent)
		}
		
		return false
	}
	
	fun getFinishAction(): String {
		return finishAction
	}
}
