package net;

import errors.DataException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for an SDK's stored session (MainCallbackDispatcher default branch): its encoded data,
 * the refresh flag, and the key value that save() writes to the session's file.
 */
public class Session {
    public final File file;
    public boolean initialized;
    public final AtomicBoolean refreshing = new AtomicBoolean();
    public String encodedData;
    public String keyValue;

    public Session(File file, String encodedData) {
        this.file = file;
        this.encodedData = encodedData;
    }

    public void save() throws DataException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(String.valueOf(keyValue).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new DataException("Cannot save session", e);
        }
    }
}
