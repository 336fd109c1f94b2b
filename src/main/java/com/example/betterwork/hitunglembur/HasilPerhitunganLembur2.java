/*
 * Shows a further week of overtime the same way as the first summary, but also keeps a running pay
 * total. The TG1 extra, which is 0 when absent, is added to this week's pay sum, and both this
 * week's sum and the combined amount are shown. The payslip and next-screen buttons forward the
 * combined amount as TG1, together with the pass-through salary and email strings.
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

public class HasilPerhitunganLembur2 extends Activity {

	private double totalJam = 0;
	private double totalLembur2 = 0;
	/**
	 * Running pay total. It holds the incoming amount until the loop ends and then includes this
	 * week's pay. The listeners read it at click time, so they forward the updated value.
	 */
	private double TG2 = 0;
	String uEmail,GP,TT,PH;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hasilperhitungan2_layout);

				Intent mailIntent =getIntent();
				uEmail = mailIntent.getStringExtra("mail");
				
				Intent i2=getIntent();
				GP = i2.getStringExtra("GP1");
				TT = i2.getStringExtra("TT1");
				PH = i2.getStringExtra("PH1");
				// Read as a double. A missing extra gives 0, and then the accumulated label equals
				// this week's total.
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
			        	 Intent i10= new Intent(HasilPerhitunganLembur2.this, SlipGaji2.class);
			             // TJ covers this week's hours only, while TG1 is the accumulated pay, not
			             // this week's pay alone.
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
			        	 // This path forwards only the running pay total and the pass-through
			        	 // strings, not this week's hours.
			        	 Intent i10= new Intent(HasilPerhitunganLembur2.this, JamKerja3.class);
					     i10.putExtra("GP1", GP);
					     i10.putExtra("TT1", TT);
					     i10.putExtra("PH1", PH);
					     i10.putExtra("TG1", TG2);
			     		 i10.putExtra("mail", uEmail);
			             // This screen is not finished, so back from JamKerja3 returns to this
			             // summary.
			             startActivity(i10);
			         }
			     });
				

		
		Bundle extras = getIntent().getExtras();
		String[] JK = extras.getStringArray("JK");
		// As on the first summary, both arrays need entries at indices 1 to 7; index 0 is ignored,
		// and a missing array or a short array throws.
		String[] HJK = extras.getStringArray("HasilJK");
		
	    totalLembur2 = 0;
	    totalJam = 0;
		
		// JK[1..7] must all be numeric strings. Null HasilJK entries are skipped, so they add
		// nothing to totalLembur2 and leave their pay label unset.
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

		// Has to run after the loop so the listeners and the labels see the combined figure.
		// Example: TG1 of 100000.0 and day pays summing to 50000.0 make TG2 150000.0.
		TG2 = totalLembur2 + TG2;

		totalLemburView.setText("Rp" + String.valueOf(totalLembur2));
		// Following that example, the two labels read Rp50000.0 for this week and Rp150000.0 for
		// the accumulated total.
		totalLemburView2.setText("Rp" + String.valueOf(TG2));  
	}

}
