/*
 * Renders a pay slip from the extras TJ, TG1, GP1, TT1 and PH1 and offers two exits: JamKerja5
 * with the same values, or MainActivity with only mail. The total is the overtime pay plus GP, TT
 * and a contribution of 2% of GP, and it is rounded to two decimals along with the hours. All
 * values are read and displayed once in onCreate, and the listeners read the fields afterwards.
 */
package com.example.betterwork.hitunglembur;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.betterwork.MainActivity;
import com.ptsg.betterwork.R;

public class SlipGaji4 extends Activity{
    String GP,TT,PH, uEmail;
    double tjl1 = 0;
    double totalAkhir = 0;
    double jamsostek = 0;
    private double hl1 = 0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slipgaji4_layout);
        uEmail = getIntent().getStringExtra("mail");
        TextView totalJamLembur1 = (TextView) findViewById(R.id.tTotalLembur1);
        TextView gajiPokok1 = (TextView) findViewById(R.id.tGajiPokok1);
        TextView tunjanganTetap1 = (TextView) findViewById(R.id.tTunjanganTetap1);
        TextView hasilLembur1 = (TextView) findViewById(R.id.tHasilLembur1);
        TextView jamsostek1 = (TextView) findViewById(R.id.tJamsostek1);
        TextView total1 = (TextView) findViewById(R.id.tTotal1);
        Intent Lembur1 = getIntent();
        tjl1 = Lembur1.getDoubleExtra("TJ", 0);
        // Absent double extras fall back to 0, so a missing TG1 shows as 0.0 and the total is then
        // just GP, TT and the contribution.
        hl1 = Lembur1.getDoubleExtra("TG1", 0);
        GP = Lembur1.getStringExtra("GP1");
        TT = Lembur1.getStringExtra("TT1");
        PH = Lembur1.getStringExtra("PH1");
        jamsostek =0.02 * (Double.valueOf(GP));
        // For example, GP "1000000", TT "250000" and TG1 0 give 20000.0 and 1270000.0.
        totalAkhir = (hl1+Double.valueOf(GP)+Double.valueOf(TT)+jamsostek);
        tjl1 = Math.round(tjl1*100.0)/100.0;
        totalAkhir = Math.round(totalAkhir*100.0)/100.0;
        // String concatenation prints doubles in Java's default form, so 4.5 hours shows as "4.5
        // Jam".
        totalJamLembur1.setText(tjl1+" Jam");
        gajiPokok1.setText("Rp "+GP);
        tunjanganTetap1.setText("Rp "+TT);
        hasilLembur1.setText("Rp "+hl1);
        jamsostek1.setText("Rp "+jamsostek);
        total1.setText("Rp "+totalAkhir);

        Button buttonLanjut1 = (Button) findViewById(R.id.bLanjut);
        buttonLanjut1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent slipGaji1Intent = new Intent(SlipGaji4.this,JamKerja5.class);
                slipGaji1Intent.putExtra("GP1",GP);
                slipGaji1Intent.putExtra("TT1",TT);
                slipGaji1Intent.putExtra("PH1", PH);
                // The overtime pay is sent on as a double under TG1, while GP, TT and PH stay
                // strings.
                slipGaji1Intent.putExtra("TG1",hl1);
                slipGaji1Intent.putExtra("mail",uEmail);
                startActivity(slipGaji1Intent);
            }
        });

        Button buttonMenuUtama = (Button) findViewById(R.id.bMenuUtama);
        buttonMenuUtama.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent menuUtama = new Intent(SlipGaji4.this,MainActivity.class);
                menuUtama.putExtra("mail", uEmail);
                startActivity(menuUtama);
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
