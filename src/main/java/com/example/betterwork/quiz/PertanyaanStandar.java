/*
 * Adds a question that has only a question and an answer: the save click checks that both fields
 * are filled, then passes them to UserFunctions.tambahKuis with four empty choice strings and the
 * type string PilihQuiz put in the "tipeDua" extra, then empties the form for the next entry.
 */
package com.example.betterwork.quiz;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.example.betterwork.library.UserFunctions;
import com.ptsg.betterwork.R;

public class PertanyaanStandar extends Activity {

	EditText pStandar, jStandar;
	Button save;
	String tipe;
	boolean sukses = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pstandar_layout);
		
		// StrictMode.ThreadPolicy exists from API level 9, the first level above FROYO; permitAll
		// lifts its main-thread checks, which matters because the save click calls tambahKuis
		// directly on the UI thread.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) 
		{
		    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		    StrictMode.setThreadPolicy(policy);
		}
		
		tipe = getIntent().getStringExtra("tipeDua");
		
		pStandar = (EditText) findViewById(R.id.ePertanyaan);
		jStandar = (EditText) findViewById(R.id.ePilihanSatu);
		save = (Button) findViewById(R.id.btnSaveEdit);
		
		save.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				String pertanyaan = pStandar.getText().toString();
				String jawaban = jStandar.getText().toString();
				String pilihanSatu = "", pilihanDua = "", pilihanTiga = "", pilihanEmpat = "";
				// If either field is empty, both fields get the error mark and nothing is sent.
				if (pertanyaan.isEmpty() || jawaban.isEmpty()) {
					pStandar.setError("Bagian Ini Harus Diisi!");
					jStandar.setError("Bagian Ini Harus Diisi!");
					return;
				}
				
				UserFunctions userFunction = new UserFunctions();
				userFunction.tambahKuis(pertanyaan, pilihanSatu, pilihanDua, pilihanTiga, pilihanEmpat, jawaban, tipe);
				
				Toast.makeText(PertanyaanStandar.this, "Kuis berhasil ditambahkan!", Toast.LENGTH_LONG).show();
				pStandar.setText("");
				jStandar.setText("");
			}
		});
	}

	
}
