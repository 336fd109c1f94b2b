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

/**
 * Works like JamKerja but reads its inputs under the keys GP1, TT1, PH1 and TG1, and passes TG
 * through unchanged to HasilPerhitunganLembur2.
 */
public class JamKerja2 extends Activity {

    String uEmail ;
    Button hitung;
    TextView t1,t2;
    String GP,TT,PH;
    double TG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {super.onCreate(savedInstanceState); setContentView(R.layout.jamkerja2_layout);
        TG = 0;
        uEmail = getIntent().getStringExtra("mail");
        ///////////masukin nilai gaji pokok, tunjangan tetap, pilihan hari dan total gaji dari intent///////////
        Intent jKIntent = getIntent();
        GP             = jKIntent.getStringExtra("GP1");
        TT             = jKIntent.getStringExtra("TT1");
        PH             = jKIntent.getStringExtra("PH1");
        // Falls back to 0 when TG1 is absent, so the earlier TG = 0 only matters until this line.
        TG     =  jKIntent.getDoubleExtra("TG1",0);
        hitung = (Button) findViewById(R.id.bPilihHari);
        hitung.setOnClickListener(new View.OnClickListener() {

            //ketika tombol hitung diklik jalankan hitungJamKerja di thread baru//
            @Override
            public void onClick(View v) { (new Thread(new hitungJamKerja())).start();}
        });
    }
    /////////////kelas untuk melakukan proses kalkulasi yaitu menghitung lembur//////////////
    class hitungJamKerja implements Runnable {
        /**
         * Each click runs this on a new thread and opens a new result screen. The hourly rate is
         * (GP + TT) / 173.0 rounded to a whole number. For example, 4,325,000 / 173 = 25,000. GP
         * and TT are parsed outside any try block, so non-numeric input is not caught here, and
         * their int sum must not overflow.
         */
        @Override public void run() {
            EditText hx=null,mx=null,hhx=null,mmx=null;

            //////tampung lembu per day nilai double///////////////////////
            double[] hasilAkhir        = new double[8];
            /////jam lembur dalam bentuk string////////////////////
            String[] hasilAkhir2        = new String[8];
            ///////tampung nilai gaji lembur dalam bentuk string////////////////////
            String[] hasilAkhir3        = new String[8];
            /////////gaji total per jam /////////
            double total_gaji = Math.round((Integer.valueOf(GP) + Integer.valueOf(TT)) / 173.0);
            try {
                // Only indexes 1 to 7 are filled, so index 0 stays 0.0 in hasilAkhir and null in
                // hasilAkhir3.
                for (int i = 1; i <= 7; i++) {
                    //////inisiasi nilai hari///////////////////
                    int hari = i;
                    try {
                        // The layout must contain ids h1..h7, m1..m7, hh1..hh7 and mm1..mm7,
                        // because they are found by building the name at run time.
                        int h = getResources().getIdentifier("h" + i, "id", getPackageName());
                        int m = getResources().getIdentifier("m" + i, "id", getPackageName());
                        int hh = getResources().getIdentifier("hh" + i, "id", getPackageName());
                        int mm = getResources().getIdentifier("mm" + i, "id", getPackageName());
                        //////masukin nilai dari edit text////////
                        hx = (EditText)findViewById(h);
                        // All four fields are assigned before any parse, so the catch block checks
                        // the current day's views.
                        mx = (EditText)findViewById(m);
                        hhx = (EditText)findViewById(hh);
                        mmx = (EditText)findViewById(mm);
                        ////////////ubah string ke int//////////////////
                        int jk = Integer.parseInt(hx.getText().toString());
                        int mk = Integer.parseInt(mx.getText().toString());
                        int pk = Integer.parseInt(hhx.getText().toString());
                        int sk = Integer.parseInt(mmx.getText().toString());
                        ////////temp double//////////////////////////////
                        double temp,temp2,temp3;
                        ///////////////jika memilih lembur pilihan 1 maka masuk parameter ini////////
                        if(PH.equals("1")){
                            // PH must not be null. A value other than "1" or "2" leaves this day
                            // at 0.0 hours and null pay.
                            Log.d("masuk","masuk pilihan 1");
                            ///////////manggil kelas untuk kalkulasi/////////////////////////////
                            KalkulasiHitungLembur klb = new KalkulasiHitungLembur(total_gaji,jk,mk,pk,sk,hari);
                            /////////tampung nilai hasil kalkulasi////////////////////
                            hasilAkhir[i] = klb.getKalkulasiLemburSatu();
                            ///////jika hari selain hari libur////////////////////////
                            if(hari == 1 || hari == 2 || hari == 3 || hari == 4 || hari == 5){
                                /////////jika jam tidak ada/////////////////////////////
                                if(hasilAkhir[i] == 0){

                                    temp = 0;
                                    // Rounds to two decimal places. The string form still ends in
                                    // ".0" for whole amounts.
                                    hasilAkhir3[i] = String.valueOf(Math.round(temp*100)/100d);

                                }/////jika jam lebih dari 0 sampai 1 jam///////////
                                else if(hasilAkhir[i]>0 && hasilAkhir[i]<=1){

                                    // Weekday pay is 1.5x the hourly rate for the first hour and
                                    // 2x for each later hour.
                                    temp = (1.5*total_gaji)*hasilAkhir[i];
                                    hasilAkhir3[i] = String.valueOf(Math.round(temp*100)/100d);

                                } ///////jika jam lebih dari 1 jam kerja/hari///////////////////
                                else if(hasilAkhir[i]>1){
                                    temp3 = (1*(1.5*total_gaji)) ;
                                    // For example, 3 hours at 25,000 gives 37,500 + 100,000 =
                                    // 137,500.
                                    temp2 = ((hasilAkhir[i]-1)*(2*total_gaji));
                                    temp = temp2+temp3;
                                    hasilAkhir3[i] = String.valueOf(Math.round(temp*100)/100d);
                                }
                            }/////////jika hari ke 6 (sabtu) dan ke 7 (minggu)  masuk sini////////////////////////////
                            else if(hari == 6 || hari == 7){
                                ////////jika jam 0 sampai 8 jam kerja/hari//////////////////////////
                                if(hasilAkhir[i]>=0 && hasilAkhir[i]<=8){

                                    // Days 6 and 7 pay 2x up to 8 hours, 3x for the 9th hour and
                                    // 4x after that. The ranges do not overlap, so at most one of
                                    // the three ifs runs. A result of 0 pays 0.
                                    temp = 2*total_gaji*hasilAkhir[i];
                                    hasilAkhir3[i] = String.valueOf(Math.round(temp*100)/100d);
                                }////////jika jam antara 8-9 jam kerja/hari///////////////////////////
                                if(hasilAkhir[i]>8 && hasilAkhir[i]<=9){
                                    // For example, 8.5 hours at 25,000 gives 400,000 + 37,500 =
                                    // 437,500.
                                    temp = ((8*(2*total_gaji)) + (3*total_gaji*(hasilAkhir[i]-8)));
                                    hasilAkhir3[i] = String.valueOf(Math.round(temp*100)/100d);

                                }
                                /////////jika jam lebih dari 9 jam kerja/hari////////////////////////
                                if(hasilAkhir[i]>9){
                                    // For example, 10 hours at 25,000 gives 400,000 + 75,000 +
                                    // 100,000 = 575,000.
                                    temp = (8*(2*total_gaji)) + (1*(3*total_gaji)) +(4*total_gaji*(hasilAkhir[i]-9)) ;
                                    hasilAkhir3[i] = String.valueOf(Math.round(temp*100)/100d);
                                }
                            }
                        }
                        //////////////jika memilih 2 maka masuk parameter ini////////////
                        else if(PH.equals("2")){

                            //////////manggil kelas untuk melakukan kalkulasi yaitu hitung lembur//////////////
                            KalkulasiHitungLembur klb = new KalkulasiHitungLembur(total_gaji,jk,mk,pk,sk,hari);
                            /////////fieldingkan hasil dari kalkulasi ke array hasilAkhir///////////////
                            hasilAkhir[i] = klb.getKalkulasiLemburDua();
                            /////////jika hari 1 sampai dgn 6 maka masuk parameter ini///////////
                            if(hari == 1 || hari == 2 || hari == 3 || hari == 4 || hari == 5 || hari ==6){
                                ////////jika jam 0 masuk sini//////////////////
                                if(hasilAkhir[i] == 0){

                                    temp = 0;
                                    hasilAkhir3[i] = String.valueOf(Math.round(temp*100)/100d);

                                }///////jika jam lebih dari 0 sd 1 masuk sini////////////
                                else if(hasilAkhir[i]>0 && hasilAkhir[i]<=1){

                                    // Under option 2, days 1 to 6 share the 1.5x then 2x tiers.
                                    temp = (1.5*total_gaji)*hasilAkhir[i];
                                    hasilAkhir3[i] = String.valueOf(Math.round(temp*100)/100d);

                                }///////jika jam lebih dari 1 masuk sini/////////
                                else if(hasilAkhir[i]>1){
                                    temp3 = (1*(1.5*total_gaji)) ;
                                    temp2 = ((hasilAkhir[i]-1)*(2*total_gaji));
                                    temp = temp2+temp3;
                                    hasilAkhir3[i] = String.valueOf(Math.round(temp*100)/100d);
                                }

                            }
                            ////////jika hari ke7 atau minggu maka masuk parameter ini//////////
                            if(hari == 7){
                                //////jika jam 0 maka /////////////////////////////
                                if(hasilAkhir[i] == 0){

                                    temp = 0;
                                    hasilAkhir3[i] = String.valueOf(Math.round(temp*100)/100d);

                                }///////jika jam lebih besar dari 0 dan kurang sama dengan 7 jam kerja/hari//////////////
                                else if(hasilAkhir[i]>0 && hasilAkhir[i]<=7){

                                    // Under option 2, day 7 pays 2x up to 7 hours, 3x for the 8th
                                    // hour and 4x after that.
                                    temp = 2*total_gaji*hasilAkhir[i];
                                    hasilAkhir3[i] = String.valueOf(Math.round(temp*100)/100d);
                                }///////jika jam lebih besar dari 7 dan kurang sama dengan 8 jam kerja/hari//////////////
                                else if(hasilAkhir[i]>7 && hasilAkhir[i]<=8){
                                    temp = ((7*(2*total_gaji)) + (3*total_gaji*(hasilAkhir[i]-7)));

                                    hasilAkhir3[i] = String.valueOf(Math.round(temp*100)/100d);

                                } ////////jika jam lebih besar dari 8 jam kerja/hari/////////////////
                                else if(hasilAkhir[i]>8){
                                    // For example, 9 hours at 25,000 gives 350,000 + 75,000 +
                                    // 100,000 = 525,000.
                                    temp = (7*(2*total_gaji)) + (1*(3*total_gaji)) +(4*total_gaji*(hasilAkhir[i]-8)) ;
                                    hasilAkhir3[i] = String.valueOf(Math.round(temp*100)/100d);
                                }
                            }
                        }

                    }catch (NumberFormatException e){ ///////////jika jam kerja tidak diisi maka catat di log//////////
                        ///////inisiasi log//////// jika jam user misal hari pertama belum diisi
                        // maka tampilkan di log bahwa isian hari itu kosong////////////////////
                        if(hx.getText().toString().isEmpty()){
                            // Also reached for text that is not a whole number, but only the empty
                            // fields are logged. The day keeps 0.0 hours and null pay.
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


                // Copies all 8 entries, so index 0 is sent as "0.0".
                for (int a=0;a<8;a++){
                    hasilAkhir2[a] = String.valueOf(hasilAkhir[a]);
                }
//maping nilai untuk kemudian di pass ke kelas lain utk dihitung//
                Bundle jamKerja = new Bundle();
                // Hours go under JK and pay goes under HasilJK, both indexed by day from 1 to 7.
                jamKerja.putStringArray("JK",hasilAkhir2);
                jamKerja.putStringArray("HasilJK",hasilAkhir3);

                Intent HitungHasilAkhir = new Intent(getApplicationContext(),HasilPerhitunganLembur2.class);
                HitungHasilAkhir.putExtras(jamKerja);
                HitungHasilAkhir.putExtra("GP1", GP);
                HitungHasilAkhir.putExtra("TT1", TT);
                // TG is sent as a double, matching how it was read.
                HitungHasilAkhir.putExtra("TG1", TG);
                HitungHasilAkhir.putExtra("PH1", PH);
                HitungHasilAkhir.putExtra("mail", uEmail);
                startActivity(HitungHasilAkhir);

                // Comes after startActivity, so it delays only this worker thread. It is the only
                // call in this block that throws InterruptedException.
                Thread.sleep(1000);
            }catch(InterruptedException e) {e.printStackTrace();}
        }
    }
}
