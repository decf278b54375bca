/*
 * Subclasses supply the layout id, the presenter, the setup step and whether the system bars are
 * hidden. The one presenter made in onCreate is reached through getPresenter and stays attached
 * from onCreate until onDestroy.
 */
package com.vallelia.barrage.base;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import butterknife.Unbinder;

/**
 * Base screen: sets the layout, binds the views (ButterKnife), attaches the presenter and then
 * calls initialize, so initialize can use the bound views. onDestroy detaches and unbinds.
 */
public abstract class XActivity<P extends IPresent> extends AppCompatActivity {

    protected Context context;
    private P presenter;
    private Unbinder unbinder;

    public abstract int getLayoutId();

    public abstract P createPresenter();

    public abstract void initialize(Bundle savedInstanceState);

    public abstract boolean useImmersiveMode();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        // Binding must follow setContentView, since the views it looks up exist only once the
        // layout is inflated.
        unbinder = KnifeKit.bind(this);
        // Hides both the status and navigation bars; a swipe from the edge brings them back for a
        // while.
        if (useImmersiveMode()) {
            WindowInsetsControllerCompat controller =
                    new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView());
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
        presenter = createPresenter();
        // createPresenter may return null; then nothing is attached and getPresenter returns null.
        if (presenter != null) {
            presenter.attachV(this);
        }
        initialize(savedInstanceState);
    }

    public P getPresenter() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.detachV();
        }
        KnifeKit.unbind(unbinder);
    }
}
