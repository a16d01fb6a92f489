package com.dranevik.ssng.racerlite;

import processing.core.PApplet;
import processing.core.PImage;

public class racer extends PApplet {

	/**
	 * check() divides mouseX by wX and mouseY by hX, so every checkpoint box is written in the
	 * same unscaled board units, 0 to 480 across and 0 to 800 down. Both must be set before
	 * check() runs. At 0 the quotients become infinite or NaN, and then no box ever matches.
	 */
	float wX, hX;

	PImage stage, rounddeckel, greg;

	/**
	 * Set to 1 by Stage.check() each time a lap is completed.
	 */
	int berechne = 1;

	/**
	 * Per-track state: which board is active, the checkpoint reached so far, and the lap count.
	 * The images it loads go into the sketch's own fields, so creating a Stage replaces the board
	 * for the whole sketch.
	 */
	class Stage {

		int loc, stageselect;

		float g2;

		boolean gras;

		int checkpoint, lap = 0, lapd;

		/**
		 * stages picks the board, 1 to 8. Any other value loads nothing and leaves stage,
		 * rounddeckel and greg as they were, and check() then never advances.
		 */
		Stage(int stages, int lapc) {

			stageselect = stages;
			lapd = lapc;

			switch (stageselect) {
				case 1 :
					// Board 1 laden
					greg = loadImage("track1.png");
					// grasCheck() and wandCheck() read greg.pixels, which this call fills.
					greg.loadPixels();
					stage = loadImage("track1newBEST.png");
					rounddeckel = loadImage("rounddeckel1.png");
					break;

				case 2 :
					// Board 2 laden
					greg = loadImage("track2.png");
					greg.loadPixels();
					stage = loadImage("track2newBEST.png");
					rounddeckel = loadImage("rounddeckel2.png");
					break;

				case 3 :
					// Board 3 laden
					greg = loadImage("track3.png");
					greg.loadPixels();
					stage = loadImage("track3newBEST.png");
					rounddeckel = loadImage("rounddeckel3.png");
					break;

				case 4 :
					// Board 4 laden
					greg = loadImage("track4.png");
					greg.loadPixels();
					stage = loadImage("track4newBEST.png");
					rounddeckel = loadImage("rounddeckel4.png");
					break;

				case 5 :
					// Board 5 laden
					greg = loadImage("track5.png");
					greg.loadPixels();
					stage = loadImage("track5newBEST.png");
					rounddeckel = loadImage("rounddeckel5.png");
					break;

				case 6 :
					// Board 6 laden
					greg = loadImage("track6.png");
					greg.loadPixels();
					stage = loadImage("track6newBEST.png");
					rounddeckel = loadImage("rounddeckel6.png");
					break;

				case 7 :
					// Board 7 laden
					greg = loadImage("track7.png");
					greg.loadPixels();
					stage = loadImage("track7newBEST.png");
					rounddeckel = loadImage("rounddeckel7.png");
					break;

				case 8 :
					// Board 8 laden
					greg = loadImage("track8.png");
					greg.loadPixels();
					stage = loadImage("track8newBEST.png");
					rounddeckel = loadImage("rounddeckel8.png");
					break;

			}

			// Garbage Collector requesten
			System.gc();
			Runtime.getRuntime().gc();

		}

		public void showMap() {

			// Stage anzeigen
			image(stage, 240, 400);

		}

		/**
		 * Meant to run once per frame. Checkpoints count only in order, because each box after the
		 * first advances the counter only from the value just before it. Skipping one stalls the
		 * lap. Stages 1, 2, 3 and 7 have five checkpoints, stages 4, 5 and 8 have six, and stage 6
		 * has four.
		 */
		public void check() {
			/* Beschreibungen leider sehr rudimentär :-(
			 * Jedes Rechteck, dass über ein Checkpoint liegt, zählt diesen ab; brauche man auf der X und Y Achse Grenzen/Puffer um die Erkennung 
			 * präzise zu machen. Besonders bei rechtwinklichen Ecken.
			 */

			switch (stageselect) {

				// The first box sets checkpoint to 1 from any state, and it is tested before the
				// finish box. Where the two boxes overlap, the finish never counts. On stage 1
				// with checkpoint 5, a mouse at (400, 700) falls back to 1, while at (400, 600)
				// the lap is completed.
				case 1 :

					if ((mouseX / wX >= 300 && mouseX / wX <= 480)
							&& mouseY / hX <= 800 && mouseY / hX >= 670) {
						checkpoint = 1;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 140)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 640 && checkpoint == 1) {
						checkpoint = 2;
					}
					if ((mouseX / wX >= 120 && mouseX / wX <= 320)
							&& mouseY / hX <= 520
							&& mouseY / hX >= 290 && checkpoint == 2) {
						checkpoint = 3;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 175)
							&& mouseY / hX <= 175
							&& mouseY / hX >= 0 && checkpoint == 3) {
						checkpoint = 4;
					}
					if ((mouseX / wX >= 250 && mouseX / wX <= 480)
							&& mouseY / hX <= 175
							&& mouseY / hX >= 0 && checkpoint == 4) {
						checkpoint = 5;
					}

