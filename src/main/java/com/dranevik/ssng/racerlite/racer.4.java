package com.dranevik.ssng.racerlite;

import processing.core.PApplet;

public class racer extends PApplet {

	class RectButton extends Button {

		RectButton(int ix, int iy) {
			x = ix;
			y = iy;

			i1 = loadImage("button.png");
			i2 = loadImage("button2.png");

		}

		public void loadText(String t) {
			btext = t;
		}

		@Override
		public boolean over() {
			boolean b;
			if (overRect(x, y, sizex, sizey)) {
				over = true;
				b = true;
			} else {
				over = false;
				b = false;
			}
			return b;
		}
	}

	class Score {
		int time[] = new int[11];
		String words = "lol";

		public void save1(float Zeit1) {

			highscore1 = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//score1.dat");

			for (int i = 0; i <= 9; i++) {
				if (Zeit1 < Float.parseFloat(highscore1[i])) {
					for (int j = 9; j >= i; j--) {
						highscore1[j + 1] = highscore1[j];
					}
					highscore1[i] = String.valueOf(Zeit1);
					break;
				}
			}
			// The next save reloads from the absolute path above, so this name must resolve to
			// that same file or earlier inserts are lost.
			saveStrings(playerDataFile1, highscore1);
		}
		public void save2(float Zeit2) {

			// Same insertion as save1, applied to the second list and file.
			highscore2 = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//score2.dat");

			for (int i = 0; i <= 9; i++) {
				if (Zeit2 < Float.parseFloat(highscore2[i])) {
					for (int j = 9; j >= i; j--) {
						highscore2[j + 1] = highscore2[j];
					}
					highscore2[i] = String.valueOf(Zeit2);
					break;
				}
			}
			saveStrings(playerDataFile2, highscore2);
		}
		public void save3(float Zeit3) {

			highscore3 = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//score3.dat");

			for (int i = 0; i <= 9; i++) {
				if (Zeit3 < Float.parseFloat(highscore3[i])) {
					for (int j = 9; j >= i; j--) {
						highscore3[j + 1] = highscore3[j];
					}
					highscore3[i] = String.valueOf(Zeit3);
					break;
				}
			}
			saveStrings(playerDataFile3, highscore3);
		}
		public void save4(float Zeit4) {

			highscore4 = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//score4.dat");

			for (int i = 0; i <= 9; i++) {
				if (Zeit4 < Float.parseFloat(highscore4[i])) {
					for (int j = 9; j >= i; j--) {
						highscore4[j + 1] = highscore4[j];
					}
					highscore4[i] = String.valueOf(Zeit4);
					break;
				}
			}
			saveStrings(playerDataFile4, highscore4);
		}
		public void save5(float Zeit5) {

			highscore5 = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//score5.dat");

			for (int i = 0; i <= 9; i++) {
				if (Zeit5 < Float.parseFloat(highscore5[i])) {
					for (int j = 9; j >= i; j--) {
						highscore5[j + 1] = highscore5[j];
					}
					highscore5[i] = String.valueOf(Zeit5);
					break;
				}
			}
			saveStrings(playerDataFile5, highscore5);
		}
		public void save6(float Zeit6) {

			highscore6 = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//score6.dat");

			for (int i = 0; i <= 9; i++) {
				if (Zeit6 < Float.parseFloat(highscore6[i])) {
					for (int j = 9; j >= i; j--) {
						highscore6[j + 1] = highscore6[j];
					}
					highscore6[i] = String.valueOf(Zeit6);
					break;
				}
			}
			saveStrings(playerDataFile6, highscore6);
		}
		public void save7(float Zeit7) {

			highscore7 = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//score7.dat");

			for (int i = 0; i <= 9; i++) {
				if (Zeit7 < Float.parseFloat(highscore7[i])) {
					for (int j = 9; j >= i; j--) {
						highscore7[j + 1] = highscore7[j];
					}
					highscore7[i] = String.valueOf(Zeit7);
					break;
				}
			}
			saveStrings(playerDataFile7, highscore7);
		}
		public void save8(float Zeit8) {

			highscore8 = loadStrings("//data//data//com.dranevik.ssng.racerlite//files//score8.dat");

			for (int i = 0; i <= 9; i++) {
				if (Zeit8 < Float.parseFloat(highscore8[i])) {
					for (int j = 9; j >= i; j--) {
						highscore8[j + 1] = highscore8[j];
					}
					highscore8[i] = String.valueOf(Zeit8);
					break;
				}
			}
			saveStrings(playerDataFile8, highscore8);
		}

	}

	//score laden
	String[] highscore1;
	String[] highscore2;
	String[] highscore3;
	String[] highscore4;
	String[] highscore5;
	String[] highscore6;
	String[] highscore7;
	String[] highscore8;

	float x;
	float y;
	float ix;
	float iy;

	String playerDataFile1 = "score1.dat";
	String playerDataFile2 = "score2.dat";
	String playerDataFile3 = "score3.dat";
	String playerDataFile4 = "score4.dat";
	String playerDataFile5 = "score5.dat";
	String playerDataFile6 = "score6.dat";
	String playerDataFile7 = "score7.dat";
	String playerDataFile8 = "score8.dat";

}
