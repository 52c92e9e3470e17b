/*
 * Opens the reward screen from Main's second button and expects the reward toast both on opening
 * and when the screen's button is clicked. `OSETRewardVideo.showRewardAd` runs every callback up
 * to `onReward` at once, so the toast is present without waiting.
 */
package com.quabevo.notepad.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.quabevo.notepad.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {

    @Test
    public void rewardVideoPlaysOnOpeningAndOnItsButton() {
        Main main = Robolectric.buildActivity(Main.class).setup().get();
        main.findViewById(R.id.main_reward).performClick();
        NativeAd screen = Robolectric.buildActivity(NativeAd.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("完成视频观看，积分加10😊", ShadowToast.getTextOfLatestToast());

        // Clears the opening toast, so the next check sees only the one raised by the button.
        ShadowToast.reset();
        screen.findViewById(R.id.btn_reward_c).performClick();
        assertEquals("完成视频观看，积分加10😊", ShadowToast.getTextOfLatestToast());
    }
}
