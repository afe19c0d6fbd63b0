package com.greedygame.android.core.campaign.floatunit;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;

/**
 * Decodes the frames of a GIF with Glide's decoder, each frame and buffer newly allocated; data
 * without a frame reads as a format error.
 */
class GifFrameDecoder extends StandardGifDecoder {

    GifFrameDecoder() {
        super(new GifDecoder.BitmapProvider() {
            @NonNull
            @Override
            public Bitmap obtain(int width, int height, @NonNull Bitmap.Config config) {
                return Bitmap.createBitmap(width, height, config);
            }

            @Override
            public void release(@NonNull Bitmap bitmap) {
                // The frame may still be on screen; it is left to the garbage collector.
            }

            @NonNull
            @Override
            public byte[] obtainByteArray(int size) {
                return new byte[size];
            }

            @Override
            public void release(@NonNull byte[] bytes) {
            }

            @NonNull
            @Override
            public int[] obtainIntArray(int size) {
                return new int[size];
            }

            @Override
            public void release(@NonNull int[] array) {
            }
        });
    }

    @Override
    public synchronized int read(byte[] data) {
        int status = super.read(data);
        return getFrameCount() == 0 ? STATUS_FORMAT_ERROR : status;
    }
}
