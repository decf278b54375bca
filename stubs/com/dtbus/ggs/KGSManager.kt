// Stand-in for the remote-switch service com.dtbus.ggs (a server, not rebuilt): every switch is
// answered from a local settings file, the shared preferences "ggs_switches" (key: the switch name,
// e.g. "native_express"), and is off unless set there.
package com.dtbus.ggs

import android.content.Context

class KGSManager(context: Context, packageName: String, channel: String?, versionCode: Int) {

    interface Listener {
        fun onResult()
        fun onSucess()
        fun onFailure()
    }

    /** The switches are local, so they are always ready: success, then the result. */
    fun initSwitchState(listener: Listener) {
        listener.onSucess()
        listener.onResult()
    }

    companion object {
        val NATIVEEXPRESS = "native_express"

        fun getKGStatus(key: String, context: Context): Boolean =
            context.getSharedPreferences("ggs_switches", Context.MODE_PRIVATE).getBoolean(key, false)
    }
}
