/*
 * Final result screen of the overtime flow. It shows seven days of hours and pay from JK and
 * HasilJK, totals them and adds the pay to the carried total TG2. One button sends totals and the
 * GP1/TT1/PH1/mail strings to SlipGaji6. The other returns to MainActivity with mail only, and
 * finish() removes this screen from the back stack.
 */
package com.example.betterwork.hitunglembur;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.betterwork.MainActivity;
import com.ptsg.betterwork.R;

public class HasilPerhitunganLembur6 extends Activity {
	/**
	 * Hours from this screen's seven days only.
	 */
	private double totalJam=0;
	private double totalLembur2 = 0;
    /**
     * Running pay total. It arrives under "TG1" (0 when absent), and this screen's pay is added
     * after the loop.
     */
    private double TG2=0;
    String GP;
	String TT;
    String PH;
    String uEmail;
	
@ Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.hasilperhitungan6_layout);
	//uemail
	
	Intent mailIntent = getIntent();
	uEmail= mailIntent.getStringExtra("mail");
	
	Intent JKIntent1 = getIntent();
	GP=JKIntent1.getStringExtra("GP1");
	TT=JKIntent1.getStringExtra("TT1");
	PH=JKIntent1.getStringExtra("PH1");
	TG2=JKIntent1.getDoubleExtra("TG1", 0);
	
	TextView lembur1 = (TextView) findViewById(R.id.tLamaLemburSenin);
	TextView lembur2 = (TextView) findViewById(R.id.tLamaLemburSelasa);
	TextView lembur3 = (TextView) findViewById(R.id.tLamaLemburRabu);
	TextView lembur4 = (TextView) findViewById(R.id.tLamaLemburKamis);
	TextView lembur5 = (TextView) findViewById(R.id.tLamaLemburJumat);
	TextView lembur6 = (TextView) findViewById(R.id.tLamaLemburSabtu);
	TextView lembur7 = (TextView) findViewById(R.id.tLamaLemburMinggu);
	
	TextView hasil1 = (TextView) findViewById(R.id.tHasilLemburSenin);
	TextView hasil2 = (TextView) findViewById(R.id.tHasilLemburSelasa);
	TextView hasil3 = (TextView) findViewById(R.id.tHasilLemburRabu);
	TextView hasil4 = (TextView) findViewById(R.id.tHasilLemburKamis);
	TextView hasil5 = (TextView) findViewById(R.id.tHasilLemburJumat);
	TextView hasil6 = (TextView) findViewById(R.id.tHasilLemburSabtu);
	TextView hasil7 = (TextView) findViewById(R.id.tHasilLemburMinggu);
	
    final TextView totalLemburView = (TextView) findViewById(R.id.tTotalLembur);
    final TextView totalLemburView2 = (TextView) findViewById(R.id.tAkumulasiTotal);
    
    Button buttonSlipGaji1 = (Button) findViewById(R.id.bSlipGaji1);
	// Reads totalJam and TG2 when clicked, after onCreate has filled them, so SlipGaji6 receives
	// the finished values.
	buttonSlipGaji1.setOnClickListener(new View.OnClickListener() {
		public void onClick(View v) {
			Intent slipGaji1Intent = new Intent(HasilPerhitunganLembur6.this, SlipGaji6.class);
			  slipGaji1Intent.putExtra("TJ", totalJam);
			  slipGaji1Intent.putExtra("TG1", TG2);
			  slipGaji1Intent.putExtra("GP1", GP);
			  slipGaji1Intent.putExtra("TT1", TT);
			  slipGaji1Intent.putExtra("PH1", PH);
			  slipGaji1Intent.putExtra("mail", uEmail);
			  
			  startActivity(slipGaji1Intent);
			  }
		});
	
    Button buttonMenuUtama = (Button) findViewById(R.id.bMenuUtama);
    // MainActivity gets only the mail extra, so TG2 and the GP1/TT1/PH1 values are not passed
    // back. finish() closes this screen, so Back from the main menu does not return here.
    buttonMenuUtama.setOnClickListener(new View.OnClickListener() {
        public void onClick(View v) {
			Intent menuUtama = new Intent(HasilPerhitunganLembur6.this, MainActivity.class);
			menuUtama.putExtra("mail", uEmail);
			startActivity(menuUtama);
			finish();
        }
	});
    
	Bundle jamKerja = getIntent().getExtras();
    // The arrays are indexed from 1 to 7, so each needs length 8 or more. A missing bundle or
    // array makes onCreate throw.
    String[] JK = jamKerja.getStringArray("JK");
    String[] HJK = jamKerja.getStringArray("HasilJK");
    totalLembur2= 0;
    totalJam=0;
    
	// Each i updates one day's pair of views. Double.valueOf throws on a null or non-numeric
	// JK[i]. For HJK, a null entry means no pay is added and the view is not set. Example: JK all
	// "1" and HJK[7]="20000" with the rest null gives totalJam 7 and totalLembur2 20000.
	for (int i = 1; i < 8; i++){
		if(i==1){
		totalJam+= Double.valueOf(JK[i]);
		lembur1.setText(JK[i]);
		if(HJK[i]!=null){
		totalLembur2+= Double.valueOf(HJK[i]);
		hasil1.setText("Rp"+HJK[i]);
		}
		}if(i==2){
		totalJam+= Double.valueOf(JK[i]);
		lembur2.setText(JK[i]);
		if(HJK[i]!=null){
		totalLembur2+= Double.valueOf(HJK[i]);
		hasil2.setText("Rp"+HJK[i]);
		}
		}if(i==3){
		totalJam+= Double.valueOf(JK[i]);
		lembur3.setText(JK[i]);
		if(HJK[i]!=null){
		totalLembur2+= Double.valueOf(HJK[i]);
		hasil3.setText("Rp"+HJK[i]);
		}}if(i==4){
		totalJam+= Double.valueOf(JK[i]);
		lembur4.setText(JK[i]);
		if(HJK[i]!=null){
		totalLembur2+= Double.valueOf(HJK[i]);
		hasil4.setText("Rp"+HJK[i]);
		}}if(i==5){
		totalJam+= Double.valueOf(JK[i]);
		lembur5.setText(JK[i]);
		if(HJK[i]!=null){
		totalLembur2+= Double.valueOf(HJK[i]);
		hasil5.setText("Rp"+HJK[i]);
		}}if(i==6){
		totalJam+= Double.valueOf(JK[i]);
		lembur6.setText(JK[i]);
		if(HJK[i]!=null){
		totalLembur2+= Double.valueOf(HJK[i]);
		hasil6.setText("Rp"+HJK[i]);
		}}if(i==7){
		totalJam+= Double.valueOf(JK[i]);
		lembur7.setText(JK[i]);
		if(HJK[i]!=null){
		totalLembur2+= Double.valueOf(HJK[i]);
		hasil7.setText("Rp"+HJK[i]);
		}
	}
		  // The value goes in the tag, with "Jam" or "Rupiah" as the message.
		  Log.d("Total lembur hari ke "+i+" "+JK[i], " Jam");
		  Log.d("Hasil lembur hari ke "+i+" "+HJK[i], "Rupiah");

		}
	// Example: TG1 300000 plus 20000 gives 320000. This is shown as the overall total and is also
	// what SlipGaji6 receives.
	TG2 += totalLembur2;
	 // String.valueOf(double) prints whole amounts with ".0", e.g. "Rp20000.0".
	 totalLemburView.setText("Rp"+String.valueOf(totalLembur2));
	 totalLemburView2.setText("Rp"+String.valueOf(TG2));
	}	
}
