/*
 * Cancel only closes the dialog. Confirm removes the rows, shows a short toast and closes. A
 * HistoryAdapter built earlier still holds its own list, so it keeps showing the old rows until a
 * new adapter is made.
 */
package com.vallelia.barrage.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.vallelia.barrage.R;
import com.vallelia.barrage.bean.BarragePal;

import org.litepal.LitePal;

/**
 * Asks before deleting the whole history; confirming deletes every BarragePal row.
 */
public class ClearHistoryDialog extends Dialog {

    public ClearHistoryDialog(Context context) {
        super(context, R.style.AppDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clear_history);
        findViewById(R.id.clear_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.clear_confirm).setOnClickListener(v -> {
            // deleteAll with no conditions clears the whole BarragePal table in one call.
            LitePal.deleteAll(BarragePal.class);
            Toast.makeText(getContext(), R.string.history_cleared, Toast.LENGTH_SHORT).show();
            dismiss();
        });
    }
}
