package com.dranevik.ssng.racerlite;

import android.app.Notification;
import android.app.NotificationManager;

import apwidgets.APMediaPlayer;
import java.util.ArrayList;

import processing.core.PApplet;
import processing.core.PFont;
import processing.core.PImage;

public class racer extends PApplet {
	// for touch
	float x;
	float y;
	// screen scale factors
	float wX;
	float hX;
	PImage f;
	PImage hand;
	PImage rand;
	PImage round2;
	PImage round3;
	PImage round4;
	PImage rounddeckel;
	PImage spuren;
	PImage warnCheckPoint;
	String[] zeilen;
	APMediaPlayer musicplayer;
	int vib;
	Notification gNotification;
	NotificationManager gNotificationManager;
	int berechne = 1;
	int lapd2;
	int trackselect;
	int warning;
	// for menu
	int ustufe = 0;

	class Button {

		int sizex = 74;
		int sizey = 196;

		PImage i1;
		PImage i2;
		int x, y;
		String btext;
		PFont font;
		boolean over = false;
		boolean pressed = false;

		public void update() {
			// if over
			if (over()) {
				// Draws around the button centre. The rotation and translation are undone in
				// reverse order so later drawing is not shifted.
				translate(x + 38, y + 99);
				image(i2, 0, 0);
				rotate(1.57f);
				text(btext, 0, 6);
				rotate(-1.57f);
				translate(-x - 38, -y - 99);
			} else {
				translate(x + 38, y + 99);
				image(i1, 0, 0);
				rotate(1.57f);
				text(btext, 0, 4);
				rotate(-1.57f);
				translate(-x - 38, -y - 99);
			}

		}

		public boolean pressed() {
			if (over) {
				locked = true;
				return true;
			} else {
				locked = false;
				return false;
			}
		}

		public boolean over() {

			return true;
		}

		public boolean overRect(int x, int y, int width, int height) {
			// Touch positions are divided by the scale factors so they can be compared with layout
			// coordinates.
			if (mouseX / wX >= x && mouseX / wX <= x + width
					&& mouseY / hX >= y && mouseY / hX <= y + height) {
				return true;
			} else {
				return false;
			}
		}

		boolean locked;

	}

	// ---------------------------------------------

	class CarEng {
		float angle;
		int checkpoint = 0;
		// touch state counter
		int u = 0;
		// index of the next point of the drawn path
		int a = 0;
		float dx;
		float dy;
		float xcar, ycar;
		float X, Y;
		int xa, ya, ix, iy;
		int oldX, oldY;
		float Xold, Yold;
		int warnung = 0;
		int lapd = 0;
		ArrayList<Integer> zielX = new ArrayList<Integer>();
		ArrayList<Integer> zielY = new ArrayList<Integer>();
		Stage track;
		PImage car;
		int drift = 0;
		// path index reached at the finish
		int c = 0;
		int TimerStop;
		int gras = 0;
		int drifttimer;
		int driftY = 0;
		int driftX = 0;
		int anzeigen = 0;
		int anzeigetransparenz = 255;
		int carAngle = 360;
		int rot, gru, blu;
		int angleUntersch;
		int lap;
		float speed;
		float grip;

		// --------------------------------------------------------------------

		CarEng(int carselection, int trackselect, int red, int green, int blue,
				int lapCount, int startXPos, int startYPos) {

			// Only values 1 to 10 are handled; any other leaves car null and speed and grip at 0.
			switch (carselection) {
			case 1:
				car = loadImage("carX1.png");
				speed = 2.5f;
				grip = 1.1f;
				break;
			case 2:
				car = loadImage("carX2.png");
				speed = 2.7f;
				grip = 1.3f;

				break;
			case 3:
				car = loadImage("carX3.png");
				speed = 2.6f;
				grip = 1.2f;
				break;
			case 4:
				car = loadImage("carX4.png");
				speed = 2.8f;
				grip = 1.4f;
				break;
			case 5:
				car = loadImage("carX5.png");
				speed = 2.9f;
				grip = 1.5f;
				break;
			case 6:
				car = loadImage("carX6.png");
				speed = 3f;
				grip = 1.6f;
				break;
			case 7:
				car = loadImage("carX7.png");
				speed = 3.2f;
				grip = 1.8f;
				break;
			case 8:
				car = loadImage("carX8.png");
				speed = 3.1f;
				grip = 1.7f;
				break;
			case 9:
				car = loadImage("carX9.png");
				speed = 3.4f;
				grip = 2.1f;
				break;
			case 10:
				car = loadImage("carX10.png");
				speed = 3.6f;
				grip = 2.2f;
				break;

			}

			rot = red;
			gru = green;
			blu = blue;
			lap = lapCount;
			xa = startXPos;
			ya = startYPos;
			track = new Stage(trackselect, lapCount);

			System.gc();
			Runtime.getRuntime().gc();

		}

