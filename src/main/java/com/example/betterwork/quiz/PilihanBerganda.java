/*
 * Adds a question with four choices and an answer: the save click reads the six fields, sends them
 * through UserFunctions.tambahKuis with the type string from the "tipeSatu" extra, shows a toast
 * and empties the form. A missing field is signalled by throwing IllegalArgumentException inside
 * the handler and catching it a few lines later, so the error text is written in one place.
 */
package com.example.betterwork.quiz;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.example.betterwork.library.UserFunctions;
import com.ptsg.betterwork.R;

public class PilihanBerganda extends Activity{

	EditText inputPertanyaan, inputPilihanSatu, inputPilihanDua, inputPilihanTiga, inputPilihanEmpat, inputJawaban;
	Button btnSave;
	String tipe;
	TextView kuisErrorMsg;
	boolean sukses = true;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pilihanberganda_layout);
		
		// permitAll lifts StrictMode's main-thread checks (the class is available from API 9),
		// because tambahKuis is called straight from the click handler on the UI thread.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) 
		{
		    StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
		    StrictMode.setThreadPolicy(policy);
		}
		
		tipe = getIntent().getStringExtra("tipeSatu");
		
		inputPertanyaan = (EditText) findViewById(R.id.ePertanyaanPG);
		inputPilihanSatu = (EditText) findViewById(R.id.ePilihanSatu);
		inputPilihanDua = (EditText) findViewById(R.id.ePilihanDua);
		inputPilihanTiga = (EditText) findViewById(R.id.ePilihanTiga);
		inputPilihanEmpat = (EditText) findViewById(R.id.ePilihanEmpat);
		inputJawaban = (EditText) findViewById(R.id.eJawaban);
		btnSave = (Button) findViewById(R.id.btnSaveEdit);
		kuisErrorMsg = (TextView) findViewById(R.id.tKuisError);
		
		btnSave.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				try{
					
					String pertanyaan = inputPertanyaan.getText().toString();
					String pilihanSatu = inputPilihanSatu.getText().toString();
					String pilihanDua = inputPilihanDua.getText().toString();
					String pilihanTiga = inputPilihanTiga.getText().toString();
					String pilihanEmpat = inputPilihanEmpat.getText().toString();
					String jawaban = inputJawaban.getText().toString();
				
					UserFunctions userFunction = new UserFunctions();
					
					// All six fields must be non-empty; one blank field blocks the save and,
					// through the catch below, puts the error mark on every field, filled or not.
					if (!pertanyaan.isEmpty() && !jawaban.isEmpty() && !pilihanSatu.isEmpty() && !pilihanDua.isEmpty() && !pilihanTiga.isEmpty() && !pilihanEmpat.isEmpty()){
						userFunction.tambahKuis(pertanyaan, pilihanSatu, pilihanDua, pilihanTiga, pilihanEmpat, jawaban, tipe);
						
						Toast.makeText(PilihanBerganda.this, "Kuis berhasil ditambahkan!", Toast.LENGTH_LONG).show();
						// The form is cleared only after tambahKuis returns, so the typed text
						// stays if that call throws.
						inputPertanyaan.setText("");
						inputPilihanSatu.setText("");
						inputPilihanDua.setText("");
						inputPilihanTiga.setText("");
						inputPilihanEmpat.setText("");
						inputJawaban.setText("");
						
					} else {
						throw new IllegalArgumentException("Bagian Ini Harus Diisi!");
					}
					
				}
				catch(IllegalArgumentException e){
					// Any IllegalArgumentException raised by tambahKuis would also end up here and
					// mark the fields, instead of reaching the toast.
					inputPertanyaan.setError(e.getMessage());
					inputJawaban.setError(e.getMessage());
					inputPilihanSatu.setError(e.getMessage());
					inputPilihanDua.setError(e.getMessage());
					inputPilihanTiga.setError(e.getMessage());
					inputPilihanEmpat.setError(e.getMessage());
				}
				
			}
		});
	}
}
