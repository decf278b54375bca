package api.txSplash;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A TX splash ad shown in a container, with its events passed to a SplashListener.
 */
public abstract class Splash_API_TX {

    public abstract void SplashTx(Context context, ViewGroup view, TextView skipBtn, String adposid,
                                  SplashListener listener);

    public interface SplashListener {
        void onLoaded();

        void onPresent();

        void onClick();

        void onDismissed();

        void onFailed(String code, String message);
    }
}
