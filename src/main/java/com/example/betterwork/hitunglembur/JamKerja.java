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

public class JamKerja extends Activity {

    String uEmail ;
    Button hitung;
    TextView t1,t2;
    String GP,TT,PH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {super.onCreate(savedInstanceState); setContentView(R.layout.jamkerja_layout);
        uEmail = getIntent().getStringExtra("mail");
        ///////////masukin nilai gaji pokok, tunjangan tetap dan pilihan hari dari intent///////////
        Intent jKIntent = getIntent();
        GP             = jKIntent.getStringExtra("gajiPokok");
        TT             = jKIntent.getStringExtra("tunjanganTetap");
        PH             = jKIntent.getStringExtra("pilihanHari");
        hitung = (Button) findViewById(R.id.bPilihHari);
        hitung.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) { (new Thread(new hitungJamKerja())).start();}
        });
    }
    /////////////kelas untuk melakukan proses kalkulasi yaitu menghitung lembur//////////////
    class hitungJamKerja implements Runnable {
        /**
         * Runs on a worker thread, one per click, so each click builds its own arrays and opens
         * its own result screen. total_gaji is the hourly rate: (GP + TT) / 173.0 rounded to a
         * whole number. For example, 4,000,000 + 325,000 = 4,325,000, and 4,325,000 / 173 =
         * 25,000. GP and TT are parsed as int before any try block, so a missing or non-numeric
         * value is not caught here. Their sum must also stay within int range.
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
                // Days run from 1 to 7, so index 0 of every array is never written. It stays 0.0
                // in hasilAkhir and null in hasilAkhir3.
                for (int i = 1; i <= 7; i++) {
                    //////inisiasi nilai hari///////////////////
                    int hari = i;
                    try {
                        // Views are looked up by name, so the layout must declare ids h1..h7,
                        // m1..m7, hh1..hh7 and mm1..mm7.
                        int h = getResources().getIdentifier("h" + i, "id", getPackageName());
                        int m = getResources().getIdentifier("m" + i, "id", getPackageName());
                        int hh = getResources().getIdentifier("hh" + i, "id", getPackageName());
                        int mm = getResources().getIdentifier("mm" + i, "id", getPackageName());
                        //////masukin nilai dari edit text////////
                        hx = (EditText)findViewById(h);
                        // All four views are fetched before any parsing, so the catch block below
                        // reads this day's fields rather than the previous day's.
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
                            // PH must not be null. Any value other than "1" or "2" leaves the day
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
                                    // Math.round(x*100)/100d keeps two decimals, and the resulting
                                    // string always shows at least one, as in 0.0 or 37500.0.
                                    hasilAkhir3[i] = String.valueOf(Math.round(temp*100)/100d);

                                }/////jika jam lebih dari 0 sampai 1 jam///////////
                                else if(hasilAkhir[i]>0 && hasilAkhir[i]<=1){

                                    // Weekday tiers are the first hour at 1.5x the hourly rate and
                                    // every later hour at 2x.
                                    temp = (1.5*total_gaji)*hasilAkhir[i];
                                    hasilAkhir3[i] = String.valueOf(Math.round(temp*100)/100d);

                                } ///////jika jam lebih dari 1 jam///////////////////
                                else if(hasilAkhir[i]>1){
                                    temp3 = (1*(1.5*total_gaji)) ;
                                    // For example, 3 hours at 25,000 gives 1.5*25,000 + 2*2*25,000
                                    // = 137,500.
                                    temp2 = ((hasilAkhir[i]-1)*(2*total_gaji));
                                    temp = temp2+temp3;
                                    hasilAkhir3[i] = String.valueOf(Math.round(temp*100)/100d);
                                }
                            }/////////jika hari ke 6 (sabtu) dan ke 7 (minggu) masuk sini////////////////////////////
                            else if(hari == 6 || hari == 7){
                                ////////jika jam 0 sampai 8 jam kerja/hari//////////////////////////
                                if(hasilAkhir[i]>=0 && hasilAkhir[i]<=8){

                                    // Weekend tiers are the first 8 hours at 2x, the 9th hour at
                                    // 3x and any further hours at 4x. The three ifs cover ranges
                                    // that do not overlap, so at most one runs. A result of 0
                                    // pays 0, as on a weekday.
                                    temp = 2*total_gaji*hasilAkhir[i];
                                    hasilAkhir3[i] = String.valueOf(Math.round(temp*100)/100d);
                                }////////jika jam antara 8-9 jam kerja/hari///////////////////////////
                                if(hasilAkhir[i]>8 && hasilAkhir[i]<=9){
                                    // For example, 8.5 hours at 25,000 gives 8*50,000 + 0.5*75,000
                                    // = 437,500.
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

                                    // Under option 2, days 1 to 6 use the same 1.5x then 2x tiers
                                    // as weekdays under option 1.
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

                                    // Under option 2, day 7 pays the first 7 hours at 2x, the 8th
                                    // hour at 3x and any further hours at 4x.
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
                            // Reached when any field is empty or not a whole number, but only the
                            // empty fields are logged. The day keeps 0.0 hours and null pay.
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


                // Hours are sent as strings, so a skipped day shows as "0.0".
                for (int a=0;a<8;a++){
                    hasilAkhir2[a] = String.valueOf(hasilAkhir[a]);
                }
//maping nilai untuk kemudian di pass ke kelas lain utk dihitung//
                Bundle jamKerja = new Bundle();
                // Both arrays are indexed by day from 1 to 7, with index 0 unused.
                jamKerja.putStringArray("JK",hasilAkhir2);
                jamKerja.putStringArray("HasilJK",hasilAkhir3);

                Intent HitungHasilAkhir = new Intent(getApplicationContext(),HasilPerhitunganLembur.class);
                HitungHasilAkhir.putExtras(jamKerja);
                // GP, TT and PH are passed on under the keys GP1, TT1 and PH1, not the keys they
                // arrived under.
                HitungHasilAkhir.putExtra("GP1", GP);
                HitungHasilAkhir.putExtra("TT1", TT);
                HitungHasilAkhir.putExtra("PH1", PH);
                HitungHasilAkhir.putExtra("mail", uEmail);
                startActivity(HitungHasilAkhir);

                // Runs after startActivity and is the only call in this block that throws
                // InterruptedException.
                Thread.sleep(1000);
            }catch(InterruptedException e) {e.printStackTrace();}
        }
    }
}
