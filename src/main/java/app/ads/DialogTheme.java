/*
 * Holds the dialog style id passed as the theme when a bottom dialog is built.
 */
package app.ads;

/**
 * Style ids for new Dialog(context, theme). The bottom dialog style.
 */
public abstract class DialogTheme {
    public static int bottomDialog = R.style.BottomDialogTheme;
}