					if ((mouseX / wX >= 300 && mouseX / wX <= 480)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 570 && checkpoint == 5) {
						// Back to 0 rather than 1, so the next lap must start again at the first
						// box.
						checkpoint = 0;
						lap++;
						berechne = 1;
					}
					break;

				case 2 :

					if ((mouseX / wX >= 220 && mouseX / wX <= 480)
							&& mouseY / hX <= 800 && mouseY / hX >= 660) {
						checkpoint = 1;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 220)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 640 && checkpoint == 1) {
						checkpoint = 2;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 120)
							&& mouseY / hX <= 500
							&& mouseY / hX >= 400 && checkpoint == 2) {
						checkpoint = 3;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 220)
							&& mouseY / hX <= 280
							&& mouseY / hX >= 130 && checkpoint == 3) {
						checkpoint = 4;
					}
					if ((mouseX / wX >= 215 && mouseX / wX <= 480)
							&& mouseY / hX <= 145
							&& mouseY / hX >= 0 && checkpoint == 4) {
						checkpoint = 5;
					}

					if ((mouseX / wX >= 300 && mouseX / wX <= 480)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 570 && checkpoint == 5) {
						checkpoint = 0;
						lap++;
						berechne = 1;
					}
					break;

				case 3 :

					if ((mouseX / wX >= 0 && mouseX / wX <= 140)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 670) {
						checkpoint = 1;
					}
					if ((mouseX / wX >= 300 && mouseX / wX <= 480)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 670 && checkpoint == 1) {
						checkpoint = 2;
					}
					if ((mouseX / wX >= 140 && mouseX / wX <= 340)
							&& mouseY / hX <= 480
							&& mouseY / hX >= 340 && checkpoint == 2) {
						checkpoint = 3;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 140)
							&& mouseY / hX <= 300
							&& mouseY / hX >= 0 && checkpoint == 3) {
						checkpoint = 4;
					}
					if ((mouseX / wX >= 320 && mouseX / wX <= 480)
							&& mouseY / hX <= 100
							&& mouseY / hX >= 0 && checkpoint == 4) {
						checkpoint = 5;
					}

					if ((mouseX / wX >= 315 && mouseX / wX <= 480)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 250 && checkpoint == 5) {
						checkpoint = 0;
						lap++;
						berechne = 1;
					}
					break;

				case 4 :

					if ((mouseX / wX >= 140 && mouseX / wX <= 480)
							&& mouseY / hX <= 650
							&& mouseY / hX >= 530) {
						checkpoint = 1;
					}
					if ((mouseX / wX >= 315 && mouseX / wX <= 480)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 670 && checkpoint == 1) {
						checkpoint = 2;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 115)
							&& mouseY / hX <= 600
							&& mouseY / hX >= 350 && checkpoint == 2) {
						checkpoint = 3;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 188)
							&& mouseY / hX <= 130
							&& mouseY / hX >= 0 && checkpoint == 3) {
						checkpoint = 4;
					}
					if ((mouseX / wX >= 105 && mouseX / wX <= 270)
							&& mouseY / hX <= 360
							&& mouseY / hX >= 130 && checkpoint == 4) {
						checkpoint = 5;
					}
					if ((mouseX / wX >= 195 && mouseX / wX <= 480)
							&& mouseY / hX <= 110
							&& mouseY / hX >= 0 && checkpoint == 5) {
						checkpoint = 6;
					}

					if ((mouseX / wX >= 315 && mouseX / wX <= 480)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 250 && checkpoint == 6) {
						checkpoint = 0;
						lap++;
						berechne = 1;
					}
					break;

				case 5 :
					if ((mouseX / wX >= 310 && mouseX / wX <= 480)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 680) {
						checkpoint = 1;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 140)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 680 && checkpoint == 1) {
						checkpoint = 2;
					}
					if ((mouseX / wX >= 125 && mouseX / wX <= 225)
							&& mouseY / hX <= 275
							&& mouseY / hX >= 170 && checkpoint == 2) {
						checkpoint = 3;
					}
					if ((mouseX / wX >= 225 && mouseX / wX <= 325)
							&& mouseY / hX <= 400
							&& mouseY / hX >= 285 && checkpoint == 3) {
						checkpoint = 4;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 130)
							&& mouseY / hX <= 170
							&& mouseY / hX >= 0 && checkpoint == 4) {
						checkpoint = 5;
					}
					if ((mouseX / wX >= 310 && mouseX / wX <= 480)
							&& mouseY / hX <= 170
							&& mouseY / hX >= 0 && checkpoint == 5) {
						checkpoint = 6;
					}

					if ((mouseX / wX >= 310 && mouseX / wX <= 480)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 370 && checkpoint == 6) {
						checkpoint = 0;
						lap++;
						berechne = 1;
					}
					break;

				case 6 :
					if ((mouseX / wX >= 325 && mouseX / wX <= 480)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 670) {
						checkpoint = 1;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 120)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 660 && checkpoint == 1) {
						checkpoint = 2;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 120)
							&& mouseY / hX <= 140
							&& mouseY / hX >= 0 && checkpoint == 2) {
						checkpoint = 3;
					}
					if ((mouseX / wX >= 185 && mouseX / wX <= 480)
							&& mouseY / hX <= 170
							&& mouseY / hX >= 0 && checkpoint == 3) {
						checkpoint = 4;
					}
					if ((mouseX / wX >= 330 && mouseX / wX <= 480)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 390 && checkpoint == 4) {
						checkpoint = 0;
						lap++;
						berechne = 1;
					}
					break;

				case 7 :
					if ((mouseX / wX >= 330 && mouseX / wX <= 480)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 670) {
						checkpoint = 1;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 130)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 670 && checkpoint == 1) {
						checkpoint = 2;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 140)
							&& mouseY / hX <= 240
							&& mouseY / hX >= 0 && checkpoint == 2) {
						checkpoint = 3;
					}
					if ((mouseX / wX >= 125 && mouseX / wX <= 340)
							&& mouseY / hX <= 670
							&& mouseY / hX >= 560 && checkpoint == 3) {
						checkpoint = 4;
					}
					if ((mouseX / wX >= 225 && mouseX / wX <= 480)
							&& mouseY / hX <= 310
							&& mouseY / hX >= 170 && checkpoint == 4) {
						checkpoint = 5;
					}
					if ((mouseX / wX >= 340 && mouseX / wX <= 480)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 495 && checkpoint == 5) {
						checkpoint = 0;
						lap++;
						berechne = 1;
					}
					break;

				case 8 :
					if ((mouseX / wX >= 345 && mouseX / wX <= 480)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 685) {
						checkpoint = 1;
					}
					if ((mouseX / wX >= 90 && mouseX / wX <= 215)
							&& mouseY / hX <= 635
							&& mouseY / hX >= 550 && checkpoint == 1) {
						checkpoint = 2;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 115)
							&& mouseY / hX <= 525
							&& mouseY / hX >= 290 && checkpoint == 2) {
						checkpoint = 3;
					}
					if ((mouseX / wX >= 105 && mouseX / wX <= 210)
							&& mouseY / hX <= 230
							&& mouseY / hX >= 110 && checkpoint == 3) {
						checkpoint = 4;
					}
					if ((mouseX / wX >= 0 && mouseX / wX <= 110)
							&& mouseY / hX <= 110
							&& mouseY / hX >= 0 && checkpoint == 4) {
						checkpoint = 5;
					}
					if ((mouseX / wX >= 235 && mouseX / wX <= 365)
							&& mouseY / hX <= 115
							&& mouseY / hX >= 0 && checkpoint == 5) {
						checkpoint = 6;
					}
					if ((mouseX / wX >= 235 && mouseX / wX <= 335)
							&& mouseY / hX <= 800
							&& mouseY / hX >= 445 && checkpoint == 6) {
						checkpoint = 0;
						lap++;
						berechne = 1;
					}
					break;
			}

		}

		/**
		 * Clears only the checkpoint progress; lap keeps its count.
		 */
		public void reset() {
			checkpoint = 0;
		}

		public int getLap() {
			return lap;
		}

		/**
		 * True means grass, read from the green channel of greg at (xcar, ycar).
		 */
		public boolean grasCheck(int xcar, int ycar) {

			/* Fragt den Grünwert des Bildes an der Position ab; Grün ab 250 ist Wiese.
			 */

			try {

				// Indexes greg with the sketch's width, so greg must be exactly as wide as the
				// window. For example, (10, 2) at width 480 reads pixel 970.
				loc = xcar + ycar * width;

				g2 = green(greg.pixels[loc]);

			} catch (Exception e) {

			}

			// If the lookup threw, g2 still holds the last value read by either check, or 0 before
			// any read, which counts as asphalt.
			if (g2 < 250) {
				gras = false; // asphalt
			} else {
				gras = true; // wiese
			}

			return gras;

		}

		/**
		 * Uses the same greg lookup as grasCheck(), with the same width rule and the same fallback
		 * to the previous g2 when the index is out of range. loc, g2 and gras are shared between
		 * the two checks.
		 */
		public boolean wandCheck(int xcar, int ycar) {

			try {

				loc = xcar + ycar * width;

				g2 = green(greg.pixels[loc]);

			} catch (Exception e) {

			}

			// true, wenn der Grünwert höchstens 12 ist
			if (g2 > 8 && 12 < g2) {
				gras = false;
			} else {
				gras = true;
			}

			return gras;

		}

	}

}
