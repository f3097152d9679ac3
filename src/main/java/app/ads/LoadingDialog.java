/*
 * Builds a small dialog entirely in code: an indeterminate spinner and a "Loading ad..." label,
 * laid out side by side. It needs no layout resource, so it can be shown from any Activity. The
 * helper that creates it decides whether it can be cancelled and when it is dismissed.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The small "loading ad" dialog TopOnAdsHelper shows while an interstitial loads and plays: a
 * spinner and a line of text, built in code. TopOnAdsHelper makes it non-cancelable.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Activity activity) {
        super(activity);
        // The title feature must be removed before setContentView, because a window feature cannot
        // be requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A single 16 dp value in pixels, used both for the outer padding and for the gap between
        // the spinner and the text.
        int padding = TopOnAdsHelper.dpToPx(activity, 16);
        LinearLayout layout = new LinearLayout(activity);
        // The LinearLayout keeps its default horizontal orientation, so the spinner and the text
        // sit in a row. Centring them vertically lines up the text with the middle of the spinner.
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(activity));
        TextView message = new TextView(activity);
        message.setText("Loading ad...");
        // Only left padding is set, which separates the label from the spinner without adding
        // space on the other sides.
        message.setPadding(padding, 0, 0, 0);
        layout.addView(message);
        setContentView(layout);
    }
}
