/*
 * Shows a promotional screen. Tapping textView2 closes it, and tapping imageButton1 opens a fixed
 * video page through whichever app handles ACTION_VIEW for that URL. Each key down first launches
 * puntuarap unless "saludos" is "si". Back then either steps back in webView1 or finishes the
 * screen.
 */
package com.callevik.charlie.game;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
@SuppressWarnings("deprecation")
public class publicidad extends ActionBarActivity {
	public static final String NUME_PAGE ="historial";
	private WebView webView1;
	private AdView adView;
    private InterstitialAd interstitial;
	private static final String PROPERTY_EXPIRATION_TIME =
            "onServerExpirationTimeMs";

	public static final long EXPIRATION_TIME_MS = 3400 * 1000;
	private static final String SALUDOS = "saludos";
	private ProgressBar progressBar;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.publionandro);
		TextView salirbut =(TextView) findViewById(R.id.textView2);
		ImageView openurl =(ImageView) findViewById(R.id.imageButton1);
		salirbut.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		openurl.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				{
					// Sent as an implicit intent, so the system picks the browser or other handler
					// for this URL.
					String url ="http://videos.example/2015/09/video-mira-lo-que-pasa-cuando-dejan_5.html";
					Intent i = new Intent(Intent.ACTION_VIEW);
			        i.setData(Uri.parse(url));
			        startActivity(i);
				}
			}
		});
		 
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		switch (event.getKeyCode()) {
		// Consumes the centre D-pad key so it cannot trigger the image or text click handlers.
		case KeyEvent.KEYCODE_DPAD_CENTER:
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		{
			// Reads MainActivity's preference file rather than one named after this class, so it
			// sees the flag that puntuarap sets.
			SharedPreferences prefs = getSharedPreferences(
					MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);

			String saludos = prefs.getString(SALUDOS, "");
			
			if (saludos.equals("si")) {

			}
			else
			{
				// This runs before the Back check, so one Back press can both open puntuarap and
				// finish this screen.
				Intent i = new Intent(this, puntuarap.class);
				startActivity(i);
			}
			
			
		}
		// Only ACTION_DOWN is examined. webView1 is never assigned in this class, so Back always
		// reaches finish(). Returning true stops the default Back handling from running as well.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				if(webView1 != null && webView1.canGoBack()){
					webView1.goBack();
					}
					else{
					finish();
					}
				return true;
				
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		CrearMenu(menu);
		return true;
	}

	
	private void CrearMenu(Menu menu) {
	}
	
	
	
	/**
	 * The public signature taking a View lets a layout bind it as an android:onClick handler.
	 */
	public void finalizar(View view)
	{
		finish();
	}
	
	public boolean existeConexionInternet() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();

		if (netInfo != null && netInfo.isConnectedOrConnecting()) {

			return true;

		}
		return false;
	}
	
	
}
