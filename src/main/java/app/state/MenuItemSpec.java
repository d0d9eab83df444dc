/*
 * Describes one menu entry by a kind code, an icon resource and either a title resource or a text
 * label. The factories fix one kind code per entry type, and equality depends on kind alone.
 */
package app.state;

import com.zenlavio.console.R;

public class MenuItemSpec {

	public final int iconResId;
	public final int kind;
	public       String      label;
	public       int         titleResId;

	public MenuItemSpec(final int kind, final int titleResId, final int iconResId) {
		this.kind = kind;
		this.titleResId = titleResId;
		this.iconResId = iconResId;
	}

	public static MenuItemSpec forPending() {
		return new MenuItemSpec(0x3,
				R.string.notification_title_text,
				R.drawable.ic_menu_pending);
	}

	public static MenuItemSpec forHome() {
		return new MenuItemSpec(0x1,
				R.string.menu_home,
				R.drawable.ic_menu_home);
	}

	public static MenuItemSpec forFavorites() {
		return new MenuItemSpec(0x4,
				R.string.menu_favorites,
				R.drawable.ic_menu_favorite);
	}

	public static MenuItemSpec forSettings() {
		return new MenuItemSpec(0xB,
				R.string.menu_settings,
				R.drawable.ic_menu_settings);
	}

	public static MenuItemSpec forHistory() {
		return new MenuItemSpec(0x2,
				R.string.menu_history,
				R.drawable.ic_menu_play_history);
	}

	public static MenuItemSpec empty() {
		return new MenuItemSpec(0, 0, 0);
	}

	/**
	 * Only kind is compared, so forHome() equals any spec of kind 1 even if its label or icon
	 * differs. hashCode returns kind to stay consistent with this.
	 */
	@Override
	public boolean equals(final Object o) {
		return o instanceof MenuItemSpec && kind == ((MenuItemSpec) o).kind;
	}

	@Override
	public int hashCode() {
		return kind;
	}

	/**
	 * This constructor leaves titleResId at 0, so callers must show the label instead.
	 */
	public MenuItemSpec(final int kind, final String label, final int iconResId) {
		this.kind = kind;
		this.iconResId = iconResId;
		this.label = label;
	}
}
