/*
 * Shows the same pay slip as the earlier slip screen: it reads salary strings, overtime hours and
 * overtime pay from the Intent and adds basic salary, fixed allowance, overtime pay and a 2%
 * contribution. It rounds the hours and the total to two decimals before display. The only way
 * onward is the main-menu button, which passes the email and closes this screen.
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

public class SlipGaji6 extends Activity {
    double tjl1=0.00;
    double totalAkhir=0.00;
    double jamsostek=0.00;
    private double hl1 = 0.00;
    String GP;
    String TT;
    String PH;
    String uEmail;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slipgaji6_layout);

        Intent email = getIntent();
        uEmail = email.getStringExtra("mail");

        TextView totalJamLembur1 =(TextView) findViewById(R.id.tTotalLembur1);
        TextView gajiPokok1 =(TextView) findViewById(R.id.tGajiPokok1);
        TextView tunjanganTetap1 =(TextView) findViewById(R.id.tTunjanganTetap1);
        TextView hasilLembur1 =(TextView) findViewById(R.id.tHasilLembur1);
        TextView jamsostek1 =(TextView) findViewById(R.id.tJamsostek1);
        TextView total1 =(TextView) findViewById(R.id.tTotal1);

        Intent Lembur1=getIntent();
        tjl1 = Lembur1.getDoubleExtra("TJ", 0.0);
        // "TG1" and "TJ" fall back to 0.0 when absent. "GP1" and "TT1" have no fallback and must
        // parse as numbers in the lines below.
        hl1 = Lembur1.getDoubleExtra("TG1", 0.0);
        GP = Lembur1.getStringExtra("GP1");
        TT = Lembur1.getStringExtra("TT1");
        PH = Lembur1.getStringExtra("PH1");

        // jamsostek contribution is 2% of the basic salary
        jamsostek = (0.02* (Double.valueOf(GP)));
        totalAkhir= hl1+Double.valueOf(GP)+Double.valueOf(TT)+jamsostek;

        // round to two decimals
        tjl1 = Math.round(tjl1 *100);
        tjl1 = tjl1 /100;
        totalAkhir = Math.round(totalAkhir *100);
        totalAkhir = totalAkhir /100;

        totalJamLembur1.setText(tjl1 + " Jam");
        gajiPokok1.setText("Rp "+GP);
        tunjanganTetap1.setText("Rp " +TT);
        hasilLembur1.setText("Rp "+ hl1);
        jamsostek1.setText("Rp "+jamsostek);
        total1.setText("Rp "+totalAkhir);



        Button buttonMenuUtama = (Button) findViewById(R.id.bMenuUtama);
        buttonMenuUtama.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent menuUtama = new Intent(SlipGaji6.this, MainActivity.class);
                menuUtama.putExtra("mail", uEmail);
                startActivity(menuUtama);
                // finish removes this slip from the back stack, so Back from the main menu does
                // not return here.
                finish();
            }
        });

    }
    @Override
    protected void onPause(){
        super.onPause();
    }
}
