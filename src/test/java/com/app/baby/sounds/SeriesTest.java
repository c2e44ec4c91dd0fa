/*
 * Drives the launcher activity Series under Robolectric and checks, through its package-visible
 * fields and Robolectric shadows, the paged list of five song rows, sound playback, the rate-us
 * dialog, ad logging, the long-press context menu and the back key. Every test starts with
 * launch(), which builds the activity from the package's launch intent and then drains the main
 * looper, so that posted work such as the ad stub's onReceiveAd has run before anything is
 * asserted. The helpers read state back: rows() gives the visible row texts, cover() gives the
 * portada drawable, and adLogs() counts lines logged by the ads stub.
 */
package com.app.baby.sounds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class SeriesTest {

	/**
	 * The first five catalogue titles in order, expected right after launch and again after paging
	 * forward past the last page.
	 */
	private static final String[] PAGE_ONE = {"Anger Crying", "Anger", "Babbling 1", "Babbling 2",
			"Baby Playing with Mummy"};

	@Before
	public void decoderKnowsEverySound() {
		// Robolectric's ShadowMediaPlayer rejects a data source that has no MediaInfo, so this
		// provider supplies an empty one for every source, letting any raw sound be prepared and
		// started.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo());
	}

	/**
	 * Fails early if the launch intent does not point at Series; setup() then takes the activity
	 * through create, start and resume.
	 */
	private Series launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.app.baby.sounds");
		assertEquals(Series.class.getName(), launcher.getComponent().getClassName());
		Series series = Robolectric.buildActivity(Series.class, launcher).setup().get();
		idle();
		return series;
	}

	/**
	 * Runs everything queued on the main looper, such as dialog clicks and the callback the ad
	 * stub posts.
	 */
	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * A hidden row gives null, so a short last page shows up as trailing nulls.
	 */
	private static String[] rows(Series series) {
		TextView[] views = {series.cancion1, series.cancion2, series.cancion3, series.cancion4, series.cancion5};
		String[] texts = new String[5];
		for (int i = 0; i < 5; i++) {
			texts[i] = views[i].getVisibility() == View.VISIBLE ? views[i].getText().toString() : null;
		}
		return texts;
	}

	private static int cover(Series series) {
		// Gives the id of the drawable resource the portada background was created from.
		return shadowOf(series.portada.getBackground()).getCreatedFromResId();
	}

	private static void press(View view, int times) {
		for (int i = 0; i < times; i++) {
			view.performClick();
		}
	}

	/** Long-presses the row and picks the context menu's entry at position; returns the menu. */
	private static AlertDialog contextMenu(TextView row, int position) {
		// performLongClick returns true only when a long-click handler consumed the press.
		assertTrue(row.performLongClick());
		AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
		// Picks the entry at that list position, then idles so its handler has run before the
		// caller asserts.
		shadowOf(menu.getListView()).performItemClick(position);
		idle();
		return menu;
	}

	/**
	 * The path where the tests expect a sound to be copied: FartSounds/<title>.mp3 on external
	 * storage.
	 */
	private static File copied(String title) {
		return new File(Environment.getExternalStorageDirectory(), "FartSounds/" + title + ".mp3");
	}

	/**
	 * The bytes of a raw resource, used to compare against a copied file byte for byte.
	 */
	private static byte[] raw(int id) throws Exception {
		try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(id)) {
			return in.readAllBytes();
		}
	}

	private static long adLogs(String what) {
		// The prefix "requests" matches the lines logged by loadAd and "shows" those logged by
		// show().
		return ShadowLog.getLogsForTag("InterstitialAd").stream().filter(l -> l.msg.startsWith(what)).count();
	}

	@Test
	public void launcherStartsSeriesOnPageOne() {
		Series series = launch();
		assertArrayEquals(PAGE_ONE, rows(series));
		assertEquals(R.drawable.logobebe, cover(series));
	}

	@Test
	public void tapPlaysSwitchesAndStopsSounds() {
		Series series = launch();
		// Tapping a row shows that song's picture as the cover and starts a player on its raw
		// sound.
		series.cancion1.performClick();
		MediaPlayer first = series.reprod;
		assertEquals(R.drawable.bebe1, cover(series));
		assertEquals(R.raw.anger_crying, shadowOf(first).getSourceResId());
		assertEquals(State.STARTED, shadowOf(first).getState());

		series.cancion2.performClick();
		MediaPlayer second = series.reprod;
		// END is the shadow state after release(), so switching to another row releases the
		// previous player, not just stops it.
		assertEquals(State.END, shadowOf(first).getState());
		assertEquals(R.drawable.bebe2, cover(series));
		assertEquals(R.raw.anger, shadowOf(second).getSourceResId());
		assertEquals(State.STARTED, shadowOf(second).getState());

		// Tapping the row that is already playing releases its player and resets audio to -1.
		series.cancion2.performClick();
		assertEquals(State.END, shadowOf(second).getState());
		assertEquals(-1, series.audio);
	}

	@Test
	public void arrowsPageThroughTenPagesAndWrap() {
		Series series = launch();
		String[] lastPage = {"Raspberry 3", "Scream", "Scream of joy", null, null};
		// 48 songs at five per page give 10 pages: nine full pages and a last one holding songs 46
		// to 48, with rows 4 and 5 hidden.
		press(series.flechader, 9);
		assertArrayEquals(lastPage, rows(series));

		// A press forward from the last page wraps to page one.
		press(series.flechader, 1);
		assertArrayEquals(PAGE_ONE, rows(series));

		// A press back from page one wraps to the last page.
		press(series.flechaizq, 1);
		assertArrayEquals(lastPage, rows(series));

		press(series.flechaizq, 1);
		assertArrayEquals(new String[] {"Newborn first cries", "Newborn Forcing", "Playing with plastic tips",
				"Raspberry 1", "Raspberry 2"}, rows(series));

		// A count that leaves four songs on the last page shows all four.
		series.canciones.add(series.canciones.get(0));
		// The count is set by hand to match the added entry. With 49 = 9 × 5 + 4 songs there are
		// still 10 pages, and the press forward from page 9 reaches a last page with four rows.
		series.numeroCanciones = 49;
		press(series.flechader, 1);
		assertArrayEquals(new String[] {"Raspberry 3", "Scream", "Scream of joy", "Anger Crying", null},
				rows(series));
	}

	@Test
	public void rateDialogPositiveStoresRatedAndOpensMarket() {
		launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("PLEASE RATE US APP", shadowOf(dialog).getTitle().toString());
		// The rate dialog appears at launch and cannot be dismissed with back.
		assertFalse(shadowOf(dialog).isCancelable());

		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// The positive button stores primeraVezDialogoVotar as false; it then opens the app's
		// store page.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.getBoolean("primeraVezDialogoVotar", true));
		Intent market = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals(Uri.parse("market://details?id=com.app.baby.sounds"), market.getData());

		launch();
		// The second launch shows no new dialog, so the latest dialog is still the first one.
		assertSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	@Config(qualifiers = "es")
	public void rateDialogNegativeOnlyClosesItSoTheNextStartAsksAgain() {
		launch();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("POR FAVOR VOTA LA APLICACION", shadowOf(dialog).getTitle().toString());

		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
		// The negative button only closes the dialog and writes no preference, so the next launch
		// shows a new dialog.
		assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
				.contains("primeraVezDialogoVotar"));

		launch();
		assertNotSame(dialog, ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void adsAtStartAndEveryFifthArrowPress() {
		Series series = launch();
		// One Tapjoy connect and one interstitial are requested per launch; the show follows once
		// launch's idle runs the stub's posted onReceiveAd.
		assertEquals(1, ShadowLog.getLogsForTag("TapjoyConnect").size());
		assertEquals(1, adLogs("requests"));
		assertEquals(1, adLogs("shows"));

		// Four arrow presses in either direction request no ad.
		press(series.flechader, 3);
		press(series.flechaizq, 1);
		idle();
		assertEquals(1, adLogs("requests"));

		// The fifth press, counting both arrows together, requests another ad; idle then runs the
		// posted callback so that it is shown.
		press(series.flechaizq, 1);
		idle();
		assertEquals(2, adLogs("requests"));
		assertEquals(2, adLogs("shows"));
	}

	@Test
	public void setAsRingtoneFromContextMenu() throws Exception {
		Series series = launch();
		// Row 3 holds "Babbling 1" on page one; entry 0 of its menu sets the sound as ringtone.
		AlertDialog menu = contextMenu(series.cancion3, 0);
		assertEquals("Babbling 1", shadowOf(menu).getTitle().toString());
		assertEquals("Set as ringtone", menu.getListView().getAdapter().getItem(0).toString());
		assertEquals("Share", menu.getListView().getAdapter().getItem(1).toString());

		File file = copied("Babbling 1");
		assertArrayEquals(raw(R.raw.babbling_1), Files.readAllBytes(file.toPath()));
		// The first content-resolver insert is the MediaStore row for the copied file, flagged as
		// a ringtone.
		ContentValues row = shadowOf(series.getBaseContext().getContentResolver()).getInsertStatements()
				.get(0).getContentValues();
		assertEquals(file.getAbsolutePath(), row.getAsString(MediaStore.MediaColumns.DATA));
		assertEquals("Babbling 1", row.getAsString(MediaStore.MediaColumns.TITLE));
		assertEquals("audio/mpeg", row.getAsString(MediaStore.MediaColumns.MIME_TYPE));
		assertTrue(row.getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
		assertEquals("Babbling 1 Assigned as ringtone", ShadowToast.getTextOfLatestToast());

		// A copy that cannot be written is reported, not assigned.
		assertTrue(copied("Babbling 2").mkdirs());
		contextMenu(series.cancion4, 0);
		assertEquals("There is an error", ShadowToast.getTextOfLatestToast());
		// The failed copy adds no second MediaStore insert.
		assertEquals(1, shadowOf(series.getBaseContext().getContentResolver()).getInsertStatements().size());
	}

	@Test
	public void shareFromContextMenu() throws Exception {
		Series series = launch();
		// Entry 1 of the menu is Share; it copies the sound the same way as setting a ringtone.
		contextMenu(series.cancion2, 1);

		File file = copied("Anger");
		assertArrayEquals(raw(R.raw.anger), Files.readAllBytes(file.toPath()));
		// The chooser wraps an ACTION_SEND intent that carries the copied file's Uri as its
		// stream.
		Intent chooser = shadowOf(series).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Compartir canción", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("audio/mpeg", send.getType());
		assertEquals(Uri.fromFile(file), send.getParcelableExtra(Intent.EXTRA_STREAM));
		assertEquals("Anger sharing", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void optionsMenuShowsSettingsAndBackStopsSoundAndCloses() {
		Series series = launch();
		// The PopupMenu only provides an empty Menu for the activity to inflate its options into.
		Menu menu = new PopupMenu(series, series.portada).getMenu();
		assertTrue(series.onCreateOptionsMenu(menu));
		assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle().toString());

		series.cancion1.performClick();
		// A back press is a key-down followed by a key-up. It must stop the playing sound without
		// releasing the player and then finish the activity.
		series.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		series.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(State.STOPPED, shadowOf(series.reprod).getState());
		assertTrue(series.isFinishing());
	}
}
