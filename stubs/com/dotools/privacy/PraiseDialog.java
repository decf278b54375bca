// Stand-in for the rating prompt of com.dotools.privacy (not served): a plain dialog asking for a
// rating, with feedback and close buttons and a "don't ask again" box.
package com.dotools.privacy;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.CheckBox;

public class PraiseDialog {

    public interface PraiseListener {
        void onFeedbackClick();

        void onCloseClick();

        void onDismissed();

        void onCheckedChanged(boolean isPraise);
    }

    private final Context context;
    private final PraiseListener listener;

    public PraiseDialog(Context context, PraiseListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void showDialog() {
        CheckBox never = new CheckBox(context);
        never.setText("不再提示");
        never.setOnCheckedChangeListener((button, checked) -> listener.onCheckedChanged(checked));
        new AlertDialog.Builder(context)
                .setMessage("喜欢这个应用吗？给个好评吧")
                .setView(never)
                .setPositiveButton("意见反馈", (dialog, which) -> listener.onFeedbackClick())
                .setNegativeButton("关闭", (dialog, which) -> listener.onCloseClick())
                .setOnDismissListener(dialog -> listener.onDismissed())
                .show();
    }
}
