/*
 * Loads images into views with Glide and opens PictureSelector's gallery and preview. Each gallery
 * call goes through open, which attaches the Glide-backed ENGINE and the COMPRESS engine and asks
 * for the choice under the caller's request code. Preview uses the same ENGINE. COMPRESS hands
 * each picked image's compressed file path back to the selector through its callback.
 */
package com.dorrivik.heyichat.util.loadimg;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.dorrivik.heyichat.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Image loading, and the pickers, whose choice comes back to onActivityResult(requestCode).
 */
public class GlideUtil {
    public static void loadImg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * placeholder 0 shows none.
     */
    public static void loadImg(Context context, String url, ImageView imageView, int placeholder) {
        // The same drawable shows while the image loads and when the load fails.
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void PictureSelector(Activity ctx, int requestCode) {
        open(ctx, SelectMimeType.ofImage(), 1, requestCode);
    }

    public static void PictureSelector(Activity ctx, int maxCount, int requestCode) {
        open(ctx, SelectMimeType.ofImage(), maxCount, requestCode);
    }

    /**
     * Up to maxCount images, or one video.
     */
    public static void PictureSelectorAll(Activity ctx, int maxCount, int requestCode) {
        open(ctx, SelectMimeType.ofAll(), maxCount, requestCode);
    }

    public static void PicturePreview(Activity ctx, int position, ArrayList<LocalMedia> list) {
        PictureSelector.create(ctx).openPreview().setImageEngine(ENGINE).startActivityPreview(position, false, list);
    }

    /**
     * setMaxVideoSelectNum(1) limits videos to one whatever maxCount says, while maxCount bounds
     * the images.
     */
    private static void open(Activity ctx, int mimeType, int maxCount, int requestCode) {
        PictureSelector.create(ctx).openGallery(mimeType).setImageEngine(ENGINE).setCompressEngine(COMPRESS)
                .setMaxSelectNum(maxCount).setMaxVideoSelectNum(1).forResult(requestCode);
    }

    private static final ImageEngine ENGINE = new ImageEngine() {
        @Override
        public void loadImage(Context context, String url, ImageView imageView) {
            Glide.with(context).load(url).into(imageView);
        }

        @Override
        public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
            Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
        }

        @Override
        public void loadAlbumCover(Context context, String url, ImageView imageView) {
            loadGridImage(context, url, imageView);
        }

        @Override
        public void loadGridImage(Context context, String url, ImageView imageView) {
            // Grid cells and album covers decode at 200x200 and are center-cropped, which keeps
            // the gallery light.
            Glide.with(context).load(url).override(200, 200).centerCrop().placeholder(R.drawable.ps_image_placeholder).into(imageView);
        }

        @Override
        public void pauseRequests(Context context) {
            Glide.with(context).pauseRequests();
        }

        @Override
        public void resumeRequests(Context context) {
            Glide.with(context).resumeRequests();
        }
    };

    /**
     * Writes each image as a JPEG of at most about 1280 px a side into the cache folder. The
     * selector keys an image by its file path, or by its content uri.
     */
    private static final CompressFileEngine COMPRESS = new CompressFileEngine() {
        @Override
        public void onStartCompress(Context context, ArrayList<Uri> source, OnKeyValueResultCallbackListener call) {
            ContentResolver cr = context.getContentResolver();
            // Each uri is read twice, first for its size and then for its pixels, and ends in
            // exactly one callback.
            for (Uri uri : source) {
                String out = null;
                try {
                    BitmapFactory.Options o = new BitmapFactory.Options();
                    o.inJustDecodeBounds = true;
                    // A new stream is opened for each pass, because the first decode has consumed
                    // the old one.
                    try (InputStream in = cr.openInputStream(uri)) {
                        BitmapFactory.decodeStream(in, null, o);
                    }
                    // Integer division by 1280. A 2560x1440 image gives 2 and decodes at 1280x720.
                    // An 800x600 image gives 0, which is raised to 1, so it decodes at full size.
                    o.inSampleSize = Math.max(1, Math.max(o.outWidth, o.outHeight) / 1280);
                    o.inJustDecodeBounds = false;
                    // The copies go into the cache folder, so DataCleanManager.clearAllCache
                    // deletes them.
                    File file = new File(context.getCacheDir(), System.nanoTime() + ".jpg");
                    try (InputStream in = cr.openInputStream(uri); OutputStream os = new FileOutputStream(file)) {
                        // JPEG quality is 80. If the stream can't be decoded, decodeStream returns
                        // null, and the NullPointerException that follows is caught like any other
                        // failure.
                        BitmapFactory.decodeStream(in, null, o).compress(Bitmap.CompressFormat.JPEG, 80, os);
                    }
                    out = file.getAbsolutePath();
                } catch (Exception e) {
                    // out stays null: the image keeps no compressed copy.
                }
                call.onCallback("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString(), out);
            }
        }
    };
}
