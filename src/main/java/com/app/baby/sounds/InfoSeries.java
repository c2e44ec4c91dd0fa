/*
 * Builds the app's catalogue of baby sounds as an ordered list of entries. Each entry pairs a
 * display name with a drawable resource id and a raw audio resource id. llenarSeries creates a new
 * list, fills it with 48 entries in a fixed order, stores it in canciones and returns it. The
 * field cancion is only scratch space for the entry being filled, so it points at the last entry
 * once the method returns.
 */
package com.app.baby.sounds;

import android.app.Application;

import java.util.ArrayList;

/**
 * The catalogue lives on the Application subclass, which Android creates once per process. Any
 * component that reaches this object can call llenarSeries.
 */
public class InfoSeries extends Application {
	/**
	 * A non-static inner class, so every entry holds a reference to its enclosing InfoSeries.
	 * Entries can only be created from an instance, as llenarSeries does.
	 */
	public class CancionSerieInfo{
		public String nombreSerie;
		/**
		 * Holds an R.drawable id, not an image; it must be resolved through the app's resources to
		 * display anything.
		 */
		public int imagenSerie;
		/**
		 * Holds an R.raw id, which a player must open from the app's resources to play the sound.
		 */
		public int audioSerie;
	}
	
	/**
	 * Reassigned before each add, so each list element is a distinct object even though this one
	 * field is reused.
	 */
	CancionSerieInfo cancion;
	/**
	 * Stays null until llenarSeries runs, so code reading this field directly must call the method
	 * first or check for null.
	 */
	ArrayList<CancionSerieInfo> canciones = null;
	
