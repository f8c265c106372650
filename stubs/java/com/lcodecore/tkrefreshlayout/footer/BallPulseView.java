// Stand-in for the TwinklingRefreshLayout library (com.lcodecore.tkrefreshlayout), written from this app's callers.
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The load-more footer: a line of text shown at the bottom while more items load.
 */
public class BallPulseView extends TextView {
    public BallPulseView(Context context) {
        super(context);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFEEEEEE);
        setTextColor(0xFF666666);
        setText("正在加载...");
    }
}
