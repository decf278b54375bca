/*
 * Splash screen that leads into MainActivity. onCreate first asks for a remote switch that sets
 * BarrageFlags.enabled and builds the splash ad. On first run it then shows a privacy dialog, and
 * consent leads to the permission request and analytics setup; later runs do both at once. The
 * permission step starts the ad. The ad's callbacks, onResume and onPause share the canEnterMain
 * flag, so a callback that comes while the screen is paused is held until onResume. Text stays at
 * the default font scale.
 */
package com.vallelia.barrage;

import app.common.info.ChannelInfo;
import app.common.info.VersionInfo;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.dotools.privacy.PrivacyPolicyDialog;
import com.dotools.umlibrary.UMPostUtils;
import com.dtbus.ggs.KGSManager;
import com.vallelia.barrage.d.BarrageFlags;
import com.vallelia.barrage.utils.SpfresUtils;
import com.vallelia.news.splashlibrary.callback.SplashListener;
import com.vallelia.news.splashlibrary.controller.SplashBuilder;
import com.vallelia.news.splashlibrary.controller.SplashController;
import com.joyrun.gifcreator.R;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.ExplainReasonCallbackWithBeforeParam;
import com.permissionx.guolindev.callback.ForwardToSettingsCallback;
import com.permissionx.guolindev.callback.RequestCallback;
import com.permissionx.guolindev.request.ExplainScope;
import com.permissionx.guolindev.request.ForwardScope;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.tools.permissions.library.PermissionHelper;

import java.util.List;

public class SplashActivity extends FragmentActivity {

    private FrameLayout splashContainer;
    /**
     * Two-step gate: false before the first onResume and after each onPause; an ad callback that
     * sees false only sets it true, and the next onResume then enters MainActivity.
     */
    public boolean canEnterMain = false;
    private SplashController splashAd;

    /**
     * Asynchronous: BarrageFlags.enabled is written only when onResult fires, so code reading it
     * earlier sees its previous value; success and failure callbacks change nothing.
     */
    private void initSwitchState() {
        KGSManager kgsManager =
                new KGSManager(this, getPackageName(), ChannelInfo.getChannel(this), VersionInfo.getVersionCode(this));
        kgsManager.initSwitchState(new KGSManager.Listener() {
            @Override
            public void onResult() {
                if (KGSManager.Companion.getKGStatus(KGSManager.Companion.getNATIVEEXPRESS(), SplashActivity.this)) {
                    BarrageFlags.enabled = true;
                } else {
                    BarrageFlags.enabled = false;
                }
            }

            @Override
            public void onSucess() {

            }

            @Override
            public void onFailure() {

            }
        });
    }

    //统一判断跳屏
    private void enterMainOrWait() {
        // Example: an ad finishing while resumed (true) starts MainActivity at once, while one
        // finishing after onPause (false) only sets true and leaves the start to onResume.
        if (canEnterMain) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            canEnterMain = true;
        }
    }

    /**
     * Uses splashAd, so onCreate builds it with loadSplashAd before any path that reaches this
     * method.
     */
    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PermissionBuilder permissionBuilder = PermissionX.init(this)
                    .permissions(Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            permissionBuilder.onExplainRequestReason(new ExplainReasonCallbackWithBeforeParam() {
                @Override
                public void onExplainReason(ExplainScope scope, List<String> deniedList, boolean beforeRequest) {
                    scope.showRequestReasonDialog(deniedList, "即将申请的权限是程序必须依赖的权限", "我已明白");
                }
            });
            permissionBuilder.onForwardToSettings(new ForwardToSettingsCallback() {
                @Override
                public void onForwardToSettings(ForwardScope dialogScope, List<String> deniedList) {
                    dialogScope.showForwardToSettingsDialog(deniedList, "您需要去应用程序设置当中手动开启权限", "我已明白");

                }
            });
            // The ad starts whatever the user decided; grantedList and deniedList are not checked.
            permissionBuilder.request(new RequestCallback() {
                @Override
                public void onResult(boolean allGrantedOrNot, List<String> grantedList, List<String> deniedList) {

                    splashAd.start();

                }
            });
        } else {

            // Below API level M permissions are granted at install, so the ad starts straight
            // away.
            splashAd.start();


        }
    }

    @Override
    public Resources getResources() {

        // If the font scale differs from 1, e.g. 1.3, the whole configuration is replaced with
        // defaults (fontScale 1.0) and pushed into the resources, so text ignores the system font
        // size.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            configuration = newConfig;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        }
        return resources;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏通知档
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        splashContainer = findViewById(R.id.container);


        // The switch request finishes independently of the ad and consent steps that follow.
        initSwitchState();
        loadSplashAd();//加载
        // isFirst false means consent has not been given yet. Permissions and analytics then wait
        // for onAgree. Refusing stores false and leaves the app, so the dialog shows again on the
        // next launch.
        if (!SpfresUtils.isFirst(this)) {
            PrivacyPolicyDialog checkPrivacyPolicyDialog = new PrivacyPolicyDialog(this);
            checkPrivacyPolicyDialog.setOnPrivacyListener(new PrivacyPolicyDialog.OnPrivacyListener() {
                @Override
                public void onRefuse() {
                    //拒绝
                    SpfresUtils.setFirst(SplashActivity.this, false);
                    finish();
                }

                @Override
                public void onAgree() {
                    // Consent is saved only after the permission request starts, and analytics
                    // starts only after consent, with debug logging on for this consent launch and
                    // off on later ones.
                    requestPermissions();
                    SpfresUtils.setFirst(SplashActivity.this, true);
                    //初始化友盟统计
                    UMPostUtils.INSTANCE.init(getApplication());
                    UMPostUtils.INSTANCE.setDebugLog(true);
                }
            });
            checkPrivacyPolicyDialog.showDialog();

        } else {
            requestPermissions();
            //初始化友盟统计
            UMPostUtils.INSTANCE.init(getApplication());
            UMPostUtils.INSTANCE.setDebugLog(false);
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //拦截返回键逻辑
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Back key-downs return false without reaching super.onKeyDown, skipping the default
            // handling that starts there; other keys pass through.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        canEnterMain = false;
        UMPostUtils.INSTANCE.onActivityPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are also forwarded to PermissionHelper after the superclass has dispatched them.
        PermissionHelper.getInstance()
                .onRequestPermissionsResult(this, requestCode, permissions, grantResults);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // True here means an ad callback came while paused, so MainActivity starts now; otherwise
        // the gate just opens for later callbacks.
        if (canEnterMain) {
            enterMainOrWait();
        }
        canEnterMain = true;
        UMPostUtils.INSTANCE.onActivityResume(this);
    }

    /**
     * 加载广告
     */
    private void loadSplashAd() {
        SplashBuilder builder = new SplashBuilder(this);
        builder.setContainer(splashContainer);
        builder.setPlacementId("YOUR_SPLASH_PLACEMENT_ID");
        builder.setAppId("YOUR_APP_ID");

        builder.setCodeId("YOUR_SPLASH_CODE_ID");


        builder.setEnabled(true);
        // All four outcomes, including onSuccess and onClick, pass through the same gate, so the
        // first one while resumed starts MainActivity.
        builder.setListener(new SplashListener() {
            @Override
            public void onFinish() {
                enterMainOrWait();
            }

            @Override
            public void onClick() {
                enterMainOrWait();
            }

            @Override
            public void onSkip() {
                enterMainOrWait();
            }

            @Override
            public void onSuccess() {
                enterMainOrWait();

            }
        });
        // Built but not started; requestPermissions calls start.
        splashAd = builder.build();
    }

}
