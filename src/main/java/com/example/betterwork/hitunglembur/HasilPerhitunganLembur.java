/*
 * Shows one week of overtime. It reads per-day hour strings and per-day pay strings from the
 * launching Intent, fills seven day rows, adds up the hours and the pay, and prints the pay total
 * with an "Rp" prefix. Both sums are kept in fields. The two button listeners are registered
 * before the loop runs but read those fields only when clicked, so they see the finished totals.
 * The salary and email strings are passed through unchanged, either to the payslip screen or to
 * the next data-entry screen.
 */
package com.example.betterwork.hitunglembur;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ptsg.betterwork.R;

public class HasilPerhitunganLembur extends Activity{
	/**
	 * Sum of JK[1..7] read as hours, forwarded as TJ to the payslip screen.
	 */
	private double totalJam = 0;
	/**
	 * Sum of only the non-null HasilJK[1..7] pay values, sent both as TG and as TG1.
	 */
	private double totalLembur2 = 0;
	/**
	 * Pass-through strings copied from the launching Intent; each is null if the launcher did not
	 * supply it.
	 */
	String uEmail,GP,TT,PH;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hasilperhitungan_layout);

		Intent mailIntent =getIntent();
		uEmail = mailIntent.getStringExtra("mail");
		
		Intent i2=getIntent();
		GP = i2.getStringExtra("GP1");
		TT = i2.getStringExtra("TT1");
		PH = i2.getStringExtra("PH1");
		
		TextView lembur1 =(TextView) findViewById(R.id.tLamaLemburSenin);
		TextView lembur2 =(TextView) findViewById(R.id.tLamaLemburSelasa);
		TextView lembur3 =(TextView) findViewById(R.id.tLamaLemburRabu);
		TextView lembur4 =(TextView) findViewById(R.id.tLamaLemburKamis);
		TextView lembur5 =(TextView) findViewById(R.id.tLamaLemburJumat);
		TextView lembur6 =(TextView) findViewById(R.id.tLamaLemburSabtu);
		TextView lembur7 =(TextView) findViewById(R.id.tLamaLemburMinggu);
		TextView hasil1  =(TextView) findViewById(R.id.tHasilLemburSenin);
		TextView hasil2  =(TextView) findViewById(R.id.tHasilLemburSelasa);
		TextView hasil3  =(TextView) findViewById(R.id.tHasilLemburRabu);
		TextView hasil4  =(TextView) findViewById(R.id.tHasilLemburKamis);
		TextView hasil5  =(TextView) findViewById(R.id.tHasilLemburJumat);
		TextView hasil6  =(TextView) findViewById(R.id.tHasilLemburSabtu);
		TextView hasil7  =(TextView) findViewById(R.id.tHasilLemburMinggu);
		TextView totalLembur =(TextView) findViewById(R.id.tTotalLembur);


		        //ketika tombol slip gaji disentuh akan menuju ke kelas SlipGaji1 dengan mengirimkan parameter berupa
		        //total jam lembur, total gaji lembur, variabel gaji (GP, TT, PH), total lembur, dan data email dari kelas sebelumnya
				Button  buttonSlipGaji1  = (Button)findViewById(R.id.bSlipGaji1);
				// The listener reads totalJam and totalLembur2 at click time, not at registration,
				// so it sends the totals that the loop below computes; TG and TG1 carry the same
				// number.
				buttonSlipGaji1.setOnClickListener(new View.OnClickListener() {
			         @Override
			         public void onClick(View view) {
			             Intent i10=new Intent(HasilPerhitunganLembur.this, SlipGaji1.class);
			             i10.putExtra("TJ", totalJam);
					     i10.putExtra("TG", totalLembur2);
					     i10.putExtra("GP1", GP);
					     i10.putExtra("TT1", TT);
					     i10.putExtra("PH1", PH);
			             i10.putExtra("TG1", totalLembur2);
					     i10.putExtra("mail", uEmail);
                        // Unlike the Lanjut path, this screen is not finished here, so back from
                        // the payslip returns to this summary.
                        startActivity(i10);
			         }
			     });

				
        //ketika tombol Lanjut disentuh akan menuju ke kelas JamKerja2 dengan mengirimkan paramater berupa
		        //variabel gaji (GP, TT, PH), total lembur, dan data email dari kelas sebelumnya
				Button  buttonLanjut1  = (Button)findViewById(R.id.bLanjut);
				buttonLanjut1.setOnClickListener(new View.OnClickListener() {
			         @Override
			         public void onClick(View view) {
			             Intent i10=new Intent(HasilPerhitunganLembur.this, JamKerja2.class);
					     i10.putExtra("GP1", GP);
					     i10.putExtra("TT1", TT);
					     i10.putExtra("PH1", PH);
					     i10.putExtra("TG1", totalLembur2);
			     		 i10.putExtra("mail", uEmail);
			             startActivity(i10);
			             // Finishing here means that pressing back from JamKerja2 skips this
			             // summary.
			             finish();
			         }
			     });
				

		
		Bundle extras = getIntent().getExtras(); //menangkap nilai dari intent
		// Both arrays need at least eight entries because the loop reads indices 1 to 7 and never
		// index 0; a missing or shorter array makes onCreate throw.
		String[] JK = extras.getStringArray("JK"); //menangkap nilai jam kerja perhari
		String[] HJK = extras.getStringArray("HasilJK"); //menangkap nilai hasil gaji lembur perhari
		
		//menginitalisasi nilai dari totalJam dan totalLembur ke 0 (nol)
	    totalLembur2 = 0;
	    totalJam = 0;
		
		// Each pass fills one day. JK[i] must parse as a number, or Double.valueOf throws and the
		// screen fails to open. A null HasilJK[i] adds nothing and leaves that day's pay label as
		// the layout set it. Example: pay values 50000, null, 25000 and four nulls give a total of
		// 75000.0.
		for (int i = 1; i < 8; i++) //perulangan untuk mengisi totalJam dan totalLembur
		{
			if (i == 1) {
				totalJam = totalJam + Double.valueOf(JK[i]);
				lembur1.setText(JK[i]);
				if (HJK[i] != null) {
					totalLembur2 = totalLembur2 + Double.valueOf(HJK[i]);
					hasil1.setText("Rp" + HJK[i]);
				}
			}
			if (i == 2) {
				totalJam = totalJam + Double.valueOf(JK[i]);
				lembur2.setText(JK[i]);
				if (HJK[i] != null) {
					totalLembur2 = totalLembur2 + Double.valueOf(HJK[i]);
					hasil2.setText("Rp" + HJK[i]);
				}
			}
			if (i == 3) {
				totalJam = totalJam + Double.valueOf(JK[i]);
				lembur3.setText(JK[i]);
				if (HJK[i] != null) {
					totalLembur2 = totalLembur2 + Double.valueOf(HJK[i]);
					hasil3.setText("Rp" + HJK[i]);
				}
			}
			if (i == 4) {
				totalJam = totalJam + Double.valueOf(JK[i]);
				lembur4.setText(JK[i]);
				if (HJK[i] != null) {
					totalLembur2 = totalLembur2 + Double.valueOf(HJK[i]);
					hasil4.setText("Rp" + HJK[i]);
				}
			}
			if (i == 5) {
				totalJam = totalJam + Double.valueOf(JK[i]);
				lembur5.setText(JK[i]);
				if (HJK[i] != null) {
					totalLembur2 = totalLembur2 + Double.valueOf(HJK[i]);
					hasil5.setText("Rp" + HJK[i]);
				}
			}
			if (i == 6) {
				totalJam = totalJam + Double.valueOf(JK[i]);
				lembur6.setText(JK[i]);
				if (HJK[i] != null) {
					totalLembur2 = totalLembur2 + Double.valueOf(HJK[i]);
					hasil6.setText("Rp" + HJK[i]);
				}
			}
			if (i == 7) {
				totalJam = totalJam + Double.valueOf(JK[i]);
				lembur7.setText(JK[i]);
				if (HJK[i] != null) {
					totalLembur2 = totalLembur2 + Double.valueOf(HJK[i]);
					hasil7.setText("Rp" + HJK[i]);
				}
			}
			// The tag holds the day number and its value, and the unit is logged as the message;
			// null pay entries log as the word null.
			Log.d("Total lembur hari ke " + i + " " + JK[i]," Jam");
			Log.d("Hasil lembur hari ke " + i + " " + HJK[i], "Rupiah");
		}    
		// String.valueOf on a double always prints a decimal point or exponent, so 75000 appears
		// as Rp75000.0 and ten million appears as Rp1.0E7.
		totalLembur.setText("Rp" + String.valueOf(totalLembur2));
	}


}
