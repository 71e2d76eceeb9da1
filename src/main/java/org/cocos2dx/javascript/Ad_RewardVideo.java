/*
 * Loads a reward video, shows it once ready, and reports the result to the game script. On close
 * it sends true only if the SDK verified the reward during that playback; a failed load sends
 * false.
 */
package org.cocos2dx.javascript;

import android.app.Activity;

import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;

/**
 * The reward video (VIDEO_ID): when it closes, the game is told whether the reward was earned; a
 * failed load tells it false.
 */
public class Ad_RewardVideo extends Ad_base {
    private static final Ad_RewardVideo instance = new Ad_RewardVideo();

    private Ad_RewardVideo() {
        super(Mapplication.VIDEO_ID);
    }

    public static Ad_RewardVideo get_interface() {
        return instance;
    }

    @Override
    protected void load(final Activity activity, final Show show) {
        final UnifiedVivoRewardVideoAd[] video = new UnifiedVivoRewardVideoAd[1];
        video[0] = new UnifiedVivoRewardVideoAd(activity, params(), new UnifiedVivoRewardVideoAdListener() {
            // Kept in the listener, so each load starts unrewarded and one video's reward never
            // carries over to the next.
            private boolean rewarded;

            @Override
            public void onAdReady() {
                video[0].showAd(activity);
            }

            @Override
            public void onAdFailed(VivoAdError error) {
                show.failed(error);
                AppActivity.callJs_video_end(false);
            }

            @Override
            public void onRewardVerify() {
                rewarded = true;
            }

            @Override
            public void onAdClose() {
                // Runs the show's close event, then tells the script; a close that came without
                // onRewardVerify sends false.
                show.closed();
                AppActivity.callJs_video_end(rewarded);
            }
        });
        video[0].loadAd();
    }
}
