// Stand-in for the TT interstitial-ad wrapper api.ttInteraction (an ad service, not rebuilt): shows
// a blank dialog as the ad and reports it loaded, rendered and shown; a tap on it reports a click.
package api.ttInteraction;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

public class Interaction_API_TT {

    private static final Interaction_API_TT INSTANCE = new Interaction_API_TT();

    public static Interaction_API_TT getInstance() {
        return INSTANCE;
    }

    public interface TTInteractionListener {
        void onObShow(int type);

        void onObClicked(int type);

        void onLoad();

        void onRenderSuccess();

        void onRenderFail(String msg, int code);

        void onError(int code, String msg);
    }

    public void LoadTTInteraction(Activity activity, String appId, String codeId, int widthDp, int heightDp,
                                  final TTInteractionListener listener) {
        final Dialog ad = new Dialog(activity);
        ad.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View blank = new View(activity);
        blank.setBackgroundColor(Color.LTGRAY);
        blank.setMinimumHeight((int) (Math.max(heightDp, widthDp) * activity.getResources().getDisplayMetrics().density));
        blank.setOnClickListener(v -> {
            listener.onObClicked(1);
            ad.dismiss();
        });
        ad.setContentView(blank);
        listener.onLoad();
        listener.onRenderSuccess();
        ad.show();
        listener.onObShow(1);
    }
}
