package app.state;

import net.ellazo.PositionedValue;

/**
 * Loading states.
 */
public enum LoadState {

	/**
	 * Start loading state.
	 */
	STARTED(PositionedValue.Position.START),

	/**
	 * Failed loading state.
	 */
	FAILED(PositionedValue.Position.END),

	/**
	 * Successful loading state.
	 */
	SUCCESS(PositionedValue.Position.END);

	/**
	 * STARTED maps to the START position, while FAILED and SUCCESS both map to END.
	 */
	private final PositionedValue.Position startEnd;

	LoadState(final PositionedValue.Position startEnd) {
		this.startEnd = startEnd;
	}

	public PositionedValue.Position getStartEnd() {
		return startEnd;
	}
}
