/*
 * Collects clock-in and clock-out times for seven days, turns them into overtime pay, and hands
 * both the raw and the priced figures to HasilPerhitunganLembur5. onCreate copies the pay inputs
 * GP, TT, PH and TG and an email from the launching intent into fields. The button then starts a
 * background thread running hitungJamKerja, which reads those fields and seven rows of EditTexts.
 * It derives an hourly rate from GP and TT, gets each day's value from KalkulasiHitungLembur, and
 * uses PH to choose the tier scheme that prices it.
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

public class JamKerja5 extends Activity {

    TextView t1,t2;
    Button hitung;
    /**
     * GP and TT must be integer strings for the rate to be derived, and PH chooses the pricing
     * scheme ("1" or "2"); uEmail travels on as "mail".
     */
    String GP,TT,PH,uEmail;
    /**
     * TG takes part in no calculation here; it is only read and forwarded under the same key.
     */
    double TG=0.0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jamkerja5_layout);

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
                // Each tap builds a new hitungJamKerja, so its result arrays start from zeros and
                // nulls instead of keeping values from an earlier tap.
                new Thread(new hitungJamKerja()).start();
            }
        });
    }

    class hitungJamKerja implements Runnable{

        double total_gaji,temp;
        /**
         * Indexed by day 1 to 7. Slot 0 is never computed, so it stays 0.0 here and null in
         * hasilAkhir3. This array holds the value from KalkulasiHitungLembur; hasilAkhir3 holds
         * the priced amount as text.
         */
        double[] hasilAkhir = new double[8];
        String[] hasilAkhir2 = new String[8];
        String[] hasilAkhir3 = new String[8];

        @Override
        public void run() {
            EditText mx=null,hx=null,mmx=null,hhx=null;
            // Hourly rate: GP plus TT divided by 173, rounded to a whole number; for example
            // 3000000 and 460000 give 3460000 / 173 = 20000. This parse sits outside the try
            // below, so both values must be integers.
            total_gaji=Math.round((Integer.valueOf(GP)+Integer.valueOf(TT))/173.0);

            for(int i=1;i<8;i++){
                int hari = i;
                // Views are looked up by name, so the layout must define ids h1..h7, m1..m7,
                // hh1..hh7 and mm1..mm7 for each day's four time fields.
                int h = getResources().getIdentifier("h"+i, "id",getPackageName());
                int m = getResources().getIdentifier("m"+i, "id",getPackageName());
                int hh = getResources().getIdentifier("hh"+i, "id",getPackageName());
                int mm = getResources().getIdentifier("mm"+i, "id",getPackageName());

                hx=(EditText)findViewById(h);
                mx=(EditText)findViewById(m);
                hhx=(EditText)findViewById(hh);
                mmx=(EditText)findViewById(mm);

                try {
                    // All four fields must parse. An empty or non-numeric field throws before any
                    // result is stored, which leaves that day at 0.0 and null.
                    int jm = Integer.parseInt(hx.getText().toString());
                    int ms = Integer.parseInt(mx.getText().toString());
                    int jm2 = Integer.parseInt(hhx.getText().toString());
                    int ms2 = Integer.parseInt(mmx.getText().toString());

                    if (PH.equals("1")) {
                        Log.d("masuk","masuk pilihan 1");

                        // The tiers below treat the returned value as a count of hours and price
                        // it against total_gaji.
                        hasilAkhir[i] = new KalkulasiHitungLembur(total_gaji, jm, ms, jm2, ms2, hari).getKalkulasiLemburSatu();

                        // Scheme 1, days 1 to 5: the first hour pays 1.5 times the rate and each
                        // further hour 2 times. With a rate of 20000 and 3 hours: 30000 + 2 x
                        // 40000 = 110000. A negative value matches no branch and leaves the text
                        // null.
                        if (hari == 1 || hari == 2 || hari == 3 || hari == 4 || hari == 5) {
                            if(hasilAkhir[i]==0.0){
                                temp = 0.0;
                                // Every branch rounds to two decimals by scaling by 100, rounding,
                                // then dividing back as a double.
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

                        // Days 6 and 7 pay up to 8 hours at 2x, the ninth at 3x, and the rest at
                        // 4x. With a rate of 20000 and 10 hours: 320000 + 60000 + 80000 = 460000.
                        // A result of exactly 0 pays 0.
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
                        // Scheme 2 prices days 1 to 6 with the weekday tiers and uses the higher
                        // tiers only for day 7.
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
                        // Day 7 under scheme 2 pays up to 7 hours at 2 times the rate, the eighth
                        // at 3 times and the rest at 4 times. With a rate of 20000 and 9 hours:
                        // 280000 + 60000 + 80000 = 420000.
                        if (hari == 7) {
                            if(hasilAkhir[i]==0.0){
                                temp = 0.0;
                                hasilAkhir3[i] = String.valueOf(((double) Math.round(temp * 100) / 100));
                            }
                            if (hasilAkhir[i] > 0 && hasilAkhir[i] <= 7) {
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
                    // Logs only the fields of this day that were left empty. A field that is
                    // filled but not a number is not logged, and the day is still skipped.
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

            // Converts all eight slots, including slot 0 and skipped days, so JK always carries
            // eight strings while HasilJK keeps nulls for those slots.
            for (int i=0;i<8;i++){
                hasilAkhir2[i] = String.valueOf(hasilAkhir[i]);
            }
            Bundle jamKerja = new Bundle();
            jamKerja.putStringArray("JK", hasilAkhir2);
            jamKerja.putStringArray("HasilJK", hasilAkhir3);
            // The result screen gets the arrays under JK and HasilJK, plus every input this screen
            // received, under the same keys.
            Intent HitungHasilAkhir = new Intent(getApplicationContext(),HasilPerhitunganLembur5.class);
            HitungHasilAkhir.putExtras(jamKerja);
            HitungHasilAkhir.putExtra("GP1", GP);
            HitungHasilAkhir.putExtra("TT1", TT);
            HitungHasilAkhir.putExtra("TG1", TG);
            HitungHasilAkhir.putExtra("PH1", PH);
            HitungHasilAkhir.putExtra("mail",uEmail);
            startActivity(HitungHasilAkhir);
            try {
                // Holds the worker thread for one second after the result screen is requested; the
                // request itself is not delayed.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
