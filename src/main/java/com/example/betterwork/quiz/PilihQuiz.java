package com.example.betterwork.quiz;

import android.app.Activity;
import android.os.Bundle;

import com.ptsg.betterwork.R;

public class PilihQuiz extends Activity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pilihquiz_layout);
	}
}
