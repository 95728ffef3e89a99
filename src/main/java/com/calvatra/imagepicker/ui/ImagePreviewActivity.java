/*
 * Full-screen pager that shows the ImageItems passed in a Serializable extra, one per page,
 * starting at the given position. The adapter builds each page with the configured loader at the
 * screen's pixel size, and tapping any image closes the screen.
 */
package com.calvatra.imagepicker.ui;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.calvatra.imagepicker.ImagePicker;
import com.calvatra.imagepicker.bean.ImageItem;
import com.calvatra.imagepicker.loader.ImageLoader;

import java.util.ArrayList;

/**
 * ================================================
 * 图片预览页：左右滑动查看 extra_image_items，从 selected_image_position 开始，点击图片关闭。
 * ================================================
 */
public class ImagePreviewActivity extends Activity {

    public static final String EXTRA_IMAGE_ITEMS = "extra_image_items";
    public static final String EXTRA_SELECTED_IMAGE_POSITION = "selected_image_position";

    private ArrayList<ImageItem> images;

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra becomes an empty list, so the pager shows nothing instead of failing.
        images = (ArrayList<ImageItem>) getIntent().getSerializableExtra(EXTRA_IMAGE_ITEMS);
        if (images == null) {
            images = new ArrayList<>();
        }
        ViewPager pager = new ViewPager(this);
        // ViewPager needs a view id to save and restore its state, and this one is built in code,
        // so it gets a generated id.
        pager.setId(View.generateViewId());
        pager.setBackgroundColor(0xFF000000);
        pager.setAdapter(new PreviewAdapter());
        // Set without smooth scrolling, so the screen opens directly on the chosen image; the
        // position defaults to the first page.
        pager.setCurrentItem(getIntent().getIntExtra(EXTRA_SELECTED_IMAGE_POSITION, 0), false);
        setContentView(pager);
    }

    private class PreviewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its own ImageView, exactly as instantiateItem returns it.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(ImagePreviewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            imageView.setOnClickListener(v -> finish());
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            ImageLoader loader = ImagePicker.getInstance().getConfig().getImageLoader();
            if (loader != null) {
                // The image is requested at the display's full width and height in pixels, for
                // example 1080 by 1920 on such a screen.
                loader.displayImagePreview(ImagePreviewActivity.this, images.get(position).path, imageView,
                        metrics.widthPixels, metrics.heightPixels);
            }
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Pages that leave the pager's kept range are removed, and they are built anew if the
            // user swipes back.
            container.removeView((View) object);
        }
    }
}
