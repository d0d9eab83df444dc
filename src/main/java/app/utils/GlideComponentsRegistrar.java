/*
 * Contract for adding components to Glide's Registry, given a context and the Glide instance.
 */
package app.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;

@Deprecated
public interface GlideComponentsRegistrar {
	void registerComponents(Context context, Glide glide, Registry registry);
}
