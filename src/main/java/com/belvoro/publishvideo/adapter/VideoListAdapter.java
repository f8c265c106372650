/*
 * Shows video posts, one item_video row per entry of the caller's list, with title, nickname,
 * creation time, a round avatar and a cover image. When the post's img is set, the cover comes
 * from it through GlideUtil. Otherwise, a new thread reads a frame from the video itself through
 * createVideoThumbnail, which posts the bitmap back on the UI thread. Each cover view is tagged
 * with its current video URL before either path starts, and a posted frame is shown only if the
 * tag still matches. Taps go to the listener from setOnItemClickListener with the position.
 */
package com.belvoro.publishvideo.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.bean.FileListBean;
import com.belvoro.publishvideo.utils.Glide.GlideUtil;
import com.belvoro.publishvideo.utils.OnItemClickListener;
import com.belvoro.publishvideo.utils.UtilBox;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class VideoListAdapter extends RecyclerView.Adapter<VideoListAdapter.ViewHolder> {


    private Context context;
    List<FileListBean.DataBean> list = new ArrayList<>();
    /**
     * Screen width and the px_420 dimension, computed once here and handed to every
     * createVideoThumbnail call.
     */
    private final int windowWith;
    private final int height;

    public VideoListAdapter(Context context, List<FileListBean.DataBean> list) {
        this.context = context;
        this.list = list;
        windowWith = UtilBox.getWindowWith(context);
        height = (int) context.getResources().getDimension(R.dimen.px_420);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_video, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final FileListBean.DataBean bean = list.get(position);
        String img = bean.getImg();
        // The row's current post, so a frame read for an earlier post is not shown in it.
        holder.ivItemVideoPic.setTag(R.id.iv_item_video_pic, "http://203.0.113.10:8087/fbsp/" + bean.getF_link());
        if (TextUtils.isEmpty(img)) {
            // Reading a frame from a remote URL blocks, so it runs off the UI thread. One thread
            // is started for each bind of a row whose img is empty.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    createVideoThumbnail("http://203.0.113.10:8087/fbsp/" + bean.getF_link(), windowWith, height,holder.ivItemVideoPic);
                }
            }).start();
        }else {
            GlideUtil.ShowImage("http://203.0.113.10:8087/fbsp/" + img,holder.ivItemVideoPic);
        }
        holder.tvItemVideoTitle.setText(bean.getTitle());
        GlideUtil.ShowCircleImg("http://203.0.113.10:8087/fbsp/" + bean.getM_img(), holder.ivItemVideoHead);
        holder.tvItemVideoName.setText(bean.getNickname());
        holder.tvItemVideoTime.setText(UtilBox.dateformat2.format(new Date(bean.getCreateTime())));
        holder.btnItemVideoLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set before the first tap. position is the value this row
                // was bound with.
                itemClickListener.onItemClick(view, position);
            }
        });
    }

    /**
     * Reads one frame from the video at url and posts it to imageView on the UI thread, if the
     * view still shows that url's post. Returns null if the read fails. context must be an
     * Activity, because it is cast to one to reach runOnUiThread.
     */
    private Bitmap createVideoThumbnail(final String url, int width, int height, final ImageView imageView) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // The two-argument form takes a URI with request headers, here an empty map. The
                // one-argument form is used on releases before that one.
                retriever.setDataSource(url, new HashMap<String, String>());
            } else {
                retriever.setDataSource(url);
            }
            // With no time given, the retriever picks the frame itself. The result may be null,
            // and it is still posted and set on the view.
            bitmap = retriever.getFrameAtTime();
            final Bitmap finalBitmap = bitmap;
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (url.equals(imageView.getTag(R.id.iv_item_video_pic))) {
                        imageView.setImageBitmap(finalBitmap);
                    }
                }
            });
        } catch (RuntimeException ex) {
            // The frame could not be read; the image stays unchanged.
        } finally {
            try {
                // Runs after both a successful and a failed read, so the retriever's native
                // resources are freed on every path.
                retriever.release();
            } catch (Exception ex) {
                // Ignore failures while cleaning up.
            }
        }
        return bitmap;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    OnItemClickListener itemClickListener;

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {

        this.itemClickListener = itemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_video_pic)
        ImageView ivItemVideoPic;
        @BindView(R.id.tv_item_video_title)
        TextView tvItemVideoTitle;
        @BindView(R.id.iv_item_video_head)
        ImageView ivItemVideoHead;
        @BindView(R.id.tv_item_video_name)
        TextView tvItemVideoName;
        @BindView(R.id.tv_item_video_time)
        TextView tvItemVideoTime;
        @BindView(R.id.btn_item_video_ll)
        LinearLayout btnItemVideoLl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
