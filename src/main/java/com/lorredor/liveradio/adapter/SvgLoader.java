package com.lorredor.liveradio.adapter;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;
import android.net.Uri;
import android.widget.ImageView;

import transition.DrawableTransition;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import cache.CacheStrategy;

import request.ImageRequestOptions;

/**
 * Process-wide singleton that loads images through Glide as PictureDrawable.
 */
public class SvgLoader {
    private static SvgLoader instance = null;
    private RequestBuilder requestBuilder;
    /**
     * -1 means unset. Once setSize has run, both values stay set for every later load.
     */
    private int width = -1;
    private int height = -1;

    private void configure(Context context) {
        requestBuilder = ((RequestBuilder)
                Glide.with(context).as(PictureDrawable.class)
                        .f(CacheStrategy.ALL))
                        .C0(new DrawableTransition());
    }

    public static SvgLoader getInstance() {
        if (instance == null) {
            instance = new SvgLoader();
        }
        return instance;
    }

    /**
     * withContext must run first, because requestBuilder stays null until configure builds it.
     */
    public void load(Uri uri, ImageView target) {
        if (width != -1 && height != -1) {
            // width becomes the placeholder and height the error image, so both values are
            // drawable ids, not pixels.
            requestBuilder.a(((ImageRequestOptions) new ImageRequestOptions()
                    .placeholder(width))
                    .error(height));
        }
        requestBuilder.load(uri).into(target);
    }

    /**
     * Returns the shared instance rather than this. The two are the same object only when this one
     * came from getInstance.
     */
    public SvgLoader setSize(int width, int height) {
        this.height = height;
        this.width = width;
        return instance;
    }

    /**
     * Builds a new request builder for the given context on every call.
     */
    public SvgLoader withContext(Context context) {
        configure(context);
        return instance;
    }
}
