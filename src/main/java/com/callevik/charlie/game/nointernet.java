/*
 * Shows an "INTERNET REQUIRED" error dialog over its layout. Pressing Ok restarts MainActivity,
 * which checks connectivity again.
 */
package com.callevik.charlie.game;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

public class nointernet extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.nointernetxm);
		internetNotificacion();
	}
	
	
	
	public void internetNotificacion()
	{
    
       final AlertDialog alertDialog = new AlertDialog.Builder(nointernet.this).create();
       alertDialog.setTitle("ERROR");
       alertDialog.setMessage("INTERNET REQUIRED");
       alertDialog.setButton("Ok", new DialogInterface.OnClickListener() {
             public void onClick(DialogInterface dialog, int which) {
           	  alertaSi();

             }
       });

    alertDialog.show(); 
	}
	
	
	/**
	 * finish() removes this screen, so repeated failed retries do not stack copies of it.
	 */
	public void alertaSi()
	{
		Intent i = new Intent(this, MainActivity.class);
		 startActivity(i);
		 finish();
	}
}
