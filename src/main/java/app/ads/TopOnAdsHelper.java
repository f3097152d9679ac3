/*
 * Static helpers drive the ad SDK's banner, native and interstitial formats and place the results
 * into views supplied by the calling activity. Banners and native ads show a shimmer placeholder
 * while loading, hide it on success and leave it visible on failure. Interstitials follow two
 * paths. In the first, preloadInterstitial loads one in the background into interstitialCache
 * keyed by placement, and showInterstitial later shows that cached ad behind a frequency gate. In
 * the second, loadInterstitialAd loads and shows an ad on demand. A shared static loadingDialog
 * covers the screen meanwhile, and the caller continues through InterstitialCallback.onNext when
 * an ad closes, fails to load or is skipped.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.anythink.banner.api.ATBannerExListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialExListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeDislikeListener;
import com.anythink.nativead.api.ATNativeEventListener;
import com.anythink.nativead.api.ATNativeImageView;
import com.anythink.nativead.api.ATNativeMaterial;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.nativead.api.ATNativePrepareExInfo;
import com.anythink.nativead.api.ATNativePrepareInfo;
import com.anythink.nativead.api.NativeAd;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Every field and method is static, so the cache, native loader, native view and dialog are shared
 * by all activities that call in.
 */
public abstract class TopOnAdsHelper {

    /**
     * Maps a placement id to a loaded interstitial. Only preloadInterstitial's load callback fills
     * it, and showInterstitialAd's close handler clears the entry, so a hit means a load for that
     * placement finished and its ad has not been closed since.
     */
    static Map<String, ATInterstitial> interstitialCache = new HashMap<>();
    static Map pendingInterstitials = new HashMap<String, ATInterstitial>();
    static ATBannerView bannerView = null;
    /**
     * Replaced on each loadNativeAd call; the load listener reads the ad back from this field
     * rather than from a captured local, so it sees whichever loader was assigned last.
     */
    static ATNative nativeLoader;
    /**
     * The load callback detaches this view from any old parent and adds it to the container before
     * the ad is rendered into it.
     */
    static ATNativeAdView nativeAdView;
    /**
     * Each showInterstitial or loadInterstitialAd call replaces this with a new non-cancelable
     * dialog, and the close and failure handlers dismiss whichever instance is current at that
     * moment.
     */
    public static LoadingDialog loadingDialog;

    /**
     * Counts every showInterstitial call, whether or not an ad ends up shown, and feeds the
     * frequency gate.
     */
    private static int interstitialShowCount = 0;
    public static String primaryAdId = "";
    public static String secondaryAdId = "";
    public static String bannerAdId = "";
    public static String nativeAdId = "";
    public static String rewardAdId = "";

