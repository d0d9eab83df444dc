package net.ellazo;

import java.io.File;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.format.StringFormat;

import app.strings.TextEllipsizer;

public class MultipartUtils {
    /**
     * Builds a form-data part named from "file" and the id (empty when elementId is null), sending
     * the file as image/<extension>.
     */
    public static MultipartBody.Part createImagePart(File file, String extension, Integer elementId) {
        String idString;
        if (elementId != null) {
            idString = Integer.toString(elementId);
        } else
            idString = "";
        MediaType type = MediaType.c("image/" + extension);
        RequestBody imageFile = RequestBody.create(type, file);
        String fileNamePersian = file.getName();
        char[] chars = new char[fileNamePersian.length()];
        // Arabic-Indic and Persian digits become ASCII digits
        for (int j = 0; j < fileNamePersian.length(); j++) {
            int c = fileNamePersian.charAt(j);
            if (c >= 0x0660 && c <= 0x0669) {
                // Example: U+0663 minus (0x0660 - '0'), i.e. 0x0663 - 0x0630, gives 0x33, which is
                // '3'.
                c -= 0x0660 - '0';
            } else if (c >= 0x06f0 && c <= 0x06F9) {
                c -= 0x06f0 - '0';
            }
            chars[j] = (char) c;
        }
        String fileNameEnglish = new String(chars);

        fileNameEnglish = TextEllipsizer.ellipsize(fileNameEnglish);

        String name = StringFormat.format("file", idString);
        if (name == null) {
            throw new NullPointerException("name == null");
        }
        StringBuilder disposition = new StringBuilder("form-data; name=");
        MultipartBody.appendQuotedString(disposition, name);
        if (fileNameEnglish != null) {
            disposition.append("; filename=");
            MultipartBody.appendQuotedString(disposition, fileNameEnglish);
        }
        Headers.Builder headersBuilder = new Headers.Builder();
        String dispositionValue = disposition.toString();
        // Only the header name is checked. The value is added to the list directly, trimmed.
        Headers.checkName("Content-Disposition");
        headersBuilder.namesAndValues.add("Content-Disposition");
        headersBuilder.namesAndValues.add(dispositionValue.trim());
        MultipartBody.Part part = MultipartBody.Part.create(new Headers(headersBuilder), imageFile);
        return part;
    }

    /**
     * Returns null for null input.
     */
    public static RequestBody createMediaType(String mediaType) {
        RequestBody creator = null;
        if (mediaType != null) {
            creator = RequestBody.create(MultipartBody.f, mediaType);
        }
        return creator;
    }
}
