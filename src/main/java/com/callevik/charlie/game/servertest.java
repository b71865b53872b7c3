/*
 * Entry screen left underneath publicidad. It bounces tableRow3 with the rebote animation and
 * opens notserver when imageView1 is tapped. It also requests an interstitial ad, which is shown
 * as soon as the onAdLoaded callback fires.
 */
package com.callevik.charlie.game;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TableRow;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class servertest extends ActionBarActivity {

	 private InterstitialAd interstitial;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before setContentView, or Android throws when the content
		// already exists.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.servertest);
	 final TableRow rowimg = (TableRow) findViewById(R.id.tableRow3);
	 ImageView butonenter =  (ImageView)findViewById(R.id.imageView1);
     Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rebote);
		rowimg.startAnimation(animation);
		
		butonenter.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(servertest.this, notserver.class);
				startActivity(i);
				
			}
		});
		 interstitial = new InterstitialAd(this);

         // Insert the Ad Unit ID
         interstitial.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

         AdRequest adRequest = new AdRequest.Builder().build();

         // Load ads into Interstitial Ads
         interstitial.loadAd(adRequest);

         // Loading is asynchronous, so the flow is loadAd, then onAdLoaded, then
         // displayInterstitial.
         interstitial.setAdListener(new AdListener() {
              public void onAdLoaded() {
                    displayInterstitial();
                         }
              });
		
	}
	
	  /**
	   * The isLoaded guard skips show() when no ad is ready, for example if this is called before
	   * loading finishes.
	   */
	  public void displayInterstitial() {
          if (interstitial.isLoaded()) {
                interstitial.show();
          }
    }
	
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Consuming the Menu key keeps the default options menu from opening.
		case KeyEvent.KEYCODE_MENU:
			return true;

		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}
}
