/*
 * Turns an incoming link into a share sheet. It takes path segment 1 as a YouTube video id and
 * segment 2 as the title, offers a watch URL through ACTION_SEND, and then closes.
 */
package com.callevik.charlie.game;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import java.util.List;

public class sharelink extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sharelink);
		
		final Uri data = getIntent().getData();
	    final List<String> params = data.getPathSegments();
	    // For the path /v/abc123/Title, the segments are [v, abc123, Title], giving id abc123 and
	    // subject Title. Missing data or fewer than three segments throws.
	    final String idvideo = params.get(1);
	    final String titleShare = params.get(2);
	  
   
	    final String linkShare = "https://www.youtube.com/watch?v="+idvideo;
	
	    Intent intent = new Intent(Intent.ACTION_SEND);
	    intent.setType("text/plain");
	    intent.putExtra(Intent.EXTRA_SUBJECT, titleShare);
	    intent.putExtra(Intent.EXTRA_TEXT, linkShare);
	    // The chooser, titled "Compartir", makes the user pick an app each time instead of using a
	    // default.
	    startActivity(Intent.createChooser(intent, "Compartir"));
	    finish();
	}
}
