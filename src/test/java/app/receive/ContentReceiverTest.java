package app.receive;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.ClipData;
import android.widget.EditText;

import androidx.core.view.ContentInfoCompat;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContentReceiverTest {

    @After
    public void forgetApplication() throws Exception {
        com.zenlavio.console.Host.forget();
    }

    /** A paste replaces the selection with the first item; later items follow on new lines. */
    @Test
    public void pasteReplacesSelectionAndJoinsItemsByLines() {
        EditText view = new EditText(RuntimeEnvironment.getApplication());
        view.setText("hello world");
        view.setSelection(6, 11);
        ClipData clip = ClipData.newPlainText("", "there");
        clip.addItem(new ClipData.Item("again"));
        ContentInfoCompat paste = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_CLIPBOARD).build();

        assertNull(new ContentReceiver().onReceiveContent(view, paste));
        assertEquals("hello there\nagain", view.getText().toString());
    }

    /** Content from the keyboard is handed back untouched. */
    @Test
    public void keyboardContentIsLeftToTheInputConnection() {
        EditText view = new EditText(RuntimeEnvironment.getApplication());
        view.setText("abc");
        ContentInfoCompat typed = new ContentInfoCompat.Builder(ClipData.newPlainText("", "x"),
                ContentInfoCompat.SOURCE_INPUT_METHOD).build();

        assertSame(typed, new ContentReceiver().onReceiveContent(view, typed));
        assertEquals("abc", view.getText().toString());
    }
}
