/*
 * Shows a set of music genre cards plus a native ad, and opens PublicRadioActivity with a STATION
 * extra that names the chosen genre. Each card's click handler decides from
 * TopOnAdsHelper.rewardAdId whether to go straight to the station screen or to go through
 * TopOnAdsHelper.showInterstitial with the matching callback class, whose onNext then does the
 * navigation. Each genre's station key therefore appears twice, once in its handler's direct
 * branch and once in its callback, and the two copies must stay identical for both paths to open
 * the same list.
 */
package com.lorredor.liveradio.activity;

import app.ads.ResourceIds;
import app.ads.LayoutIds;
import app.ads.TopOnAdsHelper;
import app.ads.ViewIds;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.facebook.shimmer.ShimmerFrameLayout;

public class ViewAllMusicRadioActivity extends AppCompatActivity {
    ImageView backButton;

    /**
     * One card per genre, each bound in onCreate to a handler and callback with the same genre
     * name.
     */
    CardView publicRadioCard, popCard, rockCard, musicCard, electronicCard, classicalCard, danceCard, christianCard, jazzCard, othersCard;

    private void onBackClick(View view) {
        onBackPressed();
    }

    /**
     * All card handlers follow this flow. If TopOnAdsHelper.rewardAdId is blank after trimming,
     * the station screen opens at once. Otherwise the value is parsed as an int and passed to
     * showInterstitial, whose callback opens the screen in onNext. If the value is not numeric,
     * the exception is logged and the callback's onNext opens the screen without an ad.
     */
    private void onPublicRadioClick(View view) {
        // rewardAdId is read as a count: after trimming it must be digits, so " 3 " parses to 3,
        // while "3a" reaches the catch branch. Signed text such as "-1" also parses and is passed
        // on unchanged.
        String adCount = TopOnAdsHelper.rewardAdId.trim();
        if (!adCount.isEmpty()) {
            try {
                int number = Integer.parseInt(adCount);
                // Arguments in order are this activity, the interstitial ID from resources,
                // TopOnAdsHelper.bannerAdId, the callback that navigates, and the parsed number.
                TopOnAdsHelper.showInterstitial(ViewAllMusicRadioActivity.this, getString(ResourceIds.interstitialAdId),
                        TopOnAdsHelper.bannerAdId, new PublicRadioCallback(ViewAllMusicRadioActivity.this),number);
            } catch (NumberFormatException e) {
                // The string doesn't represent an integer, so the list opens without an ad
                e.printStackTrace();
                // Calling onNext by hand runs the callback's superclass step too, so this path
                // differs from the direct branch below, which skips it.
                new PublicRadioCallback(ViewAllMusicRadioActivity.this).onNext();
            }
        }else {
            // Direct path builds the same intent as PublicRadioCallback.onNext; the "Public Radio"
            // key must match that class's string.
            Intent intent = new Intent(ViewAllMusicRadioActivity.this, PublicRadioActivity.class);
            intent.putExtra("STATION","Public Radio");
            startActivity(intent);
        }
    }

    /**
     * Same flow as the other card handlers with key "Others", which OthersCallback also sends; a
     * change to the key has to be made in both places.
     */
    private void onOthersClick(View view) {
        String adCount = TopOnAdsHelper.rewardAdId.trim();
        if (!adCount.isEmpty()) {
            try {
                int number = Integer.parseInt(adCount);
                TopOnAdsHelper.showInterstitial(ViewAllMusicRadioActivity.this, getString(ResourceIds.interstitialAdId),
                        TopOnAdsHelper.bannerAdId, new OthersCallback(ViewAllMusicRadioActivity.this),number);
            } catch (NumberFormatException e) {
                // The string doesn't represent an integer, so the list opens without an ad
                e.printStackTrace();
                // Falls back to the callback itself so the screen opens even when the count text
                // is unusable.
                new OthersCallback(ViewAllMusicRadioActivity.this).onNext();
            }
        }else {
            Intent intent = new Intent(ViewAllMusicRadioActivity.this, PublicRadioActivity.class);
            intent.putExtra("STATION","Others");
            startActivity(intent);
        }
    }

    /**
     * Key here is "POP" in capitals, unlike the title-case keys of the other genres; PopCallback
     * sends the same string, so both must change together.
     */
    private void onPopClick(View view) {
        String adCount = TopOnAdsHelper.rewardAdId.trim();
        if (!adCount.isEmpty()) {
            try {
                int number = Integer.parseInt(adCount);
                TopOnAdsHelper.showInterstitial(ViewAllMusicRadioActivity.this, getString(ResourceIds.interstitialAdId),
                        TopOnAdsHelper.bannerAdId, new PopCallback(ViewAllMusicRadioActivity.this),number);
            } catch (NumberFormatException e) {
                // The string doesn't represent an integer, so the list opens without an ad
                e.printStackTrace();
                new PopCallback(ViewAllMusicRadioActivity.this).onNext();
            }
        }else {
            Intent intent = new Intent(ViewAllMusicRadioActivity.this, PublicRadioActivity.class);
            intent.putExtra("STATION","POP");
            startActivity(intent);
        }
    }

