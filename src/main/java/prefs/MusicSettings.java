package prefs;

/**
 * The flag starts false, so music counts as on until the first toggle.
 */
public class MusicSettings {
    // Shared static flag, set while the background music is switched off
    public static boolean musicEnabled = false;
}
