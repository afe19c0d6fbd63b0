package com.greedygame.android.core.campaign.floatunit;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * This class renders a simple bitmap view from a file path
 */

public class BitmapImageView extends FloatContentView {

    private Bitmap bitmap;

    public BitmapImageView(Context context, String path, String unitId) {
        super(context, path, unitId);
    }

    @Override
    void release() {
        // No need to do anything here
    }

    @Override
    boolean loadContent(String path) {
        boolean success = false;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // ARGB_8888 keeps transparency for the transparent-background float.
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        bitmap = BitmapFactory.decodeFile(path, options);
        // decodeFile returns null for a missing or undecodable file, which makes the load fail.
        if (bitmap != null) {
            setImageBitmap(bitmap);
            success = true;
        }
        return success;
    }
}
