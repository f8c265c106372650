// Stand-in for the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout), written from this app's callers.
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The refresh header: a line of text shown at the top while a refresh runs.
 */
public class SinaRefreshView extends TextView {
    public SinaRefreshView(Context context) {
        super(context);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFEEEEEE);
        setTextColor(0xFF666666);
        setText("正在刷新...");
    }
}
