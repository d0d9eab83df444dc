/*
 * Models one entry of a trick's body as a content string plus a type code ("txt", "img" or
 * "vid_embd"), carried through Gson JSON, Android parcels and data binding. Static helpers work on
 * whole lists. prepareContent turns raw server text and image paths into displayable values, and
 * the count and length checks feed form validation. uploadItems rewrites the list for sending,
 * attaches local images as multipart parts, then enqueues the request held in the listener's edit
 * state. Each instance gets a transient uuid that alone decides equality and lookup, so it never
 * reaches JSON or a parcel.
 */
package com.zenlavio.console.object;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import api.MainApi;

import com.zenlavio.console.helper.ObjectUtils;
import com.zenlavio.console.helper.TrickTextList;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import app.dialog.ItemPredicate;

import app.core.error.NativeNotInitException;
import app.core.error.NullContextException;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import ir.tapsell.plus.AppHelpers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.ellazo.ApiLiveData;
import net.ellazo.ApiServiceFactory;
import net.ellazo.ApiUtils;
import net.ellazo.MultipartUtils;

import trickedit.SubmitItemsListener;
import app.main.listeners.TrickEditState;

import util.ToastHelper;

public class TrickTextItem implements Parcelable, Observable {
    @SerializedName("cnt")
    private String content;
    @SerializedName("typ")
    private String type;
    /**
     * Both fields are transient, so Gson skips them, and neither is written to the parcel, so an
     * item rebuilt from a parcel gets a fresh uuid.
     */
    public transient PropertyChangeRegistry listeners = new PropertyChangeRegistry();
    public transient String uuid = ToastHelper.newId();

    /**
     * Reads content then type, the order writeToParcel writes them; changing one side alone would
     * swap the two strings.
     */
    public TrickTextItem(Parcel in) {
        content = in.readString();
        type = in.readString();
    }

    public static final Creator<TrickTextItem> CREATOR = new Creator<TrickTextItem>() {
        @Override
        public TrickTextItem createFromParcel(Parcel in) {
            return new TrickTextItem(in);
        }

        @Override
        public TrickTextItem[] newArray(int size) {
            return new TrickTextItem[size];
        }
    };

