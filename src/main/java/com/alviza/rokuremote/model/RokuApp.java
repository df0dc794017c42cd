/*
 * Model of an app installed on a Roku device. Gson maps the keys "$", "@id", "@type" and
 * "@version" onto its four descriptive fields. It also carries image data and local flags that
 * default to false.
 */
package com.alviza.rokuremote.model;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class RokuApp {
    /**
     * The "$" key holds the app's name.
     */
    @SerializedName("$")
    public String name;
    @SerializedName("@id")
    public String id;
    @SerializedName("@type")
    public String type;
    @SerializedName("@version")
    public String version;
    public String base64Image;
    public boolean imageFetched = false;
    public boolean isFavorite = false;

    public RokuApp(String name, String id, String type, String version) {
        this.name = name;
        this.id = id;
        this.type = type;
        this.version = version;
    }

    @Override
    public String toString() {
        // Leaves out base64Image, imageFetched and isFavorite.
        return "RokuApp{" +
                "name='" + name + '\'' +
                ", id='" + id + '\'' +
                ", type='" + type + '\'' +
                ", version='" + version + '\'' +
                '}';
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Equality is by identity, so two instances with the same id are still unequal. List
        // lookups such as contains or indexOf need the very same object.
        return this == obj;
    }
}
