// Stand-in for the TT feed-ad wrapper api.ttfeed (an ad service, not rebuilt): "loads" a blank ad
// view into the given container and reports it loaded, rendered and shown; a tap reports a click.
package api.ttfeed;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class Express_API_TT {

    private static final Express_API_TT INSTANCE = new Express_API_TT();

    public static Express_API_TT getInstance() {
        return INSTANCE;
    }

    public interface TTExpressListener {
        void onError(int type, String msg);

        void onLoad(int type);

        void onRenderFail(String msg, int code);

        void onRenderSuccess();

        void onObShow(int type);

        void onObClicked(int type);
    }

    public void LoadTTExpress(Context context, String appId, String codeId, int widthDp, int heightDp, int count,
                              boolean supportDeepLink, ViewGroup container, final TTExpressListener listener) {
        View ad = new View(context);
        ad.setBackgroundColor(Color.LTGRAY);
        int height = (int) (Math.max(heightDp, 60) * context.getResources().getDisplayMetrics().density);
        ad.setOnClickListener(v -> listener.onObClicked(1));
        container.removeAllViews();
        container.addView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        listener.onLoad(1);
        listener.onRenderSuccess();
        listener.onObShow(1);
    }
}
