package net.ellazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.file.Files;

import okhttp3.MultipartBody;
import okio.Buffer;

import org.junit.Test;

public class MultipartUtilsTest {

    /** An upload's part is named after its element and carries a file name a header can hold. */
    @Test
    public void imagePartNamesTheElementAndKeepsAnAsciiFileName() throws Exception {
        File dir = Files.createTempDirectory("parts").toFile();
        File image = new File(dir, "\u0639\u06a9\u0633\u06f1\u0662-a\"b.jpg");
        Files.write(image.toPath(), new byte[]{1, 2, 3});

        MultipartBody.Part part = MultipartUtils.createImagePart(image, "jpg", 7);

        assertEquals("form-data; name=\"file7\"; filename=\"12-a%22b.jpg\"",
                part.headers().get("Content-Disposition"));
        assertEquals("image/jpg", part.body().contentType().toString());
        assertEquals(3, part.body().contentLength());

        MultipartBody.Part noId = MultipartUtils.createImagePart(image, "png", null);
        assertEquals("form-data; name=\"file\"; filename=\"12-a%22b.jpg\"",
                noId.headers().get("Content-Disposition"));
    }

    /** A text field is sent as a form part; a missing one is left out. */
    @Test
    public void textPartIsFormDataAndNullStaysOut() throws Exception {
        Buffer sink = new Buffer();
        MultipartUtils.createMediaType("abc").writeTo(sink);
        assertEquals("abc", sink.readUtf8());
        assertEquals("form-data", MultipartUtils.createMediaType("abc").contentType().subtype());
        assertNull(MultipartUtils.createMediaType(null));
    }
}
