package com.example.betterwork.hitunglembur;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KalkulasiHitungLemburTest {

	private static double satu(int hari, int jm, int ms, int jm2, int ms2) {
		return new KalkulasiHitungLembur(25000, jm, ms, jm2, ms2, hari).getKalkulasiLemburSatu();
	}

	private static double dua(int hari, int jm, int ms, int jm2, int ms2) {
		return new KalkulasiHitungLembur(25000, jm, ms, jm2, ms2, hari).getKalkulasiLemburDua();
	}

	@Test
	public void optionSatuCountsWeekdaysAfterNineHoursAndWholeWeekends() {
		assertEquals(2.75, satu(1, 8, 30, 20, 15), 0); // minutes borrowed from the end hour
		assertEquals(3.5, satu(5, 7, 0, 20, 0), 0); // 4 hours or more lose a 30-minute break
		assertEquals(7.75, satu(6, 8, 30, 17, 15), 0); // 8 hours or more lose an hour
		assertEquals(4.67, satu(7, 8, 0, 13, 10), 0); // the break borrows an hour; 40/60 rounded
		assertEquals(0, satu(1, 0, 0, 20, 0), 0); // hour 0: not filled
		assertEquals(0, satu(2, 8, 30, 16, 0), 0); // a short weekday is no overtime, not less
	}

	@Test
	public void optionDuaCountsWeekdaysAfterEightSaturdaysAfterSixAndWholeSundays() {
		assertEquals(1.0, dua(1, 8, 0, 17, 0), 0);
		assertEquals(0.75, dua(2, 8, 30, 17, 15), 0);
		assertEquals(0, dua(4, 8, 0, 15, 0), 0);
		assertEquals(4.5, dua(3, 7, 0, 20, 0), 0);
		// Saturday and Sunday take the break and the rounding once, as option "1" does.
		assertEquals(5.5, dua(6, 8, 0, 20, 0), 0);
		assertEquals(8.0, dua(7, 8, 0, 17, 0), 0);
		assertEquals(satu(7, 8, 0, 17, 0), dua(7, 8, 0, 17, 0), 0);
	}
}
