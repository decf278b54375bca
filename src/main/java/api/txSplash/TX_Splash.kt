/*
 * Loads and shows a splash ad by building a SplashAD for the given ad position id and calling
 * fetchAndShowIn on the container view straight away. The SDK's callbacks are forwarded to the
 * optional SplashListener, except onADExposure, which does nothing. Each tick rewrites the skip
 * button with the seconds left.
 */
package api.txSplash

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.widget.TextView
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

class TX_Splash : Splash_API_TX(){


    /**
     * The %d receives whole seconds, rounded in onADTick.
     */
    private val SKIP_TEXT = "跳过 %d"

    override fun SplashTx(context: Context?, view: ViewGroup,skipBtn: TextView, adposid: String,
        listener: SplashListener?) {

        // A non-Activity context makes this cast throw ClassCastException, while null passes
        // through.
        SplashAD(context  as Activity?, skipBtn, adposid,
            object : SplashADListener {
                override fun onADDismissed() {
                    listener?.onDismissed();
                }
                override fun onNoAD(error: AdError?) {
                    Log.e("TX","NOAD:"+error?.errorMsg)
                    // If error is null, the code becomes the string "null".
                    listener?.onFailed(error?.errorCode.toString(),error?.errorMsg)
                }
                override fun onADPresent() {
                    listener?.onPresent();
                }
                override fun onADClicked() {
                    listener?.onClick();
                }
                override fun onADTick(millisUntilFinished: Long) {
                    // Math.round rounds half up, so 4500 ms gives 4.5 and shows "跳过 5", and 3400
                    // ms shows "跳过 3".
                    skipBtn.text = String.format(
                        SKIP_TEXT,
                        Math.round(millisUntilFinished / 1000f)
                    )
                }
                override fun onADExposure() {}
                override fun onADLoaded(p0: Long) {
                    listener?.onLoaded();

                }
            },5000).let { splashAD ->
            splashAD.fetchAndShowIn(view)
        }
    }





}