    /**
     * Adds a new banner view to the given layout, requests an ad sized to the screen width and
     * starts loading; the shimmer stays visible until a load succeeds. Each call adds another
     * banner view to the layout.
     */
    public static void loadBanner(final Activity activity, final FrameLayout layout, final ShimmerFrameLayout shimmerFl) {
        shimmerFl.setVisibility(View.VISIBLE);
        ATBannerView bannerAdView = new ATBannerView(activity);
        bannerAdView.setPlacementId(activity.getString(ResourceIds.bannerPlacementId));
        // The view height is fixed at 60dp, e.g. 165 pixels at density 2.75 after dpToPx rounding.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(activity, 60));
        layout.addView(bannerAdView, layoutParams);

        Resources resources = activity.getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int AD_WIDTH = dm.widthPixels;
        // The requested size follows the screen width at a 6:1 ratio, e.g. 1080 pixels wide gives
        // a height of 180; this is what the SDK is told, independent of the 60dp view height.
        int AD_HEIGHT = (int) (AD_WIDTH / 6f);
        Map<String, Object> extra = new HashMap<String, Object>();
        extra.put("key_width", AD_WIDTH);
        extra.put("key_height", AD_HEIGHT);
        bannerAdView.setLocalExtra(extra);
        bannerAdView.loadAd();
        bannerAdView.setBannerAdListener(new ATBannerExListener() {
            @Override
            public void onDeeplinkCallback(boolean isRefresh, ATAdInfo atAdInfo, boolean isSuccess) {
                Log.e("TopOnAdsHelper", "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            @Override
            public void onBannerLoaded() {
                Log.e("TopOnAdsHelper", "onBannerLoaded");
                // On success the placeholder is swapped for the layout, which the caller may have
                // left hidden.
                shimmerFl.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.e("TopOnAdsHelper", "onBannerFailed: " + adError.getFullErrorInfo());
                // On failure the shimmer stays and the layout is untouched, so the placeholder
                // remains where the banner would be; no retry is made here.
                shimmerFl.setVisibility(View.VISIBLE);
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                Log.e("TopOnAdsHelper", "onBannerClicked:" + entity.toString());
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                Log.e("TopOnAdsHelper", "onBannerShow:" + entity.toString());
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                Log.e("TopOnAdsHelper", "onBannerClose:" + entity.toString());
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo entity) {
                Log.e("TopOnAdsHelper", "onBannerAutoRefreshed:" + entity.toString());
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.e("TopOnAdsHelper", "onBannerAutoRefreshFail: " + adError.getFullErrorInfo());
            }
        });

    }

    /**
     * Builds a loader for the native placement and requests an ad sized to the screen width and
     * roughly 340dp of height, each minus 10dp of padding per side. On load it renders the ad into
     * nativeAdView inside the given container. Express ads are rendered by the SDK directly, and
     * other ads are bound to an inflated layout through fillNativeViews.
     */
    public static void loadNativeAd(final Activity activity, final RelativeLayout nativeAdContainer, final ShimmerFrameLayout shimmerFl) {
        shimmerFl.setVisibility(View.VISIBLE);
        // adPadding covers both sides of a 10dp margin: at density 3 on a 1080-pixel-wide screen
        // it is 60, so adWidth is 1020 and adHeight is 1020 minus 60, which is 960.
        int adPadding = dpToPx(activity, 10) * 2;
        final int adWidth = activity.getResources().getDisplayMetrics().widthPixels - adPadding;
        final int adHeight = dpToPx(activity, 340) - adPadding;
        nativeLoader = new ATNative(activity, activity.getString(ResourceIds.nativePlacementId),
                new ATNativeNetworkListener() {
                    @Override
                    public void onNativeAdLoaded() {
                        Log.e("TopOnAdsHelper", "onNativeAdLoaded");
                        shimmerFl.setVisibility(View.GONE);
                        nativeAdContainer.setVisibility(View.VISIBLE);
                        // Read from the static field, so this is the ad of the most recently
                        // created loader.
                        NativeAd nativeAd = nativeLoader.getNativeAd();
                        if (null != nativeAd) {
                            // The view is detached from any previous parent and emptied before it
                            // is added, so a view left over from an earlier render is never added
                            // twice. After the removal its parent is null, so the add runs
                            // whenever the view exists.
                            if (nativeAdView != null) {
                                nativeAdView.removeAllViews();
                                if (nativeAdView.getParent() != null) {
                                    ((ViewGroup) nativeAdView.getParent()).removeView(nativeAdView);
                                    nativeAdView.removeAllViews();
                                }
                                if (nativeAdView.getParent() == null) {
                                    nativeAdContainer.addView(nativeAdView, new FrameLayout.LayoutParams(adWidth, adHeight));
                                }
                            }
                            // Native events are only logged.
                            nativeAd.setNativeEventListener(new ATNativeEventListener() {
                                @Override
                                public void onAdImpressed(ATNativeAdView view, ATAdInfo entity) {
                                    Log.i("TopOnAdsHelper", "native ad onAdImpressed:\n" + entity.toString());
                                }

                                @Override
                                public void onAdClicked(ATNativeAdView view, ATAdInfo entity) {
                                    Log.i("TopOnAdsHelper", "native ad onAdClicked:\n" + entity.toString());
                                }

                                @Override
                                public void onAdVideoStart(ATNativeAdView view) {
                                    Log.i("TopOnAdsHelper", "native ad onAdVideoStart");
                                }

                                @Override
                                public void onAdVideoEnd(ATNativeAdView view) {
                                    Log.i("TopOnAdsHelper", "native ad onAdVideoEnd");
                                }

                                @Override
                                public void onAdVideoProgress(ATNativeAdView view, int progress) {
                                    Log.i("TopOnAdsHelper", "native ad onAdVideoProgress:" + progress);
                                }
                            });
                            // Closing detaches the ad view from its parent and empties it; the
                            // container stays visible and no replacement ad is requested.
                            nativeAd.setDislikeCallbackListener(new ATNativeDislikeListener() {

                                @Override
                                public void onAdCloseButtonClick(ATNativeAdView view, ATAdInfo entity) {
                                    Log.i("TopOnAdsHelper", "native ad onAdCloseButtonClick");
                                    if (view.getParent() != null) {
                                        ((ViewGroup) view.getParent()).removeView(view);
                                        view.removeAllViews();
                                    }

                                }
                            });
                            // Media height keeps a 1024:600 ratio to the ad width, e.g. 600 * 1020
                            // / 1024 is 597 after integer division; a non-positive result falls
                            // back to WRAP_CONTENT.
                            int videoHeight = 600 * adWidth / 1024;
                            if (videoHeight <= 0) {
                                videoHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                            }
                            ATNativePrepareInfo nativePrepareInfo = null;
                            // Express ads supply their own view, so no layout is inflated and the
                            // prepare info stays null.
                            if (nativeAd.isNativeExpress()) {

                                nativeAd.renderAdContainer(nativeAdView, null);

                            } else {
                                nativePrepareInfo = new ATNativePrepareInfo();
                                LayoutInflater layoutInflater = LayoutInflater.from(activity);
                                // Inflated without a parent, so the root layout params from the
                                // XML are not applied; renderAdContainer then places it inside
                                // nativeAdView.
                                View nativeView = layoutInflater.inflate(LayoutIds.nativeAdLayout, null);
                                fillNativeViews(activity, nativeAd.getAdMaterial(), nativeView, nativePrepareInfo, videoHeight);

                                nativeAd.renderAdContainer(nativeAdView, nativeView);

                            }
                            // prepare runs in both branches after rendering and binds the views
                            // recorded in the prepare info, or none for express ads.
                            nativeAd.prepare(nativeAdView, nativePrepareInfo);
                        }
                    }

                    @Override
                    public void onNativeAdLoadFail(AdError adError) {
                        // The failure handler keeps the placeholder and leaves the container as it
                        // was; nothing is retried.
                        shimmerFl.setVisibility(View.VISIBLE);
                        Log.e("TopOnAdsHelper", "onNativeAdLoadFail, " + adError.getFullErrorInfo());
                    }
                });
        // Assigned after the loader is built but before the request, so it exists by the time the
        // load callback reads it.
        nativeAdView = new ATNativeAdView(activity);

        Map<String, Object> extrMap = new HashMap<>();
        extrMap.put("key_width", adWidth);
        extrMap.put("key_height", adHeight);
        // The requested size matches the container dimensions computed above, in pixels.
        nativeLoader.setLocalExtra(extrMap);

        nativeLoader.makeAdRequest();

    }

    /**
     * Shows the interstitial preloaded for placementId when the frequency gate allows it, and
     * otherwise calls onNext right away. A new dialog replaces the shared one on every call, even
     * when no ad is shown.
     */
    public static void showInterstitial(final Activity activity, final String placementId, String scenarioId, InterstitialCallback interstitialCallback, int interstitialHitCount) {

        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setCancelable(false);
        ATInterstitial atInterstitial = getCachedInterstitial(placementId);
        // The counter rises before the check, so with interstitialHitCount 3 the third, sixth and
        // ninth calls pass because 3 % 3, 6 % 3 and 9 % 3 are 0.
        interstitialShowCount++;
        // Only every interstitialHitCount-th call shows an ad; 0 means every call
        if (interstitialHitCount == 0 || interstitialShowCount % interstitialHitCount == 0) {

            // A cache miss means no preload for this placement has finished; the caller continues
            // without an ad, and nothing is loaded here.
            if (atInterstitial != null) {
                // The scenario is recorded whenever a cached ad exists, even if it then turns out
                // not to be ready.
                ATInterstitial.entryAdScenario(placementId, scenarioId);
                if (atInterstitial.isAdReady()) {
                    loadingDialog.show();
                    // The dialog appears first, and the ad is shown 300 ms later through a handler
                    // bound to the calling thread's looper.
                    new Handler().postDelayed(() -> {

                        showInterstitialDelayed(activity, atInterstitial, placementId, interstitialCallback);
                    }, 300);

                } else if (interstitialCallback != null) {
                    // A cached ad that is not ready stays in the cache; only the close handler in
                    // showInterstitialAd removes an entry.
                    interstitialCallback.onNext();
                }

            } else if (interstitialCallback != null) {
                interstitialCallback.onNext();
            }
        } else {
            if (interstitialCallback != null) {
                interstitialCallback.onNext();
            }
        }


    }

    /**
     * Shows a cached interstitial and attaches a listener. On close, that listener drops the cache
     * entry, starts a new preload for the same placement, dismisses the dialog and calls onNext.
     * On load failure it dismisses the dialog and calls onNext.
     */
    public static void showInterstitialAd(final Activity activity, ATInterstitial atInterstitial, String placementId, InterstitialCallback interstitialCallback) {
        atInterstitial.show(activity);
        atInterstitial.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {

            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            @Override
            public void onInterstitialAdLoaded() {

            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (interstitialCallback != null) {
                    interstitialCallback.onNext();
                }
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                // Removing the entry before preloading leaves the cache empty for this placement
                // until the new load succeeds, so showInterstitial calls onNext without an ad in
                // the meantime.
                interstitialCache.remove(placementId);
                preloadInterstitial(activity, placementId);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (interstitialCallback != null) {
                    interstitialCallback.onNext();
                }
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {

            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {

            }
        });

        // Shows the shared dialog if it is not showing and the activity is not finishing. Through
        // showInterstitial the dialog was shown before the 300 ms delay, so this only shows it
        // again if it was dismissed meanwhile.
        if (!activity.isFinishing() && loadingDialog != null) {
            if (!loadingDialog.isShowing()) {
                loadingDialog.show();
            }
        }
    }

    /**
     * Loads an interstitial on demand and shows it once loaded, with the dialog covering the wait.
     * The ad is never cached, so each call performs a full load. The close and load-failure
     * handlers call onNext without a null check, so this path needs a non-null callback.
     */
    public static void loadInterstitialAd(final Activity activity, final String placementId, String scenarioId, InterstitialCallback interstitialCallback) {

        loadingDialog = new LoadingDialog(activity);
        loadingDialog.setCancelable(false);
        ATInterstitial atInterstitial = new ATInterstitial(activity, placementId);
        atInterstitial.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
                Log.i("TopOnAdsHelper", "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {

            }

            //This callback will be invoked when the Interstitial Ad is closed
            @Override
            public void onInterstitialAdClose(ATAdInfo entity) {
                Log.e("TopOnAdsHelper", "onInterstitialAdClose:\n" + entity.toString());
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    Log.d("TopOnAdsHelper", "Dialog dismissed");
                } else {
                    Log.d("TopOnAdsHelper", "Dialog was not showing");
                }
                interstitialCallback.onNext();
                Log.d("TopOnAdsHelper", "onNextAction() called");
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                Log.e("TopOnAdsHelper", "onInterstitialAdLoadFail:\n" + adError.getFullErrorInfo());
                //Called when Interstitial Ad fails to load
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                interstitialCallback.onNext();
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo entity) {
                Log.e("TopOnAdsHelper", "onInterstitialAdClicked:\n" + entity.toString());
            }

            //This callback will be invoked when the Interstitial Ad is successfully loaded
            @Override
            public void onInterstitialAdLoaded() {
                Log.e("TopOnAdsHelper", "onInterstitialAdLoaded");
                // When the load completes, the scenario is recorded, show() is called again on the
                // same dialog, and the ad is shown 300 ms later.
                ATInterstitial.entryAdScenario(placementId, scenarioId);
                loadingDialog.show();
                new Handler().postDelayed(() -> {
                    showLoadedAd(atInterstitial, activity);
                }, 300);

            }

            @Override
            public void onInterstitialAdShow(ATAdInfo entity) {
                Log.e("TopOnAdsHelper", "onInterstitialAdShow:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo entity) {
                Log.e("TopOnAdsHelper", "onInterstitialAdVideoStart:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo entity) {
                Log.e("TopOnAdsHelper", "onInterstitialAdVideoEnd:\n" + entity.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                Log.e("TopOnAdsHelper", "onInterstitialAdVideoError:\n" + adError.getFullErrorInfo());
            }
        });

        // The dialog is shown before load() starts unless the activity is finishing; the load
        // proceeds either way.
        if (!activity.isFinishing() && loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
            Log.d("TopOnAdsHelper", "Dialog shown");
        } else {
            Log.d("TopOnAdsHelper", "Dialog was not shown");
        }
        atInterstitial.load();
        Log.d("TopOnAdsHelper", "Interstitial ad loading started");
    }


    /**
     * Binds a non-express native ad's material into the inflated layout, records each view in
     * nativePrepareInfo and collects the clickable ones. The icon, media, title, description,
     * call-to-action, source label and ad-choice logo are all handled. Icon and media sit in try
     * blocks whose exceptions are caught and ignored, so an exception there skips the rest of that
     * slot while the remaining views are still bound.
     */
    public static void fillNativeViews(final Activity activity, final ATNativeMaterial atNativeMaterial, View nativeView, ATNativePrepareInfo nativePrepareInfo, int videoHeight) {


        // The title, description, call-to-action, source and logo views are used later without
        // null checks, so the layout must define those ids.
        TextView titleView = nativeView.findViewById(ViewIds.nativeTitle);
        TextView descView = nativeView.findViewById(ViewIds.nativeDesc);
        TextView ctaView = nativeView.findViewById(ViewIds.nativeCta);
        TextView adFromView = nativeView.findViewById(ViewIds.nativeAdFrom);
        FrameLayout iconView = nativeView.findViewById(ViewIds.nativeIcon);
        FrameLayout mediaView = nativeView.findViewById(ViewIds.nativeMedia);
        ATNativeImageView adLogoView = nativeView.findViewById(ViewIds.nativeAdLogo);
        View dislikeBtn = nativeView.findViewById(ViewIds.nativeDislike);

        ArrayList<View> clickViews = new ArrayList<>();

        String title = atNativeMaterial.getTitle();
        String mainText = atNativeMaterial.getDescriptionText();

        String cta = atNativeMaterial.getCallToActionText();

        try {
            View adIconView = atNativeMaterial.getAdIconView();

            String iconImageUrl = atNativeMaterial.getIconImageUrl();
            ATNativeImageView imageView = new ATNativeImageView(activity);

            // The network's own icon view is preferred; without one, an SDK image view is loaded
            // from the icon URL instead.
            if (adIconView == null) {
                iconView.addView(imageView);
                imageView.setImage(iconImageUrl);
                nativePrepareInfo.setIconView(imageView);
                clickViews.add(imageView);
            } else {
                iconView.addView(adIconView);
                nativePrepareInfo.setIconView(adIconView);
                clickViews.add(adIconView);
            }
        } catch (Exception e) {
        }


        try {
            // Media falls back in order: the network's media view, then a local VideoView when
            // there is a video URL, then the main image.
            View adMediaView = atNativeMaterial.getAdMediaView(mediaView);

            if (adMediaView != null) {
                // A view can have only one parent, so a media view already attached elsewhere is
                // detached first.
                if (adMediaView.getParent() != null) {
                    ((ViewGroup) adMediaView.getParent()).removeView(adMediaView);
                }

                FrameLayout.LayoutParams mainImageLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
                mainImageLayoutParams.gravity = Gravity.CENTER;
                adMediaView.setLayoutParams(mainImageLayoutParams);
                mediaView.addView(adMediaView, mainImageLayoutParams);
            } else {
                if (!TextUtils.isEmpty(atNativeMaterial.getVideoUrl())) {
                    adMediaView = createVideoView(activity, atNativeMaterial.getVideoUrl());

                    FrameLayout.LayoutParams mainImageLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
                    mainImageLayoutParams.gravity = Gravity.CENTER;
                    adMediaView.setLayoutParams(mainImageLayoutParams);
                    mediaView.addView(adMediaView, mainImageLayoutParams);

                } else {

                    // Only this image fallback is registered as the main image view, and unlike
                    // the other two branches its params get no centre gravity.
                    adMediaView = new ATNativeImageView(activity);
                    ATNativeImageView mainImageView = (ATNativeImageView) adMediaView;
                    mainImageView.setImage(atNativeMaterial.getMainImageUrl());

                    FrameLayout.LayoutParams mainImageLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);


                    adMediaView.setLayoutParams(mainImageLayoutParams);
                    mediaView.addView(adMediaView, mainImageLayoutParams);
                    nativePrepareInfo.setMainImageView(adMediaView);


                }
            }
            // Reached only when no exception was thrown above, in which case each branch has
            // assigned a view, so the media becomes clickable.
            clickViews.add(adMediaView);
        } catch (Exception e) {
        }

        String adChoiceIconUrl = atNativeMaterial.getAdChoiceIconUrl();
        String adFrom = atNativeMaterial.getAdFrom();
        View adLogo = atNativeMaterial.getAdLogoView();


        // The title and description are set even when empty, and both are always registered and
        // clickable.
        titleView.setText(title);
        nativePrepareInfo.setTitleView(titleView);
        clickViews.add(titleView);

        descView.setText(mainText);
        nativePrepareInfo.setDescView(descView);
        clickViews.add(descView);

        // An empty call-to-action hides the button, but it is still registered and added to the
        // clickable views.
        if (!TextUtils.isEmpty(cta)) {
            ctaView.setText(cta);
        } else {
            ctaView.setVisibility(View.GONE);
        }
        nativePrepareInfo.setCtaView(ctaView);
        clickViews.add(ctaView);


        if (!TextUtils.isEmpty(adFrom)) {
            adFromView.setText(adFrom);
        } else {
            adFromView.setVisibility(View.GONE);
        }
        // The source label is registered but not added to the clickable views.
        nativePrepareInfo.setAdFromView(adFromView);

        // A remote ad-choice icon wins over a network logo view, and the logo container is shown
        // only in the second case. If neither exists, or the container is missing, no logo view is
        // registered.
        if (!TextUtils.isEmpty(adChoiceIconUrl)) {
            adLogoView.setImage(adChoiceIconUrl);
            nativePrepareInfo.setAdLogoView(adLogoView);
        } else if (adLogo != null) {
            FrameLayout adChoiceContainer = nativeView.findViewById(ViewIds.nativeAdChoice);
            if (adChoiceContainer != null) {
                adChoiceContainer.setVisibility(View.VISIBLE);
                adChoiceContainer.addView(adLogo);
                nativePrepareInfo.setAdLogoView(adLogo);
            }
        }
        // The ad-choice view is placed at 40dp by 10dp in the bottom-right corner, e.g. 120 by 30
        // pixels at density 3.
        FrameLayout.LayoutParams choiceLayoutParams = new FrameLayout.LayoutParams(
                dpToPx(activity, 40),
                dpToPx(activity, 10)
        );
        choiceLayoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        nativePrepareInfo.setChoiceViewLayoutParams(choiceLayoutParams);

        nativePrepareInfo.setClickViewList(clickViews);
        // The close button fires the dislike listener, which takes the ad away.
        nativePrepareInfo.setCloseView(dislikeBtn);

        // set a list of views that can respond real click by publisher
        if (nativePrepareInfo instanceof ATNativePrepareExInfo) {
            // Only the call-to-action goes into the creative click list.
            ArrayList<View> creativeClickViewList = new ArrayList<>();
            creativeClickViewList.add(ctaView);
            ((ATNativePrepareExInfo) nativePrepareInfo).setCreativeClickViewList(creativeClickViewList);

        }
    }

    /**
     * Scales dp by screen density and adds 0.5 before truncating to round to the nearest pixel,
     * e.g. 10dp at density 2.625 gives 26.25 + 0.5, which truncates to 26.
     */
    public static int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) ((dp * scale) + 0.5f);
    }


