/*
 * Image picking screen with two modes. Normally it queries MediaStore for all images, newest
 * first, keeps those whose file exists and shows them in a four-column grid. Tapping an image
 * toggles its selection, and the screen returns as soon as the selection reaches the configured
 * limit. With the TAKE extra it skips the grid, launches the camera to write a new file in the
 * app's picture folder and returns that one photo. Both paths end in returnSelected; a cancel or a
 * failure just finishes without setting a result.
 */
package com.calvatra.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.calvatra.imagepicker.ImagePicker;
import com.calvatra.imagepicker.bean.ImageItem;
import com.calvatra.imagepicker.loader.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * ================================================
 * 图片选择页：相册中的图片按时间倒序排成网格，点选到上限数量后返回；
 * 带 TAKE=true 时直接打开相机拍照。
 * 结果码 1004，选中的图片在 extra_result_items（ArrayList&lt;ImageItem&gt;）。
 * ================================================
 */
public class ImageGridActivity extends Activity {

    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";
    public static final String EXTRA_TAKE = "TAKE";
    private static final int REQUEST_CODE_TAKE = 1001;
    private static final int COLUMNS = 4;

    /**
     * Grid contents in query order; adapter positions and the click listener index straight into
     * this list.
     */
    private final List<ImageItem> images = new ArrayList<>();
    /**
     * Kept in tap order and returned whole; contains and remove rely on ImageItem's path-based
     * equals.
     */
    private final ArrayList<ImageItem> selected = new ArrayList<>();
    /**
     * Target file of a pending camera capture, saved in onSaveInstanceState so the path survives
     * if the activity is recreated while the camera is open.
     */
    private File takeImageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The pending photo path is restored first because onActivityResult may be delivered to a
        // recreated instance.
        if (savedInstanceState != null) {
            takeImageFile = (File) savedInstanceState.getSerializable("takeImageFile");
        }
        // Only a fresh launch starts the camera. On recreation a capture is already under way, so
        // the code falls through to build the grid and waits for the result.
        if (savedInstanceState == null && getIntent().getBooleanExtra(EXTRA_TAKE, false)) {
            takePicture();
            return;
        }
        loadImages();
        GridView grid = new GridView(this);
        grid.setNumColumns(COLUMNS);
        grid.setAdapter(new GridAdapter());
        grid.setOnItemClickListener((parent, view, position, id) -> onImageClicked(images.get(position)));
        setContentView(grid);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("takeImageFile", takeImageFile);
    }

    private void onImageClicked(ImageItem item) {
        if (selected.contains(item)) {
            selected.remove(item);
            return;
        }
        selected.add(item);
        // With the default limit of 9, the ninth distinct tap returns at once; a limit of 1 makes
        // the first tap return.
        if (selected.size() >= ImagePicker.getInstance().getConfig().getSelectLimit()) {
            returnSelected();
        }
    }

    private void returnSelected() {
        Intent data = new Intent();
        // The ArrayList goes in as a Serializable extra, which is why ImageItem has to stay
        // Serializable.
        data.putExtra(EXTRA_RESULT_ITEMS, selected);
        setResult(RESULT_CODE_ITEMS, data);
        finish();
    }

    private void takePicture() {
        // App-specific external storage is preferred; it can be null when unavailable, and the
        // internal files directory is then used instead.
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // If the folder can't be created, the screen closes with no result set.
        if (!dir.exists() && !dir.mkdirs()) {
            finish();
            return;
        }
        // A millisecond timestamp gives each capture its own name, of the form IMG_<millis>.jpg.
        takeImageFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", takeImageFile);
        } else {
            uri = Uri.fromFile(takeImageFile);
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // With no camera app to handle the intent, the screen finishes rather than letting
        // startActivityForResult throw.
        if (intent.resolveActivity(getPackageManager()) == null) {
            finish();
            return;
        }
        startActivityForResult(intent, REQUEST_CODE_TAKE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE_TAKE) {
            return;
        }
        // Success needs both RESULT_OK and a file that exists. The photo's width and height are
        // not read here, so they stay 0.
        if (resultCode == RESULT_OK && takeImageFile != null && takeImageFile.exists()) {
            ImageItem item = new ImageItem();
            item.path = takeImageFile.getAbsolutePath();
            item.name = takeImageFile.getName();
            item.size = takeImageFile.length();
            item.mimeType = "image/jpeg";
            item.addTime = System.currentTimeMillis();
            selected.add(item);
            returnSelected();
        } else {
            finish();
        }
    }

    /**
     * 相册中的图片，新的在前
     */
    private void loadImages() {
        // The column order here fixes the indexes 0 to 6 read in the loop below.
        String[] projection = {MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                MediaStore.Images.Media.SIZE, MediaStore.Images.Media.WIDTH, MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.DATE_ADDED};
        try (Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                ImageItem item = new ImageItem();
                item.path = cursor.getString(0);
                item.name = cursor.getString(1);
                item.size = cursor.getLong(2);
                item.width = cursor.getInt(3);
                item.height = cursor.getInt(4);
                item.mimeType = cursor.getString(5);
                item.addTime = cursor.getLong(6);
                // DATA can be null or point to a deleted file. Such rows are dropped so the grid
                // only shows paths that can be loaded.
                if (item.path != null && new File(item.path).exists()) {
                    images.add(item);
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    private class GridAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public ImageItem getItem(int position) {
            return images.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Each cell is a square a quarter of the grid width. Before layout the width is 0, so
            // the cell height falls back to 240 pixels and the loader is asked for a size of 0 by
            // 0.
            int size = parent.getWidth() / COLUMNS;
            // A recycled ImageView is reused when one is passed in.
            ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(ImageGridActivity.this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size > 0 ? size : 240));
            // With no loader configured, the cells stay blank.
            ImageLoader loader = ImagePicker.getInstance().getConfig().getImageLoader();
            if (loader != null) {
                loader.displayImage(ImageGridActivity.this, getItem(position).path, imageView, size, size);
            }
            return imageView;
        }
    }
}
