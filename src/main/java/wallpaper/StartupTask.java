package wallpaper;

import app.copyright.CopyrightFragment;
import com.zenlavio.console.page.wallpaper.WallpaperPage;
import liveevent.EventBus;

public final class StartupTask implements Runnable
{
    public static final StartupTask refreshTask = new StartupTask(0);
    public static final StartupTask logTask = new StartupTask(1);

    public final int kind;

    public StartupTask(int kind)
    {
        this.kind = kind;
    }

    @Override
    public final void run()
    {
        switch (kind)
        {
            case 0:
                // static read of the page's flag; the value is unused
                int pageFlagMode = WallpaperPage.DEFAULT_FLAG;
                EventBus.openFragmentClass(false, false, true, CopyrightFragment.class);
                break;
            default:
                // nothing to do: the first commit only read a field of the transport's alarm
                // receiver here, which the served library does not have
                break;
        }
    }
}
