/*
 * Shows one more week of overtime from JK and HasilJK strings and adds its pay sum to the running
 * total received as TG1. Both the week's sum and the new running total are displayed. The Slip
 * Gaji button sends this week's hours and the running total to SlipGaji3, and the Lanjut button
 * sends the running total and the pass-through salary and email strings to JamKerja4.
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

public class HasilPerhitunganLembur3 extends Activity {

	private double totalJam = 0;
	private double totalLembur2 = 0;
	/**
	 * Starts as the TG1 extra and, once onCreate ends, includes this week's pay; the listeners
	 * read it only when clicked.
	 */
	private double TG2 = 0;
	String uEmail,GP,TT,PH;
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hasilperhitungan3_layout);

				Intent mailIntent =getIntent();
				uEmail = mailIntent.getStringExtra("mail");
				
				Intent i2=getIntent();
				GP = i2.getStringExtra("GP1");
				TT = i2.getStringExtra("TT1");
				PH = i2.getStringExtra("PH1");
				// Defaults to 0 when no TG1 extra was sent, so the total then covers this week
				// alone.
				TG2 = i2.getDoubleExtra("TG1", 0);
				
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
				TextView totalLemburView =(TextView) findViewById(R.id.tTotalLembur);
				TextView totalLemburView2 =(TextView) findViewById(R.id.tAkumulasiTotal);

				Button  buttonSlipGaji1  = (Button)findViewById(R.id.bSlipGaji1);
				buttonSlipGaji1.setOnClickListener(new View.OnClickListener() {
			         @Override
			         public void onClick(View view) {
			             Intent i10=new Intent(HasilPerhitunganLembur3.this, SlipGaji3.class);
			             // The hours are this week's sum, while TG1 is the accumulated pay after
			             // the addition below.
			             i10.putExtra("TJ", totalJam);
					     i10.putExtra("TG1", TG2);
					     i10.putExtra("GP1", GP);
					     i10.putExtra("TT1", TT);
					     i10.putExtra("PH1", PH);
					     i10.putExtra("mail", uEmail);
                        startActivity(i10);
			         }
			     });
				
				
				Button  buttonLanjut1  = (Button)findViewById(R.id.bLanjut);
				buttonLanjut1.setOnClickListener(new View.OnClickListener() {
			         @Override
			         public void onClick(View view) {
			             Intent i10=new Intent(HasilPerhitunganLembur3.this, JamKerja4.class);
					     i10.putExtra("GP1", GP);
					     i10.putExtra("TT1", TT);
					     i10.putExtra("PH1", PH);
					     i10.putExtra("TG1", TG2);
			     		 i10.putExtra("mail", uEmail);
			             // No finish() call, so this summary stays reachable with back from
			             // JamKerja4.
			             startActivity(i10);
			         }
			     });
				

		
		Bundle extras = getIntent().getExtras();
		String[] JK = extras.getStringArray("JK");
		// Indices 1 to 7 of both arrays are read, so each array must have at least eight elements;
		// a missing array throws.
		String[] HJK = extras.getStringArray("HasilJK");
		
	    totalLembur2 = 0;
	    totalJam = 0;
		
		// Each JK[i] must parse as a double or onCreate throws. A null HasilJK[i] contributes 0
		// and leaves that day's pay label untouched.
		for (int i = 1; i < 8; i++)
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
			Log.d("Total lembur hari ke " + i + " " + JK[i], " Jam");
			Log.d("Hasil lembur hari ke " + i + " " + HJK[i], "Rupiah");
		}

		// Example: an incoming 150000.0 plus 40000.0 earned this week gives 190000.0, which is
		// then forwarded by both buttons.
		TG2 = totalLembur2 + TG2;

		totalLemburView.setText("Rp" + String.valueOf(totalLembur2));
		// Shown through String.valueOf on a double, so the example total appears as Rp190000.0.
		totalLemburView2.setText("Rp" + String.valueOf(TG2));    	
	}

}
