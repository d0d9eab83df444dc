/*
 * Four constant ringtone actions, with no fields or behavior of their own.
 */
package app.ringtones;

public enum RingtoneAction {
    CLICKED_DOWNLOAD,
    CLICKED_PHONE_RINGTONE,
    CLICKED_PLAY,
    CLICKED_DELETE_FROM_GALLERY,
}
