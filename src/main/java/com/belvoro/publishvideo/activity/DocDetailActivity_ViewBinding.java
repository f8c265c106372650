/*
 * Connects five views of the DocDetailActivity layout to that activity's fields and clears them
 * again on unbind.
 */
package com.belvoro.publishvideo.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.publishvideo.R;

public class DocDetailActivity_ViewBinding implements Unbinder {
    private DocDetailActivity target;

    @UiThread
    public DocDetailActivity_ViewBinding(DocDetailActivity target) {
        // Looks the views up under the window's decor view, which holds the whole content
        // hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DocDetailActivity_ViewBinding(DocDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has a different type,
        // and the message names the field.
        target.tvDocDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_doc_detail_title, "field 'tvDocDetailTitle'", TextView.class);
        target.ivDocDetailHead = Utils.findRequiredViewAsType(source, R.id.iv_doc_detail_head, "field 'ivDocDetailHead'", ImageView.class);
        target.tvDocDetailName = Utils.findRequiredViewAsType(source, R.id.tv_doc_detail_name, "field 'tvDocDetailName'", TextView.class);
        target.tvDocDetailTime = Utils.findRequiredViewAsType(source, R.id.tv_doc_detail_time, "field 'tvDocDetailTime'", TextView.class);
        target.flDocBox = Utils.findRequiredViewAsType(source, R.id.fl_doc_box, "field 'flDocBox'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DocDetailActivity target = this.target;
        // A second unbind throws, since the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDocDetailTitle = null;
        target.ivDocDetailHead = null;
        target.tvDocDetailName = null;
        target.tvDocDetailTime = null;
        target.flDocBox = null;
    }
}
