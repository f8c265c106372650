/*
 * Pages a fixed list of prebuilt SubsamplingScaleImageView instances, one per URL. Each view is
 * filled when its page is instantiated: Glide downloads the URL to a file, and the file is loaded
 * into the view. The view list and URL list are shared with the creating activity and must match
 * in length and order, since both are indexed by page position. Each downloaded image is decoded
 * once to measure it. Tall images get a centre-crop start state scaled to the screen width, and
 * other images get the custom minimum scale. Both success and failure start the activity's
 * postponed enter transition.
 */
package com.belvoro.publishvideo.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.Target;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belvoro.publishvideo.R;
import com.belvoro.publishvideo.utils.ToastUtils;

import java.io.File;
import java.util.List;

/**
 * 大图浏览的页面适配器
 */
public class ImagePagerAdapter extends PagerAdapter {

    /**
     * 所有View列表
     */
    List<SubsamplingScaleImageView> list;
    /**
     * 所有 Url 数据列表
     */
    List<String> dataList;
    /**
     * Activity 上下文
     */
    Activity mContext;

    public ImagePagerAdapter(Activity context, List<SubsamplingScaleImageView> list, List<String> dataList) {
        this.mContext = context;
        this.list = list;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // The page count is the view count, so dataList needs at least as many entries.
        return list.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // This only detaches the view. The instance stays in list and is reused, with a fresh
        // download, if the page is instantiated again.
        container.removeView(list.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // The default returns POSITION_UNCHANGED, so notifyDataSetChanged keeps existing pages as
        // they are.
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // The same object is returned for a position every time, which lets isViewFromObject
        // compare by identity.
        final SubsamplingScaleImageView mImageView = list.get(position);
        mImageView.setMaxScale(15);
        mImageView.setZoomEnabled(true);//加载的图片是否缩放
        mImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);//自定义最小缩放类型

        // Position is always below count, so position % count is just position. For example,
        // position 3 of 5 loads dataList.get(3).
        int count = getCount();

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //Glide 加载图片简单用法
        Glide.with(mContext)
                .load(dataList.get(position % count))
                .downloadOnly(new ProgressTarget<String, File>(dataList.get(position % count), null) {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                    }

                    @Override
                    public void getSize(SizeReadyCallback cb) {
                        // Reporting SIZE_ORIGINAL asks Glide for the source at full dimensions
                        // rather than sizing it to a view.
                        cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                    }

                    @Override
                    public void onProgress(long bytesRead, long expectedLength) {
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // On failure a placeholder resource is shown and the postponed transition
                        // is still started, so the screen does not stay waiting.
                        ToastUtils.showToast(mContext, "图片加载失败");
                        mImageView.setImage(ImageSource.resource(R.mipmap.icon_no_f));
                        ActivityCompat.startPostponedEnterTransition(mContext);
                    }

                    @Override
                    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                        // The whole file is decoded only to read its width and height. A null
                        // bitmap means the file could not be decoded, and it is handled like a
                        // failed load.
                        Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath());
                        if (bitmap == null) {
                            onLoadFailed(null, null);
                            return;
                        }
                        int width = bitmap.getWidth();
                        int height = bitmap.getHeight();
                        int screenWidth = ScreenUtils.getScreenWidth(mContext);
                        int screenHeight = ScreenUtils.getScreenHeight(mContext);
                        // This scale fits the image width to the screen width. A 540-wide image on
                        // a 1080-wide screen gives 2.0.
                        float scale = (float) screenWidth / width;//以宽为准进行缩放计算
                        // Tall-image test. A 1080x4000 image on a 1080x1920 screen passes both
                        // checks (4000 >= 1920 and 3.70 >= 1.78). A 1080x1000 image fails the
                        // first check and takes the else branch.
                        if (height >= screenHeight && (float) height / width >= (float) screenHeight / screenWidth) {
                            //图片高不小于屏幕高，且高宽比不小于屏幕高宽比时，以宽为准等比缩放
                            mImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP);
                            // The initial state uses the width-fit scale, centre point (0,0) and
                            // orientation 0.
                            mImageView.setImage(ImageSource.uri(Uri.fromFile(resource)), new ImageViewState(scale, new PointF(0, 0), 0));
                        } else {
                            //其他情况按自定义最小缩放显示
                            mImageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
                            mImageView.setImage(ImageSource.uri(Uri.fromFile(resource)));
                            mImageView.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER_IMMEDIATE);
                        }
                        // The transition is started here as well as on failure, so the enter
                        // transition runs whatever the outcome.
                        ActivityCompat.startPostponedEnterTransition(mContext);
                    }
                });
        mImageView.setLayoutParams(params);
        container.addView(mImageView, 0);
        return list.get(position);
    }

    /**
     * Returns the prebuilt view for a page even when it is not attached to the pager.
     */
    public SubsamplingScaleImageView getItem(int postion) {
        return list.get(postion);
    }

    @Override
    public boolean isViewFromObject(View view, Object data) {
        // An identity check is enough because instantiateItem returns the view itself as the page
        // key.
        return view == data;
    }
}
