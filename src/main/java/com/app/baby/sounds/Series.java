/*
 * Shows a list of series entries five at a time, plays the sound of a tapped entry, and lets the
 * user save an entry's sound as the default ringtone or share it. onCreate loads the list from
 * InfoSeries, fills the five text views and may show a rate-the-app dialog. onClick shares
 * posicion, paginas and contador with cancionesRes to page forward and back with wrap-around, and
 * it toggles playback through reprod and audio. A long press stores the entry's name in
 * cancionMenu, which onContextItemSelected passes to asignarSonido. guardar then copies the raw
 * sound to external storage and sets path before calling anadirTono or compartir, which both read
 * cancionMenu and path.
 */
package com.app.baby.sounds;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Log;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tapjoy.TapjoyConnect;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

public class Series extends Anuncios implements View.OnClickListener{

	int bloqueCanciones=0;
	/**
	 * Index in canciones of the entry shown in cancion1. The other four views show posicion+1 to
	 * posicion+4, and each arrow tap moves it in steps of 5.
	 */
	int posicion=0;
	/**
	 * Page number counted from 1. onClick keeps it between 1 and numPaginasMax by wrapping at both
	 * ends.
	 */
	int paginas=1;
	/**
	 * Page count used for wrapping. Page numPaginasMax shows the last, possibly partial, block of
	 * entries through cancionesRes.
	 */
	int numPaginasMax=10;
	
	ImageView flechaizq;
	ImageView flechader;
	
	TextView cancion1;
	TextView cancion2;
	TextView cancion3;
	TextView cancion4;
	TextView cancion5;
	
	LinearLayout portada;
	
	/**
	 * Name of the entry whose context menu was last opened. onCreateContextMenu sets it, and the
	 * ringtone and share steps read it.
	 */
	String cancionMenu;
	
	MediaPlayer reprod=null;
	
	int idSonido;
	int streamID;
	InfoSeries infoSeries;
	ArrayList<InfoSeries.CancionSerieInfo> canciones;
	int numeroCanciones;
	int audio=-1;
	
	/**
	 * Counts arrow taps. Every fifth tap calls Anuncio() and resets it to 0.
	 */
	int contador=0;
	
	/**
	 * Folder the sound is copied to. guardar sets it and anadirTono reads it, so anadirTono needs
	 * guardar to have run first.
	 */
	String path;
	
	SharedPreferences preferencias;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		cancion1=findViewById(R.id.cancion1);
		cancion2=findViewById(R.id.cancion2);
		cancion3=findViewById(R.id.cancion3);
		cancion4=findViewById(R.id.cancion4);
		cancion5=findViewById(R.id.cancion5);
		flechaizq=findViewById(R.id.flechaIzq);
		flechader=findViewById(R.id.flechaDer);
		portada=findViewById(R.id.portada);
		
		// Long-pressing any of the five entries opens the context menu built in
		// onCreateContextMenu.
		registerForContextMenu(cancion1);
		registerForContextMenu(cancion2);
		registerForContextMenu(cancion3);
		registerForContextMenu(cancion4);
		registerForContextMenu(cancion5);
		
		Anuncio();
		
		cancion1.setOnClickListener(this);
		cancion2.setOnClickListener(this);
		cancion3.setOnClickListener(this);
		cancion4.setOnClickListener(this);
		cancion5.setOnClickListener(this);
		flechaizq.setOnClickListener(this);
		flechader.setOnClickListener(this);
		
		infoSeries=new InfoSeries();
		canciones=infoSeries.llenarSeries();
		
		numeroCanciones=canciones.size();
		
		// The first page shows entries 0 to 4, so the list from llenarSeries needs at least five
		// items.
		cancion1.setText(canciones.get(0).nombreSerie);
		cancion2.setText(canciones.get(1).nombreSerie);
		cancion3.setText(canciones.get(2).nombreSerie);
		cancion4.setText(canciones.get(3).nombreSerie);
		cancion5.setText(canciones.get(4).nombreSerie);
		
		TapjoyConnect.requestTapjoyConnect(getApplicationContext(), "YOUR_TAPJOY_APP_ID", "YOUR_TAPJOY_SECRET_KEY");
		
		preferencias=PreferenceManager.getDefaultSharedPreferences(this);
		
		
		String t1="";
		String t2="";
		String t3="";
		String t4="";
		int pasado=0;
		
