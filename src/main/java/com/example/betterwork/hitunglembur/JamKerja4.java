/*
 * Prices up to seven days of overtime entered on the jamkerja4 layout and hands the figures to
 * HasilPerhitunganLembur4. Opening the screen stores the incoming extras in fields. A button tap
 * runs the calculation on a new thread. That thread turns GP and TT into an hourly rate. It asks
 * KalkulasiHitungLembur for each day's overtime hours under scheme PH and multiplies those hours
 * by tiered rates. It bundles the per-day hours and pay as string arrays and starts the result
 * activity with the original extras attached.
 */
package com.example.betterwork.hitunglembur;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ptsg.betterwork.R;

public class JamKerja4 extends Activity {
	TextView t1,t2;
	String uEmail;
	Button hitung;
	/**
	 * GP and TT are parsed as integers by the worker; PH must be "1" or "2" for any day to be
	 * calculated.
	 */
	String  GP, TT, PH;
	/**
	 * Read with a default of 0; it is forwarded to the next screen without being used here.
	 */
	double TG=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jamkerja4_layout);
		
		uEmail = getIntent().getStringExtra("mail");
		
		Intent jKIntent = getIntent();
		GP=jKIntent.getStringExtra("GP1");
		TT=jKIntent.getStringExtra("TT1");
		PH=jKIntent.getStringExtra("PH1");
		TG=jKIntent.getDoubleExtra("TG1", 0);
			
		hitung=(Button)findViewById(R.id.bPilihHari);
		hitung.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				// Work is done on a new thread per tap, so every tap computes again and requests
				// another result screen.
				new Thread(new hitungJamKerja()).start();
			}
		});		
	}
	
	/**
	 * The arrays hold eight slots so that day i, 1 to 7, can use index i directly.
	 */
	class hitungJamKerja implements Runnable{
		public void run(){
			EditText hx=null,mx=null,hhx=null,mmx=null;

			double [] hasilAkhir = new double[8];
			String [] hasilAkhir2 = new String[8];

			String [] hasilAkhir3 = new String[8];
				
			double total_gaji =0;
			
			double temp=0;
				
			// Hourly rate is the sum of GP and TT divided by 173 and rounded; 3460000 / 173.0 =
			// 20000.0 gives a rate of 20000.
			total_gaji = Math.round(((Integer.valueOf(GP))+(Integer.valueOf(TT)))/173.0);
			int hari=0;
				try{
				for(int i=1;i<8;i++){
					hari=i;
					try{
					// Views are found by building names from the day number, so day 5 reads h5,
					// m5, hh5 and mm5.
					int h = getResources().getIdentifier("h"+i, "id",getPackageName());
					int m = getResources().getIdentifier("m"+i, "id",getPackageName());
					int hh = getResources().getIdentifier("hh"+i, "id",getPackageName());
					int mm = getResources().getIdentifier("mm"+i, "id",getPackageName());
					
					hx = (EditText)findViewById (h);
					mx = (EditText)findViewById (m);
					hhx = (EditText)findViewById (hh);
					mmx = (EditText)findViewById (mm);
					
					//parsing input into int
					int jm = Integer.parseInt(hx.getText().toString());
					int ms = Integer.parseInt(mx.getText().toString());
					int jm2 = Integer.parseInt(hhx.getText().toString());
					int ms2 = Integer.parseInt(mmx.getText().toString());
					
					if(PH.equals("1")){

						Log.d("masuk", "masuk pilihan 1");
									// Scheme 1 uses weekday tiers for days 1 to 5 and rest-day
									// tiers for days 6 and 7.
									hasilAkhir[i] = new KalkulasiHitungLembur(total_gaji,jm,ms,jm2,ms2,hari).getKalkulasiLemburSatu();
										if(hari==1 || hari==2 || hari==3 || hari==4 || hari==5){
										//jika tidak lembur sama sekali
										if(hasilAkhir[i]==0){
											temp=0;
											// Pay is rounded to two decimals by scaling by 100,
											// rounding to a long and dividing by 100.0; 99.995
											// becomes 100.0.
											hasilAkhir3[i] = String.valueOf(Math.round(temp*100.0)/100.0);
										}
										//jika jam lembur sampai 1 jam		
										else if(hasilAkhir[i] > 0 && hasilAkhir[i]<=1){
											temp = hasilAkhir[i] * (1.5 * total_gaji);
											hasilAkhir3[i] = String.valueOf(Math.round(temp*100.0)/100.0);
										}
										//jika jam lembur lebih dari jam pertama
										else if(hasilAkhir[i] > 1){
											// 2.5 hours at 20000 gives 1.5 × 20000 + 1.5 × 40000 =
											// 90000.
											temp = (1.5*total_gaji)+((hasilAkhir[i]-1)*(2 * total_gaji));
											hasilAkhir3[i] = String.valueOf(Math.round(temp*100.0)/100.0);
										}
									}
									else if(hari==6 ||hari==7){
										//jika jam lembur sampai 8 jam	
										if(hasilAkhir[i] >= 0 && hasilAkhir[i]<=8){
											// Rest-day hours up to 8 are all paid at double rate;
											// 6 hours at 20000 gives 240000.
											temp= hasilAkhir[i] * (2 * total_gaji);
											hasilAkhir3[i] = String.valueOf(Math.round(temp*100.0)/100.0);
										}
										//jika jam lembur 9 jam
										if(hasilAkhir[i] > 8 && hasilAkhir[i]<=9){
											// The ninth hour is paid at 3 times; 9 hours at 20000
											// gives 320000 + 60000 = 380000.
											temp = (8*(2 * total_gaji)+(hasilAkhir[i]-8)*(3 * total_gaji));
											hasilAkhir3[i] = String.valueOf(Math.round(temp*100.0)/100.0);
										}
										//jika jam lembur lebih dari 9 jam
										if(hasilAkhir[i] > 9){
											// Hours beyond 9 are paid at 4 times; 11 hours at
											// 20000 gives 320000 + 60000 + 160000 = 540000.
											temp = (8*(2 * total_gaji)+(1*(3 * total_gaji))+((hasilAkhir[i]-9)*(4 *total_gaji)));
											hasilAkhir3[i] = String.valueOf(Math.round(temp*100.0)/100.0);
										}
									}
								}
						else if(PH.equals("2")){
									// Scheme 2 extends weekday tiers to day 6, leaving only day 7
									// as a rest day.
									hasilAkhir[i] = new KalkulasiHitungLembur(total_gaji,jm,ms,jm2,ms2,hari).getKalkulasiLemburDua();
												if(hari==1 || hari==2 || hari==3 || hari==4 || hari==5 || hari==6){
																if(hasilAkhir[i]==0){
																	temp=0;
																	hasilAkhir3[i] = String.valueOf(Math.round(temp*100.0)/100.0);
																}
																//jika jam lembur sampai 1 jam		
																else if(hasilAkhir[i] > 0 && hasilAkhir[i]<=1){
                                                                    temp = hasilAkhir[i]* (1.5 * total_gaji);
                                                                    hasilAkhir3[i] = String.valueOf(Math.round(temp*100.0)/100.0);
																}
																//jika jam lembur lebih dari jam pertama
																else if(hasilAkhir[i] > 1){
																	temp =(1.5 * total_gaji)+((hasilAkhir[i]-1)*(2 * total_gaji));
																	hasilAkhir3[i] = String.valueOf(Math.round(temp*100.0)/100.0);
																}
													}
													if(hari==7){
																// Day 7 here uses a single else-if chain, so exactly
																// one tier applies to any non-negative value.
																if(hasilAkhir[i]==0){
																	temp=0;
																	hasilAkhir3[i] = String.valueOf(Math.round(temp * 100.0) / 100.0);
																}
																//jika jam lembur sampai 7 jam
																else if(hasilAkhir[i] > 0 && hasilAkhir[i]<=7){
																	temp = hasilAkhir[i] * (2 * total_gaji);

                                                                    hasilAkhir3[i] = String.valueOf(Math.round(temp*100.0)/100.0);
																}
																//jika jam lembur sampai 8 jam	
																else if(hasilAkhir[i] > 7 && hasilAkhir[i]<=8){
                                                                    // The eighth hour is paid at 3 times; 8 hours at
                                                                    // 20000 gives 280000 + 60000 = 340000.
                                                                    temp = (7*(2 * total_gaji)+(hasilAkhir[i]-7)*(3 * total_gaji));
                                                                    hasilAkhir3[i] = String.valueOf(Math.round(temp*100.0)/100.0);
																}
																//jika jam lembur lebih dari 8 jam
																else if(hasilAkhir[i] > 8){
                                                                    // Beyond 8 hours, 4 times applies; 10 hours at 20000
                                                                    // gives 280000 + 60000 + 160000 = 500000.
                                                                    temp = (7*(2 * total_gaji)+(1*(3 * total_gaji))+((hasilAkhir[i]-8)*(4 *total_gaji)));
                                                                    hasilAkhir3[i] = String.valueOf(Math.round(temp*100.0)/100.0);
																}
													}         
								}
						}
							catch(NumberFormatException e){
								// Any empty or non-integer field lands here and the day keeps 0
								// hours and a null pay string. Each empty field is logged with its
								// day number.
								if(hx.getText().toString().isEmpty()){
									Log.d("Jam Masuk ke"+i+" ","Tidak diisi");
								}
								if(mx.getText().toString().isEmpty()){
									Log.d("Menit Masuk ke"+i,"Tidak diisi");
								}
								if(hhx.getText().toString().isEmpty()){
									Log.d("Jam Keluar ke"+i,"Tidak diisi");
								}
								if(mmx.getText().toString().isEmpty()){
									Log.d("Menit Keluar ke"+i,"Tidak diisi");
								}										
							}
					}
					for(int s=0;s<8;s++){
					// Slot 0 is never written, so it always becomes "0.0".
					hasilAkhir2[s] = String.valueOf(hasilAkhir[s]);
					}
											
						Bundle jamKerja  = new Bundle();
						// Hours go under "JK" and rounded pay under "HasilJK".
						jamKerja.putStringArray("JK", hasilAkhir2);
						jamKerja.putStringArray("HasilJK",hasilAkhir3);
	
							Intent HitungHasilAkhir = new Intent(getApplicationContext(),HasilPerhitunganLembur4.class);
												HitungHasilAkhir.putExtras(jamKerja);	
												HitungHasilAkhir.putExtra("GP1",GP);
												HitungHasilAkhir.putExtra("TT1",TT);
												HitungHasilAkhir.putExtra("TG1", TG);
												HitungHasilAkhir.putExtra("PH1",PH);
												HitungHasilAkhir.putExtra("mail", uEmail);
												startActivity(HitungHasilAkhir);
					// Sleeping after the result screen is requested is what needs the outer try,
					// because Thread.sleep declares InterruptedException.
					Thread.sleep(1000);
				}
				catch(InterruptedException e){e.printStackTrace();}
		}
	}
}
