// Stand-in for the TT reward-video wrapper api.ttreward (an ad service, not rebuilt): plays no
// video; it reports the video loaded, shown, watched to the end, the reward verified and closed.
package api.ttreward;

import android.app.Activity;

public class Reward_API_TT {

    private static final Reward_API_TT INSTANCE = new Reward_API_TT();

    public static Reward_API_TT getInstance() {
        return INSTANCE;
    }

    public interface TTRewardListener {
        void onShow();

        void onVideoBarClick();

        void onVideoComplete();

        void onRewardVerify(boolean isValid, int rewardAmount, String rewardName);

        void onSkippedVideo();

        void onClose();

        void onLoaded();

        void onError(int code, String msg);
    }

    public void LoadTTReward(Activity activity, String appId, String codeId, String userId, String rewardName,
                             int rewardAmount, int adCount, boolean isExpress, int orientation,
                             boolean supportDeepLink, TTRewardListener listener) {
        listener.onLoaded();
        listener.onShow();
        listener.onVideoComplete();
        listener.onRewardVerify(true, rewardAmount, rewardName);
        listener.onClose();
    }
}
