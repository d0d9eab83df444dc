package com.bumptech.glide.annotation.compiler;

// Marker class used by Glide's annotation processor to find the app's GlideExtension.
public class GlideIndexer_GlideExtension_com_zenlavio_console_image_CGlideExtension {
}
