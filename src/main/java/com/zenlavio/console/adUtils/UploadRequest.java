/*
 * Keeps the prepared multipart bodies and file part, and each time the API live data asks, builds
 * the upload call on the given service; nothing is sent until that call is executed.
 */
package com.zenlavio.console.adUtils;

import api.MainApi;
import com.zenlavio.console.object.User;
import net.ellazo.ApiLiveData;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Uploads one file as a multipart form: the three text parts, then the file part.
 */
public final class UploadRequest implements ApiLiveData.ServiceCallFactory<User> {
    public final RequestBody source;
    public final RequestBody sessionKey;
    public final RequestBody tdatKey;
    public final MultipartBody.Part file;

    public UploadRequest(RequestBody source, RequestBody sessionKey, RequestBody tdatKey, MultipartBody.Part file) {
        this.source = source;
        this.sessionKey = sessionKey;
        this.tdatKey = tdatKey;
        this.file = file;
    }

    @Override
    public Call<User> createCall(MainApi service) {
        // Every invocation returns a new Call built from the same parts, because a Retrofit Call
        // can run only once, so a retry needs a fresh one.
        return service.uploadTrickFile(source, sessionKey, tdatKey, file);
    }
}
