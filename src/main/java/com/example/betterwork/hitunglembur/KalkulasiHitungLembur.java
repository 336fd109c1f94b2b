/*
 * Computes overtime hours from a start time (jm, ms), an end time (jm2, ms2) and a day number
 * hari, all set through the constructor or the setters. Both calculation methods only read these
 * fields, so they can be called repeatedly. Each method takes the span, subtracts a threshold
 * chosen by hari, deducts a break, turns leftover minutes into a two-decimal fraction of an hour
 * and clamps the result at 0. totalGaji is stored but plays no part in either result.
 */
package com.example.betterwork.hitunglembur;

import android.util.Log;

public class KalkulasiHitungLembur {
	private double totalGaji;
	private int jm=0;
	private int ms=0;
	private int hari;
	private int jm2=0;
	private int ms2=0;
	/**
	 * The arguments come in the order jm, ms, jm2, ms2, hari, which differs from the field order,
	 * so callers must match this order.
	 */
	KalkulasiHitungLembur(double totalGaji, int jm, int ms, int jm2, int ms2, int hari) {
		 this.totalGaji=totalGaji;
         this.jm=jm;
         this.ms=ms;
         this.hari=hari;
         this.jm2=jm2;
         this.ms2=ms2;
	}
	public double getTotalGaji() {
		return totalGaji;
	}
	public int getJm() {
		return jm;
	}
	public int getMs() {
		return ms;
	}
	public int getJm2() {
		return jm2;
	}
	public int getMs2() {
		return ms2;
	}
	public int getHari() {
		return hari;
	}
	public void setTotalGaji(double totalGaji) {
		this.totalGaji = totalGaji;
	}
	public void setJm(int jm) {
		this.jm = jm;
	}
	public void setMs(int ms) {
		this.ms = ms;
	}
	public void setJm2(int jm2) {
		this.jm2 = jm2;
	}
	public void setMs2(int ms2) {
		this.ms2 = ms2;
	}
	public void setHari(int hari) {
		this.hari = hari;
	}
	/**
	 * Returns 0 when jm or jm2 is 0 or hari is outside 1 to 7. Hari 6 and 7 count the whole span,
	 * and hari 1 to 5 count only what exceeds 9, never less than 0. Example: hari 6 with jm=8,
	 * ms=30, jm2=17, ms2=15 gives 7.75.
	 */
	public double getKalkulasiLemburSatu(){
		double totalJam=0;
		double totalMenit=0;
		Log.d("nilai: ", jm+" "+ms+" "+jm2+" "+ms2+" "+hari);
		if(jm!=0 && jm2!=0)
		{
			if(hari==6 || hari==7){

				// A start hour after the end hour leaves both totals at 0, so the method returns
				// 0.
				if (jm<=jm2){
					if (ms>ms2){
						// Borrows an hour when the end minute is below the start minute, so 8:30
						// to 17:15 gives 8 hours and 45 minutes.
						totalMenit=60+ms2-ms;
						totalJam=(jm2-1)-jm;
					}
					else{
					if ((ms==ms2) || (ms2>ms)){
						totalMenit=ms2-ms;
						totalJam=jm2-jm;
					}
				}
				}
				// The break deduction takes one hour off a span of 8 hours or more, and 30 minutes
				// off a span of 4 to under 8 hours, borrowing an hour when fewer than 30 minutes
				// remain; 5h10 becomes 4h40.
				if(totalJam>=8){
					totalJam=totalJam-1;
				}
				else if(totalJam>=4){
					if (totalMenit<30){
						totalMenit=totalMenit+60;
						totalJam=totalJam-1;
						totalMenit=totalMenit-30;
					}
					else{
						totalMenit=totalMenit-30;
					}

				}
				// Converts the minutes to a fraction of an hour rounded to two places, so 45
				// becomes 0.75 and 20 becomes 0.33.
				totalMenit=Math.round(totalMenit/60*100.0)/100.0;
				totalJam=totalJam+totalMenit;
			}
			if(hari==1 || hari==2 || hari==3 || hari==4 || hari==5){
				if(jm<=jm2 && ms>ms2)
				{
					totalMenit= 60+ms2 - ms;
					// The extra 9 is subtracted here and at the next branch; a span of 9 or less
					// comes out at zero or less, which is returned as 0.
					totalJam=(jm2-1)-jm-9;


				}
				// Unlike the branch above, this test does not check jm<=jm2, so a start hour after
				// the end hour gives a negative total that the final Math.max turns into 0.
				if((ms==ms2) || (ms2>ms))
				{
					totalJam=jm2-jm-9;
					totalMenit=ms2-ms;
				}
				if(totalJam>=8){
					totalJam=totalJam-1;
				}
				else if(totalJam>=4){
					if (totalMenit<30){
						totalMenit=totalMenit+60;
						totalJam=totalJam-1;
						totalMenit=totalMenit-30;
					}
					else{
						totalMenit=totalMenit-30;
					}
				}
				//Pembulatan
				totalMenit=Math.round(totalMenit/60*100.0)/100.0;
				totalJam=totalJam+totalMenit;
			}

		}
		return Math.max(totalJam, 0);
	}
	
	
	public double getKalkulasiLemburDua(){
		double totalJam=0;
		double totalMenit=0;
		Log.d("nilai: ", jm+" "+ms+" "+jm2+" "+ms2+" "+hari);
		// Returns 0 when jm or jm2 is 0, when hari is outside 1 to 7, or when jm is greater than
		// jm2, because every branch checks jm<=jm2.
		if(jm!=0 && jm2!=0)
		{
			// Hari 6 counts only what exceeds 6 hours: 8:00 to 18:00 gives 4, and the 30-minute
			// break leaves 3h30, returned as 3.5.
			if(hari==6){ 
				if (jm<=jm2){
					if (ms>ms2){
						totalMenit=60+ms2-ms;
						totalJam=(jm2-1)-jm - 6;
					}
					else{
					if ((ms==ms2) || (ms2>ms)){
						totalJam=jm2-jm-6;
						totalMenit=ms2-ms;
					}
					}
				}
				if(totalJam>=8){
					totalJam=totalJam-1;
				}
				else if(totalJam>=4){
					if (totalMenit<30){
						totalMenit=totalMenit+60;
						totalJam=totalJam-1;
						totalMenit=totalMenit-30;
					}
					else{
						totalMenit=totalMenit-30;
					}
				}
				totalMenit=Math.round(totalMenit/60*100.0)/100.0;
				totalJam=totalJam+totalMenit;
			}
			// Hari 7 counts the whole span with no threshold, as both weekend days do in
			// getKalkulasiLemburSatu.
			if(hari==7){
				if (jm<=jm2){
					if (ms>ms2){
						totalMenit=60+ms2-ms;
						totalJam=(jm2-1)-jm;
					}
					else
					{
					if ((ms==ms2) || (ms2>ms)){
						totalJam=jm2-jm;
						totalMenit=ms2-ms;
					}
					}
				}
				if(totalJam>=8){
					totalJam=totalJam-1;
				}
				else if(totalJam>=4){
					if (totalMenit<30){
						totalMenit=totalMenit+60;
						totalJam=totalJam-1;
						totalMenit=totalMenit-30;
					}
					else{
						totalMenit=totalMenit-30;
					}
				}
				totalMenit=Math.round(totalMenit/60*100.0)/100.0;
				totalJam=totalJam+totalMenit;
			}
			// Hari 1 to 5 count only what exceeds 8 hours: 8:00 to 20:15 leaves 4h15, and the
			// break makes it 3h45, returned as 3.75.
			if(hari==1 || hari==2 || hari==3 || hari==4 || hari==5){
				if(jm<=jm2)
				{
					
					if(ms>ms2)
					{
						totalMenit=60+ms2-ms;
						totalJam=(jm2-1)-jm - 8;}

					else if((ms==ms2) || (ms2>ms))
					{
						totalJam=jm2-jm-8;
						totalMenit=ms2-ms;
					}
					
				}

			// Break deduction and rounding for hari 1 to 5, as the hari 6 and 7 blocks do above
			if(totalJam>=8){
				totalJam=totalJam-1;
			}
			else if(totalJam>=4){
				if (totalMenit<30){
					totalMenit=totalMenit+60;
					totalJam=totalJam-1;
					totalMenit=totalMenit-30;
				}
				else{
					totalMenit=totalMenit-30;
				}
			}
			//Pembulatan
			totalMenit=Math.round(totalMenit/60*100.0)/100.0;
			totalJam=totalJam+totalMenit;
			}

		}
		// A span below the threshold gives a negative total; for example, 8:00 to 15:00 on hari 1
		// gives -1, which is returned as 0.
		return Math.max(totalJam, 0);
	}
}