	/**
	 * Each call rebuilds the whole catalogue from scratch rather than reusing an earlier result.
	 * The returned list is the same object stored in canciones, so changes a caller makes to it
	 * also show up through the field.
	 */
	public ArrayList<CancionSerieInfo> llenarSeries(){
		// Replaces any earlier list. A caller that kept the previous list still holds it, but that
		// list is no longer the one stored here.
		canciones = new ArrayList<CancionSerieInfo>();
		
		// List position follows the order of these blocks, so this entry is index 0. Reordering or
		// inserting blocks shifts the index of every entry after it.
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Anger Crying";
		cancion.imagenSerie = R.drawable.bebe1;
		cancion.audioSerie = R.raw.anger_crying;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Anger";
		cancion.imagenSerie = R.drawable.bebe2;
		cancion.audioSerie = R.raw.anger;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Babbling 1";
		cancion.imagenSerie = R.drawable.bebe3;
		cancion.audioSerie = R.raw.babbling_1;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Babbling 2";
		cancion.imagenSerie = R.drawable.bebe4;
		cancion.audioSerie = R.raw.babbling_2;
		canciones.add(cancion);
		
		// This entry (index 4) and the next one (index 5) both use bebe5, so an image does not
		// identify a single sound.
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Baby Playing with Mummy";
		cancion.imagenSerie = R.drawable.bebe5;
		cancion.audioSerie = R.raw.baby_playing_with_mummy;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Babbling 3";
		cancion.imagenSerie = R.drawable.bebe5;
		cancion.audioSerie = R.raw.babbling_3;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Babbling 4";
		cancion.imagenSerie = R.drawable.bebe6;
		cancion.audioSerie = R.raw.babbling_4;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Babbling 5";
		cancion.imagenSerie = R.drawable.bebe7;
		cancion.audioSerie = R.raw.babbling_5;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Baby Saying Mummy";
		cancion.imagenSerie = R.drawable.bebe8;
		cancion.audioSerie = R.raw.baby_saying_mummy;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Babling 6";
		cancion.imagenSerie = R.drawable.bebe9;
		cancion.audioSerie = R.raw.babbling_6;
		canciones.add(cancion);
		
		// Index 10 uses bebe0. Images roughly rotate through the drawables, but the rotation is
		// broken in places, so a position cannot be computed from the image.
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Baby saying Papa";
		cancion.imagenSerie = R.drawable.bebe0;
		cancion.audioSerie = R.raw.baby_saying_papa;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Babbling 7";
		cancion.imagenSerie = R.drawable.bebe1;
		cancion.audioSerie = R.raw.babbling_7;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Babbling 8";
		cancion.imagenSerie = R.drawable.bebe2;
		cancion.audioSerie = R.raw.babbling_8;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Cough 1";
		cancion.imagenSerie = R.drawable.bebe3;
		cancion.audioSerie = R.raw.cough_1;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Cough 2";
		cancion.imagenSerie = R.drawable.bebe4;
		cancion.audioSerie = R.raw.cough_2;
		canciones.add(cancion);
		
		// Index 15. The display name is free text and need not match the raw resource name.
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Biberon";
		cancion.imagenSerie = R.drawable.bebe5;
		cancion.audioSerie = R.raw.biberon;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Crying 1";
		cancion.imagenSerie = R.drawable.bebe6;
		cancion.audioSerie = R.raw.crying_01;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Crying 2";
		cancion.imagenSerie = R.drawable.bebe7;
		cancion.audioSerie = R.raw.crying_02;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Babbling 9";
		cancion.imagenSerie = R.drawable.bebe8;
		cancion.audioSerie = R.raw.babbling_9;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Crying 3";
		cancion.imagenSerie = R.drawable.bebe9;
		cancion.audioSerie = R.raw.crying_03;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Crying 4";
		cancion.imagenSerie = R.drawable.bebe0;
		cancion.audioSerie = R.raw.crying_04;
		canciones.add(cancion);
		
		// Index 21 and the following entry (index 22) both use bebe2, another break in the image
		// rotation.
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Crying on class";
		cancion.imagenSerie = R.drawable.bebe2;
		cancion.audioSerie = R.raw.crying_on_class;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Evil Baby 1";
		cancion.imagenSerie = R.drawable.bebe2;
		cancion.audioSerie = R.raw.evil_baby_1;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Laughing 1";
		cancion.imagenSerie = R.drawable.bebe3;
		cancion.audioSerie = R.raw.laughing_01;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Laughing 2";
		cancion.imagenSerie = R.drawable.bebe4;
		cancion.audioSerie = R.raw.laughing_02;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Laughing 3";
		cancion.imagenSerie = R.drawable.bebe5;
		cancion.audioSerie = R.raw.laughing_03;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Laughing 4";
		cancion.imagenSerie = R.drawable.bebe6;
		cancion.audioSerie = R.raw.laughing_04;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Laughing 5";
		cancion.imagenSerie = R.drawable.bebe7;
		cancion.audioSerie = R.raw.laughing_05;
		canciones.add(cancion);
		
		// Index 28, worked out as one entry per six-line block starting from index 0 at the first
		// block.
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Fart";
		cancion.imagenSerie = R.drawable.bebe8;
		cancion.audioSerie = R.raw.fart;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Evil Baby 2";
		cancion.imagenSerie = R.drawable.bebe9;
		cancion.audioSerie = R.raw.evil_baby_2;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Laughing with Brother";
		cancion.imagenSerie = R.drawable.bebe0;
		cancion.audioSerie = R.raw.laughing_with_brother;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Laughing with Daddy";
		cancion.imagenSerie = R.drawable.bebe1;
		cancion.audioSerie = R.raw.laughing_with_daddy;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Laughing with Mummy and Daddy 1";
		cancion.imagenSerie = R.drawable.bebe2;
		cancion.audioSerie = R.raw.laughing_with_mummy_and_daddy_1;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Laughing with Mummy and Daddy 2";
		cancion.imagenSerie = R.drawable.bebe3;
		cancion.audioSerie = R.raw.laughing_with_mummy_and_daddy_2;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Little Cries";
		cancion.imagenSerie = R.drawable.bebe4;
		cancion.audioSerie = R.raw.little_cries;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Little Sounds 1";
		cancion.imagenSerie = R.drawable.bebe5;
		cancion.audioSerie = R.raw.little_sounds_1;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Little Sounds 2";
		cancion.imagenSerie = R.drawable.bebe6;
		cancion.audioSerie = R.raw.little_sounds_2;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Newborn Crying 1";
		cancion.imagenSerie = R.drawable.bebe7;
		cancion.audioSerie = R.raw.newborn_crying_1;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Newborn Crying 2";
		cancion.imagenSerie = R.drawable.bebe8;
		cancion.audioSerie = R.raw.newborn_crying_2;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Newborn Crying 3";
		cancion.imagenSerie = R.drawable.bebe9;
		cancion.audioSerie = R.raw.newborn_crying_3;
		canciones.add(cancion);
		
		// Index 40 wraps back to bebe0, the same image as indices 10 and 20.
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Newborn first cries";
		cancion.imagenSerie = R.drawable.bebe0;
		cancion.audioSerie = R.raw.newborn_first_cries;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Newborn Forcing";
		cancion.imagenSerie = R.drawable.bebe1;
		cancion.audioSerie = R.raw.newborn_forcing;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Playing with plastic tips";
		cancion.imagenSerie = R.drawable.bebe2;
		cancion.audioSerie = R.raw.playing_with_plastic_tips;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Raspberry 1";
		cancion.imagenSerie = R.drawable.bebe3;
		cancion.audioSerie = R.raw.raspberry_1;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Raspberry 2";
		cancion.imagenSerie = R.drawable.bebe4;
		cancion.audioSerie = R.raw.raspberry_2;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Raspberry 3";
		cancion.imagenSerie = R.drawable.bebe5;
		cancion.audioSerie = R.raw.raspberry_3;
		canciones.add(cancion);
		
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Scream";
		cancion.imagenSerie = R.drawable.bebe6;
		cancion.audioSerie = R.raw.scream;
		canciones.add(cancion);
		
		// Index 47, the last entry, giving 48 in all. Its bebe1 image is also used at index 0 and
		// several other positions.
		cancion = new CancionSerieInfo();
		cancion.nombreSerie = "Scream of joy";
		cancion.imagenSerie = R.drawable.bebe1;
		cancion.audioSerie = R.raw.scream_of_joy;
		canciones.add(cancion);
		
		// Returns the list just stored in canciones, not a copy.
		return canciones;
	}
}
