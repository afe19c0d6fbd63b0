package com.greedygame.android.core.campaign.floatunit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.greedygame.android.commons.utilities.FileUtils;

/**
 * This class is created to create a content view based on the type of
 * mime type of the content file. If the file is of gif type then it uses
 * the custom gif drawable, otherwise a normal bitmap image view is used
 * to display the content.
 */
public class ContentFactory {

    /**
     * Create a content view for the FloatUnitLayout
     * @param context The context of the application
     * @param path The file path to load the content
     * @param unitId The UnitId for this float unit
     * @return A new contentview based on the file type
     */
    public FloatContentView create(Context context, @NonNull String path, String unitId) {
        FloatContentView contentView;
        String mimeType = FileUtils.getMimeType(path);

        // Any mime type containing "gif" gets the animated view; every other type, including an
        // unknown one, is decoded as a bitmap.
        if (!TextUtils.isEmpty(mimeType) && mimeType.contains("gif")) {
            contentView = new GifImageView(context, path, unitId);
            if (contentView.isLoaded()) {
                return contentView;
            }
        } else {
            contentView = new BitmapImageView(context, path, unitId);
            if (contentView.isLoaded()) {
                return contentView;
            }
        }
        // Null means the file could not be loaded; callers must then add no view.
        return null;
    }
}
