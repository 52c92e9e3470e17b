/*
 * Splash screen that requests a splash ad and a banner ad, then calls `init`. `init` shows the app
 * version, animates the title text and starts a thread that waits six seconds before opening
 * `Main` and finishing. The `isExit` flag is shared with that thread: `onDestroy` sets it so a
 * closed splash does not launch `Main` later. Back and menu keys are consumed so the wait cannot
 * be cut short. The permission helpers build a request for missing permissions, and send the user
 * to the app's settings page and finish if any permission is refused.
 */
package com.quabevo.notepad.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.Toast;

import com.kc.openset.OSETBanner;
import com.kc.openset.OSETListener;
import com.kc.openset.OSETSplash;
import com.quabevo.notepad.R;

import java.util.ArrayList;
import java.util.List;

public class StartPage extends FragmentActivity {
    /**
     * Read by the delay thread after its sleep; it becomes true only in `onDestroy`.
     */
    private boolean isExit = false;
    private TextView starttext,version,skipview;
    private static final String SKIP_TEXT = "点击跳过 %d";
    private String mCodeId = "YOUR_SPLASH_CODE_ID";//开屏
    ViewGroup container;
    private String banCodeId = "YOUR_BANNER_CODE_ID";
    ViewGroup bannerContainer;


    @Override
    protected void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.start_page);
        starttext = super.findViewById(R.id.startText);
        version=super.findViewById(R.id.ver);
        skipview=super.findViewById(R.id.skip_view);
        container = findViewById(R.id.splash);
        bannerContainer = this.findViewById(R.id.start_ad);
        OSETSplash.getInstance().show(StartPage.this,container,mCodeId, new OSETListener() {
            @Override
            public void onShow() { }

            @Override
            public void onClick() { }

            @Override
            public void onClose() { }

            @Override
            public void onError(final String s, final String s1) {}
        });
        OSETBanner.getInstance().show(StartPage.this,banCodeId,bannerContainer, new OSETListener() {
            @Override
            public void onShow() { }

            @Override
            public void onClick() { }

            @Override
            public void onClose() { }

            @Override
            public void onError(final String s, final String s1) { }
        });
        // Called after both ad requests, so the six-second timer starts once the ads have been
        // requested.
        init();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) checkAndRequestPermission();
    }

    private void checkAndRequestPermission() {
        List<String> lackedPermission = new ArrayList<String>();
        // Each permission is checked on its own, and only those not yet granted are requested.
        if (!(checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!(checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (!(checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            lackedPermission.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (lackedPermission.size() != 0) {
            // 请求所缺少的权限，在onRequestPermissionsResult中再看是否获得权限
            String[] requestPermissions = new String[lackedPermission.size()];
            lackedPermission.toArray(requestPermissions);
            // The request code 1024 must match the value tested in `onRequestPermissionsResult`.
            requestPermissions(requestPermissions, 1024);
        }
    }

    /**
     * Returns false at the first denied entry. An empty array, which Android delivers when a
     * request is cancelled, returns true.
     */
    private boolean hasAllPermissionsGranted(@NonNull int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A different request code also takes this path. For example, results `{GRANTED, DENIED}`
        // make the check false, so the user is shown a toast, sent to this package's details page
        // in system settings, and the splash finishes.
        if (requestCode != 1024 || !hasAllPermissionsGranted(grantResults)) {
            // 如果用户没有授权，那么应该说明意图，引导用户去设置界面自己打开相应权限
            Toast.makeText(this, "应用进行记录，分享和定位需要打开相应的权限！请点击\"权限\"，打开所需要的权限。", Toast.LENGTH_LONG).show();
            Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:"+getPackageName()));
            startActivity(intent);
            finish();
        }
    }


    private void init() {
        try {
            //获取版本号并显示
            PackageInfo pi = getPackageManager().getPackageInfo(getPackageName(), 0);
            // Example: `versionName` "1.0" with `versionCode` 3 shows "Ver 1.0.3.4.63".
            version.setText("Ver "+pi.versionName+"."+pi.versionCode+".4.63");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // 延时6秒后跳转
        new Thread(new Runnable() {
            public void run() {
                try {
                    // The 6000 ms wait runs on a background thread, so the UI and the animation
                    // keep going. An interrupt is only logged, and navigation still proceeds.
                    Thread.sleep(6000);
                } catch (InterruptedException e) {
                    e.printStackTrace();

                }
                // Skips opening `Main` when the splash has already been destroyed during the wait.
                if (!isExit) {
                    // 跳转到主界面
                    Intent i = new Intent(StartPage.this, Main.class);
                    startActivity(i);
                    finish();
                }
            }
        }).start();
        // 一组动画
        AnimationSet set = new AnimationSet(true);
        // Fade from 30% to full opacity lasts 1 s. Scale from 0.3 to 1.2 and a shift of 10 px
        // right and 30 px down last 3 s, with the scale pivot at the view's top-left corner.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1.0f);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.3f, 1.2f, 0.3f,
                1.2f);

        TranslateAnimation translateAnimation = new TranslateAnimation(0, 10, 0, 30);
        // 动画持续时间
        alphaAnimation.setDuration(1000);
        scaleAnimation.setDuration(3000);
        translateAnimation.setDuration(3000);
        // 将其加入到集合关联类中
        set.addAnimation(alphaAnimation);
        set.addAnimation(scaleAnimation);
        set.addAnimation(translateAnimation);
        // 实现加载
        starttext.startAnimation(set);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        finish();
        // Set after the activity is finishing, which stops the pending delay thread from starting
        // `Main`.
        isExit = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 屏蔽返回键和菜单键
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_MENU:
            // Returning true marks the key as handled, so the default back behaviour never runs;
            // every other key goes to normal handling.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
