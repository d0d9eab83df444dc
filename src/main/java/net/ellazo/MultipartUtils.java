/*
 * Builds multipart upload pieces: an image part whose field is named file plus an optional id and
 * whose file name has Arabic-Indic and Persian digits turned into ASCII, is shortened and is
 * quoted into a Content-Disposition header; and a plain text body typed as multipart form data.
 */
package net.ellazo;

import java.io.File;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import text.TextEllipsizer;

public class MultipartUtils {
    /**
     * elementId 3 names the field file3 and null leaves file; extension png gives the media type
     * image/png.
     */
    public static MultipartBody.Part createImagePart(File file, String extension, Integer elementId) {
        String idString;
        if (elementId != null) {
            idString = Integer.toString(elementId);
        } else
            idString = "";
        MediaType type = MediaType.parse("image/" + extension);
        RequestBody imageFile = RequestBody.create(type, file);
        String fileNamePersian = file.getName();
        char[] chars = new char[fileNamePersian.length()];
        // Arabic-Indic and Persian digits become ASCII digits
        for (int j = 0; j < fileNamePersian.length(); j++) {
            int c = fileNamePersian.charAt(j);
            if (c >= 0x0660 && c <= 0x0669) {
                // Subtracting the block start less '0' maps each digit onto its ASCII twin: U+0663
                // minus 0x630 is 0x33, the digit 3.
                c -= 0x0660 - '0';
            } else if (c >= 0x06f0 && c <= 0x06F9) {
                c -= 0x06f0 - '0';
            }
            chars[j] = (char) c;
        }
        String fileNameEnglish = new String(chars);

        fileNameEnglish = TextEllipsizer.ellipsize(fileNameEnglish);

        String name = "file" + idString;
        if (name == null) {
            throw new NullPointerException("name == null");
        }
        StringBuilder disposition = new StringBuilder("form-data; name=");
        appendQuotedString(disposition, name);
        if (fileNameEnglish != null) {
            disposition.append("; filename=");
            appendQuotedString(disposition, fileNameEnglish);
        }
        Headers.Builder headersBuilder = new Headers.Builder();
        String dispositionValue = disposition.toString();
        // addUnsafeNonAscii lets non-ASCII characters left in the file name into the header, where
        // add would throw.
        headersBuilder.addUnsafeNonAscii("Content-Disposition", dispositionValue);
        MultipartBody.Part part = MultipartBody.Part.create(headersBuilder.build(), imageFile);
        return part;
    }

    /**
     * A null value gives a null body instead of an empty part.
     */
    public static RequestBody createMediaType(String mediaType) {
        RequestBody creator = null;
        if (mediaType != null) {
            creator = RequestBody.create(MultipartBody.FORM, mediaType);
        }
        return creator;
    }

    /**
     * Appends key in double quotes, with line breaks and quotes escaped as %0A, %0D and %22.
     */
    static void appendQuotedString(StringBuilder target, String key) {
        target.append('"');
        for (int i = 0; i < key.length(); i++) {
            char ch = key.charAt(i);
            if (ch == '\n') target.append("%0A");
            else if (ch == '\r') target.append("%0D");
            else if (ch == '"') target.append("%22");
            else target.append(ch);
        }
        target.append('"');
    }
}
