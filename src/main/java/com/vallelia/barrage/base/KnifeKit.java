/*
 * Wraps ButterKnife binding so callers can pass any object, testing it against Activity, Dialog
 * and View in that order and calling the matching overload. In the two-argument form only the
 * source is tested, and the target is passed through. Anything else yields Unbinder.EMPTY.
 */
package com.vallelia.barrage.base;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * @desc ButterKnifeUtils
 */
public class KnifeKit {


    public static Unbinder bind(Object target) {
        if (target instanceof Activity) {
            return ButterKnife.bind((Activity) target);
        } else if (target instanceof Dialog) {
            return ButterKnife.bind((Dialog) target);
        } else if (target instanceof View) {
            return ButterKnife.bind((View) target);
        } else {
            return Unbinder.EMPTY;
        }
    }

    public static Unbinder bind(Object target, Object source) {
        if (source instanceof Activity) {
            return ButterKnife.bind(target, (Activity) source);
        } else if (source instanceof Dialog) {
            return ButterKnife.bind(target, (Dialog) source);
        } else if (source instanceof View) {
            return ButterKnife.bind(target, (View) source);
        } else {
            return Unbinder.EMPTY;
        }
    }

    public static void unbind(Unbinder unbinder) {
        // EMPTY is skipped here, so the result of either bind method can always be passed in.
        if (unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
    }

}