		// Picks the dialog texts by the device language code. pasado records whether any listed
		// language matched, and the English texts are used when none did.
		String idioma = Locale.getDefault().getLanguage();
		
		if(idioma.equals("es")){
			t1="POR FAVOR VOTA LA APLICACION";
			t2="Esta aplicacion es 100 % Gratuita y lo sera siempre. "
					+ "Por favor Vota la aplicacion para que podamos seguir ampliandola . Gracias";
			t3="Votar";
			t4="Cancelar";
			pasado=1;
		}
		
		if(idioma.equals("it")){
			t1="PER FAVORE VOTA L'APPLICAZIONE";
			t2="Questa applicazione è 100% gratuito e lo sarà sempre. "
					+ "Valuta questa applicazione in modo che possiamo continuare espansione esso. Grazie";
			t3="Valutare";
			t4="Cancellare";
			pasado=1;
		}
		
		if(idioma.equals("tr")){
			t1="UYGULANMASI İÇİN LÜTFEN OY";
			t2="Bu uygulama% 100 Ücretsiz ve her zaman olacaktır. Bunu "
					+ "genişleyen tutabilir bu uygulamayı Oranı lütfen. teşekkürler";
			t3="Nitelemek";
			t4="Iptal";
			pasado=1;
		}
		
		if(idioma.equals("pt")){
			t1="POR FAVOR , AVALIA A APLICAÇAO";
			t2="Esta aplicação é 100% gratuito e sempre será. "
					+ "Avalie esta aplicação podemos continuar expandindo-o. Obrigado";
			t3="Qualificar";
			t4="Cancelar";
			pasado=1;
		}
		
		if(idioma.equals("fr")){
			t1="S'IL VOUS PLAÎT VOTER LE APP";
			t2="Cette application est 100% gratuit et le sera toujours."
					+ " S'il vous plaît noter cette application, nous pouvons garder l'élargissant. Merci";
			t3="Votez";
			t4="Annuler";
			pasado=1;
		}
		
		if(idioma.equals("de")){
			t1="Bitte bewerten Sie die Anwendung";
			t2="Diese Anwendung ist 100% kostenlos und wird es immer sein. "
					+ "Bitte bewerten Sie diese Anwendung können wir erweitern es behalten. Dank";
			t3="Bewilligen";
			t4="Stornieren";
			pasado=1;
		}
		
		if(pasado==0){
			t1="PLEASE RATE US APP";
			t2="This App is 100 % free and it always will be. "
					+ "Please rate the app so that we can continue expanding it . Thanks";
			t3="Rate";
			t4="Cancel";
		}
		
		
		// The preference defaults to true, and only the positive button sets it to false.
		// Cancelling therefore leaves the dialog to show again on the next onCreate.
		boolean primera=preferencias.getBoolean("primeraVezDialogoVotar", true);
		