    /**
     * Rock card: the direct branch and RockCallback both send "Rock", and they must agree.
     */
    private void onRockClick(View view) {
        String adCount = TopOnAdsHelper.rewardAdId.trim();
        if (!adCount.isEmpty()) {
            try {
                int number = Integer.parseInt(adCount);
                TopOnAdsHelper.showInterstitial(ViewAllMusicRadioActivity.this, getString(ResourceIds.interstitialAdId),
                        TopOnAdsHelper.bannerAdId, new RockCallback(ViewAllMusicRadioActivity.this),number);
            } catch (NumberFormatException e) {
                // The string doesn't represent an integer, so the list opens without an ad
                e.printStackTrace();
                new RockCallback(ViewAllMusicRadioActivity.this).onNext();
            }
        }else {
            Intent intent = new Intent(ViewAllMusicRadioActivity.this, PublicRadioActivity.class);
            intent.putExtra("STATION","Rock");
            startActivity(intent);
        }
    }

    /**
     * Music card: "Music" appears in the direct branch and in MusicCallback; keep both in step.
     */
    private void onMusicClick(View view) {
        String adCount = TopOnAdsHelper.rewardAdId.trim();
        if (!adCount.isEmpty()) {
            try {
                int number = Integer.parseInt(adCount);
                TopOnAdsHelper.showInterstitial(ViewAllMusicRadioActivity.this, getString(ResourceIds.interstitialAdId),
                        TopOnAdsHelper.bannerAdId, new MusicCallback(ViewAllMusicRadioActivity.this),number);
            } catch (NumberFormatException e) {
                // The string doesn't represent an integer, so the list opens without an ad
                e.printStackTrace();
                new MusicCallback(ViewAllMusicRadioActivity.this).onNext();
            }
        }else {
            Intent intent = new Intent(ViewAllMusicRadioActivity.this, PublicRadioActivity.class);
            intent.putExtra("STATION","Music");
            startActivity(intent);
        }
    }

    /**
     * Electronic card: the direct branch and ElectronicCallback both carry the "Electronic" key.
     */
    private void onElectronicClick(View view) {
        String adCount = TopOnAdsHelper.rewardAdId.trim();
        if (!adCount.isEmpty()) {
            try {
                int number = Integer.parseInt(adCount);
                TopOnAdsHelper.showInterstitial(ViewAllMusicRadioActivity.this, getString(ResourceIds.interstitialAdId),
                        TopOnAdsHelper.bannerAdId, new ElectronicCallback(ViewAllMusicRadioActivity.this),number);
            } catch (NumberFormatException e) {
                // The string doesn't represent an integer, so the list opens without an ad
                e.printStackTrace();
                new ElectronicCallback(ViewAllMusicRadioActivity.this).onNext();
            }
        }else {
            Intent intent = new Intent(ViewAllMusicRadioActivity.this, PublicRadioActivity.class);
            intent.putExtra("STATION","Electronic");
            startActivity(intent);
        }
    }

    /**
     * Classical card: "Classical" is duplicated in this direct branch and in ClassicalCallback.
     */
    private void onClassicalClick(View view) {
        String adCount = TopOnAdsHelper.rewardAdId.trim();
        if (!adCount.isEmpty()) {
            try {
                int number = Integer.parseInt(adCount);
                TopOnAdsHelper.showInterstitial(ViewAllMusicRadioActivity.this, getString(ResourceIds.interstitialAdId),
                        TopOnAdsHelper.bannerAdId, new ClassicalCallback(ViewAllMusicRadioActivity.this),number);
            } catch (NumberFormatException e) {
                // The string doesn't represent an integer, so the list opens without an ad
                e.printStackTrace();
                new ClassicalCallback(ViewAllMusicRadioActivity.this).onNext();
            }
        }else {
            Intent intent = new Intent(ViewAllMusicRadioActivity.this, PublicRadioActivity.class);
            intent.putExtra("STATION","Classical");
            startActivity(intent);
        }
    }

