package app.ads;

/**
 * Style ids for new Dialog(context, theme). Every name is the one bottom dialog style.
 */
public abstract class DialogTheme {
    public static int BOTTOM_SHEET = R.style.BottomDialogTheme;
    public static int bottomSheet = R.style.BottomDialogTheme;
    public static int bottomDialog = R.style.BottomDialogTheme;
    public static int filterDialog = R.style.BottomDialogTheme;
    public static int FILTER_THEME = R.style.BottomDialogTheme;
}
