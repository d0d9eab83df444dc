/*
 * Records authentication debug entries, but only while the synced clock falls inside a fixed range
 * of epoch seconds. Inside that range each entry goes to the Crashlytics log. When the
 * "tmp_code_received" preference is set, the entry is also appended to a private app file, with an
 * optional caller chain and a formatted date. Outside the range the file is deleted instead. A
 * static lock guards the duplicate-suppression state and the shared date formatter.
 */
package app.authlog;

import android.content.Context;
import android.text.TextUtils;

import com.zenlavio.console.MainApplication;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import prefs.PreferenceHelper;

import g7.NamePatterns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;

import app.time.SyncDate;

public class AuthDebugLog {


   /**
    * Guards lastTag and lastTime together, and also the shared date formatter used further down.
    */
   public static final Object lock = new Object();
   public static long lastTime = 0;
   public static String lastTag = "";

   public static void writeAuthLog(String key, String text, int fullBaxktrace, boolean skipDuplicates) {
      synchronized (lock) {
         // Math.abs also covers a clock that went backwards. A skipped call does not update
         // lastTime, so the 500 ms window counts from the last entry that went through. For
         // example, "Login" at 1000 ms followed by "login" at 1300 ms is dropped.
         if(skipDuplicates && lastTag.equalsIgnoreCase(key) && Math.abs(System.currentTimeMillis() - lastTime) < 500)
            return;
         lastTag = key;
         lastTime = System.currentTimeMillis();
      }
      long now = SyncDate.currentTimeSeconds();
      // The bounds are synced epoch seconds, so the device's own clock setting does not move the
      // window.
      boolean enableAuthDebugging = (now >= 1610635152 && now < 1614643200);

      if (enableAuthDebugging) {
         String tag = "Auth-" + key + "|" + text;
         // append the entry to the crash reporter's log
         FirebaseCrashlytics.getInstance().log(tag);
         if(PreferenceHelper.getBoolean(MainApplication.getInstanceContext(), "tmp_code_received", false)) {
            Context ctx = MainApplication.getInstanceContext();
            String mTextLog = key + "|" + text;

            if(fullBaxktrace > 0) {
               mTextLog += "|fun=";
               // caller chain as "File.method" entries, reduced to the allowed characters
               StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
               ArrayList<String> callers = new ArrayList<>();
               // Frames are taken from index 6 up to index 6 + fullBaxktrace, which is
               // fullBaxktrace + 1 frames. For example, 2 reads indices 6, 7 and 8, capped at the
               // stack's length.
               for (int i = 6; i <= 6 + fullBaxktrace && i < stackTrace.length; i++) {
                  StackTraceElement element = stackTrace[i];
                  StringBuilder name = new StringBuilder();
                  if (element.getFileName() != null) {
                     // Only the part before the first dot is kept, so "Foo.java" becomes "Foo."
                     // before the method name is added.
                     String[] parts = element.getFileName().split("\\.");
                     if (parts.length > 0) {
                        name.append(parts[0]);
                        name.append(".");
                     }
                  }
                  name.append(element.getMethodName());
                  String fullName = name.toString();
                  // The builder is reused, and only the substrings that match validChars are
                  // copied back into it.
                  name.setLength(0);
                  Matcher matcher = NamePatterns.validChars.matcher(fullName);
                  while (matcher.find()) {
                     name.append(matcher.group());
                  }
                  callers.add(name.toString());
               }
               mTextLog += TextUtils.join("<-", callers.toArray(new String[0]));
            }

            try (FileOutputStream stream = ctx.openFileOutput("debugging_log_auth_problem.log", Context.MODE_APPEND)) {
               // SyncDate works in seconds, while Date needs milliseconds.
               Date date = new Date(SyncDate.currentTimeSeconds() * 1000L);
               String formattedDate;
               // The shared formatter is used under the same lock, so concurrent writers never
               // format at the same time.
               synchronized (lock) {
                  formattedDate = DebugLogFormats.dateFormat.format(date);
               }
               stream.write((mTextLog + "|" + formattedDate + "\n").getBytes());
            } catch (FileNotFoundException e) {
               e.printStackTrace();
            } catch (IOException e) {
               e.printStackTrace();
            }
         }
      } else {
         Context ctx = MainApplication.getInstanceContext();
         new File(ctx.getFilesDir(), "debugging_log_auth_problem.log").delete();
      }
   }
}
