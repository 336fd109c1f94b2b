package com.example.betterwork;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.io.IOException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import stubs.ApiServer;

/** Test helper: the server replacement, screens opened as the app opens them, background work. */
public final class Screens {

	private static PausedExecutorService tasks;

	/** A fresh server replacement for each test, with the app's requests pointed at it. */
	public static class Server extends ExternalResource {

		public ApiServer api;
		private final SSLSocketFactory jvmTrust = HttpsURLConnection.getDefaultSSLSocketFactory();

		@Override
		protected void before() throws IOException {
			api = new ApiServer(0, 0);
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(api.port()));
			System.setProperty("https.proxyHost", "127.0.0.1");
			System.setProperty("https.proxyPort", String.valueOf(api.tlsPort()));
			HttpsURLConnection.setDefaultSSLSocketFactory(ApiServer.tls().getSocketFactory());
			tasks = new PausedExecutorService();
			ShadowPausedAsyncTask.overrideExecutor(tasks);
		}

		@Override
		protected void after() {
			api.stop();
			HttpsURLConnection.setDefaultSSLSocketFactory(jvmTrust);
		}
	}

	/** Runs the AsyncTasks started so far, then what they posted to the main thread. */
	public static void runTasks() {
		tasks.runAll();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static <T extends Activity> T open(Class<T> screen, Intent intent) {
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/**
	 * The next screen that from started, waiting for a worker thread (JamKerja's) to start it.
	 */
	public static Intent next(Activity from, Class<? extends Activity> screen) {
		Intent intent = null;
		for (long end = System.currentTimeMillis() + 10000; intent == null
				&& System.currentTimeMillis() < end; Thread.yield()) {
			intent = shadowOf(from).getNextStartedActivity();
		}
		assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** Clicks the button and opens the screen it starts. */
	public static <T extends Activity> T click(Activity from, int button, Class<T> screen) {
		from.findViewById(button).performClick();
		return open(screen, next(from, screen));
	}

	public static String text(Activity screen, int view) {
		return ((TextView) screen.findViewById(view)).getText().toString();
	}

	public static void type(Activity screen, int view, String text) {
		((TextView) screen.findViewById(view)).setText(text);
	}
}
