package com.app.baby.sounds;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SeriesTest {

	private Series launch() {
		Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.app.baby.sounds");
		assertEquals(Series.class.getName(), launcher.getComponent().getClassName());
		return Robolectric.buildActivity(Series.class, launcher).setup().get();
	}

	private static String[] rows(Series series) {
		TextView[] views = {series.cancion1, series.cancion2, series.cancion3, series.cancion4, series.cancion5};
		String[] texts = new String[5];
		for (int i = 0; i < 5; i++) {
			texts[i] = views[i].getText().toString();
		}
		return texts;
	}

	@Test
	public void launcherStartsSeriesOnPageOne() {
		Series series = launch();
		assertArrayEquals(new String[] {"Anger Crying", "Anger", "Babbling 1", "Babbling 2",
				"Baby Playing with Mummy"}, rows(series));
		assertEquals(R.drawable.logobebe, shadowOf(series.portada.getBackground()).getCreatedFromResId());
	}
}
