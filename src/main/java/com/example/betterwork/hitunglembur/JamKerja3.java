/*
 * Computes a week of overtime pay from the start and end times typed into the screen, then opens a
 * result screen with both the hours and the pay. onCreate reads the launching intent's extras into
 * fields. The button starts a worker thread whose runnable does several things in turn. It reads
 * those fields and derives an hourly rate from GP and TT. It gets each day's overtime hours from
 * KalkulasiHitungLembur under scheme PH, then prices them in tiers. The hours, the prices and the
 * received extras all go to HasilPerhitunganLembur3.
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

public class JamKerja3 extends Activity {
	TextView t1,t2;
	String uEmail;
	Button hitung;
	/**
	 * GP and TT must hold integer text because the worker parses them with Integer.valueOf. PH
	 * picks the scheme, and only "1" and "2" produce any day results.
	 */
	String  GP, TT, PH;
	/**
	 * Defaults to 0 when the extra is absent; it takes no part in the calculation and is only
	 * passed on.
	 */
	double TG=0;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jamkerja3_layout);
		
		uEmail = getIntent().getStringExtra("mail");
		
		Intent jKIntent = getIntent();
		GP=jKIntent.getStringExtra("GP1");
		TT=jKIntent.getStringExtra("TT1");
		PH=jKIntent.getStringExtra("PH1");
		TG=jKIntent.getDoubleExtra("TG1", 0);
		
		hitung=(Button)findViewById(R.id.bPilihHari);
		// Each tap starts its own thread, so each tap runs the whole calculation and requests its
		// own result screen.
		hitung.setOnClickListener(new View.OnClickListener(){
			public void onClick(View v){
				new Thread(new hitungJamKerja()).start();
			}
		});		
	}
	
	/**
	 * Day i (1 = Monday to 7 = Sunday) is read from its own row of four fields, and its results
	 * are written to index i of the arrays.
	 */
	class hitungJamKerja implements Runnable{
		public void run(){
			EditText hx=null,mx=null,hhx=null,mmx=null;
			// 1-7 is about the range of day begin with mon and sun
			double [] hasilAkhir = new double[8];
			String [] hasilAkhir2 = new String[8];
			String [] hasilAkhir3 = new String[8];
				
			double total_gaji=0;
			
			double temp=0;
				
			// Hourly rate is (GP + TT) / 173, rounded to a whole number. Example: GP 3000000 and
			// TT 460000 give 3460000 / 173.0 = 20000.0, so the rate is 20000.
			total_gaji = Math.round(((Integer.valueOf(GP))+(Integer.valueOf(TT)))/173.0);
			int hari=0;
				try{
				for(int i=1;i<8;i++){
					hari=i;
					try{ 
						// Ids are resolved by name, so the layout must define h1..h7, m1..m7,
						// hh1..hh7 and mm1..mm7; for i = 3 these are h3, m3, hh3 and mm3.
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
									// Scheme 1 treats days 1 to 5 as weekdays and days 6 and 7 as
									// rest days.
									hasilAkhir[i] = new KalkulasiHitungLembur(total_gaji,jm,ms,jm2,ms2,hari).getKalkulasiLemburSatu();
										if(hari==1 || hari==2 || hari==3 || hari==4 || hari==5){
										//jika tidak lembur sama sekali
										if(hasilAkhir[i]==0){
											temp=0;
											// Rounds to two decimals: 12345.678 × 100 rounds to
											// 1234568, and dividing by 100.0 gives 12345.68.
											hasilAkhir3[i] = String.valueOf(Math.round(temp*100.0)/100.0);
										}
										//jika jam lembur sampai 1 jam		
										else if(hasilAkhir[i] > 0 && hasilAkhir[i]<=1){
											// Up to one hour is paid at 1.5 times the rate; 0.5
											// hours at 20000 gives 15000.
											temp = hasilAkhir[i] * (1.5 * total_gaji);
											hasilAkhir3[i] = String.valueOf(Math.round(temp*100.0)/100.0);
										}
										//jika jam lembur lebih dari jam pertama
										else if(hasilAkhir[i] > 1){
											// The first hour is paid at 1.5 times and each later
											// hour at 2 times; 3 hours at 20000 gives 30000 + 2 ×
											// 40000 = 110000.
											temp = (1.5*total_gaji)+((hasilAkhir[i]-1)*(2 * total_gaji));
											hasilAkhir3[i] = String.valueOf(Math.round(temp*100.0)/100.0);
										}
									}
									else if(hari==6 ||hari==7){
										//jika jam lembur sampai 8 jam	
										if(hasilAkhir[i] >= 0 && hasilAkhir[i]<=8){
											// On rest days every hour up to 8 is paid at 2 times,
											// and 0 hours gives 0.
											temp= hasilAkhir[i] * (2 * total_gaji);
											hasilAkhir3[i] = String.valueOf(Math.round(temp*100.0)/100.0);
										}
										//jika jam lembur 9 jam
										if(hasilAkhir[i] > 8 && hasilAkhir[i]<=9){
											// 8.5 hours at 20000 gives 8 × 40000 + 0.5 × 60000 =
											// 350000.
											temp = (8*(2 * total_gaji)+(hasilAkhir[i]-8)*(3 * total_gaji));
											hasilAkhir3[i] = String.valueOf(Math.round(temp*100.0)/100.0);
										}
										//jika jam lembur lebih dari 9 jam
										if(hasilAkhir[i] > 9){
											// Hours past 9 are paid at 4 times; 10 hours at 20000
											// gives 320000 + 60000 + 80000 = 460000.
											temp = (8*(2 * total_gaji)+(1*(3 * total_gaji))+((hasilAkhir[i]-9)*(4 *total_gaji)));
											hasilAkhir3[i] = String.valueOf(Math.round(temp*100.0)/100.0);
										}
									}
								}
						else if(PH.equals("2")){
											// Scheme 2 prices days 1 to 6 as weekdays and only day
											// 7 as a rest day. Its rest-day tier limits are one
											// hour lower than scheme 1.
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
													//kondisi 2 di sunday di condition 2 
													if(hari==7){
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
																if(hasilAkhir[i] > 7 && hasilAkhir[i]<=8){
																		// 7.5 hours at 20000 gives 7 × 40000 + 0.5 × 60000 =
																		// 310000.
																		temp = (7*(2 * total_gaji)+(hasilAkhir[i]-7)*(3 * total_gaji));
																		hasilAkhir3[i] = String.valueOf(Math.round(temp*100.0)/100.0);
																}
																//jika jam lembur lebih dari 8 jam
																if(hasilAkhir[i] > 8){
																		// 9 hours at 20000 gives 280000 + 60000 + 80000 =
																		// 420000.
																		temp = (7*(2 * total_gaji)+(1*(3 * total_gaji))+((hasilAkhir[i]-8)*(4 *total_gaji)));
																		hasilAkhir3[i] = String.valueOf(Math.round(temp*100.0)/100.0);
																}
													}         
								}
						}
							catch(NumberFormatException e){
								// Reached when any of the day's four fields is empty or not an
								// integer. The rest of that day is skipped, so hasilAkhir[i] stays
								// 0 and hasilAkhir3[i] stays null. Only empty fields are logged.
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
					//untuk merubah masing2 double array jadi ke string array
					for(int s=0;s<8;s++){
					// Index 0 is never filled, so "JK" always begins with "0.0" and "HasilJK" with
					// null.
					hasilAkhir2[s] = String.valueOf(hasilAkhir[s]);
					}
					//Masukkin string array kedua bentuk string ke bundle
						Bundle jamKerja  = new Bundle();
						// "JK" carries each day's raw hours and "HasilJK" each day's rounded pay.
						jamKerja.putStringArray("JK", hasilAkhir2);
						jamKerja.putStringArray("HasilJK",hasilAkhir3);
	
							Intent HitungHasilAkhir = new Intent(getApplicationContext(),HasilPerhitunganLembur3.class);
												HitungHasilAkhir.putExtras(jamKerja);	
												// The received extras are passed on so the result
												// screen gets the same inputs.
												HitungHasilAkhir.putExtra("GP1",GP);
												HitungHasilAkhir.putExtra("TT1",TT);
												HitungHasilAkhir.putExtra("TG1", TG);
												HitungHasilAkhir.putExtra("PH1",PH);
												HitungHasilAkhir.putExtra("mail", uEmail);
												startActivity(HitungHasilAkhir);
					// Thread.sleep throws the checked InterruptedException, which is why the whole
					// body sits inside the outer try; the pause comes after the result screen is
					// already requested.
					Thread.sleep(1000);
				}
				catch(InterruptedException e){e.printStackTrace();}
		}
	}
}
