/*
 * Home screen reached from the splash. On creation it starts loading a native ad and wires the
 * privacy, get-start, more-apps, share and rate controls to outgoing intents. Each resume builds
 * and loads a fresh Facebook interstitial and a fresh AdMob interstitial. The get-start button
 * opens FirstActivity and then shows the Facebook interstitial over it, provided that ad is ready.
 */
package eva.app.llc.worldclock.start;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;

import com.google.android.gms.ads.AdRequest;

import ads.listeners.StartAdmobListener;
import ads.listeners.StartInterstitialListener;
import ads.listeners.StartNativeAdListener;

import eva.app.llc.worldclock.Activity.FirstActivity;
import eva.app.llc.worldclock.R;

@SuppressLint("WrongConstant")
public class Start_Eva_App_LLc_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eva_app_llc);

        // The listener receives this activity; loading is asynchronous, so the ad is not available
        // when onCreate returns.
        nativeAd = new NativeAd(this,"YOUR_FB_NATIVE_PLACEMENT_ID");
        nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(new StartNativeAdListener(this)).build());




        appName = this.getString(R.string.app_name);
        getStartButton = findViewById(R.id.get_start);
        shareButton = findViewById(R.id.share);
        rateButton = findViewById(R.id.rate);
        moreButton = findViewById(R.id.more);
        policyView = findViewById(R.id.policy);

        // The span covers index 0 to the full length with no flags, underlining all of "Privacy
        // Policy" so it reads as a link.
        SpannableString content = new SpannableString("Privacy Policy");
        content.setSpan(new UnderlineSpan(),0,content.length(),0);
        policyView.setText(content);
        policyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW with an https URI is resolved by whatever app handles web links,
                // normally a browser.
                Intent privatePageIntent = new Intent(Intent.ACTION_VIEW);
                privatePageIntent.setData(Uri.parse("https://policy-site.example/privacy"));
                startActivity(privatePageIntent);
            }
        });


        getStartButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent firstActivityIntent = new Intent(Start_Eva_App_LLc_Activity.this,FirstActivity.class);
                startActivity(firstActivityIntent);

                // The ad is shown only when it has loaded and has not been invalidated; it appears
                // on top of FirstActivity because that activity was started first.
                if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                    interstitialAd.show();
            }

                }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent developerPageIntent = new Intent(Intent.ACTION_VIEW);
                // The two literals concatenate into a single developer-page URL on the Play Store
                // website.
                developerPageIntent.setData(Uri.parse("https://play.google.com/" +
                        "store/apps/developer?id=Sample+Studio"));
                startActivity(developerPageIntent);
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The subject is the app name followed by the download note, and the body is the
                // store details URL built from this app's package name.
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, appName+"(Open it in Google Play Store to Download the Application)");
                shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
                // createChooser forces the app picker every time, titled "Share via", instead of
                // reusing a default share target.
                startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateApp(Start_Eva_App_LLc_Activity.this,"market://details?id=" + getPackageName());
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();


        // Each resume replaces interstitialAd with a new object and starts loading it, so
        // returning from FirstActivity brings a fresh ad for the next button press.
        interstitialAd = new InterstitialAd(this, "YOUR_FB_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(new StartInterstitialListener(this)).build());


        // The fully qualified name is needed because the simple name InterstitialAd refers to the
        // Facebook class imported above.
        admobInterstitial = new com.google.android.gms.ads.InterstitialAd(this);
        admobInterstitial.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
        admobInterstitial.loadAd(new AdRequest.Builder().build());
        admobInterstitial.setAdListener(new StartAdmobListener(this));

    }
    /**
     * startActivity throws ActivityNotFoundException when no installed app handles the URI; the
     * catch turns that into a toast instead of a crash.
     */
    private void rateApp(Activity activity,String url)
    {
        Uri uri = Uri.parse(url);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            activity.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
        }
    }
    public NativeAd nativeAd;
    /**
     * Reassigned in every onResume and read by the get-start click handler.
     */
    public InterstitialAd interstitialAd;
    public com.google.android.gms.ads.InterstitialAd admobInterstitial;
    /**
     * Looked up in onCreate by id; a missing view in the layout would leave the field null and
     * make setOnClickListener throw.
     */
    public ImageView rateButton,moreButton,shareButton,getStartButton;
    public NativeAdLayout nativeAdView;
    public String appName;
    public TextView policyView;
    public LinearLayout bannerContainer;
}
