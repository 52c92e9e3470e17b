/*
 * Screen that requests a rewarded video ad as soon as it opens, and again each time its button is
 * pressed. Each request loads the ad, shows it from the load callback, shows a toast when playback
 * ends, and calls `destory` on the shared ad instance when it closes.
 */
package com.quabevo.notepad.activity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import com.kc.openset.OSETRewardVideo;
import com.kc.openset.OSETVideoListener;
import com.quabevo.notepad.R;

public class NativeAd  extends Activity{

    private Button rewardButton;
    private String rewardCodeId = "YOUR_REWARD_VIDEO_CODE_ID";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.nativead);
        rewardButton = findViewById(R.id.btn_reward_c);
        rewardButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                showRewardVideo();
            }
        });
        showRewardVideo();
    }

    private void showRewardVideo(){
        // Set before every load, because each request goes through the same shared instance.
        OSETRewardVideo.getInstance().setVerify(true);//传true启用验证
        //请求广告回调
        OSETRewardVideo.getInstance().load(NativeAd.this, rewardCodeId, new OSETVideoListener() {
            @Override
            public void onLoad() {
                // The ad is shown only from this callback, so nothing is displayed until loading
                // succeeds.
                OSETRewardVideo.getInstance().showRewardAd(NativeAd.this);}
            @Override
            public void onVideoStart() {
                Log.e("RewardVideo","onVideoStart---");
            }
            @Override
            public void onError(final String s, final String s1) {
            }

            @Override
            public void onClick() { }

            @Override
            public void onShow() { }

            @Override
            public void onReward(String key) {Log.e("RewardVideo","onReward---key:"+key);}

            @Override
            public void onClose(String key) {OSETRewardVideo.getInstance().destory();}

            @Override
            public void onVideoEnd(String key) {
                // Fires when playback finishes, independent of `onReward`.
                Toast.makeText(NativeAd.this, "完成视频观看，积分加10\uD83D\uDE0A", Toast.LENGTH_LONG).show();
            }
        });
    }
}
