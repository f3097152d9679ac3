/*
 * Process-wide singleton that loads SVG images into ImageViews through Glide. withContext
 * registers an InputStream-to-SVG decoder and an SVG-to-PictureDrawable transcoder once for each
 * Glide instance, then builds a PictureDrawable request; setPlaceholders stores the placeholder
 * and error ids; load applies them and starts the request. Callers chain withContext before load,
 * because requestBuilder stays null until configure runs.
 */
package com.lorredor.liveradio.adapter;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

public class SvgLoader {
    private static SvgLoader instance = null;
    /** The Glide whose registry already holds the SVG decoder and transcoder. */
    private static Glide svgGlide;
    private RequestBuilder requestBuilder;
    /**
     * -1 means unset. Once setPlaceholders has run, both values stay set for every later load.
     */
    private int placeholderId = -1;
    private int errorId = -1;

    private void configure(Context context) {
        Glide glide = Glide.get(context);
        // Registration is skipped for a Glide instance already set up, so repeated withContext
        // calls do not append the decoder again.
        if (svgGlide != glide) {
            svgGlide = glide;
            glide.getRegistry().register(SVG.class, PictureDrawable.class,
                            (resource, options) -> new SimpleResource<>(new PictureDrawable(resource.get().renderToPicture())))
                    .append(InputStream.class, SVG.class, new SvgDecoder());
        }
        // DATA caches the downloaded file; ALL would also cache the decoded SVG, which has no encoder.
        requestBuilder =
                Glide.with(context).as(PictureDrawable.class)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .transition(new DrawableTransitionOptions());
    }

    /**
     * Created on the first call and reused afterwards.
     */
    public static SvgLoader getInstance() {
        if (instance == null) {
            instance = new SvgLoader();
        }
        return instance;
    }

    public void load(Uri uri, ImageView target) {
        // The stored ids are applied only once both are set; the defaults of -1 mean no
        // placeholder or error image.
        if (placeholderId != -1 && errorId != -1) {
            requestBuilder.apply(new RequestOptions()
                    .placeholder(placeholderId)
                    .error(errorId));
        }
        requestBuilder.load(uri).into(target);
    }

    /**
     * Returns the singleton rather than this, which is the same object when obtained through
     * getInstance.
     */
    public SvgLoader setPlaceholders(int placeholderId, int errorId) {
        this.errorId = errorId;
        this.placeholderId = placeholderId;
        return instance;
    }

    public SvgLoader withContext(Context context) {
        configure(context);
        return instance;
    }
}
