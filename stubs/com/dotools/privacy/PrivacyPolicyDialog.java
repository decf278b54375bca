// Stand-in for the privacy prompt of com.dotools.privacy (not served): a plain dialog that asks to
// agree to the privacy policy; it can only be closed by agreeing or refusing.
package com.dotools.privacy;

import android.app.AlertDialog;
import android.content.Context;

public class PrivacyPolicyDialog {

    public interface OnPrivacyListener {
        void onRefuse();

        void onAgree();
    }

    private final Context context;
    private OnPrivacyListener listener;

    public PrivacyPolicyDialog(Context context) {
        this.context = context;
    }

    public void setOnPrivacyListener(OnPrivacyListener listener) {
        this.listener = listener;
    }

    public void showDialog() {
        new AlertDialog.Builder(context)
                .setTitle("隐私政策")
                .setMessage("使用本应用前，请阅读并同意隐私政策：应用会保存您输入的弹幕文字，并在您同意后申请存储和电话状态权限。")
                .setCancelable(false)
                .setPositiveButton("同意", (dialog, which) -> listener.onAgree())
                .setNegativeButton("不同意", (dialog, which) -> listener.onRefuse())
                .show();
    }
}