		public void abtasten() {

			try {

				// The drag counts only if it starts within 23 layout units of the start position.
				// u goes to 3, then 4, then 5 at the end of the frame, so the u < 3 reset below is
				// skipped from then on.
				if (u == 1 && mouseX > (xa - 23) * wX
						&& mouseX < (xa + 23) * wX
						&& mouseY > (ya - 23) * hX
						&& mouseY < (ya + 23) * hX) {
					if (vib == 1) {
						gNotificationManager.notify(1, gNotification);
					}
					u = 3;
					track.showMap();
					tint(rot, gru, blu);
					image(car, xa, ya);
					noTint();
					Xold = mouseX / wX;
					Yold = mouseY / hX;
					zielX.add(a, (int) (xcar / wX));
					zielY.add(a, (int) (ycar / hX));
					u++;

				}

				// Lifting the finger resets the path to the single start point and allows the next
				// lap message again (berechne = 1).
				if (!mousePressed) {
					zielX.clear();
					zielY.clear();
					anzeigen = 0;
					berechne = 1;
					checkpoint = 0;
					a = 0;

					u = 0;
					xcar = xa;
					ycar = ya;
					lapd = 0;
					track.reset();
					track.showMap();

					zielX.add(a, (int) (xcar / wX));
					zielY.add(a, (int) (ycar / hX));
					a++;
					tint(rot, gru, blu);
					image(car, xa, ya);
					image(rand, xa, ya);
					noTint();

					image(hand, xa - 35, ya + 14);

					if (warning == 1) {
						image(warnCheckPoint, 230f, 400f);
						rotate(radians(90f));
						fill(255, 255, 0);
						text(zeilen[32], 262f, -226f);
						text(zeilen[32], 263f, -226f);
						noFill();
						rotate(radians(-90f));
					}
				}

				if (mousePressed) {
					// While u is below 3 the press has not begun on the car, so the path is
					// cleared each frame.
					if (u < 3) {
						zielX.clear();
						zielY.clear();
						anzeigen = 0;
						checkpoint = 0;
						a = 0;

						u = 0;
						xcar = xa;
						ycar = ya;
						lapd = 0;
						track.reset();
						track.showMap();

						a++;
						tint(rot, gru, blu);
						image(car, xa, ya);
						image(rand, xa, ya);
						noTint();

						image(hand, xa - 35, ya + 14);

						if (warning == 1) {
							image(warnCheckPoint, 230f, 400f);
							rotate(radians(90f));
							fill(255, 255, 0);
							text(zeilen[32], 262f, -226f);
							text(zeilen[32], 263f, -226f);
							noFill();
							rotate(radians(-90f));
						}
					}

					X = mouseX;
					Y = mouseY;
					warning = 1;
					track.check();
					lapd = track.getLap();

					// grasCheck gets raw pixel coordinates, so it is used only when the screen is
					// not scaled.
					if (wX == 1 && hX == 1) {
						if (track.grasCheck(mouseX, mouseY)) {

							if (vib == 1) {
								gNotificationManager.notify(1, gNotification);
							}
						}
					}

					// speicher
					angle = PApplet.atan2(mouseX - xcar, mouseY - ycar) * 180
							/ PI;

					xcar += (X - xcar);
					ycar += (Y - ycar);
					zielX.add(a, (int) (xcar / wX));
					zielY.add(a, (int) (ycar / hX));
					a++;
				}

				u++;

				// Runde bestimmen
				if (lapd == 1 && berechne == 1) {
					track.showMap();
					anzeigen = 1;
					berechne = 0;
				}
				if (lapd == 2 && berechne == 1) {
					track.showMap();
					anzeigen = 1;
					berechne = 0;
				}
				if (lapd == 3 && berechne == 1) {
					track.showMap();
					anzeigen = 1;
					berechne = 0;
				}

				// On the last lap the final point is stored, the car goes back to the start and u
				// = 0 means a new drag is needed.
				if (lapd == lap) {
					if (vib == 1) {
						gNotificationManager.notify(1, gNotification);
					}
					zielX.add(a, (int) (xcar / wX));
					zielY.add(a, (int) (ycar / hX));
					xcar = xa;
					ycar = ya;

					a = 1;
					u = 0;
				}

				// anzeigen
				if (anzeigen == 1 && lapd == 1) {
					image(rounddeckel, 240f, 400f);
					tint(rot, gru, blu);
					image(car, xa, ya);
					noTint();
					tint(255, anzeigetransparenz);
					image(round2, 240f, 400f);
					tint(255, 255);
					// Alpha drops by 15 per frame, so the fade goes 255 to 0 in 17 steps and ends
					// on the 18th frame.
					anzeigetransparenz -= 15;
					if (anzeigetransparenz < 0) {
						anzeigetransparenz = 255;
						anzeigen = 0;

					}
				}

				if (anzeigen == 1 && lapd == 2) {
					image(rounddeckel, 240f, 400f);
					tint(rot, gru, blu);
					image(car, xa, ya);
					noTint();
					tint(255, anzeigetransparenz);
					image(round3, 240f, 400f);
					tint(255, 255);
					anzeigetransparenz -= 15;
					if (anzeigetransparenz < 0) {
						anzeigetransparenz = 255;
						anzeigen = 0;
					}

				}

				if (anzeigen == 1 && lapd == 3) {
					image(rounddeckel, 240f, 400f);
					tint(rot, gru, blu);
					image(car, xa, ya);
					noTint();
					tint(255, anzeigetransparenz);
					image(round4, 240f, 400f);

					tint(255, 255);
					anzeigetransparenz -= 15;
					if (anzeigetransparenz < 0) {
						anzeigetransparenz = 255;
						anzeigen = 0;
					}

				}

				// direction
				if (dist(Xold, Yold, mouseX / wX, mouseY / hX) >= 35) {

					translate(mouseX / wX, mouseY / hX);
					rotate(-angle * PI / 180);
					tint(rot, gru, blu);
					image(f, 0, 0);
					noTint();
					rotate(angle * PI / 180);
					translate(-mouseX / wX, -mouseY / hX);
					Xold = mouseX / wX;
					Yold = mouseY / hX;
				}

			} catch (Exception ex) {
				// errors while reading the touch path are ignored
			}
		}

