/*
 * Starts the Fresco image pipeline with downsampling of decoded images enabled and a listener that
 * logs every image request; Fresco requires this to run once before any of its views or pipeline
 * calls are used.
 */
package com.app.preorder.helper;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.listener.RequestLoggingListener;

import java.util.HashSet;
import java.util.Set;

public class FrescoHelper {


    public static void init(Context context){
        Set<RequestListener> requestListeners = new HashSet<>();
        requestListeners.add(new RequestLoggingListener());

        Fresco.initialize(context,
                ImagePipelineConfig.newBuilder(context)
                        .setDownsampleEnabled(true)
                        .setRequestListeners(requestListeners)
                        .build());

    }
}