		if (primera) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// Not cancelable, so the dialog closes only through one of its two buttons.
			builder.setCancelable(false);
			builder.setTitle(t1);
			builder.setMessage(t2);
			builder.setPositiveButton(t3, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

					// commit() writes the flag synchronously before the store page is opened.
					preferencias.edit().putBoolean("primeraVezDialogoVotar",
							false).commit();
					

					Uri uri = Uri
							.parse("market://details?id=com.app.baby.sounds");
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					startActivity(goToMarket);

				}
			});
			builder.setNegativeButton(t4, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			});
			builder.show();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
	    // Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	@Override
	public void onClick(View v) {
		
		// posicionCancion is posicion plus the slot offset 0 to 4 of the tapped view. sonido stays
		// false for the arrows, so they never touch playback.
		int posicionCancion = 0;
		boolean sonido=false;
		
		if(v.getId()==cancion1.getId()){
			posicionCancion=posicion;
			portada.setBackgroundResource(canciones.get(posicionCancion).imagenSerie);
			sonido=true;
		}
		else if(v.getId()==cancion2.getId()){
			posicionCancion=posicion+1;
			portada.setBackgroundResource(canciones.get(posicionCancion).imagenSerie);
			sonido=true;
		}
		else if(v.getId()==cancion3.getId()){
			posicionCancion=posicion+2;
			portada.setBackgroundResource(canciones.get(posicionCancion).imagenSerie);
			sonido=true;
		}
		else if(v.getId()==cancion4.getId()){
			posicionCancion=posicion+3;
			portada.setBackgroundResource(canciones.get(posicionCancion).imagenSerie);
			sonido=true;
		}
		else if(v.getId()==cancion5.getId()){
			posicionCancion=posicion+4;
			portada.setBackgroundResource(canciones.get(posicionCancion).imagenSerie);
			sonido=true;
		}
		else if(v.getId()==flechaizq.getId()){	
			
			paginas=paginas-1;
			
			contador=contador+1;
			if(contador==5){
				contador=0;
				Anuncio();
			}
			
			
			// Going left from page 1 wraps to the last page. posicion jumps to 45, and
			// cancionesRes shows only the numeroCanciones%5 entries left there; with 47 entries,
			// for example, the remainder 2 shows entries 45 and 46 and hides the other three
			// views.
			if(paginas==0){
				
				int resto=numeroCanciones%5;
				posicion=45;
				cancionesRes(resto);
				
				paginas=numPaginasMax;
			}
			else{
				// Any page before the last is full, so all five views are made visible again in
				// case the last page had hidden some.
				posicion=posicion-5;
				
				cancion1.setVisibility(View.VISIBLE);
				cancion2.setVisibility(View.VISIBLE);
				cancion3.setVisibility(View.VISIBLE);
				cancion4.setVisibility(View.VISIBLE);
				cancion5.setVisibility(View.VISIBLE);
				
				cancion1.setText(canciones.get(posicion).nombreSerie);
				cancion2.setText(canciones.get(posicion+1).nombreSerie);
				cancion3.setText(canciones.get(posicion+2).nombreSerie);
				cancion4.setText(canciones.get(posicion+3).nombreSerie);
				cancion5.setText(canciones.get(posicion+4).nombreSerie);
			}
		}
		else if(v.getId()==flechader.getId()){
			
			paginas=paginas+1;
			contador=contador+1;
			
			if(contador==5){
				contador=0;
				Anuncio();
			}
			
			flechaizq.setVisibility(View.VISIBLE);
			
			// Going right past the last page wraps to page 1, with posicion 0 and all five views
			// visible.
			if(paginas>numPaginasMax){
				posicion=0;
				cancion1.setVisibility(View.VISIBLE);
				cancion2.setVisibility(View.VISIBLE);
				cancion3.setVisibility(View.VISIBLE);
				cancion4.setVisibility(View.VISIBLE);
				cancion5.setVisibility(View.VISIBLE);
				
				cancion1.setText(canciones.get(posicion).nombreSerie);
				cancion2.setText(canciones.get(posicion+1).nombreSerie);
				cancion3.setText(canciones.get(posicion+2).nombreSerie);
				cancion4.setText(canciones.get(posicion+3).nombreSerie);
				cancion5.setText(canciones.get(posicion+4).nombreSerie);
	
				paginas=1;
			}
			else if(paginas==numPaginasMax){	
				
				
				// Reaching the last page moves posicion on by 5 and lets cancionesRes fill only
				// the entries left over.
				int resto=numeroCanciones%5;
				
				posicion=posicion+5;
				
				cancionesRes(resto);
			}
			else{
				
				// Middle pages are full blocks of five, so no visibility change is needed.
				posicion=posicion+5;
					
				cancion1.setText(canciones.get(posicion).nombreSerie);
				cancion2.setText(canciones.get(posicion+1).nombreSerie);
				cancion3.setText(canciones.get(posicion+2).nombreSerie);
				cancion4.setText(canciones.get(posicion+3).nombreSerie);
				cancion5.setText(canciones.get(posicion+4).nombreSerie);
			}
		}
		
		// Playback works as a toggle. audio holds the resource id of the sound now playing, or -1
		// for none. Tapping the same song again stops it instead of restarting it. Any earlier
		// player is stopped and released before being replaced.
		if(sonido){
			if(reprod!=null){
				reprod.stop();
				reprod.release();
			}
			
			reprod=null;
			reprod=new MediaPlayer();
			// The comparison is by raw resource id, so two entries that share one sound count as
			// the same song here.
			if(audio==canciones.get(posicionCancion).audioSerie){
				
				reprod.stop();
				audio=-1;
			}
			else{
				reprod.release();
				// MediaPlayer.create returns a player already prepared for the raw resource, so
				// start() can follow at once.
				reprod=MediaPlayer.create(getApplicationContext(), canciones.get(posicionCancion).audioSerie);
				reprod.start();
				audio=canciones.get(posicionCancion).audioSerie;
			}
		}	
	}
	
	/**
	 * Fills the views for the last page, starting from posicion. resto is the count of entries
	 * there (1 to 4), and the views past it are hidden; 0 means the last page is full and all five
	 * are filled. Views hidden here stay hidden until an arrow tap makes them visible again. A
	 * value outside 0 to 4 matches no case and changes nothing.
	 */
	public void cancionesRes(int resto){
		
		switch(resto){
		
			// Case 0 does not reset visibility; it relies on the views already being visible.
			case 0:
				cancion1.setText(canciones.get(posicion).nombreSerie);
				cancion2.setText(canciones.get(posicion+1).nombreSerie);
				cancion3.setText(canciones.get(posicion+2).nombreSerie);
				cancion4.setText(canciones.get(posicion+3).nombreSerie);
				cancion5.setText(canciones.get(posicion+4).nombreSerie);
				break;
			case 1:
				cancion1.setText(canciones.get(posicion).nombreSerie);
				cancion2.setVisibility(View.INVISIBLE);
				cancion3.setVisibility(View.INVISIBLE);
				cancion4.setVisibility(View.INVISIBLE);
				cancion5.setVisibility(View.INVISIBLE);
				break;
			case 2:
				cancion1.setText(canciones.get(posicion).nombreSerie);
				cancion2.setText(canciones.get(posicion+1).nombreSerie);
				cancion3.setVisibility(View.INVISIBLE);
				cancion4.setVisibility(View.INVISIBLE);
				cancion5.setVisibility(View.INVISIBLE);
				break;
			case 3:
				cancion1.setText(canciones.get(posicion).nombreSerie);
				cancion2.setText(canciones.get(posicion+1).nombreSerie);
				cancion3.setText(canciones.get(posicion+2).nombreSerie);
				cancion4.setVisibility(View.INVISIBLE);
				cancion5.setVisibility(View.INVISIBLE);
				break;
			case 4:
				cancion1.setText(canciones.get(posicion).nombreSerie);
				cancion2.setText(canciones.get(posicion+1).nombreSerie);
				cancion3.setText(canciones.get(posicion+2).nombreSerie);
				cancion4.setText(canciones.get(posicion+3).nombreSerie);
				cancion5.setVisibility(View.INVISIBLE);
				break;		
		}
	}
	
	@Override
	public void onBackPressed() {
		// Stops any playing sound before the activity closes.
		if(reprod!=null)
			reprod.stop();
		
		finish();
	}
	
	@Override
    public boolean onContextItemSelected(MenuItem item) {
        // Both items pass the name saved in cancionMenu. tipo 1 asks for a ringtone and tipo 2 for
        // sharing.
        switch (item.getItemId()) {
            case R.id.asignarTono:
            	asignarSonido(cancionMenu, 1);
                return true;
            case R.id.compartir:
                asignarSonido(cancionMenu, 2);
                return true;
            default:
                return super.onContextItemSelected(item);
        }
    }
	
	@Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);

        // The view is cast to TextView, which holds for the five registered views. Its text is
        // both the menu title and the key that asignarSonido searches by.
        menu.setHeaderTitle(((TextView)v).getText().toString());
        cancionMenu=((TextView)v).getText().toString();
        getMenuInflater().inflate(R.menu.menu_contextual, menu);
    }
	
	private void asignarSonido(String info, int tipo) {
		boolean encontrado = false;
		int idRawCancion = 0;

		// Linear search by display name that stops at the first match. idRawCancion stays 0 if no
		// name matches.
		for (int j = 0; j < canciones.size() && !encontrado; j++) {
			if (info.equals(canciones.get(j).nombreSerie)) {
				idRawCancion = canciones.get(j).audioSerie;
				encontrado = true;
			}
		}


		// Any false result from guardar shows a single generic error toast.
		if (!guardar(idRawCancion, info, tipo)) {
			Toast.makeText(getApplicationContext(), "There is an error", Toast.LENGTH_SHORT).show();
		}
		
		
	}

	/**
	 * Copies raw resource id to <external storage>/FartSounds/<nombre>.mp3. It then sets it as
	 * ringtone (tipo 1) or shares it (tipo 2). Exceptions are printed, and the method returns
	 * false if the file could not be written in full.
	 */
	private boolean guardar(int id, String nombre, int tipo) {
		// Opened first and closed in the finally block below.
		InputStream in = getResources().openRawResource(id);

		path = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/FartSounds";

		boolean exists = (new File(Environment.getExternalStorageDirectory()
				.getAbsolutePath() + "/FartSounds")).exists();

		// mkdirs also creates any missing parent folders. Its result is not checked, so a failure
		// surfaces as FileNotFoundException below.
		if (!exists) {
			File f = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/FartSounds");

			f.mkdirs();
		}

		FileOutputStream out = null;

		try {
			// The file name is the entry name plus .mp3. It matches the name anadirTono and
			// compartir build from cancionMenu, since asignarSonido passes cancionMenu as nombre.
			out = new FileOutputStream(new File(
					Environment.getExternalStorageDirectory()
							.getAbsolutePath()
							+ "/FartSounds") + "/" + nombre + ".mp3");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		}

		
		byte []buff=new byte[1024];
		int read=0;
		boolean copiado=false;
		
		try {
			// read returns -1 at end of stream, which ends the loop. Only the bytes actually read
			// are written from the 1024-byte buffer.
			while((read=in.read(buff))>0){
				out.write(buff, 0, read);
			}
			// Set only when the whole copy finished without an IOException.
			copiado=true;
		} catch (IOException e) {
			e.printStackTrace();
		}finally{
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			
		
			try {
				out.close();
				// The ringtone and share steps run only after the output is closed, so the file is
				// complete when the media store or a receiving app reads it. An IOException from
				// close skips both steps and makes the method return false.
				if (copiado && tipo == 1) {
					anadirTono();
					Toast.makeText(getApplicationContext(), nombre + " Assigned as ringtone", Toast.LENGTH_SHORT).show();
				}
				
				if(copiado && tipo == 2){
					compartir();
					Toast.makeText(getApplicationContext(), nombre + " sharing", Toast.LENGTH_SHORT).show();
				}
					
			} catch (IOException e) {
				e.printStackTrace();
				copiado=false;
			}
		}
		
		return copiado;
	}

	public void anadirTono() {
		File ficheroUbicacion;

		// Rebuilds the copied file's location from path and cancionMenu, the same name guardar
		// wrote.
		ficheroUbicacion = new File(path, cancionMenu + ".mp3");
		ContentValues values = new ContentValues();
		values.put(MediaStore.MediaColumns.DATA,
				ficheroUbicacion.getAbsolutePath());
		values.put(MediaStore.MediaColumns.TITLE, cancionMenu);
		values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mpeg");
		values.put(MediaStore.Audio.Media.ARTIST,
				getString(R.string.app_name));
		// These flags mark the row as a ringtone only, not as a notification, alarm or music.
		values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
		values.put(MediaStore.Audio.Media.IS_NOTIFICATION, false);
		values.put(MediaStore.Audio.Media.IS_ALARM, false);
		values.put(MediaStore.Audio.Media.IS_MUSIC, false);

		// getContentUriForPath picks the audio table for the storage volume that holds the file.
		// insert returns the new row's URI, which then becomes the default ringtone.
		Uri uri = MediaStore.Audio.Media.getContentUriForPath(ficheroUbicacion
				.getAbsolutePath());
		ContentResolver mCr = getBaseContext().getContentResolver();
		Uri newUri = mCr.insert(uri, values);

		try {

			RingtoneManager.setActualDefaultRingtoneUri(getBaseContext(),
					RingtoneManager.TYPE_RINGTONE, newUri);

		} catch (Throwable t) {
			// Any failure is logged and not rethrown, so the caller still shows its success toast.
			Log.d(t.getMessage(), "catch exception");

		}
	}
	
	public void compartir() {


		File fich;
		String listaArchivos[], archivo = null;
		Intent share = null;

		fich = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
				+ "/FartSounds/");
		
		// Searches the folder listing for the exact file name cancionMenu.mp3 and keeps the first
		// match.
		listaArchivos = fich.list();

		for (int i = 0; i < listaArchivos.length; i++) {
			if ((cancionMenu + ".mp3").equals(listaArchivos[i])) {
				archivo = listaArchivos[i];
				break;
			}
		}

		// A file URI for the copied sound is attached as EXTRA_STREAM with type audio/mpeg. The
		// chooser then lets the user pick the receiving app.
		Uri uri = Uri.fromFile(new File(fich, archivo));

		share = new Intent(Intent.ACTION_SEND);
		share.setType("audio/mpeg");
		share.putExtra(Intent.EXTRA_STREAM, uri);

		startActivity(Intent.createChooser(share, "Compartir canción"));
	    
	}
	
}
