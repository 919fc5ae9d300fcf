/*
 * Sets up the Fresco image pipeline once per process. Its pool factory subclass always hands out
 * one heap-backed pooled byte buffer factory. init is synchronized on the class and guarded by a
 * static flag, which isInitialized reports.
 */
package com.qualeno.imageloader;

import android.content.Context;

import com.facebook.common.memory.PooledByteBufferFactory;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;

/** Starts the image pipeline (Fresco) that WscnImageView and ImageLoader draw with. */
public class ImageLoaderInitializer {
    private static boolean initialized;

    public static synchronized void init(Context context, okhttp3.OkHttpClient client) {
        // Only the first call configures Fresco; every later call returns without touching the
        // pipeline.
        if (!initialized) {
            // encoded bytes on the Java heap: the native memory's libimagepipeline.so is not on this host
            final PooledByteBufferFactory heap = new HeapByteBufferFactory();
            // The application context is passed, so the pipeline never keeps a reference to a
            // shorter-lived activity context.
            Fresco.initialize(context.getApplicationContext(), ImagePipelineConfig.newBuilder(context.getApplicationContext())
                    .setPoolFactory(new PoolFactory(PoolConfig.newBuilder().build()) {
                        @Override
                        public PooledByteBufferFactory getPooledByteBufferFactory() {
                            // Every request for the factory gets the same heap instance created
                            // above.
                            return heap;
                        }
                    }).build());
            initialized = true;
        }
    }

    public static boolean isInitialized() {
        return initialized;
    }
}
