/*
 * Shows a full-screen, swipeable gallery of images whose URLs arrive in the launching Intent,
 * opening at a given index. startImagePage packs the list and index into extras. onCreate reads
 * the index, lets any saved position override it, then initView builds one
 * SubsamplingScaleImageView per URL and hands both lists to ImagePagerAdapter on a DragViewPager.
 * A page listener keeps the "n/total" counter and the pager's current view in step with the
 * selected page. Back presses and the pager's click and release callbacks all go through
 * transitionFinish, which returns the current index as an OK result before closing with a fade.
 */
package com.belvoro.publishvideo.image;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belvoro.publishvideo.R;

import java.util.ArrayList;
import java.util.List;

public class ImagePagerActivity extends FragmentActivity{
    private static final String EXTRA_IMAGE_URLS = "IMAGE_URLS";
    private static final String EXTRA_IMAGE_INDEX = "IMAGE_INDEX";
    public static final String STATE_POSITION = "STATE_POSITION";
    /**
     * Index of the page shown first. It comes from the Intent and is replaced by the saved-state
     * value when the activity is recreated.
     */
    int mPosition;
    private TextView textView;
    private List<String> listUrl;
    /**
     * Holds one image view per URL, in the same order as listUrl. The adapter and the page
     * listener both look views up here by pager position.
     */
    private List<SubsamplingScaleImageView> listImg;
    private DragViewPager viewPager;

    ImagePagerAdapter adapter;

    /**
     * The position should be a valid index into imgUrls, because initView looks up the view at
     * that index directly.
     */
    public static void startImagePage(Context context, ArrayList<String> imgUrls, int position) {
        Intent intent = new Intent(context, ImagePagerActivity.class);
        intent.putExtra(EXTRA_IMAGE_URLS, imgUrls);
        intent.putExtra(EXTRA_IMAGE_INDEX, position);
        ActivityCompat.startActivity(context, intent, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same fade pair as finish, so opening and closing animate alike.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
        /**requestFeature 在有ActionBar的页面 图片全屏*/
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features have to be requested before setContentView below, or the framework
        // throws.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);

        setContentView(R.layout.image_detail_page);
        mPosition = getIntent().getIntExtra(EXTRA_IMAGE_INDEX, 0);
        // A saved position wins over the Intent extra, so a recreated activity reopens on the page
        // last viewed rather than the one it was started with.
        if (savedInstanceState != null) {
            mPosition = savedInstanceState.getInt(STATE_POSITION, 0);
        }
        initView();

    }

    private void initView() {
        listImg=new ArrayList<>();
        /**拿到所有图片 Url*/
        listUrl = getIntent().getStringArrayListExtra(EXTRA_IMAGE_URLS);
        /**给他们配置 SubsamplingScaleImageView 供加载图片时使用*/
        for (int i = 0; i < listUrl.size(); i++) {
            // The views are created up front, so the adapter reuses the same instance for a page
            // every time instead of making new ones.
            listImg.add(new SubsamplingScaleImageView(this));
        }
        viewPager = (DragViewPager) findViewById(R.id.viewPager);
        textView = (TextView) findViewById(R.id.textView);
        adapter = new ImagePagerAdapter(this, listImg, listUrl);
        viewPager.setAdapter(adapter);
        // The limit equals the page count, so every page stays retained once created. For example,
        // with 5 URLs, up to 5 pages on each side are kept, which covers them all.
        viewPager.setOffscreenPageLimit(listUrl.size());
        viewPager.setCurrentItem(mPosition);
        // DragViewPager is given the visible view for the start page here; later pages are passed
        // in from onPageSelected.
        viewPager.setCurrentShowView(listImg.get(mPosition));

        /**数量只有1个时 不用显示下标*/
        if (listImg.size() == 1) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        // The counter is 1-based, so index 2 of 5 URLs shows "3/5".
        textView.setText((mPosition + 1) + "/" + listUrl.size());

        // A tap on the picture and a drag release both close the viewer the same way the back key
        // does.
        viewPager.setIAnimClose(new DragViewPager.IAnimClose() {
            @Override
            public void onPictureClick() {
                transitionFinish();
            }

            @Override
            public void onPictureRelease(View view) {
                transitionFinish();
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                textView.setText((position + 1) + "/" + listUrl.size());
                // Keeps the pager's drag target on the view now on screen, so a drag acts on the
                // selected image.
                viewPager.setCurrentShowView(listImg.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Reports the page in view, not the start index, so the caller can follow where the user
     * swiped. Opening at 0 and swiping twice returns 2.
     */
    private void transitionFinish() {
        Intent result = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(STATE_POSITION, viewPager.getCurrentItem());
        result.putExtras(bundle);
        setResult(Activity.RESULT_OK, result);
        ImagePagerActivity.this.finish();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The position is read from the pager at save time, so onCreate restores the latest page
        // after recreation.
        int imgIndex = viewPager.getCurrentItem();
        outState.putInt(STATE_POSITION, imgIndex);
    }

    @Override
    public void onBackPressed() {
        // Back goes through transitionFinish so the result carries the current page, as the
        // picture callbacks do.
        transitionFinish();
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish so the fade replaces the default exit animation. Every close
        // path ends here.
        overridePendingTransition(R.anim.alpha_in, R.anim.alpha_out);
    }
}
