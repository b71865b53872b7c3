/*
 * Routes the app by network state. When a network is active or connecting, it starts servertest
 * and then publicidad, and closes itself. Otherwise it opens nointernet and closes. Its key
 * handling opens the puntuarap screen on each key press until the "saludos" preference holds "si",
 * a value that puntuarap itself writes.
 */
package com.callevik.charlie.game;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

@TargetApi(Build.VERSION_CODES.HONEYCOMB)
@SuppressWarnings("deprecation")
public class MainActivity extends ActionBarActivity {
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
		setContentView(R.layout.activity_main);

		// Both screens are started before finish(), so publicidad sits above servertest in the
		// back stack, and leaving publicidad lands on servertest.
		if (existeConexionInternet()) {
			Intent intentServertest = new Intent(this, servertest.class);
			startActivity(intentServertest);
					Intent intentPublicidad = new Intent(this, publicidad.class);
					startActivity(intentPublicidad);
					finish();
				
		} else {
			Intent intentNointernet = new Intent(this, nointernet.class);
			startActivity(intentNointernet);
			 finish();
		}
	}
	

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Returning true consumes the centre D-pad key, so it never reaches focused views or
		// onKeyDown.
		switch (event.getKeyCode()) {
		case KeyEvent.KEYCODE_DPAD_CENTER:
			return true;
		}
		return super.dispatchKeyEvent(event);
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		{
			// The preference file is named by this class's simple name, "MainActivity". puntuarap
			// writes the same file and publicidad reads it.
			SharedPreferences prefs = getSharedPreferences(
					MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);

			// A missing key gives "", so every key down launches puntuarap until puntuarap has
			// stored "si".
			String saludos = prefs.getString(SALUDOS, "");
			
			if (saludos.equals("si")) {

			}
			else
			{
				Intent i = new Intent(this, puntuarap.class);
				startActivity(i);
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
	
	
	
	public void finalizar(View view)
	{
		finish();
	}
	
	/**
	 * A null active network (none present) gives false, and so does a network that is neither
	 * connected nor connecting.
	 */
	public boolean existeConexionInternet() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();

		if (netInfo != null && netInfo.isConnectedOrConnecting()) {

			return true;

		}
		return false;
	}
	
	
}
