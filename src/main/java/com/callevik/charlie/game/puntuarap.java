/*
 * Acts as the rating prompt. On creation it immediately stores "saludos" = "si" in MainActivity's
 * preference file, which stops MainActivity and publicidad from reopening this screen on key
 * presses. Tapping the puntuarx table opens the store listing.
 */
package com.callevik.charlie.game;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.View;
import android.widget.TableLayout;

public class puntuarap extends ActionBarActivity {
	private static final String SALUDOS = "saludos";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.puntuarap);
		 SharedPreferences prefs = getSharedPreferences(
					MainActivity.class.getSimpleName(), Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(SALUDOS, "si");
			// commit() writes synchronously, so the flag is saved before the next key press reads
			// it.
			editor.commit();
			TableLayout puntuar =(TableLayout) findViewById(R.id.puntuarx);
			puntuar.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					{
						// The market: scheme needs a store app. When nothing handles it,
						// ActivityNotFoundException falls back to the http web listing.
						try {

							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("market://details?id=com.example.rateapp")));
						} catch (ActivityNotFoundException e) {

							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("http://play.google.com/store/apps/details?id=com.example.rateapp")));
						}
					
					
					}
				}
			});
	}

}
