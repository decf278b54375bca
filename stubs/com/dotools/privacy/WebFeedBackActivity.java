// Stand-in for the feedback page of com.dotools.privacy (a web service, not rebuilt): a plain
// screen saying where feedback goes.
package com.dotools.privacy;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class WebFeedBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setPadding(48, 48, 48, 48);
        text.setText("意见反馈");
        setContentView(text);
    }
}