    /**
     * Returns null when no preload for the id has completed, or when its ad was shown and closed
     * since.
     */
    public static ATInterstitial getCachedInterstitial(String id) {
        return interstitialCache.get(id);
    }

    /**
     * onNext is a no-op by default, and the helpers call it to hand control back to the caller
     * once the ad flow is over or skipped.
     */
    public abstract static class InterstitialCallback {
        public void onNext() {
        }
    }

    /**
     * Builds a VideoView for the URL; calling start() before preparation makes VideoView begin
     * playback once it is prepared. The prepared listener does nothing.
     */
    private static View createVideoView(Context context, String videoUrl) {
        VideoView videoView = new VideoView(context);

        videoView.setVideoURI(Uri.parse(videoUrl));


        videoView.setOnPreparedListener(TopOnAdsHelper::onVideoPrepared);

        videoView.start();

        return videoView;
    }

    private static void onVideoPrepared(MediaPlayer mediaPlayer) {

    }

    /**
     * Used by loadInterstitialAd; no listener is attached here, so the one set before load keeps
     * handling close and failure.
     */
    private static void showLoadedAd(ATInterstitial atInterstitial, Activity activity) {
        atInterstitial.show(activity);
    }

    /**
     * Delegates directly; the 300 ms delay lives in the runnable posted by showInterstitial.
     */
    private static void showInterstitialDelayed(Activity activity, ATInterstitial atInterstitial, String placementId, InterstitialCallback interstitialCallback) {
        showInterstitialAd(activity, atInterstitial, placementId, interstitialCallback);
    }