    /**
     * Returns the first matching index, or -1 when uuid is null or not found; the list itself must
     * not be null.
     */
    public static int indexOfUuid(List<TrickTextItem> tList, String uuid) {
        if (uuid == null) {
            return -1;
        }
        for (int i = 0; i < tList.size(); i++) {
            if (ObjectUtils.equalsSafe(tList.get(i).uuid, uuid)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * For text, each literal backslash followed by n becomes the platform line separator, so the
     * characters a, backslash, n, b become two lines; text content must not be null. Images get
     * AppHelpers.mediaUrl of their content, and other types stay as is. Both go through
     * setContent, so bound views are notified.
     */
    public static void prepareContent(TrickTextItem tItem) {
        if (tItem.isText()) {
            tItem.setContent(tItem.content.replace("\\n", System.getProperty("line.separator")));
        } else if (tItem.isImage()) {
            tItem.setContent(AppHelpers.mediaUrl(tItem.content));
        }
    }

    public static void prepareAll(List<TrickTextItem> tItems) {
        for (TrickTextItem tItem : tItems) {
            prepareContent(tItem);
        }
    }

    /**
     * Counts the image items. Without a title, one is not counted: 10 images with hasTitle false
     * gives 9, which returns false.
     */
    public static boolean hasEnoughItems(List<TrickTextItem> tItems, boolean hasTitle) {
        int checkedCount = (int) tItems.stream().filter(ItemPredicate.IMAGE_FILTER).count();
        if (!hasTitle) {
            checkedCount -= 1;
        }
        // at least 10 counted items are required
        return 10 <= checkedCount;
    }

    public static void uploadItems(List<TrickTextItem> tItems, TrickTextList.ItemsChangedListener trickUploadedListener) {
        // tItems2 is what gets sent as JSON: text and embedded-video items go in as the same
        // objects, each image becomes a new item holding only its file name, and other types are
        // dropped.
        List<TrickTextItem> tItems2 = new ArrayList<>();
        ArrayList<MultipartBody.Part> imageParts = new ArrayList<>();
        int imageIndex = 0;
        for (TrickTextItem tItem : tItems) {
            if (tItem.isText() || tItem.isEmbeddedVideo()) {
                tItems2.add(tItem);
            } else if (tItem.isImage()) {
                File imageFile = new File(tItem.getContent());
                // getName keeps the last path segment, so content dir/pic.webp is sent as
                // pic.webp.
                tItems2.add(new TrickTextItem(imageFile.getName(), "img"));
                // Content starting with AppHelpers.remotePrefix() sends its name only, with no file part. imageIndex
                // counts only files actually attached: with three images and the middle one
                // skipped, the parts get indexes 0 and 1.
                if (!tItem.getContent().startsWith(AppHelpers.remotePrefix())) {
                    imageParts.add(MultipartUtils.createImagePart(imageFile, "webp", imageIndex++));
                }
            }
        }

        // Gson writes only cnt and typ for each item, because uuid and listeners are transient.
        RequestBody tItemsPart = MultipartUtils.createMediaType(new Gson().toJson(tItems2));

        // the listener carries the edit state and the other form parts of the request
        SubmitItemsListener trickIds = (SubmitItemsListener) trickUploadedListener;
        // The listener must be a SubmitItemsListener at runtime, or the cast above throws
        // ClassCastException.
        TrickEditState state = trickIds.editState;
        ApiLiveData request = state.submitSource;

        // A cancel-on-finish request that is still loading is not sent again, and the method
        // returns quietly.
        if (!request.cancelOnFinish || !request.loading.get()) {
            MainApi api;
            try {
                // If either exception occurs, it is reported and the method returns before
                // request.call is assigned or enqueued.
                api = ApiServiceFactory.createService(MainApi.class, ApiUtils.getCredentials(request.requestParams));
            } catch (NativeNotInitException e) {
                AppHelpers.report(e);
                return;
            } catch (NullContextException e) {
                AppHelpers.report(e);
                return;
            }
            // Argument order must match MainApi.uploadTrick: the items part and image parts sit
            // between the seventh and eighth bodies.
            request.call = api.uploadTrick(trickIds.firstBody, trickIds.secondBody, trickIds.thirdBody, trickIds.fourthBody, trickIds.fifthBody, trickIds.sixthBody, trickIds.seventhBody, tItemsPart, imageParts, trickIds.eighthBody, trickIds.ninthBody);
            request.enqueueCall();
        }
    }

    /**
     * Sums String.length of text items only, in UTF-16 units: a text item "hi" plus an image gives
     * 2. A text item with null content throws NullPointerException.
     */
    public static int totalTextLength(List<TrickTextItem> tList) {
        int totalLength = 0;
        for (TrickTextItem t : tList) {
            if (t.isText()) {
                totalLength += t.content.length();
            }
        }
        return totalLength;
    }

    /** totalTextLength, under the name the trick form's checks use. */
    public static int getTotalLength(List<TrickTextItem> tList) {
        return totalTextLength(tList);
    }

    /** hasEnoughItems: true when the list already holds the most images allowed. */
    public static boolean hasInvalidItem(List<TrickTextItem> tItems, boolean hasTitle) {
        return hasEnoughItems(tItems, hasTitle);
    }

    // Constructors

    public TrickTextItem() {}

    public TrickTextItem(String content, String type) {
        this.content = content;
        this.type = type;
    }

    /**
     * Callbacks fire, with property id 31, only on a real change; setting an equal string, or null
     * over null, does nothing.
     */
    public void setContent(String content) {
        if (!ObjectUtils.equalsSafe(this.content, content)) {
            this.content = content;
            listeners.notifyCallbacks(this, 31, null);
        }
    }

    // Observable implementation

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        listeners.remove(callback);
    }

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        listeners.add(callback);
    }

    @Override
    public boolean equals(Object obj) {
        // Two items with the same content and type but different uuids are unequal.
        return obj instanceof TrickTextItem
                && uuid.equals(((TrickTextItem)obj).uuid);
    }

    // Getters

    public String getContent() {
        return content;
    }

    public boolean isImage() {
        // The type checks ignore case, so IMG matches too; a null type makes all three return
        // false.
        return "img".equalsIgnoreCase(type);
    }

    public boolean isText() {
        return "txt".equalsIgnoreCase(type);
    }

    public boolean isEmbeddedVideo() {
        return "vid_embd".equalsIgnoreCase(type);
    }

    // Parcelable implementation

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(content);
        dest.writeString(type);
    }
}