		public int getLap() {
			return lapd;
		}

		public void zeichnen() {

			oldX = (int) xcar;
			oldY = (int) ycar;

			if (a > -1) {
				ix = (int) zielX.get(a);
				iy = (int) zielY.get(a);

				if (wX == 1 && hX == 1) {
					if (track.grasCheck((int) xcar, (int) ycar)) {
						if (vib == 1) {
							gNotificationManager.notify(1, gNotification);
						}

						gras = 1;
					} else {
						gras = 0;
					}
				}

				// atan2 gives (-180, 180]; minus 90 that is (-270, 90]. Negatives get 720 and
				// positives 360, so a raw -30 becomes 690 and a raw 45 becomes 405. This keeps
				// angle in the same 360..720 band as carAngle, and a raw 0 stays 0.
				angle = (int) ((PApplet.atan2(
						(int) zielY.get(a + 1) - ycar,
						(int) zielX.get(a + 1) - xcar) * 180 / PI) - 90);


				if (angle < 0) {
					angle += 720;
				} else {
					if (angle > 0) {
						angle += 360;
					}
				}

				// check quick way
				if (abs(angle - carAngle) > 180) {
					angleUntersch = (int) (360f - abs(angle - carAngle));

				} else {
					if (abs(angle - carAngle) < 180) {
						angleUntersch = (int) (abs(angle - carAngle));
					}
				}

				if (drift == 0) {
					if (angle - carAngle < 0) {

						if (abs(angle - carAngle) < 180) {
							carAngle -= 3;
						} else {
							if (abs(angle - carAngle) > 180) {
								carAngle += 3;
							}
						}
					} else {
						if (angle - carAngle > 0) {
							if (abs(angle - carAngle) < 180) {
								carAngle += 3;
							} else {
								if (abs(angle - carAngle) > 180) {
									carAngle -= 3;
								}
							}
						}
					}
				}

				// Keeps carAngle inside 360..720 so that differences with angle stay within one
				// turn.
				if (carAngle <= 360) {
					carAngle += 360;
				} else {
					if (carAngle >= 720) {
						carAngle -= 360;
					}
				}

				// On grass the car moves at a third of its speed. Each axis moves on its own, so a
				// diagonal step is longer than speed.
				if (gras == 1) {
					if (ix > xcar) {
						xcar += abs(speed / 3);
					}
					if (ix < xcar) {
						xcar -= abs(speed / 3);
					}
					if (iy > ycar) {
						ycar += abs(speed / 3);
					}
					if (iy < ycar) {
						ycar -= abs(speed / 3);
					}
				}

				if (gras == 0) {
					if (drift == 0) {
						if (ix > xcar) {
							xcar += abs(speed);
						}
						if (ix < xcar) {
							xcar -= abs(speed);
						}
						if (iy > ycar) {
							ycar += abs(speed);
						}
						if (iy < ycar) {
							ycar -= abs(speed);
						}
					}

					// A drift steers by 1 degree per frame instead of 3 and moves by grip instead
					// of speed.
					if (drift == 1) {
						translate(xcar, ycar);
						rotate(carAngle * PI / 180);
						// spuren
						image(spuren, 0, 0);
						rotate(-(carAngle * PI / 180));
						translate(-xcar, -ycar);

						if (driftY == 1) {
							if (ix > xcar) {
								xcar += abs(grip);
							}
							if (ix < xcar) {
								xcar -= abs(grip);
							}
							if (iy > ycar) {
								ycar += abs(grip);
							}
							if (iy < ycar) {
								ycar -= abs(grip);
							}
							if (angle - carAngle < 0) {
								if (abs(angle - carAngle) < 180) {
									carAngle -= (1);
								} else {
									if (abs(angle - carAngle) > 180) {
										carAngle += (1);
									}
								}
							} else {
								if (angle - carAngle > 0) {
									if (abs(angle - carAngle) < 180) {
										carAngle += (1);
									} else {
										if (abs(angle - carAngle) > 180) {
											carAngle -= (1);
										}
									}
								}
							}
						}

						if (driftX == 1) {
							if (ix > xcar) {
								xcar += abs(grip);
							}
							if (ix < xcar) {
								xcar -= abs(grip);
							}
							if (iy > ycar) {
								ycar += abs(grip);
							}
							if (iy < ycar) {
								ycar -= abs(grip);
							}
						}

						if (angle - carAngle < 0) {
							if (abs(angle - carAngle) < 180) {
								carAngle -= (1);
							} else {
								if (abs(angle - carAngle) > 180) {
									carAngle += (1);
								}
							}
						} else {
							if (angle - carAngle > 0) {
								if (abs(angle - carAngle) < 180) {
									carAngle += (1);
								} else {
									if (abs(angle - carAngle) > 180) {
										carAngle -= (1);
									}
								}
							}
						}

						drifttimer++;

						// A drift lasts 31 frames before all drift flags are cleared.
						if (drifttimer > 30) {
							drifttimer = 0;
							drift = 0;
							driftX = 0;
							driftY = 0;
						}
					}
				}

				// A lap counts only when the bottom zone is reached after the top zone.
				if (xcar >= 250 * wX && xcar <= 480 * wX
						&& ycar <= 175 * hX && ycar >= 0 * hX) {
					checkpoint = 1;
				}
				if (xcar >= 300 * wX && xcar <= 480 * wX
						&& ycar <= 800 * hX && ycar >= 570 * hX
						&& checkpoint == 1) {
					checkpoint = 0;
					lapd2++;
				}

				translate(xcar, ycar);
				rotate(carAngle * PI / 180);
				tint(rot, gru, blu);
				image(car, 0, 0);
				noTint();
				rotate(-(carAngle * PI / 180));
				translate(-xcar, -ycar);

				// A car that did not move this frame also moves on to the next point, so it cannot
				// stall on a target it steps over.
				if ((int) xcar == oldX && (int) ycar == oldY) {
					a++;
				}

				// Within one unit of the target on both axes counts as reached.
				if (ix - xcar > -1 && ix - xcar < 1
						&& iy - ycar > -1 && iy - ycar < 1) {
					a++;
				}

				// zielX.get(a + 1) needs a + 1 to stay in range, so the run ends three entries
				// before the end of the path. a = -1 then stops zeichnen, c keeps the index
				// reached, and TimerStop holds the finish time in millis.
				if (a >= zielX.size() - 3) {
					c = a;
					a = -1;
					TimerStop = millis();
					translate(xcar, ycar);
					rotate(carAngle * PI / 180);
					tint(rot, gru, blu);
					image(car, 0, 0);
					noTint();
					rotate(-(carAngle * PI / 180));
					translate(-xcar, -ycar);
				}
			}

		}

		public float getA() {
			return a;
		}

		public int getU() {
			return u;
		}

		public float getTime() {
			return (float) TimerStop;
		}

		public void showCar() {
			tint(rot, gru, blu);
			image(car, xa, ya);
			noTint();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();


		if (musicplayer != null) {
			musicplayer.release();
		}
	}

	@Override
	public void onBackPressed() {

	}

	@Override
	public void keyPressed() { // Key pressed function
		if (key == CODED) { // Check if coded key was pressed.
			// Now check keyCode to find out which key is pressed
			if (keyCode == 4) { // back key

				// keyCode is overwritten so it no longer reads as the back key, and the menu goes
				// back to level 0.
				keyCode = 1;
				ustufe = 0;

			}
		}
	}


	@Override
	public void mouseReleased() {

			x = (int) mouseX;
			y = (int) mouseY;
	}

	@Override
	public void mouseClicked() {
		x = (int) mouseX;
		y = (int) mouseY;
	}

	@Override
	public int sketchWidth() {
		return displayWidth;
	}

	@Override
	public int sketchHeight() {
		return displayHeight;
	}

}
