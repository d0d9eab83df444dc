package app.state;

/**
 * The enumeration of user states required to perform a specific request.
 */
public enum UserRequirement {

	ONLY_USERTOKEN(true, false),

	ONLY_TEMPCODE(false, true),

	USERTOKEN_OR_TEMPCODE(true, true),

	NONE(false, false);

	/**
	 * Need a registered user.
	 */
	private boolean needRegisterUser;
	/**
	 * Need a temporary user.
	 */
	private boolean needTempUser;

	/**
	 * Each constant sets two flags. USERTOKEN_OR_TEMPCODE sets both, and NONE sets neither, so no
	 * user is needed.
	 */
	UserRequirement(final boolean needRegisterUser, final boolean needTempUser) {
		this.needRegisterUser = needRegisterUser;
		this.needTempUser = needTempUser;
	}

	public boolean needRegisterUser() {
		return needRegisterUser;
	}

	public boolean needTempUser() {
		return needTempUser;
	}
}
