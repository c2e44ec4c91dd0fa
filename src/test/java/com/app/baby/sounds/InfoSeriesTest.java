/*
 * Checks that the application object is an InfoSeries and that llenarSeries() builds the fixed
 * list of 48 baby sounds in a set order, each with a title, a raw audio resource and a drawable.
 */
package com.app.baby.sounds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class InfoSeriesTest {

	@Test
	public void applicationFillsTheFixedCatalogue() {
		// Robolectric builds the application class that the manifest names, so this assertion
		// checks that InfoSeries is that class.
		assertTrue(RuntimeEnvironment.getApplication() instanceof InfoSeries);
		ArrayList<InfoSeries.CancionSerieInfo> canciones =
				((InfoSeries) RuntimeEnvironment.getApplication()).llenarSeries();

		// Indexes 0, 28 and 47 are spot checks on the first entry, one in the middle and the last
		// of the 48.
		assertEquals(48, canciones.size());
		assertEquals("Anger Crying", canciones.get(0).nombreSerie);
		assertEquals(R.raw.anger_crying, canciones.get(0).audioSerie);
		assertEquals("Fart", canciones.get(28).nombreSerie);
		assertEquals(R.drawable.bebe8, canciones.get(28).imagenSerie);
		assertEquals("Scream of joy", canciones.get(47).nombreSerie);
		assertEquals(R.raw.scream_of_joy, canciones.get(47).audioSerie);
		// Collecting the audio ids in a set removes duplicates, so a size of 48 means no two
		// entries share a sound.
		Set<Integer> sounds = new HashSet<Integer>();
		for (InfoSeries.CancionSerieInfo cancion : canciones) {
			sounds.add(cancion.audioSerie);
		}
		assertEquals(48, sounds.size());
	}
}
