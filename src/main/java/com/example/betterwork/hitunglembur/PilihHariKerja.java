/*
 * Collects a base salary and an allowance, reads which day option is checked and opens JamKerja
 * with these values and the incoming mail extra. All the work happens in the button's click
 * listener. Nothing is sent until both fields parse as integers.
 */
package com.example.betterwork.hitunglembur;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ptsg.betterwork.R;

public class PilihHariKerja extends Activity {
    EditText gajiPokok;
    EditText tunjangan;
    Button pilihHari;
    int GP=0;
    int TT=0;
    TextView t1;
    TextView t2;
    TextView t3;
    RadioGroup pilihanHari ;
    String uEmail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pilihharikerja_layout);
        uEmail = getIntent().getStringExtra("mail");
        gajiPokok =(EditText)findViewById(R.id.h1);
        tunjangan =(EditText)findViewById(R.id.eTunjangan);
        t1 = (TextView)findViewById(R.id.tes1);

        pilihHari= (Button)findViewById(R.id.bPilihHari);
        pilihHari.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the salary field is checked for emptiness here; an empty or non-numeric
                // allowance is caught below as a NumberFormatException.
                if(TextUtils.isEmpty(gajiPokok.getText().toString())) {
                    gajiPokok.setError("Gaji Pokok Harus Diisi");
                } else {
                    try{
                        pilihanHari = (RadioGroup) findViewById(R.id.radioGroup1);

                        int id = pilihanHari.getCheckedRadioButtonId();
                        String PH="";
                        // PH stays empty when no option is checked, becomes "1" for rdb2 and "2"
                        // for any other checked option.
                        if (id != -1){

                            if(id== R.id.rdb2)
                            {
                                PH = "1";
                            }
                            else
                            {
                                PH ="2";
                            }
                        }
                        GP=Integer.parseInt(gajiPokok.getText().toString());
                        TT=Integer.parseInt(tunjangan.getText().toString());
                        Intent phk= new Intent(getApplicationContext(),JamKerja.class);
                        // Both numbers are passed on as strings, not as ints.
                        phk.putExtra("gajiPokok", String.valueOf(GP));
                        phk.putExtra("tunjanganTetap", String.valueOf(TT));
                        phk.putExtra("pilihanHari",PH);
                        phk.putExtra("mail", uEmail);
                        startActivity(phk);
                    }
                    catch (NumberFormatException e){
                        t1.setText("Tunjangan Harus Diisi!");
                    }
                }
            }
        });
    }
}