    /**
     * Dance card: the direct branch and DanceCallback both send "Dance" as the STATION extra.
     */
    private void onDanceClick(View view) {
        String adCount = TopOnAdsHelper.rewardAdId.trim();
        if (!adCount.isEmpty()) {
            try {
                int number = Integer.parseInt(adCount);
                TopOnAdsHelper.showInterstitial(ViewAllMusicRadioActivity.this, getString(ResourceIds.interstitialAdId),
                        TopOnAdsHelper.bannerAdId, new DanceCallback(ViewAllMusicRadioActivity.this),number);
            } catch (NumberFormatException e) {
                // The string doesn't represent an integer, so the list opens without an ad
                e.printStackTrace();
                new DanceCallback(ViewAllMusicRadioActivity.this).onNext();
            }
        }else {
            Intent intent = new Intent(ViewAllMusicRadioActivity.this, PublicRadioActivity.class);
            intent.putExtra("STATION","Dance");
            startActivity(intent);
        }
    }

    /**
     * Christian card: "Christian" appears here and in ChristianCallback; a rename must update
     * both.
     */
    private void onChristianClick(View view) {
        String adCount = TopOnAdsHelper.rewardAdId.trim();
        if (!adCount.isEmpty()) {
            try {
                int number = Integer.parseInt(adCount);
                TopOnAdsHelper.showInterstitial(ViewAllMusicRadioActivity.this, getString(ResourceIds.interstitialAdId),
                        TopOnAdsHelper.bannerAdId, new ChristianCallback(ViewAllMusicRadioActivity.this),number);
            } catch (NumberFormatException e) {
                // The string doesn't represent an integer, so the list opens without an ad
                e.printStackTrace();
                new ChristianCallback(ViewAllMusicRadioActivity.this).onNext();
            }
        }else {
            Intent intent = new Intent(ViewAllMusicRadioActivity.this, PublicRadioActivity.class);
            intent.putExtra("STATION","Christian");
            startActivity(intent);
        }
    }

    /**
     * Jazz card: this handler's direct branch and JazzCallback both use the "Jazz" key.
     */
    private void onJazzClick(View view) {
        String adCount = TopOnAdsHelper.rewardAdId.trim();
        if (!adCount.isEmpty()) {
            try {
                int number = Integer.parseInt(adCount);
                TopOnAdsHelper.showInterstitial(ViewAllMusicRadioActivity.this, getString(ResourceIds.interstitialAdId),
                        TopOnAdsHelper.bannerAdId, new JazzCallback(ViewAllMusicRadioActivity.this),number);
            } catch (NumberFormatException e) {
                // The string doesn't represent an integer, so the list opens without an ad
                e.printStackTrace();
                new JazzCallback(ViewAllMusicRadioActivity.this).onNext();
            }
        }else {
            Intent intent = new Intent(ViewAllMusicRadioActivity.this, PublicRadioActivity.class);
            intent.putExtra("STATION","Jazz");
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.viewAllMusicRadio);
        backButton = findViewById(ViewIds.backButton);
        backButton.setOnClickListener(view -> {
            onBackClick(view);
        });

        ShimmerFrameLayout shimmerFrameLayout = findViewById(ViewIds.nativeShimmer);

        RelativeLayout layout = findViewById(ViewIds.nativeContainer);
        // The native ad loads into its container with the shimmer view passed alongside, before
        // any card is wired.
        TopOnAdsHelper.loadNativeAd(this, layout, shimmerFrameLayout);

        // Each card is looked up and given a listener that forwards to its own handler; the
        // handlers share no state, so the wiring order has no effect.
        publicRadioCard = findViewById(ViewIds.publicRadioCard);
        publicRadioCard.setOnClickListener(view -> {
            onPublicRadioClick(view);
        });

        popCard = findViewById(ViewIds.popCard);
        popCard.setOnClickListener(view -> {
            onPopClick(view);
        });

        rockCard = findViewById(ViewIds.rockCard);
        rockCard.setOnClickListener(view -> {
            onRockClick(view);
        });

        musicCard = findViewById(ViewIds.musicCard);
        musicCard.setOnClickListener(view -> {
            onMusicClick(view);
        });

        electronicCard = findViewById(ViewIds.electronicCard);
        electronicCard.setOnClickListener(view -> {
            onElectronicClick(view);
        });

        classicalCard = findViewById(ViewIds.classicalCard);
        classicalCard.setOnClickListener(view -> {
            onClassicalClick(view);
        });

        danceCard = findViewById(ViewIds.danceCard);
        danceCard.setOnClickListener(view -> {
            onDanceClick(view);
        });

        christianCard = findViewById(ViewIds.christianCard);
        christianCard.setOnClickListener(view -> {
            onChristianClick(view);
        });

        jazzCard = findViewById(ViewIds.jazzCard);
        jazzCard.setOnClickListener(view -> {
            onJazzClick(view);
        });

        // The Others card is wired last; like every card, its click runs only its own handler.
        othersCard = findViewById(ViewIds.othersCard);
        othersCard.setOnClickListener(view -> {
            onOthersClick(view);
        });
    }
}
