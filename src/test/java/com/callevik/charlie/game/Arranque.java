/*
 * Opens the launcher screen, then every activity the opened screens start, and prints each
 * screen's name and whether it is already finishing. It checks nothing. The loop ends when
 * Robolectric has no started intent left.
 */
package com.callevik.charlie.game;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app here, with Robolectric as its Android host: the launcher activity first, then
 * each screen that it starts, the one on top first (README: mvn test -Dtest=Arranque).
 */
@RunWith(RobolectricTestRunner.class)
public class Arranque {

	@Test
	public void arrancar() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		do {
			// The intent names its target class only as a string, so the class is loaded by
			// reflection, and setup() runs create through to visible.
			Activity pantalla = Robolectric.buildActivity(
					Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
			System.out.println("Abierta: " + pantalla.getLocalClassName() + (pantalla.isFinishing() ? " (se cierra)" : ""));
		} while ((intent = shadowOf(app).getNextStartedActivity()) != null);
	}
}
