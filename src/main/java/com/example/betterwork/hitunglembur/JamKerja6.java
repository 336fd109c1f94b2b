/*
 * Reads seven days of entry and exit hours and minutes, prices each day's overtime and opens
 * HasilPerhitunganLembur6 with the results. onCreate stores GP, TT, PH, TG and the email from the
 * incoming intent. The button runs hitungJamKerja on a new thread, which builds an hourly rate
 * from GP and TT, asks KalkulasiHitungLembur for each day's hours under the scheme PH selects, and
 * converts them to money by tier. The raw and priced arrays are forwarded with the unchanged
 * inputs.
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

public class JamKerja6 extends Activity {

    TextView t1,t2;
    Button hitung;
    /**
     * GP and TT have to parse as integers; PH selects scheme "1" or "2", and any other value
     * leaves every day unpriced.
     */
    String GP,TT,PH,uEmail;
    /**
     * Only passed through to the result screen under "TG1"; nothing here computes with it.
     */
    double TG=0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jamkerja6_layout);

        uEmail = getIntent().getStringExtra("mail");
        Intent jKIntent = getIntent();
        GP = jKIntent.getStringExtra("GP1");
        TT = jKIntent.getStringExtra("TT1");
        PH = jKIntent.getStringExtra("PH1");
        TG = jKIntent.getDoubleExtra("TG1",0.0);

        hitung = (Button) findViewById(R.id.bPilihHari);

        hitung.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh Runnable per tap means its arrays hold no results from a previous
                // calculation.
                new Thread(new hitungJamKerja()).start();
            }
        });
    }

    class hitungJamKerja implements Runnable{

        double total_gaji,temp;
        /**
         * Slots 1 to 7 are the days; slot 0 is never written, so it stays 0.0 here and null in
         * hasilAkhir3. This array keeps the value from KalkulasiHitungLembur; hasilAkhir3 keeps
         * the rounded pay as text.
         */
        double[] hasilAkhir = new double[8];
        String[] hasilAkhir2 = new String[8];
        String[] hasilAkhir3 = new String[8];

        @Override
        public void run() {
            EditText mx=null,hx=null,mmx=null,hhx=null;
            // The hourly rate is (GP + TT) / 173 rounded to a whole number; 2000000 and 595000
            // give 2595000 / 173 = 15000. The parse happens before the try, so these strings must
            // be integers.
            total_gaji=Math.round((Integer.valueOf(GP)+Integer.valueOf(TT))/173.0);

            for(int i=1;i<8;i++){
                int hari = i;
                // The ids are built from the day number, so the layout needs h1..h7, m1..m7,
                // hh1..hh7 and mm1..mm7.
                int h = getResources().getIdentifier("h"+i, "id",getPackageName());
                int m = getResources().getIdentifier("m"+i, "id",getPackageName());
                int hh = getResources().getIdentifier("hh"+i, "id",getPackageName());
                int mm = getResources().getIdentifier("mm"+i, "id",getPackageName());

                hx=(EditText)findViewById(h);
                mx=(EditText)findViewById(m);
                hhx=(EditText)findViewById(hh);
                mmx=(EditText)findViewById(mm);

                try {
                    // If any of the four fields is empty or not an integer, the exception skips
                    // this day, leaving its slot at 0.0 and its text null.
                    int jm = Integer.parseInt(hx.getText().toString());
                    int ms = Integer.parseInt(mx.getText().toString());
                    int jm2 = Integer.parseInt(hhx.getText().toString());
                    int ms2 = Integer.parseInt(mmx.getText().toString());

                    if (PH.equals("1")) {
                        Log.d("masuk","masuk pilihan 1");
                        // The returned value is used below as hours multiplied by tiers of
                        // total_gaji.
                        hasilAkhir[i] = new KalkulasiHitungLembur(total_gaji, jm, ms, jm2, ms2, hari).getKalkulasiLemburSatu();
                        // Scheme 1 weekdays: 1.5 times the rate for the first hour, then 2 times
                        // per hour. With a rate of 15000 and 2.5 hours: 22500 + 1.5 x 30000 =
                        // 67500. Negative values fall through every branch and leave the text
                        // null.
                        if (hari == 1 || hari == 2 || hari == 3 || hari == 4 || hari == 5) {

                            if(hasilAkhir[i]==0.0){
                                temp = 0.0;
                                // Rounding to two decimals: multiply by 100, round to a long, then
                                // divide as a double.
                                hasilAkhir3[i] = String.valueOf(((double) Math.round(temp * 100) / 100));
                            }

                            else if (hasilAkhir[i] > 0 && hasilAkhir[i] <= 1) {
                                temp = hasilAkhir[i] * (1.5 * total_gaji);
                                hasilAkhir3[i] = String.valueOf(((double) Math.round(temp * 100) / 100));
                            } else if (hasilAkhir[i] > 1) {
                                temp = ((1.5 * total_gaji) + (hasilAkhir[i] - 1) * (2 * total_gaji));
                                hasilAkhir3[i] = String.valueOf(((double) Math.round(temp * 100) / 100));
                            }
                        }

                        // Days 6 and 7 pay up to 8 hours at 2x, hour nine at 3x, and beyond that
                        // 4x. With a rate of 15000 and 9.5 hours: 240000 + 45000 + 30000 = 315000.
                        // Zero hours pays 0.
                        if (hari ==6 ||hari == 7) {
                            if (hasilAkhir[i] >= 0 && hasilAkhir[i] <= 8) {
                                temp = hasilAkhir[i] * (2 * total_gaji);
                                hasilAkhir3[i] = String.valueOf(((double) Math.round(temp * 100) / 100));
                            }
                            if (hasilAkhir[i] > 8 && hasilAkhir[i] <= 9) {
                                temp = ((2 * total_gaji)*8) + ((hasilAkhir[i] - 8) * (3 * total_gaji));
                                hasilAkhir3[i] = String.valueOf(((double) Math.round(temp * 100) / 100));
                            }
                            if (hasilAkhir[i] > 9) {
                                temp = ((2 * total_gaji)*8) + (1*(3 * total_gaji)) + ((hasilAkhir[i] - 9) * (4 * total_gaji));
                                hasilAkhir3[i] = String.valueOf(((double) Math.round(temp * 100) / 100));
                            }
                        }
                    } else if (PH.equals("2")) {
                        // Under scheme 2, day 6 is priced like a weekday; only day 7 uses the
                        // higher tiers.
                        hasilAkhir[i] = new KalkulasiHitungLembur(total_gaji, jm, ms, jm2, ms2, hari).getKalkulasiLemburDua();
                        if (hari == 1 || hari == 2 || hari == 3 || hari == 4 || hari == 5 || hari == 6) {
                            if(hasilAkhir[i]==0.0){
                                temp = 0.0;
                                hasilAkhir3[i] = String.valueOf(((double) Math.round(temp * 100) / 100));
                            }
                            else  if (hasilAkhir[i] > 0 && hasilAkhir[i] <= 1) {
                                temp = hasilAkhir[i] * (1.5 * total_gaji);
                                hasilAkhir3[i] = String.valueOf(((double) Math.round(temp * 100) / 100));
                            } else if (hasilAkhir[i] > 1) {
                                temp = ((1.5 * total_gaji) + (hasilAkhir[i] - 1) * (2 * total_gaji));
                                hasilAkhir3[i] = String.valueOf(((double) Math.round(temp * 100) / 100));
                            }
                        }
                        // Day 7 under scheme 2 pays 2 times the rate for up to 7 hours, 3 times
                        // for the eighth and 4 times after that. With a rate of 15000 and 7.5
                        // hours: 210000 + 22500 = 232500.
                        if (hari == 7) {
                            if(hasilAkhir[i]==0.0){
                                temp = 0.0;
                                hasilAkhir3[i] = String.valueOf(((double) Math.round(temp * 100) / 100));
                            }
                            else if (hasilAkhir[i] > 0 && hasilAkhir[i] <= 7) {
                                temp = hasilAkhir[i] * (2 * total_gaji);
                                hasilAkhir3[i] = String.valueOf(((double) Math.round(temp * 100) / 100));
                            }
                            else if (hasilAkhir[i] > 7 && hasilAkhir[i] <= 8) {
                                temp = (2 * total_gaji *7) + ((hasilAkhir[i] - 7) * (3 * total_gaji));
                                hasilAkhir3[i] = String.valueOf(((double) Math.round(temp * 100) / 100));
                            }
                            else if (hasilAkhir[i] > 8) {
                                temp = ((2 * total_gaji)*7) + (1*(3 * total_gaji)) + ((hasilAkhir[i] - 8) * (4 * total_gaji));
                                hasilAkhir3[i] = String.valueOf(((double) Math.round(temp * 100) / 100));
                            }
                        }
                    }
                } catch (NumberFormatException e) {
                    // Only empty fields are logged; a non-numeric entry is skipped silently, yet
                    // it still drops the day.
                    if (hx.getText().toString().isEmpty()) {
                        Log.d("Jam Masuk ke"+i+" ", "Tidak diisi");
                    }
                    if (mx.getText().toString().isEmpty()) {
                        Log.d("Menit Masuk ke"+i,"Tidak diisi");
                    }
                    if (hhx.getText().toString().isEmpty()) {
                        Log.d("Jam Keluar ke"+i,"Tidak diisi");
                    }
                    if (mmx.getText().toString().isEmpty()) {
                        Log.d("Menit Keluar ke"+i,"Tidak diisi");
                    }
                }
            }


            // All eight slots become strings, so JK always has eight entries, while HasilJK keeps
            // nulls for slot 0 and skipped days.
            for (int i=0;i<8;i++){
                hasilAkhir2[i] = String.valueOf(hasilAkhir[i]);
            }
            Bundle jamKerja = new Bundle();
            jamKerja.putStringArray("JK", hasilAkhir2);
            jamKerja.putStringArray("HasilJK", hasilAkhir3);
            // The result screen receives both arrays plus the same input extras this screen was
            // started with.
            Intent HitungHasilAkhir = new Intent(getApplicationContext(),HasilPerhitunganLembur6.class);
            HitungHasilAkhir.putExtras(jamKerja);
            HitungHasilAkhir.putExtra("GP1", GP);
            HitungHasilAkhir.putExtra("TT1", TT);
            HitungHasilAkhir.putExtra("TG1", TG);
            HitungHasilAkhir.putExtra("PH1", PH);
            HitungHasilAkhir.putExtra("mail",uEmail);
            startActivity(HitungHasilAkhir);
            try {
                // Keeps the worker thread alive for one second after requesting the result screen,
                // which has already been requested.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