    /**
     * Starts a background load for placementId and stores the ad in interstitialCache once it
     * finishes; nothing is shown. Failures are only logged and leave the cache without an entry.
     * Each call creates a new ad object.
     */
    public static void preloadInterstitial(final Activity context, String placementId) {
        Log.e("TopOnAdsHelper", "preLoadInterstitial: id::" + placementId);

        // Create a new ATInterstitial instance
        final ATInterstitial interstitialAd = new ATInterstitial(context, placementId);

        // Load the interstitial ad
        interstitialAd.load();

        // Set the ad listener for the interstitial ad
        interstitialAd.setAdListener(new ATInterstitialExListener() {
            @Override
            public void onDeeplinkCallback(ATAdInfo atAdInfo, boolean isSuccess) {
                Log.i("TopOnAdsHelper", "onDeeplinkCallback:" + atAdInfo.toString() + "--status:" + isSuccess);
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo atAdInfo, ATNetworkConfirmInfo atNetworkConfirmInfo) {
            }

            @Override
            public void onInterstitialAdLoaded() {
                // Interstitial ad successfully loaded
                Log.e("TopOnAdsHelper", "onInterstitialAdLoaded....");
                Log.w("TopOnAdsHelper", "onInterstitialAdLoaded: id::" + placementId);
                Log.d("TopOnAdsHelper", "onInterstitialAdLoaded: interstitialAd::" + String.valueOf(interstitialAd));
                // Caching only on load success is what makes showInterstitial's null check mean
                // that nothing has loaded yet; this overwrites any ad already cached for the
                // placement.
                interstitialCache.put(placementId, interstitialAd);
            }

            @Override
            public void onInterstitialAdLoadFail(AdError adError) {
                // Failed to load interstitial ad
                Log.e("TopOnAdsHelper", "onInterstitialAdLoadFail:\n" + adError.getFullErrorInfo());
            }

            @Override
            public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
                // Interstitial ad clicked
                Log.e("TopOnAdsHelper", "onInterstitialAdClicked:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdShow(ATAdInfo atAdInfo) {
                // Interstitial ad shown
                Log.e("TopOnAdsHelper", "onInterstitialAdShow:\n" + atAdInfo.toString());
            }

            // Only logs; showInterstitialAd sets its own listener on the same object when showing
            // it, and that listener handles cache removal and reloading on close.
            @Override
            public void onInterstitialAdClose(ATAdInfo atAdInfo) {
                // Interstitial ad closed
                Log.e("TopOnAdsHelper", "onInterstitialAdClose:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoStart(ATAdInfo atAdInfo) {
                // Interstitial ad video started
                Log.e("TopOnAdsHelper", "onInterstitialAdVideoStart:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoEnd(ATAdInfo atAdInfo) {
                // Interstitial ad video ended
                Log.e("TopOnAdsHelper", "onInterstitialAdVideoEnd:\n" + atAdInfo.toString());
            }

            @Override
            public void onInterstitialAdVideoError(AdError adError) {
                // Interstitial ad video error
                Log.e("TopOnAdsHelper", "onInterstitialAdVideoError:\n" + adError.getFullErrorInfo());
            }
        });
    }


}
