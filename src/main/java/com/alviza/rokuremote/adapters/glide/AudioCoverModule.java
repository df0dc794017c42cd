/*
 * Glide app module that appends one loader to the registry, built by LoaderFactory(1), so
 * MediaArtModel values can be loaded as an InputStream.
 */
package com.alviza.rokuremote.adapters.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

import java.io.InputStream;

import loaders.LoaderFactory;

import app.imaging.MediaArtModel;

@GlideModule
public class AudioCoverModule extends AppGlideModule {
    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        registry.append(MediaArtModel.class, InputStream.class, new LoaderFactory(1));
    }
}
