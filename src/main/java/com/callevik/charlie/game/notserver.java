/*
 * Plays a delayed scare. On creation it raises the music stream to its maximum volume and
 * schedules a one-shot timer. Nine seconds later the timer posts message 0 to a main-thread
 * handler, which plays the asustar sound and reveals tableRow3 with the rebote bounce animation.
 * The timer thread only sends a message because views must be touched on the main thread.
 */
package com.callevik.charlie.game;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBarActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TableRow;

import java.util.Timer;
import java.util.TimerTask;

public class notserver extends ActionBarActivity {
	Timer timer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notserver);
		timer = new Timer();
		// The 9000 ms delay counts on the Timer's own background thread.
		timer.schedule(new ScheduledTaskWithHandeler(), 9000);
		AudioManager audio = (AudioManager)getSystemService(Context.AUDIO_SERVICE);
		// Flag 0 changes the volume without showing the system volume panel.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
	
	}
	
	@Override
	protected void onDestroy() {
		// A screen left before the 9 s neither plays the sound nor touches its views.
		timer.cancel();
		handler.removeMessages(0);
		super.onDestroy();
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
	
	public void sonidoOn()
	{
		 // Each call creates its own player and releases it once playback completes, so repeated
		 // calls don't keep finished players alive.
		 MediaPlayer mp = MediaPlayer.create(this, R.raw.asustar);
		 mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			 public void onCompletion(MediaPlayer player) {
				 player.release();
			 }
		 });
         mp.start();
	}
	class ScheduledTaskWithHandeler extends TimerTask {
		   public void run() {
		    handler.sendEmptyMessage(0);
		   }
		  }
	/**
	 * Built with the no-argument constructor while the activity is being created, so it is bound
	 * to the main thread's looper and handleMessage may touch views.
	 */
	final Handler handler = new Handler() {
		  @Override
		  public void handleMessage(Message msg) {
		   // Runs once when the timer fires: play the sound and reveal the hidden row
			  sonidoOn();
			  TableRow rowimg = (TableRow) findViewById(R.id.tableRow3);
				rowimg.setVisibility(View.VISIBLE);
				Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.rebote);
				rowimg.startAnimation(animation);
		    
		  };	  
		  
		 };
}
