/*
 * Runs each screen of the app under Robolectric and checks what it starts, shows, plays or stores.
 * The checks cover the launcher's network check, the promo's buttons and keys, the rating screen's
 * store link, the joke screen's bounce and interstitial, the timed scare with its sound, and
 * sharing a video link. All tests read one queue of started intents through siguiente(), newest
 * first. The screens share the preferences file "MainActivity", whose "saludos" flag connects the
 * rating screen to the key prompts.
 */
package com.callevik.charlie.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class JuegoTest {
	/**
	 * The application Robolectric built for this test: its shadow keeps the started intents, and
	 * its preferences are what the screens read and write.
	 */
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Takes the newest started intent off the queue and gives its target class, or null once the
	 * queue is empty, so two calls in a row read the two latest starts.
	 */
	private String siguiente() {
		Intent i = shadowOf(app).getNextStartedActivity();
		return i == null ? null : i.getComponent().getClassName();
	}

	/**
	 * Sends only a key press, never the release, and gives true when some handler consumed it.
	 */
	private static boolean tecla(Activity a, int keyCode) {
		return a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
	}

	@Test
	public void lanzadorConRedAbreServertestYPublicidadEncima() {
		// The test sets no network state, so this is the launcher's path with Robolectric's
		// default active network.
		MainActivity main = Robolectric.buildActivity(MainActivity.class,
				app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup().get();
		// The latest started comes first: publicidad, on top of servertest.
		assertEquals(publicidad.class.getName(), siguiente());
		assertEquals(servertest.class.getName(), siguiente());
		// Starting both screens goes with finishing the launcher itself.
		assertTrue(main.isFinishing());
	}

	@Test
	public void sinRedActivaAbreNointernetYOkReintenta() {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A network that is there but disconnected counts as none, like no network at all.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
		// This first launcher sees the disconnected network; its started intent is one of the two
		// read below.
		Robolectric.buildActivity(MainActivity.class).setup();
		shadowOf(cm).setActiveNetworkInfo(null);
		// With no active network at all, the launcher also finishes.
		assertTrue(Robolectric.buildActivity(MainActivity.class).setup().get().isFinishing());
		assertEquals(nointernet.class.getName(), siguiente());
		// Both launchers queued a nointernet start, so a disconnected network and a missing one
		// end up on the same screen.
		assertEquals(nointernet.class.getName(), siguiente());

		// The warning screen shows its dialog when it is created, so the latest alert dialog is
		// the one it built.
		nointernet aviso = Robolectric.buildActivity(nointernet.class).setup().get();
		AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("ERROR", shadowOf(dialogo).getTitle());
		assertEquals("INTERNET REQUIRED", shadowOf(dialogo).getMessage());
		dialogo.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// AlertDialog runs button listeners through a Handler message, so the main looper is idled
		// before the result is read.
		shadowOf(Looper.getMainLooper()).idle();
		// OK retries by starting the launcher again and closing the warning.
		assertEquals(MainActivity.class.getName(), siguiente());
		assertTrue(aviso.isFinishing());
	}

	@Test
	public void publicidadCierraAbreVideoYAtras() {
		publicidad promo = Robolectric.buildActivity(publicidad.class).setup().get();
		// Activity checks are off by default, so the VIEW intent is queued even though no
		// installed app could take it.
		promo.findViewById(R.id.imageButton1).performClick();
		Intent video = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, video.getAction());
		assertEquals("http://videos.example/2015/09/video-mira-lo-que-pasa-cuando-dejan_5.html",
				video.getDataString());
		// textView2 closes the promo.
		promo.findViewById(R.id.textView2).performClick();
		assertTrue(promo.isFinishing());

		// A fresh promo is built because the first is already finishing; the Back press alone,
		// with no release, finishes this one.
		promo = Robolectric.buildActivity(publicidad.class).setup().get();
		tecla(promo, KeyEvent.KEYCODE_BACK);
		assertTrue(promo.isFinishing());
	}

	@Test
	public void teclasAbrenPuntuarapHastaQueSaludosEsSi() {
		publicidad promo = Robolectric.buildActivity(publicidad.class).setup().get();
		// A launcher is built too, so its key handling can be checked; what it started while
		// opening is cleared, leaving the queue to hold only what the keys start.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		shadowOf(app).clearNextStartedActivities();
		// D-pad center never reaches the views: a press and release click nothing.
		assertTrue(tecla(promo, KeyEvent.KEYCODE_DPAD_CENTER));
		assertTrue(promo.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER)));
		assertNull(siguiente());
		assertFalse(promo.isFinishing());
		// While "saludos" is unset, key A opens the rating screen from the promo and from the
		// launcher alike.
		tecla(promo, KeyEvent.KEYCODE_A);
		assertEquals(puntuarap.class.getName(), siguiente());
		tecla(main, KeyEvent.KEYCODE_A);
		assertEquals(puntuarap.class.getName(), siguiente());

		// commit() writes at once, so the next presses already see "si", and neither screen starts
		// anything.
		app.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).edit().putString("saludos", "si").commit();
		tecla(promo, KeyEvent.KEYCODE_A);
		tecla(main, KeyEvent.KEYCODE_A);
		assertNull(siguiente());
	}

	@Test
	public void puntuarapGuardaSaludosYAbreLaTienda() {
		puntuarap puntuar = Robolectric.buildActivity(puntuarap.class).setup().get();
		// Just opening the rating screen stores "si", the value that silences the key prompts in
		// the test above.
		assertEquals("si", app.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).getString("saludos", ""));
		puntuar.findViewById(R.id.puntuarx).performClick();
		// The first click starts the market-scheme link; with activity checks off it is queued
		// although nothing handles it.
		assertEquals("market://details?id=com.example.rateapp", shadowOf(app).getNextStartedActivity().getDataString());

		// No app takes market://: the same page opens over http.
		String web = "http://play.google.com/store/apps/details?id=com.example.rateapp";
		ResolveInfo navegador = new ResolveInfo();
		navegador.activityInfo = new ActivityInfo();
		navegador.activityInfo.packageName = "navegador";
		navegador.activityInfo.name = "navegador.Web";
		// Registers a fake browser for exactly the http intent, then turns checks on, so starting
		// the unresolved market intent throws ActivityNotFoundException and the screen starts the
		// http page instead.
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(web)), navegador);
		shadowOf(app).checkActivities(true);
		puntuar.findViewById(R.id.puntuarx).performClick();
		assertEquals(web, shadowOf(app).getNextStartedActivity().getDataString());
	}

	@Test
	public void servertestReboteAbreNotserverYTragaMenu() {
		// Only create() runs first, so the animation put on tableRow3 can be read before the rest
		// of the lifecycle.
		ActivityController<servertest> pantalla = Robolectric.buildActivity(servertest.class).create();
		servertest broma = pantalla.get();
		Animation rebote = broma.findViewById(R.id.tableRow3).getAnimation();
		assertNotNull(rebote);
		pantalla.start().postCreate(null).resume().visible();
		// Running the rest of the lifecycle ends the bounce that started at creation.
		assertTrue(rebote.hasEnded());
		broma.findViewById(R.id.imageView1).performClick();
		assertEquals(notserver.class.getName(), siguiente());
		// onKeyDown giving true shows that the screen consumes the menu key itself.
		assertTrue(broma.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU)));
	}

	@Test
	public void servertestMuestraElInterstitialCuandoCarga() {
		Robolectric.buildActivity(servertest.class).setup();
		// The stub posts its load to the main looper; idling runs it, the screen's onAdLoaded
		// shows the ad, and the stub draws it as a dialog.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void notserverSubeVolumenYAsustaALos9Segundos() throws Exception {
		final List<ShadowMediaPlayer> sonidos = new ArrayList<>();
		// Keeps the shadow of every MediaPlayer the app creates, in order of creation.
		ShadowMediaPlayer.setCreateListener(new ShadowMediaPlayer.CreateListener() {
			public void onCreate(MediaPlayer player, ShadowMediaPlayer shadow) {
				sonidos.add(shadow);
			}
		});
		// Every sound reports 800 ms, which sets when completion fires further down.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(800, 0));
		// A screen left before the 9 s neither plays nor touches its views.
		Robolectric.buildActivity(notserver.class).setup().pause().stop().destroy();
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		// The volume starts at 1, so the raise to the maximum on creation can be seen.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
		notserver susto = Robolectric.buildActivity(notserver.class).setup().get();
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		View fila = susto.findViewById(R.id.tableRow3);
		assertEquals(View.INVISIBLE, fila.getVisibility());

		// The timer thread posts its message after 9 real seconds; only that message is run, so
		// the animation it starts is still on the row.
		for (int i = 0; i < 120 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
			Thread.sleep(100);
		}
		shadowOf(Looper.getMainLooper()).runOneTask();
		assertEquals(View.VISIBLE, fila.getVisibility());
		assertNotNull(fila.getAnimation());
		// The first and only player holds the asustar sound and is playing.
		assertEquals(R.raw.asustar, sonidos.get(0).getSourceResId());
		assertEquals(ShadowMediaPlayer.State.STARTED, sonidos.get(0).getState());
		// The player is released once the sound ends.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
		assertEquals(ShadowMediaPlayer.State.END, sonidos.get(0).getState());
		assertEquals(1, sonidos.size());
	}

	@Test
	public void sharelinkComparteElVideo() {
		// Of the path segments, the second gives the video id and the third the subject; the
		// first, "any", appears in neither output.
		Intent abrir = new Intent(Intent.ACTION_VIEW, Uri.parse("http://otra.app/any/VIDEO_ID/Un titulo"));
		sharelink compartir = Robolectric.buildActivity(sharelink.class, abrir).setup().get();
		// The send intent reaches the system wrapped in a chooser.
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Compartir", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
		Intent enviar = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, enviar.getAction());
		assertEquals("text/plain", enviar.getType());
		assertEquals("Un titulo", enviar.getStringExtra(Intent.EXTRA_SUBJECT));
		// The shared text is a watch link built from the id alone.
		assertEquals("https://www.youtube.com/watch?v=VIDEO_ID", enviar.getStringExtra(Intent.EXTRA_TEXT));
		// The screen finishes right after handing off the share.
		assertTrue(compartir.isFinishing());
	}
}
