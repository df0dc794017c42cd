package com.alviza.rokuremote.adapters.glide;

import modules.DurationFormatter;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;

import loaders.LoaderFactory;

import models.MediaArtModel;

/**
 * Glide module that hands the MediaArtModel and InputStream classes, together with
 * LoaderFactory(1), to the registry.
 */
public class AudioCoverModule extends DurationFormatter {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        registry.c(MediaArtModel.class, InputStream.class, new LoaderFactory(1));
    }

    @Override
    public final void configure() {
        throw null;
    }
}
